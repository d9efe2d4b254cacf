// Stand-in for Minecraft's LayoutSettings: placement, which nothing here draws.
package net.minecraft.client.gui.layouts;

public interface LayoutSettings {
    default LayoutSettings alignHorizontallyCenter() { return this; }

    default LayoutSettings paddingHorizontal(int padding) { return this; }

    default LayoutSettings paddingBottom(int padding) { return this; }
}
