// Stand-in for Minecraft's Direction: its axes alone.
package net.minecraft.core;

public enum Direction {
    ;

    public enum Axis { X, Y, Z }
}
