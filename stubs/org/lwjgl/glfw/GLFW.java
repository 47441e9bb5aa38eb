// Stand-in for LWJGL's GLFW: the game window's keyboard, from the keys that the game stand-in holds down.
package org.lwjgl.glfw;

import net.minecraft.client.Minecraft;

public final class GLFW {
	public static final int GLFW_KEY_M = 77;
	public static long glfwGetCurrentContext() { return Minecraft.getInstance() == null ? 0L : 1L; }
	public static int glfwGetKey(long window, int key) { return Minecraft.getInstance().keysDown.contains(key) ? 1 : 0; }
}
