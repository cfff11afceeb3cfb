/*
 * Turns a notifications XML response into a NotificationsResponse with a next-page token and a
 * list of NotificationContainer items, and separately reads an unviewed count from raw XML with a
 * regex. parse puts a pull parser on the root element, then nested readers walk the root,
 * notifications, each notification and its actors and body children. Each reader loops over child
 * start tags via nextStartTagName and hands unknown ones to skip. Every reader starts on its own
 * START_TAG and ends on its matching END_TAG, so the parent's next nextStartTagName call reaches
 * the following sibling.
 */
package com.selvivo.kindle.ui.fragments.notifications;

import android.text.TextUtils;
import android.util.Xml;

import androidx.annotation.NonNull;

import com.amazon.security.DataClassification;

import logging.Logger;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class NotificationsXmlParser {

  private static final Logger LOG = new Logger(NotificationsXmlParser.class.getSimpleName());
  /**
   * Null makes require() check only the event type and tag name, not the namespace.
   */
  private static final String NAMESPACES = null;
  private static final String TAG_ACTORS = "actors";
  private static final String TAG_BODY = "body";
  private static final String TAG_CREATED_AT = "created_at";
  private static final String TAG_IMAGE_URL = "image_url";
  private static final String TAG_NEW = "new";
  private static final String TAG_NEXT_PAGE_TOKEN = "next_page_token";
  private static final String TAG_NOTIFICATION = "notification";
  private static final String TAG_NOTIFICATIONS = "notifications";
  private static final String TAG_RESOURCE_TYPE = "resource_type";
  private static final String TAG_TEXT = "text";
  private static final String TAG_URL = "url";
  private static final String TAG_USER = "user";
  private static final Pattern notificationsUnviewedCountPattern = Pattern.compile(
          "<notifications_unviewed_count>\\s*(\\d+)\\s*</notifications_unviewed_count>");

  /**
   * nextPageToken is null when the notifications element lacks that attribute; notifications
   * starts empty and receives only items that had a body.
   */
  class NotificationsResponse {
    String nextPageToken;
    List<NotificationContainer> notifications;

    NotificationsResponse() {
      notifications = new ArrayList<NotificationContainer>();
    }
  }

  /**
   * Moves to the next child START_TAG, passing over text, and returns its name; reaching an
   * END_TAG, which for each caller is the enclosing element's end, returns null and ends the
   * caller's loop.
   */
  private String nextStartTagName(XmlPullParser parser) throws XmlPullParserException, IOException {
    while (parser.next() != XmlPullParser.END_TAG) {
      if (parser.getEventType() == XmlPullParser.START_TAG) {
        return parser.getName();
      }
    }
    return null;
  }

  /**
   * Only the first match is read: '<notifications_unviewed_count> 12
   * </notifications_unviewed_count>' gives 12. Null or empty input, no match, or digits beyond int
   * range such as eleven nines give null, the last after logging.
   */
  public static Integer parseNotificationsUnviewedCount(String xmlString) {
    if (TextUtils.isEmpty(xmlString)) {
      return null;
    }

    Matcher matcher = notificationsUnviewedCountPattern.matcher(xmlString);
    try {
      if (matcher.find()) {
        return Integer.parseInt(matcher.group(1));
      }
    } catch (NumberFormatException e) {
      LOG.error(DataClassification.NONE, false,
              "Error parsing notifications unviewed count " + matcher.group(1));
    }

    return null;
  }

  /**
   * Takes the first image_url found under any user child and returns null if there is none. The
   * inner loop stops on the user's END_TAG, after which the outer call moves on to the next child
   * of actors.
   */
  private String readActors(@NonNull XmlPullParser parser) throws XmlPullParserException, IOException {
    parser.require(XmlPullParser.START_TAG, NAMESPACES, TAG_ACTORS);

    String imageUrl = null;
    String tag = nextStartTagName(parser);
    while (tag != null) {

      if (tag.equals(TAG_USER)) {
        tag = nextStartTagName(parser);
        while (tag != null) {
          if (imageUrl == null && tag.equals(TAG_IMAGE_URL)) {
            imageUrl = readText(parser, TAG_IMAGE_URL);
          } else {
            // Only the first image URL is kept; everything else is skipped
            skip(parser);
          }
          tag = nextStartTagName(parser);
        }
      } else {
        skip(parser);
      }
      tag = nextStartTagName(parser);
    }
    return imageUrl;
  }

  /**
   * If several text children appear the last one wins; null means none was present.
   */
  private String readBody(@NonNull XmlPullParser parser) throws XmlPullParserException, IOException {
    parser.require(XmlPullParser.START_TAG, NAMESPACES, TAG_BODY);

    String body = null;
    String tag = nextStartTagName(parser);
    while (tag != null) {

      if (tag.equals(TAG_TEXT)) {
        body = readText(parser, TAG_TEXT);
      } else {
        skip(parser);
      }
      tag = nextStartTagName(parser);
    }
    return body;
  }

  /**
   * Returns the result of the first notifications child and reads no further; null if the root has
   * no such child.
   */
  private NotificationsResponse readGoodreadsResponse(@NonNull XmlPullParser parser)
          throws XmlPullParserException, IOException {
    parser.require(XmlPullParser.START_TAG, NAMESPACES, "GoodreadsResponse");
    String tag = nextStartTagName(parser);
    while (tag != null) {
      if (tag.equals(TAG_NOTIFICATIONS)) {
        return readNotifications(parser);
      } else {
        skip(parser);
      }
      tag = nextStartTagName(parser);
    }
    return null;
  }

  /**
   * Children may arrive in any order; a repeated one overwrites the earlier value, and absent ones
   * stay null, or false for new.
   */
  private NotificationContainer readNotification(@NonNull XmlPullParser parser)
          throws XmlPullParserException, IOException {
    parser.require(XmlPullParser.START_TAG, NAMESPACES, TAG_NOTIFICATION);

    String body = null;
    String createdAt = null;
    String imageUrl = null;
    boolean isNew = false;
    String resourceType = null;
    String url = null;
    String tag = nextStartTagName(parser);
    while (tag != null) {
      switch (tag) {
        case TAG_ACTORS:
          imageUrl = readActors(parser);
          break;
        case TAG_BODY:
          body = readBody(parser);
          break;
        case TAG_CREATED_AT:
          createdAt = readText(parser, TAG_CREATED_AT);
          break;
        case TAG_NEW:
          // True only for 'true' in any letter case; '1' or 'yes' give false.
          isNew = Boolean.parseBoolean(readText(parser, TAG_NEW));
          break;
        case TAG_RESOURCE_TYPE:
          resourceType = readText(parser, TAG_RESOURCE_TYPE);
          break;
        case TAG_URL:
          url = readText(parser, TAG_URL);
          break;
        default:
          skip(parser);
      }
      tag = nextStartTagName(parser);
    }
    if (TextUtils.isEmpty(body)) { // Notifications without a body are dropped
      return null;
    }
    NotificationContainer container = new NotificationContainerBuilder(body)
            .setCreatedAt(createdAt)
            .setImageUrl(imageUrl)
            .setIsNew(isNew)
            .setResourceType(resourceType)
            .setUrl(url)
            .build();
    return container;
  }

  private NotificationsResponse readNotifications(@NonNull XmlPullParser parser)
          throws XmlPullParserException, IOException {
    NotificationsResponse response = new NotificationsResponse();
    parser.require(XmlPullParser.START_TAG, NAMESPACES, TAG_NOTIFICATIONS);
    // Read before advancing, because attributes are only available while the parser sits on this
    // START_TAG.
    response.nextPageToken = parser.getAttributeValue(null, TAG_NEXT_PAGE_TOKEN);
    String tag = nextStartTagName(parser);
    while (tag != null) {
      if (tag.equals(TAG_NOTIFICATION)) {
        NotificationContainer notification = readNotification(parser);
        if (notification != null) {
          response.notifications.add(notification);
        }
      } else {
        skip(parser);
      }
      tag = nextStartTagName(parser);
    }
    return response;
  }

  /**
   * Extracts the text value from an XML tag.
   */
  private String readText(@NonNull XmlPullParser parser, String tag)
          throws XmlPullParserException, IOException {
    parser.require(XmlPullParser.START_TAG, NAMESPACES, tag);
    String text;
    // An empty element such as <url/> reaches END_TAG at once and yields an empty string. After
    // text, nextTag must land on the END_TAG; a nested element, with or without text before it,
    // makes the require below throw XmlPullParserException.
    if (parser.next() == XmlPullParser.TEXT) {
      text = parser.getText();
      parser.nextTag();
    } else {
      text = "";
    }
    parser.require(XmlPullParser.END_TAG, NAMESPACES, tag);
    // Trimming turns whitespace-only content into an empty string, which readNotification treats
    // as no body.
    return text.trim();
  }

  /**
   * Starting on a START_TAG, move to the matching END_TAG.
   */
  private void skip(@NonNull XmlPullParser parser) throws XmlPullParserException, IOException {
    if (parser.getEventType() != XmlPullParser.START_TAG) {
      throw new IllegalStateException();
    }

    // Depth counts open elements: in <a><b/></a>, b's start makes 2, its end 1, and a's end 0,
    // leaving the parser on a's END_TAG as the calling loops expect; text events leave depth
    // unchanged.
    int depth = 1;
    while (depth != 0) {
      switch (parser.next()) {
        case XmlPullParser.START_TAG:
          depth++;
          break;
        case XmlPullParser.END_TAG:
          depth--;
          break;
      }
    }
  }

  /**
   * Returns null for null or empty input; parse errors propagate to the caller, and the reader is
   * closed either way.
   */
  NotificationsResponse parse(String responseString) throws XmlPullParserException, IOException {
    if (TextUtils.isEmpty(responseString)) {
      return null;
    }
    StringReader reader = new StringReader(responseString);
    try {
      XmlPullParser parser = Xml.newPullParser();
      parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
      parser.setInput(reader);
      // Skips the prolog and whitespace to reach the root START_TAG that the root reader requires.
      parser.nextTag();
      return (readGoodreadsResponse(parser));
    }
    finally {
      reader.close();
    }
  }
}
