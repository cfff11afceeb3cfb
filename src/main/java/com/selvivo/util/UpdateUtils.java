/*
 * Checks and unpacks social feed updates whose payload sits in an UpdateObject holding optional
 * sub-objects such as reviews, statuses, friendships and quotes. Every accessor accepts null at
 * each level and passes results through the per-type isValid checks. Callers therefore get a
 * usable value, null, or the zero progress or rating constant, never a half-filled object.
 * isValid(Update) is the entry gate: it checks type support, action text, the actor and that
 * getResourceId can find a sub-object. When several sub-objects are present, the getters choose
 * one by a fixed priority order, and the class holds no mutable state.
 */
package com.selvivo.util;

import android.util.Log;

import com.selvivo.android.schema.Actor;
import com.selvivo.android.schema.Author;
import com.selvivo.android.schema.BookInspiration;
import com.selvivo.android.schema.CommentType;
import com.selvivo.android.schema.Fanship;
import com.selvivo.android.schema.Friend;
import com.selvivo.android.schema.Group;
import com.selvivo.android.schema.GroupUser;
import com.selvivo.android.schema.Person;
import com.selvivo.android.schema.Quote;
import com.selvivo.android.schema.ReadStatus;
import com.selvivo.android.schema.Recommendation;
import com.selvivo.android.schema.Review;
import com.selvivo.android.schema.Update;
import com.selvivo.android.schema.UpdateObject;
import com.selvivo.android.schema.UpdateType;
import com.selvivo.android.schema.UserChallenge;
import com.selvivo.android.schema.UserFollowing;
import com.selvivo.android.schema.UserQuote;
import com.selvivo.android.schema.UserStatus;
import com.selvivo.model.Book;

import java.util.Arrays;
import java.util.List;

import static com.selvivo.util.StringUtils.isBlank;
import static java.lang.String.format;

/**
 * Update schema utility methods.
 */
public class UpdateUtils {

    /**
     * Returned by the getProgress overloads whenever a link from update to parsable percent is
     * missing; a status whose percent parses to 0 yields the same value.
     */
    public static final int INVALID_PROGRESS = 0;
    /**
     * Returned by the getRating overloads only when the update, its object or its review is null;
     * a review that is present has its rating passed through unchanged.
     */
    public static final int INVALID_RATING = 0;

    /**
     * Format for the warning isValid(Update) logs, with the first failed check as its argument.
     */
    private static final String INVALID_UPDATE_PATTERN = "Invalid update - %s";
    private static final String TAG = "GR";
    private static final String UNSUPPORTED_TYPE_PATTERN = "Unsupported update type - %s";

    /**
     * The thirteen types accepted by isSupportedUpdateType; any type not listed here, null
     * included, makes isValid(Update) reject the update.
     */
    private static final List<UpdateType> SUPPORTED_UPDATE_TYPES = Arrays.asList(
            UpdateType.BOOK_INSPIRATION,
            UpdateType.COMMENT,
            UpdateType.FANSHIP,
            UpdateType.FRIEND,
            UpdateType.GROUP_USER,
            UpdateType.LIKE,
            UpdateType.READ_STATUS,
            UpdateType.RECOMMENDATION,
            UpdateType.REVIEW,
            UpdateType.USER_CHALLENGE,
            UpdateType.USER_FOLLOWING,
            UpdateType.USER_QUOTE,
            UpdateType.USER_STATUS);

    /**
     * Book inspiration is the only update type isActionable rejects, and it is also the only type
     * isValid(Update) accepts without an actor or a resource id.
     */
    private static final List<UpdateType> NON_ACTIONABLE_TYPES = Arrays.asList(UpdateType.BOOK_INSPIRATION);

    /**
     * isTimestamped returns false only for types in this list and for a null update.
     */
    private static final List<UpdateType> NON_TIMESTAMPED_TYPES = Arrays.asList(UpdateType.BOOK_INSPIRATION);

    /**
     * A null type is never in this list, so isLikeOrComment treats an update without a type as
     * neither.
     */
    private static final List<UpdateType> LIKE_COMMENT_TYPES = Arrays.asList(UpdateType.COMMENT, UpdateType.LIKE);

    /**
     * True when getResourceId finds a valid sub-object; an object holding only a book, a book
     * inspiration or a bare quote counts as having none.
     */
    public static boolean hasObject(Update update) {
        return !isBlank(getResourceId(update));
    }

    public static boolean isActionable(Update update) {
        return update != null && !NON_ACTIONABLE_TYPES.contains(update.getUpdateType());
    }

    public static boolean isLikeOrComment(Update update) {
        return update != null && LIKE_COMMENT_TYPES.contains(update.getUpdateType());
    }

    /**
     * Logs a warning on every rejection, a null type included, and isValid(Update) then logs a
     * second, more general warning for the same update.
     */
    public static boolean isSupportedUpdateType(UpdateType updateType) {
        if (!SUPPORTED_UPDATE_TYPES.contains(updateType)) {
            Log.w(TAG, format(UNSUPPORTED_TYPE_PATTERN, updateType));
            return false;
        }

        return true;
    }

    public static boolean isTimestamped(Update update) {
        return update != null && !NON_TIMESTAMPED_TYPES.contains(update.getUpdateType());
    }

    public static boolean isValid(Author author) {
        // An author needs a nonzero numeric id as well as a name, while an actor needs only a
        // name.
        return author != null
                && author.get_Id() != 0
                && !isBlank(author.get_Name());
    }

    public static boolean isValid(Actor actor) {
        return actor != null
                && !isBlank(actor.get_Name());
    }

    public static boolean isValid(Book book) {
        return book != null
                && !isBlank(book.get_Id())
                && !isBlank(book.get_Title());
    }

    public static boolean isValid(Fanship fanship) {
        // Fanship, Friend and UserFollowing are valid only when their linked person also
        // validates, so a friendship whose friend user lacks a name is rejected and is skipped by
        // getResourceId.
        return fanship != null
                && !isBlank(fanship.getId())
                && getSupportingActor(fanship) != null;
    }

    public static boolean isValid(Friend friend) {
        return friend != null
                && !isBlank(friend.getId())
                && getSupportingActor(friend) != null;
    }

    public static boolean isValid(Group group) {
        return group != null
                && !isBlank(group.getId())
                && !isBlank(group.getTitle());
    }

    public static boolean isValid(GroupUser groupUser) {
        return groupUser != null
                && !isBlank(groupUser.getId());
    }

    /**
     * A quote must be attributable, with a valid book or a valid author (either suffices), on top
     * of an id and a non-blank body.
     */
    public static boolean isValid(Quote quote) {
        return quote != null
                && !isBlank(quote.getId())
                && !isBlank(quote.getBody())
                && (getBook(quote) != null || getAuthor(quote) != null);
    }

    public static boolean isValid(ReadStatus readStatus) {
        return readStatus != null
                && !isBlank(readStatus.getId());
    }

    public static boolean isValid(Recommendation recommendation) {
        return recommendation != null
                && !isBlank(recommendation.getId());
    }

    public static boolean isValid(Review review) {
        return review != null
                && !isBlank(review.get_Id());
    }

    /**
     * Checks run in a fixed order and only the first failure is logged; for example, an
     * unsupported type with blank action text logs only "unsupported type".
     */
    public static boolean isValid(Update update) {
        if (update == null) {
            Log.w(TAG, format(INVALID_UPDATE_PATTERN, "null"));
        } else if (!isSupportedUpdateType(update.getUpdateType())) {
            Log.w(TAG, format(INVALID_UPDATE_PATTERN, "unsupported type"));
        } else if (isBlank(update.get_ActionText())) {
            Log.w(TAG, format(INVALID_UPDATE_PATTERN, "action text is blank"));
        } else if (update.getUpdateType() == UpdateType.BOOK_INSPIRATION) {
            if (isValid(UpdateUtils.getBook(update))) {
                return true;
            }
            Log.w(TAG, format(INVALID_UPDATE_PATTERN, "invalid book inspiration"));
        } else if (!isValid(update.get_Actor())) {
            Log.w(TAG, format(INVALID_UPDATE_PATTERN, "invalid actor"));
        } else if (!hasObject(update)) {
            Log.w(TAG, format(INVALID_UPDATE_PATTERN, "no update object"));
        } else {
            return true;
        }

        return false;
    }

    public static boolean isValid(UserChallenge userChallenge) {
        return userChallenge != null
                && !isBlank(userChallenge.getId());
    }

    public static boolean isValid(UserFollowing userFollowing) {
        return userFollowing != null
                && !isBlank(userFollowing.getId())
                && getSupportingActor(userFollowing) != null;
    }

    /**
     * Delegates to quote validation, so a user quote whose quote has neither a valid book nor a
     * valid author is invalid and ignored by getResourceId.
     */
    public static boolean isValid(UserQuote userQuote) {
        return userQuote != null
                && !isBlank(userQuote.getId())
                && isValid(userQuote.getQuote());
    }

    public static boolean isValid(UserStatus userStatus) {
        return userStatus != null
                && !isBlank(userStatus.getId());
    }

    /**
     * Returns the actor only when it has a non-blank name.
     */
    public static Actor getActor(Update update) {
        return nullIfInvalid(update == null
                ? null
                : update.get_Actor());
    }

    public static Author getAuthor(Quote quote) {
        return nullIfInvalid(quote == null
                ? null
                : quote.getAuthor());
    }

    /**
     * Turns a blank body into null, so callers need only a null check.
     */
    public static String getBody(Review review) {
        final String BODY = review == null
                ? null
                : review.get_Body();

        return isBlank(BODY)
                ? null
                : BODY;
    }

    public static String getBody(Update update) {
        return update == null
                ? null
                : getBody(update.get_UpdateObject());
    }

    /**
     * Status text wins over review text: with a status body of "Halfway" and a review body of
     * "Loved it", "Halfway" is returned. The review body is used only when the status is missing
     * or blank, and the validity of neither sub-object is checked here.
     */
    public static String getBody(UpdateObject object) {
        if (object == null) {
            return null;
        }

        final String USER_STATUS_BODY = getBody(object.getUserStatus());

        if (!isBlank(USER_STATUS_BODY)) {
            return USER_STATUS_BODY;
        }

        final String REVIEW_BODY = getBody(object.getReview());

        return isBlank(REVIEW_BODY)
                ? null
                : REVIEW_BODY;
    }

    public static String getBody(UserStatus userStatus) {
        final String BODY = userStatus == null
                ? null
                : userStatus.getBody();

        return isBlank(BODY)
                ? null
                : BODY;
    }

    public static Book getBook(Quote quote) {
        return nullIfInvalid(quote == null
                ? null
                : quote.getBook());
    }

    public static Book getBook(ReadStatus readStatus) {
        return nullIfInvalid(readStatus == null
                ? null
                : readStatus.getBook());
    }

    public static Book getBook(Recommendation recommendation) {
        return nullIfInvalid(recommendation == null
                ? null
                : recommendation.getBook());
    }

    public static Book getBook(Review review) {
        return nullIfInvalid(review == null
                ? null
                : review.get_Book());
    }

    public static Book getBook(Update update) {
        return update == null
                ? null
                : getBook(update.get_UpdateObject());
    }

    /**
     * Tries sources in priority order and returns the first valid book: the object's own book, the
     * inspiration's book, then the books of the recommendation, user status, read status and
     * review. Only the books are validated, not their wrapping objects. A quote's book is not
     * consulted here; getBook(UserQuote) covers that.
     */
    public static Book getBook(UpdateObject object) {
        if (object == null) {
            return null;
        }

        final Book BOOK = object.getBook();

        if (isValid(BOOK)) {
            return BOOK;
        }

        final BookInspiration BOOK_INSPIRATION = object.getBookInspiration();
        final Book BOOK_INSPIRATION_BOOK = BOOK_INSPIRATION == null
                ? null
                : BOOK_INSPIRATION.getBook();

        if (isValid(BOOK_INSPIRATION_BOOK)) {
            return BOOK_INSPIRATION_BOOK;
        }

        final Book RECOMMENDATION_BOOK = getBook(object.getRecommendation());

        if (RECOMMENDATION_BOOK != null) {
            return RECOMMENDATION_BOOK;
        }

        final Book USER_STATUS_BOOK = getBook(object.getUserStatus());

        if (USER_STATUS_BOOK != null) {
            return USER_STATUS_BOOK;
        }

        final Book READ_STATUS_BOOK = getBook(object.getReadStatus());

        return READ_STATUS_BOOK != null
                ? READ_STATUS_BOOK
                : getBook(object.getReview());
    }

    public static Book getBook(UserQuote userQuote) {
        return userQuote == null
                ? null
                : getBook(userQuote.getQuote());
    }

    public static Book getBook(UserStatus userStatus) {
        return nullIfInvalid(userStatus == null
                ? null
                : userStatus.getBook());
    }

    public static Group getGroup(Update update) {
        return update == null
                ? null
                : getGroup(update.get_UpdateObject());
    }

    /**
     * Only the group is validated, so a group is still returned when the wrapping GroupUser has no
     * id.
     */
    public static Group getGroup(UpdateObject object) {
        if (object == null) {
            return null;
        }

        final GroupUser GROUP_USER = object.getGroupUser();

        return nullIfInvalid(GROUP_USER == null
                ? null
                : GROUP_USER.getGroup());
    }

    /**
     * The review link takes precedence. When the object has no valid review, or that review's link
     * is blank, the update's own link is returned, and that link may itself be null.
     */
    public static String getLink(Update update) {
        if (update == null) {
            return null;
        }

        final String OBJECT_LINK = getLink(update.get_UpdateObject());

        return isBlank(OBJECT_LINK)
                ? update.get_Link()
                : OBJECT_LINK;
    }

    public static String getLink(UpdateObject object) {
        return object == null || !isValid(object.getReview())
                ? null
                : object.getReview().getLink();
    }

    public static Review getMyReview(Book book) {
        return nullIfInvalid(book == null
                ? null
                : book.getMyReview());
    }

    public static int getProgress(Update update) {
        return update == null
                ? INVALID_PROGRESS
                : getProgress(update.get_UpdateObject());
    }

    public static int getProgress(UpdateObject object) {
        return object == null
                ? INVALID_PROGRESS
                : getProgress(object.getUserStatus());
    }

    /**
     * Parses the status percent as a plain decimal integer: "45" gives 45, while "45%", "4.5" or "
     * 45" make parseInt throw and give INVALID_PROGRESS. No range is enforced, so "150" yields
     * 150.
     */
    public static int getProgress(UserStatus userStatus) {
        final String PERCENT = userStatus == null
                ? null
                : userStatus.getPercent();

        if (!isBlank(PERCENT)) {
            try {
                return Integer.parseInt(PERCENT);
            } catch (NumberFormatException e) {
                return INVALID_PROGRESS;
            }
        }

        return INVALID_PROGRESS;
    }

    public static Quote getQuote(Update update) {
        return update == null
                ? null
                : getQuote(update.get_UpdateObject());
    }

    /**
     * A quote is reached only through a user quote; a quote stored elsewhere in the object is not
     * found here.
     */
    public static Quote getQuote(UpdateObject object) {
        return object == null
                ? null
                : getQuote(object.getUserQuote());
    }

    public static Quote getQuote(UserQuote userQuote) {
        return nullIfInvalid(userQuote == null
                ? null
                : userQuote.getQuote());
    }

    /**
     * Returns the rating without validating the review, so a review with no id still contributes
     * its rating.
     */
    public static int getRating(Review review) {
        return review == null
                ? INVALID_RATING
                : review.get_Rating();
    }

    public static int getRating(Update update) {
        return update == null
                ? INVALID_RATING
                : getRating(update.get_UpdateObject());
    }

    public static int getRating(UpdateObject object) {
        return object == null
                ? INVALID_RATING
                : getRating(object.getReview());
    }

    public static UserChallenge getUserChallenge(Update update) {
        return update == null
                ? null
                : getUserChallenge(update.get_UpdateObject());
    }

    /**
     * Unlike getResourceId, this returns the challenge even when other valid sub-objects come
     * earlier in that priority order.
     */
    public static UserChallenge getUserChallenge(UpdateObject object) {
        final UserChallenge USER_CHALLENGE = object == null
                ? null
                : object.getUserChallenge();

        return isValid(USER_CHALLENGE)
                ? USER_CHALLENGE
                : null;
    }

    public static String getResourceId(Update update) {
        return update == null
                ? null
                : getResourceId(update.get_UpdateObject());
    }

    /**
     * The first valid sub-object wins, checked in the order written: if an object holds both a
     * valid friend and a valid review, the friend's id is returned. getResourceType uses the same
     * order so the two results describe the same sub-object, and any change to the order has to be
     * made in both.
     */
    public static String getResourceId(UpdateObject object) {
        String id = null;

        if (object != null) {
            if (isValid(object.getFanship())) {
                id = object.getFanship().getId();
            } else if (isValid(object.getFriend())) {
                id = object.getFriend().getId();
            } else if (isValid(object.getGroupUser())) {
                id = object.getGroupUser().getId();
            } else if (isValid(object.getReadStatus())) {
                id = object.getReadStatus().getId();
            } else if (isValid(object.getRecommendation())) {
                id = object.getRecommendation().getId();
            } else if (isValid(object.getReview())) {
                id = object.getReview().get_Id();
            } else if (isValid(object.getUserChallenge())) {
                id = object.getUserChallenge().getId();
            } else if (isValid(object.getUserFollowing())) {
                id = object.getUserFollowing().getId();
            } else if (isValid(object.getUserQuote())) {
                id = object.getUserQuote().getId();
            } else if (isValid(object.getUserStatus())) {
                id = object.getUserStatus().getId();
            }
        }

        return id;
    }

    public static String getResourceType(Update update) {
        return update == null
                ? null
                : getResourceType(update.get_UpdateObject());
    }

    public static String getResourceType(UpdateObject object) {
        String type = null;

        if (object != null) {
            if (isValid(object.getFanship())) {
                // A fanship is reported under the name AuthorFollowing rather than under its class
                // name.
                type = "AuthorFollowing";
            } else if (isValid(object.getFriend())) {
                type = "Friend";
            } else if (isValid(object.getGroupUser())) {
                type = "GroupUser";
            } else if (isValid(object.getReadStatus())) {
                type = "ReadStatus";
            } else if (isValid(object.getRecommendation())) {
                type = "Recommendation";
            } else if (isValid(object.getReview())) {
                type = "Review";
            } else if (isValid(object.getUserChallenge())) {
                type = "UserChallenge";
            } else if (isValid(object.getUserFollowing())) {
                type = "UserFollowing";
            } else if (isValid(object.getUserQuote())) {
                type = "UserQuote";
            } else if (isValid(object.getUserStatus())) {
                type = "UserStatus";
            }
        }

        return type;
    }

    /**
     * Uses a different priority from getResourceId, with group user, friend and user following
     * checked after the content types. With both a valid friend and a valid review present,
     * getResourceType gives Friend but this gives REVIEW. Returns null for an object holding none
     * of these, such as one holding only a book.
     */
    public static CommentType getCommentType(UpdateObject object) {
        CommentType commentType = null;

        if (object != null) {
            if (isValid(object.getFanship())) {
                commentType = CommentType.FANSHIP;
            } else if (isValid(object.getReadStatus())) {
                commentType = CommentType.READ_STATUS;
            } else if (isValid(object.getRecommendation())) {
                commentType = CommentType.RECOMMENDATION;
            } else if (isValid(object.getReview())) {
                commentType = CommentType.REVIEW;
            } else if (isValid(object.getUserChallenge())) {
                commentType = CommentType.USER_CHALLENGE;
            } else if (isValid(object.getUserQuote())) {
                commentType = CommentType.USER_QUOTE;
            } else if (isValid(object.getUserStatus())) {
                commentType = CommentType.USER_STATUS;
            } else if (isValid(object.getGroupUser())) {
                commentType = CommentType.GROUP_USER;
            } else if (isValid(object.getFriend())) {
                commentType = CommentType.FRIEND;
            } else if (isValid(object.getUserFollowing())) {
                commentType = CommentType.USER_FOLLOWING;
            }
        }

        return commentType;
    }

    public static Person getSupportingActor(Fanship fanship) {
        return nullIfInvalid(fanship == null
                ? null
                : fanship.getAuthor());
    }

    public static Person getSupportingActor(Friend friend) {
        return nullIfInvalid(friend == null
                ? null
                : friend.getFriendUser());
    }

    public static Person getSupportingActor(Update update) {
        return update == null
                ? null
                : getSupportingActor(update.get_UpdateObject());
    }

    /**
     * Checks the fanship author, then the friend user, then the followed user, and returns the
     * first that validates, or null when none does.
     */
    public static Person getSupportingActor(UpdateObject object) {
        if (object == null) {
            return null;
        }

        final Person FANSHIP_ACTOR = getSupportingActor(object.getFanship());

        if (FANSHIP_ACTOR != null) {
            return FANSHIP_ACTOR;
        }

        final Person FRIEND_ACTOR = getSupportingActor(object.getFriend());

        if (FRIEND_ACTOR != null) {
            return FRIEND_ACTOR;
        }

        final Actor USER_FOLLOWING_ACTOR = getSupportingActor(object.getUserFollowing());

        return USER_FOLLOWING_ACTOR != null
                ? USER_FOLLOWING_ACTOR
                : null;
    }

    /**
     * The followed user counts only if it has a non-blank name.
     */
    public static Actor getSupportingActor(UserFollowing userFollowing) {
        return nullIfInvalid(userFollowing == null
                ? null
                : userFollowing.getUser());
    }

    // Each helper returns the value when it passes the matching isValid check, otherwise null.

    private static Actor nullIfInvalid(Actor actor) {
        return isValid(actor) ? actor : null;
    }

    private static Author nullIfInvalid(Author author) {
        return isValid(author) ? author : null;
    }

    /**
     * Used by most book getters, so a book without an id or title is reported as absent rather
     * than returned.
     */
    private static Book nullIfInvalid(Book book) {
        return isValid(book) ? book : null;
    }

    private static Group nullIfInvalid(Group group) {
        return isValid(group) ? group : null;
    }

    private static Quote nullIfInvalid(Quote quote) {
        return isValid(quote) ? quote : null;
    }

    /**
     * Used by getMyReview, so a review without an id is treated as absent.
     */
    private static Review nullIfInvalid(Review review) {
        return isValid(review) ? review : null;
    }
}
