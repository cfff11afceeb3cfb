/*
 * Emits named markers through android.os.Trace for page and network timing; each enum constant
 * supplies the name appended to a start or end prefix.
 */
package com.selvivo.kindle.utils;

import android.os.Trace;

public final class CaliperUtils {

    public enum CaliperTrace {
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

        private final String START_TRACE = "Caliper start";
        private final String END_TRACE = "Caliper end";
        private final String traceName;

        CaliperTrace(String name) {
            this.traceName = name;
        }

        public void emitStartTrace() {
            // The section is begun and ended at once, so it records an instant marker such as
            // "Caliper startBookPage" (no space before the name) rather than a timed span.
            Trace.beginSection(START_TRACE + traceName);
            Trace.endSection();
        }

        public void emitEndTrace() {
            Trace.beginSection(END_TRACE + traceName);
            Trace.endSection();
        }
    }
}
