/*
 * Holds a named block position with an optional note, tied to the server it was saved on and to a
 * UUID. The public constructors record the current server from Storage and a fresh random UUID.
 * Only the codec can restore a stored server and UUID. format fills placeholder tokens, and
 * toString builds on it.
 */
package cc.dorvito.waypointers.waypointers.util

import com.mojang.serialization.Codec
import com.mojang.serialization.codecs.RecordCodecBuilder

import java.util.UUID

import net.minecraft.core.UUIDUtil
import net.minecraft.core.Vec3i

class SavedCoordinate private constructor(
    var name: String,
    coordinate: Vec3i,
    var note: String,
    val server: String,
    private val uuid: UUID
) {
    var position: Vec3i = coordinate

    constructor(name: String, coordinate: Vec3i) : this(name, coordinate, "")

    constructor(name: String, coordinate: Vec3i, note: String) : this(
        name,
        coordinate,
        note,
        Storage.getCurrentCoordinateServer(),
        UUID.randomUUID()
    )

    fun getUUID(): UUID {
        return uuid
    }

    companion object {
        /**
         * A missing note field decodes as an empty string, so entries saved without notes still
         * load.
         */
        val CODEC: Codec<SavedCoordinate> = RecordCodecBuilder.create { instance ->
            instance.group(
                Codec.STRING.fieldOf("name").forGetter(SavedCoordinate::name),
                Codec.STRING.optionalFieldOf("note", "").forGetter(SavedCoordinate::note),
                Vec3i.CODEC.fieldOf("position").forGetter(SavedCoordinate::position),
                Codec.STRING.fieldOf("server").forGetter(SavedCoordinate::server),
                UUIDUtil.CODEC.fieldOf("uuid").forGetter(SavedCoordinate::getUUID)
                ).apply(instance) { name, note, position, server, uuid ->
                    // Field order in the codec differs from the constructor's parameter order
                    SavedCoordinate(name, position, note, server, uuid)
                }
        }
    }

    /**
     * Each token is replaced literally, and unknown tokens stay as written; for example, "{name}
     * at {x}" with name Home and x=5 gives "Home at 5".
     */
    fun format(formatString: String): String {
        return formatString
            .replace("{name}", name)
            .replace("{note}", note)
            .replace("{x}", position.x.toString())
            .replace("{y}", position.y.toString())
            .replace("{z}", position.z.toString())
    }

    override fun toString(): String {
        // A coordinate without a note drops the parenthesised part entirely.
        return if (note.isEmpty()) {
            format("{name}: {x} {y} {z}")
        } else {
            format("{name} ({note}): {x} {y} {z}")
        }
    }
}
