/*
 * Declares the display callbacks for an update check: optional, mandatory, none, or an error code,
 * with change maps.
 */
package co.infinum.princeofversions.mvp.view;

import java.util.Map;

public interface PovView {
    void notifyOptionalUpdate(String appVersion, Map<String, String> versionChanges);
    void notifyMandatoryUpdate(String appVersion, Map<String, String> versionChanges);
    void notifyNoUpdate(Map<String, String> versionChanges);
    void notifyError(int responseCode);
}
