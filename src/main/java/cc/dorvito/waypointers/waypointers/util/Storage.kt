/*
 * Keeps the in-memory list of saved coordinates and persists it as a JSON array in saved.json
 * inside the platform config folder. The folder is created when the object is first accessed. load
 * appends parsed entries to the list rather than replacing it, so calling it twice duplicates
 * them. getCurrentCoordinateServer supplies the server label that new SavedCoordinate instances
 * record.
 */
package cc.dorvito.waypointers.waypointers.util

import cc.dorvito.waypointers.waypointers.Platform
import cc.dorvito.waypointers.waypointers.Waypointers

import com.google.gson.JsonParser
import com.mojang.serialization.JsonOps

import kotlin.io.path.createDirectory
import kotlin.io.path.exists

import net.minecraft.client.Minecraft
import net.minecraft.client.server.IntegratedServer
import net.minecraft.world.level.storage.LevelResource

object Storage {
    val saveFolder = Platform.INSTANCE.CONFIG_PATH
    val coordinates = mutableListOf<SavedCoordinate>()

    init {
        if (!saveFolder.exists()) {
            saveFolder.createDirectory()
        }
    }

    fun save() {
        val saveFile = saveFolder.resolve("saved.json").toFile()

        if (!saveFile.exists()) {
            saveFile.createNewFile()
        }

        // An empty list is written as a literal empty array without going through the codec.
        if (coordinates.isEmpty()) {
            saveFile.writeText("[]")
            return
        }

        val codec = SavedCoordinate.CODEC.listOf()
        // Encoding errors are logged, and orElseThrow then fails if no result was produced at all.
        val json = codec.encodeStart(JsonOps.INSTANCE, coordinates)
            .resultOrPartial { Waypointers.log.error(it) }
            .orElseThrow()

        saveFile.writeText(json.toString())
    }

    fun load() {
        val saveFile = saveFolder.resolve("saved.json").toFile()

        if (saveFile.exists() && saveFile.length() != 0L) {
            // Only the first line is read, which matches save writing the compact JSON array on
            // one line.
            val encodedJson = saveFile.bufferedReader().use { it.readLine() }!!
            if (encodedJson.isEmpty()) return
            val json = JsonParser.parseString(encodedJson)
            val codec = SavedCoordinate.CODEC.listOf()
            val savedCoordinates = codec.parse(JsonOps.INSTANCE, json)
                .resultOrPartial { Waypointers.log.error(it) }
                .orElseThrow()

            coordinates.addAll(savedCoordinates)
        }
    }

    fun getCurrentCoordinateServer(): String {
        // A singleplayer world is keyed by its world folder name with a "world:" prefix, and a
        // multiplayer server by its address.
        return if (Minecraft.getInstance().isLocalServer) {
            val singleplayerServer: IntegratedServer = Minecraft.getInstance().singleplayerServer!!
            "world:" + singleplayerServer.getWorldPath(LevelResource.ROOT).parent.fileName
        } else if (Minecraft.getInstance().currentServer != null) {
            Minecraft.getInstance().currentServer!!.ip
        } else {
            "unknownServer"
        }
    }
}
