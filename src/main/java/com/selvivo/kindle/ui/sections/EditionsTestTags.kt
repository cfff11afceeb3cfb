/*
 * Holds the string tags that the editions composables attach through testTag so UI tests can find
 * those nodes, grouped by list state, section headers, card parts and action buttons.
 */
package com.selvivo.kindle.ui.sections

/**
 * Test tags used by the editions section.
 */
object EditionsTestTags {
    const val LIST = "editions_list"
    const val LOADING_SPINNER = "editions_loading_spinner"
    const val LOAD_ERROR = "editions_load_error"
    const val RETRY_BUTTON = "editions_retry_button"

    const val CURRENT_EDITION_HEADER = "editions_current_header"
    const val OTHER_EDITIONS_HEADER = "editions_other_header"

    /**
     * Used as the start of a per-card tag built by editionCardTag.
     */
    const val EDITION_CARD_PREFIX = "editions_edition_card"
    const val EDITION_COVER = "editions_cover"
    const val EDITION_COVER_IMAGE = "editions_cover_image"
    const val EDITION_INFO = "editions_info"
    const val EDITION_DETAILS = "editions_details"
    const val EDITION_TITLE = "editions_title"

    const val SWITCH_EDITION_BUTTON = "editions_switch_button"
    const val WTR_BUTTON = "editions_wtr_button"

    /**
     * Joins the prefix and id with an underscore, so id "42" gives "editions_edition_card_42", and
     * cards get distinct tags whenever their ids differ.
     */
    fun editionCardTag(editionId: String): String = "${EDITION_CARD_PREFIX}_$editionId"
}
