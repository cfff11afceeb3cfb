/*
 * Shows a horizontal carousel of popular book lists inside a section list, filled from a GraphQL
 * query. onCreate injects the reporter, creates the latency metric and the carousel adapter, and
 * registers a refresh listener that clears the client caches. startDataLoad runs a cache-first
 * query for five lists, and the callback ends the timer, then on the UI thread rebuilds listItems,
 * hands them to the adapter and reports whether the section loaded. The adapter is given the same
 * listItems list that processResponse fills.
 */
package com.selvivo.kindle.ui.sections;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amazonaws.amplify.generated.graphql.PopularBookListsQuery;
import com.amazonaws.mobileconnectors.appsync.ClearCacheException;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.selvivo.kindle.R;
import com.selvivo.kindle.adapters.ListopiaListsCarouselAdapter;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.CounterReporter;
import com.selvivo.kindle.analytics.DcmUtils;
import com.selvivo.kindle.analytics.LatencyMetric;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.factories.ClientFactory;
import com.selvivo.kindle.ui.fragments.ListopiaTagsAndValneZoSectionListFragment;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.widgets.GenericListItem;
import com.selvivo.kindle.utils.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import type.PaginationInput;

public class ListopiaFeaturedListsEntryPointSection extends SingleViewSection {

    protected ListopiaListsCarouselAdapter listopiaListsCarouselAdapter;
    @Inject AnalyticsReporter analyticsReporter;
    /**
     * Mutable list of every layout type; processResponse picks an index from 0 to 3, so the enum
     * needs at least four values.
     */
    protected List<GenericListItem.LayoutType> layouts = new ArrayList<>(Arrays.asList(GenericListItem.LayoutType.values()));
    private Unbinder unbinder;
    /**
     * Created once in onCreate; each query starts it, and the callback must either finish or abort
     * it.
     */
    private LatencyMetric latencyMetric;

    public ListopiaFeaturedListsEntryPointSection() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any query, since the public constructor leaves analyticsReporter null.
        MyApplication.getInstance().getGoodreadsAppComponent().inject(this);
        latencyMetric = LatencyMetric.create(getClass().getSimpleName(), LatencyMetric.PriorityState.NORMAL);
        // listItems is already set by its field initializer at construction, so the adapter never
        // receives null here.
        listopiaListsCarouselAdapter = new ListopiaListsCarouselAdapter(listItems, getImageDownloader());
        // Paired with the removal in onDestroy, so a destroyed section is not called on refresh.
        getSectionListFragment().addOnRefreshListener(onRefreshListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getSectionListFragment().removeOnRefreshListener(onRefreshListener);
    }

    /**
     * Takes the reporter directly instead of through injection; onCreate still runs the injection.
     */
    ListopiaFeaturedListsEntryPointSection(AnalyticsReporter analyticsReporter){
        this.analyticsReporter = analyticsReporter;
    }

    public static ListopiaFeaturedListsEntryPointSection newInstance() {
        return new ListopiaFeaturedListsEntryPointSection();
    }

    @Override
    protected View getView(View view, ViewGroup viewGroup) {
        // A recycled view is already inflated and bound, so inflation and binding happen only when
        // none is passed in.
        if (view != null) {
            return view;
        }

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        view = inflater.inflate(R.layout.featured_lists_entrypoint_section, viewGroup, false);
        // Binding wires the @OnClick targets to navigateToListopia; the unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);

        RecyclerView recyclerView = view.findViewById(R.id.featured_list_section_recycler_view);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(listopiaListsCarouselAdapter);
        return view;
    }

    public void popularBookListsQuery() {
        // The timer starts before the request is enqueued, so both callback paths have a running
        // timer to close.
        analyticsReporter.startTimer(latencyMetric);
        // CACHE_FIRST answers from the AppSync cache when it can, which is why the refresh
        // listener clears the caches.
        ClientFactory.getInstance(getContext())
                .query(PopularBookListsQuery.builder()
                        .paginationInput(PaginationInput.builder().limit(5).build())
                        .build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_FIRST)
                .enqueue(queryCallback);
    }

    @Override
    protected void startDataLoad(@Nonnull Section<SingleViewSection.SingleViewAdapter>.SectionTaskService sectionTaskService) {
        popularBookListsQuery();
    }

    protected void processResponse(Response<PopularBookListsQuery.Data> response) {
        // With no data, the items from the previous load stay as they were.
        if (response.data() == null) {
            return;
        }

        // Cleared before rebuilding, so repeated loads replace the items rather than appending
        // duplicates.
        listItems.clear();
        for (PopularBookListsQuery.Edge popularBookListsItem : response.data().popularBookLists().edges()) {
            PopularBookListsQuery.Node list = popularBookListsItem.node();
            // A list without books is skipped; the lists after it are still added.
            if (list.booksConnection() == null) {
                continue;
            }

            List<String> imageUrls = new ArrayList<>();
            for (PopularBookListsQuery.Edge1 booksConnection : list.booksConnection().edges()) {
                // One cover URL per book edge, in the order the edges arrive.
                imageUrls.add(booksConnection.node().imageURL());
            }

            // substring(5) drops the first five characters of the id, so "abcdeXYZ" becomes "XYZ";
            // an id shorter than five throws. The total count 42 becomes "42", and the layout is
            // picked at random from indices 0 to 3.
            listItems.add(ListopiaStackedSectionUtils.generateGenericListItem(list.title().text(), list.id().substring(5), null,
                    String.valueOf(list.booksConnection().totalCount()), imageUrls, layouts.get((Build.VERSION.SDK_INT > 21) ? ThreadLocalRandom.current().nextInt(4) : new Random().nextInt(4))));
        }
    }

    private GraphQLCall.Callback<PopularBookListsQuery.Data> queryCallback = new GraphQLCall.Callback<PopularBookListsQuery.Data>() {
        @Override
        public void onResponse(@Nonnull final Response<PopularBookListsQuery.Data> response) {
            analyticsReporter.debug("ListopiaFeaturedList", "SUCCESS", "", CounterReporter.DebugType.INFO);
            Activity activity = getActivity();
            // A detached section has nowhere to show data, so the timer is aborted and the
            // response is dropped.
            if (activity == null) {
                analyticsReporter.abortTimer(latencyMetric);
                return;
            } else {
                analyticsReporter.finishTimer(latencyMetric);
            }
            // The adapter and the section state are changed only on the UI thread, since the
            // callback may arrive on another thread.
            activity.runOnUiThread(() -> {
                processResponse(response);
                listopiaListsCarouselAdapter.setData(listItems);
                listopiaListsCarouselAdapter.notifyDataSetChanged();

                // Reported as loaded even when processResponse returned early on null data.
                onSectionDataLoaded(true);
            });
        }

        @Override
        public void onFailure(@Nonnull final ApolloException e) {
            // On failure the timer is aborted rather than finished, so failed requests do not add
            // a latency sample.
            analyticsReporter.debug("ListopiaFeaturedList", "FAILURE", e.getMessage(), CounterReporter.DebugType.ERROR);
            Activity activity = getActivity();
            if (activity == null) {
                analyticsReporter.abortTimer(latencyMetric);
                return;
            }
            activity.runOnUiThread(() -> {
               analyticsReporter.abortTimer(latencyMetric);
               analyticsReporter.reportException(e, ListopiaFeaturedListsEntryPointSection.class.getSimpleName(),
                       DcmUtils.MetricState.FAILURE.getMetric());
                onSectionDataLoaded(false);
            });
        }
    };

    /**
     * Filled by processResponse and read by the adapter.
     */
    protected List<GenericListItem> listItems = new ArrayList<>();
    /**
     * A failed cache clear is only logged; the refresh itself still goes on.
     */
    private OnRefreshListener onRefreshListener = () -> {
        try {
            ClientFactory.getInstance(getContext()).clearCaches();
        } catch (ClearCacheException e) {
            analyticsReporter.debug("AppsyncCacheClearException", "FAILURE", e.getMessage(), CounterReporter.DebugType.INFO);
        }
    };

    /**
     * Both views share this handler; the cast requires the host activity to implement
     * NavigationListener, or it throws ClassCastException.
     */
    @OnClick({R.id.see_all_lists, R.id.featured_list_title})
    public void navigateToListopia() {
        ((NavigationListener) getActivity()).navigateTo(ListopiaTagsAndValneZoSectionListFragment.newInstance());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // unbinder is null if getView never inflated a view, so the check avoids unbinding twice
        // or unbinding nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
