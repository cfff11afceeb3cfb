/*
 * A member container for a parameter with a Type, a default-value flag and a vararg flag.
 */
package model;

public interface ValueParameter extends MemberContainer {
    boolean hasDefaultValue();

    boolean isVararg();

    Type getType();
}
