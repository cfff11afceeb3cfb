package com.selvivo.android.util;

import com.selvivo.android.schema.Review;
import com.selvivo.model.Book;
import com.selvivo.util.LruHashMapCache;
import com.selvivo.util.StringUtils;

public class BookShelvingCache {
  
    private static final int CACHE_CAPACITY = 50;
    private LruHashMapCache<String, Review> cache = new LruHashMapCache<String, Review>(CACHE_CAPACITY);
    
    public static BookShelvingCache getInstance() {
        return Instance.INSTANCE;
    }

    private static class Instance {
        private static final BookShelvingCache INSTANCE = new BookShelvingCache();
    }
    
    private BookShelvingCache() {
        // empty private constructor
    }
  
    public Review get(String bookId) {
        return cache.get(bookId);
    }
    
    public Review get(Book book) {
        return get(book, false);
    }
    
    public Review get(Book book, boolean putBackInCacheIfMissing) {
        if(book == null) {
            return null;
        }
        // Goes through the singleton rather than this, which is the same object since the
        // constructor is private.
        Review rv = getInstance().get(book.get_BookId());
        if(rv == null) {
            // look up and put into cache for the next time around
            rv = book.getMyReview();
            if(rv != null) {
                put(book.get_BookId(), rv);
            }
        } else if (putBackInCacheIfMissing){
            // We have returned cached data; if the book itself carries
            // no review data, clear the cached review
            if(book.getMyReview() == null || StringUtils.isNullOrEmpty(book.getMyReview().get_Id())) {
                // clear(bookId) empties the cached Review in place rather than removing it, so rv
                // is already cleared when it is returned.
                clear(book.get_BookId());
            }
        }
        return rv;
    }
    
    public void put(String bookId, Review review) {
        if(review == null || StringUtils.isNullOrEmpty(review.get_Id())) {
            // A review with no id is stored as a null value, so a later get() returns null and
            // then falls back to the book's own review.
            cache.put(bookId, null);
        } else {
            cache.put(bookId, review);
        }
    }
    
    /**
     * Clears the cached review of the given book.
     * @param bookId The id of the book whose review we wish to clear.
     */
    public void clear(String bookId) {
        Review review = get(bookId);
        if(review != null) {
            // Changes the shared Review object, so anyone holding a reference to it sees the
            // cleared state.
            review.clear();
        }
    }
    
    /**
     * Removes all entries from the cache
     */
    public void clear() {
        cache.clear();
    }
    
    /**
     * Sets the exclusive shelf for the given book.
     * 
     * @param bookId The id of the book whose shelf we want to set.
     * @param exclusiveShelf The exclusive shelf, or null for no exclusive shelf (which also resets the rating).
     */
    public void setExclusiveShelf(String bookId, String exclusiveShelf) {
        Review review = cache.get(bookId);
        if(review != null) {
            review.setExclusiveShelf(exclusiveShelf);
            if(exclusiveShelf == null) {
                // Taking a book off every exclusive shelf also resets its rating to 0, but only if
                // a review is cached.
                review.set_Rating(0);
            }
        }
    }


}
