/*
 * Holder of two consecutive integer constants, read by name.
 */
package app.resources;

public abstract class ResourceIdGroupB {
  public static final int firstId = 2131428255;
  public static final int secondId = 2131428256;
}
