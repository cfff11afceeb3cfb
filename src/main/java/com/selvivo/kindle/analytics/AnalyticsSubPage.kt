/*
 * Maps each analytics subpage to the name string sent for it. Most names are fixed lowercase words
 * joined by hyphens or underscores, but three entries hold format placeholders and become real
 * names only after a value is substituted.
 */
package com.selvivo.kindle.analytics

/**
 * Enum to represent the different subpage names for various analytics we send from different
 * parts of the application.
 */
enum class AnalyticsSubPage(val subPageName: String) {
    AMAZON("amazon"),
    AMAZON_IMPORT("amazon-import"),
    ANSWER("answer"),
    AUTHOR("author"),
    BOOK("book"),
    /**
     * A pattern with a %d integer slot, so String.format with 3 gives "best-books-3".
     */
    BEST_BOOKS("best-books-%d"),
    COMMENT("comment"),
    CREATE("create"),
    FACEBOOK("facebook"),
    /**
     * Like SEARCH_QUERY, the whole name is the %s argument itself.
     */
    GENRE("%s"),
    HOME("home"),
    HOME_NO_CHALLENGE("home-no-challenge"),
    INVITE("invite"),
    FEED("feed"),
    FRIEND("friend"),
    LIST("list"),
    NEW("new"),
    POPOVER("popover"),
    PREFERENCES("preferences"),
    PROFILE("profile"),
    REVIEW("review"),
    SEARCH_QUERY("%s"),
    SHOW("show"),
    TOPIC("topic"),
    QUESTIONS("questions"),
    REQUESTS("requests"),
    UPDATE("update"),
    USER("user"),
    WRITE("write"),
    PAST("past"),
    PAST_NO_CHALLENGE("past-no-challenge"),
    SUGGESTIONS("suggestions"),
    NO_SUGGESTIONS("no_suggestions"),
    RESULTS("results"),
    NO_RESULTS("no_results"),
    TAG("tag"),
    BOOK_LISTS("book_lists"),
    LANDING("landing"),
    ENTERED("entered");
}
