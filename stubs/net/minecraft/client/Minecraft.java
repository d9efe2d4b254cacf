// Stand-in for the game client: the state the mod reads, set by the stand-in launcher (Main).
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Gui gui = new Gui();
    public final Font font = new Font();
    public LocalPlayer player;
    public IntegratedServer singleplayerServer;
    public ServerData currentServer;

    public static Minecraft getInstance() { return INSTANCE; }

    public boolean isLocalServer() { return singleplayerServer != null; }
}
