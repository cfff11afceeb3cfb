/*
 * Picks the GrokResource interface that an embedded collection item is read as. forUri takes the
 * type name from the explicit resource type when one is given, and otherwise from the URI. An
 * answer URI overrides that name; otherwise the name is matched against a fixed list. An unknown
 * name, or no type at all, yields null for the caller to handle.
 */
package com.amazon.kindle.grok.platform;

import com.amazon.kindle.grok.Activity;
import com.amazon.kindle.grok.Answer;
import com.amazon.kindle.grok.Author;
import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.Comment;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Group;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.Question;
import com.amazon.kindle.grok.Rating;
import com.amazon.kindle.grok.Review;
import com.amazon.kindle.grok.SingleMessage;
import com.amazon.kindle.grok.Topic;
import com.amazon.kindle.grok.TopicPost;

/**
 * The resource interface of an item that comes embedded in a collection, by the type its URI
 * names (kca://book/1 is a Book) or, when given, by its "resource_type" member.
 */
final class ResourceTypes {
    private ResourceTypes() {
    }

    static Class<? extends GrokResource> forUri(String uri, String resourceType) {
        String type = resourceType != null ? resourceType : GrokResourceUtils.parseTypeFromURI(uri);
        // This check is also needed because a switch on a null String throws NullPointerException.
        if (type == null) {
            return null;
        }
        // This is checked on the URI before the switch, so an answer URI yields Answer whatever
        // type name was given or parsed.
        if (GrokResourceUtils.isAnswer(uri)) {
            return Answer.class;
        }
        switch (type) {
            case GrokResourceUtils.BOOK:
                return Book.class;
            case GrokResourceUtils.PROFILE:
                return Profile.class;
            case GrokResourceUtils.AUTHOR:
                return Author.class;
            case GrokResourceUtils.ACTIVITY:
                return Activity.class;
            case GrokResourceUtils.GROUP:
                return Group.class;
            case GrokResourceUtils.TOPIC:
                return Topic.class;
            case GrokResourceUtils.QUESTION:
                return Question.class;
            case GrokResourceUtils.MESSAGE:
                return SingleMessage.class;
            case "comment":
                return Comment.class;
            case "review":
                return Review.class;
            case "rating":
                return Rating.class;
            case "topic_post":
                return TopicPost.class;
            default:
                return null;
        }
    }
}
