package com.zendarix.island;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.StandInServer;

class ZendarixTest {

    @BeforeAll
    static void loadMod() {
        StandInServer.loadMod();
    }

    @Test
    void loadingTheModRegistersItsTwoTypes() {
        assertSame(IslandThicknessFunction.CODEC.codec(), Registry.of(Registries.DENSITY_FUNCTION_TYPE).get("zendarix:island_thickness"));
        assertSame(IslandChunkGenerator.CODEC, Registry.of(Registries.CHUNK_GENERATOR).get("zendarix:islands"));
    }
}
