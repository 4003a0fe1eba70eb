// Stand-in for Minecraft's Registries: the keys of the registries that the mod uses.
package net.minecraft.core.registries;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.DensityFunction;
import net.minecraft.world.level.levelgen.structure.Structure;

public final class Registries {
    /**
     * These ids lack the minecraft namespace that Minecraft's registry keys carry.
     */
    public static final ResourceKey<Registry<MapCodec<? extends DensityFunction>>> DENSITY_FUNCTION_TYPE = new ResourceKey<>("density_function_type");
    public static final ResourceKey<Registry<MapCodec<? extends ChunkGenerator>>> CHUNK_GENERATOR = new ResourceKey<>("chunk_generator");
    public static final ResourceKey<Registry<Structure>> STRUCTURE = new ResourceKey<>("structure");
}
