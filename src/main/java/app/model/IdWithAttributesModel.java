/*
 * Identifiable that pairs an id with an attribute map; both fields are final and set once in the
 * constructor, and the map is kept as given.
 */
package app.model;

import java.util.Map;

public final class IdWithAttributesModel implements Identifiable {

    private final String id;
    private final Map attributes;

    public IdWithAttributesModel(String id, Map attributes) {
        this.id = id;
        this.attributes = attributes;
    }

    public final Map getAttributes() {
        return this.attributes;
    }

    public String getId() {
        return this.id;
    }

}
