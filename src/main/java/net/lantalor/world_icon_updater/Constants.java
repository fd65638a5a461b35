package net.lantalor.world_icon_updater;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {
    public static final String MOD_ID = "world_icon_updater";
    public static final String MOD_NAME = "World Icon Updater";

    // This logger can be used to write to the logs
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);
}
