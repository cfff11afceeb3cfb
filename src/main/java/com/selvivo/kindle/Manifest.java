/*
 * Declares two permission name strings as compile-time constants, grouped in a nested permission
 * class.
 */
package com.selvivo.kindle;

public final class Manifest {
  public static final class permission {
    public static final String INTERNAL_PERMISSION = "com.selvivo.kindle.INTERNAL_PERMISSION";

    public static final String ftue = "com.amazon.kindle.tablet.permission.ftue";
  }
}
