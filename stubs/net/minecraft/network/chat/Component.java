// Stand-in for the game's text: a translatable text takes its words from the loaded mods' lang files.
package net.minecraft.network.chat;

import java.io.InputStreamReader;
import java.util.*;
import net.fabricmc.loader.api.FabricLoader;

public record Component(String text, Object... args) {
	private static final Map<String, String> LANG = new HashMap<>();

	public static Component translatable(String key, Object... args) { return new Component(key, args); }
	public static Component literal(String text) { return new Component(text, (Object[]) null); }
	public static Component empty() { return literal(""); }

	@SuppressWarnings("unchecked")
	public String getString() {
		if (args == null) return text;
		// Reads only the mods' en_us files, lazily; the game loads the chosen language when
		// resources load.
		if (LANG.isEmpty()) {
			for (String id : FabricLoader.getInstance().getModIds()) {
				var in = Component.class.getResourceAsStream("/assets/" + id + "/lang/en_us.json");
				if (in != null) LANG.putAll(new com.google.gson.Gson().fromJson(new InputStreamReader(in), Map.class));
			}
		}
		return String.format(LANG.getOrDefault(text, text), args);
	}

	@Override public String toString() { return getString(); }
}
