package com.selvivo.kindle.analytics;

/**
 * pageName() returns the string given to each constant, not the constant's name. Renaming a
 * constant keeps the reported value; editing the string changes it.
 */
public enum AnalyticsPage {
    BOOK("Book"),
    FEED("Feed"),
    EXPLORE("Explore"),
    BOOK_LIST("BookList"),
    RECOMMENDATIONS_FTUE("RnRRecommendations-FTUE"),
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
    /**
     * Reports "FacebookAuthenticatingActivity", which is not derived from the constant name.
     */
    FIRE_FACEBOOK_AUTHENTICATION("FacebookAuthenticatingActivity"),

    // React native view
    REACT_NATIVE("ReactNative"),

    NEWSFEED("Newsfeed"),
    FIND_FRIENDS("FindFriends"),
    READING_CHALLENGE_PARTY("ReadingChallengeParty");


    private String pageName;

    AnalyticsPage(String pageName) {
        this.pageName = pageName;
    }

    public String pageName() {
        return pageName;
    }

    /** The same string as {@link #pageName()}, in the getter form most callers use. */
    public String getPageName() {
        return pageName;
    }
}
