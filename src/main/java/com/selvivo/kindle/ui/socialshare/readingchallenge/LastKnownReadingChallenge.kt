package com.selvivo.kindle.ui.socialshare.readingchallenge

import androidx.lifecycle.ViewModel

import com.amazon.kindle.grok.UserChallenge

/**
 * Memory of the last reading-challenge status (and its year) seen online, used by
 * [OfflineReadingChallengeStatus] while offline.
 */
class LastKnownReadingChallenge : ViewModel() {
    /**
     * Written only by OfflineReadingChallengeStatus, always together with year. Both are null
     * after an online read that had no status.
     */
    var userChallenge: UserChallenge? = null
    var year: Long? = null
}
