// Stand-in for DataFixerUpper's Codec: reads a value from JSON.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface Codec<A> {
    DataResult<A> parse(JsonElement json);

    default MapCodec<A> fieldOf(String name) {
        return json -> json.has(name) ? parse(json.get(name)) : DataResult.error(() -> "No key " + name);
    }

    static Codec<Integer> intRange(int min, int max) {
        return json -> {
            // A non-number throws here; DataFixerUpper returns an error result instead.
            int value = json.getAsInt();
            return value >= min && value <= max ? DataResult.success(value)
                    : DataResult.error(() -> "Value " + value + " outside of range [" + min + ":" + max + "]");
        };
    }
}
