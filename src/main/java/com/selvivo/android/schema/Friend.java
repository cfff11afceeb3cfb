/*
 * Registers android.sax listeners for one friend element and fills a single returned instance. The
 * id comes from the id child, and two Actor objects come from the friend_user and user children,
 * each one level deeper. copy and clear let a caller keep a snapshot and reuse the instance.
 */
package com.selvivo.android.schema;

import android.sax.Element;
import android.sax.EndTextElementListener;

import com.selvivo.util.StringUtils;

/** A friendship between two {@link User}s. */
public class Friend {
    private static final String ELEMENT_NAME = "friend";
    private static final String FRIEND_USER_ELEMENT_NAME = "friend_user";
    private static final String ID_ELEMENT_NAME = "id";
    /**
     * A public resource type name; the parsing code here does not read it.
     */
    public static final String RESOURCE_TYPE = "Friend";
    private static final String USER_ELEMENT_NAME = "user";

    private Actor friendUser;
    private String id;
    private Actor user;

    /**
     * Copies both actors through Actor.copy; friendUser and user are set only in
     * appendCommonListeners, so a Friend created directly with new throws NullPointerException
     * here and in clear.
     */
    public Friend copy() {
        final Friend copy = new Friend();
        copy.id = id;
        copy.friendUser = friendUser.copy();
        copy.user = user.copy();
        return copy;
    }

    public void clear() {
        id = null;
        user.clear();
        friendUser.clear();
    }

    public static Friend appendSingletonListener(Element parentElement, int depth) {
        final Friend friend = new Friend();
        final Element element = parentElement.getChild(ELEMENT_NAME);
        appendCommonListeners(element, friend, depth);
        return friend;
    }

    private static void appendCommonListeners(Element element, final Friend friend, int depth) {
        element.getChild(ID_ELEMENT_NAME).setEndTextElementListener(new EndTextElementListener() {
            @Override
            public void end(String body) {
                // Blank ids are skipped, leaving any earlier value in place.
                if (!StringUtils.isBlank(body)) {
                    friend.id = StringUtils.isBlank(body) ? null : body;
                }
            }
        });
        // Two Actor listeners sit under the same friend element and are told apart only by the
        // child name passed in: friend_user or user.
        friend.friendUser = Actor.appendSingletonListener(FRIEND_USER_ELEMENT_NAME, element,
                depth + 1);
        friend.user = Actor.appendSingletonListener(USER_ELEMENT_NAME, element, depth + 1);
    }

    public String getId() {
        return id;
    }

    public Actor getFriendUser() {
        return friendUser;
    }

    public Actor getUser() {
        return user;
    }
}
