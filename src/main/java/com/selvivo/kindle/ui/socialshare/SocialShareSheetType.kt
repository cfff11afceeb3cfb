package com.selvivo.kindle.ui.socialshare

/**
 * Which sheet is used: the Goodreads custom sheet or the system sheet. [id] is the reported value.
 */
enum class SocialShareSheetType(val id: String) {
    /**
     * The id values are reported, so changing them changes reported data.
     */
    GOODREADS("goodreads_sheet"),
    SYSTEM("system_sheet"),
}
