/*
 * Checks the round trip between Storage.coordinates and saved.json, with the game started once on
 * an empty saved list. The tests share that list and file, so the round-trip test clears the list
 * when it is done.
 */
package cc.dorvito.waypointers.waypointers.util

import cc.dorvito.waypointers.waypointers.logOf
import cc.dorvito.waypointers.waypointers.saveFile
import cc.dorvito.waypointers.waypointers.startWith
import java.nio.file.Files
import kotlin.io.path.readText
import kotlin.io.path.writeText
import net.minecraft.core.Vec3i
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test

class StorageTest {
    companion object {
        @JvmStatic
        @BeforeAll
        fun start() {
            startWith("[]", "fabric")
        }
    }

    @Test
    fun savedCoordinateComesBackFromLoad() {
        val saved = SavedCoordinate("Home", Vec3i(10, 64, -5), "base")
        Storage.coordinates.add(saved)
        Storage.save()
        Storage.coordinates.clear()
        Storage.load()

        val loaded = Storage.coordinates.single()
        // A coordinate built without a server comes back with "unknownServer", and its UUID is the
        // same after the round trip.
        assertEquals(
            listOf("Home", "base", 10, 64, -5, "unknownServer", saved.getUUID()),
            listOf(loaded.name, loaded.note, loaded.position.x, loaded.position.y, loaded.position.z, loaded.server, loaded.getUUID())
        )
        Storage.coordinates.clear()
    }

    @Test
    fun emptyListIsSavedAsAnEmptyArrayAndAMissingOrEmptyFileLoadsNothing() {
        Storage.save()
        assertEquals("[]", saveFile.readText())
        // A missing file and then an empty file must both load without throwing, leaving the list
        // empty.
        Files.delete(saveFile)
        Storage.load()
        saveFile.writeText("")
        Storage.load()
        assertEquals(0, Storage.coordinates.size)
    }

    @Test
    fun aFileThatDoesNotDecodeLogsTheErrorAndThrows() {
        saveFile.writeText("""[{"name":"No position","server":"s","uuid":[0,0,0,4]}]""")
        val log = logOf { assertThrows(NoSuchElementException::class.java) { Storage.load() } }
        // The decode error, naming the missing position key, goes to standard error before load
        // throws.
        assertTrue(log.contains("No key position"))
    }
}
