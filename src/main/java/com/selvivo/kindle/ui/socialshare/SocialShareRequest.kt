package com.selvivo.kindle.ui.socialshare

/** Titles and text shared alongside the card. */
data class SocialShareRequest(
    val sheetTitle: String,
    val chooserTitle: String,
    val subject: String,
    val text: String,
    val link: String?,
)
