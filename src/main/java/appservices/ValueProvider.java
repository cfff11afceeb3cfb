/*
 * Declares two no-argument accessors, each returning an untyped Object.
 */
package appservices;

public interface ValueProvider {

    Object get();

    Object getValue();
}
