/*
 * Wraps a parsed API response. The constructor registers, on one RootElement, the parser made by
 * the factory, a NotificationsCountsParser and an ErrorParser, and the getters then build results
 * from them. The counts object is a static field shared by every instance and set through
 * setNotificationsCounts.
 */
package com.selvivo.android.api.xml.schema;

import android.sax.Element;
import android.sax.RootElement;

import com.selvivo.android.api.xml.ErrorParser;
import com.selvivo.android.api.xml.NotificationsCountsParser;
import com.selvivo.android.api.xml.Parser;
import com.selvivo.api.schema.NotificationsCounts;

public class GoodreadsResponse<T> extends com.selvivo.android.schema.GoodreadsResponse {

  public interface ParserFactory<F> {
    Parser<F> makeInstance(Element rootElement);
  }

  private final Parser<T> parser;
  private final ErrorParser errorParser;
  private static NotificationsCounts notificationsCounts;

  public static void setNotificationsCounts(NotificationsCounts notificationsCounts) {
    GoodreadsResponse.notificationsCounts = notificationsCounts;
  }
  
  public GoodreadsResponse(RootElement root, ParserFactory<T> factory) {
    // With a null factory no parser exists, so getExpectedResponse must not be called on such a
    // response.
    parser = factory != null ? factory.makeInstance(root) : null;
    // The shared counts object is read at this moment; a later setNotificationsCounts call does
    // not reach a response that is already built.
    new NotificationsCountsParser(root, notificationsCounts);
    errorParser = ErrorParser.appendSingletonListener(root);
  }

  @Override
  public boolean isError() {
    // The error object is built anew on each call through getError; a non-null error means
    // failure.
    return getError() != null;
  }

  @Override
  public com.selvivo.api.schema.Error getError() {
    return errorParser.concrete(false);
  }


  public T getExpectedResponse() {
    return parser.concrete(false);
  }
}
