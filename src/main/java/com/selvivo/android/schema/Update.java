/*
 * Parses feed updates into a list with one scratch Update per list element. For each update
 * element, the start listener reads the type attribute, and the field parsers and the actor and
 * object parsers fill the rest. The end listener then appends a copy and clears the scratch.
 * Copies are deep for the actor and object because clear() empties those in place. viewHeight is
 * not read from XML; it is copied and reset along with the rest.
 */
package com.selvivo.android.schema;

import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.StartElementListener;

import com.selvivo.android.api.xml.ParserUtils;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * One feed update: who did what (the type attribute and the action text), when, the object it is
 * about, and its likes and comments. viewHeight is kept for the list that shows it.
 */
public class Update {

    private String id;
    private UpdateType updateType;
    private String actionText;
    private String link;
    private String imageUrl;
    private String updatedAt;
    private Actor actor;
    private UpdateObject updateObject;
    private boolean liked;
    private int likesCount;
    private int commentsCount;
    private String ratingId;
    private int viewHeight;

    public Update copy() {
        Update copy = new Update();
        copy.id = id;
        copy.updateType = updateType;
        copy.actionText = actionText;
        copy.link = link;
        copy.imageUrl = imageUrl;
        copy.updatedAt = updatedAt;
        // The actor and object are copied, not shared, since clear() empties the scratch ones in
        // place and would otherwise blank every listed update.
        copy.actor = (actor != null) ? actor.copy() : null;
        copy.updateObject = (updateObject != null) ? updateObject.copy() : null;
        copy.liked = liked;
        copy.likesCount = likesCount;
        copy.commentsCount = commentsCount;
        copy.ratingId = ratingId;
        copy.viewHeight = viewHeight;
        return copy;
    }

    public void clear() {
        id = null;
        // updateType is reset here and set again from the next start tag, so no type carries over
        // between updates.
        updateType = null;
        actionText = null;
        link = null;
        imageUrl = null;
        updatedAt = null;
        // The actor and object are emptied in place rather than set to null, so update.actor and
        // update.updateObject stay the objects the append calls returned.
        if (actor != null) {
            actor.clear();
        }
        if (updateObject != null) {
            updateObject.clear();
        }
        // liked and the counts go back to false and 0, so if the next update lacks those elements
        // it does not inherit earlier values.
        liked = false;
        likesCount = 0;
        commentsCount = 0;
        ratingId = null;
        viewHeight = 0;
    }

    /** Every update element under listElement, each a copy taken at its end tag. */
    public static List<Update> appendArrayListener(Element listElement, int depth) {
        final List<Update> updates = new ArrayList<Update>();
        final Update update = new Update();
        Element element = listElement.getChild("update");
        element.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                // The start tag comes before any child, so the type is set before the fields, and
                // the end listener clears it after the copy is taken.
                update.updateType = UpdateType.fromXmlRepresentation(attributes.getValue("type"));
            }
        });
        element.setEndElementListener(new EndElementListener() {
            @Override
            public void end() {
                // Copy before clear; in the other order the list would hold an empty update.
                updates.add(update.copy());
                update.clear();
            }
        });
        ParserUtils.appendParsers(element, update, "update",
                new ParserUtils.ParseField("id", false),
                new ParserUtils.ParseField("action_text", false),
                new ParserUtils.ParseField("link", false),
                new ParserUtils.ParseField("image_url", false),
                new ParserUtils.ParseField("updated_at", false),
                new ParserUtils.ParseField("liked", false),
                new ParserUtils.ParseField("likes_count", false),
                new ParserUtils.ParseField("comments_count", false),
                new ParserUtils.ParseField("rating_id", false));
        // The actor is looked for as an actor child of each update element, one level deeper.
        update.actor = Actor.appendSingletonListener("actor", element, depth + 1);
        update.updateObject = UpdateObject.appendSingletonListener(element, depth + 1);
        return updates;
    }

    public String get_Id() { return id; }
    public UpdateType getUpdateType() { return updateType; }
    public String get_ActionText() { return actionText; }
    public String get_Link() { return link; }
    public String get_ImageUrl() { return imageUrl; }
    public String get_UpdatedAt() { return updatedAt; }
    public Actor get_Actor() { return actor; }
    public UpdateObject get_UpdateObject() { return updateObject; }
    public boolean get_Liked() { return liked; }
    public void set_Liked(boolean liked) { this.liked = liked; }
    public int get_LikesCount() { return likesCount; }
    public void set_LikesCount(int likesCount) { this.likesCount = likesCount; }
    public int get_CommentsCount() { return commentsCount; }
    public String get_RatingId() { return ratingId; }
    public void set_RatingId(String ratingId) { this.ratingId = ratingId; }
    public int get_ViewHeight() { return viewHeight; }
    public void set_ViewHeight(int viewHeight) { this.viewHeight = viewHeight; }
}
