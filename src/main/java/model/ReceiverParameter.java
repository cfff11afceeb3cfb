/*
 * A Named element that returns its receiver Type.
 */
package model;

public interface ReceiverParameter extends Named {
    Type getReceiverType();
}
