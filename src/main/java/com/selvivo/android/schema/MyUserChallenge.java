/*
 * Holds a single challenge id, with copy and clear for reuse.
 */
package com.selvivo.android.schema;

public class MyUserChallenge {

    private String mId;

    /**
     * Leaves the id null until clear or a subclass sets it.
     */
    protected MyUserChallenge() {};

    public MyUserChallenge(String id) {
        this.mId = id;
    }

    public MyUserChallenge copy() {
        return new MyUserChallenge(mId);
    }

    public void clear() {
        this.mId = null;
    }

    public String getId() {
        return mId;
    }

}
