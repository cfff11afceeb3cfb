/*
 * Holds one review comment's id, timestamp, raw text and creator details, and derives its display
 * text from the raw text.
 */
package com.selvivo.kindle.ui.statecontainers

import com.amazon.ebook.util.text.LString
import com.selvivo.kindle.ui.Html

data class ReviewCommentStateContainer(
    var commentId: String,
    var updatedAt: String?,
    var reviewText: String = "",
    var creatorDisplayName: String = "",
    var creatorWebUrl: String = "",
    var creatorImageUrl: String = ""
) {

    /**
     * Rebuilt on every read, so it follows later changes to reviewText.
     */
    val fullText: CharSequence
        get() = Html.fromHtmlWithNullImageGetter(LString.getSafeDisplay(LString(reviewText)))

}
