package com.selvivo.kindle.utils.ad

/**
 * Each slot UUID must match the ad size its unit requests; the trailing comments give width x
 * height.
 */
enum class DTBAdSlot(val uuid: String) {
    // width x height
    SMALL ("82434071-f144-40f1-ae9d-26e4d28e6994"), // 320x50
    MEDIUM ("8e7bf63a-e07d-4676-9b91-ef3a4487e84f"), // 300x250
    LARGE ("a8740411-7ab7-4484-9e90-4d352aaec175"), // 728x90
    ;
}
