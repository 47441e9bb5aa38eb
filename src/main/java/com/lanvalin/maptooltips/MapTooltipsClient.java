/*
 * Client entry point: it loads settings, turns MapTooltipData into a MapTooltipComponent through
 * the tooltip callback (null for other data), and binds a key, M by default, whose presses are
 * drained at the end of each client tick to open the config screen only when no screen is showing.
 */
package com.lanvalin.maptooltips;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.ClientTooltipComponentCallback;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

import org.lwjgl.glfw.GLFW;

public class MapTooltipsClient implements ClientModInitializer {

	public static final String MOD_ID = "maptooltips";

	private static final KeyMapping.Category CATEGORY =
			KeyMapping.Category.register(Identifier.fromNamespaceAndPath(MOD_ID, "main"));

	private static KeyMapping openConfigKey;

	@Override
	public void onInitializeClient() {
		MapTooltipsConfig.load();

		// Turn map tooltip data into its render component; other tooltip data is left to other handlers.
		ClientTooltipComponentCallback.EVENT.register(data -> data instanceof MapTooltipData mapData
				? new MapTooltipComponent(mapData.mapId())
				: null);

		openConfigKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
				"key.maptooltips.config",
				GLFW.GLFW_KEY_M,
				CATEGORY
		));

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Calling consumeClick until it returns false clears every queued press, so none
			// carries into later ticks.
			while (openConfigKey.consumeClick()) {
				if (client.gui.screen() == null) {
					// A null parent makes closing the config screen return to the game with no
					// screen open.
					client.gui.setScreen(new MapTooltipsConfigScreen(null));
				}
			}
		});
	}
}
