/*
 * Holds the title, content and url parsed from a push payload; it is Serializable so it can travel
 * as an Intent extra.
 */
package com.ps.recycle.service;

import java.io.Serializable;

public class TransmitMessageModel implements Serializable {
  public String title;
  public String content;
  public String url;
}
