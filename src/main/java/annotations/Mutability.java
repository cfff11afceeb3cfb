/*
 * Two-valued marker: read-only or mutable, with no behavior attached.
 */
package annotations;

public enum Mutability {
    READ_ONLY,
    MUTABLE
}
