// Stand-in for Minecraft's IntegratedServer, of the world in a folder.
package net.minecraft.client.server;

import java.nio.file.Path;
import java.util.Optional;

public record IntegratedServer(Path worldFolder) {
    public Optional<Path> getWorldScreenshotFile() {
        return Optional.of(worldFolder.resolve("icon.png"));
    }
}
