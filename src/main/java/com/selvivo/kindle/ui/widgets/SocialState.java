/*
 * Models the viewer's relationship to another user as a fixed set of states. Each state carries
 * the icon, label and action string for a friend button and a follow button, plus the state that
 * pressing each button leads to. fromRelationshipValues turns a set of relationship strings and a
 * privacy flag into a state. toRelationshipValues turns the public non-blocked states back into
 * strings. The transitions are assigned in a static block after every constant exists, because a
 * constant's constructor arguments cannot refer to constants declared after it.
 */
package com.selvivo.kindle.ui.widgets;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.selvivo.R;

import java.util.HashSet;
import java.util.Set;

public enum SocialState {

	/**
	 * Arguments are, in order: friend icon, friend label, friend action, follow icon, follow
	 * label, follow action. A state built with 0, 0 and null for a button stores no icon, label or
	 * action for it.
	 */
	NO_RELATIONSHIP_STATE(R.drawable.icon_person_add, R.string.add_friend_button,
			"request_friend", R.drawable.icon_person, R.string.follow_button,
			"follow"), FRIENDS_STATE(R.drawable.icon_check_person_round,
			R.string.friend_status, "unfriend", 0, 0, null), FOLLOWING_STATE(
			R.drawable.icon_person_add, R.string.add_friend_button,
			"request_friend", R.drawable.icon_check_person_round,
			R.string.following_status, "unfollow"), REQUEST_SENT_FOLLOWING_STATE(
			0, R.string.request_sent_status, "cancel_request",
			R.drawable.icon_check_person_round, R.string.following_status,
			"unfollow"), REQUEST_SENT_NOT_FOLLOWING_STATE(0,
			R.string.request_sent_status, "cancel_request",
			R.drawable.icon_person, R.string.following_status, "cancel_request"), BLOCKED_STATE(0, 0, null, 0, 0, null),

	PRIVATE_NO_RELATIONSHIP_STATE(R.drawable.icon_person_add,
			R.string.add_friend_button, "request_friend", 0, 0, null), PRIVATE_FRIENDS_STATE(
			R.drawable.icon_check_person_round, R.string.friend_status,
			"unfriend", 0, 0, null), PRIVATE_REQUEST_SENT_STATE(0,
			R.string.request_sent_status, "cancel_request", 0, 0, null);

	@DrawableRes
    private final int friendButtonDrawable;

    @StringRes
	private final int friendButtonText;
	private final String friendAction;

	@DrawableRes
    private final int followButtonDrawable;

    @StringRes
	private final int followButtonText;
	private final String followAction;

	/**
	 * These are not final because the static block fills them in. BLOCKED_STATE keeps both as
	 * null, and the private states keep afterFollowState null.
	 */
	private SocialState afterFriendState;
	private SocialState afterFollowState;

	SocialState(@DrawableRes int friendButtonDrawable, @StringRes int friendButtonText,
				String friendAction, @DrawableRes int followButtonDrawable, @StringRes int followButtonText,
				String followAction) {
		this.friendButtonText = friendButtonText;
		this.friendButtonDrawable = friendButtonDrawable;
		this.friendAction = friendAction;
		this.followButtonText = followButtonText;
		this.followButtonDrawable = followButtonDrawable;
		this.followAction = followAction;
	}

	static {
        // No Relationship States
        NO_RELATIONSHIP_STATE.afterFriendState = REQUEST_SENT_FOLLOWING_STATE;
        NO_RELATIONSHIP_STATE.afterFollowState = FOLLOWING_STATE;

        // Friend States
        FRIENDS_STATE.afterFriendState = NO_RELATIONSHIP_STATE;
        FRIENDS_STATE.afterFollowState = null;

        // Following States
        FOLLOWING_STATE.afterFriendState = REQUEST_SENT_FOLLOWING_STATE;
        FOLLOWING_STATE.afterFollowState = NO_RELATIONSHIP_STATE;

        // Pressing the friend button while a request is pending and the user is followed drops
        // back to plain following, so the follow survives cancelling the request.
        REQUEST_SENT_FOLLOWING_STATE.afterFriendState = FOLLOWING_STATE;
        REQUEST_SENT_FOLLOWING_STATE.afterFollowState = NO_RELATIONSHIP_STATE;

        // Both buttons here carry the cancel_request action, so either press returns to no
        // relationship.
        REQUEST_SENT_NOT_FOLLOWING_STATE.afterFriendState = NO_RELATIONSHIP_STATE;
        REQUEST_SENT_NOT_FOLLOWING_STATE.afterFollowState = NO_RELATIONSHIP_STATE;

        // Private Relationship States
        PRIVATE_NO_RELATIONSHIP_STATE.afterFriendState = PRIVATE_REQUEST_SENT_STATE;

        // Private Friends States
        PRIVATE_FRIENDS_STATE.afterFriendState = PRIVATE_NO_RELATIONSHIP_STATE;

        // Private request sent states
        PRIVATE_REQUEST_SENT_STATE.afterFriendState = PRIVATE_NO_RELATIONSHIP_STATE;
    }
	
	/**
	 * Checks run in a fixed order of precedence: sentPendingRequest, then friend or topFriend,
	 * then follower, then blocked. For example, {"sentPendingRequest","follower"} gives
	 * REQUEST_SENT_FOLLOWING_STATE when public and PRIVATE_REQUEST_SENT_STATE when private.
	 * {"follower","blocked"} gives FOLLOWING_STATE because follower is tested before blocked. A
	 * null or unmatched set yields the matching no-relationship state.
	 */
	public static SocialState fromRelationshipValues(Set relationship, boolean isPrivate) {
		SocialState state;
		if (relationship == null) {
			state = isPrivate ? PRIVATE_NO_RELATIONSHIP_STATE : NO_RELATIONSHIP_STATE;
		} else if (relationship.contains("sentPendingRequest")) {
			if (isPrivate) {
				state = PRIVATE_REQUEST_SENT_STATE;
			} else if (relationship.contains("follower")) {
				state = REQUEST_SENT_FOLLOWING_STATE;
			} else {
				state = REQUEST_SENT_NOT_FOLLOWING_STATE;
			}
		} else if (relationship.contains("friend") || relationship.contains("topFriend")) {
			state = isPrivate ? PRIVATE_FRIENDS_STATE : FRIENDS_STATE;
		} else if (relationship.contains("follower")) {
			// Private states have no follow button, so a follower-only private profile maps to the
			// private no-relationship state.
			state = isPrivate ? PRIVATE_NO_RELATIONSHIP_STATE : FOLLOWING_STATE;
		} else if (relationship.contains("blocked")) {
            state = BLOCKED_STATE;
        } else {
			state = isPrivate ? PRIVATE_NO_RELATIONSHIP_STATE : NO_RELATIONSHIP_STATE;
		}
		return state;
	}

	public static boolean isFriend(SocialState state) {
	    return state != null && (state == FRIENDS_STATE || state == PRIVATE_FRIENDS_STATE);
    }

    public static boolean isRequestSent(SocialState state) {
	    return state != null && (state == REQUEST_SENT_FOLLOWING_STATE || state == REQUEST_SENT_NOT_FOLLOWING_STATE || state == PRIVATE_REQUEST_SENT_STATE);
    }

	/**
	 * Returns a new set. BLOCKED_STATE, NO_RELATIONSHIP_STATE, every private state and null all
	 * give an empty set, since equals against null is false. For example, FOLLOWING_STATE gives
	 * {"follower"}, which fromRelationshipValues with isPrivate false maps back to
	 * FOLLOWING_STATE.
	 */
	public static Set toRelationshipValues(SocialState state) {
		Set relationship = new HashSet();
		if (FRIENDS_STATE.equals(state)) {
			relationship.add("friend");
			relationship.add("follower");
		} else if (FOLLOWING_STATE.equals(state)) {
			relationship.add("follower");
		} else if (REQUEST_SENT_FOLLOWING_STATE.equals(state)) {
			relationship.add("sentPendingRequest");
			relationship.add("follower");
		} else if (REQUEST_SENT_NOT_FOLLOWING_STATE.equals(state)) {
			relationship.add("sentPendingRequest");
		}
		return relationship;
	}

	public SocialState getAfterFollowState() {
		return afterFollowState;
	}

	public SocialState getAfterFriendState() {
		return afterFriendState;
	}

	public String getFollowAction() {
		return followAction;
	}

	@DrawableRes
    public int getFollowButtonDrawable() {
		return followButtonDrawable;
	}

	@StringRes
    public int getFollowButtonText() {
		return followButtonText;
	}

	public String getFriendAction() {
		return friendAction;
	}

	@DrawableRes
    public int getFriendButtonDrawable() {
		return friendButtonDrawable;
	}

	@StringRes
    public int getFriendButtonText() {
		return friendButtonText;
	}
}
