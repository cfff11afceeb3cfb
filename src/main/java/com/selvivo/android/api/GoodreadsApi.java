/*
 * Builds and sends the client's HTTP calls to the server's XML endpoints and turns the replies
 * into model objects. Most methods follow the same pattern: start a URI with makeBaseUriBuilder or
 * a URL string with makeRequestUrl, add query or form parameters, then call an inherited GET,
 * doGet, POST or DELETE helper. Each call names the expected reply either through a
 * GoodreadsResponse.ExpectedResponse constant or through an anonymous ParserFactory that builds a
 * schema parser for the reply element. A few methods instead go through the GoodreadsService
 * singleton and execute a retrofit2 Call. Several readers copy the Book objects they receive into
 * the shared GoodreadsCacheManager, so other code that reads books by cache key sees the newest
 * data. Every call passes a SurfaceTracker on to the helper, or into a formatted header string on
 * the retrofit path.
 */
package com.selvivo.android.api;

import android.location.Location;
import android.net.Uri;
import android.sax.Element;
import android.text.TextUtils;
import android.util.Log;

import com.selvivo.android.Goodreads;
import com.selvivo.android.api.xml.Parser;
import com.selvivo.android.api.xml.schema.BookSimilarParser;
import com.selvivo.android.api.xml.schema.EditFavGenresParser;
import com.selvivo.android.api.xml.schema.FriendShelversParser;
import com.selvivo.android.api.xml.schema.FriendsParser;
import com.selvivo.android.api.xml.schema.GcaMetaDataParser;
import com.selvivo.android.api.xml.schema.GroupFolderParser;
import com.selvivo.android.api.xml.schema.NewsfeedAdParser;
import com.selvivo.android.api.xml.schema.RateBooksParser;
import com.selvivo.android.api.xml.schema.RecommendCreateMultipleParser;
import com.selvivo.android.api.xml.schema.RecommendationsResponseParser;
import com.selvivo.android.api.xml.schema.RecommendationsStartParser;
import com.selvivo.android.api.xml.schema.ReviewRateParser;
import com.selvivo.android.api.xml.schema.UserTargetingParser;
import com.selvivo.android.cache.GoodreadsCacheManager;
import com.selvivo.android.schema.Actor;
import com.selvivo.android.schema.Author;
import com.selvivo.android.schema.AuthorFollowing;
import com.selvivo.android.schema.BestBook;
import com.selvivo.android.schema.Bulk;
import com.selvivo.android.schema.Challenge;
import com.selvivo.android.schema.Comments;
import com.selvivo.android.schema.EditFavGenres;
import com.selvivo.android.schema.Event;
import com.selvivo.android.schema.Followers;
import com.selvivo.android.schema.Following;
import com.selvivo.android.schema.GoodreadsResponse;
import com.selvivo.android.schema.Newsfeed;
import com.selvivo.android.schema.NewsfeedAd;
import com.selvivo.android.schema.Review;
import com.selvivo.android.schema.Reviews;
import com.selvivo.android.schema.Search;
import com.selvivo.android.schema.Series;
import com.selvivo.android.schema.Shelves;
import com.selvivo.android.schema.Topic;
import com.selvivo.android.schema.Update;
import com.selvivo.android.schema.User;
import com.selvivo.android.schema.UserChallenge;
import com.selvivo.android.schema.UserTargeting;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.tracking.SurfaceTrackerUtils;
import com.selvivo.android.util.pagination.Paginated;
import com.selvivo.api.UnauthenticatedException;
import com.selvivo.api.goodreads.GoodreadsService;
import com.selvivo.api.goodreads.model.GoodreadsResponses;
import com.selvivo.api.schema.EditFavoriteGenre;
import com.selvivo.api.schema.FriendRequests;
import com.selvivo.api.schema.Group;
import com.selvivo.api.schema.MessageFolder;
import com.selvivo.api.schema.MessageNew;
import com.selvivo.api.schema.MessageShow;
import com.selvivo.api.schema.RateBooks;
import com.selvivo.api.schema.RecommendCreateMultiple;
import com.selvivo.api.schema.response.BookSimilar;
import com.selvivo.api.schema.response.GcaMetaData;
import com.selvivo.api.schema.response.GroupFolder;
import com.selvivo.api.schema.response.RecommendationsResponse;
import com.selvivo.api.schema.response.RecommendationsStart;
import com.selvivo.api.schema.response.ReviewRate;
import com.selvivo.model.Book;
import com.selvivo.model.Message;
import com.selvivo.model.Notification;
import com.selvivo.model.SortOption;
import com.selvivo.model.SortOrder;
import com.selvivo.util.ErrorMessageException;
import com.selvivo.util.StringUtils;
import com.selvivo.util.UpdateUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oauth.signpost.exception.OAuthNotAuthorizedException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Only static methods are declared here. Each method builds one request and returns the parsed
 * result, or a success flag. The URL building, signing and parsing all come from the
 * GoodreadsApiBase helpers.
 */
public final class GoodreadsApi extends GoodreadsApiBase {

    /**
     * Sent as the per_page query value by GetBooksOnShelf. It fixes the page size of each shelf
     * request at 20 reviews.
     */
    private static final int BOOKS_PER_PAGE = 20;
    /**
     * Page size that the four-argument Search overload passes on as per_page when it delegates to
     * the full Search method.
     */
    private static final int FULL_SEARCH_RESULTS_PER_PAGE = 20;
    /**
     * Log tag used by GetBooksOnShelf and by the retrofit-based methods. Several other methods log
     * under the literal tag "GR" instead.
     */
    private static final String LOG_TAG = "GoodreadsApi";
    /**
     * Used by QuickSearch as the search[field] value, together with the page and page-size
     * constants below. A quick search therefore always asks for page 1, with 5 results, across
     * this field.
     */
    private static final String QUICK_SEARCH_FIELD = "all";
    private static final int QUICK_SEARCH_PAGE = 1;
    private static final int QUICK_SEARCH_RESULTS_PER_PAGE = 5;

    /**
     * Always bypasses the cache. It delegates with CachePolicy.NO_CACHE, so callers of this
     * capitalised variant cannot choose a cache policy.
     */
    public static User GetAuthorizedUser(SurfaceTracker surfaceTracker) throws Exception {
        return getAuthorizedUser(CachePolicy.NO_CACHE, surfaceTracker);
    }

    public static User getAuthorizedUser(final CachePolicy cachePolicy,
                                         SurfaceTracker surfaceTracker) throws Exception {
        // The path here starts with a slash, while endpoints such as "notifications.xml" do not.
        // makeBaseUriBuilder is called with both forms throughout this class.
        final Uri.Builder uriBuilder = makeBaseUriBuilder("/api/auth_user.xml");
        // The boolean argument is true here, as in most doGet calls. The challenge and newsfeed
        // readers pass false.
        GoodreadsResponse response = doGet(uriBuilder, cachePolicy,
                true, GoodreadsResponse.ExpectedResponse.USER, surfaceTracker);

        // If doGet returns no response object, the caller gets null instead of a
        // NullPointerException.
        return response != null ? response.getUser() : null;
    }

    /**
     * Fetches one page of notifications and never uses the cache. For page 3 the request carries
     * page=3.
     */
    public static Paginated<Notification> getNotifications(int page, SurfaceTracker surfaceTracker) throws Exception {
        final Uri.Builder uriBuilder = makeBaseUriBuilder("notifications.xml");
        uriBuilder.appendQueryParameter("page", Integer.toString(page));
        return doGet(uriBuilder, CachePolicy.NO_CACHE,
                true, GoodreadsResponse.ExpectedResponse.NOTIFICATIONS, surfaceTracker).getNotifications();
    }

    public static MessageFolder message_list(Message.Folder messageFolder,
                                             int page, SurfaceTracker surfaceTracker) throws Exception {
        // The folder's XML representation becomes the path segment, giving
        // "message/<representation>.xml". The page is added as a query value.
        Uri.Builder builder = makeBaseUriBuilder("message/" + messageFolder.getXmlRepresentation() + ".xml");
        builder.appendQueryParameter("page", Integer.toString(page));
        // Uses CachePolicy.DEFAULT, while notifications and friend requests use NO_CACHE.
        return doGet(builder, CachePolicy.DEFAULT,
                true, GoodreadsResponse.ExpectedResponse.MESSAGE_FOLDER, surfaceTracker).getMessageFolder();
    }

    /**
     * Asks the server for the data needed to start a new message to userId. parentMessageId is
     * sent only when it is positive, so 0 or a negative value means "no parent". A null subject is
     * left out.
     */
    public static MessageNew message_new(String userId, int parentMessageId, String subject, SurfaceTracker surfaceTracker) throws Exception {
        Uri.Builder builder = makeBaseUriBuilder("message/new.xml");
        builder.appendQueryParameter("id", userId);
        if (parentMessageId > 0) {
            builder.appendQueryParameter("message_id", Integer.toString(parentMessageId));
        }
        if (subject != null) {
            builder.appendQueryParameter("message[subject]", subject);
        }
        return doGet(builder, CachePolicy.DEFAULT,
                true, GoodreadsResponse.ExpectedResponse.MESSAGE_NEW, surfaceTracker).getMessageNew();
    }

    /**
     * Posts a new message as form fields to /message.xml. The parent id goes under
     * message[parent_message_id], not the message_id query key used by message_new. The parent is
     * sent only when positive, and the subject and body are each left out when null.
     */
    public static MessageShow message_create(String userId,
                                             int parentMessageId, String subject,
                                             String message, SurfaceTracker surfaceTracker) throws Exception {
        String url = makeRequestUrl("/message.xml");
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        addParam(parameters, "id", userId);
        if (parentMessageId > 0) {
            addParam(parameters, "message[parent_message_id]", parentMessageId);
        }
        if (subject != null) {
            addParam(parameters, "message[subject]", subject);
        }
        if (message != null) {
            addParam(parameters, "message[body]", message);
        }
        // This POST overload takes an ExpectedResponse constant and returns a parsed response. The
        // created message is read from it as a MessageShow.
        return POST(url, parameters,
                GoodreadsResponse.ExpectedResponse.MESSAGE_SHOW, surfaceTracker).getMessageShow();
    }

    /**
     * Loads one message by its numeric id through the cache-aware doGet, using
     * CachePolicy.DEFAULT.
     */
    public static MessageShow message_show(int messageId, SurfaceTracker surfaceTracker) throws Exception {
        Uri.Builder builder = makeBaseUriBuilder("message/show.xml");
        builder.appendQueryParameter("id", Integer.toString(messageId));
        return doGet(builder, CachePolicy.DEFAULT,
                true, GoodreadsResponse.ExpectedResponse.MESSAGE_SHOW, surfaceTracker).getMessageShow();
    }

    /**
     * The message id goes into the URL path. The target folder is sent as a form field, in the
     * same XML representation that message_list uses.
     */
    public static void message_move(int messageId, Message.Folder folder, SurfaceTracker surfaceTracker) throws Exception {
        String url = makeRequestUrl("/message/move/" + messageId + ".xml");
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        addParam(parameters, "folder", folder.getXmlRepresentation());
        // This POST overload takes two status values and returns a boolean. message_move passes
        // HttpStatus.SC_OK and 299.
        boolean success = POST(url, parameters, HttpStatus.SC_OK, 299, surfaceTracker);
        // A false result from POST becomes an ErrorMessageException, so callers only ever see
        // failure as an exception.
        if (!success) {
            throw new ErrorMessageException("Failed to move message");
        }
    }

    public static void message_destroy(int messageId, SurfaceTracker surfaceTracker) throws Exception {
        String url = makeRequestUrl("/message/destroy/" + messageId + ".xml");
        // Sends no form parameters at all; the message id in the path is the only input. The
        // status arguments are the same ones message_move uses.
        boolean success = POST(url, null, HttpStatus.SC_OK, 299, surfaceTracker);
        if (!success) {
            throw new ErrorMessageException("Failed to delete message");
        }
    }

    /**
     * Loads one page of pending friend requests with NO_CACHE, so each call goes to the server.
     */
    public static FriendRequests getFriendRequests(int page, SurfaceTracker surfaceTracker) throws Exception {
        Uri.Builder builder = makeBaseUriBuilder("friend/requests.xml");
        builder.appendQueryParameter("page", Integer.toString(page));
        return doGet(builder, CachePolicy.NO_CACHE, true,
                GoodreadsResponse.ExpectedResponse.FRIEND_REQUESTS, surfaceTracker).getFriendRequests();
    }

    /**
     * A true accept is sent as response=Y and false as response=N. The boolean returned by POST is
     * not read here, unlike in message_move.
     */
    public static void friend_confirmRequest(int friendRequestId, boolean accept, SurfaceTracker surfaceTracker) throws Exception {
        String url = makeRequestUrl("/friend/confirm_request.xml");
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        addParam(parameters, "id", friendRequestId);
        addParam(parameters, "response", accept ? "Y" : "N");
        POST(url, parameters, HttpStatus.SC_OK, 299, surfaceTracker);
    }

    /**
     * Same Y/N encoding and same POST call as friend_confirmRequest, but sent to the
     * confirm_recommendation endpoint with a recommendation id.
     */
    public static void friend_confirmRecommendation(int friendRecommendationId,
                                                    boolean accept, SurfaceTracker surfaceTracker) throws Exception {
        String url = makeRequestUrl("/friend/confirm_recommendation.xml");
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        addParam(parameters, "id", friendRecommendationId);
        addParam(parameters, "response", accept ? "Y" : "N");
        POST(url, parameters, HttpStatus.SC_OK, 299, surfaceTracker);
    }

    /**
     * GET is the short helper that takes no cache policy or flag. It returns the parsed response,
     * from which the Reviews are taken.
     */
    public static Reviews getRecentReviews(SurfaceTracker surfaceTracker) throws Exception {
        Uri.Builder builder = makeBaseUriBuilder("review/recent_reviews.xml");
        return GET(builder, GoodreadsResponse.ExpectedResponse.REVIEWS, surfaceTracker).getReviews();
    }

    /**
     * Lists one page of a user's shelf, then stores every returned Book in the shared cache. When
     * the shelf belongs to the signed-in user, each cached Book also gets that user's review
     * attached.
     */
    public static Reviews GetBooksOnShelf(String shelfName,
                                          String userId,
                                          int page,
                                          SortOption opt,
                                          SortOrder sort_order,
                                          SurfaceTracker surfaceTracker)
            throws Exception {
        // userId is put into the path as it is, with no encoding, and it is also compared with the
        // signed-in id further down. A null userId would therefore fail at the equals call once
        // any reviews have been parsed.
        Uri.Builder builder = makeBaseUriBuilder("review/list/" + userId + ".xml");
        builder.appendQueryParameter("shelf", shelfName);
        // The v=2 query parameter is sent on every shelf request. PostReview sends the same v=2
        // value as a form field.
        builder.appendQueryParameter("v", "2");
        // The sort key comes from the SortOption's server value, and the order from
        // SortOrder.toString.
        builder.appendQueryParameter("sort", opt.getServerValue());
        builder.appendQueryParameter("order", sort_order.toString());
        builder.appendQueryParameter("per_page", Integer.toString(BOOKS_PER_PAGE));
        builder.appendQueryParameter("page", Integer.toString(page));
        Reviews reviews = GET(builder, GoodreadsResponse.ExpectedResponse.REVIEWS, surfaceTracker).getReviews();
        // Cache seeding is skipped when the response carries no review list. In that case the
        // method simply returns what it parsed, which may be null.
        if (reviews != null && reviews.get_Reviews() != null) {
            String currentUserId = "";
            // If the id lookup throws, the error is only logged at debug level. The shelf is still
            // returned, and no review is attached to any cached book.
            try {
                currentUserId = GoodreadsApiBase.getAuthenticatedUserId();
            } catch (Exception e) {
                Log.d(LOG_TAG, "Failed to get current user id");
            }

            for(Review review : reviews.get_Reviews()) {
                Book book = review.get_Book();
                // Books without a usable cache key cannot be looked up or stored, so they are
                // skipped.
                if (book != null && !StringUtils.isBlank(book.getCacheKey())) {
                    // A cached, unexpired Book is kept in preference to the freshly parsed one.
                    // Any review attached below then lands on the object already held in the
                    // cache. A missing or expired entry is replaced by the new book.
                    Book b = (Book) GoodreadsCacheManager.getResource(book.getCacheKey());
                    if (b == null || b.hasExpired()) {
                        b = book;
                    }
                    // myReview is set only for the signed-in user's own shelf. The review object
                    // is the shelf entry itself, so a book on someone else's shelf never gets
                    // their review as "mine".
                    if (userId.equals(currentUserId)) {
                        b.setMyReview(review);
                    }
                    // Stores the book back in the cache whether or not a review was attached.
                    // Books that were not cached before become cached here.
                    GoodreadsCacheManager.addResource(b);
                }
            }
        }
        return reviews;
    }

    /**
     * Convenience overload that always asks for page 1.
     */
    public static Review GetReview(String reviewId, SurfaceTracker surfaceTracker) throws Exception {
        return GetReview(reviewId, 1, surfaceTracker);
    }

    public static Review GetReview(String reviewId, int page, SurfaceTracker surfaceTracker) throws Exception {
        // The review id is put into the path unencoded. page is sent on every call, including
        // page=1.
        Uri.Builder builder = makeBaseUriBuilder("review/show/" + reviewId + ".xml");
        builder.appendQueryParameter("page", Integer.toString(page));
        return GET(builder, GoodreadsResponse.ExpectedResponse.REVIEW, surfaceTracker).getReview();
    }

    /**
     * This path has no ".xml" suffix. The XML format is asked for with format=xml instead,
     * alongside user_id and page.
     */
    public static Shelves GetShelvesForUser(String userId, int page, SurfaceTracker surfaceTracker) throws Exception {
        Uri.Builder builder = makeBaseUriBuilder("shelf/list");
        builder.appendQueryParameter("format", "xml");
        builder.appendQueryParameter("user_id", userId);
        builder.appendQueryParameter("page", Integer.toString(page));
        return GET(builder, GoodreadsResponse.ExpectedResponse.SHELVES, surfaceTracker).getShelves();
    }

    /**
     * Fetches the genre-editing form data. A null cache policy is passed, unlike the DEFAULT or
     * NO_CACHE used elsewhere.
     */
    public static EditFavGenres user_getFavGenres(SurfaceTracker surfaceTracker) throws Exception {
        Uri.Builder builder = makeBaseUriBuilder("user/edit_fav_genres.xml");
        // The anonymous factory's type argument fixes the type that getExpectedResponse returns.
        // Here the factory supplies an EditFavGenresParser for the reply element.
        return doGet(builder, null, true, new com.selvivo.android.api.xml.schema.GoodreadsResponse.ParserFactory<EditFavGenres>() {
            @Override
            public Parser<EditFavGenres> makeInstance(Element element) {
                return new EditFavGenresParser(element);
            }
        }, surfaceTracker).getExpectedResponse();
    }

    /**
     * Posts to the same path that user_getFavGenres reads from. The list is turned into one form
     * field per genre.
     */
    public static void user_editFavGenres(List<EditFavoriteGenre> favGenres,
                                          String otherGenresString, SurfaceTracker surfaceTracker) throws Exception {
        Uri.Builder builder = makeBaseUriBuilder("user/edit_fav_genres.xml");

        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        // Each genre becomes favorites[<id>]. The value is "1" when it is a favourite and "0"
        // otherwise, so genre id 12 marked as a favourite is sent as favorites[12]=1. A null list
        // throws here before any request is made.
        for (EditFavoriteGenre genre : favGenres) {
            addParam(parameters, "favorites[" + genre.getId() + "]",
                    genre.isFavorite() ? "1" : "0");
        }
        // A null otherGenresString is sent as an empty value, so the field is present in every
        // request.
        addParam(parameters, "favorites[other_genres_string]", otherGenresString == null ? "" : otherGenresString);
        // This POST overload takes the Uri.Builder and a boolean flag. Its return value is not
        // used.
        POST(builder, parameters, true, surfaceTracker);
    }

    /**
     * Fetches books to rate, optionally for one genre. The caller chooses the cache policy.
     */
    public static RateBooks user_rateBooks(String genre, int startIndex,
                                           CachePolicy cachePolicy, SurfaceTracker surfaceTracker) throws Exception {
        Uri.Builder builder = makeBaseUriBuilder("user/rate_books.xml");
        // start_index is sent only when a genre is given and startIndex is above 1. For example,
        // genre null with startIndex 40 sends neither, and genre "x" with startIndex 1 sends only
        // genre.
        if (genre != null) {
            addParam(builder, "genre", genre);
            if (startIndex > 1) {
                addParam(builder, "start_index", startIndex);
            }
        }
        return doGet(builder, cachePolicy, true, new com.selvivo.android.api.xml.schema.GoodreadsResponse.ParserFactory<RateBooks>() {
            @Override
            public Parser<RateBooks> makeInstance(Element element) {
                return new RateBooksParser(element);
            }
        }, surfaceTracker).getExpectedResponse();
    }

    /**
     * Loads the entry data for recommendations and always bypasses the cache.
     */
    public static RecommendationsStart recommendations_start(SurfaceTracker surfaceTracker) throws Exception {
        Uri.Builder builder = makeBaseUriBuilder("recommendations/start.xml");
        return doGet(builder, CachePolicy.NO_CACHE, true,
                new com.selvivo.android.api.xml.schema.GoodreadsResponse.ParserFactory<RecommendationsStart>() {
            @Override
            public Parser<RecommendationsStart> makeInstance(Element element) {
                return new RecommendationsStartParser(element);
            }
        }, surfaceTracker).getExpectedResponse();
    }

    public static RecommendationsResponse recommendations_shelf(String shelfName,
            int page, CachePolicy cachePolicy, SurfaceTracker surfaceTracker) throws Exception {
        Uri.Builder builder = makeBaseUriBuilder("recommendations/shelf/" + shelfName + ".xml");
        // Page 1 is never sent; the server default is relied on. A call with page 2 adds page=2.
        if (page > 1) {
            addParam(builder, "page", page);
        }
        return doGet(builder, cachePolicy, true,
                new com.selvivo.android.api.xml.schema.GoodreadsResponse.ParserFactory<RecommendationsResponse>() {
                    @Override
                    public Parser<RecommendationsResponse> makeInstance(Element element) {
                        // The parser is given a name string. This method passes
                        // "recommendations_shelf" and recommendations_genre passes
                        // "recommendations_genre"; otherwise the two methods build the same kind
                        // of request.
                        return new RecommendationsResponseParser(element, "recommendations_shelf");
                    }
                }, surfaceTracker).getExpectedResponse();
    }

    public static RecommendationsResponse recommendations_genre(String genreId,
                                                                int page, CachePolicy cachePolicy, SurfaceTracker surfaceTracker) throws Exception {
        // Same request shape as recommendations_shelf, but keyed by genre id in the path. Page 1
        // is likewise omitted.
        Uri.Builder builder = makeBaseUriBuilder("recommendations/genre/" + genreId + ".xml");
        if (page > 1) {
            addParam(builder, "page", page);
        }
        return doGet(builder, cachePolicy, true,
                new com.selvivo.android.api.xml.schema.GoodreadsResponse.ParserFactory<RecommendationsResponse>() {
                    @Override
                    public Parser<RecommendationsResponse> makeInstance(Element element) {
                        return new RecommendationsResponseParser(element, "recommendations_genre");
                    }
                }, surfaceTracker).getExpectedResponse();
    }

    /**
     * Declares narrower checked exceptions than most readers here. doGet is called with its flag
     * set to false and with NO_CACHE, and the challenge list is read from the response.
     */
    public static List<Challenge> getOfficialChallenges(SurfaceTracker surfaceTracker)
            throws ServerErrorMessageException, OAuthNotAuthorizedException, UnauthenticatedException {
        final Uri.Builder builder = makeBaseUriBuilder("/challenges/official.xml");
        GoodreadsResponse response = doGet(builder, CachePolicy.NO_CACHE,
                false, GoodreadsResponse.ExpectedResponse.CHALLENGES, surfaceTracker);
        return response.getChallenges();
    }

    public static UserChallenge getUserChallenge(String challengeId, int page,
                                                 SurfaceTracker surfaceTracker)
            throws ServerErrorMessageException, OAuthNotAuthorizedException, UnauthenticatedException {
        // The challenge id goes into the path without a ".xml" suffix. The format and page are
        // added as query values.
        final Uri.Builder builder = makeBaseUriBuilder("/user_challenges/" + challengeId);
        builder.appendQueryParameter("format", "xml");
        builder.appendQueryParameter("page", Integer.toString(page));
        GoodreadsResponse response = doGet(builder, CachePolicy.NO_CACHE,
                false, GoodreadsResponse.ExpectedResponse.USER_CHALLENGE, surfaceTracker);
        return response.getUserChallenge();
    }

    public static Paginated<UserChallenge> getFriendsChallenges(String challengeId, int page,
                                                                SurfaceTracker surfaceTracker)
            throws ServerErrorMessageException, OAuthNotAuthorizedException, UnauthenticatedException {
        // The positional %1$s places challengeId into the path. Id "7" gives
        // "/challenges/7/friends_user_challenges".
        final Uri.Builder builder = makeBaseUriBuilder(String.format("/challenges/%1$s/friends_user_challenges", challengeId));
        builder.appendQueryParameter("format", "xml");
        builder.appendQueryParameter("page", Integer.toString(page));
        GoodreadsResponse response = doGet(builder, CachePolicy.NO_CACHE,
                false, GoodreadsResponse.ExpectedResponse.USER_CHALLENGES, surfaceTracker);
        return response.getUserChallenges();
    }

    /**
     * Returns false with no request when the id is null or blank, and logs the reason.
     */
    public static boolean deleteUserChallenge(String id, SurfaceTracker surfaceTracker)
            throws ErrorMessageException, OAuthNotAuthorizedException, UnauthenticatedException {
        boolean ret = false;
        if (StringUtils.isBlank(id)) {
            Log.e("GR", "delete challenge failed, id is blank");
        } else {
            final Uri.Builder builder = makeBaseUriBuilder("/user_challenges/" + id);
            builder.appendQueryParameter("format", "xml");
            // DELETE is given HttpStatus.SC_NO_CONTENT and HttpStatus.SC_NOT_FOUND. The method
            // returns true only when DELETE itself returns true.
            if (DELETE(builder, false, surfaceTracker, HttpStatus.SC_NO_CONTENT, HttpStatus.SC_NOT_FOUND)) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Creates a reading challenge for the user with the given goal. format=xml travels as a form
     * field here, not as a query parameter.
     */
    public static boolean createReadingChallenge(String challengeId, int goal, SurfaceTracker surfaceTracker) throws ErrorMessageException, OAuthNotAuthorizedException, UnauthenticatedException {
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new BasicNameValuePair("format", "xml"));
        parameters.add(new BasicNameValuePair("user_challenge[challenge_id]", challengeId));
        parameters.add(new BasicNameValuePair("user_challenge[goal]", Integer.toString(goal)));
        String url = makeRequestUrl("/user_challenges");
        // The boolean from POST, called with HttpStatus.SC_OK and 207, is passed straight back to
        // the caller.
        return POST(url, parameters, HttpStatus.SC_OK, 207, surfaceTracker);
    }

    public static Newsfeed getNewsfeed(int maxUpdates, long time, long lastTimestamp, boolean isUpdatesOnly, SurfaceTracker surfaceTracker) throws Exception {
        // Convenience overload that sets skip_cache=true and uses CachePolicy.NO_CACHE, so neither
        // the server-side nor the client-side cache is asked for.
        return getNewsfeed(maxUpdates, time, lastTimestamp, isUpdatesOnly, true, CachePolicy.NO_CACHE, surfaceTracker);
    }

    /**
     * Fetches a slice of the newsfeed and stores each update's book in the shared cache. The two
     * time bounds are optional and are sent only when positive.
     */
    public static Newsfeed getNewsfeed(int maxUpdates, long time, long lastTimestamp, boolean isUpdatesOnly, boolean skipCache, CachePolicy cachePolicy, SurfaceTracker surfaceTracker) throws UnauthenticatedException, OAuthNotAuthorizedException, ServerErrorMessageException {
        final Uri.Builder builder = makeBaseUriBuilder("/api/v3/updates/newsfeed.xml");
        builder.appendQueryParameter("format", "xml");
        builder.appendQueryParameter("max_updates", Integer.toString(maxUpdates));
        // A time of 0 or less leaves out max_updated_at, and the same rule applies to
        // lastTimestamp and updated_at_after. A call with (20, 0, 0, ...) sends only max_updates,
        // the two booleans and format.
        if (time > 0) {
            builder.appendQueryParameter("max_updated_at", Long.toString(time));
        }
        if (lastTimestamp > 0) {
            builder.appendQueryParameter("updated_at_after", Long.toString(lastTimestamp));
        }
        // Booleans are sent as the strings "true" or "false" through Boolean.toString.
        builder.appendQueryParameter("nonsocial_only", Boolean.toString(isUpdatesOnly));
        builder.appendQueryParameter("skip_cache", Boolean.toString(skipCache));

        // doGet is called here with its flag set to false, as in the challenge readers.
        final Newsfeed newsfeed = doGet(builder, cachePolicy, false, GoodreadsResponse.ExpectedResponse.NEWSFEED_RESPONSE, surfaceTracker).getNewsfeed();
        // Each level of nesting is null-checked, so a newsfeed with no updates is returned without
        // touching the cache.
        if (newsfeed != null && newsfeed.getUpdates() != null && newsfeed.getUpdates().getUpdates() != null) {
            for(Update update : newsfeed.getUpdates().getUpdates()) {
                if (update != null) {
                    // UpdateUtils.getBook pulls the book, if any, out of an update. Updates
                    // without one, or whose book has a blank cache key, are skipped.
                    Book book = UpdateUtils.getBook(update);
                    if (book != null && !StringUtils.isBlank(book.getCacheKey())) {
                        Book b = (Book) GoodreadsCacheManager.getResource(book.getCacheKey());
                        // Unlike GetBooksOnShelf, a live cached book keeps its other data here but
                        // takes the review carried by the fresh book. That replaces the cached
                        // review with whatever the update holds, null included.
                        if (b == null || b.hasExpired()) {
                            b = book;
                        } else {
                            b.setMyReview(book.getMyReview());
                        }
                        GoodreadsCacheManager.addResource(b);
                    }
                }
            }
        }
        return newsfeed;
    }

    /**
     * Fetches one newsfeed ad by ad id, line item and ad unit. ad_device_type is fixed to
     * "android".
     */
    public static NewsfeedAd getNewsfeedAd(String adId, String lineItemId, String adUnitName)
            throws UnauthenticatedException, OAuthNotAuthorizedException, ServerErrorMessageException {
        final Uri.Builder builder = makeBaseUriBuilder("/api/v3/updates/get_newsfeed_ad");
        builder.appendQueryParameter("format", "xml");
        builder.appendQueryParameter("id", adId);
        builder.appendQueryParameter("line_item_id", lineItemId);
        builder.appendQueryParameter("ad_unit", adUnitName);
        builder.appendQueryParameter("ad_device_type", "android");
        // A null tracker is passed to doGet, because this method takes no SurfaceTracker
        // parameter.
        return doGet(builder, CachePolicy.DEFAULT,
                true, new com.selvivo.android.api.xml.schema.GoodreadsResponse.ParserFactory<NewsfeedAd>() {
                    @Override
                    public Parser<NewsfeedAd> makeInstance(Element element) {
                        return new NewsfeedAdParser(element);
                    }
                }, null).getExpectedResponse();
    }

    /**
     * Reads the user's targeting data through a custom UserTargetingParser, using
     * CachePolicy.DEFAULT.
     */
    public static UserTargeting getUserTargeting(SurfaceTracker surfaceTracker)
            throws UnauthenticatedException, OAuthNotAuthorizedException, ServerErrorMessageException {
        final Uri.Builder builder = makeBaseUriBuilder("/api/v3/updates/user_targeting.xml");
        builder.appendQueryParameter("format", "xml");
        return doGet(builder, CachePolicy.DEFAULT,
                true, new com.selvivo.android.api.xml.schema.GoodreadsResponse.ParserFactory<UserTargeting>() {
                    @Override
                    public Parser<UserTargeting> makeInstance(Element element) {
                        return new UserTargetingParser(element);
                    }
                }, surfaceTracker).getExpectedResponse();
    }

    /**
     * Reports an ad impression as form fields. line_item_id is sent only when not null; the other
     * values are sent as given.
     */
    public static void recordDfpImpression(String adUnit, String lineItemId,
            String impressionOutput, SurfaceTracker surfaceTracker)
            throws Exception {

        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new BasicNameValuePair("ad_unit", adUnit));
        parameters.add(new BasicNameValuePair("ad_device_type", "android"));
        if (lineItemId != null) {
            parameters.add(new BasicNameValuePair("line_item_id", lineItemId));
        }
        parameters.add(new BasicNameValuePair("impression_output", impressionOutput));
        parameters.add(new BasicNameValuePair("format", "xml"));
        final String url = makeRequestUrl("/api/dfp/impression");
        // This POST overload takes HttpStatus.SC_OK and HttpStatus.SC_CREATED plus a false flag.
        // Its result is discarded, so this method only fails when POST throws.
        POST(url, parameters,  HttpStatus.SC_OK, HttpStatus.SC_CREATED, false, surfaceTracker);
    }

    /**
     * Reports an ad click with the same fields and the same POST call as recordDfpImpression, but
     * with click_type in place of impression_output.
     */
    public static void recordDfpClick(String adUnit, String lineItemId,
            String clickType, boolean notInterested, SurfaceTracker surfaceTracker)
            throws Exception {

        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new BasicNameValuePair("ad_unit", adUnit));
        parameters.add(new BasicNameValuePair("ad_device_type", "android"));
        if (lineItemId != null) {
            parameters.add(new BasicNameValuePair("line_item_id", lineItemId));
        }
        parameters.add(new BasicNameValuePair("click_type", clickType));
        // not_interested is sent only when the flag is true, so the value is always "true"
        // whenever it is present.
        if (notInterested) {
            parameters.add(new BasicNameValuePair("not_interested", Boolean.toString(notInterested)));
        }
        parameters.add(new BasicNameValuePair("format", "xml"));
        final String url = makeRequestUrl("/api/dfp/click");
        POST(url, parameters, HttpStatus.SC_OK, HttpStatus.SC_CREATED, false, surfaceTracker);
    }

    /**
     * Sends only the numeric work id and format=xml. The POST result is discarded, as in the other
     * ad reporting calls.
     */
    public static void markFeedAdNotInterested(int workId, SurfaceTracker surfaceTracker)
            throws Exception {

        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new BasicNameValuePair("work_id", Integer.toString(workId)));
        parameters.add(new BasicNameValuePair("format", "xml"));
        final String url = makeRequestUrl("/api/v3/updates/newsfeed_ad_not_interested");
        POST(url, parameters, HttpStatus.SC_OK, HttpStatus.SC_CREATED, false, surfaceTracker);
    }

    /**
     * Overload that marks the request as not being for a newsfeed ad.
     */
    public static Paginated<Actor> getFriendShelvers(String workId, int page, SurfaceTracker surfaceTracker) throws Exception {
        return getFriendShelvers(workId, false, page, surfaceTracker);
    }

    /**
     * Loads one page of the actors who shelved a work. for_newsfeed_ads is always sent, as "true"
     * or "false".
     */
    public static Paginated<Actor> getFriendShelvers(String workId, boolean isForNewsfeedAd, int page, SurfaceTracker surfaceTracker) throws Exception {
        final Uri.Builder builder = makeBaseUriBuilder("/book/friend_shelvers/" + workId);
        builder.appendQueryParameter("format", "xml");
        builder.appendQueryParameter("page", Integer.toString(page));
        builder.appendQueryParameter("for_newsfeed_ads", Boolean.toString(isForNewsfeedAd));
        return doGet(builder, CachePolicy.DEFAULT,
                true, new com.selvivo.android.api.xml.schema.GoodreadsResponse.ParserFactory<Paginated<Actor>>() {
                    @Override
                    public Parser<Paginated<Actor>> makeInstance(Element element) {
                        return new FriendShelversParser(element);
                    }
                }, surfaceTracker).getExpectedResponse();
    }

    /**
     * Convenience overload that always asks for page 1.
     */
    public static Followers GetFollowers(String providerId, SurfaceTracker surfaceTracker) throws Exception {
        return GetFollowers(providerId, 1, surfaceTracker);
    }

    public static Followers GetFollowers(String providerId, int page, SurfaceTracker surfaceTracker) throws Exception {
        // The follower list is sorted by first_name on the server. The provider id goes into the
        // path unencoded.
        final Uri.Builder builder = makeBaseUriBuilder("user/" + providerId + "/followers.xml");
        builder.appendQueryParameter("sort", "first_name");
        builder.appendQueryParameter("page", Integer.toString(page));
        return GET(builder, GoodreadsResponse.ExpectedResponse.FOLLOWERS, surfaceTracker).getFollowers();
    }

    /**
     * Convenience overload that always asks for page 1.
     */
    public static Comments GetComments(String resourceId, String resourceType, SurfaceTracker surfaceTracker) throws Exception {
        return GetComments(resourceId, resourceType, 1, surfaceTracker);
    }

    /**
     * Comments are keyed by the pair of resource id and resource type. Both are sent as query
     * values, so the same id with a different type selects a different thread.
     */
    public static Comments GetComments(String resourceId, String resourceType, int page, SurfaceTracker surfaceTracker) throws Exception {
        final Uri.Builder builder = makeBaseUriBuilder("comment/index.xml");
        builder.appendQueryParameter("id", resourceId);
        builder.appendQueryParameter("type", resourceType);
        builder.appendQueryParameter("page", Integer.toString(page));
        return GET(builder, GoodreadsResponse.ExpectedResponse.COMMENTS, surfaceTracker).getComments();
    }

    /**
     * Creates a discussion topic in a group. The subject type is fixed to "Group", and the title
     * and first comment are sent as form fields.
     */
    public static Topic createTopic(int groupId, String groupFolderId, String title, String questionAndDetails,
                                    Boolean shouldSendToShelvers, Boolean shouldPostToNewsFeed, Boolean flaggedAsQuestion,
                                    SurfaceTracker surfaceTracker)
            throws Exception {

        final String url = makeRequestUrl("/topic/create.xml");

        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new BasicNameValuePair("topic[subject_type]", "Group"));
        parameters.add(new BasicNameValuePair("topic[subject_id]", Integer.toString(groupId)));
        // The exact string "0" for groupFolderId leaves out topic[folder_id]; any other value is
        // sent.
        if (!"0".equals(groupFolderId)) {
            parameters.add(new BasicNameValuePair("topic[folder_id]", groupFolderId));
        }
        parameters.add(new BasicNameValuePair("topic[title]", title));
        parameters.add(new BasicNameValuePair("comment[body]", questionAndDetails));

        // Each nullable Boolean flag counts only when it is non-null and true. A true flag adds
        // its field with the value "1", and null or false add nothing.
        if (shouldSendToShelvers != null && shouldSendToShelvers) {
            parameters.add(new BasicNameValuePair("digest", "1"));
        }

        if (shouldPostToNewsFeed != null && shouldPostToNewsFeed) {
            parameters.add(new BasicNameValuePair("update_feed", "1"));
        }

        if (flaggedAsQuestion != null && flaggedAsQuestion) {
            parameters.add(new BasicNameValuePair("topic[question_flag]", "1"));
        }

        return POST(url, parameters, GoodreadsResponse.ExpectedResponse.TOPIC, surfaceTracker).getTopic();
    }

    /**
     * Loads one page of a topic's comments.
     */
    public static Topic getTopic(String id, int page, boolean reverseOrder,
                                 SurfaceTracker surfaceTracker) throws Exception {
        final Uri.Builder builder = makeBaseUriBuilder("topic/show.xml");
        builder.appendQueryParameter("id", id);
        builder.appendQueryParameter("page", Integer.toString(page));
        // reverseOrder adds order=d. When false no order parameter is sent and the server's
        // default order applies.
        if (reverseOrder) {
            builder.appendQueryParameter("order", "d");
        }
        return GET(builder, GoodreadsResponse.ExpectedResponse.TOPIC, surfaceTracker).getTopic();
    }

    /*
     * Get user's information based on user id.
     */
    public static User GetUserShow(String id, SurfaceTracker surfaceTracker) throws Exception {
        // The user id goes into the path with a ".xml" suffix and no encoding.
        final Uri.Builder builder = makeBaseUriBuilder("user/show/" + id + ".xml");
        return GET(builder, GoodreadsResponse.ExpectedResponse.USER, surfaceTracker).getUser();
    }

    /**
     * Convenience overload that always asks for page 1.
     */
    public static Following GetFollowing(String providerId, SurfaceTracker surfaceTracker) throws Exception {
        return GetFollowing(providerId, 1, surfaceTracker);
    }

    public static Following GetFollowing(String providerId, int page, SurfaceTracker surfaceTracker) throws Exception {
        // Unlike GetFollowers, this path has no ".xml" suffix and asks for XML through format=xml
        // instead.
        final Uri.Builder builder = makeBaseUriBuilder("user/" + providerId + "/following");
        builder.appendQueryParameter("format", "xml");
        builder.appendQueryParameter("sort", "first_name");
        builder.appendQueryParameter("page", Integer.toString(page));
        return GET(builder, GoodreadsResponse.ExpectedResponse.FOLLOWING, surfaceTracker).getFollowing();
    }

    /**
     * Pages through a user's friends, sorted by first_name. The URI comes from
     * Goodreads.makeGoodreadsUriBuilder with true, not from makeBaseUriBuilder.
     */
    public static Paginated<User> friend_user(String id, int page, SurfaceTracker surfaceTracker) throws Exception {
        final Uri.Builder builder = Goodreads.makeGoodreadsUriBuilder("friend/user/" + id, true);
        builder.appendQueryParameter("format", "xml");
        builder.appendQueryParameter("sort", "first_name");
        builder.appendQueryParameter("page", Integer.toString(page));
        return doGet(builder, CachePolicy.DEFAULT, true, new com.selvivo.android.api.xml.schema.GoodreadsResponse.ParserFactory<Paginated<User>>() {
            @Override
            public Parser<Paginated<User>> makeInstance(Element element) {
                return new FriendsParser(element);
            }
        }, surfaceTracker).getExpectedResponse();
    }

    /*
     * Quick search returning a single small page of results.
     */
    public static Search QuickSearch(String search_string, SurfaceTracker surfaceTracker) throws Exception {
        // Resolves to Search with field "all", page 1, 5 results and auto_search on. The request
        // therefore carries auto_search=1.
        return Search(search_string, QUICK_SEARCH_FIELD, Integer.valueOf(QUICK_SEARCH_PAGE), Integer.valueOf(QUICK_SEARCH_RESULTS_PER_PAGE), true, surfaceTracker);
    }

    /*
     * General search function to find the books.
     */
    public static Search Search(String search_string, String field, Integer page, SurfaceTracker surfaceTracker) throws Exception {
        // Full search: the caller's field and page, 20 results per page and auto_search off. With
        // auto_search off the parameter is left out.
        return Search(search_string, field, page, Integer.valueOf(FULL_SEARCH_RESULTS_PER_PAGE), false, surfaceTracker);
    }

    public static Search Search(String search_string, String field, Integer page,
                                Integer results_per_page, boolean auto_search, SurfaceTracker surfaceTracker) throws Exception {
        // A null query is rejected before any URI is built. The page, page size and field are each
        // optional and are skipped when null.
        if (search_string == null) {
            throw new IllegalArgumentException("Search query cannot be null");
        }
        final Uri.Builder builder = makeBaseUriBuilder("search.xml");
        builder.appendQueryParameter("format", "xml");
        builder.appendQueryParameter("q", search_string);
        if (page != null) {
            builder.appendQueryParameter("page", page.toString());
        }
        if (results_per_page != null) {
            builder.appendQueryParameter("per_page", results_per_page.toString());
        }
        if (field != null) {
            builder.appendQueryParameter("search[field]", field);
        }
        if (auto_search) {
            builder.appendQueryParameter("auto_search", "1");
        }
        return GET(builder, GoodreadsResponse.ExpectedResponse.SEARCH, surfaceTracker).getSearch();
    }

    /**
     * Resolves a work id to its best book through work/best_book.xml.
     */
    public static BestBook getBestBook(String workId, SurfaceTracker surfaceTracker) throws Exception {
        final Uri.Builder builder = makeBaseUriBuilder("work/best_book.xml");
        builder.appendQueryParameter("id", workId);
        return GET(builder, GoodreadsResponse.ExpectedResponse.BEST_BOOK, surfaceTracker).getBestBook();
    }

    /**
     * Uses the retrofit endpoint rather than the base helpers. The tracker is turned into a
     * formatted header string, and the book comes from the parsed reply body.
     */
    public static Book bookShow(String bookId, int page, String source, SurfaceTracker surfaceTracker) throws Exception {
        final GoodreadsService service = GoodreadsService.getInstance();
        try {
            final Call<GoodreadsResponses.BookShow> bookShowRequest = service.getApiEndpoint().showBook(
                    bookId, page, source, SurfaceTrackerUtils.generateFormattedHeaderString(surfaceTracker));
            final GoodreadsResponses.BookShow bookShow = service.execute(bookShowRequest).body();
            return bookShow.getBook();
        } catch (Exception e) {
            Log.e(LOG_TAG, "Failed to get book show", e);
            throw e;
        }
    }

    /*
     * Get list of all books authored by the specified author.
     * :param page: what 'page' to display.
     * :param per_page: how many books per page to show.
     */
    public static Author GetBooksByAuthor(String id, int page, int per_page, SurfaceTracker surfaceTracker) throws Exception {
        // The author id goes into the path. The page and page size are sent as given, without
        // checks.
        final Uri.Builder builder = makeBaseUriBuilder("author/list/" + id + ".xml");
        builder.appendQueryParameter("page", Integer.toString(page));
        builder.appendQueryParameter("per_page", Integer.toString(per_page));
        final Author author = GET(builder, GoodreadsResponse.ExpectedResponse.AUTHOR, surfaceTracker).getAuthor();
        // Seeds the cache with the author's books using the same keep-if-fresh rule as
        // GetBooksOnShelf. No review is attached here.
        if (author != null && author.get_Books() != null) {
            for(Book book : author.get_Books()) {
                if (book != null && !StringUtils.isBlank(book.getCacheKey())) {
                    Book b = (Book) GoodreadsCacheManager.getResource(book.getCacheKey());
                    if (b == null || b.hasExpired()) {
                        b = book;
                    }
                    GoodreadsCacheManager.addResource(b);
                }
            }
        }
        return author;
    }

    /* Get several books from ISBN list. */
    public static Bulk GetBulk(Collection<String> isbn_list, SurfaceTracker surfaceTracker) throws Exception {
        final Uri.Builder builder = makeBaseUriBuilder("book/bulk.xml");

        // Each ISBN becomes an object with a "type" of "isbn" and a "value" of the ISBN. Two ISBNs
        // give a JSON array of two such objects, sent as one data query parameter.
        List<JSONObject> list = new ArrayList<JSONObject>(isbn_list.size());
        for(String isbn : isbn_list) {
            final JSONObject obj = new JSONObject();
            obj.put("type", "isbn");
            obj.put("value", isbn);
            list.add(obj);
        }
        final JSONArray arr = new JSONArray(list);
        final String jsonified = arr.toString();
        Log.v("GR", "book/bulk data=" + jsonified);
        builder.appendQueryParameter("data", jsonified);

        return GET(builder, GoodreadsResponse.ExpectedResponse.BULK, surfaceTracker).getBulk();
    }

    /**
     * Loads books similar to a work through a custom BookSimilarParser, using CachePolicy.DEFAULT.
     */
    public static BookSimilar book_similar(String workId,
                                           SurfaceTracker surfaceTracker) throws Exception {
        Uri.Builder builder = makeBaseUriBuilder("book/similar.xml");
        builder.appendQueryParameter("id", workId);
        return doGet(builder, CachePolicy.DEFAULT, true,
                new com.selvivo.android.api.xml.schema.GoodreadsResponse.ParserFactory<BookSimilar>() {
            @Override
            public Parser<BookSimilar> makeInstance(Element element) {
                return new BookSimilarParser(element);
            }
        }, surfaceTracker).getExpectedResponse();
    }

    /**
     * Recommends one book to several users in a single POST.
     */
    public static RecommendCreateMultiple recommendations_createMultiple(
            String bookId, List<String> userIds, String message,
            SurfaceTracker surfaceTracker) throws Exception {
        Uri.Builder builder = Goodreads.makeGoodreadsUriBuilder("/recommendations/create_multiple.xml", true);
        // The capacity of 5 is only the list's starting size; the list can hold any number of
        // fields.
        List<NameValuePair> parameters = new ArrayList<NameValuePair>(5);
        addParam(parameters, "book_id", bookId);
        // Blank or null messages are dropped and other messages are trimmed before sending. "  hi
        // " is sent as "hi".
        String trimmedMessage = StringUtils.trimOrNullForBlank(message);
        if (trimmedMessage != null) {
            addParam(parameters, "message", trimmedMessage);
        }
        // The user ids are joined with commas, so ["3", "8"] is sent as to_user_ids=3,8.
        addParam(parameters, "to_user_ids", StringUtils.join(userIds, ","));
        // This POST overload takes a ParserFactory, and getExpectedResponse returns the
        // RecommendCreateMultiple that it parsed.
        return POST(builder, parameters, new com.selvivo.android.api.xml.schema.GoodreadsResponse.ParserFactory<RecommendCreateMultiple>() {
                    @Override
                    public Parser<RecommendCreateMultiple> makeInstance(Element element) {
                        return new RecommendCreateMultipleParser(element);
                    }
                }, surfaceTracker).getExpectedResponse();
    }

    /**
     * Loads author details only; exclude_books=true asks the server to leave out the book list
     * that GetBooksByAuthor fetches.
     */
    public static Author GetAuthorShow(String id, SurfaceTracker surfaceTracker) throws Exception {
        final Uri.Builder builder = makeBaseUriBuilder("author/show/" + id + ".xml");
        builder.appendQueryParameter("exclude_books", "true");
        return GET(builder, GoodreadsResponse.ExpectedResponse.AUTHOR, surfaceTracker).getAuthor();
    }

    /**
     * The series id goes into the path with no suffix, and XML is asked for through format=xml.
     */
    public static Series getSeries(String seriesId, SurfaceTracker surfaceTracker) throws Exception {
        final Uri.Builder builder = makeBaseUriBuilder("series/" + seriesId);
        builder.appendQueryParameter("format", "xml");
        return GET(builder, GoodreadsResponse.ExpectedResponse.SERIES, surfaceTracker).getSeries();
    }

    /**
     * Pages through the groups of the given user.
     */
    public static Paginated<Group> getGroupListForUser(String userId, int page,
                                                       SurfaceTracker surfaceTracker) throws Exception {
        final Uri.Builder builder = makeBaseUriBuilder("group/list/" + userId + ".xml");
        builder.appendQueryParameter("page", Integer.toString(page));
        return GET(builder, GoodreadsResponse.ExpectedResponse.GROUPS, surfaceTracker).getGroups();
    }

    /**
     * Loads one group by its numeric id.
     */
    public static Group getGroup(int id, SurfaceTracker surfaceTracker) throws Exception {
        final Uri.Builder builder = makeBaseUriBuilder("group/show/" + id + ".xml");
        return GET(builder, GoodreadsResponse.ExpectedResponse.GROUP, surfaceTracker).getGroup();
    }

    public static GroupFolder getGroupFolderTopics(int groupId,
                                                   String folderId,
                                                   int page,
                                                   SurfaceTracker surfaceTracker) throws Exception {
        // The folder id is part of the path, while the group id and page are query values.
        final Uri.Builder builder = makeBaseUriBuilder("topic/group_folder/" + folderId + ".xml");
        builder.appendQueryParameter("group_id", Integer.toString(groupId));
        builder.appendQueryParameter("page", Integer.toString(page));
        return doGet(builder, CachePolicy.DEFAULT, true,
                new com.selvivo.android.api.xml.schema.GoodreadsResponse.ParserFactory<GroupFolder>() {
            @Override
            public Parser<GroupFolder> makeInstance(Element element) {
                return new GroupFolderParser(element);
            }
        }, surfaceTracker).getExpectedResponse();
    }

    public static GroupFolder getGroupUnreadTopics(int groupId, int page,
                                                   SurfaceTracker surfaceTracker) throws Exception {
        // Uses the same GroupFolderParser as getGroupFolderTopics, so both return a GroupFolder.
        final Uri.Builder builder = makeBaseUriBuilder("topic/unread_group/" + groupId + ".xml");
        builder.appendQueryParameter("page", Integer.toString(page));
        return doGet(builder, CachePolicy.DEFAULT, true,
                new com.selvivo.android.api.xml.schema.GoodreadsResponse.ParserFactory<GroupFolder>() {
            @Override
            public Parser<GroupFolder> makeInstance(Element element) {
                return new GroupFolderParser(element);
            }
        }, surfaceTracker).getExpectedResponse();
    }

    /**
     * Sends the coordinates as decimal strings through Double.toString, so a latitude of 47.6 is
     * sent as lat=47.6. A null location throws before any request is made.
     */
    public static List<Event> GetEvents(Location loc, SurfaceTracker surfaceTracker) throws Exception {
        final Uri.Builder builder = makeBaseUriBuilder("event/index.xml");
        builder.appendQueryParameter("lat", Double.toString(loc.getLatitude()));
        builder.appendQueryParameter("lng", Double.toString(loc.getLongitude()));
        return GET(builder, GoodreadsResponse.ExpectedResponse.EVENTS, surfaceTracker).getEvents();
    }

    /**
     * Same endpoint as the location overload, but with no lat or lng values.
     */
    public static List<Event> GetEvents(SurfaceTracker surfaceTracker) throws Exception {
        final Uri.Builder builder = makeBaseUriBuilder("event/index.xml");

        return GET(builder, GoodreadsResponse.ExpectedResponse.EVENTS, surfaceTracker).getEvents();
    }

    /**
     * Fetches metadata through a custom GcaMetaDataParser with CachePolicy.DEFAULT.
     */
    public static GcaMetaData GetGcaMetaData(SurfaceTracker surfaceTracker) throws Exception {
        final Uri.Builder builder = makeBaseUriBuilder("api/gca_metadata");
        builder.appendQueryParameter("format", "xml");
        return doGet(builder, CachePolicy.DEFAULT, true,
                new com.selvivo.android.api.xml.schema.GoodreadsResponse.ParserFactory<GcaMetaData>() {
            @Override
            public Parser<GcaMetaData> makeInstance(Element element) {
                return new GcaMetaDataParser(element);
            }
        }, surfaceTracker).getExpectedResponse();
    }

    /**
     * Retrofit path: loads the review of a book for a provider id and source, with the tracker
     * header attached. Failures are logged and rethrown.
     */
    public static Review getReviewShow(String bookId, String providerId, String source,
                                       SurfaceTracker surfaceTracker) throws Exception {
        final GoodreadsService service = GoodreadsService.getInstance();
        try {
            final Call<GoodreadsResponses.ReviewShow> reviewShowRequest = service.getApiEndpoint().showReview(
                    bookId, providerId, source, SurfaceTrackerUtils.generateFormattedHeaderString(surfaceTracker));
            final GoodreadsResponses.ReviewShow response = service.execute(reviewShowRequest).body();
            return response.getReview();
        } catch (Exception e) {
            Log.e(LOG_TAG, "Failed to add book review", e);
            throw e;
        }
    }

    /**
     * Retrofit path. remove=true passes "remove" for the action argument, otherwise null. Nothing
     * from the executed call is read after it returns.
     */
    public static void addBookToShelf(String bookId, String shelfName,
                                      boolean remove, String source, SurfaceTracker surfaceTracker) throws Exception {
        final GoodreadsService service = GoodreadsService.getInstance();
        try {
            final Call<Void> addBookToShelfRequest = service.getApiEndpoint().addBookToShelf(
                    bookId, shelfName, source, remove ? "remove" : null,
                    SurfaceTrackerUtils.generateFormattedHeaderString(surfaceTracker));
            service.execute(addBookToShelfRequest);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Failed to add book to shelf", e);
            throw e;
        }
    }

    /*
     * Add one or more books to one or more shelves in the user's shelf
     * collection. :param book_ids: books to add. :param shelf_names:
     * collection of String names of shelves. :param remove: remove the
     * book_ids from the shelf_names instead :returns: true if the
     * server answered with success
     */
    public static boolean AddBooksToShelves(Collection<String> book_ids,
                                            Collection<String> shelf_names,
                                            boolean remove, SurfaceTracker surfaceTracker) throws Exception {
        // Both collections are comma-joined. Books ["1", "2"] and shelves ["to-read"] are sent as
        // bookids=1,2 and shelves=to-read.
        final String bookIds = StringUtils.join(book_ids, ",");
        final String shelves = StringUtils.join(shelf_names, ",");

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("bookids", bookIds));
        params.add(new BasicNameValuePair("shelves", shelves));
        // The field a=remove reverses the operation. Without it the books are added.
        if (remove) {
            params.add(new BasicNameValuePair("a", "remove"));
        }

        String url = GoodreadsApi.makeRequestUrl("/shelf/add_books_to_shelves.xml");

        // The method's result is POST's boolean, checked against HttpStatus.SC_OK and
        // HttpStatus.SC_CREATED.
        return POST(url, params, HttpStatus.SC_OK, HttpStatus.SC_CREATED, surfaceTracker);
    }

    /**
     * Create a new shelf
     *
     * @param name new shelf name.
     * @param featured set featured shelf.
     * @param exclusive set exclusive flag. A book on an exclusive shelf cannot be shelved
     *                  in another exclusive shelf in the same user's account.
     * @param sortable whether books can be sorted by user
     */
    public static boolean ShelfCreate(String name, Boolean featured, Boolean exclusive, Boolean sortable, SurfaceTracker surfaceTracker)
            throws Exception {
        final String url = makeRequestUrl("/user_shelves.xml");
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Each optional Boolean is sent only when non-null, as "true" or "false". A null value
        // lets the server keep its default.
        params.add(new BasicNameValuePair("user_shelf[name]", name));
        if (featured != null) {
            params.add(new BasicNameValuePair("user_shelf[featured]", featured ? "true" : "false"));
        }
        if (exclusive != null) {
            params.add(new BasicNameValuePair("user_shelf[exclusive_flag]", exclusive ? "true" : "false"));
        }
        if (sortable != null) {
            params.add(new BasicNameValuePair("user_shelf[sortable_flag]", sortable ? "true" : "false"));
        }

        // This POST overload returns the raw HttpResponse, so the status can be sorted into
        // classes below.
        final HttpResponse response = POST(url, params, false, true, surfaceTracker);
        final int responseCode = response.getStatusLine().getStatusCode();

        // A status of 200 or 201 means success. For example, 422 falls in 400–499 and becomes an
        // IllegalArgumentException, while 204, 302 or 500 become a plain Exception.
        if (responseCode >= HttpStatus.SC_OK && responseCode <= HttpStatus.SC_CREATED) {
            return true;
        } else if (responseCode >= HttpStatus.SC_BAD_REQUEST && responseCode < HttpStatus.SC_INTERNAL_SERVER_ERROR) {
            throw new IllegalArgumentException("Failed to create new shelf.");
        } else {
            throw new Exception("Failed to create new shelf.");
        }
    }

    /**
     * Follows an author. It returns the id of the AuthorFollowing in the response, or null when
     * either the response or that object is missing.
     */
    public static String followAuthor(String authorId, SurfaceTracker surfaceTracker) throws Exception {
        String url = makeRequestUrl("/author_followings");
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();
        parameters.add(new BasicNameValuePair("id", authorId));
        parameters.add(new BasicNameValuePair("format", "xml"));
        GoodreadsResponse r = POST(url, parameters,
                GoodreadsResponse.ExpectedResponse.AUTHOR_FOLLOWING, surfaceTracker);
        AuthorFollowing authorFollowing = r != null ? r.getAuthorFollowing() : null;
        return authorFollowing != null ? authorFollowing.getId() : null;
    }

    /**
     * Blank ids return false with no request. unfollowAuthor builds its DELETE path under the same
     * /author_followings resource that followAuthor posts to.
     */
    public static boolean unfollowAuthor(String followingId, SurfaceTracker surfaceTracker) throws Exception {
        boolean ret = false;
        if (StringUtils.isBlank(followingId)) {
            Log.e("GR", "unfollowAuthor failed, id is blank");
        } else {
            final Uri.Builder builder = makeBaseUriBuilder("/author_followings/" + followingId);
            // The DELETE result is ignored; any completed request counts as success.
            DELETE(builder, false, surfaceTracker, HttpStatus.SC_NO_CONTENT, HttpStatus.SC_NOT_FOUND);
            ret = true;
        }
        return ret;
    }

    public static void SendFriendRequest(String id, SurfaceTracker surfaceTracker) throws Exception {
        String url = makeRequestUrl("/friend/add_as_friend.xml");
        List<NameValuePair> fparams = new ArrayList<NameValuePair>();
        fparams.add(new BasicNameValuePair("id", id));

        // HttpStatus.SC_MULTIPLE_CHOICES - 1 works out to 299, the same upper value that
        // message_move passes as a literal.
        POST(url, fparams,  HttpStatus.SC_OK, HttpStatus.SC_MULTIPLE_CHOICES - 1, surfaceTracker);
    }

    public static void sendBulkFriendRequest(List<String> arrUserId, SurfaceTracker surfaceTracker) throws Exception {
        // A null or empty list sends nothing and returns quietly. Otherwise the ids are
        // comma-joined into one user_ids field.
        if (arrUserId != null && !arrUserId.isEmpty()) {
            String url = makeRequestUrl("/friend/auto_friend_bulk.xml");
            List<NameValuePair> fparams = new ArrayList<NameValuePair>();
            fparams.add(new BasicNameValuePair("user_ids", TextUtils.join(",", arrUserId)));
            fparams.add(new BasicNameValuePair("format", "xml"));

            POST(url, fparams,  HttpStatus.SC_OK, HttpStatus.SC_MULTIPLE_CHOICES - 1, surfaceTracker);
        }
    }

    public static void setAutoAddFacebookFriends(boolean autoAddFacebookFriends, SurfaceTracker surfaceTracker) throws Exception {
        String url = makeRequestUrl("/user/toggle_auto_add_fb_friends_pref");
        List<NameValuePair> fparams = new ArrayList<NameValuePair>();
        // The preference is sent as "true" or "false" through String.valueOf. The accepted
        // statuses range up to HttpStatus.SC_NOT_MODIFIED.
        fparams.add(new BasicNameValuePair("auto_add_fb_friends", String.valueOf(autoAddFacebookFriends)));
        fparams.add(new BasicNameValuePair("format", "xml"));

        POST(url, fparams,  HttpStatus.SC_OK, HttpStatus.SC_NOT_MODIFIED, surfaceTracker);
    }

    public static void FollowUser(String user_id, SurfaceTracker surfaceTracker) throws Exception {
        // The user id is URI-encoded in the path, while the form field "id" carries it raw.
        // format=xml is written straight into the URL string.
        String url = makeRequestUrl("/user/" + Uri.encode(user_id) + "/followers?format=xml");
        List<NameValuePair> fparams = new ArrayList<NameValuePair>();
        fparams.add(new BasicNameValuePair("id", user_id));

        POST(url, fparams,  HttpStatus.SC_OK, HttpStatus.SC_MULTIPLE_CHOICES - 1, surfaceTracker);
    }

    /**
     * Returns null with no request when either the id or the type is blank. Otherwise it posts a
     * rating with the fixed value 1 and returns the parsed response.
     */
    public static GoodreadsResponse like(String resourceId, String resourceType, SurfaceTracker surfaceTracker) throws Exception {
        GoodreadsResponse response = null;
        if (StringUtils.isBlank(resourceId) || StringUtils.isBlank(resourceType)) {
            Log.e("GR", "like failed, resource id or type is blank");
        } else {
            String url = makeRequestUrl("/rating");
            List<NameValuePair> fparams = new ArrayList<NameValuePair>();
            fparams.add(new BasicNameValuePair("rating[rating]", "1"));
            fparams.add(new BasicNameValuePair("rating[resource_id]", resourceId));
            fparams.add(new BasicNameValuePair("rating[resource_type]", resourceType));
            fparams.add(new BasicNameValuePair("format", "xml"));
            response = POST(url, fparams, GoodreadsResponse.ExpectedResponse.RATING, surfaceTracker);
        }
        return response;
    }

    /**
     * A blank id returns false. Otherwise the rating resource is deleted by id, the kind of rating
     * that like creates under /rating.
     */
    public static boolean unlike(String id, SurfaceTracker surfaceTracker) throws Exception {
        boolean ret = false;
        if (StringUtils.isBlank(id)) {
            Log.e("GR", "unlike failed, id is blank");
        } else {
            final Uri.Builder builder = makeBaseUriBuilder("/rating/" + id + ".xml");
            // The DELETE result is ignored; any completed request counts as success.
            DELETE(builder, false, surfaceTracker, HttpStatus.SC_NO_CONTENT, HttpStatus.SC_NOT_FOUND);
            ret = true;
        }
        return ret;
    }

    public static ReviewRate review_rate(String bookId, int rating,
                                         SurfaceTracker surfaceTracker) throws Exception {
        // The book id is placed both in the path and in the book_id form field.
        Uri.Builder builder = Goodreads.makeGoodreadsUriBuilder("/review/rate/" + bookId, true);
        List<NameValuePair> parameters = new ArrayList<NameValuePair>(5);
        addParam(parameters, "format", "xml");
        addParam(parameters, "book_id", bookId);
        addParam(parameters, "rating", rating);
        return POST(builder, parameters, new com.selvivo.android.api.xml.schema.GoodreadsResponse.ParserFactory<ReviewRate>() {
                    @Override
                    public Parser<ReviewRate> makeInstance(Element element) {
                        return new ReviewRateParser(element);
                    }
                }, surfaceTracker).getExpectedResponse();
    }

    /**
     * Edits an existing review. Each argument adds its field only when it is present, so untouched
     * fields are left out of the form.
     */
    public static void reviewUpdate(String reviewId, int rating, String reviewText,
                                    String dateYyyymmdd, String dateStarted,
                                    List<String> shelves, boolean finished,
                                    Boolean shareToFacebook, SurfaceTracker surfaceTracker)
            throws Exception {
        String url = makeRequestUrl("/review/" + reviewId + ".xml");

        List<NameValuePair> parameters = new ArrayList<NameValuePair>();

        // Any rating of 0 or more is sent, including 0; a negative value leaves the rating out.
        // This differs from reviewCreate, which sends only ratings of 1 or more.
        if (rating >= 0) {
            addParam(parameters, "review[rating]", rating);
        }
        if (reviewText != null) {
            addParam(parameters, "review[review]", reviewText);
        }
        if (dateYyyymmdd != null) {
            addParam(parameters, "review[read_at]", dateYyyymmdd);
        }
        if (dateStarted != null) {
            addParam(parameters, "review[started_at]", dateStarted);
        }
        // finished adds finished=true only when true; false sends nothing.
        if (finished) {
            addParam(parameters, "finished", "true");
        }
        if (shareToFacebook != null) {
            addParam(parameters, "review[cog_explicit]", shareToFacebook ? "true" : "false");
        }
        // The shelves are joined with "|". ["read", "fav"] is sent as shelf=read|fav. A non-null
        // empty list is still passed to join and sent.
        if (shelves != null) {
            String shelvesStr = StringUtils.join(shelves, "|");
            addParam(parameters, "shelf", shelvesStr);
        }

        POST(url, parameters, HttpStatus.SC_OK, 299, surfaceTracker);
    }

    public static void UpdateReview(String reviewId, int rating, SurfaceTracker surfaceTracker) throws Exception {
        // Ratings outside 0–5 throw before any request. For example 6 throws, while 0 and 5 are
        // sent.
        if (rating < 0 || rating > 5) {
            throw new IllegalArgumentException("Review rating must be 0-5 stars.");
        }

        String url = makeRequestUrl("/review/" + reviewId + ".xml");

        List<NameValuePair> params = new ArrayList<NameValuePair>();

        params.add(new BasicNameValuePair("review[rating]", Integer.toString(rating)));

        POST(url, params, 200, 299, surfaceTracker);
    }

    /**
     * Creates a review for a book, with optional rating, text, dates, share flag and shelves.
     */
    public static void reviewCreate(String bookId, int rating, String reviewText,
                                    String dateYyyymmdd, String dateStarted,
                                    List<String> shelves, Boolean shareToFacebook,
                                    SurfaceTracker surfaceTracker) throws Exception {
        String url = makeRequestUrl("/review.xml");

        List<NameValuePair> parameters = new ArrayList<NameValuePair>();

        addParam(parameters, "book_id", bookId);
        // A rating below 1 is left out, so passing 0 creates the review without stars.
        if (rating >= 1) {
            addParam(parameters, "review[rating]", rating);
        }
        if (reviewText != null) {
            addParam(parameters, "review[review]", reviewText);
        }
        if (dateYyyymmdd != null) {
            addParam(parameters, "review[read_at]", dateYyyymmdd);
        }
        if (dateStarted != null) {
            addParam(parameters, "review[started_at]", dateStarted);
        }
        if (shareToFacebook != null) {
            addParam(parameters, "review[cog_explicit]", shareToFacebook ? "true" : "false");
        }
        // Unlike reviewUpdate, an empty shelf list sends no shelf field at all.
        if (shelves != null && !shelves.isEmpty()) {
            String shelvesString = StringUtils.join(shelves, "|");
            addParam(parameters, "shelf", shelvesString);
        }

        // Both status arguments are HttpStatus.SC_CREATED, so 201 is the only value accepted.
        POST(url, parameters,  HttpStatus.SC_CREATED, HttpStatus.SC_CREATED, surfaceTracker);
    }

    public static Review PostReview(String bookId, int rating, SurfaceTracker surfaceTracker) throws Exception {
        // Rejects ratings outside 1–5 with an ErrorMessageException before any request. Note that
        // UpdateReview throws IllegalArgumentException and allows 0.
        if (rating < 1 || rating > 5) {
            throw new ErrorMessageException("Review rating must be 1-5 stars.");
        }

        String url = makeRequestUrl("/review.xml");

        List<NameValuePair> params = new ArrayList<NameValuePair>();

        params.add(new BasicNameValuePair("v", "2"));
        params.add(new BasicNameValuePair("book_id", bookId));
        params.add(new BasicNameValuePair("review[rating]", Integer.toString(rating)));
        // The review is read from the parsed response, not from a status check.
        return POST(url, params, GoodreadsResponse.ExpectedResponse.REVIEW, surfaceTracker).getReview();
    }

    public static void PostStatusUpdate(String book, String pageOrPercent, String status, boolean isPercent,
            Boolean shareToFacebook, SurfaceTracker surfaceTracker) throws Exception {
        String url = makeRequestUrl("/user_status.xml");

        List<NameValuePair> params = new ArrayList<NameValuePair>();

        params.add(new BasicNameValuePair("user_status[book_id]", book));
        params.add(new BasicNameValuePair("user_status[body]", status));
        // isPercent decides whether pageOrPercent is sent as user_status[percent] or
        // user_status[page]. The string is sent as given, so "45" means 45 percent or page 45.
        if (isPercent) {
            params.add(new BasicNameValuePair("user_status[percent]", pageOrPercent));
        } else {
            params.add(new BasicNameValuePair("user_status[page]", pageOrPercent));
        }

        if (shareToFacebook != null) {
            addParam(params, "user_status[cog_explicit]", shareToFacebook ? "true" : "false");
        }

        // Both status arguments are 201, the same value as HttpStatus.SC_CREATED used in
        // reviewCreate.
        POST(url, params, 201, 201, surfaceTracker);
    }

    public static void PostComment(String resourceId, String resourceType,
                                   String comment, SurfaceTracker surfaceTracker) throws Exception {
        String url = makeRequestUrl("/comment.xml");

        List<NameValuePair> params = new ArrayList<NameValuePair>();

        // The comment is attached to a resource through the id and type pair, the same pair
        // GetComments reads with.
        params.add(new BasicNameValuePair("comment[body]", comment));
        params.add(new BasicNameValuePair("id", resourceId));
        params.add(new BasicNameValuePair("type", resourceType));

        POST(url, params, 201, 201, surfaceTracker);
    }

    public static boolean ReviewDestroy(String bookId, SurfaceTracker surfaceTracker) throws Exception {
        String url = makeRequestUrl("/review/destroy.xml");

        List<NameValuePair> params = new ArrayList<NameValuePair>();

        params.add(new BasicNameValuePair("book_id", bookId));

        // Returns POST's boolean directly, with 200 and 201 as its status arguments. The review is
        // chosen by book id, not by review id.
        return POST(url, params, 200, 201, surfaceTracker);
    }
}
