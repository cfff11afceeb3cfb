/*
 * Defines the string names reported to debug and error analytics: event names, metric names,
 * detail labels and a few grouping keys such as the Listopia and account-settings entries. Every
 * member is a public static final String, so the class holds no other state and has no methods.
 * One value, EVENT_FORCE_LOGOUT, is a format pattern that needs an integer filled in before it is
 * used. Some values are shared by more than one constant, so a value alone does not always tell
 * which constant produced it.
 */
package com.selvivo.kindle.analytics;

/**
 * Declaring the class final blocks subclassing, but with no declared constructor Java still
 * supplies a public no-argument one, so instances can be created even though nothing here needs
 * one.
 */
public final class DebugMetricConstants {

    /**
     * Each field is a compile-time constant, so Java copies its value into every class that reads
     * it when that class is compiled; changing a value here only affects callers once they are
     * recompiled too.
     */
    public static final String EVENT_BAD_REQUEST = "BadRequest";
    public static final String EVENT_SETTING_AMAZON_PRIVACY_STRING = "SettingAmazonPrivacyString";
    public static final String METRIC_ACTION_MAP_FAILURE = "MapAuthenticationFailure";
    public static final String METRIC_AUTH_FAILURE_ERROR = "AuthFailure";
    public static final String METRIC_BANNER_AD_ERROR = "BannerAdError";
    public static final String METRIC_BOOK_COVER_IMAGE_LOADING = "BookCoverImageLoading";
    public static final String METRIC_CAPTCHA_FAILURE = "CaptchaFailure";
    /**
     * The value ends in a colon, so a code appended to it reads as one token, for example
     * ErrorCode:42.
     */
    public static final String METRIC_ERROR_CODE = "ErrorCode:";
    /**
     * Upper case like its partner METRIC_SUCCESS, unlike the mixed-case names around it; any exact
     * comparison with recorded data must keep this casing.
     */
    public static final String METRIC_FAILURE = "FAILURE";
    public static final String METRIC_FIRST_MAP_LOGIN_FAILURE = "FirstMapLoginFailure";
    public static final String METRIC_MAP_LOGIN_FAILURE = "MapLoginFailure";
    public static final String METRIC_MAP_LOGIN_SUCCESS = "MapLoginSuccess";
    public static final String METRIC_MAP_SUPPORT_MESSAGE_ON_RETRY = "SupportMessageDisplayedOnRetry";
    public static final String METRIC_NETWORK_ERROR = "NetworkError";
    public static final String METRIC_NO_CONNECTION_ERROR = "NoConnection";
    public static final String METRIC_PARSE_ERROR = "ParseError";
    public static final String METRIC_REQUEST_FAILURE = "RequestFailure";
    public static final String METRIC_SERVER_ERROR = "ServerError";
    public static final String METRIC_TIMEOUT_ERROR = "Timeout";
    public static final String METRIC_DEFAULT_REGISTRATION_EXCEPTION = "UnknownTokenRegistrationException";
    public static final String METRIC_ANDROID_APP_CRASH = "GRAndroidAppCrash";
    public static final String EVENT_REFRESH_TARGETING_WORK = "RefreshTargetingWork";
    public static final String EVENT_FETCH_NOTIFICATION_WORK = "FetchNotificationWork";
    public static final String METRIC_FETCH_USER_TARGETING_ERROR = "UserTargetingFetchError";
    public static final String EVENT_FETCH_USER_TARGETING = "UserTargetingFetch";
    public static final String EVENT_ACTIVITY_NOT_FOUND = "ActivityNotFoundException";
    public static final String EVENT_HTTPS_GOODREADS_LINK_CONVERSION = "HttpGoodreadsLinkConversion";
    public static final String METRIC_SIGNIN_TYPE_UNKNOWN = "UnknownSigninType";
    /**
     * The recorded value is AddRaltetra, not the constant's wording, and the same holds for the
     * other Raltetra entries below; searches over recorded data need the values, not the field
     * names.
     */
    public static final String METRIC_ADD_WEBLAB = "AddRaltetra";
    public static final String METRIC_ADD_WEBLAB_ERROR = "NullInputParamOrExistsAlready";
    public static final String METRIC_GRAND_MIGRATION_ERROR = "GrandMigrationError";
    public static final String METRIC_GET_WEBLAB = "GetRaltetra";
    public static final String METRIC_INITIALIZE_WEBLAB_CLIENT = "InitializeRaltetraClient";
    public static final String METRIC_NULL_WELABLAB = "RaltetraIsNull";
    public static final String METRIC_SUCCESS = "SUCCESS";
    public static final String METRIC_TOO_MANY_WEBLABS = "TooManyRegisteredWeblabs";
    public static final String METRIC_UNSPECIFIED_ERROR = "Unspecified";
    public static final String METRIC_UNKNOWN_DEEPLINK_REFERRER = "Unknown";
    /**
     * Has the same value, OnError, as METRIC_APP_UPDATE_CHECKER_ON_ERROR, so the value alone
     * cannot tell the two apart; the metric or event it is paired with has to do that.
     */
    public static final String METRIC_WEBLAB_ERROR = "OnError";
    public static final String METRIC_WEBLAB_EVENT_UPDATE_CACHE = "UpdatingRaltetraCache";
    public static final String METRIC_WEBLAB_NAME_EMPTY = "RaltetraNameEmpty";
    public static final String METRIC_WEBLAB_NOT_REGISTERED = "RaltetraNotRegistered";
    public static final String EVENT_MAP_LOGIN = "MapLogin";
    public static final String EVENT_UNKNOWN_NOTIFICATION_STRING = "UnknownNotificationString";
    public static final String METRIC_UNKNOWN_TREATMENT = "UnknownTreatment_NeitherC_NorT1";
    public static final String METRIC_NEWSFEED_AD_CLICK = "NewsfeedAdClick";
    public static final String METRIC_NEWSFEED_AD_IMPRESSION = "NewsfeedAdImpression";
    public static final String METRICS_NEWSFEED_AD_BOOK_MISSING = "NewsfeedAdMissingBook";
    /**
     * Time-bucket labels, together with DETAIL_THIS_YEAR and DETAIL_WITHIN_SIX_DAYS further down.
     */
    public static final String DETAIL_TODAY = "Today";
    public static final String DETAIL_WITHIN_THREE_HOURS = "WithinThreeHours";
    public static final String METRIC_INVALID_SECTION_SAVED = "InvalidSectionSaved";
    public static final String EVENT_DEREGISTER_PINPOINT = "DeregisterPinpoint";
    public static final String EVENT_TOPIC_COMMENT = "TopicCommentTranslation";
    public static final String EVENT_FEED_SECTION = "FeedSection";

    /**
     * Grouped with the two following entries; the error detail and the OnError value are kept next
     * to this name.
     */
    public static final String METRIC_APP_UPDATE_CHECKER = "AppUpdateCheckerImpl";
    public static final String DETAIL_APP_UPDATE_CHECKER_RUNTIME_ERROR = "RuntimeRrror";
    public static final String METRIC_APP_UPDATE_CHECKER_ON_ERROR = "OnError";

    public static final String METRIC_PROCESS_EXCEPTION = "ProcessException";
    public static final String EVENT_ADM_REGISTRATION_EXCEPTION = "ADMRegistrationException";

    public static final String METRIC_KEYSTORE_ENCRYPTING_ERROR = "KeystoreEncryptingError";
    public static final String METRIC_KEYSTORE_DECRYPTING_ERROR = "KeystoreDecryptingError";
    public static final String METRIC_KEYSTORE_DELETE_ALIAS_ERROR = "KeystoreDeleteAliasError";
    public static final String METRIC_KEYSTORE_GENERATION_ERROR = "KeystoreGenerationError";
    public static final String METRIC_KEYSTORE_INVALID_ENTRY_FOUND = "KeystoreInvalidEntry";
    public static final String METRIC_KEYSTORE_UNRECOVERABLE_KEY = "KeystoreUnrecoverableKey";
    public static final String METRIC_KEYSTORE_INITALIZATION_ERROR = "KeystoreInitializationError";
    public static final String METRIC_KEYSTORE_INITIALIZATION_NOT_SUPPORTED = "KeystoreNotSupported";
    public static final String METRIC_KEYSTORE_INITIALIZATION_RETRY_ATTEMPT = "KeystoreInitializationRetryAttempt";
    public static final String METRIC_USER_NOT_INTERESTED_ERROR = "UserNotInterestedError";

    public static final String EVENT_CMS_FETCH_BOOK_FAILED = "CMSFetchBookFailed";
    public static final String EVENT_READER_FETCH_BOOK_FAILED = "ReaderContentFetchBookFailed";

    public static final String EVENT_GOOD_FRAGMENT_EXCEPTION = "GoodFragmentException";

    public static final String EVENT_READ_DATES_CREATED = "ReadDatesCreated";
    public static final String EVENT_READ_DATES_MODIFIED = "ReadDatesModified";
    public static final String DETAIL_PUT_GENRES = "PutGenres";
    public static final String DETAIL_OTHER = "Other";

    public static final String EVENT_NULL_PAGE_REPORTED = "NullPageReported";
    public static final String METRIC_LWA_SIGN_UP_ERROR = "LwaSignUpError";
    public static final String METRIC_LWA_SIGN_IN_ERROR = "LwaSignInError";

    public static final String EVENT_AUTHENTICATE_PINPOINT = "AuthenticatePinpoint";
    public static final String EVENT_RETRIEVE_AMAZON_SDK_TOKEN = "RetrieveAmazonSDKToken";
    public static final String EVENT_FCM_REGISTRATION_EXCEPTION = "FCMRegistrationException";
    public static final String EVENT_INITIALIZE_PINPOINT = "InitializePinpoint";
    public static final String EVENT_NULL_INTENT = "NullIntent";
    public static final String EVENT_RETRIEVE_MAP_TOKEN = "RetrieveMapToken";
    public static final String EVENT_ADM_REGISTRATION_ERROR = "ADMRegistrationError";

    /**
     * The value puts Section at the end, ReadDateAutoPaginatingExceptionSection, so it does not
     * follow the word order of the field name.
     */
    public static final String EVENT_READ_DATE_AUTO_PAGINATING_SECTION_EXCEPTION =
            "ReadDateAutoPaginatingExceptionSection";
    public static final String EVENT_LOGOUT_AWS = "LogoutAWS";

    public static final String METRIC_LWA_API_ERROR = "LwaApiError";
    public static final String METRIC_FB_API_ERROR = "FBApiError";
    public static final String METRIC_GR_LWA_API_ERROR = "GRLwaApiError";
    public static final String METRIC_GR_FB_API_ERROR = "GRFacebookApiError";

    public static final String METRIC_FLOW_SCANNER_STUCK = "FlowScannerStuck";
    public static final String METRIC_FLOW_SCANNER_NO_MATCH = "FlowScannerNoMatches";
    public static final String METRIC_FLOW_SCANNER_LOW_LIGHT = "FlowScannerLowLight";
    public static final String METRIC_FLOW_SCANNER_PARSE_ERROR = "FlowScannerParseError";
    public static final String METRIC_FLOW_SCANNER_ERRORS = "FlowScannerErrors";

    public static final String METRIC_MUST_IMPLEMENT_LISTENER = "ListenerNotImplemented";
    /**
     * Lower case, like DETAIL_SHOW, unlike most other values here.
     */
    public static final String DETAIL_HIDE = "hide";
    public static final String DETAIL_SHOW = "show";

    public static final String DETAIL_SINGLE_REQUEST = "SingleRequest";
    public static final String DETAIL_BATCH_REQUEST = "BatchRequest";
    public static final String EVENT_UNAUTHORIZED_USER = "UnauthorizedUser";
    public static final String METRIC_LWA_LOGOUT = "LwaLogout";
    public static final String EVENT_ACCOUNT_ALREADY_LINKED = "AccountAlreadyLinked";
    /**
     * The Listopia entries have no EVENT_, METRIC_ or DETAIL_ prefix in their names; their values
     * are plain mixed-case words like the rest.
     */
    public static final String LISTOPIA_LIST_BY_BOOKS_ENTRY_POINT = "ListopiaListByBooksEntryPoint";
    public static final String LISTOPIA_LIST_BY_POPULAR_BOOKS = "ListopiaListByPopularBooks";
    public static final String LISTOPIA_LIST_BY_BOOKS = "ListopiaListByBooks";
    public static final String LISTOPIA_LIST_BY_TAG = "ListopiaListByTag";
    public static final String LISTOPIA_FEATURED_LIST = "ListopiaFeaturedList";
    public static final String LISTOPIA_LIST_BY_TAG_ENTRY_POINT = "ListopiaListByTagEntryPoint";

    /**
     * Reports AuthorizationManagerException, not LwaLogout, so it cannot be confused with
     * METRIC_LWA_LOGOUT in recorded data.
     */
    public static final String EVENT_LWA_LOGOUT = "AuthorizationManagerException";
    public static final String EVENT_GENERIC_ERROR_WITH_RESTART = "GenericErrorWithRestart";
    public static final String EVENT_GENERIC_ERROR = "GenericError";
    public static final String EVENT_GET_BATCH = "GetBatch";
    public static final String METRICS_ERROR_PARSING_XML = "XMLPullParserParsingException";
    public static final String METRICS_IO_EXCEPTION_PARSING_XML = "XMLPullParserIOException";
    public static final String EVENT_DEEPLINK = "Deeplink";
    public static final String METRIC_FB_LINKING_ERROR = "FBLinkingError";
    public static final String EVENT_FTUE_TOGGLE_LOADING_EXCEPTION = "FTUEShowLoadingException";
    public static final String METRIC_FTUE_BOTTLENECK = "FtueBottleneck";
    public static final String EVENT_DATE_FORMATTING_EXCEPTION = "DateFormattingException";
    public static final String METRIC_PROFILE_LINK_ERROR = "ProfileLinkError";
    public static final String METRIC_PROFILE_LINK_GROK_ERROR = "ProfileLinkGrokError";
    public static final String ACCOUNT_SETTINGS = "AccountSettings";
    public static final String DETAIL_URI_INVALID_INPUT = "InvalidUriInput";
    public static final String METRIC_FB_SIGN_UP_ERROR = "FBSignUpError";
    public static final String ACTION_BUNDLE_SIZE = "BundleSize";
    public static final String TARGET_TYPE_BYTE_SIZE = "Bytes";

    public static final String METRICS_NEWSFEED_AD_INVALID_LINE_ITEM_ID =
            "InvalidLineItemID";
    public static final String EVENT_ACCOUNT_LINKING_WORK = "AccountLinkingWork";

    /**
     * Same value as METRIC_FB_FRIENDS_LINKING_NOT_FOUND, so the value alone does not show which of
     * the two was used.
     */
    public static final String EVENT_ACCOUNT_NOT_FOUND = "AccountNotFound";
    public static final String EVENT_UPDATE_NOT_FOUND = "UpdateNotFound";
    public static final String EVENT_UNKNOWN_NOTIFICATION_TYPE = "UnknownNotificationType";
    public static final String METRIC_PRE_REQUEST_EXCEPTION = "PreRequestException";
    public static final String METRIC_GROK_PROCESS_EXCEPTION = "GrokProcessException";
    public static final String DETAIL_MAP_DEREGISTRATION = "Deregistration";
    public static final String EVENT_MAP_DEREGISTRATION_FAILED = "MAPDeregistrationFailure";
    public static final String METRIC_PROFILE_URL_NULL = "NullProfileURL";

    public static final String DETAIL_NAVIGATION_LISTENER_MISSING = "NavigationListenerMissing";
    public static final String METRIC_FB_LINKING_ACTION = "FbLinking";
    public static final String METRIC_FB_LOG_IN_ACTION = "FbLogin";
    public static final String METRIC_FB_SIGN_IN_ERROR = "FBSignInError";
    public static final String METRIC_FB_EMAIL_API_ERROR = "FBEmailApiError";
    /**
     * Lower case with underscores, the only value written this way, so matching on it must keep
     * that exact form.
     */
    public static final String METRIC_VOLLEY_OAUTH_ERROR = "volley_oauth_error";

    public static final String METRIC_PAGE_LOAD_FAILED = "PageLoadFailed";

    public static final String EVENT_UNKNOWN_NOTIFICATION_SOURCE = "UnknownNotificationSource";

    public static final String METRIC_NOTIFICATIONS_URL_ROUTING = "NotificationsNavigation";
    public static final String METRIC_FB_FRIENDS_LINKING = "FacebookFriendsLinking";
    public static final String METRIC_FB_FRIENDS_LINKING_CONFLICT = "HttpConflict";
    public static final String METRIC_FB_FRIENDS_LINKING_ERROR = "FacebookFriendsLinkingError";
    public static final String METRIC_FB_FRIENDS_LINKING_INVALID_PROFILE = "InvalidProfileType";
    public static final String METRIC_FB_FRIENDS_LINKING_NOT_FOUND = "AccountNotFound";

    public static final String DETAIL_THIS_YEAR = "ThisYear";
    public static final String DETAIL_WITHIN_SIX_DAYS = "WithinSixDays";
    public static final String EVENT_FIREBASE_REGISTRATION_FAILURE = "FirebaseRegistrationFailure";
    public static final String EVENT_FIREBASE_REGISTRATION_EXCEPTION = "FirebaseRegistrationException";

    public static final String APPSYNC_CLEAR_CACHE_EXCEPTION = "AppsyncCacheClearException";
    /**
     * A java.util.Formatter pattern with one positional integer argument:
     * String.format(EVENT_FORCE_LOGOUT, 3) gives ForceLogout:3. Passing a non-integer such as a
     * String throws IllegalFormatConversionException, and using the constant without formatting
     * records the literal %1$d.
     */
    public static final String EVENT_FORCE_LOGOUT = "ForceLogout:%1$d";

    public static final String EVENT_ACTIVITY_NULL = "NullParentActivity";
}
