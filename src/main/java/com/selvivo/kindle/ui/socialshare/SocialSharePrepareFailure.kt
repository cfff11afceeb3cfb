package com.selvivo.kindle.ui.socialshare

/**
 * Why a prepare never produced content. [id] is the value reported for the reason.
 */
enum class SocialSharePrepareFailure(val id: String) {
    /**
     * The id strings are reported values, so renaming one changes what is reported.
     */
    TIMEOUT("timeout"),

    /** There was nothing to share. */
    NOTHING_TO_SHARE("nothing_to_share"),

    ERROR("error"),
}
