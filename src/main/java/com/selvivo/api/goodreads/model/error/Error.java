/*
 * Deserializes an error XML element with Simple XML: code is read as a plain string, while
 * generic, detail, friendly and data are each wrapped in a StringData holding a cdata child. The
 * getters unwrap those wrappers so callers get plain strings, with null standing for an absent
 * element.
 */
package com.selvivo.api.goodreads.model.error;

import com.selvivo.api.goodreads.model.StringData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "error", strict = false)
public class Error {

  @Element(name = "code")
  String code;

  /**
   * Optional elements stay null when missing, and the getters below check for that before reading
   * value.
   */
  @Element(name = "generic", required = false)
  StringData generic;

  @Element(name = "detail", required = false)
  StringData detail;

  @Element(name = "friendly", required = false)
  StringData friendly;

  @Element(name = "data", required = false)
  StringData data;


  public String getCode() {
    return code != null ? code : null;
  }

  public String getGeneric() {
    return generic != null ? generic.value : null;
  }

  public String getDetail() {
    return detail != null ? detail.value : null;
  }

  public String getFriendly() {
    return friendly != null ? friendly.value : null;
  }

  public String getData() {
    return data != null ? data.value : null;
  }

  @Override
  public String toString() {
    // Each wrapper is concatenated through StringData.toString, so a missing element prints as the
    // text "null".
    return "code = " + code + "\n" +
           "generic = " + generic + "\n" +
           "detail = " + detail + "\n" +
           "friendly = " + friendly + "\n" +
           "data = " + data + "\n" +
           "code = " + code + "\n";
  }
}
