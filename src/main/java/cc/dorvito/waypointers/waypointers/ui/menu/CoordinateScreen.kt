/*
 * Edits a single saved coordinate through name, note and three position fields, with buttons to
 * show it on the overlay, delete it, or finish. init fills the widgets from the coordinate. When
 * the coordinate is not yet in Storage, init instead prefills relative "~" fields and a default
 * name, and relabels delete as cancel. onClose is where edits are committed: it copies the fields
 * back, resolves each position part against the player's current block, updates or appends the
 * stored entry, saves, and returns to the parent screen.
 */
package cc.dorvito.waypointers.waypointers.ui.menu

import cc.dorvito.waypointers.waypointers.ui.hud.CoordinatesOverlay
import cc.dorvito.waypointers.waypointers.util.FilteredEditBox
import cc.dorvito.waypointers.waypointers.util.SavedCoordinate
import cc.dorvito.waypointers.waypointers.util.Storage
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiGraphicsExtractor
import net.minecraft.client.gui.components.Button
import net.minecraft.client.gui.components.EditBox
import net.minecraft.client.gui.components.StringWidget
import net.minecraft.client.gui.layouts.GridLayout
import net.minecraft.client.gui.layouts.HeaderAndFooterLayout
import net.minecraft.client.gui.layouts.LinearLayout
import net.minecraft.client.gui.screens.Screen
import net.minecraft.client.renderer.RenderPipelines
import net.minecraft.core.Direction
import net.minecraft.core.Vec3i
import net.minecraft.network.chat.CommonComponents
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier
import java.util.function.Predicate
import kotlin.math.floor

class CoordinateScreen(
    val parent: Screen,
    val savedCoordinate: SavedCoordinate
) : Screen(Component.translatable("waypointers.menu.coordinate.title")) {
    /**
     * Tiled over the band between the 33-pixel header and footer in extractBackground.
     */
    val background =
        Identifier.withDefaultNamespace("textures/gui/inworld_menu_list_background.png")

    /**
     * Input filter for the position boxes, so it must also accept half-typed text such as "-" or
     * "~-". For example, "~-12" is accepted, while "12~" and "1.5" are rejected.
     */
    fun isACoordinate(string: String): Boolean {
        return Regex("~?-?[0-9]*").matches(string) || string == ""
    }

    /**
     * Turns one position field into a block coordinate. Text that cannot be parsed, such as a bare
     * "-" or a number outside Int range, yields 0 instead of throwing.
     */
    fun calculateCoordinatePart(part: String, axis: Direction.Axis): Int {

        if (part.isEmpty()) return 0
        // "~" makes the value relative to the player's current position
        if (part.contains('~')) {
            // The filter only allows a leading tilde, so index 1 is the offset text: "~5" gives
            // "5" and "~" gives "".
            val tildeValue = part.split("~")[1]
            val player = Minecraft.getInstance().player
            var axisPosition = 0
            player?.let {
                axisPosition = when (axis) {
                    // floor gives the block the player stands in, so -3.7 becomes -4.
                    Direction.Axis.X -> floor(it.position().x).toInt()
                    Direction.Axis.Y -> floor(it.position().y).toInt()
                    Direction.Axis.Z -> floor(it.position().z).toInt()
                }

                // With the player's x at 10.2, "~-3" gives floor 10 plus -3, which is 7. A bare
                // "~" gives the player's own block, and an unparseable offset like "~-" counts as
                // 0.
                return if (tildeValue.isEmpty()) {
                    axisPosition
                } else {
                    axisPosition + (tildeValue.toIntOrNull() ?: 0)
                }
            }
            // When there is no player, every relative part resolves to 0.
            return 0
        }
        return part.toIntOrNull() ?: 0
    }

    /**
     * These are assigned in init and read by onClose, so onClose must not run before init.
     */
    lateinit var nameEditBox: EditBox
    lateinit var noteEditBox: EditBox
    lateinit var posXEditBox: FilteredEditBox
    lateinit var posYEditBox: FilteredEditBox
    lateinit var posZEditBox: FilteredEditBox

    override fun init() {
        var layout = HeaderAndFooterLayout(this)
        layout.addTitleHeader(Component.translatable("waypointers.menu.coordinate.title"), font)

        val innerLayout = LinearLayout.horizontal().spacing(8)
        // onClose runs first so the edits are committed and saved before the overlay takes the
        // coordinate. The setScreen(null) afterwards replaces onClose's return to the parent and
        // closes straight to the game.
        innerLayout.addChild(Button.builder(Component.translatable("waypointers.menu.coordinate.show_overlay")) {
            onClose()
            CoordinatesOverlay.hidden = false
            CoordinatesOverlay.set(savedCoordinate)
            minecraft.gui.setScreen(null)
        }.width(135).build())

        // Goes back without onClose, so unsaved edits are discarded. For a coordinate not yet
        // stored, remove finds nothing, which makes this button act as cancel.
        var deleteButton = Button.builder(Component.translatable("waypointers.menu.coordinate.delete")) {
            if (CoordinatesOverlay.coordinate == savedCoordinate) {
                CoordinatesOverlay.hidden = true
            }
            Storage.coordinates.remove(savedCoordinate)
            Storage.save()
            minecraft.gui.setScreen(parent)
        }.width(135).build()

        innerLayout.addChild(deleteButton)
        innerLayout.addChild(Button.builder(CommonComponents.GUI_DONE) {
            onClose()
        }.width(135).build())

        var gridLayout = GridLayout()

        // Every cell is centred, with 4 pixels of padding on each side and below.
        gridLayout.defaultCellSetting().alignHorizontallyCenter().paddingHorizontal(4).paddingBottom(4)

        // Two columns, so each label is followed by its field on the same row.
        var rowHelper = gridLayout.createRowHelper(2)

        rowHelper.addChild(
            StringWidget(
                64,
                20,
                Component.translatable("waypointers.menu.coordinate.name"),
                font
            )
        )
        nameEditBox = EditBox(font, 209, 20, Component.literal(savedCoordinate.name))
        nameEditBox.value = savedCoordinate.name
        rowHelper.addChild(
            nameEditBox
        )

        rowHelper.addChild(
            StringWidget(
                64,
                20,
                Component.translatable("waypointers.menu.coordinate.note"),
                font
            )
        )
        noteEditBox = EditBox(font, 209, 20, Component.literal(savedCoordinate.note))
        noteEditBox.value = savedCoordinate.note
        rowHelper.addChild(
            noteEditBox
        )

        rowHelper.addChild(
            StringWidget(
                64,
                20,
                Component.translatable("waypointers.menu.coordinate.position"),
                font
            )
        )

        // Three 69-pixel boxes plus two 1-pixel gaps add up to 209, matching the width of the name
        // and note boxes above.
        val coordinatesLayout = LinearLayout.horizontal().spacing(1)
        posXEditBox = FilteredEditBox(font, 69, 20, Component.literal(savedCoordinate.position.x.toString()))
        posYEditBox = FilteredEditBox(font, 69, 20, Component.literal(savedCoordinate.position.y.toString()))
        posZEditBox = FilteredEditBox(font, 69, 20, Component.literal(savedCoordinate.position.z.toString()))

        posXEditBox.value = savedCoordinate.position.x.toString()
        posXEditBox.filter = Predicate { isACoordinate(it) }
        coordinatesLayout.addChild(posXEditBox)

        posYEditBox.value = savedCoordinate.position.y.toString()
        posYEditBox.filter = Predicate { isACoordinate(it) }
        coordinatesLayout.addChild(posYEditBox)

        posZEditBox.value = savedCoordinate.position.z.toString()
        posZEditBox.filter = Predicate { isACoordinate(it) }

        coordinatesLayout.addChild(posZEditBox)

        // A coordinate not yet stored starts at "~" on each axis, so closing without edits saves
        // the player's current block.
        if (!Storage.coordinates.contains(savedCoordinate)) {
            posXEditBox.value = "~"
            posYEditBox.value = "~"
            posZEditBox.value = "~"
            nameEditBox.value = "New Coordinate"
            deleteButton.message = CommonComponents.GUI_CANCEL
        }

        rowHelper.addChild(coordinatesLayout)
        layout.addToContents(gridLayout)
        layout.addToFooter(innerLayout)
        // Positions must be arranged before the widgets are registered, so they are registered in
        // their final places.
        layout.arrangeElements()

        layout.visitWidgets { this.addRenderableWidget(it) }
    }

    override fun extractBackground(graphics: GuiGraphicsExtractor, mouseX: Int, mouseY: Int, a: Float) {
        super.extractBackground(graphics, mouseX, mouseY, a)
        // Tiles the 32x32 list texture from y=33 down to height-33, leaving the header and footer
        // bands uncovered.
        graphics.blit(
            RenderPipelines.GUI_TEXTURED,
            background,
            0,
            33,
            0.0f,
            0.0f,
            width,
            height - 66,
            32,
            32
        )

        // A 2-pixel separator in rows 31–32, just above the content band.
        graphics.blit(
            RenderPipelines.GUI_TEXTURED,
            Screen.INWORLD_HEADER_SEPARATOR,
            0,
            31,
            0.0f,
            0.0f,
            width,
            2,
            32,
            2
        )

        // A 2-pixel separator at height-33, marking the bottom of the content band.
        graphics.blit(
            RenderPipelines.GUI_TEXTURED,
            Screen.INWORLD_FOOTER_SEPARATOR,
            0,
            height - 33,
            0.0f,
            0.0f,
            width,
            2,
            32,
            2
        )
    }

    /**
     * Relative fields are resolved here, so the stored position is absolute as of closing time.
     * Every call writes storage, then goes back to the parent screen.
     */
    override fun onClose() {
        savedCoordinate.name = nameEditBox.value
        savedCoordinate.note = noteEditBox.value

        // Relative fields are resolved now, so "~" is stored as the player's current block at the
        // moment of closing.
        val cx: Int = calculateCoordinatePart(posXEditBox.value, Direction.Axis.X)
        val cy: Int = calculateCoordinatePart(posYEditBox.value, Direction.Axis.Y)
        val cz: Int = calculateCoordinatePart(posZEditBox.value, Direction.Axis.Z)

        savedCoordinate.position = Vec3i(cx, cy, cz)

        // Entries are matched by UUID, not identity, and the fields are copied onto the stored
        // instance. When savedCoordinate is itself the stored instance, the copy is a no-op.
        var added = false
        Storage.coordinates.forEach {
            if (savedCoordinate.getUUID() == it.getUUID()) {
                added = true
                it.name = savedCoordinate.name
                it.note = savedCoordinate.note
                it.position = savedCoordinate.position
            }
        }
        // No stored entry had this UUID, so this is a new coordinate, for example one opened from
        // the "Add new..." row.
        if (!added) {
            Storage.coordinates.add(savedCoordinate)
        }
        Storage.save()
        minecraft.gui.setScreen(parent)
    }
}
