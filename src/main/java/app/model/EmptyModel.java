/*
 * Stateless BaseModel; the private constructor leaves INSTANCE as the way to get one.
 */
package app.model;

public final class EmptyModel implements BaseModel {

    private EmptyModel() {
    }

    public static final EmptyModel INSTANCE = new EmptyModel();

}
