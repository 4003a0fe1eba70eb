// Stand-in for Minecraft's NoiseBasedChunkGenerator: columns of default_block where final_density > 0.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;

public abstract class NoiseBasedChunkGenerator extends ChunkGenerator {
    private final Holder<NoiseGeneratorSettings> settings;

    protected NoiseBasedChunkGenerator(BiomeSource biomeSource, Holder<NoiseGeneratorSettings> settings) {
        super(biomeSource);
        this.settings = settings;
    }

    public Holder<NoiseGeneratorSettings> generatorSettings() {
        return settings;
    }

    public NoiseColumn getBaseColumn(int x, int z, ChunkAccess chunk, RandomState randomState) {
        NoiseGeneratorSettings s = settings.value();
        // Density is sampled per block, with no cell interpolation, aquifers or surface rules, and
        // the chunk and random state are ignored.
        return y -> new BlockState(y >= s.minY() && y < s.minY() + s.height()
                && s.finalDensity().applyAsDouble(new DensityFunction.SinglePointContext(x, y, z)) > 0 ? s.defaultBlock() : "minecraft:air");
    }

    public interface NoiseColumn {
        BlockState getBlock(int y);
    }

    public record BlockState(String name) {
        public boolean isAir() {
            return name.equals("minecraft:air");
        }
    }
}
