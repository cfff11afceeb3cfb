/*
 * Auto-paginating section that lists the books on one shelf. onCreate injects dependencies and
 * reads the profile, shelf, sort and flag arguments. createListAdapter builds the presenter and
 * its adapter from those values, so it must run after onCreate. Each loadPage sends a webview
 * request for PER_PAGE_BOOKS entries. The result goes to the presenter, which calls back
 * showBooks, and then onPageLoaded records the next page token. A local broadcast receiver,
 * registered from onAttach to onDetach, applies rating changes to the adapter and the resource
 * cache.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import kotlinx.coroutines.Dispatchers;

import com.selvivo.android.recyclerview.MergeAdapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazon.identity.auth.device.api.AuthenticationType;
import com.amazon.kindle.discovery.data.GrokCacheManager;
import com.amazon.kindle.restricted.grok.ShelfSortOption;
import com.amazon.kindle.restricted.grok.ShelfSortOrder;
import com.amazon.kindle.restricted.webservices.grok.GetBooksOnShelfLegacyRequest;
import com.amazon.kindle.restricted.webservices.grok.GetBooksOnShelfLegacyWebviewRequest;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.requests.BookShelfListTask;
import com.selvivo.kindle.ui.fragments.sectionlist.AutoPaginatingSection;
import com.selvivo.kindle.ui.statecontainers.BookShelfContainer;
import com.selvivo.util.KeyUtils;

import com.selvivo.kindle.application.CurrentProfileProvider;

import java.util.List;

import kotlin.Unit;

import ads.BroadcastHelper;
import ads.ShelfRatingKt;

public class BooksOnShelfSection extends AutoPaginatingSection<MergeAdapter> implements BooksOnShelfContract.BooksOnShelfListView {

    CurrentProfileProvider currentProfileProvider;

    AuthenticationType authenticationType;

    AnalyticsReporter analyticsReporter;

    /**
     * Page size shared by the requests, the presenter's page-number arithmetic and the shelf
     * rating update.
     */
    static final int PER_PAGE_BOOKS = 20;

    private String profileId;
    private String shelfName;
    private String shelfSort;
    private String keyRefToken;
    private boolean isExclusiveShelf;
    private boolean isFirstPerson;
    private MergeAdapter mergeAdapter = new MergeAdapter(BooksOnShelfSection.class.getSimpleName());
    private BooksOnShelfAdapter booksOnShelfAdapter;
    private ShelfSortOption shelfSortOption;
    private ShelfSortOrder shelfSortOrder;
    private BooksOnShelfPresenterImpl presenter;
    /**
     * Held in a field so the same instance registered in onAttach can be unregistered in onDetach.
     */
    private BroadcastReceiver ratingChangedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Update UI for data
            onWantToReadUpdated(intent);
        }
    };

    /**
     * The keys must match those read in onCreate.
     */
    public static BooksOnShelfSection newInstance(@NonNull String profileId, @NonNull String shelfName, @NonNull String shelfSortOption, @NonNull String shelfSortOrder, @NonNull String keyRefToken, boolean isExclusive, boolean isFirstPerson) {
        Bundle args = new Bundle();
        args.putString("profile_id", profileId);
        args.putString("shelfName", shelfName);
        args.putString("books_shelf_sort_option", shelfSortOption);
        args.putString("books_shelf_sort_order", shelfSortOrder);
        args.putString("ref_token", keyRefToken);
        args.putBoolean("is_first_person", isFirstPerson);
        args.putBoolean("exclusive_shelf", isExclusive);

        BooksOnShelfSection booksOnShelfSection = new BooksOnShelfSection();
        booksOnShelfSection.setArguments(args);
        return booksOnShelfSection;
    }

    /**
     * Only the page token is forwarded; pages are always fetched through the webview request.
     */
    @Override
    protected void loadPage(final String pageToken, int pageNumber, LoadingTaskService loadingTaskService) {
        makeWebviewBooksOnShelfApiRequest(pageToken);
    }

    /**
     * Same flow as the webview request, except that it also passes KeyUtils.getKey() as the first
     * request argument.
     */
    private void makeDirectBooksOnShelfApiRequest(final String pageToken) {
        GetBooksOnShelfLegacyRequest getBooksOnShelfLegacyRequest = new GetBooksOnShelfLegacyRequest(
            KeyUtils.getKey(), profileId, shelfName, pageToken, shelfSortOption, shelfSortOrder, PER_PAGE_BOOKS);
        getBooksOnShelfLegacyRequest.setTag(BooksOnShelfSection.class.getSimpleName());
        loadingTaskService.execute(new BookShelfListTask<Object>(
                getBooksOnShelfLegacyRequest, analyticsReporter, keyRefToken) {
            @Override
            protected void onBooksLoaded(String nextPageToken, List<BookShelfContainer> booksOnShelfContainer) {
                // The presenter appends and notifies the insertion before onPageLoaded records the
                // next token.
                presenter.presentBooksOnShelf(booksOnShelfContainer, BooksOnShelfSection.this);
                onPageLoaded(nextPageToken);
            }
        });
    }

    private void makeWebviewBooksOnShelfApiRequest(final String pageToken) {
        GetBooksOnShelfLegacyWebviewRequest getBooksOnShelfLegacyWebviewRequest = new GetBooksOnShelfLegacyWebviewRequest(
                profileId, shelfName, pageToken, shelfSortOption, shelfSortOrder, PER_PAGE_BOOKS);
        getBooksOnShelfLegacyWebviewRequest.setTag(BooksOnShelfSection.class.getSimpleName());
        loadingTaskService.execute(new BookShelfListTask<Object>(
                getBooksOnShelfLegacyWebviewRequest, analyticsReporter, keyRefToken) {
            @Override
            protected void onBooksLoaded(String nextPageToken,
                                         List<BookShelfContainer> booksOnShelfContainer) {
                presenter.presentBooksOnShelf(booksOnShelfContainer, BooksOnShelfSection.this);
                onPageLoaded(nextPageToken);
            }
        });
    }

    @Override
    protected MergeAdapter createListAdapter() {
        // Built from fields that onCreate fills; a null shelfName here would make every bind throw
        // in canShowUserRating.
        presenter = new BooksOnShelfPresenterImpl(shelfSort, shelfName, isExclusiveShelf, isFirstPerson);
        booksOnShelfAdapter = new BooksOnShelfAdapter(presenter);
        mergeAdapter.addAdapter(booksOnShelfAdapter);
        return mergeAdapter;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Listens for the local action that reports shelf and rating updates.
        BroadcastHelper.registerLocalReceiver(this.getActivity(),
                "com.selvivo.kindle.update_wtr_shelf", ratingChangedBroadcastReceiver);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().getComponent().inject(this);

        // The raw server string goes to the presenter for comparisons, while its enum form is used
        // to build the requests.
        shelfSort = getArguments().getString("books_shelf_sort_option");
        shelfSortOption = MyBooksShelfUtils.getShelfSortOptionForServerValue(shelfSort);
        shelfSortOrder = MyBooksShelfUtils.getShelfSortOrder(getArguments().getString("books_shelf_sort_order"));
        profileId = getArguments().getString("profile_id");
        shelfName = getArguments().getString("shelfName");
        keyRefToken = getArguments().getString("ref_token");
        isExclusiveShelf = getArguments().getBoolean("exclusive_shelf");
        isFirstPerson = getArguments().getBoolean("is_first_person");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        BroadcastHelper.unregisterLocalReceiver(this.getActivity(),
                ratingChangedBroadcastReceiver);
    }

    public void onWantToReadUpdated(Intent intent) {
        String bookId = intent.getStringExtra("book_uri");
        // A missing extra reads as rating 0.
        int userRating = intent.getIntExtra("currUserRating", 0);

        // The visible rows are updated first, and then the shelf rating update runs with the cache
        // getter and putter below.
        booksOnShelfAdapter.onRatingChanged(bookId, userRating);

        ShelfRatingKt.updateShelfRating(userRating, PER_PAGE_BOOKS, bookId,
                profileId, shelfName, shelfSortOption, shelfSortOrder, presenter,
                Dispatchers.getDefault(),
                uri -> GrokCacheManager.getResource(uri),
                (uri, resource) -> {
                    GrokCacheManager.putResource(uri, resource);
                    // A Java lambda that implements a Kotlin function returning Unit must return
                    // Unit.INSTANCE.
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void showBooks(int pos, int count) {
        // pos is the row count before the page was appended and count is the page size, so only
        // the new rows are inserted.
        booksOnShelfAdapter.notifyItemRangeInserted(pos, count);
    }
}
