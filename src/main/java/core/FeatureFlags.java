package core;

/**
 * Build-time feature switches the app's screens read.
 */
public final class FeatureFlags {
    /** A list page shows its description (list_info's list_description with read-more). */
    public static final boolean APP_LIST_DESCRIPTION = true;

    private FeatureFlags() {
    }
}
