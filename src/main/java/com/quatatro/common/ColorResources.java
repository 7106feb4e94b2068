/*
 * Holds one int constant, which is copied into callers at compile time.
 */
package com.quatatro.common;

public final class ColorResources {
    public static final int colors = 0x7f030000;
}
