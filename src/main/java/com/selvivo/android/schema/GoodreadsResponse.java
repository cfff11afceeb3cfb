/*
 * Turns one parsed response document into typed results by registering android.sax listeners on
 * the given element when constructed. The expected-response enum picks which single payload gets
 * listeners, and the result lands in the matching field or parser. Error listeners are always
 * added, and notification-count listeners are added whenever the shared static counts object has
 * been set. Values appear only after the document is parsed, so getters are read after parsing.
 * Each getter answers for one payload, so callers must read the one matching the expected response
 * they passed.
 */
package com.selvivo.android.schema;

import android.sax.Element;
import android.util.Log;

import com.selvivo.android.api.UserChallengesParser;
import com.selvivo.android.api.xml.AuthorFollowingParser;
import com.selvivo.android.api.xml.ChallengesParser;
import com.selvivo.android.api.xml.ErrorParser;
import com.selvivo.android.api.xml.FriendRequestsParser;
import com.selvivo.android.api.xml.GroupParser;
import com.selvivo.android.api.xml.GroupsParser;
import com.selvivo.android.api.xml.NotificationsCountsParser;
import com.selvivo.android.api.xml.RatingParser;
import com.selvivo.android.api.xml.TopicParser;
import com.selvivo.android.api.xml.UserChallengeParser;
import com.selvivo.android.api.xml.UserParser;
import com.selvivo.android.api.xml.model.BookParser;
import com.selvivo.android.api.xml.schema.MessageFolderParser;
import com.selvivo.android.api.xml.schema.MessageNewParser;
import com.selvivo.android.api.xml.schema.MessageShowParser;
import com.selvivo.android.api.xml.schema.NotificationsParser;
import com.selvivo.android.util.pagination.Paginated;
import com.selvivo.api.schema.FriendRequests;
import com.selvivo.api.schema.MessageFolder;
import com.selvivo.api.schema.MessageNew;
import com.selvivo.api.schema.MessageShow;
import com.selvivo.api.schema.NotificationsCounts;
import com.selvivo.model.Book;
import com.selvivo.model.Notification;

import java.util.ArrayList;
import java.util.List;

public class GoodreadsResponse {

    public enum ExpectedResponse {
        USER,
        USER_STATUS,
        READ_STATUS,
        BOOK,
        BULK,
        AUTHOR,
        BEST_BOOK,
        SHELVES,
        REVIEWS,
        REVIEW,
        SEARCH,
        EVENTS,
        REQUEST,
        FOLLOWERS,
        FOLLOWING,
        UPDATES,
        NOTIFICATIONS,
        FRIEND_REQUESTS,
        NEWSFEED_RESPONSE,
        MESSAGE_FOLDER,
        MESSAGE_NEW,
        MESSAGE_SHOW,
        SERIES,
        GROUPS,
        GROUP,
        TOPIC,
        COMMENTS,
        RATING,
        LIKERS,
        CHALLENGES,
        USER_CHALLENGE,
        USER_CHALLENGES,
        AUTHOR_FOLLOWING
    }

    /**
     * Static and shared by every response built afterwards. Once set, each new response also
     * parses notification counts into this one object, so they update from any endpoint's reply.
     */
    private static NotificationsCounts notificationsCounts;

    /**
     * Affects only responses constructed after the call; listeners already registered keep the
     * object they were given.
     */
    public static void setNotificationsCounts(NotificationsCounts notificationsCounts) {
        GoodreadsResponse.notificationsCounts = notificationsCounts;
    }

    /**
     * Starts as an empty list, so getEvents returns a list, not null, when EVENTS was not
     * expected.
     */
    private List<Event> events = new ArrayList<Event>();
    /**
     * Starts as a fresh Bulk, so getBulk returns an object, not null, when BULK was not expected.
     */
    private Bulk bulk = new Bulk();
    /**
     * Final and set last in the two-argument constructor, so every response built that way can
     * report an error whatever payload was expected.
     */
    private final ErrorParser errorParser;
    private UserParser userParser;
    private UserStatus userStatus;
    private UserStatus readStatus;
    private Author author;
    private Book book;
    private BookParser bookParser;
    private BestBook bestBook;
    private Shelves shelves;
    private Request request;
    private Review review;
    private Reviews reviews;
    private Followers followers;
    private Following following;
    private Search search;
    private Updates updates;
    private Newsfeed newsfeed;
    private NotificationsParser notificationsParser;
    private FriendRequestsParser friendRequestsParser;
    private MessageShowParser messageShowParser;
    private MessageNewParser messageNewParser;
    private MessageFolderParser messageFolderParser;
    private GroupsParser groupsParser;
    private GroupParser groupParser;
    private TopicParser topicParser;
    private Comments comments;
    private RatingParser ratingParser;
    private Likers likers;
    private ChallengesParser challengesParser;
    private UserChallengeParser userChallengeParser;
    private UserChallengesParser userChallengesParser;
    private AuthorFollowingParser authorFollowingParser;
    private Series series;

    /**
     * Leaves every field unset, errorParser included, so getError cannot be used on an instance
     * built this way.
     */
    protected GoodreadsResponse() {
        this.errorParser = null;
    }

    public GoodreadsResponse(final Element element, final ExpectedResponse expectedResponse) {
        // A null expected response skips the switch and wires only notification counts (if set)
        // and error handling; every payload field keeps its initial value.
        if (expectedResponse != null) {
            switch (expectedResponse) {
                case USER:
                    // Parsers built with an element register their own listeners; their
                    // concrete(false) result is read in the getter.
                    this.userParser = new UserParser(element, 0);
                    break;
                case USER_STATUS:
                    // User status and read status share the UserStatus type but are read from
                    // different child names, so they land in separate fields.
                    this.userStatus = UserStatus.appendSingletonListener(element, "user_status", 0);
                    break;
                case READ_STATUS:
                    this.readStatus = UserStatus.appendSingletonListener(element, "read_status", 0);
                    break;
                case AUTHOR:
                    this.author = Author.appendSingletonListener(element, 0);
                    break;
                case BOOK:
                    this.bookParser = new BookParser(element, 0);
                    break;
                case BEST_BOOK:
                    this.bestBook = BestBook.appendSingletonListener(element, 0);
                    break;
                case BULK:
                    this.bulk = Bulk.appendSingletonListener(element, 0);
                    break;
                case SHELVES:
                    this.shelves = Shelves.appendSingletonListener(element, 0);
                    break;
                case REQUEST:
                    this.request = Request.appendSingletonListener(element);
                    break;
                case REVIEW:
                    this.review = Review.appendSingletonListener(element, "review", 0);
                    break;
                case REVIEWS:
                    this.reviews = Reviews.appendSingletonListener(element, "reviews", 0);
                    break;
                case FOLLOWERS:
                    this.followers = Followers.appendSingletonListener(element, 0);
                    break;
                case FOLLOWING:
                    this.following = Following.appendSingletonListener(element, 0);
                    break;
                case SEARCH:
                    this.search = Search.appendSingletonListener(element, 0);
                    break;
                case UPDATES:
                    this.updates = Updates.appendSingletonListener(element, "updates", 0);
                    break;
                // Registers both newsfeed_meta and updates on this element inside a Newsfeed, so
                // getUpdates stays null for this case; read updates through getNewsfeed instead.
                case NEWSFEED_RESPONSE:
                    this.newsfeed = Newsfeed.appendSingletonListener(element);
                    break;
                case NOTIFICATIONS:
                    // No break here: a NOTIFICATIONS response also wires the friend-requests
                    // parser, so both getNotifications and getFriendRequests can be used.
                    this.notificationsParser = new NotificationsParser(element);
                    // falls through: friend requests are parsed for notifications too
                case FRIEND_REQUESTS:
                    this.friendRequestsParser = new FriendRequestsParser(element);
                    break;
                case MESSAGE_SHOW:
                    this.messageShowParser = new MessageShowParser(element);
                    break;
                case MESSAGE_NEW:
                    this.messageNewParser = new MessageNewParser(element);
                    break;
                case MESSAGE_FOLDER:
                    this.messageFolderParser = new MessageFolderParser(element);
                    break;
                case GROUPS:
                    this.groupsParser = new GroupsParser(element);
                    break;
                case GROUP:
                    // The SHOW context is passed to the group parser; GROUPS uses a separate
                    // parser for a list.
                    this.groupParser = new GroupParser(element, GroupParser.Context.SHOW);
                    break;
                case EVENTS:
                    // Replaces the initial empty events list with the one the array listener
                    // fills.
                    this.events = Event.appendArrayListener(element, 0);
                    break;
                case TOPIC:
                    this.topicParser = new TopicParser(element, TopicParser.Context.SHOW);
                    break;
                case COMMENTS:
                    this.comments = Comments.appendSingletonListener(element, 0);
                    break;
                case RATING:
                    this.ratingParser = new RatingParser(element);
                    break;
                case LIKERS:
                    this.likers = Likers.appendSingletonListener(element, 0);
                    break;
                case CHALLENGES:
                    this.challengesParser = new ChallengesParser(element);
                    break;
                case USER_CHALLENGE:
                    this.userChallengeParser = new UserChallengeParser(element, 0);
                    break;
                case USER_CHALLENGES:
                    this.userChallengesParser = new UserChallengesParser(element, 0);
                    break;
                case AUTHOR_FOLLOWING:
                    this.authorFollowingParser = new AuthorFollowingParser(element);
                    break;
                case SERIES:
                    this.series = Series.appendSingletonListener(element, 0);
                    break;
                // Every current constant has its own case, so this logs only for a constant added
                // later without one; the response then carries just error and count handling.
                default:
                    Log.w("GR", "Unsupported expected response: " + expectedResponse);
                    break;
            }
        }

        if (notificationsCounts != null) {
            // The instance is not kept; it is constructed for its effect on the element and the
            // shared counts object.
            new NotificationsCountsParser(element, notificationsCounts);
        }

        // Registered after the payload listeners so that any response, even one whose payload was
        // skipped, can expose an error element.
        this.errorParser = ErrorParser.appendSingletonListener(element);
    }

    public boolean isError() {
        // True only when an error element was parsed; relies on errorParser, which the
        // two-argument constructor always sets.
        return getError() != null;
    }

    /**
     * Returns whatever the error parser built, or null when the response had no error.
     */
    public com.selvivo.api.schema.Error getError() {
        return errorParser.concrete(false);
    }

    public Request getRequest() {
        return request;
    }

    public User getUser() {
        // Requires USER to have been expected; otherwise userParser is null and this throws
        // NullPointerException.
        return userParser.concrete(false);
    }

    public UserStatus getUserStatus() {
        return userStatus;
    }

    public UserStatus getReadStatus() {
        return readStatus;
    }

    public Shelves getShelves() {
        return shelves;
    }

    public Reviews getReviews() {
        return reviews;
    }

    public Followers getFollowers() {
        return followers;
    }

    public Following getFollowing() {
        return following;
    }

    public Search getSearch() {
        return search;
    }

    public Updates getUpdates() {
        return updates;
    }

    public Newsfeed getNewsfeed() {
        return newsfeed;
    }

    public Likers getLikers() {
        return likers;
    }

    public Review getReview() {
        return review;
    }

    public Book getBook() {
        // Returns the parser's book when BOOK was expected; otherwise falls back to the book
        // field.
        return bookParser != null ? bookParser.concrete(false) : book;
    }

    public BestBook getBestBook() {
        return bestBook;
    }

    public Bulk getBulk() {
        // Returns the parsed bulk for BULK, otherwise the empty Bulk created at construction.
        return bulk;
    }

    public Author getAuthor() {
        return author;
    }

    public Comments getComments() {
        return comments;
    }

    public List<Event> getEvents() {
        // Returns the parsed events for EVENTS, otherwise the empty list created at construction.
        return events;
    }

    public Paginated<Notification> getNotifications() {
        // Requires NOTIFICATIONS; the parser field is null for any other expected response.
        return notificationsParser.concrete(false);
    }

    public FriendRequests getFriendRequests() {
        // Valid for both FRIEND_REQUESTS and NOTIFICATIONS, since the notifications case falls
        // through to wire this parser.
        return friendRequestsParser.concrete(false);
    }

    public MessageFolder getMessageFolder() {
        // This and the getters below call concrete(false) on a parser set by only one case, so
        // each needs its matching expected response or throws NullPointerException.
        return messageFolderParser.concrete(false);
    }

    public MessageNew getMessageNew() {
        return messageNewParser.concrete(false);
    }

    public MessageShow getMessageShow() {
        return messageShowParser.concrete(false);
    }

    public Paginated<com.selvivo.api.schema.Group> getGroups() {
        return groupsParser.concrete(false);
    }

    public com.selvivo.api.schema.Group getGroup() {
        return groupParser.concrete(false);
    }

    public Topic getTopic() {
        return topicParser.concrete(false);
    }

    public Rating getRating() {
        return ratingParser.concrete(false);
    }

    public List<Challenge> getChallenges() {
        return challengesParser.concrete(false);
    }

    public UserChallenge getUserChallenge() {
        return userChallengeParser.concrete(false);
    }

    public Paginated<UserChallenge> getUserChallenges() {
        return userChallengesParser.concrete(false);
    }

    public AuthorFollowing getAuthorFollowing() {
        return authorFollowingParser.concrete(false);
    }

    public Series getSeries() {
        return series;
    }
}
