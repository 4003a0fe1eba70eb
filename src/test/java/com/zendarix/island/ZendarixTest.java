/*
 * Drives the mod through StandInServer. loadMod registers the mod's types and decodes the
 * zendarix:flat preset once. The tests then check the registrations, the terrain's shape, which
 * structure starts are kept, the codec errors and the level-type aliases. Terrain is read through
 * getBaseColumn, so a block counts as solid where the island's final density is above zero.
 */
package com.zendarix.island;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.zendarix.LevelTypeAlias;
import java.util.List;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.structure.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

class ZendarixTest {

    /**
     * Decoded once in loadMod and shared by every test that reads terrain or creates structures.
     */
    private static NoiseBasedChunkGenerator flat;

    @BeforeAll
    static void loadMod() {
        // Must come first: the preset's generator and density types are looked up by id in
        // registries that loadMod fills.
        StandInServer.loadMod();
        flat = (NoiseBasedChunkGenerator) StandInServer.overworldGenerator("zendarix:flat").getOrThrow();
    }

    private static boolean solid(int x, int y, int z) {
        // getBaseColumn here ignores the chunk and the random state, so null is passed for both.
        return !flat.getBaseColumn(x, z, null, null).getBlock(y).isAir();
    }

    @Test
    void loadingTheModRegistersItsTwoTypes() {
        // assertSame requires the registries to hold the very codec instances the classes expose,
        // not equal copies.
        assertSame(IslandThicknessFunction.CODEC.codec(), Registry.of(Registries.DENSITY_FUNCTION_TYPE).get("zendarix:island_thickness"));
        assertSame(IslandChunkGenerator.CODEC, Registry.of(Registries.CHUNK_GENERATOR).get("zendarix:islands"));
    }

    @Test
    void presetsDecodeToTheIslandsGeneratorAtSeaLevel63() {
        for (String preset : List.of("zendarix:flat", "zendarix:plus")) {
            ChunkGenerator generator = StandInServer.overworldGenerator(preset).getOrThrow();
            assertInstanceOf(IslandChunkGenerator.class, generator);
            assertEquals(63, generator.getSeaLevel());
        }
    }

    @Test
    void terrainIsRoundIslandsOfRadius24On64BlockGrid() {
        // (23, 0) lies inside radius 24 and (64, -64) is another centre on the 64-block grid; (17,
        // 17) is about 24.04 blocks out, so a square island would hold it but a round one does
        // not; solid at y 24 and air at y 23 give 24 to 63, 40 blocks.
        assertTrue(solid(0, 63, 0) && solid(23, 63, 0) && solid(64, 63, -64) && solid(0, 24, 0));
        // Radius 24, round, and 40 blocks deep at the centre.
        assertFalse(solid(24, 63, 0) || solid(17, 63, 17) || solid(0, 23, 0));
    }

    @Test
    void structuresStartingOverTheVoidAreDropped() {
        Structure other = new Structure(2, 2, 63);
        Structure invalid = new Structure(1, 2, 63);
        Structure small = new Structure(8, 8, 63);
        ChunkAccess chunk = new ChunkAccess(new ChunkPos(0, 0));
        // Over the void, but born in another chunk.
        chunk.setStartForStructure(other, new StructureStart(new ChunkPos(2, 2), new BoundingBox(32, 63, 32, 40, 63, 40)));
        // An invalid start has no box and must come through the filter untouched.
        chunk.setStartForStructure(invalid, StructureStart.INVALID_START);
        // Starting at the chunk's corner, the 40 by 40 structure spans x and z 0 to 39, past the
        // radius-24 island, so only it should be dropped; the 8 by 8 one fits.
        flat.createStructures(new RegistryAccess(), new ChunkGeneratorStructureState(null, List.of(new Structure(40, 40, 63), small)), null, chunk, null, null);
        // List.copyOf keeps the LinkedHashMap's order, so the filter must also keep the surviving
        // starts in insertion order.
        assertEquals(List.of(other, invalid, small), List.copyOf(chunk.getAllStarts().keySet()));
    }

    @Test
    void settingsWithMaxBelowEdgeThicknessFailToDecode() {
        // The test preset puts max thickness 4 below edge thickness 8, and the error message is
        // compared word for word.
        assertEquals("maxThickness (4) nao pode ser menor que edgeThickness (8)", StandInServer.overworldGenerator("test:bad_thickness").message());
    }

    @Test
    void thicknessOutOfRangeIsADecodeError() {
        String json = "{island_radius: 4097, gap: 16, max_thickness: 40, edge_thickness: 8}";
        // Decodes with the registered codec directly; only an empty result is required, not any
        // particular message.
        assertTrue(Registry.of(Registries.DENSITY_FUNCTION_TYPE).get("zendarix:island_thickness").codec().parse(JsonParser.parseString(json)).result().isEmpty());
    }

    @Test
    void footprintSamplesTheMaximumEdges() {
        // The predicates fail only at x 20 or only at z 20, so fits must sample those far edges
        // even when the other span is as short as 3.
        assertTrue(StructureFootprint.fits(0, 20, 0, 20, 63, (x, y, z) -> y == 63));
        assertFalse(StructureFootprint.fits(0, 20, 0, 3, 63, (x, y, z) -> x != 20));
        assertFalse(StructureFootprint.fits(0, 3, 0, 20, 63, (x, y, z) -> z != 20));
    }

    @Test
    void layoutRejectsBadValues() {
        // Each call changes one argument of the valid (24, 16, 40, 8): to zero first, to -1
        // second, to zero last.
        assertThrows(IllegalArgumentException.class, () -> new IslandLayout(0, 16, 40, 8));
        assertThrows(IllegalArgumentException.class, () -> new IslandLayout(24, -1, 40, 8));
        assertThrows(IllegalArgumentException.class, () -> new IslandLayout(24, 16, 40, 0));
    }

    @Test
    void levelTypeAliases() {
        // Aliases match after trimming and ignoring case; anything else, even untrimmed text,
        // comes back as given.
        assertEquals("zendarix:flat", LevelTypeAlias.resolve("zendarix"));
        assertEquals("zendarix:plus", LevelTypeAlias.resolve(" Zendarix+ "));
        assertEquals("minecraft:normal", LevelTypeAlias.resolve("minecraft:normal"));
        assertEquals(" Other ", LevelTypeAlias.resolve(" Other "));
    }
}
