/*
 * Makes a filled map stack's tooltip image a MapTooltipData holding its map id when the config
 * enables it and, if required, Shift is held; any other case keeps the default result.
 */
package com.lanvalin.maptooltips.mixin;

import com.lanvalin.maptooltips.MapTooltipData;
import com.lanvalin.maptooltips.MapTooltipsConfig;

import java.util.Optional;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.saveddata.maps.MapId;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Item.class)
public abstract class ItemMixin {
    /**
     * Runs at HEAD and can cancel, so setting a return value skips the vanilla body, while a plain
     * return leaves it untouched.
     */
    @Inject(method = "getTooltipImage", at = @At("HEAD"), cancellable = true)
    private void maptooltips$mapImage(ItemStack stack, CallbackInfoReturnable<Optional<TooltipComponent>> cir) {
        if (!stack.is(Items.FILLED_MAP)) return;

        MapTooltipsConfig cfg = MapTooltipsConfig.get();
        if (!cfg.enabled) return;
        if (cfg.requireShift && !MapTooltipsConfig.isShiftDown()) return;

        // A map stack with no map id has nothing to draw, so it falls through.
        MapId id = stack.get(DataComponents.MAP_ID);
        if (id == null) return;

        cir.setReturnValue(Optional.of(new MapTooltipData(id)));
    }
}
