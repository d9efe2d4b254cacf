package cc.dorvito.waypointers.waypointers.util

import cc.dorvito.waypointers.waypointers.Platform
import cc.dorvito.waypointers.waypointers.fabric.FabricPlatformImpl
import net.minecraft.core.Vec3i
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class StorageTest {
    @Test
    fun savedCoordinateComesBackFromLoad() {
        Platform.INSTANCE = FabricPlatformImpl()
        val saved = SavedCoordinate("Home", Vec3i(10, 64, -5), "base")
        Storage.coordinates.add(saved)
        Storage.save()
        Storage.coordinates.clear()
        Storage.load()

        val loaded = Storage.coordinates.single()
        assertEquals(
            listOf("Home", "base", 10, 64, -5, "unknownServer", saved.getUUID()),
            listOf(loaded.name, loaded.note, loaded.position.x, loaded.position.y, loaded.position.z, loaded.server, loaded.getUUID())
        )
    }
}
