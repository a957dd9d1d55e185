// Stand-in for the private risk SDK's marker interface of start-up screens.
package com.lorrevik.risk.df.android;

/**
 * Marks a screen as a start-up screen of the app for the risk SDK; it has no methods.
 */
public interface h_2 {
}
