/*
 * Wraps a RequestBatch and forwards cancel, the request maps, both callbacks and the cancel state
 * to it, so a subclass can override one callback and still hand everything else to the wrapped
 * batch.
 */
package com.selvivo.kindle.platform;

import java.util.Map;

import grok.tasks.GrokResponse;
import grok.tasks.RequestBatch;

public abstract class DelegatingBatchRequest extends RequestBatch {
  private final RequestBatch delegate;

  protected DelegatingBatchRequest(final RequestBatch delegate) {
    this.delegate = delegate;
  }

  protected RequestBatch getDelegate() {
    return delegate;
  }

  @Override
  public void cancel() {
    delegate.cancel();
  }

  @Override
  public Map getRequestsDebug() {
    return delegate.getRequestsDebug();
  }

  @Override
  public Map getRequestsToPerform() {
    return delegate.getRequestsToPerform();
  }

  @Override
  public boolean handleException(Exception e) {
    return delegate.handleException(e);
  }

  @Override
  public void handleResponses(final Map<Integer, GrokResponse> responses) {
    delegate.handleResponses(responses);
  }

  @Override
  public boolean isCanceled() {
    return delegate.isCanceled();
  }

  /**
   * Results are meant to arrive through handleResponses; a direct onResponse call throws
   * UnsupportedOperationException, and final stops subclasses from changing that.
   */
  @Override
  public final void onResponse(Map responses, boolean requestingToUseInputStream) {
    throw new UnsupportedOperationException(
        "onResponse of a delegate was not expected to be called");
  }

}
