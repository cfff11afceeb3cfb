/*
 * Parses a list of comment elements by reusing one Comment as a scratch object. The field parsers
 * and the user listener fill it while a comment element is read. At its end tag a copy goes into
 * the list and the scratch is cleared for the next one, so copy() and clear() together make this
 * reuse work.
 */
package com.selvivo.android.schema;

import android.sax.Element;
import android.sax.EndElementListener;

import com.selvivo.android.api.xml.ParserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A comment: who wrote it, its text, and when it was made and last changed (as the API wrote
 * the times; callers parse them).
 */
public class Comment {

    private String id;
    private String body;
    private String createdAt;
    private String updatedAt;
    private User user;

    public Comment copy() {
        Comment copy = new Comment();
        copy.id = id;
        copy.body = body;
        copy.createdAt = createdAt;
        copy.updatedAt = updatedAt;
        // The user is copied, not shared, because clear() empties the scratch user in place; a
        // shared user would blank every comment already in the list.
        copy.user = (user != null) ? user.copy() : null;
        return copy;
    }

    public void clear() {
        id = null;
        body = null;
        createdAt = null;
        updatedAt = null;
        // The user is emptied in place, not set to null, so comment.user still refers to the
        // object User.appendSingletonListener returned.
        if (user != null) {
            user.clear();
        }
    }

    /** The comment elements under listElement, each a copy taken at its end tag. */
    public static List<Comment> appendArrayListener(Element listElement, int depth) {
        final List<Comment> comments = new ArrayList<Comment>();
        final Comment comment = new Comment();
        Element element = listElement.getChild("comment");
        element.setEndElementListener(new EndElementListener() {
            @Override
            public void end() {
                // Copy before clear: in the other order an emptied comment would be added.
                comments.add(comment.copy());
                comment.clear();
            }
        });
        ParserUtils.appendParsers(element, comment, "comment",
                new ParserUtils.ParseField("id", false),
                new ParserUtils.ParseField("body", false),
                new ParserUtils.ParseField("created_at", false),
                new ParserUtils.ParseField("updated_at", false));
        comment.user = User.appendSingletonListener(element, depth + 1);
        return comments;
    }

    public String get_Id() { return id; }
    public String get_Body() { return body; }
    public String get_CreatedAt() { return createdAt; }
    public String get_UpdatedAt() { return updatedAt; }
    public User get_User() { return user; }
}
