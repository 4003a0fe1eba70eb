// Stand-in for Minecraft's Structure: a footprint of sizeX by sizeZ blocks from the chunk's corner, its bottom layer at y.
package net.minecraft.world.level.levelgen.structure;

public record Structure(int sizeX, int sizeZ, int y) {
}
