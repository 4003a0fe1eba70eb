// Stand-in for NeoForge's DeferredRegister: queues entries, registered as "namespace:name" on RegisterEvent.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;

import java.util.*;
import java.util.function.Supplier;

public record DeferredRegister<T>(Registry<T> registry, String namespace, Map<String, Supplier<? extends T>> entries) {
    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String namespace) {
        return new DeferredRegister<>(Registry.of(key), namespace, new LinkedHashMap<>());
    }

    public void register(String name, Supplier<? extends T> supplier) {
        entries.put(name, supplier);
    }

    public void register(IEventBus bus) {
        // Any RegisterEvent fills this registry; NeoForge checks that the event is for this
        // registry's key.
        bus.addListener(RegisterEvent.class, event -> entries.forEach((name, s) -> registry.register(namespace + ":" + name, s.get())));
    }
}
