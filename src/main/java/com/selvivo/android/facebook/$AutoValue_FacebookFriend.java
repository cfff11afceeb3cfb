/*
 * Holds a friend's uri, display name and image url as three non-null strings, and supplies the
 * accessors, equality, hashing and text form that FacebookFriend leaves abstract. The constructor
 * throws NullPointerException for any null argument, so equals and hashCode later use the fields
 * without null checks.
 */
package com.selvivo.android.facebook;

/**
 *
 * Auto Generated using the Google Auto Value Framework
 */
abstract class $AutoValue_FacebookFriend extends FacebookFriend {

  private final String uri;
  private final String displayName;
  private final String imageUrl;

  $AutoValue_FacebookFriend(
      String uri,
      String displayName,
      String imageUrl) {
    if (uri == null) {
      throw new NullPointerException("Null uri");
    }
    this.uri = uri;
    if (displayName == null) {
      throw new NullPointerException("Null displayName");
    }
    this.displayName = displayName;
    if (imageUrl == null) {
      throw new NullPointerException("Null imageUrl");
    }
    this.imageUrl = imageUrl;
  }

  @Override
  public String uri() {
    return uri;
  }

  @Override
  public String displayName() {
    return displayName;
  }

  @Override
  public String imageUrl() {
    return imageUrl;
  }

  @Override
  public String toString() {
    return "FacebookFriend{"
         + "uri=" + uri + ", "
         + "displayName=" + displayName + ", "
         + "imageUrl=" + imageUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any FacebookFriend is compared through its accessors, so an instance of another subclass
    // with the same three strings counts as equal.
    if (o instanceof FacebookFriend) {
      FacebookFriend that = (FacebookFriend) o;
      return (this.uri.equals(that.uri()))
           && (this.displayName.equals(that.displayName()))
           && (this.imageUrl.equals(that.imageUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, so field order
    // matters and must stay in step with equals.
    int h = 1;
    h *= 1000003;
    h ^= this.uri.hashCode();
    h *= 1000003;
    h ^= this.displayName.hashCode();
    h *= 1000003;
    h ^= this.imageUrl.hashCode();
    return h;
  }

}
