// Stand-in for Minecraft's Util: one IO thread.
package net.minecraft;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Util {
    private static final ExecutorService IO_POOL = Executors.newSingleThreadExecutor();

    public static ExecutorService ioPool() {
        return IO_POOL;
    }
}
