// Stand-in for Prince of Versions 2.x (app update checker library; the served 4.0.4 has another API): the result of an update check.
package co.infinum.princeofversions.callbacks;

import java.util.Map;

public interface UpdaterCallback {
    void onNewUpdate(String version, boolean isMandatory, Map<String, String> meta);

    void onNoUpdate(Map<String, String> meta);

    void onError(int error);
}
