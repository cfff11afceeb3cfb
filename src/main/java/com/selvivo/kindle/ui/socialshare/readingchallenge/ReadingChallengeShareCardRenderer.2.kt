package com.selvivo.kindle.ui.socialshare.readingchallenge

// Layout of the share card.
private const val CENTER_X = 540F
/**
 * Centred on 540, a 940 width spans 70 to 1010.
 */
private const val CONTENT_MAX_WIDTH = 940F
private const val MIN_TEXT_SIZE = 24F
private const val TEXT_FIT_STEP = 2F

/**
 * 51 of 255 is about 20% opacity.
 */
private const val GRAIN_ALPHA = 51
private const val GRAIN_FEED_TOP = 210

private const val LOGO_LEFT = 53F
private const val LOGO_TOP = 60F
private const val LOGO_WIDTH = 241F
private const val LOGO_HEIGHT = 53F

private const val DAYS_LEFT_RIGHT = 1042F
private const val DAYS_LEFT_TOP = 53F
private const val DAYS_LEFT_SIZE = 40F
private const val DAYS_LEFT_LINE_HEIGHT = 60F
private const val DAYS_LEFT_MAX_WIDTH = 640F

private const val TITLE_LEFT = 424.12F
private const val TITLE_TOP = 0.48F
private const val TITLE_SIZE = 85.628F
private const val TITLE_LINE_HEIGHT = 96.524F
private const val TITLE_MAX_WIDTH = 616F

private const val BADGE_LEFT = 219F
private const val BADGE_TOP = 5.2F
private const val BADGE_WIDTH = 170.358F
private const val BADGE_HEIGHT = 172.461F
private const val BADGE_CORNER_RADIUS = 6.953F
private const val BADGE_YEAR_TOP = 21.35F
private const val BADGE_YEAR_SIZE = 52.19F
private const val BADGE_YEAR_LINE_HEIGHT = 58.699F
private const val BADGE_BOOK_LEFT = 22.88F
private const val BADGE_BOOK_TOP = 103.74F
private const val BADGE_BOOK_RIGHT = 146.46F
private const val BADGE_BOOK_BOTTOM = 143.27F

private const val SEAL_TEXT_SIZE = 61.963F
private const val SEAL_TEXT_LINE_HEIGHT = 69.847F
private const val SEAL_TEXT_CENTRE_X = 245.6F
private const val SEAL_TEXT_MAX_WIDTH = 330F
private const val SEAL_TEXT_ROTATION = -0.97F
/**
 * Letter spacing is in ems, so at size 61.963 this is about -1.56 px.
 */
private const val SEAL_TEXT_LETTER_SPACING = -0.025173087F

private const val BAR_LEFT = 211F
private const val BAR_TOP = 249F
private const val BAR_WIDTH = 658F
private const val BAR_HEIGHT = 60F
private const val BAR_BORDER_WIDTH = 2.301F
private const val BAR_FILL_INSET_X = 6F
private const val BAR_FILL_INSET_Y = 7F
/**
 * 658 minus 6 on each side gives 646.
 */
private const val BAR_FILL_WIDTH = 646F
/**
 * 60 minus 47 leaves 13, so 7 goes above the fill and 6 below.
 */
private const val BAR_FILL_HEIGHT = 47F

private const val COUNT_TOP = 310F
private const val COUNT_SIZE = 128F
private const val COUNT_LINE_HEIGHT = 192F
/**
 * -1/128 em, which is -1 px at size 128.
 */
private const val COUNT_LETTER_SPACING = -0.0078125F

private const val BOOKS_READ_TOP = 477F
private const val BOOKS_READ_SIZE = 48F
private const val BOOKS_READ_LINE_HEIGHT = 72F
/**
 * -1/48 em, which is -1 px at size 48.
 */
private const val BOOKS_READ_LETTER_SPACING = -0.020833334F

/**
 * These ARGB literals exceed Int range, so they are Longs; toInt keeps the low 32 bits, which
 * makes them negative Ints.
 */
internal val COLOR_TITLE = 0xFF000000.toInt()
internal val COLOR_INK = 0xFF2E3340.toInt()
internal val COLOR_BAR_BORDER = 0xFFCFCCC9.toInt()
internal val COLOR_WHITE = 0xFFFFFFFF.toInt()
