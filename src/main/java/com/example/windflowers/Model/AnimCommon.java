/*
 * Holds one shared pair of static integers that set writes together and clear returns to zero.
 */
package com.example.windflowers.Model;

public class AnimCommon {
    public static int in = 0;
    public static int out = 0;

    public static void clear() {
        in = 0;
        out = 0;
    }

    public static void set(int in, int out) {
        AnimCommon.in = in;
        AnimCommon.out = out;
    }
}
