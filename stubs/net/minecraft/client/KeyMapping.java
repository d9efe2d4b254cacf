// Stand-in for Minecraft's KeyMapping: a press reaches only the mappings that a loader registered.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.Identifier;

public class KeyMapping {
    public static final List<KeyMapping> REGISTERED = new ArrayList<>();
    private final int key;
    private int clicks;

    public KeyMapping(String name, int key, Category category) { this.key = key; }

    public static void click(int key) {
        for (KeyMapping mapping : REGISTERED) if (mapping.key == key) mapping.clicks++;
    }

    public boolean consumeClick() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    public record Category(Identifier id) {
    }
}
