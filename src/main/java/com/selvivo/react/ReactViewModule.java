/*
 * Enumerates the React component names the app can host; each constant carries a name string,
 * identical to its own name, returned by moduleName().
 */
package com.selvivo.react;

public enum ReactViewModule {
    Listopia("Listopia"),
    BookLists("BookLists"),
    BookListsByBookCarousel("BookListsByBookCarousel"),
    FeaturedListEntryPoint("FeaturedListEntryPoint");

    private final String moduleName;

    ReactViewModule(String moduleName) {
        this.moduleName = moduleName;
    }

    public String moduleName() {
        return this.moduleName;
    }
}
