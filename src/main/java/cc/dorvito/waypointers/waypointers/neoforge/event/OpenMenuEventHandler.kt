/*
 * After every client tick, checks for presses of OPEN_MENU_KEY and opens a fresh
 * CoordinatesListScreen for each one.
 */
package cc.dorvito.waypointers.waypointers.neoforge.event

import cc.dorvito.waypointers.waypointers.Waypointers
import cc.dorvito.waypointers.waypointers.ui.menu.CoordinatesListScreen

import net.minecraft.client.Minecraft
import net.neoforged.bus.api.SubscribeEvent
import net.neoforged.fml.common.EventBusSubscriber
import net.neoforged.neoforge.client.event.ClientTickEvent

@EventBusSubscriber(modid = "waypointers")
@Suppress("UNUSED")
object OpenMenuEventHandler {

    @SubscribeEvent
    fun openCoordinatesMenu(event: ClientTickEvent.Post) {
        // The loop runs until consumeClick returns false, so no press carries over to a later
        // tick. Two presses in one tick set the screen twice, and the second screen stays open.
        while (Waypointers.OPEN_MENU_KEY.consumeClick()) {
            Minecraft.getInstance().gui.setScreen(CoordinatesListScreen())
        }
    }
}
