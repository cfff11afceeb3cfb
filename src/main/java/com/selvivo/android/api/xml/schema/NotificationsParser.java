/*
 * Pages through the notifications element, giving PaginatedParser a NotificationParser for each
 * entry; the third constructor argument, false, is passed to PaginatedParser unchanged.
 */
package com.selvivo.android.api.xml.schema;

import android.sax.Element;

import com.selvivo.android.api.xml.PaginatedParser;
import com.selvivo.android.api.xml.ParserCollectible;
import com.selvivo.android.api.xml.model.NotificationParser;
import com.selvivo.model.Notification;

public class NotificationsParser extends PaginatedParser<Notification> {

  public NotificationsParser(Element rootElement) {
    super(rootElement, "notifications", false);
  }

  @Override
  protected ParserCollectible<Notification> getParser(Element appendWith) {
    return new NotificationParser(appendWith);
  }
}
