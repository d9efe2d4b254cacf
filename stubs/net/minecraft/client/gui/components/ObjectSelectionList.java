// Stand-in for Minecraft's ObjectSelectionList: rows of entries that draw and take clicks themselves.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class ObjectSelectionList<E extends ObjectSelectionList.Entry<E>> extends AbstractWidget {
    private final List<E> entries = new ArrayList<>();
    private final int y;
    private final int itemHeight;

    public ObjectSelectionList(Minecraft minecraft, int width, int height, int y, int itemHeight) {
        super(Component.literal(""));
        this.y = y;
        this.itemHeight = itemHeight;
    }

    protected int addEntry(E entry) {
        // There is no scrolling: row n's middle is y + n·itemHeight + itemHeight/2, while the
        // game's list also subtracts its scroll amount.
        entry.contentYMiddle = y + entries.size() * itemHeight + itemHeight / 2;
        entries.add(entry);
        return entries.size() - 1;
    }

    public List<E> children() { return entries; }

    public abstract static class Entry<E extends Entry<E>> {
        int contentYMiddle;

        public int getContentYMiddle() { return contentYMiddle; }

        public abstract Component getNarration();

        public abstract void extractContent(GuiGraphicsExtractor graphics, int mouseX, int mouseY, boolean isHovering, float partialTick);

        public boolean mouseClicked(MouseButtonEvent event, boolean isDoubleClick) { return false; }
    }
}
