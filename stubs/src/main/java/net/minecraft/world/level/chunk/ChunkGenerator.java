// Stand-in for Minecraft's ChunkGenerator: decoded by "type"; starts structures at the chunk's corner.
package net.minecraft.world.level.chunk;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public abstract class ChunkGenerator {
    public static final Codec<ChunkGenerator> CODEC = json -> Registry.decodeByType(Registries.CHUNK_GENERATOR, json.getAsJsonObject());

    protected final BiomeSource biomeSource;

    protected ChunkGenerator(BiomeSource biomeSource) {
        this.biomeSource = biomeSource;
    }

    protected abstract MapCodec<? extends ChunkGenerator> codec();

    public abstract int getSeaLevel();

    public void createStructures(RegistryAccess registryAccess, ChunkGeneratorStructureState structureState,
                                 StructureManager structureManager, ChunkAccess chunk,
                                 StructureTemplateManager templateManager, ResourceKey<Level> dimension) {
        ChunkPos pos = chunk.getPos();
        int x = pos.x() * 16;
        int z = pos.z() * 16;
        // Every listed structure starts in every chunk, boxed from the chunk's corner; Minecraft
        // places structures by their placement rules and biomes instead.
        for (Structure s : structureState.structures()) {
            chunk.setStartForStructure(s, new StructureStart(pos, new BoundingBox(x, s.y(), z, x + s.sizeX() - 1, s.y(), z + s.sizeZ() - 1)));
        }
    }
}
