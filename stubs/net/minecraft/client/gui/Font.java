// Stand-in for the game's font: measures text by its length.
package net.minecraft.client.gui;

public class Font {
	public int width(net.minecraft.network.chat.Component text) { return text.getString().length(); }
}
