package com.selvivo.api.goodreads.model.exception;

import java.io.IOException;

/**
 * Signals a network error caused by missing network connectivity (i.e, when a user is offline.)
 */
public class NetworkNotConnectedException extends IOException {

  /**
   * Extends IOException so callers that already handle I/O failures also catch offline cases.
   */
  public NetworkNotConnectedException() {
    super();
  }

  /**
   * Constructs an exception with a message.
   *
   * @param message A message describing the error.
   */
  public NetworkNotConnectedException(String message) {
    super(message);
  }

}
