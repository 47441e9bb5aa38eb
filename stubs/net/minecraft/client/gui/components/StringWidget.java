// Stand-in for the game's text widget.
package net.minecraft.client.gui.components;

public class StringWidget extends AbstractWidget {
	public StringWidget(int x, int y, int width, int height, net.minecraft.network.chat.Component message, net.minecraft.client.gui.Font font) { super(x, y, width, height, message); }
}
