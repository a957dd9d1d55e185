// Stand-in for BlockCanary com.github.moduth.blockcanary.BlockCanaryContext: the settings an app may override.
package com.github.moduth.blockcanary;

/**
 * This class has no members here, while the real class has overridable settings methods such as
 * the block threshold.
 */
public class BlockCanaryContext {
}
