/*
 * Parses a targeting element into a UserTargeting holding string fields and two string lists for
 * authors and shelves. The constructor maps each tag to an m-prefixed field through the
 * three-argument ParseField form. It gets the lists from appendStringArrayListener on the repeated
 * author and shelf children. Concrete then copies this state and, when reuse is allowed, resets it
 * for the next element.
 */
package com.selvivo.android.api.xml.schema;

import android.sax.Element;

import com.selvivo.android.api.xml.Parser;
import com.selvivo.android.api.xml.ParserUtils;
import com.selvivo.android.schema.UserTargeting;

import java.util.ArrayList;
import java.util.List;

public class UserTargetingParser implements Parser<UserTargeting> {

    private String mSid;
    private String mGrsession;
    private String mUid;
    private String mAgeRange;
    private String mAge;
    private String mGender;
    private List<String> mAuthors;
    private List<String> mShelves;
    private String mGtargeting;

    public UserTargetingParser(Element targeting) {

        Element rootElement = targeting.getChild("targeting");
        ParserUtils.appendParsers(rootElement, this,
                "targeting",
                new ParserUtils.ParseField("sid", "mSid", true),
                new ParserUtils.ParseField("grsession", "mGrsession", true),
                new ParserUtils.ParseField("uid", "mUid", false),
                new ParserUtils.ParseField("age_range", "mAgeRange", false),
                new ParserUtils.ParseField("age", "mAge", false),
                new ParserUtils.ParseField("gender", "mGender", false),
                new ParserUtils.ParseField("gtargeting", "mGtargeting", false));

        mAuthors = ParserUtils.appendStringArrayListener(rootElement
                .getChild("authors")
                .getChild("author"));

        mShelves = ParserUtils.appendStringArrayListener(rootElement
                .getChild("shelves")
                .getChild("shelf"));

    }

    @Override
    public UserTargeting concrete(boolean mayReuseObjects) {

        List<String> authors;
        List<String> shelves;

        // Copies are needed on reuse because the lists are cleared below; sharing them would empty
        // the result's lists too. For example, with two authors parsed and reuse allowed, the
        // result keeps a two-item copy while mAuthors drops to zero. Without reuse, the result
        // shares mAuthors itself.
        if (mayReuseObjects) {
            authors = new ArrayList<>(mAuthors);
            shelves = new ArrayList<>(mShelves);
        } else {
            authors = mAuthors;
            shelves = mShelves;
        }

        UserTargeting target = new UserTargeting(
                mSid,
                mGrsession,
                mUid,
                mAgeRange,
                mAge,
                mGender,
                authors,
                shelves,
                mGtargeting);

        // Runs only after target is built, so the reset cannot affect it.
        if (mayReuseObjects) {
            mSid = null;
            mGrsession = null;
            mUid = null;
            mAgeRange = null;
            mAge = null;
            mGender = null;
            mAuthors.clear();
            mShelves.clear();
            mGtargeting = null;
        }

        return target;
    }
}
