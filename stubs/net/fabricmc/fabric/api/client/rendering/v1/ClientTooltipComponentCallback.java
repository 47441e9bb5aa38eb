// Stand-in for Fabric API's tooltip-component callback: the first listener that answers makes the component.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.Objects;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public interface ClientTooltipComponentCallback {
	Event<ClientTooltipComponentCallback> EVENT = new Event<>(listeners -> data -> listeners.stream().map(listener -> listener.getComponent(data)).filter(Objects::nonNull).findFirst().orElse(null));

	ClientTooltipComponent getComponent(TooltipComponent data);
}
