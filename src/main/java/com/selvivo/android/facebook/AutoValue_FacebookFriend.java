/*
 * Adds Android Parcelable support: writeToParcel writes uri, displayName and imageUrl in that
 * order, and CREATOR reads three strings back into a new instance.
 */
package com.selvivo.android.facebook;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * Auto Generated using the Google Auto Value Framework
 */
final class AutoValue_FacebookFriend extends $AutoValue_FacebookFriend {
  public static final Parcelable.Creator<AutoValue_FacebookFriend> CREATOR = new Parcelable.Creator<AutoValue_FacebookFriend>() {

    @Override
    public AutoValue_FacebookFriend createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so these three reads line up with the three writes
      // below; any reordering must be made in both places.
      return new AutoValue_FacebookFriend(in.readString(), in.readString(), in.readString());
    }

    @Override
    public AutoValue_FacebookFriend[] newArray(int size) {
      return new AutoValue_FacebookFriend[size];
    }

  };

  AutoValue_FacebookFriend(String uri, String displayName, String imageUrl) {
    super(uri, displayName, imageUrl);
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(uri());
    parcel.writeString(displayName());
    parcel.writeString(imageUrl());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
