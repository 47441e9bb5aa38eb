// Stand-in for the game's map texture manager: one texture id a map.
package net.minecraft.client.resources;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.saveddata.maps.*;

public class MapTextureManager {
	public Identifier prepareMapTexture(MapId id, MapItemSavedData data) { return Identifier.fromNamespaceAndPath("minecraft", "map/" + id.id()); }
}
