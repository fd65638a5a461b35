// Stand-in for Minecraft's Screenshot.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.NativeImage;

public class Screenshot {
    public static NativeImage takeScreenshot(RenderTarget renderTarget) {
        // Wraps the frame itself instead of reading back a copy of the pixels as the game does.
        return new NativeImage(renderTarget.frame());
    }
}
