package com.lanvalin.maptooltips;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * User-tunable settings, persisted to {@code config/maptooltips.json}. All fields are plain public data so Gson can
 * (de)serialize them directly - no custom type adapters involved.
 */
public final class MapTooltipsConfig {

	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static MapTooltipsConfig instance;

	public static final int MIN_SIZE = 64;
	public static final int MAX_SIZE = 256;
	public static final int SIZE_STEP = 16;

	/** Master on/off toggle for the feature. */
	public boolean enabled = true;

	/** When true the preview only appears while a Shift key is held. Disabled by default. */
	public boolean requireShift = false;

	/** Edge length of the square map image, in GUI pixels. Snapped to multiples of {@link #SIZE_STEP}. */
	public int previewSize = 128;

	/** Draw a dark border around the map image. */
	public boolean showBorder = true;

	/** Draw a parchment background inside the border. */
	public boolean showBackground = true;

	/**
	 * Whether L-/R-Shift is physically held, read straight from GLFW. LWJGL is looked up lazily by reflection instead
	 * of imported. Guarded so a missing window/method never crashes.
	 */
	private static Method glfwGetKey;
	private static Method glfwGetCurrentContext;
	private static boolean glfwLooked;

	/**
	 * The lookup runs only once; if it fails, glfwGetKey stays null and every later call returns
	 * false without retrying.
	 */
	public static boolean isShiftDown() {
		try {
			if (!glfwLooked) {
				glfwLooked = true;
				Class<?> glfw = Class.forName("org.lwjgl.glfw.GLFW");
				glfwGetCurrentContext = glfw.getMethod("glfwGetCurrentContext");
				glfwGetKey = glfw.getMethod("glfwGetKey", long.class, int.class);
			}
			if (glfwGetKey == null) {
				return false;
			}

			// A zero handle means no current GL context on this thread, so no key state can be
			// read.
			long window = (long) glfwGetCurrentContext.invoke(null);
			if (window == 0L) {
				return false;
			}

			// A key state of 1 means pressed; either Shift key counts.
			return (int) glfwGetKey.invoke(null, window, 340) == 1   // GLFW_KEY_LEFT_SHIFT
					|| (int) glfwGetKey.invoke(null, window, 344) == 1;   // GLFW_KEY_RIGHT_SHIFT
		} catch (Throwable ignored) {
			// Clearing the method turns off further lookups, so a failure from reflection or the
			// window is not thrown again on every call.
			glfwGetKey = null;
			return false;
		}
	}

	private static Path path() {
		return FabricLoader.getInstance().getConfigDir().resolve("maptooltips.json");
	}

	/**
	 * Loads lazily on first use, so callers always get a non-null instance.
	 */
	public static MapTooltipsConfig get() {
		if (instance == null) {
			load();
		}
		return instance;
	}

	public static void load() {
		MapTooltipsConfig loaded = null;
		try {
			Path p = path();
			if (Files.exists(p)) {
				loaded = GSON.fromJson(Files.readString(p), MapTooltipsConfig.class);
			}
		} catch (Exception e) { // bad/outdated JSON - fall back to defaults rather than crash
			System.err.println("[Map Tooltips] Could not read config, using defaults: " + e);
		}

		// A missing file, an unreadable file, or JSON that parses to null all fall back to
		// defaults.
		instance = loaded != null ? loaded : new MapTooltipsConfig();
		instance.sanitize();
		// Writes the sanitized result back, which creates the file on first run and rewrites
		// out-of-range sizes.
		instance.save();
	}

	public void save() {
		this.sanitize();
		try {
			Files.createDirectories(path().getParent());
			Files.writeString(path(), GSON.toJson(this));
		} catch (IOException e) {
			System.err.println("[Map Tooltips] Could not save config: " + e);
		}
	}

	/** Reset every setting to its default value. */
	public void resetToDefaults() {
		MapTooltipsConfig d = new MapTooltipsConfig();
		this.enabled = d.enabled;
		this.requireShift = d.requireShift;
		this.previewSize = d.previewSize;
		this.showBorder = d.showBorder;
		this.showBackground = d.showBackground;
	}

	/** Keep the size within its valid, step-aligned range regardless of what the file contained. */
	private void sanitize() {
		// Rounds to the nearest step, then clamps, e.g. 100 -> 96 and 300 -> 304 -> 256.
		int snapped = Math.round(this.previewSize / (float) SIZE_STEP) * SIZE_STEP;
		this.previewSize = Math.max(MIN_SIZE, Math.min(MAX_SIZE, snapped));
	}
}
