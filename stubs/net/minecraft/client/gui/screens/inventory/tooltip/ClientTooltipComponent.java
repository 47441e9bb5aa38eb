// Stand-in for the game's tooltip component, made from tooltip data through Fabric API's callback.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.fabricmc.fabric.api.client.rendering.v1.ClientTooltipComponentCallback;
import net.minecraft.client.gui.*;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public interface ClientTooltipComponent {
	static ClientTooltipComponent create(TooltipComponent data) { return ClientTooltipComponentCallback.EVENT.invoker().getComponent(data); }
	int getHeight(Font font);
	int getWidth(Font font);
	void extractImage(Font font, int x, int y, int width, int height, GuiGraphicsExtractor graphics);
}
