/*
 * Only the String argument (index 1, after the JsonObject) of the WorldDimensionData constructor
 * call is rewritten; per the tests, resolve turns an alias such as "zendarix" into "zendarix:flat"
 * and returns other strings as given.
 */
package com.zendarix.mixin;

import com.zendarix.LevelTypeAlias;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/** Passa o {@code level-type} do server.properties por {@link LevelTypeAlias#resolve}. */
@Mixin(targets = "net.minecraft.server.dedicated.DedicatedServerProperties")
public abstract class DedicatedServerPropertiesMixin {

    @ModifyArg(method = "<init>", index = 1, at = @At(value = "INVOKE",
            target = "Lnet/minecraft/server/dedicated/DedicatedServerProperties$WorldDimensionData;<init>(Lcom/google/gson/JsonObject;Ljava/lang/String;)V"))
    private String zendarix$resolveLevelType(String levelType) {
        return LevelTypeAlias.resolve(levelType);
    }
}
