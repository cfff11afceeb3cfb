/*
 * Supplies the book URIs for a carousel of an author's books. It asks the service for up to ten of
 * the author's books and hands the answer to BookCarouselSection, which loads and shows those
 * books. The author URI in the arguments is used both for the request and for the header click,
 * which opens the author's book list through the activity's BooksPageListener.
 */
package com.selvivo.kindle.ui.sections;

import android.os.Bundle;
import android.view.View;

import com.amazon.kindle.grok.BookUris;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.restricted.webservices.grok.GetAuthorsBooksRequest;
import com.selvivo.kindle.R;
import com.selvivo.kindle.adapters.BookshelfAdapter;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection;
import com.selvivo.kindle.ui.listeners.BooksPageListener;

import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;

/**
 * Carousel of other books by the book's first author, on the classic book page. Its header opens
 * the author's full book list.
 */
public class BookAuthorBooksSection extends BookCarouselSection {
    /**
     * Limit sent with the request, so the carousel shows at most this many books.
     */
    private static final int BOOKS_TO_SHOW = 10;

    public static BookAuthorBooksSection newInstance(String authorUri, String bookPurchaseReferrer, String bookUri) {
        Bundle args = new Bundle();
        args.putString("author_uri", authorUri);
        args.putString("book_purchase_referrer", bookPurchaseReferrer);
        args.putString("book_uri", bookUri);
        BookAuthorBooksSection section = new BookAuthorBooksSection();
        section.setArguments(args);
        return section;
    }

    @Override
    protected void fetchBookUrisAsync(String pageToken, int numPages,
                                      Section<SingleViewSection.SingleViewAdapter>.SectionTaskService taskService,
                                      final BookUrisReceiver bookUrisReceiver) {
        // pageToken and numPages are not read; one request covers the whole carousel.
        String authorUri = getArguments().getString("author_uri");
        if (authorUri == null) {
            // A book without a credited author has no author carousel.
            bookUrisReceiver.bookUrisException(new IllegalArgumentException("No author for this book"));
            return;
        }
        // The service takes the bare author id, parsed from the URI.
        GetAuthorsBooksRequest request = new GetAuthorsBooksRequest(GrokResourceUtils.parseIdFromURI(authorUri));
        request.setLimit(BOOKS_TO_SHOW);
        request.setCallerTag(getClass().getSimpleName());
        taskService.execute(new BookRequestTask(request) {
            @Override
            public ChainResponse.ChainResult onSuccess(GrokResponse grokResponse) {
                // The resource is cast to BookUris; the base class then loads those books in one
                // batch.
                bookUrisReceiver.bookUrisResponse((BookUris) grokResponse.getResource());
                // No follow-up request is chained after this one.
                return null;
            }

            @Override
            public boolean handleException(Exception exception) {
                // The error goes to the receiver, which reports the section as not loaded.
                bookUrisReceiver.bookUrisException(exception);
                return true;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.book_carousel_section;
    }

    @Override
    protected String getTitle(int position) {
        return getString(R.string.carousel_more_by_this_author);
    }

    @Override
    protected View.OnClickListener getTitleClickListener() {
        // The activity must implement BooksPageListener, or the cast throws ClassCastException
        // when the header is tapped.
        return view -> ((BooksPageListener) getActivity()).onGotoBooksPage(
                getArguments().getString("author_uri"), BookshelfAdapter.ShelfType.AUTHOR_BOOKS);
    }
}
