// Stand-in for the game's slider: a click along it sets its value from 0 to 1.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
	protected double value;

	protected AbstractSliderButton(int x, int y, int width, int height, Component message, double value) { super(x, y, width, height, message); this.value = value; }
	protected abstract void updateMessage();
	protected abstract void applyValue();
	/**
	 * Unclamped here; the game clamps it to 0..1.
	 */
	@Override public void onClick(double mouseX, double mouseY) { value = (mouseX - x) / width; applyValue(); updateMessage(); }
}
