package com.lanvalin.maptooltips;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.MapItem;
import net.minecraft.world.level.saveddata.maps.MapId;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;

/**
 * Renders a configurable, optionally bordered / backgrounded map preview.
 *
 * <p>Drawing is shifted down by {@link #GAP} so the preview doesn't sit flush against the tooltip text above it.
 */
public class MapTooltipComponent implements ClientTooltipComponent {

	private static final int PAD = 3;   // padding around the image, both left/right and top/bottom
	private static final int GAP = 2;   // vertical gap between the preview and the tooltip text above it

	private static final int BORDER_COLOR = 0xFF4A3320;
	private static final int PARCHMENT_COLOR = 0xFFD2B887;
	private static final int MISSING_COLOR = 0xFF555555;

	private final MapId mapId;

	public MapTooltipComponent(MapId mapId) {
		this.mapId = mapId;
	}

	/**
	 * Side length of the drawn box: preview plus padding on both sides, e.g. 128 + 3*2 = 134.
	 * Width and height both derive from it so they stay in step with the config.
	 */
	private static int total() {
		return MapTooltipsConfig.get().previewSize + PAD * 2;
	}

	@Override
	public int getHeight(Font font) {
		// Height includes GAP because extractImage starts drawing GAP pixels below y; without it
		// the box would overrun the reserved area by 2 pixels.
		return total() + GAP;
	}

	@Override
	public int getWidth(Font font) {
		return total();
	}

	@Override
	public void extractImage(Font font, int x, int y, int width, int height, GuiGraphicsExtractor graphics) {
		MapTooltipsConfig cfg = MapTooltipsConfig.get();
		int size = cfg.previewSize;
		int total = total();
		int top = y + GAP;                       // start the preview below the text lines

		// The inset equals the border thickness, so the border shows as a 2-pixel frame around the
		// background; with no border the background fills the whole box.
		int inset = cfg.showBorder ? 2 : 0;      // background starts right after the border
		if (cfg.showBorder) {
			graphics.fill(x, top, x + total, top + total, BORDER_COLOR);
		}
		if (cfg.showBackground) {
			graphics.fill(x + inset, top + inset, x + total - inset, top + total - inset, PARCHMENT_COLOR);
		}

		// The map image sits PAD pixels inside the box, which leaves 1 pixel of background between
		// a 2-pixel border and the image.
		int mx = x + PAD;
		int my = top + PAD;

		Minecraft mc = Minecraft.getInstance();
		// No level means no map data can be looked up, so this is treated the same as missing
		// data.
		MapItemSavedData data = mc.level != null ? MapItem.getSavedData(this.mapId, mc.level) : null;
		if (data == null) {
			// Map data not available client-side - show a placeholder.
			graphics.fill(mx, my, mx + size, my + size, MISSING_COLOR);
			return;
		}

		// The map's texture is a fixed 128x128 regardless of the configured preview size; blit() scales it to
		// size x size.
		Identifier texture = mc.getMapTextureManager().prepareMapTexture(this.mapId, data);
		// Samples the full 128x128 source region and draws it at size x size, e.g. at 256 each
		// texel covers 2x2 GUI pixels.
		graphics.blit(RenderPipelines.GUI_TEXTURED, texture, mx, my, 0.0F, 0.0F, size, size, 128, 128, 128, 128);
	}
}
