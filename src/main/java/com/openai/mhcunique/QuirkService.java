/*
 * Turns the MHC quirk list into an eligible pool, chooses or sets a player's quirk, records it in
 * UniqueQuirkData, and pushes it into the player's MHC capability data. assignRandom and
 * assignExact record first and then call applyMhcQuirk, while enforce re-applies only when the
 * live skill disagrees with the record.
 */
package com.openai.mhcunique;

import com.kujira.mhc.Ability.Kosei.AllForOne;
import com.kujira.mhc.Math.SkillMath;
import com.kujira.mhc.variable.CapabilityRegistry;
import com.kujira.mhc.variable.entity.IEntityData;
import com.kujira.mhc.variable.entity.IPlayerData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class QuirkService {
    private QuirkService() {}

    public static List<String> fullPool() {
        // The LinkedHashSet drops duplicate names but keeps SkillMath's order. The blacklist match
        // ignores case, so for example "Random" is removed by either check.
        LinkedHashSet<String> unique = new LinkedHashSet<>(SkillMath.KoseiList());
        unique.removeIf(q -> q == null || q.isBlank() || q.equalsIgnoreCase("random")
                || UniqueQuirkConfig.DATA.blacklist.stream().anyMatch(b -> b.equalsIgnoreCase(q)));
        return new ArrayList<>(unique);
    }

    /** Same as {@link #fullPool()}; already assigned quirks are not excluded. */
    public static List<String> availablePool(MinecraftServer server, UUID exceptPlayer) {
        return fullPool();
    }

    /**
     * With reroll false and an existing record, nothing is randomised: the stored quirk is
     * enforced and returned. It returns null when the player has no server or the pool is empty.
     */
    public static String assignRandom(ServerPlayer player, boolean reroll) {
        MinecraftServer server = player.m_20194_();
        if (server == null) return null;
        UniqueQuirkData data = UniqueQuirkData.get(server);

        if (!reroll && data.has(player.m_20148_())) {
            String existing = data.get(player.m_20148_());
            enforce(player, existing);
            return existing;
        }

        List<String> pool = fullPool();
        if (pool.isEmpty()) return null;

        String old = data.get(player.m_20148_());
        // The current quirk is removed only when another one remains, so a pool of one can hand
        // back the same quirk. For example, pool [a, b] with old quirk a always yields b. An old
        // quirk that is no longer in the pool removes nothing.
        if (reroll && old != null && pool.size() > 1) pool.removeIf(q -> q.equals(old));
        String chosen = pool.get(player.m_217043_().m_188503_(pool.size()));
        data.assign(player.m_20148_(), chosen);
        applyMhcQuirk(player, chosen);
        return chosen;
    }

    public static boolean assignExact(ServerPlayer player, String quirk) {
        MinecraftServer server = player.m_20194_();
        if (server == null) return false;
        // This is an exact, case-sensitive match against the filtered pool, so unknown or
        // blacklisted names are refused before anything is recorded.
        if (!fullPool().contains(quirk)) return false;
        UniqueQuirkData data = UniqueQuirkData.get(server);
        data.assign(player.m_20148_(), quirk);
        applyMhcQuirk(player, quirk);
        return true;
    }

    public static void enforce(ServerPlayer player, String expected) {
        if (expected == null || expected.isBlank()) return;
        IEntityData e = CapabilityRegistry.get(player);
        // The quirk is only re-applied when it differs, because applyMhcQuirk also resets
        // cooldowns and skill slots. "nagant_villain" is compared as the skill it applies.
        String skill = "nagant_villain".equals(expected) ? "nagant" : expected;
        if (!skill.equals(e.getSkill())) applyMhcQuirk(player, expected);
    }

    public static void applyMhcQuirk(ServerPlayer player, String requested) {
        IEntityData e = CapabilityRegistry.get(player);
        IPlayerData p = CapabilityRegistry.playerget(player);
        // Earlier All For One state is cleared before the skill is set. For "nagant_villain", the
        // airwalk grant happens after this reset, so it survives.
        p.setMainScroll(1);
        AllForOne.resetAllForOne(player);

        String actual = requested;
        if ("nagant_villain".equals(actual)) {
            actual = "nagant";
            AllForOne.setAllForOne(player, "airwalk", 1);
        }

        e.setSkill(actual);
        for (int i = 1; i < 9; i++) {
            p.setCoolDown(i, 0);
            AllForOne.setOriginalSkill(player, i, "none", Collections.emptyList());
        }
        e.setGiveSkill("");
        e.setNowStockSkill("");
        e.setNowSkill("");
        SkillMath.Disable(player, true);
        SkillMath.ResetProps(player);
        e.sync(player);
        CapabilityRegistry.EventHandler.syncPlayerCap(player);
    }

    public static Component displayName(String quirk) {
        // Any exception from the name lookup, or a null or blank name, falls back to the raw id.
        // For example, a name "Foo" for id "foo" renders as "Foo [foo]".
        try {
            String name = SkillMath.getKoseiName(quirk);
            if (name != null && !name.isBlank()) return Component.m_237113_(name + " [" + quirk + "]");
        } catch (Exception ignored) {}
        return Component.m_237113_(quirk);
    }
}
