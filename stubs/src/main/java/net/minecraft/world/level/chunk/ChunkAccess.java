// Stand-in for Minecraft's ChunkAccess: a chunk's position and its structure starts, in order.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.structure.*;

import java.util.*;

public record ChunkAccess(ChunkPos getPos, Map<Structure, StructureStart> getAllStarts) {
    public ChunkAccess(ChunkPos pos) {
        this(pos, new LinkedHashMap<>());
    }

    public void setAllStarts(Map<Structure, StructureStart> starts) {
        getAllStarts.clear();
        getAllStarts.putAll(starts);
    }

    public void setStartForStructure(Structure structure, StructureStart start) {
        getAllStarts.put(structure, start);
    }
}
