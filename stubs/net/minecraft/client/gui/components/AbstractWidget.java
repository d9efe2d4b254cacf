// Stand-in for Minecraft's AbstractWidget: a message and whether it takes clicks.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import net.minecraft.client.gui.layouts.LayoutElement;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements LayoutElement {
    public boolean active = true;
    private Component message;

    /**
     * Minecraft's constructor also takes x, y, width and height.
     */
    protected AbstractWidget(Component message) { this.message = message; }

    public Component getMessage() { return message; }

    public void setMessage(Component message) { this.message = message; }

    public void visitWidgets(Consumer<AbstractWidget> visitor) { visitor.accept(this); }
}
