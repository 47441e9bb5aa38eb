// Stand-in for the game's map data.
package net.minecraft.world.level.saveddata.maps;

public class MapItemSavedData {
}
