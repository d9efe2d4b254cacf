/*
 * Answers the platform hooks through FabricLoader and names the loader "fabric".
 */
package cc.dorvito.waypointers.waypointers.fabric

import cc.dorvito.waypointers.waypointers.Platform
import net.fabricmc.loader.api.FabricLoader
import java.nio.file.Path

class FabricPlatformImpl: Platform {
    override fun isModLoaded(id: String): Boolean {
        return FabricLoader.getInstance().isModLoaded(id)
    }

    override fun loader(): String {
        return "fabric"
    }

    /**
     * Resolved once, at construction, to a "waypointers" folder inside Fabric's config directory.
     */
    override val CONFIG_PATH: Path = FabricLoader.getInstance().configDir.resolve("waypointers")
}
