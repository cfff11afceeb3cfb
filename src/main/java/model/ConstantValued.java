/*
 * A Named element that also exposes a value as a plain Object.
 */
package model;

public interface ConstantValued extends Named {
    Object getValue();
}
