/*
 * A Type that returns another Type from getDelegate.
 */
package model;

public interface DelegatingType extends Type {
    Type getDelegate();
}
