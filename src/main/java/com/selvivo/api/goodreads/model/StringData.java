package com.selvivo.api.goodreads.model;

import org.simpleframework.xml.Element;

/**
 * A string value read from a cdata element.
 */
public class StringData {

  /**
   * Optional, so value stays null when the cdata child is absent.
   */
  @Element(name = "cdata", required = false)
  public String value;

  @Override
  public String toString() {
    // May return null, unlike the usual toString contract.
    return value;
  }
}
