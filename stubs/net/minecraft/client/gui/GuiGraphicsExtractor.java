// Stand-in for Minecraft's GuiGraphicsExtractor, a renderer: it records the text drawn so the host can print it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class GuiGraphicsExtractor {
    public final List<Drawn> drawn = new ArrayList<>();

    public void text(Font font, String text, int x, int y, int color, boolean shadow) { drawn.add(new Drawn(text, x, y, color)); }

    /**
     * x is kept as given; the game centers the text by subtracting half its width.
     */
    public void centeredText(Font font, Component text, int x, int y, int color) { text(font, text.getString(), x, y, color, false); }

    public void blit(String pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
    }

    public record Drawn(String text, int x, int y, int color) {
        @Override
        public String toString() { return String.format("\"%s\" at (%d, %d) in %08x", text, x, y, color); }
    }
}
