package com.amazon.kindle.restricted.grok;

import com.amazon.kindle.grok.GrokCollection;
import com.amazon.kindle.grok.UserReview;

import java.util.List;

/**
 * The reviews one user wrote of one book.
 */
public interface UserReviews extends GrokCollection {
    List<UserReview> getReviews();
}
