/*
 * Wraps a SingleRequestTask and forwards cancel, extra success codes, both callbacks and the
 * cancel state to it; the Grok request itself is read from the wrapped task when the wrapper is
 * built.
 */
package com.selvivo.kindle.platform;

import grok.tasks.GrokResponse;
import grok.tasks.SingleRequestTask;

import java.util.Set;

public abstract class DelegatingRequest extends SingleRequestTask {

  private final SingleRequestTask delegate;

  // region Initialization
  protected DelegatingRequest(final SingleRequestTask delegate) {
    // The super constructor needs the request, so getRequest on the wrapped task runs first; a
    // null delegate fails here with NullPointerException.
    super(delegate.getRequest());
    this.delegate = delegate;
  }
  // endregion

  // region SingleRequestTask members
  @Override
  public void cancel() {
    delegate.cancel();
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
  public void onSuccess(GrokResponse response) {
    delegate.onSuccess(response);
  }
  // endregion

  // region Internal getters
  protected SingleRequestTask getDelegate() {
    return delegate;
  }
  // endregion

}
