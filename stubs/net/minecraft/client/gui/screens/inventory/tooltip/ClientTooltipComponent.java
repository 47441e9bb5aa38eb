// Stand-in for the game's tooltip component, made from tooltip data by the first of Fabric API's callbacks that answers.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.fabricmc.fabric.api.client.rendering.v1.ClientTooltipComponentCallback;
import net.minecraft.client.gui.*;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public interface ClientTooltipComponent {
	static ClientTooltipComponent create(TooltipComponent data) {
		// Null if none answers; the game throws.
		return ClientTooltipComponentCallback.EVENT.listeners.stream().map(listener -> listener.getComponent(data)).filter(c -> c != null).findFirst().orElse(null);
	}

	int getHeight(Font font);
	int getWidth(Font font);
	void extractImage(Font font, int x, int y, int width, int height, GuiGraphicsExtractor graphics);
}
