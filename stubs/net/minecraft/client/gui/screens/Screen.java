// Stand-in for Minecraft's Screen: a title and the widgets its init() adds.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/**
 * Escape always closes this screen, whereas the game's Screen first asks shouldCloseOnEsc() and
 * also moves focus with the Tab and arrow keys.
 */
public abstract class Screen {
    public static final Identifier INWORLD_HEADER_SEPARATOR = Identifier.withDefaultNamespace("textures/gui/inworld_header_separator.png");
    public static final Identifier INWORLD_FOOTER_SEPARATOR = Identifier.withDefaultNamespace("textures/gui/inworld_footer_separator.png");
    public final List<AbstractWidget> renderables = new ArrayList<>();
    private final Component title;
    public Minecraft minecraft;
    public Font font;
    public int width;
    public int height;

    protected Screen(Component title) { this.title = title; }

    public Component getTitle() { return title; }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        renderables.clear();
        init();
    }

    protected void init() {
    }

    public void onClose() { minecraft.gui.setScreen(null); }

    /** Escape (256) calls onClose, as in the game; other keys go on to the key mappings. */
    public boolean keyPressed(int key) {
        if (key == 256) onClose();
        return key == 256;
    }

    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float a) {
    }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        renderables.add(widget);
        return widget;
    }
}
