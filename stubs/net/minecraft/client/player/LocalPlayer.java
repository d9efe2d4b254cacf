// Stand-in for Minecraft's LocalPlayer: where the player stands.
package net.minecraft.client.player;

import net.minecraft.world.phys.Vec3;

public class LocalPlayer {
    private final Vec3 position;

    public LocalPlayer(Vec3 position) { this.position = position; }

    public Vec3 position() { return position; }
}
