/*
 * Shows the saved coordinates belonging to the current server as a clickable list, ending with an
 * "Add new..." row. Clicking any row opens CoordinateScreen with this screen as its parent. The
 * "Add new..." row carries a fresh coordinate that is not in Storage, so the editor treats it as
 * new and appends it when it closes. The footer can hide the overlay or close straight to the
 * game.
 */
package cc.dorvito.waypointers.waypointers.ui.menu

import cc.dorvito.waypointers.waypointers.ui.hud.CoordinatesOverlay
import cc.dorvito.waypointers.waypointers.util.SavedCoordinate
import cc.dorvito.waypointers.waypointers.util.Storage
import net.minecraft.client.gui.GuiGraphicsExtractor
import net.minecraft.client.gui.components.Button
import net.minecraft.client.gui.components.ObjectSelectionList
import net.minecraft.client.gui.layouts.HeaderAndFooterLayout
import net.minecraft.client.gui.layouts.LinearLayout
import net.minecraft.client.gui.screens.Screen
import net.minecraft.client.input.MouseButtonEvent
import net.minecraft.core.Vec3i
import net.minecraft.network.chat.CommonComponents
import net.minecraft.network.chat.Component

class CoordinatesListScreen : Screen(Component.translatable("waypointers.menu.coordinates_list.title")) {
    override fun init() {
        var layout = HeaderAndFooterLayout(this)
        layout.addTitleHeader(Component.translatable("waypointers.menu.coordinates_list.title"), font)

        layout.addToContents(CoordinatesList())

        val innerLayout = LinearLayout.horizontal().spacing(8)

        // Hiding also closes to the game. The button is disabled when the overlay is already
        // hidden.
        val hideOverlayWidget = Button.builder(Component.translatable("waypointers.menu.coordinates_list.hide_overlay")) {
            CoordinatesOverlay.hidden = true
            minecraft.gui.setScreen(null)
        }.width(200).build()
        if (CoordinatesOverlay.hidden) {
            hideOverlayWidget.active = false
        }
        innerLayout.addChild(
            hideOverlayWidget
        )


        innerLayout.addChild(Button.builder(CommonComponents.GUI_DONE) {
            minecraft.gui.setScreen(null)
        }.width(200).build())

        layout.addToFooter(innerLayout)
        layout.arrangeElements()

        layout.visitWidgets { this.addRenderableWidget(it) }
    }

    /**
     * The list fills the screen width and spans height-66 pixels starting at y=33, between the
     * header and footer, with 18-pixel rows.
     */
    inner class CoordinatesList : ObjectSelectionList<CoordinatesList.Entry>(
        this@CoordinatesListScreen.minecraft!!,
        this@CoordinatesListScreen.width,
        this@CoordinatesListScreen.height - 66,
        33,
        18
    ) {
        inner class Entry(val savedCoordinate: SavedCoordinate) :
            ObjectSelectionList.Entry<Entry>() {
            override fun getNarration(): Component = Component.literal(savedCoordinate.name)

            override fun extractContent(
                graphics: GuiGraphicsExtractor,
                mouseX: Int,
                mouseY: Int,
                isHovering: Boolean,
                partialTick: Float
            ) {
                // Centred across the whole screen width. The -4 raises the text so it sits roughly
                // in the row's middle, and -1 is opaque white as an ARGB int.
                graphics.centeredText(
                    this@CoordinatesListScreen.font,
                    Component.literal(savedCoordinate.name),
                    this@CoordinatesListScreen.width / 2,
                    this.contentYMiddle - 4,
                    -1
                )
            }

            /**
             * Any mouse button opens the editor, and returning true marks the click as handled.
             */
            override fun mouseClicked(event: MouseButtonEvent, isDoubleClick: Boolean): Boolean {
                this@CoordinatesListScreen.minecraft.gui.setScreen(
                    CoordinateScreen(
                        this@CoordinatesListScreen,
                        savedCoordinate
                    )
                )
                return true
            }
        }

        /**
         * Built each time init runs, so returning from the editor shows added, changed and deleted
         * coordinates.
         */
        init {
            Storage.coordinates.forEach { waypoint ->
                if (waypoint.server == Storage.getCurrentCoordinateServer()) addEntry(Entry(waypoint))
            }
            // A new instance on every build, never stored here; it reaches Storage only through
            // CoordinateScreen.onClose.
            addEntry(Entry(SavedCoordinate("Add new...", Vec3i(0, 0, 0))))
        }
    }
}
