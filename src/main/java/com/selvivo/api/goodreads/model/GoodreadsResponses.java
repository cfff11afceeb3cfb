/*
 * Maps the root GoodreadsResponse XML element onto typed response objects with the Simple XML
 * framework. BaseResponse holds the parts shared by the responses shown here, a Request and
 * optional notification counts, and each nested subclass adds one required payload element that
 * its getter returns.
 */
package com.selvivo.api.goodreads.model;

import com.selvivo.android.schema.Request;
import com.selvivo.android.schema.Review;
import com.selvivo.api.schema.NotificationsCounts;
import com.selvivo.model.Book;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

public interface GoodreadsResponses {

  /**
   * strict = false lets deserialization skip XML elements that have no matching field instead of
   * failing.
   */
  @Root(name = "GoodreadsResponse", strict = false)
  class BaseResponse {
    @Element(name = "Request")
    Request request;

    /**
     * Optional, so getNotificationCounts returns null when the response has no
     * notifications_counts element.
     */
    @Element(name = "notifications_counts", required = false)
    NotificationsCounts notificationCounts;

    public Request getRequest() {
      return request;
    }
    public NotificationsCounts getNotificationCounts() {
      return notificationCounts;
    }
  }

  /**
   * Simple model for Goodreads responses that include a review.
   */
  class ReviewShow extends BaseResponse {
    @Element(name = "review")
    Review review;

    public Review getReview() {
      return review;
    }
  }

  /**
   * Simple model for Goodreads responses that include a book.
   */
  class BookShow extends BaseResponse {
    @Element(name = "book")
    Book book;

    public Book getBook() {
      return book;
    }
  }

}
