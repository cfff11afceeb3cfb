/*
 * Declares callbacks that report a version check's outcome: an HTTP error code, a mandatory
 * update, an optional update, or no update.
 */
package co.infinum.princeofversions.mvp.interactor.listeners;

import co.infinum.princeofversions.common.VersionContext;

public interface PovInteractorListener {
    void onError(int httpCode);
    void onMandatoryUpdateAvailable(VersionContext versionContext);
    void onUpdateAvailable(VersionContext versionContext);
    void onNoUpdateAvailable(VersionContext versionContext);
}
