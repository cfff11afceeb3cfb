/*
 * Holds nine values passed once to the constructor and exposed only through getters, with no
 * setters to change them later.
 */
package com.selvivo.android.schema;

import java.util.List;

public class UserTargeting {

    private String mSid;
    private String mGrsession;
    private String mUid;
    private String mAgeRange;
    private String mAge;
    private String mGender;
    private List<String> mAuthors;
    private List<String> mShelves;
    private String mGtargeting;

    /**
     * Accepts any argument as given, including null, with no checks.
     */
    public UserTargeting(String sid, String grsession, String uid,
            String ageRange, String age, String gender, List<String> authors,
            List<String> shelves, String gtargeting) {
        mSid = sid;
        mGrsession = grsession;
        mUid = uid;
        mAgeRange = ageRange;
        mAge = age;
        mGender = gender;
        // The author and shelf lists are stored and returned by reference, so callers share, and
        // can change, the same lists.
        mAuthors = authors;
        mShelves = shelves;
        mGtargeting = gtargeting;
    }

    public String getSid() {
        return mSid;
    }

    public String getGrsession() {
        return mGrsession;
    }

    public String getUid() {
        return mUid;
    }

    public String getAgeRange() {
        return mAgeRange;
    }

    public String getAge() {
        return mAge;
    }

    public String getGender() {
        return mGender;
    }

    public List<String> getAuthors() {
        return mAuthors;
    }

    public List<String> getShelves() {
        return mShelves;
    }

    public String getGtargeting() {
        return mGtargeting;
    }
}
