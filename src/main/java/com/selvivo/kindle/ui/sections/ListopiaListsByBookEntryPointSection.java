/*
 * Shows a horizontal carousel of lists that contain one book, with a link to the full listing for
 * that book. onCreate injects the reporter, creates the latency metric and the adapter over the
 * shared listItems, reads the book URI from the arguments and registers a refresh listener that
 * clears the client caches. startDataLoad sends a cache-first query for five lists. Its callback
 * rebuilds listItems on the UI thread, refreshes the adapter and reports whether data loaded.
 * getView inflates the layout once and hides it when listItems is empty at that moment.
 */
package com.selvivo.kindle.ui.sections;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.BookListsByBookQuery;
import com.amazonaws.mobileconnectors.appsync.ClearCacheException;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.selvivo.kindle.adapters.ListopiaListsCarouselAdapter;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.CounterReporter;
import com.selvivo.kindle.analytics.DcmUtils;
import com.selvivo.kindle.analytics.LatencyMetric;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.databinding.BookListEntrypointSectionBinding;
import com.selvivo.kindle.factories.ClientFactory;
import com.selvivo.kindle.ui.fragments.ListopiaListsByBookSectionListFragment;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection;
import com.selvivo.kindle.ui.listeners.NavigationListener;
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

public class ListopiaListsByBookEntryPointSection extends SingleViewSection{
    private BookListEntrypointSectionBinding binding;
    private ListopiaListsCarouselAdapter listsByBookAdapter;
    /**
     * Holds every LayoutType constant in declaration order. processResponse picks one by a random
     * index from 0 to 3, so this list needs at least four entries.
     */
    private List<GenericListItem.LayoutType> layouts = new ArrayList (Arrays.asList (GenericListItem.LayoutType.values ()));
    /**
     * Registered in onCreate and removed in onDestroy. A failed cache clear is only logged at INFO
     * level and is not rethrown.
     */
    private OnRefreshListener onRefreshListener= () -> {
        try {
            ClientFactory.getInstance(getContext()).clearCaches();
        } catch (ClearCacheException ex) {
            this.analyticsReporter.debug("AppsyncCacheClearException", "FAILURE", ex.getMessage(), CounterReporter.DebugType.INFO);
        }
    };

    @Inject
    AnalyticsReporter analyticsReporter;
    private String bookUrl; // URI of the book whose lists are queried.

    /**
     * Created in onCreate, so bookListsByBookQuery must not run before onCreate. It is started
     * there and then finished or aborted in queryCallback.
     */
    private LatencyMetric latencyMetric;

    /**
     * The response may arrive off the main thread, so all adapter and section updates are posted
     * with runOnUiThread.
     */
    private GraphQLCall.Callback<BookListsByBookQuery.Data> queryCallback = new GraphQLCall.Callback<BookListsByBookQuery.Data>() {
        @Override
        public void onResponse(@Nonnull Response<BookListsByBookQuery.Data> response) {
            analyticsReporter.debug("ListopiaListByBooksEntryPoint",
                    "SUCCESS", "", CounterReporter.DebugType.INFO);
            // With no activity the fragment is detached and there is nothing to post to. The timer
            // is aborted so no success latency is recorded.
            if (getActivity() == null) {
                analyticsReporter.abortTimer(latencyMetric);
                return;
            }
            // The timer is finished before the UI work is posted, so the measured latency excludes
            // rebuilding and redrawing the carousel.
            analyticsReporter.finishTimer(latencyMetric);
            getActivity().runOnUiThread(() -> {
                processResponse(response, bookUrl);
                // listItems is the same list the adapter got in onCreate. processResponse refills
                // it before the adapter is refreshed.
                listsByBookAdapter.setData(listItems);
                listsByBookAdapter.notifyDataSetChanged();
                onSectionDataLoaded(true);
            });
        }

        @Override
        public void onFailure(@Nonnull ApolloException e) {
            analyticsReporter.debug("ListopiaListByBooksEntryPoint",
                    "FAILURE", e.getMessage(), CounterReporter.DebugType.ERROR);
            if (getActivity() == null) {
                analyticsReporter.abortTimer(latencyMetric);
                return;
            }
            getActivity().runOnUiThread(() -> {
                // Here the timer is aborted on the UI thread, and the section is then told that
                // loading failed.
                analyticsReporter.abortTimer(latencyMetric);
                analyticsReporter.reportException(e, "ListopiaListsByBookEntryPointSection", DcmUtils.MetricState.FAILURE.getMetric());
                onSectionDataLoaded(false);
            } );
        }
    };

    /**
     * The adapter holds this same instance by reference, so processResponse changes it in place
     * rather than replacing it.
     */
    protected List<GenericListItem> listItems=new ArrayList<>();

    public ListopiaListsByBookEntryPointSection() {
        super();
    }

    /**
     * Sets the URI and reporter directly. onCreate still injects the reporter and overwrites
     * bookUrl when arguments are present.
     */
    ListopiaListsByBookEntryPointSection(String bookUrl, AnalyticsReporter analyticsReporter) {
        super();
        this.bookUrl = bookUrl;
        this.analyticsReporter = analyticsReporter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, so analyticsReporter is usable only from onCreate on. The
        // refresh listener and the callbacks rely on that.
        MyApplication.getInstance().getGoodreadsAppComponent().inject(this);
        latencyMetric = LatencyMetric.create(this.getClass().getSimpleName(), LatencyMetric.PriorityState.NORMAL);
        listsByBookAdapter = new ListopiaListsCarouselAdapter(listItems, getImageDownloader());
        // Arguments take precedence. With no arguments, a bookUrl set by the constructor is kept.
        if (getArguments() != null) {
            bookUrl = getArguments().getString("book_uri");
        }
        getSectionListFragment().addOnRefreshListener(onRefreshListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getSectionListFragment().removeOnRefreshListener(onRefreshListener);
    }

    public static ListopiaListsByBookEntryPointSection newInstance(String bookUrl) {
        Bundle args = new Bundle();
        // Uses the same "book_uri" key that onCreate reads, so the URI survives when Android
        // recreates the fragment from its arguments.
        args.putString("book_uri", bookUrl);
        ListopiaListsByBookEntryPointSection entryPointSection = new ListopiaListsByBookEntryPointSection();
        entryPointSection.setArguments(args);
        return entryPointSection;
    }

    @Override
    protected View getView(View convertView, ViewGroup parent) {
        // A reused view is returned as is, so the visibility chosen on first inflation is not
        // re-evaluated here.
        if (convertView != null) {
            return convertView;
        }
        binding = BookListEntrypointSectionBinding.inflate(LayoutInflater.from(getActivity()), parent, false);
        // Decided from listItems at inflation time. Example: zero items hides the section, and
        // three items shows it.
        boolean listsAreEmpty = listItems.size() == 0;
        // listsAreEmpty == true means that there are no lists that contain a book, hide the layout
        if (listsAreEmpty) {
            // INVISIBLE keeps the divider's space in the layout, while GONE removes the list
            // layout entirely.
            binding.bottomDivider.setVisibility(View.INVISIBLE);
            binding.bookListsByBookLayout.setVisibility(View.GONE);
        } else {
            binding.bottomDivider.setVisibility(View.VISIBLE);
            binding.bookListsByBookLayout.setVisibility(View.VISIBLE);
        }
        binding.seeAllLists.setOnClickListener(v-> navigateToListopia());
        RecyclerView recyclerView = binding.bookListEntrypointSectionRecyclerview;
        // A horizontal, non-reversed layout, so the lists scroll sideways in response order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(listsByBookAdapter);
        return binding.getRoot();
    }

    /**
     * Starts the latency timer and asks for five lists for bookUrl. CACHE_FIRST lets a cached
     * answer satisfy the call, which is why the refresh listener clears the caches.
     */
    public void bookListsByBookQuery() {
        analyticsReporter.startTimer(latencyMetric);
        ClientFactory.getInstance(getContext()).query(BookListsByBookQuery.builder()
                .paginationInput(PaginationInput.builder().limit(5).build())
                .bookURI(bookUrl).build()).responseFetcher(AppSyncResponseFetchers.CACHE_FIRST).enqueue(queryCallback);
    }

    @Override
    protected void startDataLoad(Section<SingleViewSection.SingleViewAdapter>.SectionTaskService sectionTaskService) {
        // The load completes in queryCallback through onSectionDataLoaded, not in this method.
        bookListsByBookQuery();
    }

    /**
     * Replaces the contents of listItems. Null data leaves the list unchanged.
     */
    protected void processResponse(Response<BookListsByBookQuery.Data> response, String bookUrl) {
        // Returning before clear() keeps the previous items. The callback still refreshes the
        // adapter and reports the load as successful.
        if (response.data() == null) return;
        listItems.clear();
        for (BookListsByBookQuery.Edge edge: response.data().bookListsByBook().edges()) {
            BookListsByBookQuery.Node list = edge.node();
            // A list without a books connection is skipped. Items already added from earlier
            // edges remain.
            if (list.booksConnection() == null) continue;
            // Collects every book's image URL for the list in edge order, including any null URLs.
            Iterator<BookListsByBookQuery.Edge1> booksIterator = list.booksConnection().edges().iterator();
            List<String> imageUrls = new ArrayList<>();
            while (booksIterator.hasNext()) {
                imageUrls.add(booksIterator.next().node().imageURL());
            }
            // The id is passed without its first five characters. On API levels above LOLLIPOP
            // ThreadLocalRandom picks the layout, otherwise a new Random does. Example: nextInt(4)
            // returning 2 selects the third constant.
            GenericListItem item = ListopiaStackedSectionUtils.generateGenericListItem(list.title().text(), list.id().substring(5),
                    bookUrl, String.valueOf(list.booksConnection().totalCount()), imageUrls,
                    layouts.get(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP ? ThreadLocalRandom.current().nextInt(4) : new Random().nextInt(4)));
            listItems.add(item);
        }
    }

    private void navigateToListopia() {
        // Casting requires the hosting activity to implement NavigationListener, otherwise the
        // cast throws ClassCastException.
        NavigationListener activity = (NavigationListener) getActivity();
        activity.navigateTo(ListopiaListsByBookSectionListFragment.newInstance(bookUrl));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding reference once the view hierarchy is destroyed.
        binding = null;
    }
}
