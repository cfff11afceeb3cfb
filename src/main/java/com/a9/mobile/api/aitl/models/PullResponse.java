/*
 * Adds start and end timestamps, time spent and a nested match result to the inherited response
 * fields, all exposed only through getters.
 */
package com.a9.mobile.api.aitl.models;

public class PullResponse extends AskAmazonResponse {

  private long startTimestamp;
  private long endTimestamp;
  private long timeSpent;

  private MatchResponse response;
  public long getEndTimestamp() {
    return endTimestamp;
  }
  public MatchResponse getResponse() {
    return response;
  }
  public long getStartTimestamp() {
    return startTimestamp;
  }
  public long getTimeSpent() { return timeSpent; }
}
