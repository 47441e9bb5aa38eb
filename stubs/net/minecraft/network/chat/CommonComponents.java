// Stand-in for the game's common texts.
package net.minecraft.network.chat;

public final class CommonComponents {
	public static final Component GUI_DONE = Component.literal("Done");
}
