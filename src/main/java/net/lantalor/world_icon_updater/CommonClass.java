/*
 * Shared init hook with an empty body; calling it does nothing.
 */
package net.lantalor.world_icon_updater;

public class CommonClass {

    public static void init() {
    }
}
