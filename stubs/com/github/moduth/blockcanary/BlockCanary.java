// Stand-in for BlockCanary com.github.moduth.blockcanary.BlockCanary: the main-thread block monitor is not run.
package com.github.moduth.blockcanary;

import android.content.Context;

public final class BlockCanary {

    private static final BlockCanary INSTANCE = new BlockCanary();

    /**
     * Both arguments are ignored and one shared instance is returned, unlike BlockCanary, whose
     * install keeps the context and settings for the monitor.
     */
    public static BlockCanary install(Context context, BlockCanaryContext blockCanaryContext) {
        return INSTANCE;
    }

    public void start() {
    }
}
