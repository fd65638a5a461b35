/*
 * Hooks both client disconnect variants so that leaving a singleplayer world saves the current
 * view as the world's icon. Rendering and capture run on the calling thread, before the disconnect
 * proceeds. Cropping to a centered square, scaling to 64x64 and writing the file run as a task on
 * the IO pool, which closes the captured image when done.
 */
package net.lantalor.world_icon_updater.mixin;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.IOException;

import net.minecraft.Util;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.server.IntegratedServer;

import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public class MinecraftMixin {
    @Shadow @Final private static Logger LOGGER;
    @Shadow private IntegratedServer singleplayerServer;

    /**
     * require = 0 keeps a missing target from failing the mixin, so each disconnect overload is
     * hooked only where it exists.
     */
    @Inject(method = "disconnect(Lnet/minecraft/client/gui/screens/Screen;Z)V", at = @At("HEAD"), require = 0)
    private void onDisconnectWithTransfer(Screen disconnectionScreen, boolean transferring, CallbackInfo ci) {
        this.world_icon_updater$saveWorldIconOnClose();
    }

    @Inject(method = "disconnect(Lnet/minecraft/client/gui/screens/Screen;)V", at = @At("HEAD"), require = 0)
    private void onDisconnect(Screen disconnectionScreen, CallbackInfo ci) {
        this.world_icon_updater$saveWorldIconOnClose();
    }

    @Unique
    private void world_icon_updater$saveWorldIconOnClose() {
        Minecraft client = (Minecraft)(Object)this;

        // Only an integrated server is asked for a screenshot path, and drawing needs both a level
        // and a render target.
        if (this.singleplayerServer != null && client.level != null && client.getMainRenderTarget() != null) {
            this.singleplayerServer.getWorldScreenshotFile()
                    .ifPresent(path -> {
                        // Render the level without hand and block outline for the icon
                        client.gameRenderer.setRenderHand(false);
                        client.gameRenderer.setRenderBlockOutline(false);
                        // Renders one frame with a zero delta; the flags are switched back
                        // afterwards so later frames show hand and outline again.
                        client.gameRenderer.renderLevel(DeltaTracker.ZERO);
                        client.gameRenderer.setRenderHand(true);
                        client.gameRenderer.setRenderBlockOutline(true);

                        NativeImage nativeImage = Screenshot.takeScreenshot(client.getMainRenderTarget());

                        // The task takes over the captured image and must be the one to close it.
                        Util.ioPool().execute(() -> {
                            int width = nativeImage.getWidth();
                            int height = nativeImage.getHeight();

                            int x;
                            int y;

                            // Crop a centered square, then scale it down to 64x64
                            if (width > height) {
                                // Example: 1920x1080 gives x = 420, y = 0 and a 1080x1080 square.
                                x = (width - height) / 2;
                                y = 0;

                                width = height;
                            } else {
                                x = 0;
                                y = (height - width) / 2;

                                height = width;
                            }

                            try (NativeImage croppedImage = new NativeImage(64, 64, false)) {
                                // Scales the selected square into the 64x64 target, which
                                // try-with-resources closes.
                                nativeImage.resizeSubRectTo(x, y, width, height, croppedImage);
                                croppedImage.writeToFile(path);
                            } catch (IOException e) {
                                LOGGER.warn("Couldn't save world icon on close", e);
                            } finally {
                                // Runs even if writing throws, so the capture is always released.
                                nativeImage.close();
                            }
                        });
                    });
        }
    }
}
