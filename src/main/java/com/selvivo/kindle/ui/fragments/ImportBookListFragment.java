/*
 * Lists books from the user's Amazon purchases for import, one page at a time. loadPage hands each
 * page key to fetchAmazonBooks, which requests purchases in pages of ten and resolves every
 * purchased book with a GetBookRequest through BookLibraryResponseCallback on the same
 * DataRequest. It then reports the resulting BookStateContainer list, with the library's next page
 * key, through onLoadedData. A missing or empty library ends with an empty page. The empty state
 * is remembered so that onResume can show it again.
 */
package com.selvivo.kindle.ui.fragments;

import paging.PageData;

import android.view.View;
import android.widget.TextView;

import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Library;
import com.amazon.kindle.grok.LibraryBook;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetPurchasesRequest;
import com.selvivo.kindle.R;
import com.selvivo.kindle.adapters.BookshelfAdapter;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.platform.DataRequest;
import com.selvivo.kindle.requests.BookLibraryResponseCallback;
import com.selvivo.kindle.ui.activity.ToolbarController;
import com.selvivo.kindle.ui.listeners.PageHeaderListener;
import com.selvivo.kindle.ui.statecontainers.BookStateContainer;

import grok.tasks.GrokResponse;
import kca.KcaRequestTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ads.ViewFinder;

/**
 * Shows a list of the books in the user's Amazon library page by page.
 */

public class ImportBookListFragment extends AbstractBookListFragment {
    /**
     * Set in onEmptyList and checked in onResume. The field is private and only ever set to true,
     * so once a page has come back empty, every later resume repeats the empty-list setup.
     */
    private boolean hasLoadedEmptyList = false;
    private static final int PURCHASES_PER_PAGE = 10;

    private void fetchAmazonBooks(final DataRequest dataRequest, final String pageKey) {
        // Get the amazon purchase request
        final String marketplaceId = currentProfileProvider.getAmazonUserId();
        // The Amazon user id from the current profile provider goes in as the second constructor
        // argument, next to the fixed string customer.
        final GetPurchasesRequest request = new GetPurchasesRequest("customer", marketplaceId);
        request.setPageSize(PURCHASES_PER_PAGE);
        request.setPageKey(pageKey);
        request.setAuthenticationRequired(true);
        final KcaRequestTask requestTask = new KcaRequestTask(request) {
            @Override
            public void onSuccess(GrokResponse grokResponse) {
                final Library purchaseLibrary = (Library) grokResponse.getResource();
                // A null resource or a size of zero yields an empty item list with a null next
                // page key.
                if (purchaseLibrary == null || purchaseLibrary.getSize() == 0) {
                    ImportBookListFragment.this.onLoadedData(new PageData(Collections.emptyList(), null));
                    return;
                }

                // Get a request for each book in the purchase library
                final int numItems = purchaseLibrary.getSize();
                // Each purchased book becomes a GetBookRequest key mapped to null. The
                // LinkedHashMap keeps insertion order, so with three library books the map handed
                // to the callback iterates three requests in library order.
                final Map bookRequestMap = new LinkedHashMap<>(numItems);
                for (int i = 0; i < numItems; i++) {
                    final LibraryBook book = purchaseLibrary.getLibraryBook(i);
                    // The cast expects createRequest to return a GetBookRequest for a book URI;
                    // any other type throws ClassCastException.
                    GetBookRequest req = (GetBookRequest) GrokResourceUtils.createRequest(book.getBookURI(), null);
                    bookRequestMap.put(req, null);
                }
                // Use a BooksLoadedRequest to load the books.
                BookLibraryResponseCallback booksLoadedRequest = new BookLibraryResponseCallback(bookRequestMap) {
                    @Override
                    public void onBooksLoaded(Map<Book, List<LibraryBook>> bookMap) {
                        List<BookStateContainer> items = new ArrayList<>();
                        // Each loaded Book is wrapped with the other three container fields null,
                        // in the order of bookMap's key iteration.
                        for (Book book : bookMap.keySet()) {
                            items.add(new BookStateContainer(book, null, null, null));
                        }
                        // purchaseLibrary is captured from the outer callback, so the purchases
                        // page, not the book responses, supplies the next page key.
                        ImportBookListFragment.this.onLoadedData(new PageData(items, purchaseLibrary.getNextPageKey()));
                    }
                };
                // The book lookups run through an executor built on the same DataRequest that
                // carries the purchases request.
                new com.selvivo.kindle.platform.KcaTaskExecutor(dataRequest).execute(booksLoadedRequest);
            }
        };
        // 404 is added to the codes this task accepts as success, next to the null-or-empty
        // library check in onSuccess.
        requestTask.setAdditionalSuccessfulCodes(404);
        dataRequest.execute(requestTask);
    }

    public static ImportBookListFragment newInstance() {
        return new ImportBookListFragment();
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(AnalyticsPage.BOOK).setSubPage(
                AnalyticsSubPage.AMAZON_IMPORT).build();
    }

    @Override
    public String getAnalyticsPageName() {
        return AnalyticsPage.BOOK.getPageName();
    }

    @Override
    public BookshelfAdapter.ShelfType getBookListItemType() {
        return BookshelfAdapter.ShelfType.IMPORT_BOOKS;
    }

    @Override
    protected int getHeaderLayoutId() {
        return R.layout.amazon_page_header;
    }

    @Override
    protected void loadPage(DataRequest dataRequest, String pageKey) {
        fetchAmazonBooks(dataRequest, pageKey);
    }

    @Override
    protected void onCreateListViewHeader(View listViewHeader) {
        // The shared Amazon page header is reused with the import description text, and its button
        // layout is hidden.
        TextView header = (TextView) ViewFinder.findView(listViewHeader, R.id.headerTextView);
        header.setText(R.string.import_header_desc);
        listViewHeader.findViewById(R.id.amazonPageButtonLayout).setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ToolbarController toolbarController = (ToolbarController) getActivity();
        toolbarController.clearToolbarTitle();
    }

    @Override
    protected void onEmptyList() {
        hasLoadedEmptyList = true;
        // inflateHeaderView may return null, and the header is only set when the activity is a
        // PageHeaderListener.
        View header = inflateHeaderView();
        if (header != null && getActivity() instanceof PageHeaderListener) {
            setPageHeader(header);
        }

        // The icon and message are set before delegating, so they are already in place when
        // super.onEmptyList runs.
        setEmptyIconResourceId(R.drawable.empty_icon_book);
        setEmptyMessageResourceId(R.string.import_from_amazon_empty_message);

        super.onEmptyList();
    }

    @Override
    public void onResume() {
        super.onResume();

        ToolbarController toolbarController = (ToolbarController) getActivity();
        toolbarController.setToolbarTitle(R.string.import_from_amazon_name);

        // After the toolbar title is set, the empty state and its accessibility announcement are
        // replayed on each resume once an empty list has been seen.
        if (hasLoadedEmptyList) {
            onEmptyList();
            onAnnounceAccessibilityMessage();
        }
    }

}
