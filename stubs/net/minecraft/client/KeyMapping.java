// Stand-in for the game's key mapping: counts the presses of its key.
package net.minecraft.client;

import java.util.*;
import net.minecraft.resources.Identifier;

public class KeyMapping {
	public static final List<KeyMapping> ALL = new ArrayList<>();
	public final int key;
	public final Category category;
	private int clicks;

	/**
	 * Ignores the name and, unlike the game's, doesn't add itself to ALL.
	 */
	public KeyMapping(String name, int key, Category category) { this.key = key; this.category = category; }
	public static void click(int key) { ALL.stream().filter(mapping -> mapping.key == key).forEach(mapping -> mapping.clicks++); }
	public boolean consumeClick() { if (clicks == 0) return false; clicks--; return true; }

	public record Category(Identifier id) {
		public static Category register(Identifier id) { return new Category(id); }
	}
}
