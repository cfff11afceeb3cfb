/*
 * Emits zero-length android.os.Trace sections that mark where a page or data load starts and ends.
 * Each call opens and immediately closes a section named by a prefix plus the page name with no
 * separator, such as "Caliper startBookPage".
 */
package app.common2;

import android.os.Trace;

public enum PageTrace {
    NETWORK("NetworkData"),
    AUTHOR("AuthorPage"),
    BOOK("BookPage"),
    FEED("FeedPage"),
    PROFILE("ProfilePage"),
    RECS("RecsPage"),
    FRIENDS("FriendsPage"),
    FRIENDS_NETWORK("FriendsNetworkData"),
    RELATED_BOOKS("RelatedBooksPage"),
    SEARCH("SearchPage");

    private final String END_TRACE = "Caliper end";
    private final String START_TRACE = "Caliper start";
    private final String traceName;

    private PageTrace(String trace) {
        traceName = trace;
    }

    public void emitEndTrace() {
        Trace.beginSection(END_TRACE + traceName);
        Trace.endSection();
    }

    public void emitStartTrace() {
        Trace.beginSection(START_TRACE + traceName);
        Trace.endSection();
    }
}
