/*
 * Adds a single readiness flag to the inherited response fields, exposed read-only.
 */
package com.a9.mobile.api.aitl.models;

public class QueueStatusResponse extends AskAmazonResponse {

  private boolean serviceReady;

  public boolean isServiceReady() {
    return serviceReady;
  }
}
