// Stand-in for Minecraft's NBT compound.
package net.minecraft.nbt;

import java.io.Serializable;
import java.util.HashMap;
import java.util.UUID;

public class CompoundTag implements Serializable {
    private final HashMap<String, Object> tags = new HashMap<>();

    /** NBT type ids: 8 string, 9 list, 10 compound, 11 UUID. */
    static int typeOf(Object value) {
        return value instanceof String ? 8 : value instanceof ListTag ? 9 : value instanceof CompoundTag ? 10 : value instanceof UUID ? 11 : 0;
    }

    public boolean m_128425_(String key, int type) { return typeOf(tags.get(key)) == type; }
    public boolean m_128403_(String key) { return m_128425_(key, 11); }
    public UUID m_128342_(String key) { return (UUID) tags.get(key); }
    public String m_128461_(String key) { return m_128425_(key, 8) ? (String) tags.get(key) : ""; }
    /**
     * Stores the UUID as an object here; Minecraft stores it as a four-int array, the type that 11
     * names.
     */
    public void m_128362_(String key, UUID value) { tags.put(key, value); }
    public void m_128359_(String key, String value) { tags.put(key, value); }
    public void m_128365_(String key, Object value) { tags.put(key, value); }

    public ListTag m_128437_(String key, int elementType) {
        return tags.get(key) instanceof ListTag list && (list.isEmpty() || typeOf(list.get(0)) == elementType) ? list : new ListTag();
    }
}
