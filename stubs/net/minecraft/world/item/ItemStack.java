// Stand-in for the game's item stack: its item and data components.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public record ItemStack(Item item, Map<DataComponentType<?>, Object> components) {
	public ItemStack(Item item) { this(item, new HashMap<>()); }
	public boolean is(Item item) { return this.item == item; }
	@SuppressWarnings("unchecked") public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }
	/**
	 * Returns nothing; the game's set returns the value it replaced.
	 */
	public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }
	public Optional<TooltipComponent> getTooltipImage() { return item.getTooltipImage(this); }
}
