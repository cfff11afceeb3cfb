/*
 * Pages through a list's books into a BookshelfAdapter wrapped in the MergeAdapter this section
 * gives AutoPaginatingSection. onCreate injects the fields, builds the BookshelfAdapter, with ad
 * settings only when an ad config was passed, and adds it to the merge adapter. Each loadPage call
 * fetches the list's book URIs after the given token. It then chains a PagedBookStateTask that
 * fetches each book together with the current profile's library entry. That page is appended and
 * its next token handed to onPageLoaded.
 */
package com.selvivo.kindle.ui.fragments.booklist;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleKt;

import com.amazon.kindle.grok.BookUris;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetListBooksRequest;
import com.selvivo.android.recyclerview.MergeAdapter;
import com.selvivo.kindle.adapters.BookshelfAdapter;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.CurrentProfileProvider;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.requests.PagedBookStateTask;
import com.selvivo.kindle.ui.fragments.sectionlist.AutoPaginatingSection;
import com.selvivo.kindle.utils.UserTargetingFetcher;
import com.selvivo.kindle.utils.ad.AdConfig;

import java.util.Map;

import adsettings.AdSettings;
import app.adapters.ListAdapterBridge;
import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;
import paging.PageData;

/**
 * Section of a list's books under ListInfoSection in BookListFragment: pages through the list's
 * books (lists/ID/books), each with the current profile's shelf, and shows the ad config its
 * caller passes ("list_id", "ad") ahead of the first page.
 */
public class BookListSection extends AutoPaginatingSection<MergeAdapter> {
    CurrentProfileProvider currentProfileProvider;
    AnalyticsReporter analyticsReporter;
    UserTargetingFetcher userTargetingFetcher;

    /**
     * Created with the instance and returned by every createListAdapter call, so the section keeps
     * one adapter for its whole life.
     */
    private final MergeAdapter mergeAdapter = new MergeAdapter(getClass().getSimpleName());
    private BookshelfAdapter bookshelfAdapter;

    /**
     * Both values live in the arguments. "list_id" is read on every loadPage, and "ad" is read in
     * onCreate and on each page load.
     */
    public static BookListSection newInstance(@NonNull String listId, @Nullable AdConfig adConfig) {
        Bundle bundle = new Bundle();
        bundle.putString("list_id", listId);
        bundle.putParcelable("ad", adConfig);
        BookListSection section = new BookListSection();
        section.setArguments(bundle);
        return section;
    }

    @Override
    protected MergeAdapter createListAdapter() {
        return mergeAdapter;
    }

    @Override
    protected void loadPage(final String pageToken, int pageSize, LoadingTaskService loadingTaskService) {
        final String sectionName = getClass().getSimpleName();
        // The arguments must be set, as newInstance does, because the list id read here picks the
        // list whose books are requested.
        GetListBooksRequest request = new GetListBooksRequest(getArguments().getString("list_id"));
        request.setStartAfter(pageToken);
        request.setLimit(pageSize);
        request.setTag(sectionName);

        loadingTaskService.execute(new BookRequestTask(request) {
            @Override
            public ChainResponse.ChainResult onSuccess(GrokResponse result) {
                BookUris bookUris = (BookUris) result.getResource();
                // Each book request is paired with a library-book request for the current
                // profile's URI.
                Map<GetBookRequest, GetLibraryBookRequest> bookRequestMap = PagedBookStateTask.createBooktoLibraryBookMap(
                        bookUris, currentProfileProvider.getCurrentProfileUri(), sectionName);
                // The URI response's next page token goes to the batch, and onChainSuccess reads a
                // token back from the PageData it receives.
                PagedBookStateTask bookRequestBatch = new PagedBookStateTask(bookRequestMap,
                        bookUris.getNextPageToken(), getSectionListFragment().getAnalyticsPageName(), false);
                return new ChainResponse.ChainResult(bookRequestBatch.asChainTask());
            }

            @Override
            public void onChainSuccess(Object result) {
                PageData page = (PageData) result;
                // The ad goes ahead of the first page's books.
                AdConfig adConfig = getArguments().getParcelable("ad");
                // An empty adapter marks the first page. With an ad config the first page becomes
                // the ad followed by its books, and later pages add books only.
                if (bookshelfAdapter.getCount() == 0 && adConfig != null) {
                    bookshelfAdapter.add(adConfig);
                }
                bookshelfAdapter.addAll(page.getItems());
                // The next token goes back to AutoPaginatingSection, which drives any further page
                // loads.
                onPageLoaded(page.getNextPageToken());
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().getComponent().inject(this);
        // AdSettings is built only when an ad config was passed. Without one the adapter gets null
        // ad settings.
        boolean hasAd = getArguments() != null && getArguments().getParcelable("ad") != null;
        bookshelfAdapter = new BookshelfAdapter(
                LifecycleKt.getCoroutineScope(getLifecycle()),
                getActionService(),
                analyticsReporter,
                getImageDownloader(),
                BookshelfAdapter.ShelfType.RELATED_BOOKS,
                null,
                currentProfileProvider,
                null,
                null,
                hasAd ? new AdSettings(userTargetingFetcher, getSectionListFragment(),
                        getSectionListFragment().getAnalyticsPageName()) : null);
        // bookshelfAdapter is assigned in this method, so page results can only be shown after
        // onCreate has run. The bridge lets it sit inside the merge adapter.
        mergeAdapter.addAdapter(new ListAdapterBridge(bookshelfAdapter));
    }
}
