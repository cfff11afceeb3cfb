/*
 * Pairs newsfeed metadata with its updates. appendSingletonListener registers listeners for both
 * on the same parent element, and copy deep-copies each part.
 */
package com.selvivo.android.schema;

import android.sax.Element;

public class Newsfeed {
    private NewsfeedMeta mNewsfeedMeta;
    private Updates mUpdates;

    public NewsfeedMeta getNewsfeedMeta() {
        return mNewsfeedMeta;
    }

    public Updates getUpdates() {
        return mUpdates;
    }

    public void setNewsfeedMeta(NewsfeedMeta newsfeedMeta) {
        mNewsfeedMeta = newsfeedMeta;
    }

    public void setUpdates(Updates updates) {
        mUpdates = updates;
    }

    public void clear() {
        setNewsfeedMeta(null);
        setUpdates(null);
    }

    public Newsfeed copy() {
        Newsfeed newsfeedCopy = new Newsfeed();
        // copy needs both parts set, so it cannot be used after clear(), which sets them to null.
        newsfeedCopy.setNewsfeedMeta(getNewsfeedMeta().copy());
        newsfeedCopy.setUpdates(getUpdates().copy());
        return newsfeedCopy;
    }

    public static Newsfeed appendSingletonListener(Element parentElement) {
        final Newsfeed newsfeed = new Newsfeed();
        // newsfeed_meta and updates are both children of parentElement, read side by side.
        newsfeed.setNewsfeedMeta(NewsfeedMeta.appendSingletonListener(parentElement, "newsfeed_meta"));
        newsfeed.setUpdates(Updates.appendSingletonListener(parentElement, "updates", 0));
        return newsfeed;
    }
}
