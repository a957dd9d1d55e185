// Stand-in for the Getui push SDK com.igexin.sdk.message.GTCmdMessage: a command result.
package com.igexin.sdk.message;

/**
 * No fields here, unlike the SDK's class, which carries the command's action.
 */
public class GTCmdMessage {
}
