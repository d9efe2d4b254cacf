// Stand-in for FML's FMLPaths: the config dir under the game dir (the working directory).
package net.neoforged.fml.loading;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    public Path get() throws IOException { return Files.createDirectories(Path.of("config")); }
}
