/*
 * BlockCanary configuration that overrides nothing, so the library defaults apply.
 */
package com.ps.recycle;

import com.github.moduth.blockcanary.BlockCanaryContext;

public class BlockCanaryWrapper extends BlockCanaryContext {
}
