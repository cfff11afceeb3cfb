/*
 * Models a user profile read from XML, where the Simple XML mapping fills each annotated field
 * under the user root and ignores unknown elements because strict is false. A second route uses
 * the deprecated static hooks, which hand an android.sax element tree to UserParser or
 * UsersParser. The all-argument constructor builds instances directly, and copy uses it to produce
 * a detached duplicate. The no-argument constructor creates every list and the userStatus object,
 * which clear and copy later use without null checks.
 */
package com.selvivo.android.schema;

import com.selvivo.android.api.xml.FriendRequestParser;
import com.selvivo.android.api.xml.UserParser;
import com.selvivo.android.api.xml.UsersParser;
import com.selvivo.api.schema.FriendRequest;
import com.selvivo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "user", strict = false)
public class User extends Actor implements Person {

    /**
     * Friendship state, with each constant paired with the exact text that stands for it in XML.
     */
    public static enum FriendStatus {
        NOT_FRIEND("not_friend"),
        FRIEND("friend"),
        SELF("self"),
        REQUEST_PENDING_TO("request_pending_to"),
        REQUEST_PENDING_FROM("request_pending_from");

        private final String xmlRepresentation;

        private FriendStatus(String xmlRepresentation) {
            this.xmlRepresentation = xmlRepresentation;
        }

        /**
         * Scans the constants in order and compares with String.equals, so matching is exact and
         * case-sensitive. For example, "friend" gives FRIEND, while "Friend", an unknown value or
         * null gives null rather than throwing.
         */
        public static FriendStatus fromXmlRepresentation(String xmlRepresentation) {
            for (FriendStatus status : values()) {
                if (status.xmlRepresentation.equals(xmlRepresentation)) {
                    return status;
                }
            }
            return null;
        }
    }

    /**
     * Elements marked required = false may be absent, in which case the mapping leaves the field
     * at its initial value, which is null for these strings.
     */
    @Element(name = "user_name", required = false)
    protected String userName;

    @Element(name = "joined", required = false)
    protected String joined;

    @Element(name = "last_active", required = false)
    protected String lastActive;

    /**
     * data = true tells the Simple XML mapping these values are CDATA sections.
     */
    @Element(name = "updates_rss_url", data = true, required = false)
    protected String updatesRssUrl;

    @Element(name = "reviews_rss_url", data = true, required = false)
    protected String reviewsRssUrl;

    @Element(name = "small_image_url", data = true, required = false)
    protected String smallImageUrl;

    @Element(name = "age", required = false)
    protected String age;

    @Element(name = "location", required = false)
    protected String location;

    @Element(name = "website", required = false)
    protected String website;

    @Element(name = "about", data = true, required = false)
    protected String about;

    @Element(name = "interests", data = true, required = false)
    protected String interests;

    @Element(name = "favorite_books", data= true, required = false)
    protected String favoriteBooks;

    /**
     * Initialised here and again in the no-argument constructor, so the list is non-null before
     * the mapping runs.
     */
    @ElementList(name = "favorite_authors", required = false)
    protected List<Author> favoriteAuthors = new ArrayList<Author>();

    /**
     * These counts stay 0 when their element is missing.
     */
    @Element(name = "friends_count", required = false)
    protected int friendsCount;

    @Element(name = "reviews_count", required = false)
    protected int reviewsCount;

    @Element(name = "groups_count", required = false)
    protected int groupsCount;

    @ElementList(name = "user_shelves", required = false)
    protected List<UserShelf> userShelves;

    /**
     * This field and the unannotated ones below are not filled by the Simple XML mapping. They get
     * values only through constructors, clear or other code.
     */
    protected List<Update> updates;

    protected UserStatus userStatus;

    protected List<UserStatus> userStatuses;

    @Element(name = "friend", required = false)
    protected boolean isFriend;

    /**
     * Becomes null after clear, and copy turns a null here into NOT_FRIEND.
     */
    protected FriendStatus friendStatus;

    @Element(name = "friend_request", required = false)
    protected FriendRequest friendRequest;

    /**
     * When non-null, copy takes the friend request from this parser's concrete(false) rather than
     * from friendRequest, and clear calls concrete(true) on it.
     */
    protected FriendRequestParser friendRequestParser;

    protected boolean isPrivate = false;

    /**
     * Allocates the collections and userStatus up front, because clear and copy dereference them
     * directly.
     */
    public User() {
        favoriteAuthors = new ArrayList<Author>();
        userShelves = new ArrayList<UserShelf>();
        updates = new ArrayList<Update>();
        userStatus = new UserStatus();
        userStatuses = new ArrayList<UserStatus>();
    }


    /**
     * Stores each argument as given, keeping lists and objects by reference without copying. Clear
     * and copy then need the lists and user_status to be non-null.
     */
    public User(String id, String name, String image_url, String link, String gender,
            boolean is_priv, String user_name, String joined, String last_active,
            String updates_rss_url, String reviews_rss_url, String small_image_url,
            String age, String location, String website, String about,
            String interests, String fav_books, List<Author> fav_authors,
            int friends_count, int reviews_count, int groups_count,
            List<UserShelf> shelves, List<Update> updates, UserStatus user_status,
            List<UserStatus> statuses, boolean is_friend, FriendStatus friend_status, FriendRequest friend_request) {
            super(id, name, image_url, link, gender);
            isPrivate = is_priv;
            userName = user_name;
            this.joined = joined;
            lastActive = last_active;
            updatesRssUrl = updates_rss_url;
            reviewsRssUrl = reviews_rss_url;
            smallImageUrl = small_image_url;
            this.age = age;
            this.location = location;
            this.website = website;
            this.about = about;
            this.interests = interests;
            favoriteBooks = fav_books;
            favoriteAuthors = fav_authors;
            friendsCount = friends_count;
            reviewsCount = reviews_count;
            groupsCount = groups_count;
            userShelves = shelves;
            this.updates = updates;
            userStatus = user_status;
            userStatuses = statuses;
            isFriend = is_friend;
            friendStatus = friend_status;
            friendRequest = friend_request;
    }


    /**
     * Builds a new User through the all-argument constructor. The four lists become new ArrayLists
     * holding the same element objects, so the lists are independent but the elements are shared.
     * userStatus is duplicated with UserStatus.copy.
     */
    @Override
    @Deprecated
    public User copy() {

        List<Author> fav_auths_copy = new ArrayList<Author>(this.favoriteAuthors);
        List<UserShelf> user_shelves_copy = new ArrayList<UserShelf>(this.userShelves);
        List<Update> updates_copy = new ArrayList<Update>(this.updates);
        ArrayList<UserStatus> user_statuses_copy = new ArrayList<UserStatus>(this.userStatuses);

        // A null status becomes NOT_FRIEND, so a copy never has a null friendStatus even when the
        // source does.
        FriendStatus friend_status_copy = (this.friendStatus != null) ? friendStatus : FriendStatus.NOT_FRIEND;
        // The copy's friend request comes only from friendRequestParser. With no parser, the copy
        // gets null whatever friendRequest holds.
        FriendRequest friend_request_copy = (this.friendRequestParser == null) ? null :
                (this.friendRequestParser.concrete(false));


        return new User(this.id, this.name, this.imageUrl, this.link, this.gender,
                this.getPrivateFlag(), this.get_Username(), this.get_Joined(), this.get_LastActive(),
                this.get_UpdatesRssUrl(), this.get_ReviewsRssUrl(), this.get_SmallImageUrl(),
                this.get_Age(), this.get_Location(), this.get_Website(), this.get_About(),
                this.get_Interests(), this.get_FavoriteBooks(), fav_auths_copy,
                this.get_FriendsCount(), this.get_ReviewsCount(), this.getGroupsCount(),
                user_shelves_copy, updates_copy, this.getUserStatus().copy(),
                user_statuses_copy, this.isFriend(), friend_status_copy, friend_request_copy);
    }

    /**
     * Resets the object in place for reuse: strings become empty strings rather than null, counts
     * become 0, flags become false and friendStatus becomes null. Lists are emptied with clear()
     * instead of replaced, so any list reference a getter handed out earlier is emptied too.
     */
    @Override
    @Deprecated
    public void clear() {
        super.clear();
        // booleans
        isPrivate = false;
        // Strings
        userName = ""; lastActive = ""; joined = "";
        reviewsRssUrl = ""; updatesRssUrl = ""; smallImageUrl = "";
        website = ""; location = ""; age = "";
        favoriteBooks = ""; interests = ""; about = "";
        // Numerics
        groupsCount = 0; reviewsCount = 0; friendsCount = 0;
        // Lists clear
        favoriteAuthors.clear(); userShelves.clear(); updates.clear();
        userStatuses.clear();
        // Objects
        userStatus.clear();
        isFriend = false; friendStatus = null;
        if (friendRequestParser != null) {
            friendRequestParser.concrete(true);
        }
    }

    /**
     * Registers SAX handling on parent_elem through a UserParser and returns that parser itself as
     * the User, with depth passed on for nested elements.
     */
    @Deprecated
    public static User appendSingletonListener(android.sax.Element parent_elem, int depth) {
        return new UserParser(parent_elem, depth);
    }

    /**
     * Builds a UsersParser on parent_elem and returns the list from its concrete(false).
     */
    @Deprecated
    public static List<User> appendArrayListener(android.sax.Element parent_elem, int depth) {
        return new UsersParser(parent_elem, depth).concrete(false);
    }


    /**
     * Falls back to smallImageUrl when StringUtils.isBlank reports imageUrl blank. For example,
     * imageUrl "" with smallImageUrl "s.jpg" returns "s.jpg", while a non-blank imageUrl is
     * returned unchanged.
     */
    @Override
    public String get_ImageUrl() {
        return (StringUtils.isBlank(imageUrl)) ? smallImageUrl : imageUrl;
    }

    public boolean getPrivateFlag() {
        return isPrivate;
    }

    public String get_Username() {
        return userName;
    }

    public String get_Joined() {
        return joined;
    }

    public String get_LastActive() {
        return lastActive;
    }

    public String get_UpdatesRssUrl() {
        return updatesRssUrl;
    }

    public String get_ReviewsRssUrl() {
        return reviewsRssUrl;
    }

    public String get_SmallImageUrl() {
        return smallImageUrl;
    }

    public String get_Age() {
        return age;
    }

    public String get_Location() {
        return location;
    }

    public String get_Website() {
        return website;
    }

    public String get_About() {
        return about;
    }

    public String get_Interests() {
        return interests;
    }

    public String get_FavoriteBooks() {
        return favoriteBooks;
    }

    /**
     * List getters return the live lists, so a caller's changes alter this user.
     */
    public List<Author> get_FavoriteAuthors() {
        return favoriteAuthors;
    }

    public int get_FriendsCount() {
        return friendsCount;
    }

    public int get_ReviewsCount() {
        return reviewsCount;
    }

    public int getGroupsCount() {
        return groupsCount;
    }

    public List<UserShelf> get_Shelves() {
        return userShelves;
    }

    public List<Update> get_Updates() {
        return updates;
    }

    public UserStatus getUserStatus() {
        return userStatus;
    }

    public List<UserStatus> getUserStatuses() {
        return userStatuses;
    }

    public boolean isFriend() {
        return isFriend;
    }

    public FriendStatus getFriendStatus() {
        return friendStatus;
    }

    public FriendRequest getFriendRequest() {
        return friendRequest;
    }

}
