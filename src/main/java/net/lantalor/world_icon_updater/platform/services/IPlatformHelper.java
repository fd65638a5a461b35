package net.lantalor.world_icon_updater.platform.services;

/**
 * Implementations supply three methods. getEnvironmentName is derived from
 * isDevelopmentEnvironment.
 */
public interface IPlatformHelper {

    // Get the current platform
    String getPlatformName();

    // Checks if a mod with a given id is loaded.
    boolean isModLoaded(String modId);

    // Check if the game is currently in a development environment or not.
    boolean isDevelopmentEnvironment();

    // Get the current environment
    default String getEnvironmentName() {
        // This only ever returns "development" or "production".
        return isDevelopmentEnvironment() ? "development" : "production";
    }
}
