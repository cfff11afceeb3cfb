package com.selvivo.kindle.ui.socialshare.readingchallenge

import com.selvivo.R
import com.selvivo.kindle.ui.socialshare.card.SocialShareCardFrame

// Two progress renderings for the reading challenge share card:
//  - [Completed]: books grid plus the completion seal.
//  - [InProgress]: books grid with no seal.
sealed interface ReadingChallengeProgressVariant{

    /** Stable id of this variant. */
    val id: String

    /** The books artwork for [frame]. */
    fun books(frame: SocialShareCardFrame): ReadingChallengeCardArtwork

    /** The completion seal for [frame], or null when this variant has none. */
    fun seal(frame: SocialShareCardFrame): ReadingChallengeCardArtwork?

    /** Books grid with the completion seal. */
    data object Completed : ReadingChallengeProgressVariant{
        override val id = "done"

        // This when has no else branch, so adding a SocialShareCardFrame value breaks compilation
        // until every variant supplies its artwork.
        override fun books(frame: SocialShareCardFrame) = when (frame) {
            SocialShareCardFrame.STORY -> ReadingChallengeCardArtwork(R.drawable.rc_share_card_books_completed_story, 0, 1135)
            SocialShareCardFrame.FEED -> ReadingChallengeCardArtwork(R.drawable.rc_share_card_books_completed_feed, 0, 1035)
        }

        // Only this variant returns a seal, and each frame has its own seal resource, separate
        // from the books resource.
        override fun seal(frame: SocialShareCardFrame) = when (frame) {
            SocialShareCardFrame.STORY -> ReadingChallengeCardArtwork(R.drawable.rc_share_card_seal_story, 11, 1023)
            SocialShareCardFrame.FEED -> ReadingChallengeCardArtwork(R.drawable.rc_share_card_seal_feed, 11, 852)
        }
    }

    /** Books grid, still reading, with no seal yet. */
    data object InProgress : ReadingChallengeProgressVariant{
        override val id = "ip"

        /**
         * In-progress books use their own per-frame resources, not the completed ones.
         */
        override fun books(frame: SocialShareCardFrame) = when (frame) {
            SocialShareCardFrame.STORY -> ReadingChallengeCardArtwork(R.drawable.rc_share_card_books_in_progress_story, 0, 1062)
            SocialShareCardFrame.FEED -> ReadingChallengeCardArtwork(R.drawable.rc_share_card_books_in_progress_feed, 0, 958)
        }

        /**
         * Null for every frame, so this variant never has seal artwork.
         */
        override fun seal(frame: SocialShareCardFrame): ReadingChallengeCardArtwork? = null
    }
}

/** Picks the variant matching whether the challenge is completed. */
internal fun ReadingChallengeShareData.variant(): ReadingChallengeProgressVariant =
    if (isCompleted) ReadingChallengeProgressVariant.Completed else ReadingChallengeProgressVariant.InProgress
