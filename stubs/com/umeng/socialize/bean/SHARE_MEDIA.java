/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize.bean) SHARE_MEDIA: the share platforms.
 * The app names no platform and this build has no share service, so no constant is declared.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
}
