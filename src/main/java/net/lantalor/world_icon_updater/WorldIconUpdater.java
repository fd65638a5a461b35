/*
 * Mod entry point whose constructor, called by the loader with an event bus, runs the shared init.
 */
package net.lantalor.world_icon_updater;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(Constants.MOD_ID)
public class WorldIconUpdater {

    public WorldIconUpdater(IEventBus eventBus) {
        CommonClass.init();
    }
}
