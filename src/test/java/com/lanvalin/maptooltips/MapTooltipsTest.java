package com.lanvalin.maptooltips;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.main.Main;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.*;
import net.minecraft.world.level.saveddata.maps.*;
import org.junit.jupiter.api.*;
import org.lwjgl.glfw.GLFW;

/** On the game stand-in, with the mod loaded and woven as the start does. */
class MapTooltipsTest {
	/**
	 * The settings screen's widget messages in the order the screen adds them, as List.toString
	 * prints them through each widget's toString. Tests pick widgets by this order, so 1 is
	 * Enabled, 3 Preview Size, 4 Border, 6 Reset and 7 Done.
	 */
	static final String SCREEN = "[Map Tooltips, Enabled: ON, Require Shift: OFF, Preview Size: 128, Border: ON, Background: ON, Reset, Done, Map Tooltips by Lanvalin]";
	static Path file;
	/**
	 * One client serves the whole class because its constructor runs the mods' client entrypoints;
	 * a second client would register the key mapping and listeners again.
	 */
	static Minecraft mc;
	MapTooltipsConfig cfg;

	@BeforeAll
	static void start() throws IOException {
		Path dir = Files.createTempDirectory("game");
		// Set before the client is made, so the config folder resolves into the temporary game
		// folder. Later tests expect the settings file to exist there already.
		System.setProperty("fabric.gameDir", dir.toString());
		file = dir.resolve("config/maptooltips.json");
		mc = new Minecraft();
	}

	@BeforeEach
	void reset() {
		// The config is one shared object, so each test starts from its defaults, with map 0
		// present, no keys held and no screen open.
		cfg = MapTooltipsConfig.get();
		cfg.resetToDefaults();
		mc.level = Map.of(new MapId(0), new MapItemSavedData());
		mc.keysDown.clear();
		mc.gui.setScreen(null);
	}

	/** The tooltip's size, then what it draws; empty with no tooltip image. */
	static List<String> tooltip(Item item, MapId id) {
		ItemStack stack = new ItemStack(item);
		stack.set(DataComponents.MAP_ID, id);
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
		// create gives null when no callback answers, and Optional.map turns that null into an
		// empty Optional, so nothing is recorded.
		stack.getTooltipImage().map(ClientTooltipComponent::create).ifPresent(tooltip -> {
			// The size entry comes first, for example 134x136 for a 128 preview, which is 128 + 6
			// wide and 128 + 8 high.
			graphics.drawn.add(tooltip.getWidth(mc.font) + "x" + tooltip.getHeight(mc.font));
			tooltip.extractImage(mc.font, 0, 0, 0, 0, graphics);
		});
		return graphics.drawn;
	}

	static List<String> mapTooltip() {
		return tooltip(Items.FILLED_MAP, new MapId(0));
	}

	static List<AbstractWidget> widgets() {
		return mc.gui.screen().widgets;
	}

	static void click(int widget, double along) {
		AbstractWidget w = widgets().get(widget);
		w.onClick(w.x + along * w.width, w.y);
	}

	@Test
	void filledMapShowsPreview() {
		// Draw order: the border rectangle, then the background inset by 2, then the map texture
		// at 3 in from the border's left and top edges.
		assertEquals(List.of("134x136", "fill 0 2 134 136 FF4A3320", "fill 2 4 132 134 FFD2B887",
				"blit gui_textured minecraft:map/0 3 5 0 0 128 128 128 128 128 128"), mapTooltip());
	}

	@Test
	void previewOnlyForFilledMapsWithIdWhenEnabledAndShiftHeldIfRequired() {
		assertEquals(List.of(), tooltip(new Item(), new MapId(0)));
		assertEquals(List.of(), tooltip(Items.FILLED_MAP, null));
		cfg.enabled = false;
		assertEquals(List.of(), mapTooltip());
		cfg.enabled = true;
		cfg.requireShift = true;
		assertEquals(List.of(), mapTooltip());
		mc.keysDown.add(344);
		assertEquals(4, mapTooltip().size());
	}

	@Test
	void noMapDataOrNoLevelGivesPlaceholder() {
		// Map 7 is not in the level, so a grey fill takes the blit's place with the same bounds: 3
		// + 128 = 131 and 5 + 128 = 133.
		assertEquals("fill 3 5 131 133 FF555555", tooltip(Items.FILLED_MAP, new MapId(7)).get(3));
		mc.level = null;
		assertEquals("fill 3 5 131 133 FF555555", mapTooltip().get(3));
	}

	@Test
	void borderBackgroundAndSizeFollowSettings() {
		cfg.showBorder = false;
		// With the border off, the background fill takes over the border's rectangle.
		assertEquals("fill 0 2 134 136 FFD2B887", mapTooltip().get(1));
		cfg.showBorder = true;
		cfg.showBackground = false;
		// With the background off, the blit comes straight after the border.
		assertTrue(mapTooltip().get(2).startsWith("blit"));
		cfg.showBackground = true;
		cfg.previewSize = 64;
		assertEquals(List.of("70x72", "fill 0 2 70 72 FF4A3320", "fill 2 4 68 70 FFD2B887",
				"blit gui_textured minecraft:map/0 3 5 0 0 64 64 128 128 128 128"), mapTooltip());
	}

	@Test
	void settingsFileIsCreatedReadSnappedClampedAndWrittenBack() throws IOException {
		Files.delete(file);
		MapTooltipsConfig.load();
		// Loading with no file present writes a new one holding the defaults.
		assertTrue(Files.readString(file).contains("\"previewSize\": 128"));
		Files.writeString(file, "{\"previewSize\": 300, \"showBorder\": false}");
		MapTooltipsConfig.load();
		assertFalse(MapTooltipsConfig.get().showBorder);
		// 300 is expected to be clamped to 256 and written back, while showBorder keeps the file's
		// value.
		assertTrue(Files.readString(file).contains("\"previewSize\": 256"));
		Files.writeString(file, "{\"previewSize\": 100}");
		MapTooltipsConfig.load();
		// 100 is expected to come back as 96.
		assertEquals(96, MapTooltipsConfig.get().previewSize);
	}

	@Test
	void settingsFileNotJsonGivesDefaultsAndStderrLine() throws IOException {
		Files.writeString(file, "not json");
		PrintStream stderr = System.err;
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		System.setErr(new PrintStream(err));
		MapTooltipsConfig.load();
		// stderr is restored before the asserts, so a failing assert does not leave it captured.
		System.setErr(stderr);
		assertEquals(128, MapTooltipsConfig.get().previewSize);
		assertTrue(err.toString().startsWith("[Map Tooltips] Could not read config"));
	}

	@Test
	void keyMOpensSettingsOnNextTickOnlyWithNoScreenOpen() {
		KeyMapping key = KeyMapping.ALL.get(0);
		// 77 is GLFW_KEY_M, and the mod's mapping is expected to be the first one registered.
		assertEquals("maptooltips:main 77", key.category.id() + " " + key.key);
		mc.pressKey(GLFW.GLFW_KEY_M);
		// A press only counts a click; the screen opens on the next end-of-tick event.
		assertNull(mc.gui.screen());
		mc.tick();
		Screen open = mc.gui.screen();
		assertInstanceOf(MapTooltipsConfigScreen.class, open);
		mc.pressKey(GLFW.GLFW_KEY_M);
		mc.tick();
		// A press while a screen is open is expected to leave that same screen instance in place.
		assertSame(open, mc.gui.screen());
	}

	@Test
	void settingsScreenControlsApplyAtOnceAndResetRebuildsThem() {
		mc.gui.setScreen(new MapTooltipsConfigScreen(null));
		assertEquals(SCREEN, widgets().toString());
		click(1, 0);
		assertEquals("Enabled: OFF", widgets().get(1).toString());
		assertEquals(List.of(), mapTooltip());
		// 0.52 of the way along the slider is expected to give 160.
		click(3, 0.52);
		assertEquals(160, cfg.previewSize);
		assertEquals("Preview Size: 160", widgets().get(3).toString());
		// Reset restores the defaults and rebuilds the widgets, so their messages match SCREEN
		// again.
		click(6, 0);
		assertTrue(cfg.enabled);
		assertEquals(SCREEN, widgets().toString());
	}

	@Test
	void modMenuGetsScreenWhoseDoneSavesAndReturnsToModMenu() throws IOException {
		// Returns the parent screen that Mod Menu passes in; the mod's settings screen is open at
		// that point.
		Screen modMenu = Main.openModMenuConfig(mc);
		// Turns the border off, then presses Done, which is expected to save and show the parent
		// again.
		click(4, 0);
		click(7, 0);
		assertSame(modMenu, mc.gui.screen());
		assertTrue(Files.readString(file).contains("\"showBorder\": false"));
	}
}
