// Stand-in for DataFixerUpper's RecordCodecBuilder: joins named fields into one MapCodec (read only).
package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;

    public RecordCodecBuilder(MapCodec<F> field) {
        this.field = field;
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static final class Instance<O> {
        public <A, B, R> BiFunction<A, B, R> stable(BiFunction<A, B, R> function) {
            return function;
        }

        /**
         * Only two- and four-field groups exist here; DataFixerUpper's builder takes up to
         * sixteen.
         */
        public <A, B> BiFunction<Instance<O>, BiFunction<A, B, O>, MapCodec<O>> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
            return (i, f) -> json -> a.field.decode(json).flatMap(x -> b.field.decode(json).map(y -> f.apply(x, y)));
        }

        public <A, B, C, D> BiFunction<Instance<O>, Function4<A, B, C, D, O>, MapCodec<O>> group(
                RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
            return (i, f) -> json -> a.field.decode(json).flatMap(w -> b.field.decode(json).flatMap(
                    x -> c.field.decode(json).flatMap(y -> d.field.decode(json).map(z -> f.apply(w, x, y, z)))));
        }
    }

    public interface Function4<A, B, C, D, R> {
        R apply(A a, B b, C c, D d);
    }
}
