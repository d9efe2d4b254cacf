/*
 * On Fabric, installs the platform instance and then runs the shared init, which reads
 * Platform.INSTANCE.
 */
package cc.dorvito.waypointers.waypointers.fabric

import cc.dorvito.waypointers.waypointers.Platform
import cc.dorvito.waypointers.waypointers.Waypointers
import net.fabricmc.api.ModInitializer

object FabricEntrypoint: ModInitializer {
    override fun onInitialize() {
        Platform.INSTANCE = FabricPlatformImpl()
        Waypointers.init()
    }
}
