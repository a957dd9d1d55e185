/*
 * Carries the server's failure text in msg so callers can show it to the user as it is.
 */
package com.ps.mvp.base.domain;

/**
 * A request the server answered with a failure; the message is the server's text to show.
 */
public class CommonFailMsgException extends Exception {

    private final String msg;

    public CommonFailMsgException(String msg) {
        super(msg);
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
