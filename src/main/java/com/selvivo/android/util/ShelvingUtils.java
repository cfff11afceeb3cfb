package com.selvivo.android.util;

import android.util.Log;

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

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Shelving operations that keep local caches consistent with the server after a book moves between
 * shelves.
 */
public class ShelvingUtils
{
    public static final String  LOG_TAG        = "ShelvingUtils";
    public static final String  READ_SHELF     = "read";

    /**
     * Adds a book to a shelf.
     * Cleans all resource based caches as necessary
     * @param bookInfo The book to add to a shelf
     * @param shelfName the shelf name
     * @param shouldRemove if a book should be removed from a shelf
     * @return the newly shelved book
     * @throws Exception Should one happen
     */
    public static Book addToShelf (BookInfo bookInfo, String shelfName, boolean shouldRemove,
                                   SurfaceTracker tracker) throws Exception
    {
        return addToShelf(bookInfo, shelfName, shouldRemove, null, tracker);
    }
    public static Book addToShelf (BookInfo bookInfo, String shelfName, boolean shouldRemove,
                                   String bookOrigin, SurfaceTracker tracker) throws Exception
    {
        // Deal with cache maintenance for the following caches:
        // Review cache - since we're adding/moving the book to a shelf we need to get a new review as what we have is stale.
        // Shelf cache. For shelves that may be affected (the shelf added to and the shelf removed from)
        // ShelfShow Activity - For shelves that may be affected (the shelf added to and the shelf removed from)
        BookShowActivity.setDirty();
        ReviewShowActivity.setDirty();
        UserShelvesActivity.setDirty();
        // The target shelf is invalidated up front. The shelves the book leaves come from the
        // cached review below.
        ShelfShowActivity.setDirty(shelfName);
        if("read".equals(shelfName)){
            ChallengeActivity.setDirty();
        }
        AuthorListFragment.invalidateVisibleItems();
        NewsfeedListFragment.invalidateVisibleItems();
        Cache.getInstance().invalidateShelf(GoodreadsApi.getAuthenticatedUserId(), shelfName);

        //Invalidate the shelves the book was on before, and the challenge if one of them is read
        Review originalReview = BookShelvingCache.getInstance().get(bookInfo.get_BookId());
        if(originalReview != null)
        {
            for (String shelfNameLoop : originalReview.get_Shelves()) {
                ShelfShowActivity.setDirty(shelfNameLoop);
                if("read".equals(shelfNameLoop)){
                    ChallengeActivity.setDirty();
                }
                Cache.getInstance().invalidateShelf(GoodreadsApi.getAuthenticatedUserId(), shelfNameLoop);
            }
        }



        GoodreadsApi.addBookToShelf(bookInfo.get_BookId(), shelfName, shouldRemove, bookOrigin, tracker);
        // After a successful add, the book is normally cached, so only the review needs reloading
        // rather than the whole book.
        Book localBook = BookUtils.getBook(bookInfo.get_BookId(), 1, null, tracker, CachePolicy.CACHE_ONLY);
        if(localBook == null){
            //The book is expected to be in the cache here, so fall back to loading it
            Log.e(LOG_TAG, "Failed to retrieve book from cache");
            localBook = BookUtils.getBook(bookInfo.get_BookId(), 1, null, tracker, CachePolicy.NO_CACHE);
        }else{
            // The review is fetched separately so the cached book gets its new shelf list without
            // refetching everything else.
            Review review = GoodreadsApi.getReviewShow(localBook.getId(), GoodreadsApi.getAuthenticatedUserId(),
                    null, tracker);
            localBook.setMyReview(review);
            GoodreadsCacheManager.addResource(localBook);
        }
        // now that we've returned with the updated book, store the myReview in the shelf cache.
        BookShelvingCache.getInstance().put(localBook.get_BookId(), localBook.getMyReview());
        return localBook;
    }

    /**
     * Put books on shelves
     * @param books The books
     * @param shelves The shelves
     */
    public static boolean addToShelves(Collection<BookInfo> books, List<String> shelves,
                                       boolean shouldRemove, SurfaceTracker tracker)
                                       throws Exception {
        // Deal with cache maintenance for the following caches:
        // Review cache - since we're adding/moving the book to a shelf we need to get a new review as what we have is stale.
        // ShelfShow Activity
        // Shelf cache.  For shelves that may be affected (the shelf added to and the shelf removed from)
        List<String> bookIds = new ArrayList<String>(books.size());
        // This list is parallel to books, one entry per book, with null where a book has no cached
        // review. All entries are captured before any cache is changed.
        List<Review> originalReviews = new ArrayList<Review>(books.size());
        for( BookInfo bookInfo : books ) {
            Review review = BookShelvingCache.getInstance().get(bookInfo.get_BookId());
            originalReviews.add(review);
            bookIds.add(bookInfo.get_BookId());
        }

        BookShowActivity.setDirty();
        ReviewShowActivity.setDirty();
        UserShelvesActivity.setDirty();
        NewsfeedListFragment.invalidateVisibleItems();
        AuthorListFragment.invalidateVisibleItems();

        // Both the cache and the ShelfShowActivity are invalidated for the target shelves.
        // Previous shelves get both.
        for(String shelfName : shelves) {
            ShelfShowActivity.setDirty(shelfName);
            if("read".equals(shelfName)){
                ChallengeActivity.setDirty();
            }
            Cache.getInstance().invalidateShelf(GoodreadsApi.getAuthenticatedUserId(), shelfName);
        }
        for(Review review : originalReviews) {
            if (review != null) {
                for(String shelfNameLoop : review.get_Shelves()) {
                    ShelfShowActivity.setDirty(shelfNameLoop);
                    if("read".equals(shelfNameLoop)){
                        ChallengeActivity.setDirty();
                    }
                    Cache.getInstance().invalidateShelf(GoodreadsApi.getAuthenticatedUserId(), shelfNameLoop);
                }
            }
        }

        boolean result = GoodreadsApi.AddBooksToShelves(bookIds, shelves, shouldRemove, tracker);
        // One NO_CACHE fetch per book, so cost grows with the number of books. If the call
        // returned false, the caches are still refreshed.
        for (BookInfo bookInfo : books) {
            Book localBook = BookUtils.getBook(bookInfo.get_BookId(), 1, null,
                    tracker, CachePolicy.NO_CACHE);
            BookShelvingCache.getInstance().put(localBook.get_BookId(), localBook.getMyReview());
        }

        return result;
    }


}
