package com.selvivo.kindle.ui.socialshare.readingchallenge

import androidx.lifecycle.ViewModel

import com.amazon.kindle.grok.Challenge
import com.amazon.kindle.grok.UserChallenge

/**
 * Holds the current reading challenge and the user's progress on it.
 */
class ReadingChallengeViewModel : ViewModel() {

    /**
     * Currently active challenge.
     */
    var readingChallenge: Challenge? = null

    /**
     * [UserChallenge] snapshot of [readingChallenge]. It contains user completion amounts.
     */
    var userChallenge: UserChallenge? = null
}
