/*
 * Runs the mod's client end to end under the fabric loader: start launches Main once for the whole
 * class with two saved coordinates, and each test feeds text actions to play, which returns the
 * screen or HUD text printed after the last one. Storage.coordinates and saved.json persist
 * between tests, so tests that add entries join a world name no other test uses and see only that
 * world's rows.
 */
package cc.dorvito.waypointers.waypointers

import cc.dorvito.waypointers.waypointers.ui.menu.CoordinateScreen
import cc.dorvito.waypointers.waypointers.ui.menu.CoordinatesListScreen
import cc.dorvito.waypointers.waypointers.util.SavedCoordinate
import cc.dorvito.waypointers.waypointers.util.Storage
import java.nio.file.Path
import kotlin.io.path.readText
import net.minecraft.client.KeyMapping
import net.minecraft.client.Minecraft
import net.minecraft.core.Direction
import net.minecraft.core.Vec3i
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test

/** Every test starts by leaving the world, so none depends on what another left open or shown. */
class FabricTest {
    companion object {
        var log = ""

        @JvmStatic
        @BeforeAll
        fun start() {
            // Base is saved for the singleplayer world Alpha in the "world:" form that joining a
            // world uses, and Shop for server b.net, so a list opened in world Alpha shows Base
            // alone.
            log = startWith("""[{"name":"Base","note":"home","position":[1,2,3],"server":"world:Alpha","uuid":[0,0,0,1]},""" +
                """{"name":"Shop","position":[4,5,6],"server":"b.net","uuid":[0,0,0,2]}]""", "fabric")
        }
    }

    @Test
    fun startLoadsSavedJsonAndRegistersTheKeyAndTheHudElementBeforeChat() {
        assertTrue(log.contains("Initializing waypointers on fabric\n") && log.contains("Initializing waypointers Client"))
        assertTrue(Storage.coordinates.map { it.name }.containsAll(listOf("Base", "Shop")))
        assertEquals(listOf(Waypointers.OPEN_MENU_KEY), KeyMapping.REGISTERED)
        // Attaching before chat inserts at chat's index, so the overlay layer comes first and is
        // drawn before chat.
        assertEquals("[waypointers:coordinates_overlay, minecraft:chat]", Minecraft.getInstance().gui.layers.toString())
    }

    @Test
    fun yOpensTheListOfTheCurrentWorldsCoordinatesOnTheNextTickAndDoneClosesIt() {
        // Neither joining nor key 65 prints anything, so the list in the next step comes from key
        // 89.
        assertEquals("", play("leave", "join world Alpha", "key 65"))
        assertEquals("== Coordinates ==\nrow: Base\nrow: Add new...\n[Hide overlay] (inactive)\n[Done]\n", play("key 89"))
        assertEquals("", play("click Done"))
    }

    @Test
    fun addStoresANewCoordinateAtThePlayersBlockPosition() {
        val editor = play("leave", "join world Add", "tp 100.7 64.2 -3.7", "key 89", "click Add new...")
        assertEquals("== Coordinate ==\nbox 1: New Coordinate\nbox 2: \nbox 3: ~\nbox 4: ~\nbox 5: ~\n[Show overlay]\n[Cancel]\n[Done]\n", editor)
        assertTrue(play("set 2 cave", "set 3 ~-5", "click Done").contains("row: New Coordinate\nrow: Add new..."))
        // Trace: the player stands at 100.7, 64.2, -3.7, whose block is 100, 64, -4 (z floors
        // down, not toward zero); box 3 holds ~-5, giving 100 - 5 = 95, and the ~ boxes keep 64
        // and -4.
        assertTrue(saveFile.readText().contains(""""name":"New Coordinate","note":"cave","position":[95,64,-4],"server":"world:Add""""))
    }

    @Test
    fun calculateCoordinatePartResolvesRelativeAbsoluteAndIncompleteInput() {
        play("leave", "join world Rules", "tp 100.7 0 -3.7")
        val screen = CoordinateScreen(CoordinatesListScreen(), SavedCoordinate("Rules", Vec3i(0, 0, 0)))
        // Each part is read against player x 100.7, block 100: empty gives 0, a plain number is
        // taken as is, ~ gives 100, ~-5 gives 95, ~5 gives 105, and a lone minus sign or a number
        // past the Int range gives 0.
        val parts = listOf("", "42", "~", "~-5", "~5", "-", "99999999999").map { screen.calculateCoordinatePart(it, Direction.Axis.X) }
        assertEquals(listOf(0, 42, 100, 95, 105, 0, 0), parts)
        assertEquals(-4, screen.calculateCoordinatePart("~", Direction.Axis.Z))
        play("leave")
        // With no player after leaving, ~ falls back to 0.
        assertEquals(0, screen.calculateCoordinatePart("~", Direction.Axis.X))
    }

    @Test
    fun editUpdatesTheSameEntryByUuid() {
        play("leave", "join world Edit", "key 89", "click Add new...", "set 1 Camp", "click Done")
        val count = Storage.coordinates.size
        // An existing entry shows its stored numbers instead of ~ and gains a Delete button.
        assertTrue(play("click Camp").contains("box 1: Camp\nbox 2: \nbox 3: 0\nbox 4: 0\nbox 5: 0\n[Show overlay]\n[Delete]\n"))
        play("set 1 Cave", "set 4 -20", "click Done")
        // The count is unchanged after Done because the edit replaced the entry rather than adding
        // one.
        assertEquals(count, Storage.coordinates.size)
        assertTrue(saveFile.readText().contains(""""name":"Cave","note":"","position":[0,-20,0]"""))
        assertTrue(play("click Cave", "set 1 Den", "key 256").contains("row: Den\n"))
    }

    @Test
    fun deleteRemovesTheEntryAndHidesTheOverlayThatShowsIt() {
        play("leave", "join world Delete", "key 89", "click Add new...", "set 1 Pit", "click Show overlay", "key 89", "click Pit")
        // Deleting the shown entry also turns the overlay off, so Hide overlay goes inactive.
        assertEquals("== Coordinates ==\nrow: Add new...\n[Hide overlay] (inactive)\n[Done]\n", play("click Delete"))
        assertFalse(saveFile.readText().contains("Pit"))
    }

    @Test
    fun deleteKeepsAnotherEntrysOverlayAndCancelAddsNothing() {
        play("leave", "join world Keep", "key 89", "click Add new...", "set 1 Keep", "click Show overlay", "key 89")
        val count = Storage.coordinates.size
        play("click Add new...", "click Cancel")
        assertEquals(count, Storage.coordinates.size)
        // Deleting Other leaves Keep on the HUD, drawn with its 0 0 0 position.
        assertTrue(play("click Add new...", "set 1 Other", "click Done", "click Other", "click Delete").contains("HUD: \"Keep: 0 0 0\""))
    }

    @Test
    fun showOverlaySavesEditsDrawsTheCoordinateAndHideOverlayOrLeavingHidesIt() {
        val shown = play("leave", "join world Alpha", "key 89", "click Base", "set 2 house", "click Show overlay")
        assertEquals("HUD: \"Base (house): 1 2 3\" at (40, 40) in ffffffff\n", shown)
        assertTrue(saveFile.readText().contains(""""name":"Base","note":"house""""))
        assertEquals("", play("key 89", "click Hide overlay"))
        // Leaving the world hides the overlay, so rejoining draws nothing.
        assertEquals("", play("key 89", "click Base", "click Show overlay", "leave", "join world Alpha"))
    }

    @Test
    fun coordinateBoxesTakeOnlyCoordinatesThroughTheRegisteredMixin() {
        play("leave", "join world Filter", "key 89", "click Add new...", "set 3 ~-12")
        // abc and 1~ are refused whole, leaving the box at ~-12.
        assertTrue(play("set 3 abc", "set 3 1~").contains("box 3: ~-12\n"))
        assertTrue(javaClass.getResource("/waypointers.mixins.json")!!.readText().contains("\"FilteredEditBoxMixin\""))
        assertTrue(listOf("/fabric.mod.json", "/META-INF/neoforge.mods.toml").all { javaClass.getResource(it)!!.readText().contains("waypointers.mixins.json") })
    }

    @Test
    fun platformAnswersForFabric() {
        val platform = Platform.INSTANCE
        assertEquals(listOf("fabric", Path.of("config/waypointers"), true, false),
            listOf(platform.loader(), platform.CONFIG_PATH, platform.isModLoaded("waypointers"), platform.isModLoaded("nothing")))
    }
}
