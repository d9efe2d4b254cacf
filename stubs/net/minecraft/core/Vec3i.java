// Stand-in for Minecraft's Vec3i: a block position, stored as [x, y, z].
package net.minecraft.core;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.stream.IntStream;

/**
 * Has no equals or hashCode, unlike Minecraft's, which compares coordinates.
 */
public class Vec3i {
    public static final Codec<Vec3i> CODEC = Codec.INT_STREAM.comapFlatMap(stream -> {
        int[] xyz = stream.toArray();
        return xyz.length == 3 ? DataResult.success(new Vec3i(xyz[0], xyz[1], xyz[2])) : DataResult.error(() -> "Not 3 ints: " + xyz.length);
    }, position -> IntStream.of(position.x, position.y, position.z));
    private final int x;
    private final int y;
    private final int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() { return x; }

    public int getY() { return y; }

    public int getZ() { return z; }
}
