// Stand-in for Minecraft's DensityFunction: a value at each block position.
package net.minecraft.world.level.levelgen;

import net.minecraft.util.KeyDispatchDataCodec;

/**
 * Minecraft's interface also has fillArray and mapAll, absent here.
 */
public interface DensityFunction {
    double compute(FunctionContext context);

    double minValue();

    double maxValue();

    KeyDispatchDataCodec<? extends DensityFunction> codec();

    interface SimpleFunction extends DensityFunction {
    }

    interface FunctionContext {
        int blockX();

        int blockY();

        int blockZ();
    }

    record SinglePointContext(int blockX, int blockY, int blockZ) implements FunctionContext {
    }
}
