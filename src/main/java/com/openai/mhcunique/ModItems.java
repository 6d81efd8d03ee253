/*
 * Holds this mod's deferred item register and the single reroll item it declares. The entries only
 * come into being once ITEMS has been registered on the mod event bus.
 */
package com.openai.mhcunique;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, MHCUniqueQuirks.MOD_ID);

    public static final RegistryObject<Item> QUIRK_REROLL =
            ITEMS.register("quirk_reroll", () -> new QuirkRerollItem(new Item.Properties().m_41487_(16)));

    private ModItems() {}
}
