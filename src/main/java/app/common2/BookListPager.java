package app.common2;

import java.util.Collections;
import java.util.List;

import app.common.FilteredList;
import com.selvivo.kindle.requests.PagedBookStateTask;
import grok.tasks.CancelableTask;

/**
 * Pages through a fixed list of book id strings, fetching each page's shelf state on demand.
 */
public class BookListPager {
    private final String userId;
    private final String shelfName;
    private List books;
    private final BooksFetchedListener listener;
    private final boolean reverseOrder;

    // When reverseOrder is true, the given list of books is reversed in place.
    public BookListPager(List books, String userId, String shelfName,
                         BooksFetchedListener listener, boolean reverseOrder) {
        this.userId = userId;
        this.shelfName = shelfName;
        this.listener = listener;
        this.reverseOrder = reverseOrder;
        // Goes through setBooks so the reverseOrder flag also applies to the first list.
        setBooks(books);
    }

    /**
     * Returns the offset to the next page, or null if there is none
     */
    private String nextOffset(int offset, int booksMapSize) {
        // For 25 books, offset 20 and 5 ids fetched, next is 25, which reaches the end, so the
        // result is null and there is no further page.
        int next = offset + booksMapSize;
        return (next >= books.size()) ? null : Integer.toString(next);
    }

    /**
     * Fetches a page of books and their shelf state, starting at the given offset
     */
    public PagedBookStateTask fetchBooks(String offset, int pageSize, final String screenName) {
        // The offset must be a decimal string; null or non-numeric text throws
        // NumberFormatException.
        final int intOffset = Integer.valueOf(offset);
        final String[] bookIds = getBookIdRange(intOffset, pageSize);
        return new PagedBookStateTask(PagedBookStateTask.createBookToLibraryBookMap(bookIds, userId, screenName),
                nextOffset(intOffset, bookIds.length), shelfName, true) {
            @Override
            public void onChainSuccess(Object bookStateContainers) {
                // The superclass handling runs before the listener is told the page arrived.
                super.onChainSuccess(bookStateContainers);
                listener.booksFetched((FilteredList) bookStateContainers);
            }
        };
    }

    /**
     * Fetches the first page of books
     */
    public CancelableTask fetchFirstBooks(int pageSize, String screenName) {
        return fetchBooks("0", pageSize, screenName);
    }

    /**
     * Clamps to the list bounds: with 10 books, offset 8 and size 5 gives ids 8 and 9, and offset
     * 12 gives an empty array. Elements must be Strings.
     */
    public String[] getBookIdRange(int offset, int pageSize){
        // Calculate the correct array range to pull out
        offset = Math.min(offset, books.size());
        int end = Math.min(books.size(), offset + pageSize);
        String[] bookIds = new String[end - offset];
        for (int i = offset; i < end; i++) {
            bookIds[i - offset] = (String) books.get(i);
        }
        return bookIds;
    }

    public void setBooks(List books) {
        this.books = books;
        if (reverseOrder) {
            // Reverses the caller's own list in place, so the caller sees the new order too.
            Collections.reverse(books);
        }
    }

    public interface BooksFetchedListener {
        public void booksFetched(FilteredList books);
    }
}
