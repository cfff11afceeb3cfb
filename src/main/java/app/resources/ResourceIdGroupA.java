/*
 * Holder of three consecutive integer constants, read by name.
 */
package app.resources;

public abstract class ResourceIdGroupA {
  public static final int firstId = 2131230844;
  public static final int secondId = 2131230845;
  public static final int thirdId = 2131230846;
}
