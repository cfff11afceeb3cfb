package com.selvivo.api.goodreads.model.error;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Errors as defined in the Goodreads APIs.
 */
@Root(name = "errors", strict = false)
public class Errors {

  /**
   * Holds the error child as plain text, not as an Error object; null when absent.
   */
  @Element(name = "error", required = false)
  String errorMessage;

  public String getErrorMessage() {
    return errorMessage;
  }
}
