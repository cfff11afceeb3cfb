/*
 * Lists the sub-page names used in page analytics; getSubPageName returns each one, and getEntries
 * returns the EnumEntries list built once from values().
 */
package com.selvivo.kindle.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SubPage {
    AMAZON("amazon"),
    AMAZON_IMPORT("amazon-import"),
    ANSWER("answer"),
    AUTHOR("author"),
    BOOK("book"),
    /**
     * A format pattern rather than a final name: getSubPageName returns it raw, and a caller must
     * fill in an integer, e.g. 5 gives "best-books-5".
     */
    BEST_BOOKS("best-books-%d"),
    COMMENT("comment"),
    CREATE("create"),
    FACEBOOK("facebook"),
    /**
     * GENRE and SEARCH_QUERY share the bare "%s" pattern, so their name strings cannot tell them
     * apart; the caller supplies the genre or query text.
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

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String subPageName;

    SubPage(String subPageName) {
        this.subPageName = subPageName;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getSubPageName() {
        return this.subPageName;
    }
}
