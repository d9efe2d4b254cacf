/*
 * Gives the shared code NeoForge answers: config files live in a "waypointers" folder under the
 * loader's config directory, mod presence comes from ModList, and the loader name is always
 * "neoforge".
 */
package cc.dorvito.waypointers.waypointers.neoforge

import cc.dorvito.waypointers.waypointers.Platform

import java.nio.file.Path

import net.neoforged.fml.ModList
import net.neoforged.fml.loading.FMLPaths

class NeoforgePlatformImpl : Platform {

    override val CONFIG_PATH: Path = FMLPaths.CONFIGDIR.get().resolve("waypointers")

    override fun isModLoaded(id: String): Boolean {
        return ModList.get().isLoaded(id)
    }

    override fun loader(): String {
        return "neoforge"
    }
}
