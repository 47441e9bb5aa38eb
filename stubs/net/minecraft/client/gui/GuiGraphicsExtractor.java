// Stand-in for the game's GUI renderer: records each fill and blit in order.
package net.minecraft.client.gui;

import java.util.*;

public class GuiGraphicsExtractor {
	public final List<String> drawn = new ArrayList<>();

	public void fill(int x1, int y1, int x2, int y2, int color) { drawn.add(String.format("fill %d %d %d %d %08X", x1, y1, x2, y2, color)); }

	public void blit(String pipeline, Object texture, int x, int y, float u, float v, int width, int height, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
		drawn.add(String.format("blit %s %s %d %d %.0f %.0f %d %d %d %d %d %d", pipeline, texture, x, y, u, v, width, height, regionWidth, regionHeight, textureWidth, textureHeight));
	}
}
