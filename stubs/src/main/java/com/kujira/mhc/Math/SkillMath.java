// Replacement for the MHC mod's quirk table and skill helpers.
package com.kujira.mhc.Math;

import com.kujira.mhc.variable.CapabilityRegistry;

import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.player.Player;

public class SkillMath {
    /** Every quirk id; tests may replace it. "tail" has no name. */
    public static List<String> KOSEI = List.of("random", "hardening", "warp_gate", "nagant", "nagant_villain", "tail");
    private static final Map<String, String> NAMES = Map.of("random", "Random", "hardening", "Hardening", "warp_gate", "Warp Gate",
            "nagant", "Nagant", "nagant_villain", "Nagant (Villain)");

    public static List<String> KoseiList() { return KOSEI; }
    public static String getKoseiName(String id) { return NAMES.get(id); }
    public static void Disable(Player player, boolean disabled) { CapabilityRegistry.data(player).disabled = disabled; }
    public static void ResetProps(Player player) { CapabilityRegistry.data(player).props.clear(); }
}
