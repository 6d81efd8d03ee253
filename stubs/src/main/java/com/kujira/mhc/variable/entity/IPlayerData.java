// Replacement for the MHC mod's per-player data.
package com.kujira.mhc.variable.entity;

public interface IPlayerData {
    void setMainScroll(int scroll);
    void setCoolDown(int slot, int ticks);
}
