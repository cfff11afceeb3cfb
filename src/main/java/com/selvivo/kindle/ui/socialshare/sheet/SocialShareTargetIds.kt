package com.selvivo.kindle.ui.socialshare.sheet

/** Ids of the targets the sheet builds itself rather than from installed apps. */
internal object SocialShareTargetIds {
    /**
     * These ids sit in the same target list as the ids of installed apps.
     */
    const val COPY_LINK = "copy_link"
    const val MORE_OPTIONS = "more_options"
}
