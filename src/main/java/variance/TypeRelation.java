/*
 * Declares the subtype check between two ProfileProvider types that type system contexts inherit.
 */
package variance;

public interface TypeRelation {
    boolean isSubtype(ProfileProvider first_type, ProfileProvider second_type);
}
