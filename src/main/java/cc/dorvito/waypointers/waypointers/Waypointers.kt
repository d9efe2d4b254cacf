package cc.dorvito.waypointers.waypointers

import cc.dorvito.waypointers.waypointers.util.Storage
import net.minecraft.client.KeyMapping
import net.minecraft.resources.Identifier
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object Waypointers {
    const val MOD_ID = "waypointers"

    val log: Logger = LoggerFactory.getLogger(MOD_ID)
    /**
     * Category id is "waypointers:waypointers"; OPEN_MENU_KEY is its only member here.
     */
    val KEY_CATEGORY = KeyMapping.Category(Identifier.fromNamespaceAndPath(MOD_ID, "waypointers"))
    // 89 is the GLFW key code for Y
    val OPEN_MENU_KEY: KeyMapping = KeyMapping("waypointers.key.open_menu", 89, KEY_CATEGORY)


    /**
     * Called from each loader's entrypoint once Platform.INSTANCE is set; logs the loader name before Storage.load() runs.
     */
    fun init() {
        log.info("Initializing waypointers on ${Platform.INSTANCE.loader()}")
        Storage.load()
    }

}
