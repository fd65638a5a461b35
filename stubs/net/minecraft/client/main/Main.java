// Stand-in for the game's launch.
package net.minecraft.client.main;

import com.mojang.blaze3d.pipeline.RenderTarget;
import java.io.File;
import java.nio.file.Path;
import javax.imageio.ImageIO;
import net.lantalor.world_icon_updater.WorldIconUpdater;
import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.server.IntegratedServer;
import net.neoforged.bus.api.BusBuilder;

public class Main {
    public static void main(String[] args) throws Exception {
        new WorldIconUpdater(BusBuilder.builder().build());
        // Takes a frame image path, then an optional world folder, instead of the game's launch
        // options.
        var server = args.length > 1 ? new IntegratedServer(Path.of(args[1])) : null;
        new Minecraft(new RenderTarget(ImageIO.read(new File(args[0]))), server).disconnect(new Screen());
        Util.ioPool().shutdown();
    }
}
