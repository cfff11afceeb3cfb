/*
 * Marker interface: an Entity that declares no members of its own.
 */
package app.model;

public interface BaseModel extends Entity {

}
