package com.selvivo.api.goodreads.model;

import org.simpleframework.xml.Element;

/**
 * A boolean value read from a cdata element.
 */
public class BooleanData {

  /**
   * Required by default, so parsing fails when the cdata child is missing rather than defaulting
   * to false.
   */
  @Element(name = "cdata")
  public boolean value;

  @Override
  public String toString() {
    return Boolean.toString(value);
  }
}
