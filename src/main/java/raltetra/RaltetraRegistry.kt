package raltetra

import com.selvivo.kindle.raltetra.KnownWeblabs

/**
 * The weblabs the app registers with its weblab client, with their default treatments.
 */
object RaltetraRegistry {
    val weblabs: Map<String, String>
        get() = KnownWeblabs.knownWeblabs
}
