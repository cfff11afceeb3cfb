/*
 * Callback for profile fetches, with the parsed profile on success and an optional failure hook.
 */
package com.selvivo.kindle.application

import com.amazon.kindle.grok.Profile

abstract class FetchProfileHandler {
    abstract fun onSuccess(profile: Profile)

    open fun handleException() {}
}
