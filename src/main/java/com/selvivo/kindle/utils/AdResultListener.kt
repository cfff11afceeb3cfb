/*
 * Callback contract that reports a successful ad load, or a failure with a described cause.
 */
package com.selvivo.kindle.utils

interface AdResultListener {
    enum class AdError(val description: String) {
        DTB_TIME_OUT("DTB ad request timed out"),
        AD_VIEW_ERROR("Failed to load into AdView"),
        CONTEXT_NULL("Null context when constructing AdView");
    }

    /**
     * The error is nullable, so a failure may arrive without a cause.
     */
    fun onAdError(adError: AdError?)
    fun onAdLoaded()
}
