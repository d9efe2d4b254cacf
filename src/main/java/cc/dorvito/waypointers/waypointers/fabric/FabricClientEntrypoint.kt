/*
 * Sets up the client side on Fabric. It registers the open-menu key and checks it at the end of
 * each client tick to open the coordinates list screen. It hides the overlay on disconnect and
 * draws the overlay as a HUD element.
 */
package cc.dorvito.waypointers.waypointers.fabric

import cc.dorvito.waypointers.waypointers.Waypointers
import cc.dorvito.waypointers.waypointers.ui.hud.CoordinatesOverlay
import cc.dorvito.waypointers.waypointers.ui.menu.CoordinatesListScreen
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements
import net.minecraft.client.Minecraft
import net.minecraft.resources.Identifier

object FabricClientEntrypoint : ClientModInitializer {
    override fun onInitializeClient() {
        Waypointers.log.info("Initializing waypointers Client");

        KeyMappingHelper.registerKeyMapping(Waypointers.OPEN_MENU_KEY)
        // The while loop drains every press queued since the last tick, so two presses in one tick
        // open a new screen twice.
        ClientTickEvents.END_CLIENT_TICK.register { client: Minecraft ->
            while (Waypointers.OPEN_MENU_KEY.consumeClick()) {
                client.gui.setScreen(CoordinatesListScreen())
            }
        }
        // The overlay stays hidden on the next connection until something sets hidden back to
        // false.
        ClientPlayConnectionEvents.DISCONNECT.register { _, _ ->
            CoordinatesOverlay.hidden = true
        }
        // Attached ahead of the vanilla chat element in HUD order.
        HudElementRegistry.attachElementBefore(VanillaHudElements.CHAT, Identifier.fromNamespaceAndPath(Waypointers.MOD_ID, "coordinates_overlay")) { graphics, deltaTracker ->
            CoordinatesOverlay.draw(graphics,deltaTracker)
        }
    }

}
