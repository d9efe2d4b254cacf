// Stand-in for Minecraft's LinearLayout, and the base of the other layouts: children in order, no positions.
package net.minecraft.client.gui.layouts;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.client.gui.components.AbstractWidget;

public class LinearLayout implements LayoutElement {
    private final List<LayoutElement> children = new ArrayList<>();

    public static LinearLayout horizontal() { return new LinearLayout(); }

    public LinearLayout spacing(int spacing) { return this; }

    public <T extends LayoutElement> T addChild(T child) {
        children.add(child);
        return child;
    }

    public void visitWidgets(Consumer<AbstractWidget> visitor) {
        for (LayoutElement child : children) child.visitWidgets(visitor);
    }

    public void arrangeElements() {
    }
}
