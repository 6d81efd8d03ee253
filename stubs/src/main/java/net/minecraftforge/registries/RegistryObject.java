// Stand-in for Forge's registry object.
package net.minecraftforge.registries;

import java.util.Map;

public record RegistryObject<T>(Map<String, ?> registry, String id) {
    @SuppressWarnings("unchecked")
    public T get() { return (T) registry.get(id); }
}
