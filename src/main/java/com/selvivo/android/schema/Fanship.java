/*
 * Registers android.sax listeners for one fanship element and fills a single returned instance.
 * The id comes from the id child, an Author from the author child and an Actor from the user
 * child, with each nested reader one level deeper. copy and clear let a caller keep a snapshot and
 * then reuse the instance.
 */
package com.selvivo.android.schema;

import android.sax.Element;
import android.sax.EndTextElementListener;

import com.selvivo.util.StringUtils;

/** A link between an {@link User} and an {@link Author}. */
public class Fanship {
    private static final String AUTHOR_ELEMENT_NAME = "author";
    private static final String ELEMENT_NAME = "fanship";
    private static final String ID_ELEMENT_NAME = "id";
    /**
     * A public resource type name that other code can match against; the parsing here does not
     * read it.
     */
    public static final String RESOURCE_TYPE = "AuthorFollowing";
    private static final String USER_ELEMENT_NAME = "user";
    private Author author;
    private String id;
    private Actor user;

    /**
     * author and user are set only by appendCommonListeners, so calling this on an instance that
     * did not come from appendSingletonListener throws NullPointerException.
     */
    public Fanship copy() {
        final Fanship copy = new Fanship();
        copy.author = author.copy();
        copy.id = id;
        copy.user = user.copy();
        return copy;
    }

    public void clear() {
        author.clear();
        id = null;
        user.clear();
    }

    public static Fanship appendSingletonListener(Element parentElement, int depth) {
        final Fanship fanship = new Fanship();
        final Element element = parentElement.getChild(ELEMENT_NAME);
        appendCommonListeners(element, fanship, depth);
        return fanship;
    }

    private static void appendCommonListeners(Element element, final Fanship fanship, int depth) {
        element.getChild(ID_ELEMENT_NAME).setEndTextElementListener(new EndTextElementListener() {
            @Override
            public void end(String body) {
                // Blank text is ignored, so the id keeps its prior value, which is null on a fresh
                // instance.
                if (!StringUtils.isBlank(body)) {
                    fanship.id = StringUtils.isBlank(body) ? null : body;
                }
            }
        });
        // The author listeners attach under the fanship element, so only an author nested inside
        // this fanship fills this object.
        fanship.author = Author.appendSingletonListener(element, depth + 1);
        fanship.user = Actor.appendSingletonListener(USER_ELEMENT_NAME, element, depth + 1);
    }

    public Author getAuthor() {
        return author;
    }

    public String getId() {
        return id;
    }

    public Actor getUser() {
        return user;
    }
}
