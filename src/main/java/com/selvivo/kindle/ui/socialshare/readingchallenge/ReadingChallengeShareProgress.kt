/*
 * Carries a challenge's numerator and denominator and an optional share link. from builds it from
 * a UserChallenge and never sets the friend flag, so its linkType can only be WEB_URL or NONE.
 */
package com.selvivo.kindle.ui.socialshare.readingchallenge

import com.amazon.kindle.grok.UserChallenge

data class ReadingChallengeShareProgress(
    val numerator: Int,
    val denominator: Int,
    val link: String? = null,
    val isFriendChallengeLink: Boolean = false,
) {
    /**
     * A null link takes priority over the friend flag, so an instance with no link and
     * isFriendChallengeLink true still yields NONE.
     */
    val linkType: ReadingChallengeShareLinkType
        get() = when {
            link == null -> ReadingChallengeShareLinkType.NONE
            isFriendChallengeLink -> ReadingChallengeShareLinkType.FRIEND_CHALLENGE
            else -> ReadingChallengeShareLinkType.WEB_URL
        }

    companion object {
        fun from(userChallenge: UserChallenge): ReadingChallengeShareProgress =
            ReadingChallengeShareProgress(
                numerator = userChallenge.numerator,
                denominator = userChallenge.denominator,
                link = linkOrNull(userChallenge.webUrl),
            )

        /**
         * Turns null, empty or whitespace-only URLs such as "  " into null.
         */
        internal fun linkOrNull(webUrl: String?): String? =
            webUrl.takeUnless { it.isNullOrBlank() }
    }
}
