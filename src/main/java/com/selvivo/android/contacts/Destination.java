package com.selvivo.android.contacts;

/**
 * One address a contact can be invited at: an email address or a phone number.
 */
public class Destination {

  /** The kind of address. */
  public enum Type {
    EMAIL,
    PHONE
  }

  private final String address;
  private final Type type;

  public Destination(String address, Type type) {
    this.address = address;
    this.type = type;
  }

  public String getAddress() {
    return address;
  }

  public Type getType() {
    return type;
  }

  @Override
  public String toString() {
    return address;
  }
}
