package com.prirovik.zenutilis;

/**
 * App-wide settings given once at start: the package name and whether debug output is shown.
 */
public final class AppConfig {
    public static String packageName;
    public static boolean debug;

    public static void init(String packageName, boolean debug) {
        AppConfig.packageName = packageName;
        AppConfig.debug = debug;
    }
}
