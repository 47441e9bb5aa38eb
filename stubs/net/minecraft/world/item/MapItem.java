// Stand-in for the game's map item: looks a map's data up in the level, a map of map data by id.
package net.minecraft.world.item;

import net.minecraft.world.level.saveddata.maps.*;

public final class MapItem {
	public static MapItemSavedData getSavedData(MapId id, java.util.Map<MapId, MapItemSavedData> level) { return level.get(id); }
}
