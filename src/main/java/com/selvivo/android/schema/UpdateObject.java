/*
 * Holds the payload of one update, with one field for each kind of object an update can carry,
 * read either by Simple XML annotations or by android.sax listeners. appendSingletonListener looks
 * up the <object> child and builds an UpdateObject. Within the depth limit it replaces every field
 * with the instance returned by that kind's own registration, so each field fills as the parse
 * proceeds. copy and clear walk all twelve fields and dereference each one, including book.
 */
package com.selvivo.android.schema;

import com.selvivo.android.api.xml.UserChallengeParser;
import com.selvivo.android.api.xml.model.BookParser;
import com.selvivo.model.Book;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "object", strict = false)
public class UpdateObject {

	private static final String ELEMENT_NAME = "object";
	/**
	 * Passed to Review's registration, which takes the tag name as an argument; user_status is
	 * passed inline instead.
	 */
	private static final String REVIEW_ELEMENT_NAME = "review";

	/**
	 * Unlike the other fields, book has no default instance and stays null until setBook runs, so
	 * clear and copy need it set first.
	 */
	@Element(name = "book", required = false)
	private Book book;
	
	@Element(name = "book_inspiration", required = false)
	private BookInspiration bookInspiration = new BookInspiration();
	
	@Element(name = "fanship", required = false)
	private Fanship fanship = new Fanship();
	
	@Element(name = "friend", required = false)
	private Friend friend = new Friend();
	
	@Element(name = "group_user", required = false)
	private GroupUser groupUser = new GroupUser();
	
	@Element(name = "read_status", required = false)
	private ReadStatus readStatus = new ReadStatus();
	
	@Element(name = "recommendation", required = false)
	private Recommendation recommendation = new Recommendation();
	
	@Element(name = "review", required = false)
	private Review review = new Review();
	
	@Element(name = "user_challenge", required = false)
	private UserChallenge userChallenge = new UserChallenge();
	
	@Element(name = "user_following", required = false)
	private UserFollowing userFollowing = new UserFollowing();
	
	@Element(name = "user_quote", required = false)
	private UserQuote userQuote = new UserQuote();
	
	@Element(name = "user_status", required = false)
	private UserStatus userStatus = new UserStatus();
	

	/**
	 * Calls clear on each part rather than replacing it, so the instances registered as listener
	 * targets stay in place.
	 */
	public void clear() {
		this.book.clear();
		this.bookInspiration.clear();
		this.fanship.clear();
		this.friend.clear();
		this.groupUser.clear();
		this.readStatus.clear();
		this.recommendation.clear();
		this.review.clear();
		this.userChallenge.clear();
		this.userFollowing.clear();
		this.userQuote.clear();
		this.userStatus.clear();
	}
	
	/**
	 * The new object first gets default parts from the field initializers. Each is then replaced
	 * by a copy of the matching part, made by that type's own copy method.
	 */
	public UpdateObject copy() {
		UpdateObject copy = new UpdateObject();
		copy.setBook(this.book.copy());
		copy.setBookInspiration(this.bookInspiration.copy());
		copy.setFanship(this.fanship.copy());
		copy.setFriend(this.friend.copy());
		copy.setGroupUser(this.groupUser.copy());
		copy.setReadStatus(this.readStatus.copy());
		copy.setRecommendation(this.recommendation.copy());
		copy.setReview(this.review.copy());
		copy.setUserChallenge(this.userChallenge.copy());
		copy.setUserFollowing(this.userFollowing.copy());
		copy.setUserQuote(this.userQuote.copy());
		copy.setUserStatus(this.userStatus.copy());
		return copy;
	}

	/**
	 * At depth 3 or less, registers listeners for every part under <object>. Deeper, it registers
	 * nothing and returns an object with the default parts and a null book. The children are
	 * always registered at depth 1 whatever depth was passed, so nesting below an update restarts
	 * its own depth count.
	 */
	public static UpdateObject appendSingletonListener(android.sax.Element parentElement, int depth) {
		
		android.sax.Element element = parentElement.getChild(UpdateObject.ELEMENT_NAME);
		UpdateObject u = new UpdateObject();
		if ( depth <= 3 ) {
			// BookParser and UserChallengeParser are constructed on the element instead of through
			// a static registration; the setters accept them, so they are a Book and a
			// UserChallenge.
			u.setBook(new BookParser(element, 1));
			u.setBookInspiration(BookInspiration.appendSingletonListener(element, 1));
			u.setFanship(Fanship.appendSingletonListener(element, 1));
			u.setFriend(Friend.appendSingletonListener(element, 1));
			u.setGroupUser(GroupUser.appendSingletonListener(element, 1));
			u.setReadStatus(ReadStatus.appendSingletonListener(element, 1));
			u.setRecommendation(Recommendation.appendSingletonListener(element, 1));
			u.setReview(Review.appendSingletonListener(element, REVIEW_ELEMENT_NAME, 1));
			u.setUserChallenge(new UserChallengeParser(element, 1));
			u.setUserFollowing(UserFollowing.appendSingletonListener(element, 1));
			u.setUserQuote(UserQuote.appendSingletonListener(element, 1));
			u.setUserStatus(UserStatus.appendSingletonListener(element, "user_status", 1));
		}
		return u;
	}
	
	/**
	 * Setters are private: only copy and appendSingletonListener replace parts.
	 */
	private void setBook(Book book) {
		this.book = book;
	}

	public Book getBook() {
		return book;
	}
	
	private void setBookInspiration(BookInspiration bookInspiration) {
		this.bookInspiration = bookInspiration;
	}

	public BookInspiration getBookInspiration() {
		return bookInspiration;
	}
	
	private void setFanship(Fanship fanship) {
		this.fanship = fanship;
	}
	
	public Fanship getFanship() {
		return fanship;
	}
	
	private void setFriend(Friend friend) {
		this.friend = friend;
	}

	public Friend getFriend() {
		return friend;
	}
	
	private void setGroupUser(GroupUser groupUser) {
		this.groupUser = groupUser;
	}
	
	public GroupUser getGroupUser() {
		return groupUser;
	}
	
	private void setReadStatus(ReadStatus readStatus) {
		this.readStatus = readStatus;
	}

	public ReadStatus getReadStatus() {
		return readStatus;
	}

	private void setRecommendation(Recommendation recommendation) {
		this.recommendation = recommendation;
	}
	
	public Recommendation getRecommendation() {
		return recommendation;
	}
	
	private void setReview(Review review) {
		this.review = review;
	}

	public Review getReview() {
		return review;
	}
	
	private void setUserChallenge(UserChallenge userChallenge) {
		this.userChallenge = userChallenge;
	}
	
	public UserChallenge getUserChallenge() {
		return userChallenge;
	}
	
	private void setUserFollowing(UserFollowing userFollowing) {
		this.userFollowing = userFollowing;
	}
	
	public UserFollowing getUserFollowing() {
		return userFollowing;
	}
	
	private void setUserQuote(UserQuote userQuote) {
		this.userQuote = userQuote;
	}
	
	public UserQuote getUserQuote() {
		return userQuote;
	}
	
	private void setUserStatus(UserStatus userStatus) {
		this.userStatus = userStatus;
	}
	
	public UserStatus getUserStatus() {
		return userStatus;
	}
}
