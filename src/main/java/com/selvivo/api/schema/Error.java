/*
 * Plain holder for an API error: an integer code plus four text fields, all set at once by the
 * public constructor and read back through getters. The protected no-arg constructor leaves code
 * at 0 and every string null.
 */
package com.selvivo.api.schema;

/**
 * Errors as defined in the Goodreads APIs.
 */
public class Error {
  protected int code;
  protected String detail;
  protected String friendly;
  protected String generic;
  protected String data;

  protected Error() {}

  public Error(int code, String detail, String friendly, String generic, String data) {
    this.code = code;
    this.detail = detail;
    this.friendly = friendly;
    this.generic = generic;
    this.data = data;
  }

  public int getCode() {
    return code;
  }

  public String getGeneric() {
    return generic;
  }

  public String getDetail() {
    return detail;
  }

  public String getFriendly() {
    return friendly;
  }

  public String getData() {
    return data;
  }
}
