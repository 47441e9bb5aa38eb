package com.lanvalin.maptooltips;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/** Integrates with Mod Menu: supplies a config screen reachable from its mod list. */
public class MapTooltipsModMenu implements ModMenuApi {

	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		// Mod Menu passes its own screen as the parent, so Done returns there.
		return MapTooltipsConfigScreen::new;
	}
}
