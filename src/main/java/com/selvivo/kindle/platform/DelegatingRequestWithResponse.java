/*
 * Wraps a RequestTask and forwards cancel, display, extra success codes and each callback to it,
 * so a subclass can hook a step such as onChainSuccess and then hand off to the wrapped task.
 */
package com.selvivo.kindle.platform;

import java.util.Set;

import grok.tasks.CancelableTask;
import grok.tasks.GrokResponse;
import grok.tasks.RequestTask;

abstract class DelegatingRequestWithResponse extends RequestTask {

  // region Data members
  private final RequestTask delegate;
  // endregion

  protected DelegatingRequestWithResponse(RequestTask delegate) {
    // Both the request and the return-response flag are copied, so the wrapper is built with the
    // same settings as the wrapped task; a null delegate throws here.
    super(delegate.getRequest(), delegate.isReturnResponse());

    this.delegate = delegate;
  }

  @Override
  public void cancel() {
    delegate.cancel();
  }

  @Override
  public void doDisplayTaskData(Object data) {
    delegate.doDisplayTaskData(data);
  }

  @Override
  public Set getAdditionalSuccessfulCodes() {
    return delegate.getAdditionalSuccessfulCodes();
  }

  @Override
  public boolean handleException(Exception e) {
    return delegate.handleException(e);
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
  public CancelableTask.TaskResult onSuccess(GrokResponse response) {
    // The TaskResult is the wrapped task's own, returned unchanged.
    return delegate.onSuccess(response);
  }
}
