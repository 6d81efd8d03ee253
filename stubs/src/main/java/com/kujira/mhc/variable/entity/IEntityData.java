// Replacement for the MHC mod's per-entity quirk data.
package com.kujira.mhc.variable.entity;

import net.minecraft.world.entity.player.Player;

public interface IEntityData {
    String getSkill();
    void setSkill(String skill);
    void setGiveSkill(String skill);
    void setNowStockSkill(String skill);
    void setNowSkill(String skill);
    void sync(Player player);
}
