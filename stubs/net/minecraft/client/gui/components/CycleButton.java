// Stand-in for the game's cycling button, with the on/off values only: a click cycles it.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class CycleButton extends AbstractWidget {
	private final Component name;
	private final OnValueChange onValueChange;
	private boolean value;

	private CycleButton(int x, int y, int width, int height, Component name, boolean value, OnValueChange onValueChange) {
		super(x, y, width, height, name);
		this.name = name;
		this.onValueChange = onValueChange;
		set(value);
	}

	private void set(boolean value) { this.value = value; setMessage(Component.literal(name.getString() + ": " + (value ? "ON" : "OFF"))); }
	public static Builder onOffBuilder(boolean value) { return new Builder(value); }
	@Override public void onClick(double mouseX, double mouseY) { set(!value); onValueChange.onValueChange(this, value); }

	public interface OnValueChange { void onValueChange(CycleButton button, boolean value); }

	public record Builder(boolean value) {
		public CycleButton create(int x, int y, int width, int height, Component name, OnValueChange onValueChange) { return new CycleButton(x, y, width, height, name, value, onValueChange); }
	}
}
