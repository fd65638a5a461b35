/*
 * Checks, through stub classes, that disconnecting from a singleplayer world writes a 64×64 icon
 * cut from the centred square of the last frame, and that no icon is written without an integrated
 * server. It also checks that the mod's metadata names the mixin config. Each call to leave builds
 * a fresh client over the temp folder, triggers a disconnect and waits for queued IO work. It then
 * reads and deletes icon.png, so the next call starts with no file.
 */
package net.lantalor.world_icon_updater;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.pipeline.RenderTarget;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.server.IntegratedServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WorldIconTest {
    @TempDir
    File world;
    Minecraft client;

    // A black frame with a white centred square; gives the icon's size and corners
    int[] leave(int width, int height, boolean singleplayer, boolean transferring) throws Exception {
        var frame = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int side = Math.min(width, height);
        // For 320×180 the side is 180, so the square spans x 70 to 249 and the full height.
        frame.getGraphics().fillRect((width - side) / 2, (height - side) / 2, side, side);
        client = new Minecraft(new RenderTarget(frame), singleplayer ? new IntegratedServer(world.toPath()) : null);
        if (transferring) client.disconnect(new Screen(), true); else client.disconnect(new Screen());
        // The IO pool has one thread, so waiting on an empty task waits for any icon write queued
        // before it.
        Util.ioPool().submit(() -> {}).get();
        File file = new File(world, "icon.png");
        // No icon file means nothing was saved, which the test reports as null.
        if (!file.exists()) return null;
        var icon = ImageIO.read(file);
        file.delete();
        return new int[] {icon.getWidth(), icon.getHeight(), icon.getRGB(0, 0), icon.getRGB(63, 63)};
    }

    @Test
    void leavingSavesTheCentredSquareOnlyForSingleplayer() throws Exception {
        // -1 is opaque white. Both corners being white shows the frame was cropped to its centre
        // square before scaling, since scaling the whole frame would leave black corners.
        assertArrayEquals(new int[] {64, 64, -1, -1}, leave(320, 180, true, false));
        assertArrayEquals(new boolean[] {false, false}, client.gameRenderer.lastFrame);
        assertTrue(client.gameRenderer.renderHand && client.gameRenderer.renderBlockOutline);
        // A portrait frame goes through the transferring disconnect handler and must give the same
        // icon.
        assertArrayEquals(new int[] {64, 64, -1, -1}, leave(180, 320, true, true));
        assertNull(leave(320, 180, false, false));
    }

    @Test
    void modsTomlNamesTheMixinConfigThatListsMinecraftMixin() throws Exception {
        String toml = new String(getClass().getResourceAsStream("/META-INF/neoforge.mods.toml").readAllBytes());
        String mixins = new String(getClass().getResourceAsStream("/world_icon_updater.mixins.json").readAllBytes());
        assertTrue(toml.contains("modId = \"world_icon_updater\"") && toml.contains("\"world_icon_updater.mixins.json\""));
        assertTrue(mixins.contains("\"net.lantalor.world_icon_updater.mixin\"") && mixins.contains("[\"MinecraftMixin\"]"));
    }
}
