package com.selvivo.kindle.ui.socialshare

/**
 * Callbacks for share health: how long preparing took for an origin, why preparing failed, and why
 * launching a given app id failed.
 */
interface SocialShareHealth {
    fun prepared(
        origin: SocialShareOrigin,
        durationMs: Long,
    )

    fun prepareFailed(
        origin: SocialShareOrigin,
        cause: SocialSharePrepareFailure,
    )

    fun launchFailed(
        origin: SocialShareOrigin,
        appId: String,
        cause: SocialShareLaunchFailure,
    )
}
