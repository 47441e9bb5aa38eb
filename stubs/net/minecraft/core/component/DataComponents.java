// Stand-in for the game's data component types.
package net.minecraft.core.component;

public final class DataComponents {
	public static final DataComponentType<net.minecraft.world.level.saveddata.maps.MapId> MAP_ID = new DataComponentType<>();
}
