/*
 * Collects the app's fixed strings and numbers in one place: bundle and intent keys,
 * shared-preference keys, analytics metric names, reftags, URL hosts and paths, section names and
 * a few numeric limits. Nearly every entry is a const val, so the compiler copies its value into
 * every call site, and a change reaches a caller only when that caller is recompiled. Values are
 * meant to be joined. Base URLs have no trailing slash, paths start with one, and several metric
 * and reftag values end in an underscore so a suffix can follow. The only mutable state is three
 * Boolean flags and the contents of the BOOKSHELVES array, and all of it is shared process-wide
 * through the singleton object.
 */
package com.selvivo.kindle.application

object Constants {
    /**
     * Has a leading and a trailing "; " so it can sit between two cookie pairs with no extra
     * separators. For example, "a=1" + SB_CLOSED + "b=2" gives "a=1; sb-closed=true; b=2".
     */
    const val SB_CLOSED = "; sb-closed=true; "
    const val AMAZON_COOKIE_ADDRESS: String = "amazon.com"
    const val GOODREADS_COOKIE_ADDRESS: String = "selvivo.com"
    /**
     * This is the session cookie's name, not its value, and a lookup must match it exactly.
     */
    const val COOKIE_SESSION_ID: String = "ccsid"

    @JvmField
    var BOOK_LIST_DESCRPTION_ENABLED: Boolean = false

    /**
     * Starts true and has the same direct static-field access as the flag above.
     */
    @JvmField
    var GROUPS_ENABLED: Boolean = true

    /**
     * Built from const values declared further down. Because const vals are inlined at compile
     * time, the array still holds the three shelf names, whereas plain vals read at this point
     * would still be null. The val fixes only the array reference: any caller can overwrite an
     * element, and every user of the shared array then sees the change.
     */
    @JvmField
    val BOOKSHELVES: Array<String> = arrayOf(
        BOOKSHELF_READING,
        BOOKSHELF_READ,
        BOOKSHELF_TO_READ
    )

    var QnA_ENABLED: Boolean = false

    // currently reading, read, to-read
    const val BOOKSHELF_READING: String = "currently-reading"
    const val BOOKSHELF_READ: String = "read"
    const val BOOKSHELF_TO_READ: String = "to-read"

    //themes
    const val LIGHT_THEME_OPTION: Int = 0
    /**
     * The theme choices, including LIGHT_THEME_OPTION just above, are the ints 0, 1 and 2, so one
     * Int selects exactly one of them. A new option needs a value not already in use.
     */
    const val DARK_THEME_OPTION: Int = 1
    const val FOLLOW_SYSTEM_THEME_OPTION: Int = 2

    // goodreads endpoints
    const val defaultGrBaseUrl: String = "https://www.selvivo.com"

    const val defaultGrHost: String = "www.selvivo.com"

    const val DEFAULT_GR_HOST: String = "www.selvivo.com"
    /**
     * Has no trailing slash, so joining it with a path constant such as NEWS_URL_PATH gives
     * exactly one slash between host and "/news".
     */
    const val DEFAULT_GR_BASE_URL: String = "https://www.selvivo.com"

    const val GR_PREVIEW_1_HOST: String = "preview1.staging.example"
    const val GR_PREVIEW_1_URL: String = "https://$GR_PREVIEW_1_HOST"

    const val GR_PREVIEW_2_HOST: String = "preview2.staging.example"
    const val GR_PREVIEW_2_URL: String = "https://$GR_PREVIEW_2_HOST"

    // amazon preferred marketplace ids
    const val GOODREADS_PREFERRED_MARKETPLACE_ID_PROD: String = "A1PQBFHBHS6YH1"
    const val GOODREADS_PREFERRED_MARKETPLACE_ID_DEV: String = "A2J59E6NVJJFVQ"
    /**
     * Uses the same no-trailing-slash form as the other base URLs, so the leading-slash paths
     * append cleanly.
     */
    const val DEFAULT_AMAZON_BASE_URL: String = "https://www.amazon.com"

    // pages
    const val NEWS_URL_PATH: String = "/news"
    /**
     * Every page path starts with "/" so it can follow a base URL directly. ABOUT_URL_PATH alone
     * also ends with "/", so anything appended to it must not add another slash.
     * PRIVACY_POLICY_URL_PATH and TERMS_URL_PATH are written out in full rather than built from
     * it.
     */
    const val ABOUT_URL_PATH: String = "/about/"
    const val PRIVACY_POLICY_URL_PATH: String = "/about/privacy"
    const val HELP_PATH: String = "/help"
    const val TERMS_URL_PATH: String = "/about/terms"
    const val GENRES_URL_PATH: String = "/genres"
    const val SETTINGS_URL_PATH: String = "/user/edit"
    const val SETTINGS_UPDATE_PATH: String = "/user/update"
    const val RESET_PASSWORD_URL_PATH: String = "/user/reset_password"
    const val AP_FORGOT_PASSWORD_PATH: String = "/ap/forgotpassword"

    const val METRIC_ACTION_UPDATE_CTAS: String = "/feed_ctas"
    const val METRIC_ACTION_FB_FIRE: String = "/fb_fire"

    /**
     * The keys from here on name entries in key–value containers. Only the string value is
     * compared, so writer and reader must use the same constant, and two keys with equal values
     * would overwrite each other in one container.
     */
    const val KEY_RESOURCE_URI: String = "resource_uri"

    const val KEY_BOOK_WORK_URI: String = "work_uri"
    const val KEY_BOOK_WEB_URL: String = "book_web_url"
    const val KEY_BOOK_TITLE: String = "book_title"
    const val KEY_BOOK_AVG_RATING: String = "book_avg_rating"
    const val KEY_BOOK_NUM_RATINGS: String = "book_num_ratings"
    const val KEY_BOOK_ISBN_13: String = "book_page_isbn_13"
    const val KEY_BOOK_NUM_REVIEWS: String = "book_num_reviews"
    const val KEY_BOOK_URI: String = "book_uri"
    const val KEY_BOOK_QUERY_TITLE: String = "book_display"
    const val KEY_BOOK_ASIN_ID: String = "book_asin"
    const val KEY_BOOK_AMZN: String = "book:amzn"
    const val KEY_BOOK_DISABLE_AUTHOR: String = "disable_author"
    const val KEY_DISPLAY_STORE_BUTTON: String = "view_in_store"

    const val LIST_ID: String = "list_id"
    const val KEY_ANSWER_URI: String = "answer"
    const val KEY_QUESTION_URI: String = "question"
    const val KEY_PROFILE_URI: String = "profile_uri"
    const val KEY_SHELF_ID: String = "shelfId"
    const val KEY_SHELF_NAME: String = "shelfName"
    const val KEY_REVIEW_URI: String = "review_uri"
    const val KEY_REVIEW_TYPE: String = "review_type"
    const val KEY_REVIEW_SOURCE: String = "review_source"
    const val KEY_ALLOW_EMPTY_REVIEW: String = "allow_empty_review"

    const val ACTION_LIST_CATEGORIES: String = "list_catgories"
    const val ACTION_DETAIL_LIST_CATEGORIES: String = "show_more"

    const val BOOK_LISTS_TAG_ID: String = "book_lists_tag_id"

    // listopia
    const val FEATURED_LISTS_SECTION: String = "ListopiaFeaturedListsEntryPointSection"
    const val POPULAR_LISTS_SECTION: String = "ListopiaValneZoSection"
    /**
     * Section names are compared as whole strings. Each entry-point variant starts with its base
     * section's name plus extra text, so a startsWith test would match both, while an equality
     * test tells them apart.
     */
    const val LISTS_BY_TAG_SECTION: String = "ListopiaListsByTagSection"
    const val LISTS_BY_TAG_ENTRY_POINT_SECTION: String = "ListopiaListsByTagEntryPointSection"
    const val LISTS_BY_BOOK_SECTION: String = "ListopiaListsByBookSection"
    const val LISTS_BY_BOOK_ENTRY_POINT_SECTION: String = "ListopiaListsByBookEntryPointSection"
    const val LISTOPIA_CAROUSEL_LIST_RANDOMIZATION_CAP: Int = 4
    const val LISTOPIA_STACKED_LIST_RANDOMIZATION_CAP: Int = 12
    const val LISTOPIA_LIST_ID_SUBSTRING_START: Int = 5

    // other
    const val ADS_EXECUTOR_SERVICE: String = "AdsExecutorService"

    const val PEOPLE_PAGE_SIZE: Int = 10

    const val MAX_GROUP_COUNT: Int = 3

    const val FROM_GR_SIGNUP: String = "from_gr_signup"

    /**
     * Includes the leading dot, so it appends straight onto a base name: "cover" + EXTENSION_JPG
     * gives "cover.jpg".
     */
    const val EXTENSION_JPG: String = ".jpg"

    // book shelf sort keys
    const val KEY_BOOKS_SHELF_ORDER: String = "books_shelf_sort_order"
    /**
     * The stored key strings differ from the constant names. For example, KEY_BOOK_COUNT is
     * "shelf_book_count", so tracing saved data means searching by value.
     */
    const val KEY_BOOKS_SHELF_OPTION: String = "books_shelf_sort_option"
    const val KEY_CURRENT_SHELF_SORT_OPTION: String = "current_shelf_sort_option"
    const val KEY_BOOK_COUNT: String = "shelf_book_count"

    const val KEY_GROUP_BROADCAST_MOD_THREAD: String = "key_broadcast_mod_thread"

    /**
     * Has a leading slash and no trailing one, so either reftag below can follow it directly.
     */
    const val GIVEAWAYS_ENDPOINT: String = "/giveaway"

    /**
     * Each reftag starts with "?", so it opens the query string: GIVEAWAYS_ENDPOINT +
     * GIVEAWAYS_DISCOVER_PAGE_REFTAG gives "/giveaway?ref=app_and_disc". Appending it to a URL
     * that already has a query would put a second "?" into that URL.
     */
    const val GIVEAWAYS_DISCOVER_PAGE_REFTAG: String = "?ref=app_and_disc"
    const val GIVEAWAYS_MORE_MENU_REFTAG: String = "?ref=app_and_more"

    // Intent extras
    const val EXTRA_GR_FB_LOGIN: String = "login_gr_fb"
    const val EXTRA_GR_FB_LINKING: String = "link_gr_fb"

    // Build Flavors
    const val FIRE_FLAVOR: String = "fire"

    // Key-Value Constants
    const val KEY_EBOOK: String = "is_book_ebook"
    const val KEY_LIST_TAG: String = "list_tag"
    const val KEY_INITIAL_SHELF_NAME: String = "initial_shelf_name"
    const val KEY_GROUP_MEMBERS: String = "group_members"
    const val KEY_GROUP_CATEGORY: String = "group_category"
    const val KEY_GROUP_SUBCATEGORY: String = "group_subcategory"
    const val KEY_GROUP_ACCESS: String = "group_access"
    const val KEY_GROUP_DESCRIPTION: String = "group_description"
    const val KEY_GROUP_RULES: String = "group_rules"
    const val KEY_GROUP_LAST_ACTIVITY: String = "group_last_activity"
    const val KEY_GROUP_IMAGE_URI: String = "group_image_uri"
    const val KEY_GROUP_URI: String = "group_uri"
    const val KEY_GROUP_DISPLAY_NAME: String = "group_name"
    const val KEY_THREAD_ID: String = "key_thread_id"
    const val KEY_THREAD_OTHER_PARTICIPANT_URI: String = "key_thread_other_participant_uri"
    const val KEY_CONTACT_LIST: String = "contact_list"
    const val KEY_RECIPIENT_LIST: String = "recipient_list"
    const val KEY_THREAD_URI: String = "key_thread_uri"
    const val KEY_THREAD_SUBJECT: String = "key_thread_subject"
    const val KEY_RECIPIENT_PROFILE_URI: String = "recipient_profile_uri"
    const val KEY_RECIPIENT_PROFILE_IMAGE_URI: String = "recipient_profile_image_uri"
    const val KEY_RECIPIENT_PROFILE_DISPLAY_NAME: String = "recipient_profile_display_name"
    const val KEY_FACEBOOK_TOKEN: String = "fbtoken"
    const val KEY_ACTOR_NAME: String = "actor_name"
    const val KEY_PROFILE_ID: String = "profile_id"
    const val KEY_READING_CHALLENGE_CURRENT_COUNT: String = "reading_challenge_current_count"
    const val KEY_READING_CHALLENGE_GOAL_COUNT: String = "reading_challenge_goal_count"
    const val KEY_PROFILE_URL: String = "profile_url"
    const val KEY_FEED_ACTIVITY_ACTOR: String = "feed_update_activity_actor"
    const val KEY_FEED_ACTIVITY_TYPE: String = "feed_update_activity_type"
    /**
     * Unlike the short keys around it, this value is a dotted, package-style name and is matched
     * only as that whole string.
     */
    const val FIRE_GR_FB_AUTH: String = "com.selvivo.kindle.LAUNCH_GR_FB_AUTH"
    const val KEY_ACTION: String = "action"
    const val KEY_REDIRECT_FRAGMENT: String = "redirect_fragment"
    const val KEY_CONNECTIVITY: String = "connectivity"
    const val KEY_STORE_DATA: String = "store_data"
    const val KEY_GOODREADS_OPAQUE_PROFILE_ID: String = "Goodreads_opaque_profile_id_key"
    const val KEY_LATENCY_METRIC: String = "latency_metric"
    const val KEY_REQUIRED_SECTION_LATENCY_METRIC: String = "required_section_latency_metric"

    const val KEY_ERROR_CODE: String = "error_code"
    const val KEY_REPORTING_TYPE: String = "reporting_type"
    const val KEY_ALREADY_REPORTED: String = "already_reported"

    const val KEY_HIDE_SHARE: String = "hide_share"

    const val KEY_HOME_TAB_POSITION: String = "home_tab_position"
    const val AD: String = "ad"
    const val FOOTER: String = "footer"
    const val KEY_AD_SECTION_INDEX: String = "ad_index"
    const val KEY_AD_TYPE: String = "ad_type"
    const val KEY_AD_TARGETING_AMAZON: String = "aps_privacy"
    const val KEY_AD_TARGETING_GOOGLE: String = "rdp"
    const val KEY_SHARED_PREF_AD_TARGETING_GOOGLE: String = "gad_rdp"
    /**
     * The opt-out value for the second targeting key is the Int 1, while the first key's two
     * values are Strings, so each key must be written with its own type.
     */
    const val VALUE_AD_TARGETING_GOOGLE_OPT_OUT: Int = 1
    /**
     * The opt-in and opt-out strings differ only in their last character, so a check has to
     * compare the whole value.
     */
    const val VALUE_AD_TARGETING_AMAZON_OPT_IN: String = "1YN"
    const val VALUE_AD_TARGETING_AMAZON_OPT_OUT: String = "1YY"
    const val KEY_FOLDER_DISPLAY_NAME: String = "group_folder_name"
    const val KEY_TOPIC_NAME: String = "topic_name"
    const val KEY_TOPIC_URI: String = "topic_uri"
    const val KEY_AUTO_SHELVE_AS_READ: String = "auto_shelve_as_read"
    const val KEY_HIDE_LIKES_AND_COMMENTS: String = "hide_likes_and_comments"

    /**
     * The stored key is camel-case, unlike its constant name, so anything reading it by literal
     * string must use "enableSwipeRefreshOnExit" exactly.
     */
    const val KEY_ENABLE_REFRESH: String = "enableSwipeRefreshOnExit"

    const val KEY_LAST_ORIENTATION: String = "last_orientation"

    const val KEY_BOUND_TO_PARENT_FRAGMENT: String = "bound_to_parent_fragment"

    const val KEY_BOOK_DESCRIPTION: String = "book_description"

    // Challenge extras
    const val KEY_CHALLENGE_ID: String = "key_challenge_id"
    const val KEY_CHALLENGE_YEAR: String = "key_challenge_year"
    const val KEY_CHALLENGE_TITLE: String = "key_challenge_title"
    const val KEY_CHALLENGE_COLOR: String = "key_challenge_color"
    const val KEY_CHALLENGE_GOAL: String = "key_challenge_goal"
    /**
     * Holds the same value "book" as METRIC_TARGET_TYPE_BOOK further down, so the two can't be
     * told apart by value alone.
     */
    const val TOPIC_BOOK: String = "book"

    const val KEY_FILTER: String = "filter"

    const val KEY_SHELF_TYPE: String = "shelf_type"

    const val KEY_STEP_NUM: String = "step_num"
    const val KEY_MODAL_TOOLBAR_TITLE: String = "modal_toolbar_title"
    const val KEY_TOOLBAR_TITLE: String = "toolbar_title"
    const val KEY_NEW_UPDATES: String = "key_new_updates"
    const val KEY_ENABLE_NAV: String = "enable_nav"
    const val KEY_USER_CHALLENGE: String = "key_user_challenge"

    const val KEY_REF_TOKEN: String = "ref_token"

    // metrics
    const val METRIC_ACTION_SHELF: String = "shelf"
    const val METRIC_ACTION_FOLLOW: String = "follow"
    const val METRIC_ACTION_INVITE: String = "invite"
    const val METRIC_ACTION_TAP_NOTIFICATION: String = "tap_notification"
    const val METRIC_ACTION_INVITE_ADDRESS_BOOK: String = "invite_address_book"
    const val METRIC_ACTION_INVITE_SMS_ADDRESS_BOOK: String = "invite_sms_address_book"
    const val METRIC_ACTION_INVITE_MULTIPLE_ADDRESS_BOOK: String =
        "invite_multiple_address_book"
    const val METRIC_ACTION_FRIEND_REQUEST_ALL_ADDRESS_BOOK: String =
        "friend_request_all_address_book"
    const val METRIC_ACTION_ADD_FRIEND: String = "add_friend"
    /**
     * Ends in "_" so a suffix can follow it; with METRIC_TARGET_TYPE_BARCODE it would read
     * "scan_barcode". METRIC_ACTION_SCAN_FAIL is itself "scan_" plus "fail", so appending "fail"
     * here yields that same string.
     */
    const val METRIC_ACTION_SCAN: String = "scan_"
    const val METRIC_ACTION_SCAN_FAIL: String = "scan_fail"
    const val METRIC_ACTION_COMMENTS: String = "create_comment"
    const val METRIC_ACTION_LIKES: String = "create_like"
    const val METRIC_ACTION_STATUS_UPDATE: String = "status_update"
    /**
     * Ends in "_" like METRIC_ACTION_SCAN, so a report type appends directly, for example
     * "submit_report_" + "x".
     */
    const val METRIC_ACTION_REPORT: String = "submit_report_"
    const val METRIC_ACTION_NOTIFICATION: String = "open_notifications"
    const val METRIC_ACTION_DELETE_SHELF: String = "delete_shelf"
    const val METRIC_ACTION_EDIT_SHELF: String = "edit_shelf"
    const val METRIC_ACTION_MARK_THREAD_READ_FAIL: String = "mark_thread_read_fail"
    const val METRIC_ACTION_MESSAGES_COUNT_UPDATE_FAIL: String = "messages_count_update_fail"
    const val METRIC_ACTION_SEND_NOTIFICATION: String = "send_notification"
    const val METRIC_ACTION_ALLOW_NOTIFICATION_PERMISSION: String =
        "accept_notification_permission"
    const val METRIC_ACTION_DENY_NOTIFICATION_PERMISSION: String =
        "deny_notification_permission"
    const val METRIC_ACTION_ONBOARDING_COMPLETE_RATINGS: String =
        "onboarding_complete_rate_books"
    const val METRIC_ACTION_COMPLETE_RECS: String = "onboarding_complete_recommendations"
    const val METRIC_ACTION_COMPLETED_READERS_TO_FOLLOW: String =
        "onboarding_complete_readers_to_follow"
    const val METRIC_ACTION_COMPLETED_GENRES: String = "onboarding_completed_genres"
    const val METRIC_ACTION_COMPLETED_CHALLENGE_STEP: String =
        "onboarding_completed_challenge_step"
    const val METRIC_ACTION_RESET_PASSWORD_LINK: String = "reset_pw_link"
    const val METRIC_ACTION_DETAIL_TAPPED_ADD_FRIENDS_CTA: String =
        "tapped_find_friends_btn"
    const val METRIC_ACTION_DETAIL_TAPPED_FOLLOW_CTA: String = "tapped_follow_readers"
    const val METRIC_ACTION_DETAIL_TAPPED_EXPLORE_CTA: String = "tapped_explore"
    const val METRIC_ACTION_DETAIL_TAPPED_FRIENDS_CTA: String = "tapped_friends"
    const val METRIC_ACTION_DETAIL_TAPPED_SCAN_CTA: String = "tapped_scan"
    const val METRIC_ACTION_CHANGED_LANGUAGE: String = "changed_language"
    const val METRIC_ACTION_DETAIL_UNLINKED: String = "unlinked"
    const val METRIC_ACTION_DETAIL_LINKED: String = "linked"
    const val METRIC_ACTION_DETAIL_LOGIN: String = "login"
    const val METRIC_ACTION_DETAIL_ADD_FAVORITE_GENRE: String = "added_favorite_genre"
    const val METRIC_ACTION_DETAIL_REMOVE_FAVORITE_GENRE: String = "remove_favorite_genre"
    const val METRIC_ACTION_DETAIL_CREATE_TAG: String = "create_custom_shelf_non_exclusive"
    const val METRIC_ACTION_DETAIL_CREATE_EXCLUSIVE_SHELF: String =
        "create_custom_shelf_exclusive"
    const val METRIC_ACTION_DETAIL_SEARCH_STARTED: String = "search_started"
    const val METRIC_ACTION_DETAIL_SEARCH_RESULTS: String = "search_results"
    const val METRIC_ACTION_DETAIL_SEARCH_RESULT_TAPPED: String = "search_result_tapped"
    const val METRIC_ACTION_DETAIL_LINKING: String = "linking"
    const val METRIC_ACTION_DETAIL_ADD_TO_SHELF: String = "add_to_shelf"
    const val METRIC_ACTION_DETAIL_TYPEAHEAD_TAPPED: String = "typeahead_result_tapped"
    /**
     * Holds the same value as METRIC_ACTION_OTHER_STORES, just as METRIC_ACTION_DETAIL_PREVIEW
     * matches METRIC_ACTION_PREVIEW. Metrics sent under either name of a pair are recorded with
     * the same string.
     */
    const val METRIC_ACTION_DETAIL_STORES: String = "other_stores"
    const val METRIC_ACTION_DETAIL_STORE: String = "buy_store_chosen"
    const val METRIC_ACTION_DETAIL_OTHER_STORES: String = "other_stores_chosen"
    const val METRIC_ACTION_DETAIL_PREVIEW: String = "preview"
    const val METRIC_ACTION_DETAIL_MESSAGE_SENT: String = "sent"
    /**
     * A prefix that pairs with METRIC_TARGET_TYPE_CHANGED_FROM. The new value appends after the
     * underscore, so "changed_to_" + "x" gives "changed_to_x".
     */
    const val METRIC_ACTION_DETAIL_CHANGED_TO: String = "changed_to_"
    const val METRIC_ACTION_DETAIL_CHALLENGE_START: String = "start"
    /**
     * These two values use hyphens rather than underscores, as does METRIC_ACTION_DEVICE_ROTATE,
     * so a comparison must keep the hyphen.
     */
    const val METRIC_ACTION_DETAIL_TO_VERTICAL: String = "to-vertical"
    const val METRIC_ACTION_DETAIL_TO_HORIZONTAL: String = "to-horizontal"
    const val METRIC_ACTION_DETAIL_SHARE_CHOOSER: String = "share_chooser"
    const val METRIC_ACTION_TARGET_TYPE_AMAZON: String = "amazon"
    const val METRIC_ACTION_TARGET_TYPE_AMAZON_SEARCH: String = "amazon_search"
    const val METRIC_ACTION_SIGNUP_SUCCESS: String = "sign-up"
    const val METRIC_ACTION_TARGET_TYPE_OTHER: String = "other"
    const val METRIC_ACTION_GR_FB_API_SUCCESS: String = "gr_facebook_api_success"
    const val METRIC_ACTION_GR_LWA_API_SUCCESS: String = "gr_lwa_api_success"
    const val METRIC_ACTION_PREVIEW: String = "preview"
    const val METRIC_ACTION_OTHER_STORES: String = "other_stores"
    const val METRIC_ACTION_BUY: String = "buy"
    const val METRIC_ACTION_ACCOUNT_LINKING: String = "link_account"
    /**
     * Holds the same "search" value as METRIC_PAGE_ACTION_SEARCH further down.
     */
    const val METRIC_ACTION_SEARCH: String = "search"
    const val METRIC_ACTION_SEARCH_SUGGESTION_TAP: String = "search_suggestion_tap"
    const val METRIC_ACTION_SEARCH_SUGGESTION_SEE_ALL: String = "search_suggestion_see_all"
    const val METRIC_ACTION_SEARCH_RESULT_TAP: String = "search_result_tap"
    const val METRIC_ACTION_SEARCH_RESULTS_SEE_MORE: String = "search_result_see_more"
    const val METRIC_ACTION_CREATE_READING_CHALLENGE: String = "create_challenge"
    const val METRIC_ACTION_ADD_TAG: String = "add_to_custom_non_exclusive"
    const val METRIC_ACTION_REMOVE_FROM_TAG: String = "remove_from_custom_non_exclusive"
    const val METRIC_ACTION_DEEPLINK_OPEN: String = "deeplink_open"
    const val METRIC_VIEW_PAGINATED_REVIEWS: String = "empty_paginated_reviews"

    // Page Metrics
    const val METRIC_PAGE_FRIENDS: String = "Friends"
    const val METRIC_PAGE_FOLLOWING: String = "Following"
    const val METRIC_PAGE_ACTION_SEARCH: String = "search"

    const val KEY_ANALYTICS_PAGE_NAME: String = "analytics_page_name"
    const val KEY_PAGE_TITLE: String = "page_title"
    const val KEY_PAGE_REFERRER: String = "page_referrer"
    const val KEY_BOOK_PURCHASE_REFERRER: String = "book_purchase_referrer"

    const val KEY_DISPLAY_NAME: String = "display_name"
    const val KEY_BOOK_THUMBNAIL_URI: String = "book_thumbnail_uri"
    const val KEY_BOOK_PAGE_COUNT: String = "book_page_count"

    const val METRIC_RATING: String = "write_rating"
    const val METRIC_DEFAULT_DETAIL: String = "none"
    const val METRIC_DEFAULT_TARGET_VALUE: Int = 1
    const val METRIC_SHELVE: String = "shelving"
    const val METRIC_UNSHELVED: String = "unshelved"
    const val METRIC_WRITE_REVIEW: String = "write_text_review"
    const val METRIC_UPDATE_REVIEW: String = "update_text_review"
    const val METRIC_UPDATE_RATING: String = "update_rating"
    const val METRIC_TARGET_TYPE_AMAZON: String = "amazon"
    const val REFMARKER_DATA_POINT_NAME: String = "ref-override"
    const val METRIC_TARGET_TYPE_GOODREADS: String = "goodreads"
    const val METRIC_TARGET_TYPE_FACEBOOK: String = "facebook"
    const val METRIC_TARGET_TYPE_SPLASH_PAGE: String = "splash_page"
    const val METRIC_TARGET_TYPE_MAIN_PAGE: String = "main_page"
    const val METRIC_TARGET_TYPE_NEW_USER: String = "new_user"
    const val METRIC_TARGET_TYPE_BOOK: String = "book"
    const val METRIC_TARGET_TYPE_LANDING_PAGE: String = "landing_page"
    const val METRIC_TARGET_TYPE_SKIP: String = "skip"
    const val METRIC_TARGET_TYPE_NEXT: String = "next"
    const val METRIC_TARGET_TYPE_BARCODE: String = "barcode"
    const val METRIC_APP_UPDATE_CHECKER_NEW_VERSION_AVAILABLE: String = "newVersionAvailable"
    const val METRIC_APP_UPDATE_CHECKER_ON_NEW_UPDATE: String = "onNewUpdate"
    const val METRIC_APP_UPDATE_CHECKER_FORCE_UPDATE: String = "forceUpdate"
    const val METRIC_ORIENTATION_ACTION_DETAIL_UNKNOWN: String = "unknown"
    const val METRIC_EVENT_VALUE_NON_EXCLUSIVE: Int = 0
    /**
     * The counterpart of METRIC_ACTION_DETAIL_CHANGED_TO. Both end in "_", so the old and new
     * values each append directly to their own prefix.
     */
    const val METRIC_TARGET_TYPE_CHANGED_FROM: String = "changed_from_"
    const val METRIC_CUSTOM: String = "custom"
    const val METRIC_ACTION_DEVICE_ROTATE: String = "device-rotate"
    const val METRIC_TARGET_TYPE_WEBVIEW_PAGE: String = "webview_page"
    const val METRIC_TARGET_TYPE_BOOKCOVER: String = "bookcover"
    /**
     * These two preference keys live in the outer object, not in Preferences below, and their
     * strings are camel-case. Changing either string means values saved under the old string are
     * no longer found.
     */
    const val PREF_KEY_IS_FORCE_UPDATE_REQUIRED: String = "forceUpdateRequired"
    const val PREF_KEY_LAST_APP_UPDATE_CHECK_TIME: String = "lastAppUpdateCheckTime"

    const val KEY_SERIES_URI: String = "series_uri"

    const val KEY_PROGRESS_POSITION: String = "progress_position"
    const val KEY_PROGRESS_TYPE: String = "progress_type"
    const val KEY_PROGRESS_UPDATE: String = "progress_update"

    // notifications
    const val KEY_NOTIFICATION_TYPE: String = "notificationType"
    /**
     * The type values are capitalized ("FriendRequest", "Message"), and Kotlin's == on strings is
     * case-sensitive, so a lower-case type matches neither.
     */
    const val NOTIFICATION_TYPE_FRIEND_REQUEST: String = "FriendRequest"
    const val NOTIFICATION_TYPE_MESSAGE: String = "Message"

    // Package names
    const val PACKAGE_KINDLE: String = "com.amazon.kindle"

    // Provider URIs
    const val KINDLE_PROVIDER_AUTHORITY: String = "com.amazon.kindle.bookmetadataprovider"

    // Intent Values
    const val CLASS_NAME_BOOKS_LIBRARY: String = "com.amazon.kcp.application.LibrarySwitchService"
    /**
     * The package name, provider authority, class name, intent action and extra key and value in
     * this group all name another application's identifiers. Each must equal that app's string
     * exactly for a lookup or launch to match.
     */
    const val INTENT_ACTION_BOOKS_LIBRARY: String = "com.amazon.kindle.library"
    const val INTENT_EXTRA_KEY_LIBRARY_VIEW: String = "LibraryView"
    const val INTENT_EXTRA_VAL_BOOKS: String = "BOOKS"

    const val VAL_RESPONSE_REQUESTED: Int = 1

    const val KEY_AUTHOR_URI: String = "author_uri"
    const val KEY_USER_SESSION_ID: String = "user_dcm_session_id"
    const val KEY_WEB_URL: String = "web_url"
    const val KEY_FACEBOOK_FRIEND_LIST: String = "facebook_friend_list"
    const val KEY_IS_EXCLUSIVE_SHELF: String = "exclusive_shelf"

    const val KEY_FOLDER_URI: String = "folder_uri"

    const val KEY_WEB_BOOK_ID: String = "web_book_id"

    const val KEY_BOOK_ID: String = "book_id"

    const val KEY_BOOK_WORK_ID: String = "work_id"

    //Book Recommendations
    const val READERS_ALSO_ENJOYED_VIEWED: String = "raec"
    /**
     * Ends in "_" so a value can follow, as in "raec_3". READERS_ALSO_ENJOYED_VIEWED is the same
     * text without the underscore, and the header and see-more tags also begin with "raec_", so a
     * startsWith("raec_") test matches all three.
     */
    const val REFTAG_RAE_CLICKS: String = "raec_"
    const val REFTAG_RAE_HEADER: String = "raec_header"
    const val REFTAG_RAE_SEEMORE: String = "raec_seemore"

    // REVIEW
    const val REFTAG_REVIEW_DETAIL_PAGE: String = "review_reviewdetailspagetext"
    const val REFTAG_REVIEW_COMMENT: String = "review_comment"
    const val REFTAG_REVIEW_BOOK_PAGE: String = "review_reviewtext"

    const val REFTAG_USER_PROFILE: String = "profile3p_profile"
    const val REFTAG_AUTHOR_PROFILE: String = "author_profile"

    const val KEY_PUBLISH_ACTIVITY: String = "publish_activity"

    const val KEY_FEED_ACTIVITY: String = "feed_update_activity"
    const val KEY_CONTENT_URI: String = "content_uri"

    // Analytics
    const val KEY_ANDROID_UUID: String = "android_user_uuid"
    const val KEY_DARK_MODE: String = "dark_mode"
    const val KEY_IS_LATEST_YEAR: String = "is_latest_year"

    const val KEY_PROFILE_NAME: String = "profile_name"
    const val KEY_PROFILE_DESCRIPTION: String = "profile_description"
    const val KEY_HIDE_REVIEWS: String = "hideReviews"

    // ACTIVITY URI PREFIX
    const val COMMENT_URI_PREFIX: String = "kca://activity/"
    const val KCA_WORK_PREFIX: String = "kca://work/"

    /**
     * Contains spaces, unlike the other topic value "book", so it must be compared with the spaces
     * intact.
     */
    const val TOPIC_QNA: String = "questions and answers"

    const val COMMUNITY_GUIDELINES_ENDPOINT: String = "/community/guidelines"

    const val KEY_PREVIOUS_ACTIVITY: String = "previous_activity"

    const val MIME_TYPE_IMAGE: String = "image/*"

    const val LISTOPIA_LGBT: String = "Lgbt"

    // executor services
    const val KCA_EXECUTOR_SERVICE: String = "KcaExecutorService"
    /**
     * The two remaining executor names; together with ADS_EXECUTOR_SERVICE they form three
     * distinct name strings.
     */
    const val ANALYTICS_EXECUTOR_SERVICE: String = "AnalyticsExecutorService"

    const val USER_TARGETING_WORKER_NAME: String = "RefreshUserTargetingWorker"

    /**
     * 30000 ms is 30 seconds. It is a Long so it adds to millisecond timestamps without
     * conversion.
     */
    const val UNLINK_NOTICE_DURATION_MS: Long = 30000

    const val KEY_IS_FIRST_PERSON: String = "is_first_person"

    const val KEY_ADULTS_ONLY: String = "adults_only"
    const val CLICKS_TO_SETUP_SCREEN: Int = 3

    const val KEY_DIALOG_LISTENER: String = "dialog_listener"

    const val KEY_SHOW_GOTO_MY_BOOKS: String = "showGoToMyBooks"

    // Searching
    const val KEY_SEARCH_HISTORY_STACK: String = "search_history_stack"
    const val KEY_SUCCESSFUL: String = "isSuccessful"

    const val KEY_BOOK_AUTHORS: String = "book_authors"
    const val KEY_BOOK_CREDITS: String = "book_credits"
    const val KEY_COMMENTS_INITIAL_STATE: String = "comments_initial_state"

    const val KEY_FLAGGED_EXPLANATION: String = "key_flagged_explanation"
    const val KEY_SELECTED_REPORTING_REASON: String = "key_reporting_reason"

    const val KEY_QUESTION_TEXT: String = "question_text"
    const val KEY_ANSWER_QUESTION_TEXT: String = "answer_question_text"
    const val KEY_ASK_QUESTION_TEXT: String = "ask_question_text"

    const val COLD_START_FINISHED: String = "cold_start_finished"
    const val COMMA: String = ","
    /**
     * COMMA and INTERPUNCT are one-character strings; INTERPUNCT is the middle dot U+00B7, not a
     * period.
     */
    const val INTERPUNCT: String = "·"
    /**
     * A charset name as a String, for APIs that take a name rather than a Charset object.
     */
    const val UTF_8: String = "UTF-8"

    // shared preferences keys
    object Preferences {
        /**
         * Reached as Constants.Preferences. This first entry names the preferences file, and the
         * entries after it are keys, per the section comment above the object. A key string only
         * has to be unique within that file, and changing one leaves values stored under the old
         * string unread.
         */
        const val SHARED_PREFERENCES_FILE: String = "com.selvivo.kindle.preferences"
        const val KEY_FORCE_NATIVE_TEST_ADS: String = "force_native_test_ads"
        const val KEY_FORCE_RNR_GENRES: String = "force_rnr_genres"

        /**
         * The token key and the token secret are kept under two separate keys. Both use a dotted,
         * package-style form, unlike the snake-case keys around them.
         */
        const val PREF_KEY_ACCESS_TOKEN_KEY: String = "com.selvivo.nook.token"
        const val PREF_KEY_ACCESS_TOKEN_SECRET: String = "com.selvivo.nook.tokenSecret"
        const val PREF_KEY_UNRECOVERABLE_KEYSTORE_REPORTED: String = "grUnrecoverableKeyStoreReported"

        const val KEY_TOTAL_BOOKS_RATED: String = "total_books_rated"

        const val KEY_LAST_READING_CHALLENGE_PARTY: String = "reading_challenge_party"

        const val KEY_IS_NEW_USER: String = "is_new_user"
        const val KEY_TOTAL_BOOKS_SHELVED: String = "total_books_shelved"
        /**
         * The stored string "FirstTimeBookAddedShown" does not follow the constant's name, so old
         * data must be traced by this value.
         */
        const val KEY_TUTORIAL_WTR: String = "FirstTimeBookAddedShown"
        const val KEY_NUX_STEP: String = "current_nux_step"
        const val KEY_HAS_NOT_SEEN_PRIVACY_WARNING_SHELVING: String =
            "has_not_seen_privacy_warning_shelving"

        const val KEY_LOGIN_WITH_GOODREADS: String = "login_with_goodreads"

        const val KEY_REPORT_PAGEVIEW: String = "report_pageview"
        const val KEY_REPORT_SECTION_METRICS_CLOUDWATCH: String = "report_section_metrics_cloudwatch"

        // Dev settings
        const val KEY_DEV_CACHE_IGNORE_FRESHNESS: String = "dev.cache.ignore_freshness"

        /**
         * The dev-settings key just above uses dots rather than underscores. That is fine for a
         * preference key, but it must be matched exactly as written.
         */
        const val KEY_APPLICATION_LAUNCH_COUNT: String = "application_launch_count"

        const val KEY_LAST_SEARCH_QUERY: String = "last_search_query"

        // permission requests already answered by the user
        const val KEY_HAS_ANSWERED_PERMISSION_REQUEST_CAMERA: String = "answered_permission_camera"
        /**
         * There is one answered flag per runtime permission, the camera key above included, so a
         * new permission needs its own key. The strings are shorter than the names; the
         * read-contacts constant, for example, stores "answered_permission_contacts".
         */
        const val KEY_HAS_ANSWERED_PERMISSION_REQUEST_EXTERNAL_STORAGE: String =
            "answered_permission_external_storage"
        const val KEY_HAS_ANSWERED_PERMISSION_REQUEST_MEDIA_IMAGES: String =
            "answered_permission_media_images"
        const val KEY_HAS_ANSWERED_PERMISSION_REQUEST_NOTIFICATIONS: String =
            "answered_permission_notifications"
        const val KEY_HAS_ANSWERED_PERMISSION_REQUEST_READ_CONTACTS: String =
            "answered_permission_contacts"

        /**
         * Dismissing the welcome and whether to show it are two separate keys, so each one is
         * written and read on its own and neither is derived from the other.
         */
        const val KEY_HAS_DISMISSED_FEED_WELCOME: String = "has_dismissed_feed_welcome"
        const val KEY_SHOW_FEED_WELCOME: String = "show_feed_welcome"
        const val KEY_HAS_SEEN_SCANNER_TUTORIAL: String = "has_seen_scanner_tutorial"
        const val KEY_UNLINK_TIMESTAMP: String = "unlink_timestamp"
    }
}
