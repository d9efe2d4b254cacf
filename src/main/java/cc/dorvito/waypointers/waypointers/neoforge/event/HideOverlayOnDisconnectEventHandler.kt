/*
 * Sets CoordinatesOverlay.hidden to true when the client player logs out. This handler never sets
 * the flag back to false.
 */
package cc.dorvito.waypointers.waypointers.neoforge.event

import cc.dorvito.waypointers.waypointers.ui.hud.CoordinatesOverlay

import net.neoforged.bus.api.SubscribeEvent
import net.neoforged.fml.common.EventBusSubscriber
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent

@EventBusSubscriber(modid = "waypointers")
@Suppress("UNUSED")
object HideOverlayOnDisconnectEventHandler {

    @SubscribeEvent
    fun hideOverlay(event: ClientPlayerNetworkEvent.LoggingOut) {
        CoordinatesOverlay.hidden = true
    }
}
