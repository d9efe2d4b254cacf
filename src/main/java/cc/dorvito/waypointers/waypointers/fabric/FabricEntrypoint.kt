package cc.dorvito.waypointers.waypointers.fabric

import cc.dorvito.waypointers.waypointers.Waypointers
import net.fabricmc.api.ModInitializer

object FabricEntrypoint: ModInitializer {
    /**
     * Common init, which loads Storage via Waypointers.init.
     */
    override fun onInitialize() {
        Waypointers.init()
    }
}
