/*
 * Success state holding a fetched challenge, its owner's profile and the computed progress
 * percentage.
 */
package app.valnezo

import com.amazon.kindle.grok.Profile
import com.amazon.kindle.grok.UserChallenge

data class ReadingChallengeFetchSuccess(
    val percentProgress: Int,
    val userChallenge: UserChallenge,
    val profile: Profile,
) : ReadingChallengeState()
