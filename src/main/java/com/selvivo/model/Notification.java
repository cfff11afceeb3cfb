/*
 * Holds one notification shown to the user: when it was created, whether it is still unviewed, the
 * actors involved, its HTML body and URL, and the resource it concerns. A set of optional string
 * ids (topic, friend, review, follower, wish-list user) points at related objects. All values are
 * set once through the public constructor and only read afterwards.
 */
package com.selvivo.model;

import com.selvivo.android.schema.Actor;
import com.selvivo.api.schema.ResourceType;

import java.util.Date;
import java.util.List;

public class Notification {

    protected long id;
    protected Date createdAt;
    protected boolean isUnviewed;
    protected List<Actor> actors;
    protected ResourceType resourceType;
    protected String groupResourceType;
    protected String bodyHtml;
    protected String url;
    protected String topicId;
    protected String friendUserId;
    protected String friendStory;
    protected String reviewId;
    protected String followerId;
    protected String wishListBookUserId;

    /**
     * Protected, so only subclasses and code in this package can build a notification with every
     * field left at its default.
     */
    protected Notification() {

    }

    /**
     * The parameter order differs from the field order: bodyHtml and url come before resourceType
     * and groupResourceType, so callers must match arguments by position carefully. The actors
     * list is stored as the given reference.
     */
    public Notification(long id, Date createdAt, boolean isUnviewed, List<Actor> actors,
            String bodyHtml, String url, ResourceType resourceType, String groupResourceType,
            String topicId, String friendUserId, String friendStory, String reviewId,
            String followerId, String wishListBookUserId) {
        this.id = id;
        this.createdAt = createdAt;
        this.isUnviewed = isUnviewed;
        this.actors = actors;
        this.resourceType = resourceType;
        this.groupResourceType = groupResourceType;
        this.bodyHtml = bodyHtml;
        this.url = url;
        this.topicId = topicId;
        this.friendUserId = friendUserId;
        this.friendStory = friendStory;
        this.reviewId = reviewId;
        this.followerId = followerId;
        this.wishListBookUserId = wishListBookUserId;
    }

    public long getId() {
        return this.id;
    }

    public Date getCreatedAt() {
        return this.createdAt;
    }

    public boolean isUnviewed() {
        return this.isUnviewed;
    }

    public List<Actor> getActors() {
        return this.actors;
    }

    public String getBodyHtml() {
        return this.bodyHtml;
    }

    public String getUrl() {
        return this.url;
    }

    public ResourceType getResourceType() {
        return this.resourceType;
    }

    public String getGroupResourceType() {
        return this.groupResourceType;
    }

    public String getTopicId() {
        return this.topicId;
    }

    public String getFriendUserId() {
        return this.friendUserId;
    }

    public String getFriendStory() {
        return this.friendStory;
    }

    public String getReviewId() {
        return this.reviewId;
    }

    public String getFollowerId() {
        return this.followerId;
    }

    public String getWishListBookUserId() {
        return this.wishListBookUserId;
    }

}
