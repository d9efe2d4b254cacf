// Stand-in for NeoForge's RegisterGuiLayersEvent, posted on the mod bus: layers join the game's HUD layers.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.gui.GuiLayer;

public class RegisterGuiLayersEvent extends Event {
    public void registerBelow(Identifier other, Identifier id, GuiLayer layer) {
        Minecraft.getInstance().gui.addLayerBefore(other, id, layer::render);
    }
}
