// Stand-in for the game's screen: keeps the widgets that it adds.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	protected final Component title;
	protected Minecraft minecraft;
	protected Font font;
	protected int width, height;
	public final List<AbstractWidget> widgets = new ArrayList<>();

	protected Screen(Component title) { this.title = title; }

	public void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		font = minecraft.font;
		this.width = width;
		this.height = height;
		rebuildWidgets();
	}

	protected void init() {}
	protected void rebuildWidgets() { widgets.clear(); init(); }
	protected <T extends AbstractWidget> T addRenderableWidget(T widget) { widgets.add(widget); return widget; }
	public void onClose() { minecraft.gui.setScreen(null); }
}
