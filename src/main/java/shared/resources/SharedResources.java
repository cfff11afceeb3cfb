package shared.resources;

import H5.G_2;
import H5.Y_2;

/*
 * Provides a single shared instance, created once when the class is loaded, as a common access
 * point across the application.
 */
public abstract class SharedResources {
    // Shared instance, obtained once at class load.
    private static final G_2 shared = Y_2.b();

    // Empty; calling it makes sure the class has been loaded.
    public static final void initialize() {
    }

    /**
     * Returns the same instance on every call, created when the class was loaded.
     */
    public static final G_2 getShared() {
        return shared;
    }
}
