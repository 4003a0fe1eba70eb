// Stand-in for Minecraft's NoiseGeneratorSettings: what terrain needs of a noise_settings file.
package net.minecraft.world.level.levelgen;

import com.google.gson.*;
import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.DensityFunction.FunctionContext;

import java.io.*;
import java.util.function.ToDoubleFunction;

public record NoiseGeneratorSettings(int minY, int height, String defaultBlock, ToDoubleFunction<FunctionContext> finalDensity) {
    /** An id such as "zendarix:islands" names data/zendarix/worldgen/noise_settings/islands.json. */
    public static final Codec<Holder<NoiseGeneratorSettings>> CODEC = json -> readData("worldgen/noise_settings", json.getAsString())
            .flatMap(s -> density(s.getAsJsonObject("noise_router").get("final_density")).map(d -> {
                JsonObject noise = s.getAsJsonObject("noise");
                return Holder.direct(new NoiseGeneratorSettings(noise.get("min_y").getAsInt(), noise.get("height").getAsInt(),
                        s.getAsJsonObject("default_block").get("Name").getAsString(), d));
            }));

    /** Reads data/namespace/folder/path.json from the classpath. */
    public static DataResult<JsonObject> readData(String folder, String id) {
        // Minecraft resolves settings through a noise_settings registry built from datapacks, not
        // by a classpath lookup on each decode.
        InputStream in = NoiseGeneratorSettings.class.getResourceAsStream("/data/" + id.replace(":", "/" + folder + "/") + ".json");
        return in == null ? DataResult.error(() -> "Unknown " + folder + " " + id)
                : DataResult.success(JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject());
    }

    private static DataResult<ToDoubleFunction<FunctionContext>> density(JsonElement json) {
        JsonObject o = json.getAsJsonObject();
        // Only add and y_clamped_gradient are built in; Minecraft also reads constants, noises,
        // splines and references to named density functions, which are not handled here.
        switch (o.get("type").getAsString()) {
            case "minecraft:add":
                return density(o.get("argument1")).flatMap(a -> density(o.get("argument2")).map(b -> c -> a.applyAsDouble(c) + b.applyAsDouble(c)));
            case "minecraft:y_clamped_gradient":
                int fromY = o.get("from_y").getAsInt();
                int toY = o.get("to_y").getAsInt();
                double from = o.get("from_value").getAsDouble();
                double to = o.get("to_value").getAsDouble();
                return DataResult.success(c -> from + (to - from) * Math.min(1, Math.max(0, (c.blockY() - fromY) / (double) (toY - fromY))));
            default:
                return Registry.<DensityFunction>decodeByType(Registries.DENSITY_FUNCTION_TYPE, o).map(f -> f::compute);
        }
    }
}
