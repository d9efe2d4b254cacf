// Stand-in for Fabric API's HudElementRegistry: the element joins the game's HUD layers.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    public static void attachElementBefore(Identifier beforeThis, Identifier id, HudElement element) {
        Minecraft.getInstance().gui.addLayerBefore(beforeThis, id, element::render);
    }
}
