// Replacement for the MHC mod's capabilities.
package com.kujira.mhc.variable;

import com.kujira.mhc.variable.entity.IEntityData;
import com.kujira.mhc.variable.entity.IPlayerData;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;

public class CapabilityRegistry {
    private static final Map<UUID, Data> DATA = new HashMap<>();

    public static IEntityData get(Player player) { return data(player); }
    public static IPlayerData playerget(Player player) { return data(player); }
    public static Data data(Player player) { return DATA.computeIfAbsent(player.m_20148_(), id -> new Data()); }

    public static class EventHandler {
        public static void syncPlayerCap(Player player) { data(player).sync(player); }
    }

    public static class Data implements IEntityData, IPlayerData {
        /** syncedSkill: as the client last saw it. */
        public String skill = "none", giveSkill, nowStockSkill, nowSkill, syncedSkill;
        public int mainScroll;
        public boolean disabled;
        public final int[] coolDowns = new int[9];
        public final String[] skillSlots = new String[9];
        public final Map<String, Integer> allForOne = new HashMap<>(), props = new HashMap<>();

        public String getSkill() { return skill; }
        public void setSkill(String skill) { this.skill = skill; }
        public void setGiveSkill(String skill) { giveSkill = skill; }
        public void setNowStockSkill(String skill) { nowStockSkill = skill; }
        public void setNowSkill(String skill) { nowSkill = skill; }
        public void sync(Player player) { syncedSkill = skill; }
        public void setMainScroll(int scroll) { mainScroll = scroll; }
        public void setCoolDown(int slot, int ticks) { coolDowns[slot] = ticks; }
    }
}
