// Stand-in for Minecraft's BiomeSource: keeps its JSON as given (biomes are not computed here).
package net.minecraft.world.level.biome;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

public record BiomeSource(JsonElement json) {
    public static final Codec<BiomeSource> CODEC = json -> DataResult.success(new BiomeSource(json));
}
