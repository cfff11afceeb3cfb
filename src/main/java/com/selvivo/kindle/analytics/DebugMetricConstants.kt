/*
 * Holds the fixed strings, plus three integers, that name debug metrics, events, details and
 * actions for sign-in, feeds, notifications, keystore, deep links and other areas. Every entry is
 * a const val on one object, so there is no state, no setup and no call order to respect. Most
 * strings are whole names, a few end in a separator so a value can be appended, and one is a
 * format pattern. A few values repeat across entries or differ only by letter case, so the string
 * alone does not always say which entry produced it.
 */
package com.selvivo.kindle.analytics

/**
 * Being const vals on an object, each entry is a compile-time constant copied into the code that
 * uses it, so changing a string here changes what callers emit only once they are rebuilt with
 * this object.
 */
object DebugMetricConstants {
    const val METRIC_TIME = "Time"

    // Metrics
    const val METRIC_TOO_MANY_WEBLABS = "TooManyRegisteredWeblabs"
    /**
     * These two are upper case while most neighbours are CamelCase; string comparison is
     * case-sensitive, so "SUCCESS" and "Success" would count as different names.
     */
    const val METRIC_SUCCESS = "SUCCESS"
    const val METRIC_FAILURE = "FAILURE"
    const val METRIC_PARSE_ERROR = "ParseError"
    const val METRIC_REQUEST_FAILURE = "RequestFailure"
    const val METRIC_AUTH_FAILURE_ERROR = "AuthFailure"
    const val METRIC_SERVER_ERROR = "ServerError"
    const val METRIC_THROTTLED = "Throttled"
    const val METRIC_UNAVAILABLE = "UnAvailable"
    const val METRIC_AVAILABLE = "Available"
    const val METRIC_BOOK_COVER_IMAGE_LOADING = "BookCoverImageLoading"
    const val METRIC_PAGE_LOAD_FAILED = "PageLoadFailed"
    const val METRIC_UNKNOWN_DEEPLINK_REFERRER = "Unknown"

    // Prefix for an error code
    const val METRIC_ERROR_CODE = "ErrorCode:"

    /**
     * Being 0 and 1, a sum of these values equals the number of successes and their mean is the
     * success fraction; for example, recordings 1, 0, 1 sum to 2 with a mean of 2/3.
     */
    const val VALUE_FAILURE: Int = 0
    const val VALUE_SUCCESS: Int = 1

    // Signin Metrics
    const val METRIC_SIGNIN_TYPE_UNKNOWN = "UnknownSigninType"
    const val METRIC_CAPTCHA_FAILURE = "CaptchaFailure"
    const val METRIC_USER_NOT_INTERESTED_ERROR = "UserNotInterestedError"

    // Amazon SDK Signin Metrics
    const val METRIC_LWA_SIGN_IN_ERROR = "LwaSignInError"
    const val METRIC_LWA_API_ERROR = "LwaApiError"
    /**
     * The plain and GR-prefixed API error names hold different strings, "LwaApiError" and
     * "GRLwaApiError", so they stay separate names rather than one shared one.
     */
    const val METRIC_GR_LWA_API_ERROR = "GRLwaApiError"

    // Amazon Signup Metrics
    const val METRIC_LWA_SIGN_UP_ERROR = "LwaSignUpError"

    // Facebook Metrics
    const val METRIC_FB_API_ERROR = "FBApiError"
    const val METRIC_GR_FB_API_ERROR = "GRFacebookApiError"
    const val METRIC_FB_SIGN_IN_ERROR = "FBSignInError"
    const val METRIC_FB_SIGN_UP_ERROR = "FBSignUpError"

    // Facebook email Metric
    const val METRIC_FB_EMAIL_API_ERROR = "FBEmailApiError"

    // Facebook friends linking Metrics
    const val METRIC_FB_FRIENDS_LINKING = "FacebookFriendsLinking"
    const val METRIC_FB_FRIENDS_LINKING_ERROR = "FacebookFriendsLinkingError"
    /**
     * Same string as EVENT_ACCOUNT_NOT_FOUND further down, so anything keyed on the value alone
     * cannot tell the two apart.
     */
    const val METRIC_FB_FRIENDS_LINKING_NOT_FOUND = "AccountNotFound"
    const val METRIC_FB_FRIENDS_LINKING_CONFLICT = "HttpConflict"
    const val METRIC_FB_FRIENDS_LINKING_INVALID_PROFILE = "InvalidProfileType"

    // Facebook Linking Metrics
    const val METRIC_FB_LINKING_ERROR = "FBLinkingError"

    // Amazon LWA Account Linking
    const val METRIC_LWA_LOGOUT = "LwaLogout"

    // Facebook Actions
    const val METRIC_FB_LINKING_ACTION = "FbLinking"
    const val METRIC_FB_LOG_IN_ACTION = "FbLogin"

    // SDK Detail Descriptions
    const val DETAIL_MAP_DEREGISTRATION = "Deregistration"
    const val EVENT_MAP_DEREGISTRATION_FAILED = "MAPDeregistrationFailure"
    const val METRIC_MAP_EXCEPTION = "MapRegistrationException"
    const val METRIC_DEFAULT_REGISTRATION_EXCEPTION = "UnknownTokenRegistrationException"

    //User Targeting Metrics
    const val METRIC_FETCH_USER_TARGETING_ERROR = "UserTargetingFetchError"
    const val EVENT_FETCH_USER_TARGETING = "UserTargetingFetch"

    const val METRIC_GRAND_MIGRATION_ERROR = "GrandMigrationError"
    /**
     * Same "OnError" string as METRIC_APP_UPDATE_CHECKER_ON_ERROR, so the value by itself does not
     * show which of the two was used.
     */
    const val METRIC_WEBLAB_ERROR = "OnError"

    // GROK
    const val TARGET_TYPE_BYTE_SIZE = "Bytes"
    const val DETAIL_BATCH_REQUEST = "BatchRequest"
    const val DETAIL_SINGLE_REQUEST = "SingleRequest"
    const val EMPTY_REQUEST_NAME = "EmptyRequestName"
    const val ACTION_BUNDLE_SIZE = "BundleSize"

    //General
    const val METRIC_ANDROID_APP_CRASH = "GRAndroidAppCrash"
    const val EVENT_GENERIC_ERROR = "GenericError"
    const val EVENT_GENERIC_ERROR_WITH_RESTART = "GenericErrorWithRestart"
    const val EVENT_ACTIVITY_NOT_FOUND = "ActivityNotFoundException"
    const val EVENT_GOOD_FRAGMENT_EXCEPTION = "GoodFragmentException"
    const val EVENT_DATE_FORMATTING_EXCEPTION = "DateFormattingException"
    const val EVENT_NULL_PAGE_REPORTED = "NullPageReported"

    // Flow Scanner
    const val METRIC_FLOW_SCANNER_NO_MATCH = "FlowScannerNoMatches"
    const val METRIC_FLOW_SCANNER_ERRORS = "FlowScannerErrors"
    const val METRIC_FLOW_SCANNER_LOW_LIGHT = "FlowScannerLowLight"
    const val METRIC_FLOW_SCANNER_STUCK = "FlowScannerStuck"
    const val METRIC_FLOW_SCANNER_PARSE_ERROR = "FlowScannerParseError"
    /**
     * The names in this run say WEBLAB while their values say "Raltetra", so searching emitted
     * data needs the value strings, not the constant names.
     */
    const val METRIC_WEBLAB_EVENT_UPDATE_CACHE = "UpdatingRaltetraCache"
    const val METRIC_WEBLAB_NOT_REGISTERED = "RaltetraNotRegistered"
    const val METRIC_WEBLAB_NAME_EMPTY = "RaltetraNameEmpty"
    const val METRIC_GET_WEBLAB = "GetRaltetra"
    const val METRIC_NULL_WELABLAB = "RaltetraIsNull"
    const val METRIC_INITIALIZE_WEBLAB_CLIENT = "InitializeRaltetraClient"
    const val METRIC_ADD_WEBLAB = "AddRaltetra"
    /**
     * One string covers both a null input and an entry that already exists, so a count under this
     * name does not show which of the two happened.
     */
    const val METRIC_ADD_WEBLAB_ERROR = "NullInputParamOrExistsAlready"
    const val METRIC_REQUEST_TPS = "RequestTPS"

    // Keystore (Initialization) Metrics
    const val METRIC_KEYSTORE_INITALIZATION_ERROR = "KeystoreInitializationError"
    const val METRIC_KEYSTORE_DECRYPTING_ERROR = "KeystoreDecryptingError"
    const val METRIC_KEYSTORE_ENCRYPTING_ERROR = "KeystoreEncryptingError"
    const val METRIC_KEYSTORE_INVALID_ENTRY_FOUND = "KeystoreInvalidEntry"
    const val METRIC_KEYSTORE_UNRECOVERABLE_KEY = "KeystoreUnrecoverableKey"
    const val METRIC_KEYSTORE_GENERATION_ERROR = "KeystoreGenerationError"
    const val METRIC_KEYSTORE_DELETE_ALIAS_ERROR = "KeystoreDeleteAliasError"
    const val METRIC_KEYSTORE_INITIALIZATION_NOT_SUPPORTED = "KeystoreNotSupported"
    const val METRIC_KEYSTORE_INITIALIZATION_RETRY_ATTEMPT = "KeystoreInitializationRetryAttempt"

    // Create User Metrics
    const val METRIC_CREATE_USER_EXCEPTION = "CreateUserTaskException"

    // AppSync Clear Cache Metrics
    const val APPSYNC_CLEAR_CACHE_EXCEPTION = "AppsyncCacheClearException"

    // MAP login and sign up
    const val METRIC_MAP_LOGIN_FAILURE = "MapLoginFailure"
    const val METRIC_MAP_LOGIN_SUCCESS = "MapLoginSuccess"
    const val METRIC_FIRST_MAP_LOGIN_FAILURE = "FirstMapLoginFailure"
    const val METRIC_MAP_SIGN_UP_FAILURE = "MapSignUpFailure"
    const val METRIC_MAP_SIGN_UP_SUCCESS = "MapSignUpSuccess"
    const val METRIC_ACTION_MAP_FAILURE = "MapAuthenticationFailure"
    const val METRIC_MAP_SUPPORT_MESSAGE_ON_RETRY = "SupportMessageDisplayedOnRetry"

    // LWA to MAP Conversions
    const val METRIC_MAP_LWA_SIGN_UP_SUCCESS = "MapLWASignUpSuccess"

    // OAuth Error Metrics
    const val METRIC_VOLLEY_OAUTH_ERROR = "volley_oauth_error"
    /**
     * These three sit under the OAuth heading but use CamelCase values, unlike the lower snake
     * case "volley_oauth_error" just above them.
     */
    const val METRIC_NETWORK_ERROR = "NetworkError"
    const val METRIC_TIMEOUT_ERROR = "Timeout"
    const val METRIC_NO_CONNECTION_ERROR = "NoConnection"

    // Metrics Description
    const val METRICS_ERROR_PARSING_XML = "XMLPullParserParsingException"
    const val METRICS_IO_EXCEPTION_PARSING_XML = "XMLPullParserIOException"

    // Debug Metrics
    const val METRIC_PRE_REQUEST_EXCEPTION = "PreRequestException"
    const val METRIC_PROCESS_EXCEPTION = "ProcessException"

    // Mobile System Account Settings Screen Metrics
    const val ACCOUNT_SETTINGS = "AccountSettings"

    // Home Page Ad Tracking Metrics
    const val METRICS_NEWSFEED_AD_BOOK_MISSING = "NewsfeedAdMissingBook"
    const val METRIC_NEWSFEED_AD_IMPRESSION = "NewsfeedAdImpression"
    const val METRIC_NEWSFEED_AD_CLICK = "NewsfeedAdClick"
    const val METRICS_NEWSFEED_AD_INVALID_LINE_ITEM_ID = "InvalidLineItemID"
    const val METRIC_BANNER_AD_ERROR = "BannerAdError"

    const val EVENT_FEED_SECTION = "FeedSection"
    const val EVENT_CMS_FETCH_BOOK_FAILED = "CMSFetchBookFailed"
    const val EVENT_READER_FETCH_BOOK_FAILED = "ReaderContentFetchBookFailed"
    const val METRIC_INVALID_SECTION_SAVED = "InvalidSectionSaved"

    //Fetch book
    const val NULL_BOOK_WITH_ID = "NullBookWithId-"

    // Read Dates
    const val EVENT_READ_DATES_CREATED = "ReadDatesCreated"
    const val EVENT_READ_DATES_MODIFIED = "ReadDatesModified"
    const val EVENT_READ_DATE_AUTO_PAGINATING_SECTION_EXCEPTION = "ReadDateAutoPaginatingExceptionSection"

    // Debug Metrics
    const val UNSUPPORTED_ACTIVITY_TYPE = "UnsupportedActivityType"
    /**
     * Declared as Int, not String; with VALUE_FAILURE and VALUE_SUCCESS it is one of only three
     * non-string entries in this object.
     */
    const val METRIC_MAP_TOKEN_NULL_ERROR_CODE = 9999
    const val EVENT_INTENT = "MaliciousIntent"
    const val EVENT_NULL_INTENT = "NullIntent"

    const val EVENT_ARCUS_SYNC = "ArcusSync"

    const val EVENT_UNAUTHORIZED_USER = "UnauthorizedUser"

    // Attack Metric
    const val METRIC_ATTACK_ATTEMPT = "AttackAttempt"

    // MAP Linking
    const val EVENT_LINK_GR_ACCOUNT = "LinkNewGRAccount"
    const val METRIC_LINK_GR_ACCOUNT_SUCCESS = "LinkNewGRAccountSuccess"
    const val METRIC_LINK_GR_ACCOUNT_FAILURE = "LinkNewGRAccountFailure"

    // ADM Registration
    const val EVENT_ADM_REGISTRATION_EXCEPTION = "ADMRegistrationException"
    const val EVENT_ADM_REGISTRATION_ERROR = "ADMRegistrationError"

    // FCM & Firebase Registration
    const val EVENT_FCM_REGISTRATION_EXCEPTION = "FCMRegistrationException"
    const val EVENT_FIREBASE_REGISTRATION_EXCEPTION = "FirebaseRegistrationException"
    const val EVENT_FIREBASE_REGISTRATION_FAILURE = "FirebaseRegistrationFailure"

    // App Update Checker
    const val METRIC_APP_UPDATE_CHECKER = "AppUpdateCheckerImpl"
    /**
     * Shares the "OnError" value with METRIC_WEBLAB_ERROR.
     */
    const val METRIC_APP_UPDATE_CHECKER_ON_ERROR = "OnError"
    const val DETAIL_APP_UPDATE_CHECKER_RUNTIME_ERROR = "RuntimeRrror"

    // MAP sign up
    const val EVENT_MAP_SIGNUP = "MapSignup"
    const val EVENT_MAP_SIGN_UP = "MapSignUp"

    // MAP login
    const val EVENT_MAP_LOGIN = "MapLogin"

    // Token Fetching
    const val EVENT_RETRIEVE_MAP_TOKEN = "RetrieveMapToken"
    const val EVENT_RETRIEVE_AMAZON_SDK_TOKEN = "RetrieveAmazonSDKToken"

    // FTUE Activity
    const val EVENT_FTUE_TOGGLE_LOADING_EXCEPTION = "FTUEShowLoadingException"

    // Provider update
    const val EVENT_UPDATE_SECURITY_PROVIDER_SOFT_ERROR = "Error:100"
    const val EVENT_UPDATE_SECURITY_PROVIDER_HARD_ERROR = "Error:200"
    const val METRIC_UPDATE_SECURITY_PROVIDER = "UpdateSecurityProvider"
    const val METRIC_UPDATE_SECURITY_PROVIDER_FAILURE = "UpdateSecurityProviderFailure"

    // Setting Amazon Privacy String
    const val EVENT_SETTING_AMAZON_PRIVACY_STRING = "SettingAmazonPrivacyString"

    // Forced Logout
    const val EVENT_FORCE_LOGOUT = "ForceLogout:%1\$d"
    const val EVENT_LOGOUT_AWS = "LogoutAWS"

    // Authorization Manager
    const val EVENT_LWA_LOGOUT = "AuthorizationManagerException"

    // Amazon Account Linking Error
    const val METRIC_MAP_GET_COOKIES_FAILURE = "MapRetrieveCookiesFailure"
    const val METRIC_UNSPECIFIED_ERROR = "Unspecified"
    const val EVENT_ACCOUNT_ALREADY_LINKED = "AccountAlreadyLinked"
    /**
     * Same string as METRIC_FB_FRIENDS_LINKING_NOT_FOUND.
     */
    const val EVENT_ACCOUNT_NOT_FOUND = "AccountNotFound"
    const val METRIC_PROFILE_LINK_ERROR = "ProfileLinkError"
    const val METRIC_PROFILE_LINK_GROK_ERROR = "ProfileLinkGrokError"
    const val METRIC_PROFILE_URL_NULL = "NullProfileURL"

    //Account Linking
    const val EVENT_ACCOUNT_LINKING_WORK = "AccountLinkingWork"

    //Refresh Targeting Info Work Manager
    const val EVENT_REFRESH_TARGETING_WORK = "RefreshTargetingWork"

    //Grok
    const val METRIC_GROK_PROCESS_EXCEPTION = "GrokProcessException"

    //Goodreads Notifications
    const val EVENT_FETCH_NOTIFICATION_WORK = "FetchNotificationWork"
    const val EVENT_UNKNOWN_NOTIFICATION_SOURCE = "UnknownNotificationSource"
    const val EVENT_UNKNOWN_NOTIFICATION_TYPE = "UnknownNotificationType"
    const val EVENT_UNKNOWN_NOTIFICATION_STRING = "UnknownNotificationString"
    const val EVENT_GET_BATCH = "GetBatch"
    const val EVENT_INITIALIZE_PINPOINT = "InitializePinpoint"
    const val EVENT_AUTHENTICATE_PINPOINT = "AuthenticatePinpoint"
    const val EVENT_DEREGISTER_PINPOINT = "DeregisterPinpoint"
    const val EVENT_ACTIVITY_NULL = "NullParentActivity"

    // Feed Error and Details
    const val FEED_LOAD_ERR0R = "FeedLoadError:"
    const val FEED_UPDATE_TYPE = "UpdateType"
    /**
     * These four details are plain labels; no time spans or cutoffs are stored with them here.
     */
    const val DETAIL_THIS_YEAR = "ThisYear"
    const val DETAIL_WITHIN_SIX_DAYS = "WithinSixDays"
    const val DETAIL_WITHIN_THREE_HOURS = "WithinThreeHours"
    const val DETAIL_TODAY = "Today"
    const val MISSING_ACTIVITY = "MisingActivity"
    const val MISSING_OBJECT = "MissingObject"
    const val MISSING_PRODUCT = "MissingProduct"
    const val MISSING_ACTOR = "MissingActor"
    const val FRIEND_RENDER_OBJECTS_UNAVAILABLE = "FriendRenderObjUnavailable"
    const val FOLLOWEE_RENDER_OBJECTS_UNAVAILABLE = "FolloweeRenderObjUnavailable"
    const val ALL_RENDER_OBJECTS_UNAVAILABLE = "AllRenderObjUnavailable"

    // FTUE
    const val METRIC_FTUE_BOTTLENECK = "FtueBottleneck"
    // Feed Details: Likes and Comment
    const val LIKE_OR_COMMENT_WITHOUT_REFACTIVITY = "LikeCommentNoRefActivity"
    const val REFACTIVITY_ELEMENTS_NOT_FOUND = "RefActivityElementsNotFound"
    const val DETAIL_URI_INVALID_INPUT = "InvalidUriInput"
    const val DETAIL_NAVIGATION_LISTENER_MISSING = "NavigationListenerMissing"

    //OAuth Event
    const val EVENT_AVAILABILITY = "Availability"
    const val EVENT_BAD_REQUEST = "BadRequest"

    /**
     * Lower case, unlike the CamelCase details that follow, so a lookup that matches case must use
     * "hide" and "show" exactly.
     */
    const val DETAIL_HIDE = "hide"
    const val DETAIL_SHOW = "show"
    const val DETAIL_PUT_GENRES = "PutGenres"
    const val DETAIL_OTHER = "Other"

    // Localization
    const val EVENT_TOPIC_COMMENT = "TopicCommentTranslation"

    const val METRIC_MUST_IMPLEMENT_LISTENER = "ListenerNotImplemented"

    // Feed Item & Activity Page Availability Metric
    const val METRIC_FEED_ITEM_AVAILABILITY = "FeedItem:Available"
    /**
     * Each value joins an area and a state with a colon, so splitting "FeedItem:Unavailable" on
     * ":" gives "FeedItem" and "Unavailable".
     */
    const val METRIC_FEED_ITEM_UNAVAILABILITY = "FeedItem:Unavailable"
    const val METRIC_ACTIVITY_FRAGMENT_AVAILABILITY = "ActivityPage:Available"
    const val METRIC_ACTIVITY_FRAGMENT_UNAVAILABILITY = "ActivityPage:Unavailable"

    // Theme Toggle
    const val DARK_THEME = "dark_theme"
    const val LIGHT_THEME = "light_theme"
    const val USE_SYSTEM_SETTING = "use_system_setting"
    const val DARK_THEME_TOGGLE = "DarkThemeToggle"

    // Deeplink
    const val METRIC_HELP_PAGE_AVAILABILITY = "HelpPage:Available"
    const val HELP_PAGE = "HelpPage"
    const val BOOK_PAGE = "BookPage"
    const val EVENT_DEEPLINK = "Deeplink"
    const val EVENT_UNEXPECTED_DEEPLINK_SCHEME = "UnexpectedDeepLinkScheme"
    const val EVENT_HTTPS_GOODREADS_LINK_CONVERSION = "HttpGoodreadsLinkConversion"
    const val METRIC_UNKNOWN_TREATMENT = "UnknownTreatment_NeitherC_NorT1"

    // Notification
    const val METRIC_NOTIFICATIONS_URL_ROUTING = "NotificationsNavigation"

    // Listopia
    const val LISTOPIA_LIST_BY_BOOKS = "ListopiaListByBooks"
    const val LISTOPIA_LIST_BY_TAG = "ListopiaListByTag"
    const val LISTOPIA_FEATURED_LIST = "ListopiaFeaturedList"
    const val LISTOPIA_LIST_BY_BOOKS_ENTRY_POINT = "ListopiaListByBooksEntryPoint"
    const val LISTOPIA_LIST_BY_TAG_ENTRY_POINT = "ListopiaListByTagEntryPoint"
    const val LISTOPIA_LIST_BY_POPULAR_BOOKS = "ListopiaListByPopularBooks"

    // Apollo
    const val CACHE_MISS = "cache_miss"
    const val APOLLO_OPERATION = "apollo_operation"
    const val APOLLO_COGNITO_SIGNING = "apollo_cognito_signing"
    const val APOLLO_OPERATION_EXECUTION_EXCEPTION = "apollo_exception"
}
