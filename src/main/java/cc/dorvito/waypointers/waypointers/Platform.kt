package cc.dorvito.waypointers.waypointers

import cc.dorvito.waypointers.waypointers.fabric.FabricPlatformImpl
import java.nio.file.Path

/**
 * Loader-specific hooks; the only implementation here is FabricPlatformImpl.
 */
interface Platform {
    val CONFIG_PATH: Path;
    fun isModLoaded(id: String): Boolean;
    fun loader(): String;

    companion object{
        /**
         * Built eagerly on first access, so loader() always reports "fabric".
         */
        val INSTANCE: Platform = FabricPlatformImpl()
    }
}
