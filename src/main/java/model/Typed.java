/*
 * A member container with a Type and a lateinit flag.
 */
package model;

public interface Typed extends MemberContainer {
    boolean isLateinit();

    Type getType();
}
