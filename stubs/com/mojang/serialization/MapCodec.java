// Stand-in for DataFixerUpper's MapCodec: one named field of a JSON object, required when it has no default.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public record MapCodec<A>(String name, Codec<A> codec, A defaultValue) {
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }

    public A decode(JsonObject object) {
        if (object.has(name)) return codec.decode(object.get(name));
        if (defaultValue == null) throw new JsonParseException("No key " + name + " in " + object);
        return defaultValue;
    }
}
