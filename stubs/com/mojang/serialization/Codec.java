// Stand-in for DataFixerUpper's Codec: JSON alone (JsonOps over Gson), with the members the mod calls.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.IntStream;

public interface Codec<A> {
    Codec<String> STRING = of(JsonPrimitive::new, json -> json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()
            ? DataResult.success(json.getAsString()) : DataResult.error(() -> "Not a string: " + json));
    Codec<IntStream> INT_STREAM = of(ints -> {
        JsonArray array = new JsonArray();
        ints.forEach(array::add);
        return array;
    }, json -> {
        if (!json.isJsonArray()) return DataResult.error(() -> "Not a list of ints: " + json);
        IntStream.Builder ints = IntStream.builder();
        for (JsonElement element : json.getAsJsonArray()) {
            if (!element.isJsonPrimitive() || !element.getAsJsonPrimitive().isNumber()) return DataResult.error(() -> "Not a list of ints: " + json);
            ints.add(element.getAsInt());
        }
        return DataResult.success(ints.build());
    });

    JsonElement encode(A input);

    DataResult<A> decode(JsonElement input);

    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, DataResult<A>> decoder) {
        return new Codec<>() {
            public JsonElement encode(A input) { return encoder.apply(input); }

            public DataResult<A> decode(JsonElement input) { return decoder.apply(input); }
        };
    }

    default DataResult<JsonElement> encodeStart(JsonOps ops, A input) { return DataResult.success(encode(input)); }

    default DataResult<A> parse(JsonOps ops, JsonElement input) { return decode(input); }

    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this, null); }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) { return new MapCodec<>(name, this, defaultValue); }

    default <S> Codec<S> comapFlatMap(Function<A, DataResult<S>> to, Function<S, A> from) {
        return of(value -> encode(from.apply(value)), json -> {
            DataResult<A> read = decode(json);
            return read.error() != null ? DataResult.error(read::error) : to.apply(read.value());
        });
    }

    default Codec<List<A>> listOf() {
        return of(list -> {
            JsonArray array = new JsonArray();
            list.forEach(value -> array.add(encode(value)));
            return array;
        }, json -> {
            if (!json.isJsonArray()) return DataResult.error(() -> "Not a list: " + json);
            List<A> list = new ArrayList<>();
            for (JsonElement item : json.getAsJsonArray()) {
                DataResult<A> read = decode(item);
                if (read.error() != null) return DataResult.error(read::error);
                list.add(read.value());
            }
            return DataResult.success(list);
        });
    }
}
