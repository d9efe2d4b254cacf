// Stand-in for Minecraft's Gui: the open screen and the HUD layers, drawn in order around the game's chat layer.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.Identifier;

public class Gui {
    public final List<Identifier> layers = new ArrayList<>(List.of(Identifier.withDefaultNamespace("chat")));
    private final Map<Identifier, BiConsumer<GuiGraphicsExtractor, DeltaTracker>> drawers = new HashMap<>();
    public Screen screen;

    public void setScreen(Screen screen) {
        this.screen = screen;
        // Screens always get 854 by 480 here; the game passes the window's scaled GUI size.
        if (screen != null) screen.init(Minecraft.getInstance(), 854, 480);
    }

    public void addLayerBefore(Identifier other, Identifier id, BiConsumer<GuiGraphicsExtractor, DeltaTracker> drawer) {
        layers.add(layers.indexOf(other), id);
        drawers.put(id, drawer);
    }

    public void render(GuiGraphicsExtractor graphics) {
        for (Identifier id : layers) if (drawers.containsKey(id)) drawers.get(id).accept(graphics, DeltaTracker.ZERO);
    }
}
