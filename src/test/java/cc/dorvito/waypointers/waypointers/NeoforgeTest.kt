/*
 * Starts the game once under the neoforge loader with a single saved server coordinate, then
 * checks startup registration, the list and overlay reached through the client tick, and the
 * platform answers. As in the fabric tests, each test passes text actions to play and compares the
 * printed result.
 */
package cc.dorvito.waypointers.waypointers

import cc.dorvito.waypointers.waypointers.util.Storage
import java.nio.file.Path
import net.minecraft.client.KeyMapping
import net.minecraft.client.Minecraft
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test

class NeoforgeTest {
    companion object {
        var log = ""

        @JvmStatic
        @BeforeAll
        fun start() {
            log = startWith("""[{"name":"Mine","position":[5,6,7],"server":"c.net","uuid":[0,0,0,3]}]""", "neoforge")
        }
    }

    @Test
    fun startLoadsSavedJsonAndRegistersTheKeyAndTheHudLayerBelowChat() {
        assertTrue(log.contains("Initializing waypointers on neoforge\n") && log.contains("Initializing waypointers Client"))
        // Only the one saved entry is present after start.
        assertEquals(listOf("Mine"), Storage.coordinates.map { it.name })
        assertEquals(listOf(Waypointers.OPEN_MENU_KEY), KeyMapping.REGISTERED)
        assertEquals("[waypointers:coordinates_overlay, minecraft:chat]", Minecraft.getInstance().gui.layers.toString())
    }

    @Test
    fun yOpensTheListOnTheClientTickAndLoggingOutHidesTheOverlay() {
        // The server entry is saved under the bare address c.net, with no "world:" prefix, and
        // shows after joining that server.
        assertEquals("== Coordinates ==\nrow: Mine\nrow: Add new...\n[Hide overlay] (inactive)\n[Done]\n", play("join server c.net", "key 89"))
        assertEquals("HUD: \"Mine: 5 6 7\" at (40, 40) in ffffffff\n", play("click Mine", "click Show overlay"))
        // Leaving hides the overlay, so rejoining the same server draws nothing.
        assertEquals("", play("leave", "join server c.net"))
    }

    @Test
    fun platformAnswersForNeoforge() {
        val platform = Platform.INSTANCE
        assertEquals(listOf("neoforge", Path.of("config/waypointers"), true, false),
            listOf(platform.loader(), platform.CONFIG_PATH, platform.isModLoaded("waypointers"), platform.isModLoaded("nothing")))
    }
}
