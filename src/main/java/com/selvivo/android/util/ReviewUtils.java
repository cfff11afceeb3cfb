package com.selvivo.android.util;

import com.selvivo.android.activity.BookShowActivity;
import com.selvivo.android.activity.ChallengeActivity;
import com.selvivo.android.activity.ReviewShowActivity;
import com.selvivo.android.activity.ShelfShowActivity;
import com.selvivo.android.activity.UserShelvesActivity;
import com.selvivo.android.api.CachePolicy;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.cache.GoodreadsCacheManager;
import com.selvivo.android.fragment.AuthorListFragment;
import com.selvivo.android.fragment.NewsfeedListFragment;
import com.selvivo.android.schema.BookInfo;
import com.selvivo.android.schema.Review;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.model.Book;

import java.util.List;

/**
 * Review create, rate, update and delete calls. Each marks dependent screens dirty before calling
 * the API, then stores the fresh review in BookShelvingCache so later shelving calls know which
 * shelves the book was on.
 */
public class ReviewUtils {

    /**
     * Creates a new review with the API.
     * Cleans all resource based caches as necessary
     * @param bookInfo Information about the book to create a review for
     * @param rating the rating to receive
     * @param reviewText The review body
     * @throws Exception
     */
    public static void createReview(BookInfo bookInfo, int rating, String reviewText, String dateRead,
                                    String dateStarted, List<String> shelves, boolean dedicateToFacebookCog,
                                    SurfaceTracker tracker) throws Exception {
        // Screens are marked dirty before the API call, so if the call throws they still reload
        // rather than show stale data.
        BookShowActivity.setDirty();
        ReviewShowActivity.setDirty();
        NewsfeedListFragment.invalidateVisibleItems();
        ChallengeActivity.setDirty();
        GoodreadsApi.reviewCreate(bookInfo.get_BookId(), rating, reviewText, dateRead, dateStarted, shelves,
                dedicateToFacebookCog, tracker );
        // NO_CACHE forces a server fetch so getMyReview reflects the review just created, not the
        // cached book from before it existed.
        Book localBook = BookUtils.getBook(bookInfo.get_BookId(), 1, null, tracker, CachePolicy.NO_CACHE);
        // now that we've retrieved the book with the review, store the myReview in the shelf cache.
        BookShelvingCache.getInstance().put(localBook.get_BookId(), localBook.getMyReview());
    }

    /**
     * Posts a new rating with the API
     * Cleans all resource based caches as necessary
     * @param bookInfo Information about the book to rate
     * @param rating The rating to receive
     * @throws Exception
     */
    public static Review postReview(BookInfo bookInfo, int rating, SurfaceTracker tracker) throws Exception {
        BookShowActivity.setDirty();
        ReviewShowActivity.setDirty();
        NewsfeedListFragment.invalidateVisibleItems();
        ChallengeActivity.setDirty();
        // The posted review is cached directly, so unlike the other methods this one needs no
        // extra book fetch.
        Review review = GoodreadsApi.PostReview(bookInfo.get_BookId(),rating, tracker);
        BookShelvingCache.getInstance().put(bookInfo.get_BookId(), review);
        return review;
    }

    /**
     * Updates the review
     * @param bookInfo the reviewed book
     * @param review the review
     * @param reviewText the review body
     * @throws Exception
     */
    public static void updateReview(BookInfo bookInfo, Review review, int rating, String reviewText, String dateRead,
                                    String dateStarted, List<String> shelves, boolean finished,
                                    boolean facebookShare, SurfaceTracker tracker) throws Exception {
        BookShowActivity.setDirty();
        ReviewShowActivity.setDirty();
        NewsfeedListFragment.invalidateVisibleItems();
        GoodreadsApi.reviewUpdate(review.get_Id(), rating,reviewText, dateRead, dateStarted, shelves,
                    finished, facebookShare, tracker);
        // now that we've retrieved the book with the review, store the myReview in the shelf cache.
        Book localBook = BookUtils.getBook(bookInfo.get_BookId(), 1, null, tracker, CachePolicy.NO_CACHE);
        BookShelvingCache.getInstance().put(localBook.get_BookId(), localBook.getMyReview());
        // Only finishing a book changes challenge progress, so a plain edit leaves the challenge
        // screen alone.
        if(finished)
        {
            // Invalidate the challenge cache
            ChallengeActivity.setDirty();
        }

        // Finishing a book affects the read and currently-reading shelves
        if(finished){
            UserShelvesActivity.setDirty();
            String shelvesToInvalidate[] = {"read", "currently-reading"};
            for (String shelfName : shelvesToInvalidate) {
                // Finishing moves the book from currently-reading to read, so both of the user's
                // shelves must be refetched.
                Cache.getInstance().invalidateShelf(GoodreadsApi.getAuthenticatedUserId(), shelfName);
                ShelfShowActivity.setDirty(shelfName);
            }
        }
    }

    /**
     * Rating-only update. It marks the challenge dirty whether or not the book is finished, but
     * never touches shelves.
     */
    public static void updateReview(BookInfo bookInfo, Review review, int rating, SurfaceTracker tracker)
                                                                                throws Exception {
        BookShowActivity.setDirty();
        ReviewShowActivity.setDirty();
        NewsfeedListFragment.invalidateVisibleItems();
        ChallengeActivity.setDirty();
        GoodreadsApi.UpdateReview(review.get_Id(), rating, tracker);
        // now that we've retrieved the book with the review, store the myReview in the shelf cache.
        // don't bother with invalidating shelves, etc. that shouldn't be affected
        Book localBook = BookUtils.getBook(bookInfo.get_BookId(), 1, null, tracker, CachePolicy.NO_CACHE);
        BookShelvingCache.getInstance().put(localBook.get_BookId(), localBook.getMyReview());
    }

    /**
     * Destroys a review
     * @param bookInfo The book for which there is a review
     * @return boolean true if destroy is successful
     * @throws Exception
     */
    public static boolean destroyReview(BookInfo bookInfo, SurfaceTracker tracker) throws Exception {
        BookShowActivity.setDirty();
        ReviewShowActivity.setDirty();
        UserShelvesActivity.setDirty();
        NewsfeedListFragment.invalidateVisibleItems();
        ChallengeActivity.setDirty();
        AuthorListFragment.invalidateVisibleItems();
        //If we're deleting a review for a book in read, we should also invalidate challenge activity
        Review originalReview = BookShelvingCache.getInstance().get(bookInfo.get_BookId());
        // Null means the book was never cached as shelved, so there are no per-shelf caches to
        // invalidate.
        if(originalReview != null)
        {
            for (String shelfName : originalReview.get_Shelves()) {
                ShelfShowActivity.setDirty(shelfName);
                if("read".equals(shelfName)){
                    ChallengeActivity.setDirty();
                }
                Cache.getInstance().invalidateShelf(GoodreadsApi.getAuthenticatedUserId(), shelfName);
            }
        }

        boolean result = GoodreadsApi.ReviewDestroy(bookInfo.get_BookId(), tracker);
        // now that we've destroyed the rating, the elements in the cache are stale, so we need to update it.
        Book localBook = BookUtils.getBook(bookInfo.get_BookId(), 1, null, tracker, CachePolicy.CACHE_ONLY);
        if(localBook == null){
            // The book is not cached, so fetch it from the server, which already reflects the
            // deletion.
            localBook = BookUtils.getBook(bookInfo.get_BookId(), 1, null, tracker, CachePolicy.NO_CACHE);
        }else{
            // Since against the server the review is destroyed, we need to set Book.my_review to null
            localBook.setMyReview(null);
            //And, we also need to update the book in the Resource cache.
            GoodreadsCacheManager.addResource(localBook);
        }
        // This stores null as the review (when the refetch agrees), so later shelving sees no
        // prior shelves for this book.
        BookShelvingCache.getInstance().put(localBook.get_BookId(), localBook.getMyReview());

        return result;
    }
}
