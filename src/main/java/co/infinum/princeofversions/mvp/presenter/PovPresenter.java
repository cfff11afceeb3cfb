/*
 * Declares starting an update check and cancelling it.
 */
package co.infinum.princeofversions.mvp.presenter;

public interface PovPresenter {
    void checkForUpdates();
    void onCancel();
}
