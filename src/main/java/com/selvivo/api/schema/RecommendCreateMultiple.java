/*
 * Reports the outcome of submitting several recommendations at once as a list of failures, each
 * pairing a user id with a failure name. The list is final and kept as passed to the constructor.
 */
package com.selvivo.api.schema;

import java.util.List;

public class RecommendCreateMultiple {

  private final List<Failure> failures;

  public RecommendCreateMultiple(List<Failure> failures) {
    this.failures = failures;
  }

  public List<Failure> getFailures() {
    return failures;
  }

  /**
   * A friend recommendation that failed to successfully submit.
   */
  public static class Failure {

    protected String userId;
    protected String failureName;

    /**
     * Leaves both strings null; only the public constructor sets them.
     */
    protected Failure() {}

    public Failure(String userId, String failureName) {
      this.userId = userId;
      this.failureName = failureName;
    }

    public String getUserId() {
      return userId;
    }

    public String getFailureName() {
      return failureName;
    }
  }
}
