// Stand-in for Minecraft's StructureStart: where a structure starts; an invalid start has no box.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.world.level.ChunkPos;

public record StructureStart(ChunkPos getChunkPos, BoundingBox getBoundingBox) {
    public static final StructureStart INVALID_START = new StructureStart(null, null);

    public boolean isValid() {
        return getBoundingBox != null;
    }
}
