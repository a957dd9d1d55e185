/*
 * Holds string constants used as key names; SETCOOKIE instead holds the HTTP header name
 * Set-Cookie.
 */
package com.ps.recycle.data;

public class SPKey {

    public static final String SESSION_ID = "SESSION_ID";
    public static final String SETCOOKIE = "Set-Cookie";

    public static final String USERNAME = "USERNAME";
    public static final String PASSWORD = "PASSWORD";
    public static final String LOGIN = "LOGIN";

    /**
     * Unlike the keys above, these two values are camelCase and differ from the constant names, so
     * code must use the constant rather than retype its name.
     */
    public static final String ISSHOWGUIDE = "isShowGuide";//是否显示引导页
    public static final String CLIENT_ID = "clientId";

}
