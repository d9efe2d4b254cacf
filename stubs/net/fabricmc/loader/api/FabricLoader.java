// Stand-in for Fabric Loader: the config dir under the game dir (the working directory), and the mods on the classpath.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.regex.Pattern;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() { return INSTANCE; }

    public Path getConfigDir() throws IOException { return Files.createDirectories(Path.of("config")); }

    public boolean isModLoaded(String id) throws IOException {
        for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (var in = url.openStream()) {
                if (Pattern.compile("\"id\"\\s*:\\s*\"" + Pattern.quote(id) + "\"").matcher(new String(in.readAllBytes())).find()) return true;
            }
        }
        return false;
    }
}
