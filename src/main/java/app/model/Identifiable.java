/*
 * An Entity that exposes a string id through getId.
 */
package app.model;

public interface Identifiable extends Entity {
    String getId();
}
