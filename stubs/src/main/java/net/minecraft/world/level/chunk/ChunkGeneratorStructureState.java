// Stand-in for Minecraft's ChunkGeneratorStructureState: the random state and the structures to start.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.Structure;

import java.util.List;

public record ChunkGeneratorStructureState(RandomState randomState, List<Structure> structures) {
}
