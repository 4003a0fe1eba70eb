// Example host: does NeoForge's part and the server's.
package standin;

import com.mojang.serialization.DataResult;
import com.zendarix.Zendarix;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.RegisterEvent;

import java.util.*;

/** Arguments: a world preset id, a chunk's x and z, then structure footprints such as 8x8@63. */
public final class StandInServer {
    public static void main(String[] args) {
        loadMod();
        System.out.println("density function types: " + Registry.of(Registries.DENSITY_FUNCTION_TYPE).keySet());
        System.out.println("chunk generator types: " + Registry.of(Registries.CHUNK_GENERATOR).keySet());
        if (args.length < 3) {
            return;
        }
        DataResult<ChunkGenerator> decoded = overworldGenerator(args[0]);
        if (decoded.result().isEmpty()) {
            System.out.println(decoded.message());
            System.exit(1);
        }
        NoiseBasedChunkGenerator generator = (NoiseBasedChunkGenerator) decoded.getOrThrow();
        System.out.println(generator.getClass().getName() + ", sea level " + generator.getSeaLevel());
        // A character is 4 blocks in x by 8 in z: '#' where the base column is solid at y 63.
        for (int z = -128; z <= 128; z += 8) {
            StringBuilder row = new StringBuilder();
            for (int x = -128; x <= 128; x += 4) {
                row.append(generator.getBaseColumn(x, z, null, null).getBlock(63).isAir() ? '.' : '#');
            }
            System.out.println(row);
        }
        Registry<Structure> registry = Registry.of(Registries.STRUCTURE);
        List<Structure> structures = new ArrayList<>();
        for (String footprint : Arrays.copyOfRange(args, 3, args.length)) {
            String[] n = footprint.split("[x@]");
            Structure structure = new Structure(Integer.parseInt(n[0]), Integer.parseInt(n[1]), Integer.parseInt(n[2]));
            structures.add(structure);
            registry.register("standin:" + footprint, structure);
        }
        ChunkAccess chunk = new ChunkAccess(new ChunkPos(Integer.parseInt(args[1]), Integer.parseInt(args[2])));
        generator.createStructures(new RegistryAccess(), new ChunkGeneratorStructureState(null, structures), null, chunk, null, null);
        for (Structure s : structures) {
            System.out.println(registry.getKey(s) + (chunk.getAllStarts().containsKey(s) ? " kept" : " dropped"));
        }
    }

    /** Constructs the @Mod class with a mod bus, as NeoForge does, and posts RegisterEvent. */
    public static void loadMod() {
        // NeoForge posts RegisterEvent once per registry; here one event is posted for all of
        // them.
        IEventBus bus = BusBuilder.builder().build();
        new Zendarix(bus);
        System.out.println("mod: " + Zendarix.class.getAnnotation(Mod.class).value());
        bus.post(new RegisterEvent());
    }

    public static DataResult<ChunkGenerator> overworldGenerator(String presetId) {
        // Reads the preset from the classpath and decodes only the overworld generator; Minecraft
        // loads presets through its world_preset registry.
        return NoiseGeneratorSettings.readData("worldgen/world_preset", presetId).flatMap(preset -> ChunkGenerator.CODEC.parse(
                preset.getAsJsonObject("dimensions").getAsJsonObject("minecraft:overworld").get("generator")));
    }
}
