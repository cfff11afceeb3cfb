/*
 * Loads popular book lists page by page and shows them as rows of two cards under a clickable
 * header. loadPage marks the page as loading and calls popularBookListsQuery, which sends a
 * cache-first GraphQL query for ten lists. The callback then runs on the UI thread:
 * processResponse builds one item per list, processAndSendDataToAdapter pairs the items into rows
 * in listItems, and the stacked adapter is told which rows were inserted. An odd item is carried
 * to the next page in leftOverItem and is only flushed when the page token is the string "null". A
 * pull-to-refresh clears the client caches, and a latency timer brackets each query.
 */
package com.selvivo.kindle.ui.sections;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.amazonaws.amplify.generated.graphql.PopularBookListsQuery;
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

public class ListopiaValneZoSection extends AutoPaginatingSection<MergeAdapter> {

    /**
     * Joins the header adapter and the stacked lists adapter, which createListAdapter adds in that
     * order.
     */
    private MergeAdapter mergeAdapter = new MergeAdapter(ListopiaValneZoSection.class.getSimpleName() +
            "MergeAdapter");

    /**
     * Each inner list is one row of up to two items; this list is passed to the stacked adapter,
     * and rows appended here are then announced to it with notifyItemRangeInserted.
     */
    protected List<List<GenericListItem>> listItems = new ArrayList<>();
    /**
     * Holds the unpaired last item of a page until the next page supplies its partner, so that
     * every row except the final one has two items.
     */
    @Nullable
    protected GenericListItem leftOverItem = null;

    /**
     * Set only by the no-argument constructor; the package-private constructor leaves it null.
     */
    private LatencyMetric latencyMetric;

    private ListopiaStackedListsAdapter listopiaStackedListsAdapter;

    /**
     * Clearing the caches keeps the CACHE_FIRST query from serving stored pages after a refresh; a
     * ClearCacheException is only logged as an INFO debug event and is not rethrown.
     */
    private OnRefreshListener onRefreshListener = () -> {
        try {
            ClientFactory.getInstance(getContext()).clearCaches();
        } catch (ClearCacheException e) {
            this.analyticsReporter.debug(
                    "AppsyncCacheClearException",
                    "FAILURE",
                    e.getMessage(),
                    CounterReporter.DebugType.INFO);
        }
    };

    /**
     * processResponse picks a layout for each list from this list using a random index below 12.
     */
    private List<GenericListItem.LayoutType> layouts = new ArrayList<>(Arrays.asList(GenericListItem.LayoutType.values()));

    @Inject
    AnalyticsReporter analyticsReporter;

    /**
     * Takes the reporter directly instead of through injection and creates no latency metric.
     */
    ListopiaValneZoSection(AnalyticsReporter analyticsReporter) {
        this.analyticsReporter = analyticsReporter;
    }
    public ListopiaValneZoSection() {
        MyApplication.getInstance().getGoodreadsAppComponent().inject(this);
        latencyMetric = LatencyMetric.create(getClass().getSimpleName(), LatencyMetric.PriorityState.NORMAL);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        // Paired with the removal in onDestroy so that the fragment keeps no listener from a
        // destroyed section.
        getSectionListFragment().addOnRefreshListener(onRefreshListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getSectionListFragment().removeOnRefreshListener(onRefreshListener);
    }

    public static ListopiaValneZoSection newInstance() {
        Bundle arguments = new Bundle();
        ListopiaValneZoSection fragment = new ListopiaValneZoSection();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Requests ten lists after nextToken; the result arrives asynchronously in queryCallback,
     * which stops the timer started here.
     */
    public void popularBookListsQuery(String nextToken) {
        analyticsReporter.startTimer(latencyMetric);
        ClientFactory.getInstance(getContext()).query(PopularBookListsQuery.builder()
                .paginationInput(PaginationInput.builder()
                        .limit(10)
                        .nextPageToken(nextToken).build())
                .build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_FIRST)
                .enqueue(queryCallback);
    }

    private GraphQLCall.Callback<PopularBookListsQuery.Data> queryCallback =
            new GraphQLCall.Callback<PopularBookListsQuery.Data>() {
                @Override
                public void onResponse(@Nonnull Response<PopularBookListsQuery.Data> response) {
                    analyticsReporter.debug(
                            "ListopiaListByPopularBooks",
                            "SUCCESS",
                            "",
                            CounterReporter.DebugType.INFO);
                    // If the section is no longer attached to an activity, the timer is aborted
                    // and the response is dropped, because the UI cannot be updated.
                    if (getActivity() == null){
                        analyticsReporter.abortTimer(latencyMetric);
                        return;
                    }
                    analyticsReporter.finishTimer(latencyMetric);
                    //Update UI thread with the response data
                    getActivity().runOnUiThread(() -> {
                        // Rows that exist before this page is added; the inserted range runs from
                        // here to the new size.
                        int start = listItems.size();
                        String nextPageToken = processResponse(response);

                        // The string "null" marks the last page: any leftover item is turned into
                        // rows by handleLastLeftOverItem, and onPageLoaded is not called with a
                        // token.
                        if ("null".equals(nextPageToken)) {
                            if (leftOverItem != null) {
                                listItems.addAll(ListopiaStackedSectionUtils.handleLastLeftOverItem(leftOverItem));
                            }
                            listopiaStackedListsAdapter.notifyItemRangeInserted(start, listItems.size() - start);
                            if (loadingTaskService.getLoadingViewStateManager() != null) {
                                loadingTaskService.getLoadingViewStateManager().onPageLoaded();
                            }
                            return;
                        }

                        listopiaStackedListsAdapter.notifyItemRangeInserted(start, listItems.size() - start);

                        // Gives the base class the token for the next loadPage call.
                        onPageLoaded(nextPageToken);

                        if (loadingTaskService.getLoadingViewStateManager() != null) {
                            loadingTaskService.getLoadingViewStateManager().onPageLoaded();
                        }
                    });
                }

                @Override
                public void onFailure(@Nonnull ApolloException e) {
                    // The timer is aborted rather than finished, and the loading view state is not
                    // updated on failure.
                    analyticsReporter.abortTimer(latencyMetric);
                    analyticsReporter.debug(
                            "ListopiaListByPopularBooks",
                            "FAILURE",
                            "",
                            CounterReporter.DebugType.ERROR);
                    analyticsReporter.reportException(e, ListopiaValneZoSection.class.getSimpleName(),
                            DcmUtils.MetricState.FAILURE.getMetric());
                    e.printStackTrace();
                }
            };

    @Override
    protected MergeAdapter createListAdapter() {
        // Built over the shared listItems, so appending rows and then notifying is enough to show
        // them.
        listopiaStackedListsAdapter =
                new ListopiaStackedListsAdapter(
                        listItems,
                        getImageDownloader());

        mergeAdapter.addAdapter(HeaderDividerAdapter.clickableHeader(
                this.getResources().getString(R.string.popular_lists_text),
                true,
                null));

        mergeAdapter.addAdapter(listopiaStackedListsAdapter);
        return mergeAdapter;
    }

    @Override
    protected void loadPage(String pageToken, int pageSize, LoadingTaskService loadingTaskService) {
        // The loading view is put into its loading state before the query is sent; the callback
        // moves it back with onPageLoaded.
        if (loadingTaskService.getLoadingViewStateManager() != null) {
            loadingTaskService.getLoadingViewStateManager().onPageLoading();
        }
        this.popularBookListsQuery(pageToken);
    }

    /**
     * Pairs items into two-item rows, starting with any item carried over from the last page. For
     * example, with a leftover item L and new items n0 to n3 the total is 5, so n3 becomes the new
     * leftover and the rows are [L,n0] and [n1,n2]. With no leftover and three items, the only row
     * is [n0,n1] and n2 is kept.
     */
    protected void processAndSendDataToAdapter(List<GenericListItem> newData) {

        // An empty page adds nothing and leaves any existing leftover in place.
        if (newData.isEmpty()) {
            return;
        }
        List<List<GenericListItem>> tmpListItems = new ArrayList<>();
        List<GenericListItem> current = new ArrayList<>();

        int index = 0;
        int size = 0;
        if (leftOverItem != null) {
            current.add(leftOverItem);
            leftOverItem = null;
            // index counts the items in the open row, so a carried item means the first new item
            // completes a row.
            index = 1;
            size += 1;
        }
        size += newData.size();
        int newDataSize = newData.size();

        if (size % 2 == 1) {
            // If we have an extra item left at the end, we need to hold onto that after filling the rows
            newDataSize -= 1;
            leftOverItem = newData.get(newData.size() - 1);
        }

        // At the end, each item is represented as a List<GenericListItem>
        for (int i = 0; i < newDataSize; i++) {
            // There are two cases, either the current List<GenericListItem> contains one item or zero
            if (index == 1) {
                // If it contains 1 item, we need to add the next item from the new data and reset index
                current.add(newData.get(i));
                tmpListItems.add(current);
                current = new ArrayList<>();
                index = 0;
            } else {
                // The current List<GenericListItem> contains zero items
                current.add(newData.get(i));
                index += 1;
            }
        }
        // Only complete rows are appended; the caller sends the notification for them.
        listItems.addAll(tmpListItems);
    }

    protected String processResponse(Response<PopularBookListsQuery.Data> response) {
        // With no data, no rows are added and null is returned as the page token.
        if (response.data() == null) {
            return null;
        }
        Iterator<PopularBookListsQuery.Edge> listIterator = response.data().popularBookLists().edges().iterator();
        String nextPageToken = response.data().popularBookLists().pageInfo().nextPageToken();
        // Iterate through all lists fetched
        List<GenericListItem> newData = new ArrayList<>();
        while (listIterator.hasNext()) {
            PopularBookListsQuery.Node node = listIterator.next().node();
            // Check for null before iterating
            if (node.booksConnection() == null) {
                continue;
            }
            Iterator<PopularBookListsQuery.Edge1> bookIterator = node.booksConnection().edges().iterator();
            List<String> bookCovers = new ArrayList<>();
            while(bookIterator.hasNext()) {
                PopularBookListsQuery.Edge1 edge = bookIterator.next();
                // Cover URLs are kept in the order of the edges.
                bookCovers.add(edge.node().imageURL());
            }
            // Each item gets the title text, the id without its first five characters, the total
            // book count as a string and a random layout. On API levels up to LOLLIPOP the index
            // comes from a new Random, and on later levels from ThreadLocalRandom.
            newData.add(
                    ListopiaStackedSectionUtils.generateGenericListItem(
                            node.title().text(),
                            node.id().substring(5),
                            null,
                            String.valueOf(node.booksConnection().totalCount()),
                            bookCovers,
                            layouts.get(
                                    Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP
                                            ? new Random().nextInt(12)
                                            : ThreadLocalRandom.current().nextInt(12))));
        }
        // Rows are appended to listItems before the token is returned, so the callback's insert
        // range covers this page.
        processAndSendDataToAdapter(newData);
        return nextPageToken;
    }
}
