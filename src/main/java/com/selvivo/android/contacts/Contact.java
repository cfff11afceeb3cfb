/*
 * Holds one device contact (content URI, name, email and phone arrays) so it can pass between
 * Android components as a Parcelable. A Profile can be attached later through setProfile.
 * getAddresses merges the two arrays into one list.
 */
package com.selvivo.android.contacts;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.ContactsContract;

import androidx.annotation.Nullable;

import com.amazon.kindle.grok.Profile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Contact implements Parcelable {

  public static final Creator<Contact> CREATOR =
      new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
          return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
          return new Contact[size];
        }
      };

  private final String[] emails;
  private final Uri uri;
  private final String name;
  private final String[] phoneNumbers;

  private Profile profile;

  public Contact(int id, String name, String[] emails, String[] phoneNumbers) {
    // The id is appended as the last path segment of the contacts content URI, so id 42 gives that
    // base URI followed by /42. The arrays are stored as passed, so the getters return those same
    // array objects.
    this.uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id);
    this.name = name;
    this.emails = emails;
    this.phoneNumbers = phoneNumbers;
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them (URI, name, emails, phone
   * numbers); changing one side without the other mixes up the fields.
   */
  protected Contact(Parcel in) {
    uri = in.readParcelable(Uri.class.getClassLoader());
    name = in.readString();
    emails = in.createStringArray();
    phoneNumbers = in.createStringArray();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The profile is not written, so a copy rebuilt from the parcel has none and compares unequal
    // to an original whose profile is set.
    dest.writeParcelable(uri, 0);
    dest.writeString(name);
    dest.writeStringArray(emails);
    dest.writeStringArray(phoneNumbers);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String[] getEmails() {
    return emails;
  }

  public String getName() {
    return name;
  }

  public String[] getPhoneNumbers() {
    return phoneNumbers;
  }

  /** Every address of the contact: its emails first, then its phone numbers. */
  public List<String> getAddresses() {
    List<String> addresses = new ArrayList<>();
    // A null array adds nothing: emails {"e1"} with null phone numbers yields ["e1"].
    if (emails != null) addresses.addAll(Arrays.asList(emails));
    if (phoneNumbers != null) addresses.addAll(Arrays.asList(phoneNumbers));
    return addresses;
  }

  public Profile getProfile() {
    return profile;
  }

  public Uri getUri() {
    return uri;
  }

  public void setProfile(Profile profile) {
    this.profile = profile;
  }

  /**
   * Emails and phone numbers are compared element by element, and profile also takes part. The
   * same contact is therefore unequal before and after setProfile. hashCode leaves profile out, so
   * it stays consistent with this method.
   */
  @Override
  public boolean equals(@Nullable @org.jetbrains.annotations.Nullable Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof Contact)) return false;

    final Contact contact = (Contact) obj;
    // Null-safe comparison: two null URIs count as equal, a null and a non-null do not; name and
    // profile follow the same pattern below.
    if (uri == null && contact.uri != null) return false;
    if (uri != null && !uri.equals(contact.uri)) return false;

    if (name == null && contact.name != null) return false;
    if (name != null && !name.equals(contact.name)) return false;

    if (!Arrays.equals(emails, contact.emails)) return false;
    if (!Arrays.equals(phoneNumbers, contact.phoneNumbers)) return false;

    if (profile == null && contact.profile != null) return false;
    if (profile != null && !profile.equals(contact.profile)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Combines URI, name and both arrays with the usual 31 multiplier; Arrays.hashCode hashes
    // contents, matching the Arrays.equals checks in equals.
    int result = uri != null ? uri.hashCode() : 0;
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + Arrays.hashCode(emails);
    result = 31 * result + Arrays.hashCode(phoneNumbers);
    return result;
  }
}
