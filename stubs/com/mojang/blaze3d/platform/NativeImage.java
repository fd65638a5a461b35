// Stand-in for Minecraft's NativeImage, over a BufferedImage.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.imageio.ImageIO;

public class NativeImage implements AutoCloseable {
    private BufferedImage pixels;

    public NativeImage(int width, int height, boolean useCalloc) {
        // useCalloc is ignored here, while the game's NativeImage uses it to choose zero-filled
        // native allocation.
        this(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB));
    }

    public NativeImage(BufferedImage pixels) {
        this.pixels = pixels;
    }

    public int getWidth() {
        return pixels.getWidth();
    }

    public int getHeight() {
        return pixels.getHeight();
    }

    public void resizeSubRectTo(int x, int y, int width, int height, NativeImage target) {
        target.pixels.getGraphics().drawImage(pixels, 0, 0, target.getWidth(), target.getHeight(),
                x, y, x + width, y + height, null);
    }

    public void writeToFile(Path path) throws IOException {
        try (var out = Files.newOutputStream(path)) {
            ImageIO.write(pixels, "png", out);
        }
    }

    public void close() {
        pixels = null;
    }
}
