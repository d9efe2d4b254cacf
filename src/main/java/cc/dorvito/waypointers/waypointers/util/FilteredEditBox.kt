/*
 * Wraps a Minecraft text box so that a caller-set predicate can reject a whole replacement value.
 */
package cc.dorvito.waypointers.waypointers.util

import java.util.function.Predicate

import net.minecraft.client.gui.Font
import net.minecraft.client.gui.components.EditBox
import net.minecraft.network.chat.Component

class FilteredEditBox(font: Font, width: Int, height: Int, narration: Component) :
    EditBox(font, width, height, narration) {
    var filter: Predicate<String> = Predicate { true }

    /**
     * A rejected value is dropped silently, and the previous text stays unchanged.
     */
    override fun setValue(value: String) {
        if (filter.test(value)) {
            super.setValue(value)
        }
    }
}
