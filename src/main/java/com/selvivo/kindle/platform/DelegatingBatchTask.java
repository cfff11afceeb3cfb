/*
 * Forwards each RequestBatchTask member it overrides, except onResponse, to a wrapped task and
 * returns that task's results unchanged, so a subclass can intercept a single step such as
 * onChainSuccess while the wrapped task still does the work.
 */
package com.selvivo.kindle.platform;

import java.util.Map;

import grok.tasks.CancelableTask;
import grok.tasks.RequestBatchTask;

abstract class DelegatingBatchTask extends RequestBatchTask {

  //region Data members
  private final RequestBatchTask delegate;

  //endregion


  //region Initialization
  protected DelegatingBatchTask(final RequestBatchTask delegate) {
    this.delegate = delegate;
  }
  //endregion

  //region RequestBatchTask methods
  @Override
  public void cancel() {
    delegate.cancel();
  }

  @Override
  public void doDisplayTaskData(Object data) {
    delegate.doDisplayTaskData(data);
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
  public CancelableTask.TaskResult handleResponses(Map responses) {
    // The TaskResult is the wrapped task's own, passed back without change.
    return delegate.handleResponses(responses);
  }

  @Override
  public boolean isCanceled() {
    return delegate.isCanceled();
  }

  @Override
  public void onChainSuccess(Object data) {
    delegate.onChainSuccess(data);
  }

  @Override
  public CancelableTask.TaskResult onResponse(Map responses, boolean requestingToUseInputStream) {
    // This is the only override that does not forward: it throws UnsupportedOperationException, so
    // responses must reach the task through handleResponses. Unlike DelegatingBatchRequest it is
    // not final.
    throw new UnsupportedOperationException(
        "onResponse of a delegate was not expected to be called");
  }
  //endregion

}
