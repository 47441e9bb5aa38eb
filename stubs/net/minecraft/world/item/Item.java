// Stand-in for the game's item, whose own tooltip image is none.
package net.minecraft.world.item;

import java.util.Optional;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public class Item {
	public Optional<TooltipComponent> getTooltipImage(ItemStack stack) { return Optional.empty(); }
}
