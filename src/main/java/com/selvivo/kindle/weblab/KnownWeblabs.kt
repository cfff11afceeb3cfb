package com.selvivo.kindle.weblab

/**
 * Map of known weblabs and their treatment. It is used on creation of WeblabClient for registering
 * the known weblabs with their default treatment.
 */
object KnownWeblabs {

    const val SAMPLE_WEBLAB = "GR_ANDROID_POC_332112"

    const val GOODREADS_IDENTITY_R4_MOBILE_1A_ENABLE_MAP_FOR_3P = "GOODREADS_IDENTITY_R4_MOBILE_1A_ENABLE_MAP_FOR_3P_612681"

    // Map of known / to-register weblabs
    val knownWeblabs = mapOf(
        SAMPLE_WEBLAB to WeblabTreatment.C.toString(),
        GOODREADS_IDENTITY_R4_MOBILE_1A_ENABLE_MAP_FOR_3P to WeblabTreatment.C.toString(),
    )
}
