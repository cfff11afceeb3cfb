package com.selvivo.api.schema;

/**
 * A book genre, known by id and name.
 */
public class Genre {

    protected String id;
    protected String name;

    protected Genre() {
    }

    public Genre(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
