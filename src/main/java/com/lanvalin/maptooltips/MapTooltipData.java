package com.lanvalin.maptooltips;

import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.level.saveddata.maps.MapId;

/** Tooltip payload holding just the map id, consumed by the client tooltip component callback. */
public record MapTooltipData(MapId mapId) implements TooltipComponent {
}
