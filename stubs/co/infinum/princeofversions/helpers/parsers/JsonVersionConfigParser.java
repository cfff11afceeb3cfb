// Stand-in for Prince of Versions 2.x (app update checker library; the served 4.0.4 has another API): reads the JSON configuration {"android": {"minimum_version": "x", "latest_version": {"version": "y"}}, "meta": {...}}.
package co.infinum.princeofversions.helpers.parsers;

import co.infinum.princeofversions.common.VersionContext;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONObject;

public class JsonVersionConfigParser implements VersionConfigParser {
    private final VersionContext.Version currentVersion;

    public JsonVersionConfigParser(VersionContext.Version currentVersion) {
        this.currentVersion = currentVersion;
    }

    @Override
    public VersionContext parse(String content) throws Exception {
        JSONObject root = new JSONObject(content);
        JSONObject android = root.getJSONObject("android");
        String minimum = android.optString("minimum_version", null);
        JSONObject latest = android.optJSONObject("latest_version");
        String latestVersion = latest == null ? null : latest.optString("version", null);
        Map<String, String> meta = new HashMap<>();
        JSONObject m = root.optJSONObject("meta");
        if (m != null) {
            Iterator<String> keys = m.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                meta.put(k, m.isNull(k) ? null : String.valueOf(m.get(k)));
            }
        }
        return new VersionContext(currentVersion,
                minimum == null ? null : new VersionContext.Version(minimum),
                latestVersion == null ? null : new VersionContext.Version(latestVersion), meta);
    }
}
