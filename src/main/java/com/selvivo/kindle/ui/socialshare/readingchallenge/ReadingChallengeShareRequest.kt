package com.selvivo.kindle.ui.socialshare.readingchallenge

import android.content.Context
import com.selvivo.R
import com.selvivo.kindle.ui.socialshare.SocialShareRequest
import util.ShareLinkUtils

/**
 * Single assembly site for the reading-challenge sheet's fixed text. A blank
 * [ReadingChallengeShareProgress.link] is dropped and formatted into the message as an
 * empty string.
 */
fun readingChallengeShareRequest(
    context: Context,
    progress: ReadingChallengeShareProgress,
    year: Long,
    message: ReadingChallengeShareMessage,
): SocialShareRequest {
    // Checked again because progress can be built directly with a blank link; a kept link gets the
    // android_share source appended.
    val link = progress.link?.takeIf { it.isNotBlank() }?.let { ShareLinkUtils.appendShareSource(it, "android_share") }

    // The trim drops whitespace left where a missing link formats in as an empty string.
    return SocialShareRequest(
        subject = context.getString(
            R.string.reading_challenge_share_sheet_title,
            year.toString(),
        ),
        chooserTitle = context.getString(R.string.share_challenge_chooser_title),
        sheetTitle = context.getString(R.string.custom_year_reading_challenge, year.toInt()),
        text = context.getString(message.text, link.orEmpty())
            .trim(),
        link = link,
    )
}
