// Stand-in for Minecraft's ResourceKey: a typed "namespace:path" id.
package net.minecraft.resources;

public record ResourceKey<T>(String location) {
}
