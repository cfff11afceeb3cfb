/*
 * Identifiable wrapping a caller-supplied attribute map, kept as given; getId returns the id
 * field.
 */
package app.model;

import java.util.Map;

public final class AttributedModel implements Identifiable {

    private final Map attributes;
    private String id;

    public AttributedModel(Map attributes) {
        this.attributes = attributes;
    }

    public final Map getAttributes() {
        return attributes;
    }

    public String getId() {
        return this.id;
    }

}
