package remoteconfig

import com.amazonaws.mobileconnectors.remoteconfiguration.RemoteConfigurationManager
import javax.inject.Inject
import org.json.JSONObject

/**
 * Reads JSON objects from the app's remote (Arcus) configuration by a dotted key path.
 */
class ColorConfig @Inject constructor(
    private val remoteConfigManager: RemoteConfigurationManager,
) {
    /**
     * The object at [path] (keys separated by dots, e.g. `a.b`), or null when the configuration
     * cannot be read or any key on the path is missing or not an object.
     */
    fun jsonObject(path: String): JSONObject? {
        var node: JSONObject = runCatching { remoteConfigManager.openConfiguration().asJsonObject }.getOrNull()
            ?: return null
        for (key in path.split('.')) {
            node = node.optJSONObject(key) ?: return null
        }
        return node
    }
}
