// Stand-in for DataFixerUpper's RecordCodecBuilder: a JSON object codec built from five fields.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Function5;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }

    /**
     * Every field is written, even one equal to its default, whereas DataFixerUpper's
     * optionalFieldOf leaves such a field out.
     */
    void write(O object, JsonObject out) { out.add(field.name(), field.codec().encode(getter.apply(object))); }

    public static final class Instance<O> {
        public <F1, F2, F3, F4, F5> P5<O, F1, F2, F3, F4, F5> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2,
                RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4, RecordCodecBuilder<O, F5> f5) {
            return new P5<>(List.of(f1, f2, f3, f4, f5));
        }
    }

    public record P5<O, F1, F2, F3, F4, F5>(List<RecordCodecBuilder<O, ?>> fields) {
        @SuppressWarnings("unchecked")
        public Codec<O> apply(Instance<O> instance, Function5<F1, F2, F3, F4, F5, O> function) {
            return Codec.of(object -> {
                JsonObject out = new JsonObject();
                fields.forEach(field -> field.write(object, out));
                return out;
            }, json -> {
                JsonObject in = Codec.check(json, json.isJsonObject(), "Not an object").getAsJsonObject();
                Object[] values = fields.stream().map(field -> field.field().decode(in)).toArray();
                return function.apply((F1) values[0], (F2) values[1], (F3) values[2], (F4) values[3], (F5) values[4]);
            });
        }
    }
}
