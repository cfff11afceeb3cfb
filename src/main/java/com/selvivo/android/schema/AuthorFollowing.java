/*
 * Holds an author-following item's id, like count, comment count and whether it is liked. The
 * public constructor demands a non-blank id, while the protected one leaves every field at its
 * default for subclasses.
 */
package com.selvivo.android.schema;

import com.selvivo.util.StringUtils;

public class AuthorFollowing {
  public static final String ELEMENT_NAME = "author_following";
  protected String mId;
  protected int mLikeCount;
  protected int mCommentsCount;
  protected boolean mLiked;

  protected AuthorFollowing() {
  }

  public AuthorFollowing(String id, int likeCount, int commentsCount, boolean liked) {
    if(StringUtils.isBlank(id)) {
      throw new IllegalArgumentException("id missing");
    }
    mId = id;
    mLikeCount = likeCount;
    mCommentsCount = commentsCount;
    mLiked = liked;
  }

  public String getId() {
    return mId;
  }

  public int getLikeCount() {
    return mLikeCount;
  }

  public int getCommentsCount() {
    return mCommentsCount;
  }

  public boolean getLiked() {
    return mLiked;
  }
}
