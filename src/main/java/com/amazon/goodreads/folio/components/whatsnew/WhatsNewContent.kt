package com.amazon.goodreads.folio.components.whatsnew

/**
 * Content model for the What's New bottom sheet.
 *
 * @param title heading text displayed at the top of the sheet
 * @param calloutItems list of callout items
 * @param ctaText primary call-to-action button text
 * @param linkText optional secondary link text
 * @param dismissLabel optional accessibility label for the close button
 */
data class WhatsNewContent(
    val title: String,
    val calloutItems: List<WhatsNewCalloutItem>,
    val ctaText: String,
    val linkText: String?,
    val dismissLabel: String?,
)
