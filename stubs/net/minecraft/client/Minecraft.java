// Stand-in for the game client: its level, GUI, font, keyboard and client tick.
package net.minecraft.client;

import java.util.*;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.*;
import net.minecraft.client.resources.MapTextureManager;
import net.minecraft.world.level.saveddata.maps.*;

public class Minecraft {
	private static Minecraft instance;
	public final Gui gui = new Gui(this);
	public final Font font = new Font();
	public final Set<Integer> keysDown = new HashSet<>();
	public Map<MapId, MapItemSavedData> level;

	public Minecraft() {
		instance = this;
		// Fabric Loader's hook into the game: the mods' client entrypoints start here.
		FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
	}

	public static Minecraft getInstance() { return instance; }
	/**
	 * A new manager is made on each call here; the game keeps one.
	 */
	public MapTextureManager getMapTextureManager() { return new MapTextureManager(); }
	public void pressKey(int key) { keysDown.add(key); KeyMapping.click(key); }
	public void tick() { ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this)); }
}
