/*
 * Shows a two-column grid of popular list tags fetched with an AppSync GraphQL query. The grid is
 * first capped at six entries, with a button that expands it to every fetched tag. onCreate
 * injects dependencies, creates the latency metric and the adapter, and registers a refresh
 * listener that clears the client's caches. startDataLoad then sends the query, and its callback
 * turns the response into categoryItems on the UI thread and gives the capped view to the adapter.
 * The collapsed flag and the three item lists are shared by the callback, getView and the see-all
 * click handler.
 */
package com.selvivo.kindle.ui.sections;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amazonaws.amplify.generated.graphql.PopularBookListTagsQuery;
import com.amazonaws.mobileconnectors.appsync.ClearCacheException;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.selvivo.kindle.R;
import com.selvivo.kindle.adapters.ListopiaListsByTagEntryPointSectionAdapter;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.CounterReporter;
import com.selvivo.kindle.analytics.DcmUtils;
import com.selvivo.kindle.analytics.LatencyMetric;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.factories.ClientFactory;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection;
import com.selvivo.kindle.ui.widgets.ListopiaListsByTagCategoryItem;
import com.selvivo.kindle.utils.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import type.PaginationInput;

public class ListopiaListsByTagEntrypointSection extends SingleViewSection {

  private Unbinder unbinder;
  private View rootView;

  @Inject
  AnalyticsReporter analyticsReporter;

  private RecyclerView recyclerView;
  private GridLayoutManager layoutManager;

  private ListopiaListsByTagEntryPointSectionAdapter listopiaListsByTagEntryPointSectionAdapter;

  /**
   * Filled in place by processResponse, and the adapter is built over this same list in onCreate.
   * After a response, categoryItemsAll refers to it and categoryItemsCompressed is a subList view
   * of its first six entries.
   */
  protected List<ListopiaListsByTagCategoryItem> categoryItems = new ArrayList<>();
  protected List<ListopiaListsByTagCategoryItem> categoryItemsAll = new ArrayList<>();
  protected List<ListopiaListsByTagCategoryItem> categoryItemsCompressed = new ArrayList<>();

  /**
   * True until the see-all button is clicked; getView reads it only when it inflates a new view.
   */
  private boolean collapsed = true;

  private LatencyMetric latencyMetric;

  /**
   * Clears the client caches when the section list is refreshed, so the next CACHE_FIRST query
   * cannot be answered from cached tags. A ClearCacheException is only logged.
   */
  private OnRefreshListener onRefreshListener = () -> {
    try {
      ClientFactory.getInstance(getContext())
          .clearCaches();
    } catch (ClearCacheException e) {
      analyticsReporter.debug("AppsyncCacheClearException", "FAILURE", e.getMessage(), CounterReporter.DebugType.INFO);
    }
  };

  private GraphQLCall.Callback<PopularBookListTagsQuery.Data> queryCallback = new GraphQLCall.Callback<PopularBookListTagsQuery.Data>() {
    @Override
    public void onResponse(@Nonnull Response<PopularBookListTagsQuery.Data> response) {
      analyticsReporter.debug("ListopiaListByBooksEntryPoint", "SUCCESS", "", CounterReporter.DebugType.INFO);

      // A null activity means the fragment is no longer attached, so the timer is aborted rather
      // than finished and nothing is shown.
      if(getActivity() == null) {
        analyticsReporter.abortTimer(latencyMetric);
        return;
      }

      analyticsReporter.finishTimer(latencyMetric);
      // Adapter and section state are changed only on the UI thread.
      getActivity().runOnUiThread(() -> {

        processResponse(response);

        // Caps the first view at six tags. With 50 tags, entries 0 to 5 are shown as three rows of
        // the two-column grid; with 4 tags, all 4 are shown.
        categoryItemsCompressed = categoryItems.subList(0, Math.min(6, categoryItems.size()));
        categoryItemsAll = categoryItems;
        listopiaListsByTagEntryPointSectionAdapter.setData(categoryItemsCompressed);
        listopiaListsByTagEntryPointSectionAdapter.notifyDataSetChanged();

        onSectionDataLoaded(true);
      });
    }

    @Override
    public void onFailure(@Nonnull ApolloException e) {
      analyticsReporter.debug("ListopiaListByBooksEntryPoint", "FAILURE", e.getMessage(), CounterReporter.DebugType.ERROR);
      // The timer is aborted in both branches. The exception is reported and the section marked as
      // not loaded only while the fragment is attached.
      if(getActivity() == null) {
        analyticsReporter.abortTimer(latencyMetric);
        return;
      }

      getActivity().runOnUiThread(() -> {
        analyticsReporter.abortTimer(latencyMetric);
        analyticsReporter.reportException(e, "ListopiaListsByTagEntryPointSection", DcmUtils.MetricState.FAILURE.getMetric());
        onSectionDataLoaded(false);
      });
    }
  };

  public ListopiaListsByTagEntrypointSection() {
  }

  /**
   * Sets the reporter directly; if onCreate later runs, its injection assigns the field again.
   */
  ListopiaListsByTagEntrypointSection(AnalyticsReporter reporter) {
    this.analyticsReporter = reporter;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before anything that uses analyticsReporter, including the callbacks and
    // the refresh listener.
    MyApplication.getInstance().getGoodreadsAppComponent().inject(this);
    latencyMetric = LatencyMetric.create(getClass().getSimpleName(), LatencyMetric.PriorityState.NORMAL);
    listopiaListsByTagEntryPointSectionAdapter = new ListopiaListsByTagEntryPointSectionAdapter(categoryItems);
    // Paired with the removal in onDestroy, so the parent fragment keeps no listener for a
    // destroyed section.
    getSectionListFragment().addOnRefreshListener(onRefreshListener);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    getSectionListFragment().removeOnRefreshListener(onRefreshListener);
  }

  public static ListopiaListsByTagEntrypointSection newInstance() {
    Bundle arguments = new Bundle();
    ListopiaListsByTagEntrypointSection listopiaListsByTagCategorySection = new ListopiaListsByTagEntrypointSection();
    listopiaListsByTagCategorySection.setArguments(arguments);
    return listopiaListsByTagCategorySection;
  }

  @Override
  protected View getView(View convertView, ViewGroup parent) {
    // A recycled view is returned as is: already bound, wired to the adapter and with its see-all
    // visibility set.
    if (convertView != null) {
      return convertView;
    }

    LayoutInflater inflater = LayoutInflater.from(getActivity());
    rootView = inflater.inflate(R.layout.listopia_lists_by_tag_entrypoint_section_layout, parent, false);
    // Binding wires showRestOfList to the see-all button; onDestroyView releases it.
    unbinder = ButterKnife.bind(this, rootView);

    layoutManager = new GridLayoutManager(getContext(), 2);

    recyclerView = rootView.findViewById(R.id.listopia_lists_by_tag_recycler_view);

    recyclerView.setLayoutManager(layoutManager);

    recyclerView.setAdapter(listopiaListsByTagEntryPointSectionAdapter);

    // Show the see all button only while the list is collapsed
    int visibility = collapsed ? View.VISIBLE : View.GONE;
    rootView.findViewById(R.id.see_all_lists).setVisibility(visibility);

    return rootView;
  }

  public void topListsTagsQuery() {
    analyticsReporter.startTimer(latencyMetric);
    // Requests up to 50 tags. CACHE_FIRST serves a cached result when one exists, which is why the
    // refresh listener clears the caches.
    ClientFactory.getInstance(getContext())
        .query(PopularBookListTagsQuery.builder().paginationInput(PaginationInput.builder().limit(50).build()).build())
        .responseFetcher(AppSyncResponseFetchers.CACHE_FIRST)
        .enqueue(queryCallback);
  }

  @Override
  protected void startDataLoad(Section<SingleViewAdapter>.SectionTaskService sectionTaskService) {
    topListsTagsQuery();
  }

  /**
   * Builds one item per tag edge and replaces the contents of categoryItems with them. A response
   * with null data changes nothing.
   */
  protected void processResponse(Response<PopularBookListTagsQuery.Data> response) {
    // Guard against null data responses
    if(response.data() == null) {
      return;
    }
    List<PopularBookListTagsQuery.Edge> edges = response.data().popularBookListTags().edges();
    categoryItems.clear();
    for (PopularBookListTagsQuery.Edge edge : edges) {
      PopularBookListTagsQuery.Node node = edge.node();
      String text = node.name().text();
      // Tag names containing the R.string.lgbt text are shown fully upper-cased.
      if (text.contains(getResources().getString(R.string.lgbt))) {
        text = text.toUpperCase();
      }
      ListopiaListsByTagCategoryItem item = new ListopiaListsByTagCategoryItem(text, node.id());
      categoryItems.add(item);
    }
  }

  @OnClick(R.id.see_all_lists)
  void showRestOfList() {
    // Switches the adapter to the full list and hides the button. collapsed turns false so that a
    // later inflation keeps the button hidden.
    listopiaListsByTagEntryPointSectionAdapter.setData(categoryItemsAll);
    listopiaListsByTagEntryPointSectionAdapter.notifyDataSetChanged();
    rootView.findViewById(R.id.see_all_lists).setVisibility(View.GONE);
    collapsed = false;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // unbinder is null when no view was inflated or it was already released, so it is unbound at
    // most once.
    if (null != unbinder) {
      unbinder.unbind();
      unbinder = null;
    }
  }
}
