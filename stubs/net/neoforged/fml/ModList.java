// Stand-in for FML's ModList: the mod ids of the neoforge.mods.toml files on the classpath.
package net.neoforged.fml;

import java.io.IOException;
import java.net.URL;
import java.util.Collections;
import java.util.regex.Pattern;

public final class ModList {
    public static ModList get() { return new ModList(); }

    public boolean isLoaded(String id) throws IOException {
        for (URL url : Collections.list(ModList.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
            try (var in = url.openStream()) {
                if (Pattern.compile("modId\\s*=\\s*\"" + Pattern.quote(id) + "\"").matcher(new String(in.readAllBytes())).find()) return true;
            }
        }
        return false;
    }
}
