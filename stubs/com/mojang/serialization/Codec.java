// Stand-in for DataFixerUpper's Codec: JSON alone (JsonOps over Gson), with the members the mod calls.
// A decoder throws JsonParseException on bad input, and parse() turns that into an error result.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import java.util.List;
import java.util.function.Function;
import java.util.stream.IntStream;

public interface Codec<A> {
    Codec<String> STRING = of(JsonPrimitive::new, json -> check(json, json.isJsonPrimitive() && json.getAsJsonPrimitive().isString(), "Not a string").getAsString());
    Codec<IntStream> INT_STREAM = of(ints -> {
        JsonArray array = new JsonArray();
        ints.forEach(array::add);
        return array;
    }, json -> check(json, json.isJsonArray(), "Not a list of ints").getAsJsonArray().asList().stream()
            .mapToInt(element -> check(element, element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber(), "Not an int").getAsInt()));

    JsonElement encode(A input);

    A decode(JsonElement input);

    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            public JsonElement encode(A input) { return encoder.apply(input); }

            public A decode(JsonElement input) { return decoder.apply(input); }
        };
    }

    static JsonElement check(JsonElement json, boolean fits, String error) {
        if (!fits) throw new JsonParseException(error + ": " + json);
        return json;
    }

    /**
     * This always returns a success and ignores ops, because the stub handles only Gson elements,
     * while DataFixerUpper's encodeStart encodes through the given ops and can return an error
     * result.
     */
    default DataResult<JsonElement> encodeStart(JsonOps ops, A input) { return DataResult.success(encode(input)); }

    default DataResult<A> parse(JsonOps ops, JsonElement input) {
        try {
            return DataResult.success(decode(input));
        } catch (JsonParseException e) {
            return DataResult.error(e::getMessage);
        }
    }

    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this, null); }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) { return new MapCodec<>(name, this, defaultValue); }

    default <S> Codec<S> comapFlatMap(Function<A, DataResult<S>> to, Function<S, A> from) {
        return of(value -> encode(from.apply(value)), json -> {
            DataResult<S> result = to.apply(decode(json));
            if (result.error() != null) throw new JsonParseException(result.error());
            return result.value();
        });
    }

    default Codec<List<A>> listOf() {
        return of(list -> {
            JsonArray array = new JsonArray();
            list.forEach(value -> array.add(encode(value)));
            return array;
        }, json -> check(json, json.isJsonArray(), "Not a list").getAsJsonArray().asList().stream().map(this::decode).toList());
    }
}
