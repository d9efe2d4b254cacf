// Stand-in game: loads the mod as Fabric Loader or FML does, then plays one action a line from standard input.
package net.minecraft.client.main;

import com.google.gson.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import thedarkcolour.kotlinforforge.neoforge.KotlinModLoadingContext;

/**
 * Unlike the game's own entry point, which opens a window and runs its loop, this one starts the
 * mod under one loader. Then, for each line of standard input until "quit", it performs one
 * action, fires one client tick and prints the screen and HUD text.
 */
public final class Main {
    private static final Minecraft GAME = Minecraft.getInstance();
    private static final ClassLoader CLASSES = Main.class.getClassLoader();
    private static boolean fabric = true;

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? args[0] : "fabric");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.equals("quit"); line = in.readLine()) {
            System.out.println("> " + line);
            System.out.print(step(line));
        }
    }

    public static void start(String loader) throws Exception {
        fabric = !loader.equals("neoforge");
        if (fabric) {
            JsonObject mod = JsonParser.parseString(read("fabric.mod.json")).getAsJsonObject();
            Component.loadLanguage(mod.get("id").getAsString());
            // Every entrypoint value must name a class with a static INSTANCE field, whereas
            // Fabric Loader's default adapter would build the class with its constructor.
            for (JsonElement main : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) ((ModInitializer) object(main)).onInitialize();
            for (JsonElement client : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) ((ClientModInitializer) object(client)).onInitializeClient();
            return;
        }
        // Only the first modId is taken, by pattern, whereas FML parses the whole TOML file.
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"(.+?)\"").matcher(read("META-INF/neoforge.mods.toml"));
        String id = modId.find() ? modId.group(1) : "";
        Component.loadLanguage(id);
        List<Class<?>> subscribers = new ArrayList<>();
        Path root = Path.of(CLASSES.getResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                Class<?> type = Class.forName(root.relativize(file).toString().replace(".class", "").replace(File.separatorChar, '.'), false, CLASSES);
                if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(id)) object(type);
                if (type.isAnnotationPresent(EventBusSubscriber.class) && type.getAnnotation(EventBusSubscriber.class).modid().equals(id)) subscribers.add(type);
            }
        }
        IEventBus modBus = KotlinModLoadingContext.INSTANCE.getKEventBus().getBus();
        // FML hands each handler the bus its event is posted on; here both buses take every subscriber.
        for (Class<?> type : subscribers) {
            modBus.register(object(type));
            NeoForge.EVENT_BUS.register(object(type));
        }
        for (Event event : List.of(new FMLClientSetupEvent(), new RegisterKeyMappingsEvent(), new RegisterGuiLayersEvent())) modBus.post(event);
    }

    public static String step(String line) {
        try {
            act(line.split(" ", 2)[0], line.contains(" ") ? line.substring(line.indexOf(' ') + 1) : "");
        } catch (RuntimeException e) {
            System.out.println("Cannot do \"" + line + "\": " + e);
        }
        // Exactly one tick passes for each input line, whereas the game ticks twenty times a
        // second.
        if (fabric) ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(GAME);
        else NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        return show();
    }

    private static void act(String action, String rest) {
        String[] words = rest.split(" ", 2);
        switch (action) {
            case "join" -> {
                if (words[0].equals("world")) GAME.singleplayerServer = new IntegratedServer(Path.of("saves", words[1]));
                else GAME.currentServer = new ServerData(words[1]);
                GAME.player = new LocalPlayer(new Vec3(0, 0, 0));
            }
            case "tp" -> {
                String[] xyz = rest.split(" ");
                GAME.player = new LocalPlayer(new Vec3(Double.parseDouble(xyz[0]), Double.parseDouble(xyz[1]), Double.parseDouble(xyz[2])));
            }
            case "leave" -> {
                // The listener gets a null handler, whereas Fabric passes the live network
                // handler.
                if (fabric) ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(null, GAME);
                else NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
                GAME.player = null;
                GAME.gui.setScreen(null);
                GAME.singleplayerServer = null;
                GAME.currentServer = null;
            }
            case "key" -> {
                int key = Integer.parseInt(rest);
                if (GAME.gui.screen == null || !GAME.gui.screen.keyPressed(key)) KeyMapping.click(key);
            }
            case "click" -> click(rest);
            case "set" -> {
                List<EditBox> boxes = new ArrayList<>();
                for (AbstractWidget widget : GAME.gui.screen.renderables) if (widget instanceof EditBox box) boxes.add(box);
                boxes.get(Integer.parseInt(words[0]) - 1).setValue(words.length > 1 ? words[1] : "");
            }
            default -> System.out.println("Unknown action: " + action);
        }
    }

    private static void click(String label) {
        Screen screen = GAME.gui.screen;
        for (AbstractWidget widget : screen == null ? List.<AbstractWidget>of() : screen.renderables) {
            if (widget instanceof Button button && button.active && button.getMessage().getString().equals(label)) {
                button.onPress();
                return;
            }
            if (widget instanceof ObjectSelectionList<?> list) for (ObjectSelectionList.Entry<?> row : list.children()) {
                if (text(row).equals(label)) {
                    row.mouseClicked(new MouseButtonEvent(0, 0, 0), false);
                    return;
                }
            }
        }
        System.out.println("Nothing to click shows \"" + label + "\"");
    }

    /** The open screen's title, buttons, list rows and text boxes, then the text the HUD draws. */
    public static String show() {
        StringBuilder out = new StringBuilder();
        Screen screen = GAME.gui.screen;
        if (screen != null) {
            screen.extractBackground(new GuiGraphicsExtractor(), 0, 0, 0);
            out.append("== ").append(screen.getTitle().getString()).append(" ==\n");
            int boxes = 0;
            for (AbstractWidget widget : screen.renderables) {
                if (widget instanceof Button button) out.append("[").append(button.getMessage().getString()).append(button.active ? "]\n" : "] (inactive)\n");
                if (widget instanceof EditBox box) out.append("box ").append(++boxes).append(": ").append(box.getValue()).append("\n");
                if (widget instanceof ObjectSelectionList<?> list) for (ObjectSelectionList.Entry<?> row : list.children()) out.append("row: ").append(text(row)).append("\n");
            }
        }
        if (GAME.player != null) {
            GuiGraphicsExtractor hud = new GuiGraphicsExtractor();
            GAME.gui.render(hud);
            for (GuiGraphicsExtractor.Drawn text : hud.drawn) out.append("HUD: ").append(text).append("\n");
        }
        return out.toString();
    }

    private static String text(ObjectSelectionList.Entry<?> row) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        row.extractContent(graphics, 0, 0, false, 0);
        return graphics.drawn.get(0).text();
    }

    private static Object object(JsonElement entrypoint) throws Exception {
        return object(Class.forName(entrypoint.getAsJsonObject().get("value").getAsString(), true, CLASSES));
    }

    /** Kotlin objects, as the Kotlin language adapters build them. */
    private static Object object(Class<?> type) throws Exception {
        return type.getField("INSTANCE").get(null);
    }

    private static String read(String resource) throws Exception {
        try (var in = CLASSES.getResourceAsStream(resource)) {
            return new String(in.readAllBytes());
        }
    }
}
