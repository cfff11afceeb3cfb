/*
 * Holds a match result's two string fields, exposed only through getters.
 */
package com.a9.mobile.api.aitl.models;

public class MatchResponse {

  private String asins;
  private String textString;

  public String getAsins() {
    return asins;
  }
  public String getTextString() {
    return textString;
  }
}
