package com.zendarix;

import com.mojang.serialization.MapCodec;
import com.zendarix.island.IslandChunkGenerator;
import com.zendarix.island.IslandThicknessFunction;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.DensityFunction;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Zendarix{@code +}: mundos feitos de ilhas circulares flutuantes dispostas em grade, com um vão de
 * vazio separando uma da outra.
 */
@Mod(Zendarix.MODID)
public class Zendarix {
    public static final String MODID = "zendarix";

    private static final DeferredRegister<MapCodec<? extends DensityFunction>> DENSITY_FUNCTION_TYPES =
            DeferredRegister.create(Registries.DENSITY_FUNCTION_TYPE, MODID);

    private static final DeferredRegister<MapCodec<? extends ChunkGenerator>> CHUNK_GENERATOR_TYPES =
            DeferredRegister.create(Registries.CHUNK_GENERATOR, MODID);

    static {
        // The registry holds MapCodecs, so the KeyDispatchDataCodec is unwrapped. Data files name
        // these as zendarix:island_thickness and zendarix:islands, so renaming breaks them.
        DENSITY_FUNCTION_TYPES.register("island_thickness", () -> IslandThicknessFunction.CODEC.codec());
        CHUNK_GENERATOR_TYPES.register("islands", () -> IslandChunkGenerator.CODEC);
    }

    public Zendarix(IEventBus modBus) {
        // Entries queued in the static block take effect only once each register is attached to
        // the mod bus.
        DENSITY_FUNCTION_TYPES.register(modBus);
        CHUNK_GENERATOR_TYPES.register(modBus);
    }
}
