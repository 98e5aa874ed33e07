/*
 * Holds one compile-time int identifier, for the raw resource beep.
 */
package com.example.windflowers;

public final class RawRes {
    public static final int beep = 0x7f050000;
}
