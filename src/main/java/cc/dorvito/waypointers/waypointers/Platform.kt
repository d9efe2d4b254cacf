package cc.dorvito.waypointers.waypointers

import java.nio.file.Path

/**
 * Loader-specific hooks: FabricPlatformImpl on Fabric, NeoforgePlatformImpl on NeoForge.
 */
interface Platform {
    val CONFIG_PATH: Path;
    fun isModLoaded(id: String): Boolean;
    fun loader(): String;

    companion object{
        /**
         * Set by each loader's entrypoint before Waypointers.init(), so loader() names the loader that runs.
         */
        lateinit var INSTANCE: Platform
    }
}
