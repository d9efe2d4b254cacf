// Stand-in for Minecraft's Component: literal text, or a key that the loaded lang files translate.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Component {
    private static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String text;
    private final boolean translatable;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component literal(String text) { return new Component(text, false); }

    public static Component translatable(String key) { return new Component(key, true); }

    public String getString() { return translatable ? LANGUAGE.getOrDefault(text, text) : text; }

    /** The host loads assets/NAMESPACE/lang/en_us.json of each mod it starts. */
    @SuppressWarnings("unchecked")
    public static void loadLanguage(String namespace) throws Exception {
        try (var in = Component.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            if (in != null) LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
        }
    }
}
