// Stand-in for Minecraft's level.
package net.minecraft.world.level;

import net.minecraft.world.level.storage.DimensionDataStorage;

/**
 * Holds only the client-side flag and data storage.
 */
public class Level {
    public final boolean f_46443_;
    private final DimensionDataStorage dataStorage;

    public Level(boolean isClientSide, DimensionDataStorage dataStorage) {
        f_46443_ = isClientSide;
        this.dataStorage = dataStorage;
    }

    public DimensionDataStorage m_8895_() { return dataStorage; }
}
