package com.selvivo.kindle.ui.statecontainers;

import com.amazon.kindle.grok.Profile;

/**
 * Model for a friend request. It contains the requester's name, profile photo, profile URI and
 * the time since the request was made.
 */
public class FriendRequestContainer extends GoodContainer {

    private String name;
    private String profileImageUrl;
    private String requesterProfileUri;
    /**
     * This is a boxed Long and may be null.
     */
    private Long timeSinceRequest;

    /**
     * The profile and its display name must not be null. Name, image and URI are read here once,
     * so later profile changes are not reflected.
     */
    public FriendRequestContainer(SocialStateContainer socialStateContainer, Long timeSinceRequest) {
        Profile profile = socialStateContainer.getProfile();
        name = profile.getDisplayName().toString();
        profileImageUrl = profile.getImageUrl();
        requesterProfileUri = profile.getURI();
        this.timeSinceRequest = timeSinceRequest;
    }

    public String getName() {
        return name;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public String getRequesterProfileUri() {
        return requesterProfileUri;
    }

    public Long getTimeSinceRequest() {
        return timeSinceRequest;
    }

}
