/*
 * Fills a follow record, an id plus two actors named follower and user, from XML through
 * android.sax listeners. appendSingletonListener must run before parsing: it returns an empty
 * object and registers listeners under user_following that write into it as elements end.
 */
package com.selvivo.android.schema;

import android.sax.Element;
import android.sax.EndTextElementListener;

import com.selvivo.util.StringUtils;

public class UserFollowing {

    public static final String RESOURCE_TYPE = "UserFollowing";

    private static final String ELEMENT_NAME = "user_following";
    private static final String ID_ELEMENT_NAME = "id";
    private static final String FOLLOWER_ELEMENT_NAME = "follower";
    private static final String USER_ELEMENT_NAME = "user";

    private String id;
    private Actor follower;
    private Actor user;

    public UserFollowing copy() {
        UserFollowing u = new UserFollowing();
        u.id = id;
        // copy and clear need follower and user to be set, which only appendCommonListeners does;
        // a plain new UserFollowing has both null.
        u.follower = follower.copy();
        u.user = user.copy();
        return u;
    }

    public void clear() {
        id = null;
        follower.clear();
        user.clear();
    }

    public static UserFollowing appendSingletonListener(
            final Element parent_elem, final int depth) {
        final UserFollowing userFollowing = new UserFollowing();
        Element e = parent_elem.getChild(ELEMENT_NAME);
        appendCommonListeners(e, userFollowing, depth);
        return userFollowing;
    }

    private static void appendCommonListeners(final Element e,
            final UserFollowing userFollowing, final int depth) {
        e.getChild(ID_ELEMENT_NAME).setEndTextElementListener(
                new EndTextElementListener() {

                    @Override
                    public void end(String id) {
                        // Blank id text is ignored, leaving any earlier id in place.
                        if (!StringUtils.isBlank(id)) {
                            userFollowing.id = StringUtils.isBlank(id) ? null : id;
                        }
                    }
                });
        // Each actor registers under its own child element one level deeper, and the returned
        // Actor is kept as the field.
        userFollowing.follower = Actor.appendSingletonListener(
                FOLLOWER_ELEMENT_NAME, e, depth + 1);
        userFollowing.user = Actor.appendSingletonListener(USER_ELEMENT_NAME, e,
                depth + 1);
    }

    public String getId() {
        return id;
    }

    public Actor getFollower() {
        return follower;
    }

    public Actor getUser() {
        return user;
    }

}
