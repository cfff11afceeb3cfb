/*
 * Catalogs the drawable icons the components can show, pairing each entry's generated resource id
 * with the size in dp it was drawn at. The Icon composable reads both: id feeds painterResource
 * and nativeSizeDp becomes the default rendered size, while the entry name forms the test tag.
 * Whether an entry keeps its own colors is decided separately by isMultiColor, so the trailing
 * multi-color notes here only mirror that list.
 */
package com.amazon.goodreads.folio.components.icons

import com.amazon.goodreads.folio.R

/**
 * id is an Android drawable resource id and nativeSizeDp is a plain Int that the composable turns
 * into dp; for example Bell carries 24, so Icon(Icon.Bell) draws a 24 dp square unless a size is
 * passed. Reordering entries changes ordinal and the order of values().
 */
enum class Icon(val id: Int, val nativeSizeDp: Int) {
    // ---------------- 16px icons ----------------
    // Regular icons
    BadgeNewVerified16(R.drawable.ic_badge_new_verified_16, 16), // multi-color
    /**
     * Each plain-named entry in this group is the 16 dp drawing and has a counterpart with a 24
     * suffix in the next group, such as Bookmark and Bookmark24; the badges instead carry an
     * explicit 16 or 24 suffix.
     */
    BadgeVerified16(R.drawable.ic_badge_verified_16, 16), // multi-color
    Bookmark(R.drawable.ic_bookmark, 16),
    Bullhorn(R.drawable.ic_bullhorn, 16),
    Calendar(R.drawable.ic_calendar, 16),
    CaretDown(R.drawable.ic_caret_down, 16),
    CaretFirst(R.drawable.ic_caret_first, 16),
    CaretLeft(R.drawable.ic_caret_left, 16),
    CaretRight(R.drawable.ic_caret_right, 16),
    CaretUp(R.drawable.ic_caret_up, 16),
    Check(R.drawable.ic_check, 16),
    Comment(R.drawable.ic_comment, 16),
    Exclamation(R.drawable.ic_exclamation, 16),
    Filter(R.drawable.ic_filter, 16),
    Info(R.drawable.ic_info, 16),
    /**
     * LikeActive and LikeInactive are separate drawables, so showing a change of state means
     * swapping the entry; the Active and Inactive pairs among the 24 dp icons work the same way.
     */
    LikeActive(R.drawable.ic_like_active, 16),
    LikeInactive(R.drawable.ic_like_inactive, 16),
    Lock(R.drawable.ic_lock, 16),
    Offsite(R.drawable.ic_offsite, 16),
    Pencil(R.drawable.ic_pencil, 16),
    Plus(R.drawable.ic_plus, 16),
    Question(R.drawable.ic_question, 16),
    Refresh(R.drawable.ic_refresh, 16),
    Search(R.drawable.ic_search, 16),
    Share(R.drawable.ic_share, 16),
    ShareAndroid(R.drawable.ic_share_android, 16),
    Star(R.drawable.ic_star, 16),
    X(R.drawable.ic_x, 16),
    XCircle(R.drawable.ic_x_circle, 16),

    // ---------------- 24px icons ----------------
    // Regular icons
    AddBook(R.drawable.ic_add_book, 24),
    /**
     * Entries in this group without a numeric suffix are still 24 dp drawings, so the name alone
     * does not give the size; nativeSizeDp does.
     */
    AppIconGoodreads(R.drawable.ic_app_icon_goodreads, 24),
    ArrowDown(R.drawable.ic_arrow_down, 24),
    ArrowLeft(R.drawable.ic_arrow_left, 24),
    ArrowRight(R.drawable.ic_arrow_right, 24),
    ArrowUp(R.drawable.ic_arrow_up, 24),
    ArrowVote(R.drawable.ic_arrow_vote, 24),
    ArrowVoteFilled(R.drawable.ic_arrow_vote_filled, 24),
    Ask(R.drawable.ic_ask, 24),
    Award(R.drawable.ic_award, 24),
    Back10(R.drawable.ic_back_10, 24),
    BackFill(R.drawable.ic_back_fill, 24),
    BadgeNewVerified24(R.drawable.ic_badge_new_verified_24, 24), // multi-color
    BadgeVerified24(R.drawable.ic_badge_verified_24, 24), // multi-color
    Bag(R.drawable.ic_bag, 24),
    Bell(R.drawable.ic_bell, 24),
    BookCollection(R.drawable.ic_book_collection, 24),
    BookHeart(R.drawable.ic_book_heart, 24),
    BookMove(R.drawable.ic_book_move, 24),
    BookOpen(R.drawable.ic_book_open, 24),
    BookSampleArrow(R.drawable.ic_book_sample_arrow, 24),
    BookStack(R.drawable.ic_book_stack, 24),
    BookStar(R.drawable.ic_book_star, 24),
    Bookmark24(R.drawable.ic_bookmark_24, 24),
    Bullhorn24(R.drawable.ic_bullhorn_24, 24),
    Calendar24(R.drawable.ic_calendar_24, 24),
    Camera(R.drawable.ic_camera, 24),
    CaretCircle(R.drawable.ic_caret_circle, 24),
    CaretDouble(R.drawable.ic_caret_double, 24),
    CaretDown24(R.drawable.ic_caret_down_24, 24),
    CaretFirst24(R.drawable.ic_caret_first_24, 24),
    CaretLeft24(R.drawable.ic_caret_left_24, 24),
    CaretRight24(R.drawable.ic_caret_right_24, 24),
    CaretUp24(R.drawable.ic_caret_up_24, 24),
    Check24(R.drawable.ic_check_24, 24),
    Clock(R.drawable.ic_clock, 24),
    ClosedCaptionFill(R.drawable.ic_closed_caption_fill, 24),
    Comment24(R.drawable.ic_comment_24, 24),
    CompassActive(R.drawable.ic_compass_active, 24),
    CompassInactive(R.drawable.ic_compass_inactive, 24),
    CommunityActive(R.drawable.ic_community_active, 24),
    CommunityInactive(R.drawable.ic_community_inactive, 24),
    Copy(R.drawable.ic_copy, 24),
    Discussion(R.drawable.ic_discussion, 24),
    Download(R.drawable.ic_download, 24),
    Envelope(R.drawable.ic_envelope, 24),
    Exclamation24(R.drawable.ic_exclamation_24, 24),
    FastForwardFill(R.drawable.ic_fast_forward_fill, 24),
    Filter24(R.drawable.ic_filter_24, 24),
    Flag(R.drawable.ic_flag, 24),
    FriendPlus(R.drawable.ic_friend_plus, 24),
    FriendStar(R.drawable.ic_friend_star, 24),
    Friends(R.drawable.ic_friends, 24),
    Gear(R.drawable.ic_gear, 24),
    Genres(R.drawable.ic_genres, 24),
    Gift(R.drawable.ic_gift, 24),
    Glasses(R.drawable.ic_glasses, 24),
    Groups(R.drawable.ic_groups, 24),
    HomeActive(R.drawable.ic_home_active, 24),
    HomeInactive(R.drawable.ic_home_inactive, 24),
    Info24(R.drawable.ic_info_24, 24),
    Knh(R.drawable.ic_knh, 24),
    LikeActive24(R.drawable.ic_like_active_24, 24),
    LikeInactive24(R.drawable.ic_like_inactive_24, 24),
    Link(R.drawable.ic_link, 24),
    Lock24(R.drawable.ic_lock_24, 24),
    /**
     * Despite Small in their names these report 24 like the rest of the group, so they render at
     * 24 dp unless a size is given.
     */
    MoreHorizontalSmall(R.drawable.ic_more_horizontal_small, 24),
    MoreVerticalSmall(R.drawable.ic_more_vertical_small, 24),
    MybooksActive(R.drawable.ic_mybooks_active, 24),
    MybooksInactive(R.drawable.ic_mybooks_inactive, 24),
    News(R.drawable.ic_news, 24),
    No(R.drawable.ic_no, 24),
    Offsite24(R.drawable.ic_offsite_24, 24),
    PageData(R.drawable.ic_page_data, 24),
    PauseFill(R.drawable.ic_pause_fill, 24),
    Pencil24(R.drawable.ic_pencil_24, 24),
    Play(R.drawable.ic_play, 24),
    PlayFill(R.drawable.ic_play_fill, 24),
    PlayPauseFill(R.drawable.ic_play_pause_fill, 24),
    Plus24(R.drawable.ic_plus_24, 24),
    Preview(R.drawable.ic_preview, 24),
    Printer(R.drawable.ic_printer, 24),
    Question24(R.drawable.ic_question_24, 24),
    Quote(R.drawable.ic_quote, 24),
    ReadingStreak(R.drawable.ic_reading_streak, 24),
    Refresh24(R.drawable.ic_refresh_24, 24),
    Reorder(R.drawable.ic_reorder, 24),
    RewindFill(R.drawable.ic_rewind_fill, 24),
    ScanBook(R.drawable.ic_scan_book, 24),
    ScanQr(R.drawable.ic_scan_qr, 24),
    Search24(R.drawable.ic_search_24, 24),
    Share24(R.drawable.ic_share_24, 24),
    ShareAndroid24(R.drawable.ic_share_android_24, 24),
    Skip10(R.drawable.ic_skip_10, 24),
    SkipFill(R.drawable.ic_skip_fill, 24),
    Sort(R.drawable.ic_sort, 24),
    Star24(R.drawable.ic_star_24, 24),
    Switch(R.drawable.ic_switch, 24),
    Trash(R.drawable.ic_trash, 24),
    User(R.drawable.ic_user, 24),
    Video(R.drawable.ic_video, 24),
    VolumeDown(R.drawable.ic_volume_down, 24),
    VolumeMute(R.drawable.ic_volume_mute, 24),
    VolumeOff(R.drawable.ic_volume_off, 24),
    VolumeOffAlt(R.drawable.ic_volume_off_alt, 24),
    VolumeUp(R.drawable.ic_volume_up, 24),
    X24(R.drawable.ic_x_24, 24),
    XCircle24(R.drawable.ic_x_circle_24, 24),

    // ---------------- 48px icons ----------------
    // Multi-color icons
    Award48(R.drawable.ic_award_48, 48), // multi-color
    /**
     * Every entry in this 48 dp group, Award48 through User48, is named in isMultiColor; a new
     * entry here needs adding to that when as well, or it falls to the else branch and is tinted
     * with the content color.
     */
    BookCollection48(R.drawable.ic_book_collection_48, 48), // multi-color
    BookOpen48(R.drawable.ic_book_open_48, 48), // multi-color
    BookStar48(R.drawable.ic_book_star_48, 48), // multi-color
    Camera48(R.drawable.ic_camera_48, 48),  // multi-color
    Discussion48(R.drawable.ic_discussion_48, 48),  // multi-color
    Friends48(R.drawable.ic_friends_48, 48), // multi-color
    Gear48(R.drawable.ic_gear_48, 48), // multi-color

    Genres48(R.drawable.ic_genres_48, 48), // multi-color
    Gift48(R.drawable.ic_gift_48, 48), // multi-color
    Groups48(R.drawable.ic_groups_48, 48), // multi-color
    Lists48(R.drawable.ic_lists_48, 48), // multi-color
    News48(R.drawable.ic_news_48, 48), // multi-color
    Question48(R.drawable.ic_question_48, 48), // multi-color
    Quotes48(R.drawable.ic_quotes_48, 48), // multi-color
    User48(R.drawable.ic_user_48, 48), // multi-color

    // ---------------- Logo icons ----------------
    LogoAmazonA(R.drawable.ic_logo_amazon_a, 16),
    /**
     * Logo sizes vary: the unsuffixed LogoAmazonA, LogoAmazonSmile, LogoLinkedin and LogoThreads
     * are 16 dp, whereas the unsuffixed LogoFacebook, LogoGoogle, LogoInstagram, LogoPinterest and
     * LogoX are 24 dp, the same as their 24-suffixed partners.
     */
    LogoAmazonA24(R.drawable.ic_logo_amazon_a_24, 24),
    LogoAmazonSmile(R.drawable.ic_logo_amazon_smile, 16),
    LogoAmazonSmile24(R.drawable.ic_logo_amazon_smile_24, 24),
    /**
     * LogoFacebook and LogoFacebook24 both default to 24 dp yet point at different drawables, so
     * choosing between them changes the artwork, not the default size; LogoInstagram,
     * LogoPinterest and LogoX pair up the same way.
     */
    LogoFacebook(R.drawable.ic_logo_facebook, 24),
    LogoFacebook24(R.drawable.ic_logo_facebook_24, 24),
    LogoGoodreadsNew(R.drawable.ic_logo_goodreads_new, 24),
    LogoGoodreadsOld(R.drawable.ic_logo_goodreads_old, 24),
    LogoGoogle(R.drawable.ic_logo_google, 24),
    /**
     * LogoGoogleColor and LogoGoogleColor16 both report 16 and, like LogoGoogleColor24, are in
     * isMultiColor, so they keep the logo's colors; the plain LogoGoogle above is not in that list
     * and is tinted.
     */
    LogoGoogleColor(R.drawable.ic_logo_google_color, 16), // multi-color
    LogoGoogleColor16(R.drawable.ic_logo_google_color_16, 16), // multi-color
    LogoGoogleColor24(R.drawable.ic_logo_google_color_24, 24), // multi-color
    LogoInstagram(R.drawable.ic_logo_instagram, 24),
    LogoInstagram24(R.drawable.ic_logo_instagram_24, 24),
    LogoLinkedin(R.drawable.ic_logo_linkedin, 16),
    LogoLinkedin24(R.drawable.ic_logo_linkedin_24, 24),
    LogoPinterest(R.drawable.ic_logo_pinterest, 24),
    LogoPinterest24(R.drawable.ic_logo_pinterest_24, 24),
    LogoThreads(R.drawable.ic_logo_threads, 16),
    LogoThreads24(R.drawable.ic_logo_threads_24, 24),
    /**
     * LogoX defaults to 24, which becomes 24.dp; passing size = 16.dp scales the same drawable
     * down rather than switching to another entry.
     */
    LogoX(R.drawable.ic_logo_x, 24),
    LogoX24(R.drawable.ic_logo_x_24, 24),
}
