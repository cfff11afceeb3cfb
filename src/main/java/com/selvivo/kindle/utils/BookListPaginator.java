/*
 * Splits a list of book URIs into pages and builds a FetchBookAndLibraryBookTask for each page,
 * which reports its result to an OnBookFetchSuccess listener. Offsets travel as decimal strings.
 * The first page starts at "0", and each task carries the next page's offset, or null once the
 * list is used up. The list is kept by reference and can be swapped with reload.
 */
package com.selvivo.kindle.utils;

import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookRequest;
import com.selvivo.kca.BaseTask;
import com.selvivo.kindle.requests.FetchBookAndLibraryBookTask;
import com.selvivo.kindle.ui.statecontainers.BookStateContainer;
import com.selvivo.util.Paginated;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class BookListPaginator {
    private final String libraryId;
    private final String pageName;
    private final OnBookFetchSuccess listener;
    /**
     * Held by reference, not copied; reload replaces it.
     */
    private List<String> bookUris;
    private final boolean reverseOrder;

    public static final int DEFAULT_PAGE_SIZE = 6;

    /**
     * String form of offset zero, parsed back in createFetchTaskWithOffset.
     */
    private static final String START_PAGE = "0";

    public BookListPaginator(List<String> bookUris, String libraryId, String pageName,
                             OnBookFetchSuccess listener, boolean reverseOrder) {

        this.libraryId = libraryId;
        this.pageName = pageName;
        this.listener = listener;
        this.reverseOrder = reverseOrder;

        reload(bookUris);
    }

    public void reload(List<String> bookUris) {
        this.bookUris = bookUris;

        if (reverseOrder) {
            // Collections.reverse mutates the passed list itself, so the caller's list also ends
            // up reversed.
            Collections.reverse(this.bookUris);
        }
    }

    public BaseTask<?, Paginated<BookStateContainer>> createFirstFetchTask(int maxBooks, String referrer) {
        return createFetchTaskWithOffset(START_PAGE, maxBooks, referrer);
    }

    public FetchBookAndLibraryBookTask createFetchTaskWithOffset(String currentOffset, final int maxBooks, String referrer) {
        // currentOffset must be a decimal string; the null end marker from getNewOffset cannot be
        // parsed here.
        int offset = Integer.valueOf(currentOffset);
        String[] nextBooks = fetchNextBooks(offset, maxBooks);
        Map<GetBookRequest, GetLibraryBookRequest> uriToLibraryIdMap =
                FetchBookAndLibraryBookTask.createBookToLibraryBookMap(nextBooks, libraryId, referrer);
        return new FetchBookAndLibraryBookTask(uriToLibraryIdMap,
                getNewOffset(offset, nextBooks.length), pageName, true) {
            @Override
            public void onChainSuccess(Paginated<BookStateContainer> result) {
                super.onChainSuccess(result);
                // The listener runs after the base class handles the result.
                listener.booksFetched(result);
            }
        };
    }

    /**
     * @param currentOffset index of the first book to fetch
     * @param maxBooks maximum number of books to fetch
     * @return <code>String[]</code> of IDs for the subsequent group of books
     */
    public String[] fetchNextBooks(int currentOffset, int maxBooks) {
        // Clamping lets an offset past the end produce an empty array instead of failing. With 10
        // URIs, offset 6 and maxBooks 6, start is 6 and end is 10, so 4 URIs are returned.
        final int STARTING_INDEX = Math.min(currentOffset, bookUris.size());
        final int ENDING_INDEX = Math.min(bookUris.size(), STARTING_INDEX + maxBooks);

        String[] result = new String[ENDING_INDEX - STARTING_INDEX];

        for (int i = STARTING_INDEX; i < ENDING_INDEX; i++) {
            result[i - STARTING_INDEX] = bookUris.get(i);
        }
        return result;
    }

    /**
     * @param currentOffset the offset used to fetch the previous page
     * @param pageSize the size of the page used to fetch the previous page
     * @return the offset to use to fetch the next page
     */
    private String getNewOffset(int currentOffset, int pageSize) {
        final int newOffset = currentOffset + pageSize;

        // Continuing that example, 6 + 4 = 10 reaches the list size, so null marks that no page
        // follows; with offset 0 and 6 taken, "6" is returned.
        if (newOffset >= bookUris.size()) {
            return null;
        } else {
            return String.valueOf(newOffset);
        }
    }

    public interface OnBookFetchSuccess {
        void booksFetched(Paginated<BookStateContainer> books);
    }
}
