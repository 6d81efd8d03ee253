/*
 * World saved data that maps each player UUID to one quirk id, written as an "Assignments" list of
 * Player/Quirk compounds. Changes made through assign or release call m_77762_. Lookups by quirk
 * scan every entry, and several players may hold the same quirk.
 */
package com.openai.mhcunique;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;

public final class UniqueQuirkData extends SavedData {
    private static final String NAME = "mhc_unique_quirks";
    private final Map<UUID, String> byPlayer = new HashMap<>();

    public static UniqueQuirkData get(MinecraftServer server) {
        // Passes load for a stored record and the no-arg constructor otherwise, both keyed by
        // NAME.
        return server.m_129783_().m_8895_().m_164861_(UniqueQuirkData::load, UniqueQuirkData::new, NAME);
    }

    public static UniqueQuirkData load(CompoundTag tag) {
        UniqueQuirkData data = new UniqueQuirkData();
        // NBT type ids: 10 = compound, 8 = string
        ListTag list = tag.m_128437_("Assignments", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag e = list.m_128728_(i);
            // Entries without a Player UUID or a string Quirk are skipped instead of failing the
            // whole load. If a UUID repeats, the last entry wins.
            if (e.m_128403_("Player") && e.m_128425_("Quirk", 8)) {
                data.byPlayer.put(e.m_128342_("Player"), e.m_128461_("Quirk"));
            }
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();
        byPlayer.forEach((uuid, quirk) -> {
            CompoundTag e = new CompoundTag();
            e.m_128362_("Player", uuid);
            e.m_128359_("Quirk", quirk);
            list.add(e);
        });
        tag.m_128365_("Assignments", list);
        return tag;
    }

    public String get(UUID player) { return byPlayer.get(player); }
    public boolean has(UUID player) { return byPlayer.containsKey(player); }
    public boolean isClaimed(String quirk) { return byPlayer.containsValue(quirk); }
    /**
     * Several players can share one quirk, and the HashMap has no fixed order, so which owner
     * comes back is not defined. It returns null when no player holds the quirk.
     */
    public UUID ownerOf(String quirk) {
        return byPlayer.entrySet().stream()
                .filter(e -> Objects.equals(e.getValue(), quirk))
                .map(Map.Entry::getKey)
                .findFirst()
                .orElse(null);
    }

    public void assign(UUID player, String quirk) {
        byPlayer.put(player, quirk);
        m_77762_();
    }

    public String release(UUID player) {
        String old = byPlayer.remove(player);
        // m_77762_ is called only when a record was actually removed, so releasing a player with
        // no record changes nothing.
        if (old != null) m_77762_();
        return old;
    }

    public Map<UUID, String> assignments() { return Collections.unmodifiableMap(byPlayer); }
    public Set<String> claimed() { return new HashSet<>(byPlayer.values()); }
}
