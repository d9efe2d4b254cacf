/*
 * Sets up the mod when NeoForge loads it. A NeoForge Platform implementation is installed first,
 * so it is already in place when Waypointers.init() runs. Client-only work is then hooked onto the
 * mod event bus: a log line at client setup, and registration of the open-menu key.
 */
package cc.dorvito.waypointers.waypointers.neoforge

import cc.dorvito.waypointers.waypointers.Platform
import cc.dorvito.waypointers.waypointers.Waypointers

import net.neoforged.api.distmarker.Dist
import net.neoforged.fml.common.Mod
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent
import net.neoforged.fml.loading.FMLEnvironment
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent

import thedarkcolour.kotlinforforge.neoforge.KotlinModLoadingContext

@Mod("waypointers")
@Suppress("UNUSED")
object NeoforgeEntrypoint {

    init {
        Platform.INSTANCE = NeoforgePlatformImpl()
        Waypointers.init()

        val dist = FMLEnvironment.getDist()
        // The listeners are added only on the physical client, so a dedicated server never
        // registers the key mapping or the client-setup hook.
        if (dist == Dist.CLIENT) {
            KotlinModLoadingContext.get().kEventBus.addListener<FMLClientSetupEvent> { event ->
                onClientSetup(event)
            }
            KotlinModLoadingContext.get().kEventBus.addListener<RegisterKeyMappingsEvent> { event ->
                registerKeyMappings(event)
            }
        }
    }

    private fun onClientSetup(event: FMLClientSetupEvent) {
        Waypointers.log.info("Initializing waypointers Client")
    }

    private fun registerKeyMappings(event: RegisterKeyMappingsEvent) {
        // Registering the key makes OpenMenuEventHandler's consumeClick polling able to receive
        // presses.
        event.register(Waypointers.OPEN_MENU_KEY)
    }
}
