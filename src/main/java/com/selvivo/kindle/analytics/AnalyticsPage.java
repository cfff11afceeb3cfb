/*
 * Maps each screen the app reports to analytics onto a fixed page-name string, which callers read
 * through pageName() or getPageName(); both return the same stored field. The string, not the
 * constant name, is what a caller gets back. Renaming a constant leaves that value alone, but
 * editing a string changes what gets reported for that page.
 */
package com.selvivo.kindle.analytics;

public enum AnalyticsPage {
    BOOK("Book"),
    FEED("Feed"),
    EXPLORE("Explore"),
    BOOK_LIST("BookList"),
    RECOMMENDATIONS_FTUE("RnRRecommendations-FTUE"),
    /**
     * The -FTUE and -InApp suffixes mark two variants of one screen, kept as separate constants so
     * each variant reports its own string.
     */
    RECOMMENDATIONS_IN_APP("RnRRecommendations-InApp"),
    SHELVER("Shelver"),
    ADD_FACEBOOK_FRIENDS("AddFacebookFriends"),
    MY_BOOKS("MyBooks"),
    MY_BOOKS_OVERFLOW("MyBooksOverflow"),
    UPDATE_READING_PROGRESS("UpdateReadingProgress"),

    SPLASH ("SplashPage"),
    LANDING ("LandingPage"),
    LOGIN_WITH_AMAZON ("LoginWithAmazon"),
    SIGNUP_WITH_AMAZON ("SignUpWithAmazon"),
    LOGIN_WITH_FACEBOOK ("LoginWithFacebook"),
    SIGNUP_WITH_FACEBOOK ("SignUpWithFacebook"),
    MAIN("MainPage"),
    NEW_USER("NewUserActivity"),
    WEB_VIEW_SIGN_UP("WebViewSignUp"),
    SIGNIN("SignIn"),
    SIGNUP("SignUp"),
    KEYSTORE_INITIALIZATION("KeystoreInitialization"),
    SETTINGS_AND_SUPPORT("SettingsAndSupport"),
    FIRE_FACEBOOK_AUTHENTICATION("FacebookAuthenticatingActivity"),

    // React native view
    REACT_NATIVE("ReactNative"),

    NEWSFEED("Newsfeed"),
    FIND_FRIENDS("FindFriends"),
    READING_CHALLENGE_PARTY("ReadingChallengeParty"),

    // Pages the screens name; each reports its constant name in CamelCase, as the pages above.
    ACTIVITY("Activity"),
    AUTHOR("Author"),
    BLOG("Blog"),
    BOOK_DETAILS("BookDetails"),
    BOOK_READ_DATE_PICKER("BookReadDatePicker"),
    /**
     * The constant name has no underscore, but the string is still "ChoiceAwards", because the
     * reported value comes from the string and not from name().
     */
    CHOICEAWARDS("ChoiceAwards"),
    COMMENT("Comment"),
    EDITIONS("Editions"),
    EDIT_PROFILE("EditProfile"),
    EDIT_READING_CHALLENGE("EditReadingChallenge"),
    FRIEND("Friend"),
    FRIENDS_CHALLENGE("FriendsChallenge"),
    FRIENDS_PAST_CHALLENGE("FriendsPastChallenge"),
    GENRES("Genres"),
    GENRE_SELECTION_FTUE("GenreSelection-FTUE"),
    GENRE_SELECTION_IN_APP("GenreSelection-InApp"),
    GIVEAWAY("Giveaway"),
    GROUP("Group"),
    GROUP_FOLDERS("GroupFolders"),
    HOME("Home"),
    IMPORT_CONTACTS("ImportContacts"),
    KCA_ROUTE("KcaRoute"),
    LISTOPIA("Listopia"),
    MESSAGE("Message"),
    MUST_BE_USER("MustBeUser"),
    NEW_TOPICS("NewTopics"),
    NOTES("Notes"),
    NOTIFICATIONS("Notifications"),
    PAST_READING_CHALLENGE("PastReadingChallenge"),
    PROGRESS_UPDATE("ProgressUpdate"),
    PUSH_NOTIFICATION("PushNotification"),
    QUESTIONS("Questions"),
    RATINGS_FTUE("Ratings-FTUE"),
    RATINGS_IN_APP("Ratings-InApp"),
    READING_CHALLENGE("ReadingChallenge"),
    READING_CHALLENGE_FRIEND("ReadingChallengeFriend"),
    READING_CHALLENGE_FRIENDS("ReadingChallengeFriends"),
    READING_CHALLENGE_LIST("ReadingChallengeList"),
    RECOMMENDATIONS("Recommendations"),
    REPORT("Report"),
    REVIEW("Review"),
    SCANNER("Scanner"),
    SEARCH("Search"),
    SELECT_FRIENDS("SelectFriends"),
    SELF_REVIEW_SEE_MORE("SelfReviewSeeMore"),
    SERIES("Series"),
    SHELF("Shelf"),
    SUGGEST_READERS_FTUE("SuggestReaders-FTUE"),
    SUGGEST_READERS_IN_APP("SuggestReaders-InApp"),
    UNIFIED_READING_CHALLENGE("UnifiedReadingChallenge"),
    USER("User"),
    WRITE_REVIEW("WriteReview"),
    YOUR_YEAR_IN_BOOKS("YourYearInBooks");


    /**
     * Set only by the constructor and never reassigned in this enum, so each constant keeps its
     * string for the life of the process.
     */
    private String pageName;

    /**
     * Runs once per constant when the enum class loads, storing the string each constant passes.
     */
    AnalyticsPage(String pageName) {
        this.pageName = pageName;
    }

    /**
     * Returns the stored string unchanged, which can differ from name(): BOOK_LIST gives
     * "BookList" while name() gives "BOOK_LIST".
     */
    public String pageName() {
        return pageName;
    }

    /** The same string as {@link #pageName()}, in the getter form most callers use. */
    public String getPageName() {
        return pageName;
    }
}
