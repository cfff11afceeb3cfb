/*
 * Adds a request identifier to the inherited response fields, exposed read-only.
 */
package com.a9.mobile.api.aitl.models;

public class PostResponse extends AskAmazonResponse {

  private String requestId;

  public String getRequestId() {
    return requestId;
  }
}
