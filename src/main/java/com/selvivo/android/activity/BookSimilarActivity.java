/*
 * Lists books similar to the one named in the intent. initializeInBackground loads that book and
 * stops with an error if it is missing. loadPageInBackground then fetches similar books by the
 * book's work id, and postInitialLoad sets the title and makes rows clickable.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.selvivo.R;
import com.selvivo.android.adapter.BookArrayAdapter;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.schema.BookInfo;
import com.selvivo.android.util.BookUtils;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.util.pagination.Paginated;
import com.selvivo.api.schema.response.BookSimilar;
import com.selvivo.model.Book;
import com.selvivo.util.ErrorMessageException;

import java.util.ArrayList;
import java.util.List;

public class BookSimilarActivity extends GoodListActivity<BookInfo> {

    /**
     * Passed to the list click listener as the origin of books opened from this list.
     */
    private static final String BOOK_ORIGIN = "gr_android.similar_books";
    
    private Book book;

    public BookSimilarActivity() {
        super("Getting similar books...", true);
        super.setEmptyListString("No similar books for this book");
        super.setRefreshEnabled(true);
    }

    @Override
    public String getPageName() {
        return "SimilarBook";
    }

    @Override
    protected void initializeInBackground() throws Exception {
        Intent i = getIntent();
        String bookId = i.getExtras().getString("com.selvivo.BookId");
        this.book = BookUtils.getBook(bookId, getPageTracker());
        if (book == null) {
            // Stops initialisation with an error message, since every later step reads the book.
            throw new ErrorMessageException("Book not found");
        }
    }

    @Override
    protected ArrayAdapter<BookInfo> getAdapter(List<BookInfo> firstItems) {
        return new BookArrayAdapter(this, android.R.layout.simple_list_item_1, firstItems, false);
    }
    
    @Override
    protected void postInitialLoad(Paginated<BookInfo> loadedItems, List<BookInfo> adapterBackingList) {
        // The title comes from an HTML string resource filled with the book's title.
        CharSequence title = UiUtils.getAndFormatHtmlString(getResources(), R.string.bookSimilar_title_html, book.getTitle());
        setTitle(title);
        ListView listView = (ListView) UiUtils.findViewById(this, android.R.id.list);
        BookArrayAdapter.setupBookListOnItemClickListener(this, listView, BOOK_ORIGIN);
    }

    @Override
    public Paginated<BookInfo> loadPageInBackground(int page) throws Exception {
        // The page argument is not used: every call requests the similar books of the book's work
        // and returns them as one Paginated list.
        BookSimilar bookSimilar = GoodreadsApi.book_similar(Integer.toString(book.getWork().get_Id()), getPageTracker());
        List<BookInfo> asBookInfos = new ArrayList<BookInfo>(bookSimilar.getSimilarBooks());
        return new Paginated<BookInfo>(asBookInfos);
    }
}
