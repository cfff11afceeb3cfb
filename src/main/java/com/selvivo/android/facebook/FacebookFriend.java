package com.selvivo.android.facebook;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

/**
 * A Facebook friend with a profile uri, display name and image url.
 */
@AutoValue
public abstract class FacebookFriend implements Parcelable {


  /**
   * All three arguments must be non-null, or the generated constructor throws
   * NullPointerException.
   */
  public static FacebookFriend create(String uri, String displayName, String imageUrl){
    return new AutoValue_FacebookFriend(uri, displayName, imageUrl);
  }

  public abstract String uri();
  public abstract String displayName();
  public abstract String imageUrl();
}
