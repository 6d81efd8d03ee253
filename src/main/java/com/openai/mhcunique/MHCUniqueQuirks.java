/*
 * Mod entry point: when constructed, it attaches the item register to the mod event bus, loads the
 * JSON config, and then subscribes the static event handlers.
 */
package com.openai.mhcunique;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(MHCUniqueQuirks.MOD_ID)
public final class MHCUniqueQuirks {
    public static final String MOD_ID = "mhcuniquequirks";

    public MHCUniqueQuirks() {
        ModItems.ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
        UniqueQuirkConfig.load();
        MinecraftForge.EVENT_BUS.register(UniqueQuirkEvents.class);
    }
}
