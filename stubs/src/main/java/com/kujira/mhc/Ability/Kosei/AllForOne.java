// Replacement for the MHC mod's All For One quirk.
package com.kujira.mhc.Ability.Kosei;

import com.kujira.mhc.variable.CapabilityRegistry;

import java.util.List;

import net.minecraft.world.entity.player.Player;

public class AllForOne {
    public static void resetAllForOne(Player player) { CapabilityRegistry.data(player).allForOne.clear(); }
    public static void setAllForOne(Player player, String quirk, int level) { CapabilityRegistry.data(player).allForOne.put(quirk, level); }
    public static void setOriginalSkill(Player player, int slot, String skill, List<String> extra) { CapabilityRegistry.data(player).skillSlots[slot] = skill; }
}
