/*
 * Reads the author_following child of the given root through ParserUtils listeners. It collects an
 * id, like and comment counts and a liked flag into inherited fields, and concrete builds an
 * AuthorFollowing from them. A rejected construction yields null. deconstruct resets the fields to
 * null, zero and false, so the parser starts the next element empty.
 */
package com.selvivo.android.api.xml;

import android.sax.Element;

import com.selvivo.android.api.xml.ParserUtils.BooleanAssigner;
import com.selvivo.android.api.xml.ParserUtils.IntAssigner;
import com.selvivo.android.api.xml.ParserUtils.StringAssigner;
import com.selvivo.android.schema.AuthorFollowing;

public class AuthorFollowingParser extends AuthorFollowing implements Parser<AuthorFollowing> {

    public AuthorFollowingParser(final Element rootElement) {
        // All four listeners hang off this child, so callers pass the element that contains
        // author_following, not author_following itself.
        final Element userRootElement = rootElement.getChild("author_following");

        // <id ... > ...
        ParserUtils.appendStringListener(userRootElement, "id", false, "id", new StringAssigner() {
            public void assign(String string) {
                mId = string;
            }
        });

        // <likes_count ... > ...
        ParserUtils.appendIntListener(userRootElement, "likes_count", false, "likes_count", new IntAssigner() {

            public void assign(int value) {
                mLikeCount = value;
            }
        });

        // <comments_count ... > ...
        ParserUtils.appendIntListener(userRootElement, "comments_count", false, "comments_count", new IntAssigner() {

            public void assign(int value) {
                mCommentsCount = value;
            }
        });

        // <liked ... > ...
        ParserUtils.appendBooleanListener(userRootElement, "liked", false, "liked", new BooleanAssigner() {

            public void assign(boolean bool) {
                mLiked = bool;
            }
        });
    }

    public AuthorFollowing concrete(boolean deconstruct) {
        AuthorFollowing authorFollowing = null;
        // An IllegalArgumentException from the constructor is swallowed, which leaves
        // authorFollowing null. The reset below still runs.
        try {
            authorFollowing = new AuthorFollowing(mId, mLikeCount, mCommentsCount, mLiked);
        } catch (IllegalArgumentException e) {
            // Swallow
        }

        if (deconstruct) {
            mId = null;
            mLikeCount = 0;
            mCommentsCount = 0;
            mLiked = false;
        }

        return authorFollowing;
    }
}
