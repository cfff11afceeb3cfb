package com.amazon.goodreads.folio.components.banner

import androidx.compose.ui.unit.dp

/**
 * Static values for GCABanner.
 */
internal object GcaBannerConstants {
    /** Height of the banner's background. */
    val bannerHeight = 120.dp

    /** The X offset between the top-right edge of the banner and the top-left corner of the right illos. */
    val illosRightOffsetX = 70.dp

    /** The Y offset between the top-right edge of the banner and the top-right corner of the right illos. */
    val illosRightOffsetY = 68.dp

    /** Rotation amount for the right pattern illos. */
    val illosRightRotation: Float = 10.13f

    /** The X offset between the top-left edge of the banner and the top-left corner of the left illos. */
    val illosLeftOffsetX = 15.dp

    /** The Y offset between the top-left edge of the banner and the top-left corner of the left illos. */
    val illosLeftOffsetY = 87.dp
}
