/*
 * Shows a paginated list of the lists that contain one book, with cards grouped two per row under
 * a header. createListAdapter merges a header adapter with a stacked-lists adapter over listItems.
 * loadPage marks the page as loading and sends a cache-first query for ten lists using the given
 * token. The callback turns each page into items and pairs them into rows, carrying an odd item in
 * leftOverItem to the next page. It then notifies the inserted rows on the UI thread and passes
 * the next token on, or flushes the leftover on the final page. A failure reports a page error and
 * calls onPageLoaded with null.
 */
package com.selvivo.kindle.ui.sections;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.amazonaws.amplify.generated.graphql.BookListsByBookQuery;
import com.amazonaws.mobileconnectors.appsync.ClearCacheException;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.selvivo.android.recyclerview.MergeAdapter;
import com.selvivo.kindle.R;
import com.selvivo.kindle.adapters.HeaderDividerAdapter;
import com.selvivo.kindle.adapters.ListopiaStackedListsAdapter;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.CounterReporter;
import com.selvivo.kindle.analytics.DcmUtils;
import com.selvivo.kindle.analytics.LatencyMetric;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.factories.ClientFactory;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.fragments.sectionlist.AutoPaginatingSection;
import com.selvivo.kindle.ui.widgets.GenericListItem;
import com.selvivo.kindle.utils.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import type.PaginationInput;

public class ListopiaListsByBookSection extends AutoPaginatingSection<MergeAdapter> {
    @Inject
    AnalyticsReporter analyticsReporter;

    private LatencyMetric latencyMetric;
    private ListopiaStackedListsAdapter listopiaStackedListsAdapter;
    private MergeAdapter mergeAdapter = new MergeAdapter("ListopiaListsByBookSectionMergeAdapter");
    /**
     * Each inner list is one row. The stacked adapter holds this instance, so rows are only
     * appended and then announced with notifyItemRangeInserted.
     */
    protected List<List<GenericListItem>> listItems = new ArrayList<>();
    /**
     * Holds every LayoutType constant in declaration order. processResponse indexes it with a
     * random value from 0 to 11.
     */
    private List<GenericListItem.LayoutType> layouts = new ArrayList (Arrays.asList (GenericListItem.LayoutType.values ()));
    // Contains leftover item if total list items count is not divisible by two
    @Nullable
    protected GenericListItem leftOverItem = null;

    /**
     * Registered in onCreate and removed in onDestroy. A failed cache clear is logged and not
     * rethrown.
     */
    private OnRefreshListener onRefreshListener= () -> {
        try {
            ClientFactory.getInstance(getContext()).clearCaches();
        } catch (ClearCacheException ex) {
            analyticsReporter.debug("AppsyncCacheClearException", "FAILURE", ex.getMessage(), CounterReporter.DebugType.INFO);
        }
    };
    /**
     * Responses may arrive off the main thread, so row insertion and loading-state changes run via
     * runOnUiThread.
     */
    private GraphQLCall.Callback<BookListsByBookQuery.Data> queryCallback =
            new GraphQLCall.Callback<BookListsByBookQuery.Data>() {
                @Override
                public  void onResponse(@Nonnull Response<BookListsByBookQuery.Data> response) {
                    analyticsReporter.debug("ListopiaListByBooks",
                            "SUCCESS", "", CounterReporter.DebugType.INFO);
                    // Without an activity nothing is posted. The timer is aborted and the loading
                    // state is left as it is.
                    if (getActivity() == null) {
                        analyticsReporter.abortTimer(latencyMetric);
                        return;
                    }
                    analyticsReporter.finishTimer(latencyMetric);
                    getActivity().runOnUiThread(() -> {
                       // Captured before processing so the inserted range covers only this page's
                       // rows. Example: 3 existing rows plus ten paired items give
                       // notifyItemRangeInserted(3, 5).
                       int startingLength = listItems.size();
                       String nextToken = processResponse(response, bookURI);
                       // A "null" token ends pagination
                       if ("null".equals(nextToken)) {
                           // Add the leftover item if there is one
                           if (leftOverItem != null) {
                               // Turns the held item into final rows, so an odd total is not
                               // dropped on the last page.
                               listItems.addAll(ListopiaStackedSectionUtils.handleLastLeftOverItem(leftOverItem));
                           }
                           // On this path onPageLoaded is not called, so no further token is
                           // handed to the paginating base.
                           listopiaStackedListsAdapter.notifyItemRangeInserted(startingLength, listItems.size() - startingLength);
                           if (loadingTaskService.getLoadingViewStateManager() != null) {
                               loadingTaskService.getLoadingViewStateManager().onPageLoaded();
                           }
                           return;
                       }
                       listopiaStackedListsAdapter.notifyItemRangeInserted(startingLength, listItems.size() - startingLength);
                       if (loadingTaskService.getLoadingViewStateManager() != null) {
                           loadingTaskService.getLoadingViewStateManager().onPageLoaded();
                       }
                       // Hands the token to the base so it can request the following page through
                       // loadPage. A null token also arrives here when the response had no data.
                       onPageLoaded(nextToken);
                    });
                }

                @Override
                public void onFailure(@Nonnull ApolloException e) {
                    // Failure is logged and the timer aborted, then the page's loading ends in the
                    // error state and paging stops.
                    analyticsReporter.debug("ListopiaListByBooks",
                            "FAILURE", e.getMessage(), CounterReporter.DebugType.ERROR);
                    // Logging, timer abort and exception reporting happen before the activity
                    // check, so they run even when the fragment is detached.
                    analyticsReporter.abortTimer(latencyMetric);
                    analyticsReporter.reportException(e, "ListopiaListsByBookSection", DcmUtils.MetricState.FAILURE.getMetric());
                    e.printStackTrace();
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(() -> {
                        if (loadingTaskService.getLoadingViewStateManager() != null) {
                            loadingTaskService.getLoadingViewStateManager().onPageError();
                        }
                        onPageLoaded(null);
                    });
                }
            };
    public String bookURI;

    public ListopiaListsByBookSection() {
        super();
    }

    /**
     * Sets the URI and reporter directly. onCreate still injects the reporter and overwrites
     * bookURI when arguments are present.
     */
    ListopiaListsByBookSection(String bookUrl, AnalyticsReporter analyticsReporter) {
        super();
        this.bookURI = bookUrl;
        this.analyticsReporter = analyticsReporter;
    }

    public static ListopiaListsByBookSection newInstance(String bookUrl) {
        Bundle args = new Bundle();
        // Uses the "book_uri" key that onCreate reads, so the URI survives fragment recreation.
        args.putString("book_uri", bookUrl);
        ListopiaListsByBookSection fragment = new ListopiaListsByBookSection();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().getGoodreadsAppComponent().inject(this);
        latencyMetric = LatencyMetric.create(this.getClass().getSimpleName(), LatencyMetric.PriorityState.NORMAL);
        if (getArguments() != null) {
            bookURI = getArguments().getString("book_uri");
        }
        getSectionListFragment().addOnRefreshListener(onRefreshListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getSectionListFragment().removeOnRefreshListener(onRefreshListener);
    }

    // Queries one page of lists containing the book; the result goes to queryCallback.
    public void bookListsByBookQuery(String paginationToken) {
        analyticsReporter.startTimer(latencyMetric);
        // Requests ten lists per page for bookURI. CACHE_FIRST means a page may come from the
        // cache until the refresh listener clears it.
        ClientFactory.getInstance(getContext()).query(BookListsByBookQuery.builder()
                .bookURI(bookURI)
                .paginationInput(PaginationInput.builder()
                        .limit(10)
                        .nextPageToken(paginationToken)
                        .build())
                .build())
            .responseFetcher(AppSyncResponseFetchers.CACHE_FIRST)
            .enqueue(queryCallback);
    }

    @Override
    protected MergeAdapter createListAdapter() {
        // Builds the stacked adapter over the shared listItems. The header is added first, so it
        // sits above the rows in the merged list.
        listopiaStackedListsAdapter = new ListopiaStackedListsAdapter(listItems, getImageDownloader());
        mergeAdapter.addAdapter(
                HeaderDividerAdapter.clickableHeader(getResources().getString(R.string.lists_with_this_book), false , null));
        mergeAdapter.addAdapter(listopiaStackedListsAdapter);
        return mergeAdapter;
    }

    @Override
    protected void loadPage(String paginationToken, int pageNumber, LoadingTaskService loadingTaskService) {
        // The loading view state manager may be null, so every call to it is guarded.
        if (loadingTaskService.getLoadingViewStateManager() != null) {
            loadingTaskService.getLoadingViewStateManager().onPageLoading();
        }
        bookListsByBookQuery(paginationToken);
    }

    /**
     * Pairs new items into two-item rows and appends them, carrying any unpaired item to the next
     * call. Example: a held item plus ten new ones gives 11, so item 9 is held back. The old item
     * pairs with item 0, then items 1 to 8 form four more rows, making five rows.
     */
    protected void processAndSendDataToAdapter(List<GenericListItem> items){
        List<List<GenericListItem>> newItems = new ArrayList<>();
        List<GenericListItem> singleListItem = new ArrayList<>();
        // Counts the items in the pending pair, so it is always 0 or 1.
        int i = 0;
        if (leftOverItem != null) {
            singleListItem.add(leftOverItem);
            leftOverItem = null;
            i++;
        }
        // Store leftover item if total items count+leftover items (list view type uses two items) is not divisible by two
        int upperLimit = items.size() + i;
        int currentSize = items.size();
        if (upperLimit % 2 == 1) {
            // When the page is empty but an item was carried over (total 1), that same item is
            // taken back out of the pending row and held again.
            leftOverItem = currentSize > 0 ? items.get(currentSize - 1) : singleListItem.remove(0);
            currentSize--;
        }
        for (int j = 0; j < currentSize; j++) {
            if (i == 1) {
                singleListItem.add(items.get(j));
                newItems.add(singleListItem);
                singleListItem = new ArrayList<>();
                i = 0;
            } else {
                singleListItem.add(items.get(j));
                i++;
            }
        }
        // Appends rather than replaces, so earlier pages' rows stay at their positions.
        listItems.addAll(newItems);
    }

    /**
     * Builds generic list items from the query results and returns the next page token.
     * Returns null when the response has no data. A list without a books connection is skipped.
     */
    protected String processResponse(Response<BookListsByBookQuery.Data> response, String bookURL) {
        // Returns Java null, not the text "null". The callback therefore treats a page with no
        // data as a non-final page.
        if (response.data() == null) return null;
        Iterator<BookListsByBookQuery.Edge> edgesIterator = response.data().bookListsByBook().edges().iterator();
        // Read before the loop and returned after it.
        String nextToken = response.data().bookListsByBook().pageInfo().nextPageToken();
        List<GenericListItem> items = new ArrayList<>();
        while (edgesIterator.hasNext()) {
            BookListsByBookQuery.Node list = edgesIterator.next().node();
            // A list without a books connection is skipped; the other lists on the page are kept.
            if (list.booksConnection() == null) continue;
            Iterator<BookListsByBookQuery.Edge1> booksIterator = list.booksConnection().edges().iterator();
            List<String> imageUrls = new ArrayList<>();
            while (booksIterator.hasNext()) {
                imageUrls.add(booksIterator.next().node().imageURL());
            }
            // Drops the first five characters of the id. The random layout index comes from
            // ThreadLocalRandom above LOLLIPOP and from a new Random otherwise.
            GenericListItem item = ListopiaStackedSectionUtils.generateGenericListItem(list.title().text(), list.id().substring(5),
                    bookURL, String.valueOf(list.booksConnection().totalCount()), imageUrls,
                    layouts.get(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP ? ThreadLocalRandom.current().nextInt(12) : new Random().nextInt(12)));
            items.add(item);
        }
        // Rows are appended to listItems before the token is returned, so the callback's inserted
        // range already includes them.
        processAndSendDataToAdapter(items);
        return nextToken;
    }
}
