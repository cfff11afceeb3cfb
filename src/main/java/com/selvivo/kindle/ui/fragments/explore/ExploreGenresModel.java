package com.selvivo.kindle.ui.fragments.explore;

/**
 * One genre row of the explore genres list: its shown name and the web path it opens.
 */
public class ExploreGenresModel {
    private final String name;
    private final String path;

    public ExploreGenresModel(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
