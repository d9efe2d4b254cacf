// Stand-in for Minecraft's IntegratedServer: the singleplayer world's folder.
package net.minecraft.client.server;

import java.nio.file.Path;
import net.minecraft.world.level.storage.LevelResource;

public class IntegratedServer {
    private final Path worldFolder;

    /**
     * Minecraft's constructor takes a LevelStorageAccess instead.
     */
    public IntegratedServer(Path worldFolder) { this.worldFolder = worldFolder; }

    public Path getWorldPath(LevelResource resource) { return worldFolder.resolve(resource.id()); }
}
