package com.ps.mvp.base.domain;

/**
 * The server reported that the request needs a logged-in user.
 */
public class NoLoginException extends Exception {
}
