/*
 * Share message variants, each holding a string resource that readingChallengeShareRequest formats
 * with the link as its argument.
 */
package com.selvivo.kindle.ui.socialshare.readingchallenge

import androidx.annotation.StringRes
import com.selvivo.R

enum class ReadingChallengeShareMessage(@param:StringRes val text: Int) {
    PROGRESS(R.string.reading_challenge_share_message_progress),
    COMPLETED(R.string.reading_challenge_share_message_complete),
}
