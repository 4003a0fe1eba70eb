/*
 * Turns an IslandLayout into a density function that ignores y: compute reads only the block x and
 * z and returns the layout's thickness, or the void value between islands. The codec first reads
 * four range-checked integers into Params, then builds the layout from them. Combinations that
 * pass the ranges but fail the layout's own checks, such as an edge thickness above the max
 * thickness, become decode errors. Encoding copies the layout's four values back into Params.
 */
package com.zendarix.island;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.DensityFunction;

/**
 * Função de densidade que devolve a espessura da ilha na coluna {@code (x, z)} segundo um
 * {@link IslandLayout}; não depende de {@code y}. Fora das ilhas devolve
 * {@link IslandLayout#VOID_THICKNESS}.
 */
public record IslandThicknessFunction(IslandLayout layout) implements DensityFunction.SimpleFunction {

    /** Forma serializada do {@link IslandLayout}. */
    private record Params(int radius, int gap, int maxThickness, int edgeThickness) {
        IslandLayout toLayout() {
            return new IslandLayout(radius, gap, maxThickness, edgeThickness);
        }
    }

    /**
     * The ranges are checked per field only, so edge 10 with max 5 passes here and is rejected
     * only by the IslandLayout constructor.
     */
    private static final MapCodec<Params> PARAMS_CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            Codec.intRange(1, 4096).fieldOf("island_radius").forGetter(Params::radius),
            Codec.intRange(0, 4096).fieldOf("gap").forGetter(Params::gap),
            Codec.intRange(1, 384).fieldOf("max_thickness").forGetter(Params::maxThickness),
            Codec.intRange(1, 384).fieldOf("edge_thickness").forGetter(Params::edgeThickness)
    ).apply(i, Params::new));

    // Parâmetros que o IslandLayout rejeita viram erro de decodificação em vez de exceção.
    private static final MapCodec<IslandThicknessFunction> DATA_CODEC =
            PARAMS_CODEC.flatXmap(p -> {
                        try {
                            return DataResult.success(new IslandThicknessFunction(p.toLayout()));
                        } catch (IllegalArgumentException e) {
                            // The constructor's message becomes the decode error text.
                            return DataResult.error(e::getMessage);
                        }
                    },
                    f -> DataResult.success(new Params(f.layout.radius(), f.layout.gap(), f.layout.maxThickness(), f.layout.edgeThickness())));

    public static final KeyDispatchDataCodec<IslandThicknessFunction> CODEC =
            KeyDispatchDataCodec.of(DATA_CODEC);

    @Override
    public double compute(DensityFunction.FunctionContext context) {
        // With radius 10 and gap 4 the pitch is 24, so block (24, 0) sits about half a block from
        // an island center and gets nearly max thickness.
        return layout.thickness(context.blockX(), context.blockZ());
    }

    @Override
    public double minValue() {
        // The lower bound is the void value, not edgeThickness, because columns between islands
        // return it.
        return IslandLayout.VOID_THICKNESS;
    }

    @Override
    public double maxValue() {
        // Reached only at an island center, where the squared distance is zero.
        return layout.maxThickness();
    }

    @Override
    public KeyDispatchDataCodec<? extends DensityFunction> codec() {
        return CODEC;
    }
}
