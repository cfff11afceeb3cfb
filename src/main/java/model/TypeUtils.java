/*
 * Tests whether a type is a NullableType that has a non-null definitely-not-null form and is not
 * marked nullable; any other type gives false.
 */
package model;

public abstract class TypeUtils {
    public static final boolean isDefinitelyNotNullType(Type type) {
        NullableType nullableType;
        if (type instanceof NullableType) {
            nullableType = (NullableType) type;
        } else {
            nullableType = null;
        }
        return nullableType != null && nullableType.getDefinitelyNotNullType() != null && !nullableType.isMarkedNullable();
    }
}
