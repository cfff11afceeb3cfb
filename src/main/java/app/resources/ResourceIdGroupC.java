/*
 * Holder of a single integer constant, read by name.
 */
package app.resources;

public abstract class ResourceIdGroupC {
  public static final int id = 2131624271;
}
