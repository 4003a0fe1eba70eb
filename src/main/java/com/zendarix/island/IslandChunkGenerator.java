package com.zendarix.island;

import com.mojang.logging.LogUtils;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

import org.slf4j.Logger;

/**
 * Fonte de chunk do mundo Zendarix.
 *
 * <p>É um {@link NoiseBasedChunkGenerator} comum com o nível do mar fixo em
 * {@link #WORLD_SEA_LEVEL}. Depois de criar as estruturas de um chunk, descarta as que começam nele e
 * cuja área não está apoiada sobre o terreno de uma ilha.
 */
public class IslandChunkGenerator extends NoiseBasedChunkGenerator {

    private static final Logger LOGGER = LogUtils.getLogger();

    /** Nível do mar fixo do mundo, devolvido por {@link #getSeaLevel}. */
    public static final int WORLD_SEA_LEVEL = 63;

    /**
     * Mesmo formato do codec de {@link NoiseBasedChunkGenerator}: {@code biome_source} e
     * {@code settings}, construindo uma {@code IslandChunkGenerator}.
     */
    public static final MapCodec<IslandChunkGenerator> CODEC = RecordCodecBuilder.mapCodec(
                    i -> i.group(BiomeSource.CODEC.fieldOf("biome_source").forGetter(g -> g.biomeSource),
                                    NoiseGeneratorSettings.CODEC.fieldOf("settings").forGetter(NoiseBasedChunkGenerator::generatorSettings))
                            .apply(i, i.stable(IslandChunkGenerator::new)));

    public IslandChunkGenerator(BiomeSource biomeSource, Holder<NoiseGeneratorSettings> settings) {
        super(biomeSource, settings);
    }

    @Override
    protected MapCodec<? extends ChunkGenerator> codec() {
        // Returning this codec makes the generator serialize under its own registered type rather
        // than the noise generator's.
        return CODEC;
    }

    @Override
    public int getSeaLevel() {
        // Fixed at 63 whatever sea level the noise settings declare.
        return WORLD_SEA_LEVEL;
    }

    /**
     * Cria as estruturas como o gerador vanilla e em seguida descarta as que começam neste chunk
     * mas não cabem sobre uma ilha.
     */
    @Override
    public void createStructures(RegistryAccess registryAccess, ChunkGeneratorStructureState structureState,
                                 StructureManager structureManager, ChunkAccess chunk,
                                 StructureTemplateManager templateManager, ResourceKey<Level> dimension) {
        // Must run first so the starts exist before they are filtered.
        super.createStructures(registryAccess, structureState, structureManager, chunk, templateManager, dimension);
        dropStructuresOverTheVoid(registryAccess, structureState.randomState(), chunk);
    }

    private void dropStructuresOverTheVoid(RegistryAccess registryAccess, RandomState randomState, ChunkAccess chunk) {
        // Só os starts válidos nascidos neste chunk são avaliados; os demais são mantidos como estão.
        Map<Structure, StructureStart> kept = new LinkedHashMap<>();
        // setAllStarts is called only when something was dropped, leaving the chunk untouched
        // otherwise.
        boolean touched = false;

        for (Map.Entry<Structure, StructureStart> entry : chunk.getAllStarts().entrySet()) {
            StructureStart start = entry.getValue();
            // Invalid starts, and starts whose origin is another chunk, skip the check and are
            // kept.
            boolean bornHere = start.isValid() && start.getChunkPos().equals(chunk.getPos());

            if (bornHere && !fitsOnAnIsland(start.getBoundingBox(), randomState, chunk)) {
                touched = true;
                LOGGER.debug("Zendarix+: {} em {} descartada, nao cabe sobre uma ilha",
                        registryAccess.lookupOrThrow(Registries.STRUCTURE).getKey(entry.getKey()), chunk.getPos());
                continue;
            }
            // LinkedHashMap preserves the original iteration order of the kept starts.
            kept.put(entry.getKey(), start);
        }

        if (touched) {
            // Replaces every start in the chunk, so the kept map must also hold the ones that were
            // not evaluated.
            chunk.setAllStarts(kept);
        }
    }

    private boolean fitsOnAnIsland(BoundingBox box, RandomState randomState, ChunkAccess chunk) {
        // Only the bottom layer of the box (minY) is tested, against base terrain columns. Each
        // sample builds a full column: a 32×32 box samples 5×5 = 25 columns.
        return StructureFootprint.fits(box.minX(), box.maxX(), box.minZ(), box.maxZ(), box.minY(),
                (x, y, z) -> !getBaseColumn(x, z, chunk, randomState).getBlock(y).isAir());
    }
}
