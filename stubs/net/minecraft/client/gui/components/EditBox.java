// Stand-in for Minecraft's EditBox: a text value, with insertText as FilteredEditBoxMixin's target.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";

    public EditBox(Font font, int width, int height, Component narration) { super(narration); }

    public String getValue() { return value; }

    public void setValue(String value) { this.value = value; }

    /** Typed text goes in at the cursor, which stays at the end here. */
    public void insertText(String input) {
        int start = value.length();
        int end = start;
        String text = input;
        value = new StringBuilder(value).replace(start, end, text).toString();
    }
}
