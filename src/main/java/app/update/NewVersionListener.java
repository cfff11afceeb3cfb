package app.update;

/**
 * Receives the update message text and whether the update is mandatory.
 */
public interface NewVersionListener {

    void onNewVersion(String message, boolean forceUpdate);
}
