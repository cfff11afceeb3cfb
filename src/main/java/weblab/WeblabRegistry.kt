package weblab

import com.selvivo.kindle.weblab.KnownWeblabs

/**
 * The weblabs the app registers with its weblab client, with their default treatments.
 */
object WeblabRegistry {
    val weblabs: Map<String, String>
        get() = KnownWeblabs.knownWeblabs
}
