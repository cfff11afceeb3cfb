/*
 * Immutable Identifiable holding only the id given to its constructor.
 */
package app.model;

public final class IdOnlyModel implements Identifiable {
    public final String getId() {
        return this.id;
    }

    public IdOnlyModel(String id) {
        super();
        this.id = id;
    }

    private final String id;
}
