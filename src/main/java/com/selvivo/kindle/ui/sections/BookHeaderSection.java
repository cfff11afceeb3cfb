/*
 * Shows one BookCardView for a book. newInstance keeps the Book in a plain field and puts only the
 * id and ref token in the arguments bundle. startDataLoad uses the in-memory book when it exists;
 * otherwise it sends a GetBookRequest by id through the section task service and stores the
 * response's resource. getView then fills a reused or new card from that field, using the
 * section's image downloader.
 */
package com.selvivo.kindle.ui.sections;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.kindle.grok.Book;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.apollo.SiriusApolloClient;
import com.selvivo.kindle.application.CurrentProfileProvider;
import grok.tasks.BookRequestTask;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection;
import com.selvivo.kindle.ui.widgets.BookCardView;

import grok.tasks.GrokResponse;
import grok.tasks.ChainResponse;
import com.selvivo.kindle.weblab.WeblabManager;

/**
 * The head of the consolidated book page: the book's card (cover, title, authors and average
 * rating). The book comes from the page that already fetched it; after a recreation it is
 * fetched again by its id.
 */
public class BookHeaderSection extends SingleViewSection {
    private static final String KEY_BOOK_ID = "book_id";
    private static final String KEY_REF_TOKEN = "ref_token";

    AnalyticsReporter analyticsReporter;
    CurrentProfileProvider currentProfileProvider;
    WeblabManager weblabManager;
    SiriusApolloClient siriusApolloClient;

    /**
     * Held in memory only. A fragment the system recreates comes back with this field null and
     * only the id and ref token in its arguments, which is what sends startDataLoad down the
     * request path.
     */
    private Book book;

    public static BookHeaderSection newInstance(Book book, String bookId, String refToken) {
        Bundle args = new Bundle();
        args.putString(KEY_BOOK_ID, bookId);
        args.putString(KEY_REF_TOKEN, refToken);
        BookHeaderSection section = new BookHeaderSection();
        section.setArguments(args);
        section.book = book;
        return section;
    }

    @Override
    protected void startDataLoad(Section<SingleViewSection.SingleViewAdapter>.SectionTaskService sectionTaskService) {
        // A book handed over by newInstance needs no request, and the section reports content at
        // once.
        if (book != null) {
            onSectionDataLoaded(true);
            return;
        }
        // Reads the id that newInstance stored in the arguments; the bundle itself is not
        // null-checked.
        GetBookRequest request = new GetBookRequest(getArguments().getString(KEY_BOOK_ID));
        // Tags the request with this class's simple name, BookHeaderSection.
        request.setCallerTag(getClass().getSimpleName());
        sectionTaskService.execute(new BookRequestTask(request) {
            @Override
            public ChainResponse.ChainResult onSuccess(GrokResponse grokResponse) {
                book = (Book) grokResponse.getResource();
                // A response whose resource is null passes false, so a fetch that yields no book
                // reports no content.
                onSectionDataLoaded(book != null);
                return null;
            }
        });
    }

    @Override
    protected View getView(View convertView, ViewGroup container) {
        // Reuses the recycled view only when it is already a BookCardView; any other view is
        // replaced by a new card.
        BookCardView bookCard = convertView instanceof BookCardView
                ? (BookCardView) convertView
                : new BookCardView(container.getContext());
        bookCard.updateUI(book, getImageDownloader());
        return bookCard;
    }
}
