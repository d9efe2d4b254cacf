/*
 * Registers CoordinatesOverlay.draw as a named HUD layer when NeoForge collects GUI layers, so it
 * is drawn with the rest of the in-game HUD.
 */
package cc.dorvito.waypointers.waypointers.neoforge.event

import cc.dorvito.waypointers.waypointers.ui.hud.CoordinatesOverlay

import net.minecraft.resources.Identifier
import net.neoforged.bus.api.SubscribeEvent
import net.neoforged.fml.common.EventBusSubscriber
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent

@EventBusSubscriber(modid = "waypointers")
@Suppress("UNUSED")
object CoordinatesOverlayEventHandler {

    @SubscribeEvent
    fun registerCoordinatesOverlay(event: RegisterGuiLayersEvent) {
        // Placing it below the vanilla chat layer makes chat draw on top of the coordinates.
        event.registerBelow(
            Identifier.withDefaultNamespace("chat"),
            Identifier.fromNamespaceAndPath("waypointers", "coordinates_overlay"),
            CoordinatesOverlay::draw
        )
    }
}
