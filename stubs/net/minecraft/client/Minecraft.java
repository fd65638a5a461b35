// Stand-in for Minecraft's client class: does by reflection what Mixin does.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import net.lantalor.world_icon_updater.mixin.MinecraftMixin;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.server.IntegratedServer;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Minecraft extends MinecraftMixin {
    public final GameRenderer gameRenderer = new GameRenderer();
    public ClientLevel level = new ClientLevel();
    private final RenderTarget mainRenderTarget;

    public Minecraft(RenderTarget mainRenderTarget, IntegratedServer singleplayerServer) throws Exception {
        this.mainRenderTarget = mainRenderTarget;
        // Fills the @Shadow fields
        for (var field : MinecraftMixin.class.getDeclaredFields()) {
            field.setAccessible(true);
            field.set(this, field.getType() == IntegratedServer.class ? singleplayerServer : LoggerFactory.getLogger(Minecraft.class));
        }
    }

    public RenderTarget getMainRenderTarget() {
        return mainRenderTarget;
    }

    /**
     * Only runs the mixin handler, while the game's disconnect also leaves the world and shows the
     * screen.
     */
    public void disconnect(Screen screen) throws Exception {
        inject("onDisconnect", screen, new CallbackInfo("disconnect", false));
    }

    /**
     * Likewise only hands transferring on to its handler.
     */
    public void disconnect(Screen screen, boolean transferring) throws Exception {
        inject("onDisconnectWithTransfer", screen, transferring, new CallbackInfo("disconnect", false));
    }

    // As @Inject at HEAD does
    private void inject(String handler, Object... args) throws Exception {
        for (var method : MinecraftMixin.class.getDeclaredMethods()) {
            if (method.getName().equals(handler)) {
                method.setAccessible(true);
                method.invoke(this, args);
            }
        }
    }
}
