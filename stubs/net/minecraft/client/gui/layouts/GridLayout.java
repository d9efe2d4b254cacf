// Stand-in for Minecraft's GridLayout: its rows' children in order.
package net.minecraft.client.gui.layouts;

public class GridLayout extends LinearLayout {
    public LayoutSettings defaultCellSetting() { return new LayoutSettings() { }; }

    public RowHelper createRowHelper(int columns) { return new RowHelper(); }

    public class RowHelper {
        public <T extends LayoutElement> T addChild(T child) { return GridLayout.this.addChild(child); }
    }
}
