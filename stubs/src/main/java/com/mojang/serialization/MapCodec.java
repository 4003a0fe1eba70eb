// Stand-in for DataFixerUpper's MapCodec: reads a value from the fields of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public interface MapCodec<A> {
    DataResult<A> decode(JsonObject json);

    default Codec<A> codec() {
        return json -> decode(json.getAsJsonObject());
    }

    /** Read only: the getter is for writing. */
    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this);
    }

    /** Read only: {@code from} is for writing. */
    default <S> MapCodec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to,
                                     Function<? super S, ? extends DataResult<? extends A>> from) {
        return json -> decode(json).flatMap(to);
    }
}
