/*
 * Hooks EditBox text insertion so that boxes which are FilteredEditBox instances reject edits
 * their filter refuses, while other edit boxes are left alone.
 */
package cc.dorvito.waypointers.waypointers.mixin;

import cc.dorvito.waypointers.waypointers.util.FilteredEditBox;

import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.client.gui.components.EditBox;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EditBox.class)
public class FilteredEditBoxMixin {


    /**
     * The box's current text, before this insertion is applied.
     */
    @Shadow
    private String value;

    // Cancels the insertion when the resulting value would not pass the box's filter
    @Inject(
            method = "insertText",
            at = @At(value = "INVOKE", target = "Ljava/lang/StringBuilder;toString()Ljava/lang/String;", shift = At.Shift.BEFORE),
            cancellable = true)
    private void filterValue(String input, CallbackInfo ci, @Local(name = "start") int start, @Local(name = "end") int end, @Local(name = "text") String text) {
        // The cast goes through Object because the mixin class is not typed as EditBox at compile
        // time.
        final EditBox thisObject = (EditBox) (Object) this;
        if (thisObject instanceof FilteredEditBox) {
            // Builds the candidate text the same way the insertion would, so the value "abc" with
            // start 1, end 2 and text "X" gives "aXc".
            String resultValue = new StringBuilder(value).replace(start, end, text).toString();
            if (!((FilteredEditBox) thisObject).getFilter().test(resultValue)) {
                // Returns from insertText here, so the rest of the insertion is skipped.
                ci.cancel();
            }
        }
    }
}
