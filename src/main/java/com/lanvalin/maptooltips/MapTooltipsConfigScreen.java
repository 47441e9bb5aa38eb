package com.lanvalin.maptooltips;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

/**
 * In-game settings screen opened by the config key binding (no other screen open) or via Mod Menu. Changes apply live
 * (the renderer reads {@link MapTooltipsConfig#get()} every frame) and are written to disk when the screen closes.
 */
public class MapTooltipsConfigScreen extends Screen {

	private final Screen parent;

	public MapTooltipsConfigScreen(Screen parent) {
		super(Component.translatable("maptooltips.config.title"));
		this.parent = parent;
	}

	@Override
	protected void init() {
		MapTooltipsConfig cfg = MapTooltipsConfig.get();

		int w = 240;
		int x = this.width / 2 - w / 2;
		int step = 24;
		// Never higher than 34 so the controls stay below the title at y 14 on short windows.
		int y = Math.max(34, this.height / 2 - 84);   // start just under the title, kept on screen

		// Centered title.
		int tw = this.font.width(this.title);
		this.addRenderableWidget(new StringWidget(this.width / 2 - tw / 2, 14, tw, 9, this.title, this.font));

		// On / Off toggle.
		this.addRenderableWidget(CycleButton.onOffBuilder(cfg.enabled)
				.create(x, y, w, 20, Component.translatable("maptooltips.config.enabled"),
						(button, value) -> cfg.enabled = value));
		y += step;

		// Shift-to-show toggle.
		this.addRenderableWidget(CycleButton.onOffBuilder(cfg.requireShift)
				.create(x, y, w, 20, Component.translatable("maptooltips.config.require_shift"),
						(button, value) -> cfg.requireShift = value));
		y += step;

		// Size slider (snaps to multiples of SIZE_STEP).
		this.addRenderableWidget(new SizeSlider(x, y, w, 20, cfg));
		y += step;

		// Border toggle.
		this.addRenderableWidget(CycleButton.onOffBuilder(cfg.showBorder)
				.create(x, y, w, 20, Component.translatable("maptooltips.config.border"),
						(button, value) -> cfg.showBorder = value));
		y += step;

		// Background toggle.
		this.addRenderableWidget(CycleButton.onOffBuilder(cfg.showBackground)
				.create(x, y, w, 20, Component.translatable("maptooltips.config.background"),
						(button, value) -> cfg.showBackground = value));
		// Six extra pixels split the toggles from the action buttons.
		y += step + 6;

		// Reset (left) and Done (right) side by side.
		this.addRenderableWidget(Button.builder(Component.translatable("maptooltips.config.reset"),
						button -> {
							cfg.resetToDefaults();
							// Rebuilding recreates every widget from the now-reset config; the
							// existing widgets keep their own state and would not reflect the
							// reset on their own.
							this.rebuildWidgets();   // redraw every control with the restored values
						})
				.bounds(x, y, w / 2 - 2, 20).build());

		// The two halves (w/2 - 2 each) leave a 4-pixel gap in the middle of the row.
		this.addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, button -> this.onClose())
				.bounds(x + w / 2 + 2, y, w / 2 - 2, 20).build());

		// Centered footer, 16px above the bottom edge.
		Component credit = Component.translatable("maptooltips.config.credit");
		int cw = this.font.width(credit);
		this.addRenderableWidget(new StringWidget(this.width / 2 - cw / 2, this.height - 16, cw, 9, credit, this.font));
	}

	@Override
	public void onClose() {
		// The only place screen changes are saved; settings take effect immediately but persist
		// only when the screen closes.
		MapTooltipsConfig.get().save();
		this.minecraft.gui.setScreen(this.parent);
	}

	/** Slider mapping a 0..1 value to a snapped map-size range of [MIN_SIZE, MAX_SIZE]. */
	private static final class SizeSlider extends AbstractSliderButton {

		private final MapTooltipsConfig cfg;

		SizeSlider(int x, int y, int width, int height, MapTooltipsConfig cfg) {
			// The slider starts at the config's size on the 0..1 scale, e.g. 128 -> (128-64)/192 =
			// 1/3.
			super(x, y, width, height, Component.empty(), toSlider(cfg.previewSize));
			this.cfg = cfg;
			// Sets the label right away so it does not stay empty until the first drag.
			this.updateMessage();
		}

		private static double toSlider(int size) {
			return (size - MapTooltipsConfig.MIN_SIZE) / (double) (MapTooltipsConfig.MAX_SIZE - MapTooltipsConfig.MIN_SIZE);
		}

		private static int fromSlider(double v) {
			// Maps 0..1 onto 64..256, then snaps and clamps the same way the config does, e.g. 0.5
			// -> 160 -> 160, 0.52 -> 163.84 -> 160.
			double raw = MapTooltipsConfig.MIN_SIZE + v * (MapTooltipsConfig.MAX_SIZE - MapTooltipsConfig.MIN_SIZE);
			int snapped = Math.round((float) raw / MapTooltipsConfig.SIZE_STEP) * MapTooltipsConfig.SIZE_STEP;
			return Math.max(MapTooltipsConfig.MIN_SIZE, Math.min(MapTooltipsConfig.MAX_SIZE, snapped));
		}

		@Override
		protected void updateMessage() {
			this.setMessage(Component.translatable("maptooltips.config.size", fromSlider(this.value)));
		}

		@Override
		protected void applyValue() {
			// Writes into the shared config instance, so open tooltips pick up the new size on the
			// next frame.
			this.cfg.previewSize = fromSlider(this.value);
		}
	}
}
