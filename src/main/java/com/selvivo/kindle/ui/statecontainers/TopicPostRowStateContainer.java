/*
 * Row state for one topic post. The post text is passed as a display string to
 * HtmlImageSupportingTextContainer. The post and its author, which may be null, are kept for
 * callers.
 */
package com.selvivo.kindle.ui.statecontainers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.TopicPost;

public class TopicPostRowStateContainer extends HtmlImageSupportingTextContainer {

  private final TopicPost topicPost;
  private final Profile postAuthor;

  public TopicPostRowStateContainer(@NonNull TopicPost topicPost, @Nullable Profile postAuthor) {
    // topicPost must not be null because getText is called on it before any field is set.
    super(LString.getSafeDisplay(topicPost.getText()));
    this.topicPost = topicPost;
    this.postAuthor = postAuthor;
  }

  public Profile getPostAuthor() {
    return postAuthor;
  }

  public TopicPost getTopicPost() {
    return topicPost;
  }
}
