// Stand-in for Minecraft's HeaderAndFooterLayout: title, contents and footer in order.
package net.minecraft.client.gui.layouts;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class HeaderAndFooterLayout extends LinearLayout {
    /**
     * The screen is ignored; the game's layout sizes itself from it.
     */
    public HeaderAndFooterLayout(Screen screen) {
    }

    public void addTitleHeader(Component title, Font font) { addChild(new StringWidget(0, 0, title, font)); }

    public <T extends LayoutElement> T addToContents(T child) { return addChild(child); }

    public <T extends LayoutElement> T addToFooter(T child) { return addChild(child); }
}
