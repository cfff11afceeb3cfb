/*
 * Holds one group's id, image URL, title and member count, read from a group element by
 * android.sax end-text listeners. appendSingletonListener creates the object and registers
 * listeners under the group child; fields fill as parsing reaches each closing tag. copy and clear
 * let a holder reuse or snapshot the values. Blank text turns into null, or 0 for the count.
 */
package com.selvivo.android.schema;

import android.sax.Element;
import android.sax.EndTextElementListener;

import com.selvivo.util.StringUtils;

public class Group {

    private static final String ELEMENT_NAME = "group";

    private static final String ID_ELEMENT_NAME = "id";
    private static final String IMAGE_URL_ELEMENT_NAME = "image_url";
    private static final String TITLE_ELEMENT_NAME = "title";
    private static final String USERS_COUNT_ELEMENT_NAME = "users_count";

    private String id;                 // Goodreads group id
    private String imageUrl;           // URL for the associated image
    private String title;              // Display name for the group
    private int usersCount;            // Number of users belonging to this group

    /**
     * Field-by-field copy; strings are immutable, so the copy is independent of later listener
     * writes to this object.
     */
    public Group copy() {
        Group copy = new Group();

        copy.id = id;
        copy.imageUrl = imageUrl;
        copy.title = title;
        copy.usersCount = usersCount;

        return copy;
    }

    /**
     * Resets to the same state as a new Group, so the object can be reused for the next record.
     */
    public void clear() {
        id = null;
        imageUrl = null;
        title = null;
        usersCount = 0;
    }

    /**
     * The returned object starts empty and fills only during parsing, so reading it right after
     * this call yields nulls and 0.
     */
    public static Group appendSingletonListener(Element parentElement, int depth) {
        final Group group = new Group();

        // Looks up the group child, so parentElement must be the element that contains group, not
        // group itself.
        final Element element = parentElement.getChild(ELEMENT_NAME);
        appendCommonListeners(element, group, depth);

        return group;
    }

    private static void appendCommonListeners(final Element element, final Group group, final int depth) {
        element.getChild(ID_ELEMENT_NAME).setEndTextElementListener(new EndTextElementListener() {
            @Override
            public void end(String body) {
                group.id = StringUtils.isBlank(body) ? null : body;
            }
        });

        element.getChild(IMAGE_URL_ELEMENT_NAME).setEndTextElementListener(new EndTextElementListener() {
            @Override
            public void end(String body) {
                group.imageUrl = StringUtils.isBlank(body) ? null : body;
            }
        });

        element.getChild(TITLE_ELEMENT_NAME).setEndTextElementListener(new EndTextElementListener() {
            @Override
            public void end(String body) {
                group.title = StringUtils.isBlank(body) ? null : body;
            }
        });

        element.getChild(USERS_COUNT_ELEMENT_NAME).setEndTextElementListener(new EndTextElementListener() {
            @Override
            public void end(String body) {
                // Blank yields 0; other text goes to Integer.parseInt, so "42" gives 42 and
                // non-numeric text throws NumberFormatException during parsing.
                group.usersCount = StringUtils.isBlank(body) ? 0 : Integer.parseInt(body);
            }
        });
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getUsersCount() {
        return usersCount;
    }
}
