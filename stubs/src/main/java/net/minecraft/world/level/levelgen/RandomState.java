// Stand-in for Minecraft's RandomState (empty: the terrain here needs no noise).
package net.minecraft.world.level.levelgen;

public class RandomState {
}
