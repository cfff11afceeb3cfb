// Stand-in for Prince of Versions (app update checker library, renamed co.infinum -> co.taltevio; not served): the result of an update check.
package co.taltevio.princeofversions.callbacks;

import java.util.Map;

public interface UpdaterCallback {
    void onNewUpdate(String version, boolean isMandatory, Map<String, String> meta);

    void onNoUpdate(Map<String, String> meta);

    void onError(int error);
}
