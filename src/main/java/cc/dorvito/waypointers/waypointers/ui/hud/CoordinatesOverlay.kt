/*
 * Holds one coordinate and a hidden flag, and draws the coordinate's toString text at (40, 40)
 * with a shadow.
 */
package cc.dorvito.waypointers.waypointers.ui.hud

import cc.dorvito.waypointers.waypointers.util.SavedCoordinate
import net.minecraft.client.DeltaTracker
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiGraphicsExtractor
import net.minecraft.core.Vec3i

object CoordinatesOverlay {
    var coordinate: SavedCoordinate = SavedCoordinate("Something", Vec3i(29999983,320,29999983), "")
    var hidden = true

    fun draw(graphics: GuiGraphicsExtractor, tracker: DeltaTracker) {
        // hidden starts true, so nothing draws until a caller clears it.
        if(hidden) return;
        graphics.text(Minecraft.getInstance().font,coordinate.toString(),40,40,-1,true)
    }

    /**
     * Replaces only the coordinate and leaves hidden unchanged.
     */
    fun set(coordinate: SavedCoordinate) {
        this.coordinate = coordinate
    }
}
