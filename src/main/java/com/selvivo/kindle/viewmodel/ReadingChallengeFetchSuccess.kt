package com.selvivo.kindle.viewmodel

import com.amazon.kindle.grok.Profile
import com.amazon.kindle.grok.UserChallenge

/**
 * Success case for fetching reading challenge data, containing the [userChallenge] the user
 * is currently a part of, a calculation of their [percentProgress], as well as the [profile]
 * of the current user.
 */
data class ReadingChallengeFetchSuccess(
    val percentProgress: Int,
    val userChallenge: UserChallenge,
    val profile: Profile
) : ReadingChallengeFetchResult()
