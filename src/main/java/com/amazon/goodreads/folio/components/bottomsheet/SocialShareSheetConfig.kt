/*
 * Groups a share sheet's title, targets, preview state, body text and close-button description.
 */
package com.amazon.goodreads.folio.components.bottomsheet

data class SocialShareSheetConfig(
    val title: String,
    val shareTargets: List<ShareTarget> = emptyList(),
    val sharePreview: SharePreview = SharePreview.Ready(),
    val bodyText: String = "",
    val closeContentDescription: String = "",
)
