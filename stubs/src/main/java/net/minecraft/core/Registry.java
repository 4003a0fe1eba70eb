// Stand-in for Minecraft's Registry: "namespace:path" ids to values, one registry per key for the whole process.
package net.minecraft.core;

import com.google.gson.JsonObject;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import net.minecraft.resources.ResourceKey;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class Registry<T> {
    private static final Map<ResourceKey<?>, Registry<?>> REGISTRIES = new HashMap<>();
    private final Map<String, T> values = new TreeMap<>();

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> of(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) REGISTRIES.computeIfAbsent(key, k -> new Registry<>());
    }

    /** Decodes {@code json} with the codec registered under its "type". */
    public static <T> DataResult<T> decodeByType(ResourceKey<? extends Registry<MapCodec<? extends T>>> key, JsonObject json) {
        String type = json.get("type").getAsString();
        MapCodec<? extends T> codec = of(key).get(type);
        return codec == null ? DataResult.error(() -> "Unknown type " + type) : codec.decode(json).map(value -> value);
    }

    public void register(String id, T value) {
        // A repeated id silently replaces the old value here; Minecraft's registries reject a
        // duplicate key.
        values.put(id, value);
    }

    public T get(String id) {
        return values.get(id);
    }

    public String getKey(T value) {
        return values.entrySet().stream().filter(e -> e.getValue().equals(value)).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    public Set<String> keySet() {
        return values.keySet();
    }
}
