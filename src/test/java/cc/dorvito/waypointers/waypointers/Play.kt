package cc.dorvito.waypointers.waypointers

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.nio.file.Files
import java.nio.file.Path
import kotlin.io.path.writeText
import net.minecraft.client.main.Main

/** saved.json in the game dir, where Storage keeps it. */
val saveFile: Path = Path.of("config/waypointers/saved.json")

/** Starts the stand-in game with [saved] as saved.json; gives back what it logged. */
fun startWith(saved: String, loader: String): String {
    Files.createDirectories(saveFile.parent)
    saveFile.writeText(saved)
    return logOf { Main.start(loader) }
}

fun logOf(action: () -> Unit): String {
    val log = ByteArrayOutputStream()
    val err = System.err
    System.setErr(PrintStream(log, true))
    try {
        action()
    } finally {
        System.setErr(err)
    }
    return log.toString()
}

/** What the player sees after the last of [actions]. */
fun play(vararg actions: String) = actions.map { Main.step(it) }.last()
