/*
 * A Type that reports whether it is marked nullable and returns its definitely-not-null form.
 */
package model;

public interface NullableType extends Type {
    boolean isMarkedNullable();

    Type getDefinitelyNotNullType();
}
