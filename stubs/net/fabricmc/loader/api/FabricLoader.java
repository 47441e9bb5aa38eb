// Stand-in for Fabric Loader: reads the mods' fabric.mod.json, creates their entrypoints and gives the config folder.
package net.fabricmc.loader.api;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.nio.file.Path;
import java.util.*;

public final class FabricLoader {
	private static FabricLoader instance;
	private final List<JsonObject> mods = new ArrayList<>();

	private FabricLoader() throws IOException {
		for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
			mods.add(JsonParser.parseReader(new InputStreamReader(url.openStream())).getAsJsonObject());
		}
	}

	public static synchronized FabricLoader getInstance() {
		try {
			return instance != null ? instance : (instance = new FabricLoader());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Under the game folder: the setting fabric.gameDir, or the working folder. */
	public Path getConfigDir() { return Path.of(System.getProperty("fabric.gameDir", ""), "config"); }
	public List<String> getModIds() { return mods.stream().map(mod -> mod.get("id").getAsString()).toList(); }
	public List<String> getMixinConfigs() { return strings(mods.stream().map(mod -> mod.getAsJsonArray("mixins"))); }

	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> entrypoints = new ArrayList<>();
		// Every fabric.mod.json found needs this key under entrypoints as an array of strings, or
		// this throws; Fabric Loader skips mods without it and also accepts object entries.
		for (String name : strings(mods.stream().map(mod -> mod.getAsJsonObject("entrypoints").getAsJsonArray(key)))) {
			try {
				entrypoints.add(type.cast(Class.forName(name, true, type.getClassLoader()).getConstructor().newInstance()));
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		return entrypoints;
	}

	private static List<String> strings(java.util.stream.Stream<JsonArray> arrays) {
		return arrays.flatMap(array -> array.asList().stream()).map(JsonElement::getAsString).toList();
	}
}
