/*
 * Holds a group membership record: its own id plus a nested Group, both read from a group_user
 * element. appendSingletonListener registers the id listener and then delegates the nested group
 * to Group.appendSingletonListener under the same element. copy and clear recurse into the nested
 * Group.
 */
package com.selvivo.android.schema;

import android.sax.Element;
import android.sax.EndTextElementListener;

import com.selvivo.util.StringUtils;

public class GroupUser {

    private static final String ELEMENT_NAME = "group_user";

    private static final String ID_ELEMENT_NAME = "id";

    public static final String RESOURCE_TYPE = "GroupUser";

    private String id;                        // Goodreads group user ID
    /**
     * Starts as an empty Group so copy and clear work on a plain instance; appendCommonListeners
     * replaces it with the listener-filled one.
     */
    private Group group = new Group();        // The associated Group object

    public GroupUser copy() {
        GroupUser copy = new GroupUser();

        copy.id = id;
        // Copies the nested Group too, so clearing the original later does not change the copy.
        copy.group = group.copy();

        return copy;
    }

    public void clear() {
        id = null;
        // Clears the nested Group in place instead of replacing it.
        group.clear();
    }

    public static GroupUser appendSingletonListener(Element parentElement, int depth) {
        final GroupUser groupUser = new GroupUser();

        final Element element = parentElement.getChild(ELEMENT_NAME);
        appendCommonListeners(element, groupUser, depth);

        return groupUser;
    }

    private static void appendCommonListeners(final Element element, final GroupUser groupUser, final int depth) {
        element.getChild(ID_ELEMENT_NAME).setEndTextElementListener(new EndTextElementListener() {
            @Override
            public void end(String body) {
                groupUser.id = StringUtils.isBlank(body) ? null : body;
            }
        });

        // The group child is looked up under group_user, with depth passed one higher.
        groupUser.group = Group.appendSingletonListener(element, depth + 1);
    }

    public String getId() {
        return id;
    }

    public Group getGroup() {
        return group;
    }
}
