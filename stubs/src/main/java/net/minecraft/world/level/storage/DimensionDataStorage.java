// Stand-in for Minecraft's saved data storage, in Java serialization.
package net.minecraft.world.level.storage;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Stores each entry as a Java-serialized CompoundTag file, where Minecraft writes compressed NBT;
 * load and save failures throw, and saving leaves the dirty flag set.
 */
public class DimensionDataStorage {
    private final Path dir;
    private final Map<String, SavedData> cache = new HashMap<>();

    public DimensionDataStorage(Path dir) { this.dir = dir; }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) cache.computeIfAbsent(name, n -> {
            Path file = dir.resolve(n + ".dat");
            if (!Files.exists(file)) return create.get();
            try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file))) {
                return load.apply((CompoundTag) in.readObject());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public void save() {
        cache.forEach((name, data) -> {
            if (data.m_77764_()) {
                try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(
                        Files.createDirectories(dir).resolve(name + ".dat")))) {
                    out.writeObject(data.m_7176_(new CompoundTag()));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
