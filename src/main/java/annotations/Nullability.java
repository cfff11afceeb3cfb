/*
 * Three nullability states: forced flexibility, nullable, or not null.
 */
package annotations;

public enum Nullability {
    FORCE_FLEXIBILITY,
    NULLABLE,
    NOT_NULL
}
