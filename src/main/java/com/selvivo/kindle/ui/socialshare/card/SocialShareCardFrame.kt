package com.selvivo.kindle.ui.socialshare.card

/**
 * The fixed pixel frame a card is rendered at — story (1080×1920, 9:16) or feed (1080×1350, 4:5).
 */
enum class SocialShareCardFrame(val width: Int, val height: Int, val type: String) {
    /**
     * [type] is part of staged file names, so changing it makes existing cached files miss.
     */
    STORY(1080, 1920, type = "story"),
    FEED(1080, 1350, type = "feed"),
    ;
}
