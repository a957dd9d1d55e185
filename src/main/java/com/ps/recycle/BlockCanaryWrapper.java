package com.ps.recycle;

/**
 * Passed to the setup call in Aapplication.onCreate. It adds nothing to its superclass.
 */
public class BlockCanaryWrapper extends com.github.moduth.blockcanary.BlockCanaryContext {
}
