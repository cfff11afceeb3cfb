/*
 * Three flexibility states, declared lower, upper, then inflexible.
 */
package annotations;

public enum Flexibility {
    FLEXIBLE_LOWER,
    FLEXIBLE_UPPER,
    INFLEXIBLE
}
