// Stand-in for the game's main class: the host's part of the start, run through the loader stand-in.
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.*;
import net.minecraft.world.level.saveddata.maps.*;
import org.lwjgl.glfw.GLFW;

public class Main {
	public static void main(String[] args) {
		Minecraft minecraft = new Minecraft();
		minecraft.level = java.util.Map.of(new MapId(0), new MapItemSavedData());
		ItemStack map = new ItemStack(Items.FILLED_MAP);
		map.set(DataComponents.MAP_ID, new MapId(0));
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
		map.getTooltipImage().map(ClientTooltipComponent::create).ifPresent(tooltip -> tooltip.extractImage(minecraft.font, 0, 0, 0, 0, graphics));
		System.out.println("The tooltip image of filled map #0 draws " + graphics.drawn);
		minecraft.pressKey(GLFW.GLFW_KEY_M);
		minecraft.tick();
		System.out.println("Key M, then a tick, shows " + minecraft.gui.screen().widgets);
		openModMenuConfig(minecraft);
		System.out.println("Mod Menu's config button shows " + minecraft.gui.screen().widgets);
	}

	/** Mod Menu's config button: shows the modmenu entrypoints' screen with Mod Menu's own, returned, as parent. */
	public static Screen openModMenuConfig(Minecraft minecraft) {
		Screen modMenu = new Screen(Component.literal("Mods")) {};
		// Shows each modmenu entrypoint's screen in turn, leaving the last one open; Mod Menu
		// opens only the chosen mod's screen.
		for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
			minecraft.gui.setScreen(api.getModConfigScreenFactory().create(modMenu));
		}
		return modMenu;
	}
}
