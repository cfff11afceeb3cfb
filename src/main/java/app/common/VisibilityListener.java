package app.common;

/**
 * Listen for when a view becomes visible or hidden.
 */
public interface VisibilityListener {
    /**
     * A view has become visible or hidden.
     * @param isVisible True if view is visible, false if view becomes hidden
     */
    void onVisibilityChanged(boolean isVisible);
}
