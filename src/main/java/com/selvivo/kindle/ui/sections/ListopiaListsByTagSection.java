/*
 * Shows the book lists that carry one tag as a paged feed: a header, then rows of two stacked-list
 * cards, each card given a randomly chosen layout. The tag comes from the "list_tag" argument in
 * onCreate. The auto-paginating base class calls loadPage with a page token, which sends a
 * ten-item GraphQL query. Its callback turns the edges into items, pairs them in
 * processAndSendDataToAdapter and appends the pairs to listItems. An unpaired item is held in
 * leftOverItem across pages so it can pair with the first item of the next page, and it is flushed
 * when the last page arrives.
 */
package com.selvivo.kindle.ui.sections;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.amazonaws.amplify.generated.graphql.BookListsByTagQuery;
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

public class ListopiaListsByTagSection extends AutoPaginatingSection<MergeAdapter> {
  public String listTag;

  /**
   * Holds the header adapter followed by the stacked-lists adapter, in the order createListAdapter
   * adds them.
   */
  private MergeAdapter mergeAdapter = new MergeAdapter("ListopaListsByTagSectionMergeAdapter");
  private ListopiaStackedListsAdapter listopiaStackedListsAdapter;

  @Inject
  AnalyticsReporter analyticsReporter;

  /**
   * Each inner list is one row of the feed, normally a pair of items. The stacked-lists adapter is
   * created over this same list, so appending here and then notifying inserts rows.
   */
  protected List<List<GenericListItem>> listItems = new ArrayList<>();
  /**
   * Every LayoutType constant, indexed by the random pick in processResponse.
   */
  private List<GenericListItem.LayoutType> layouts = new ArrayList<>(Arrays.asList(GenericListItem.LayoutType.values()));

  /**
   * The unpaired last item of an earlier page, or null when every item so far is paired.
   */
  @Nullable GenericListItem leftOverItem = null;

  private LatencyMetric latencyMetric;

  private OnRefreshListener onRefreshListener = () -> {
    try {
      ClientFactory.getInstance(getContext())
              .clearCaches();
    } catch (ClearCacheException e) {
      analyticsReporter.debug("AppsyncCacheClearException", "FAILURE", e.getMessage(), CounterReporter.DebugType.INFO);
    }
  };

  private GraphQLCall.Callback<BookListsByTagQuery.Data> queryCallback = new GraphQLCall.Callback<BookListsByTagQuery.Data>() {
    @Override
    public void onResponse(@Nonnull Response<BookListsByTagQuery.Data> response) {
      analyticsReporter.debug("ListopiaListByTag", "SUCCESS", "", CounterReporter.DebugType.INFO);

      if(getActivity() == null) {
        analyticsReporter.abortTimer(latencyMetric);
        return;
      }

      analyticsReporter.finishTimer(latencyMetric);
      getActivity().runOnUiThread(() -> {
        // Row count before this page, used as the start of the inserted range.
        int ListItemsOnLastQuery = listItems.size();
        String nextPageToken = processResponse(response);

        // A page token equal to the text "null" is treated as the last page. Any held item is
        // added through handleLastLeftOverItem, the new rows are announced, and onPageLoaded is
        // skipped.
        if ("null".equals(nextPageToken)) { // edge case for handling the last left over item from processing
          if (leftOverItem != null) {
            listItems.addAll(ListopiaStackedSectionUtils.handleLastLeftOverItem(leftOverItem));
          }
          // With 5 rows before and 10 after, rows 5 to 9 are announced as inserted.
          listopiaStackedListsAdapter.notifyItemRangeInserted(ListItemsOnLastQuery, listItems.size() - ListItemsOnLastQuery);
          if (loadingTaskService.getLoadingViewStateManager() != null) {
            loadingTaskService.getLoadingViewStateManager().onPageLoaded();
          }
          return;
        }
        listopiaStackedListsAdapter.notifyItemRangeInserted(ListItemsOnLastQuery, listItems.size() - ListItemsOnLastQuery);
        if (loadingTaskService.getLoadingViewStateManager() != null) {
          loadingTaskService.getLoadingViewStateManager().onPageLoaded();
        }
        onPageLoaded(nextPageToken);
      });
    }

    // Failure only aborts the timer and reports; it makes no UI call, so it needs neither the
    // activity nor the UI thread.
    @Override
    public void onFailure(@Nonnull ApolloException e) {
      analyticsReporter.abortTimer(latencyMetric);
      analyticsReporter.debug("ListopiaListByTag", "FAILURE", "", CounterReporter.DebugType.ERROR);
      analyticsReporter.reportException(e, "ListopiaListsByTagSection", DcmUtils.MetricState.FAILURE.getMetric());
      e.printStackTrace();
    }
  };


  public ListopiaListsByTagSection() {}

  /**
   * Sets the tag and reporter directly; onCreate's injection assigns the reporter again if it
   * runs.
   */
  ListopiaListsByTagSection(String listTag, AnalyticsReporter reporter) {
    this.listTag = listTag;
    this.analyticsReporter = reporter;
  }

  /**
   * The tag is stored in the fragment arguments under "list_tag" and read back in onCreate, so it
   * is kept when the fragment is recreated.
   */
  public static ListopiaListsByTagSection newInstance(String listTag) {
    Bundle data = new Bundle();
    data.putString("list_tag", listTag);
    ListopiaListsByTagSection secton = new ListopiaListsByTagSection();
    secton.setArguments(data);
    return secton;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    MyApplication.getInstance().getGoodreadsAppComponent().inject(this);
    latencyMetric = LatencyMetric.create(getClass().getSimpleName(), LatencyMetric.PriorityState.NORMAL);
    // Without arguments, listTag keeps the value it already has, such as one set by the
    // package-private constructor.
    if(getArguments() != null) {
      listTag = getArguments().getString("list_tag");
    }
    getSectionListFragment().addOnRefreshListener(onRefreshListener);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    getSectionListFragment().removeOnRefreshListener(onRefreshListener);
  }

  public void bookListsByTagQuery(String nextPageToken) {
    analyticsReporter.startTimer(latencyMetric);
    // Ten lists per page, starting at the token the base class supplies. CACHE_FIRST can answer
    // from the cache, which the refresh listener clears.
    ClientFactory.getInstance(getContext())
        .query(BookListsByTagQuery.builder().tagID(listTag)
            .paginationInput(PaginationInput.builder().limit(10).nextPageToken(nextPageToken).build())
            .build())
        .responseFetcher(AppSyncResponseFetchers.CACHE_FIRST)
        .enqueue(queryCallback);
  }

  @Override
  protected MergeAdapter createListAdapter() {
    listopiaStackedListsAdapter = new ListopiaStackedListsAdapter(listItems, getImageDownloader());
    mergeAdapter.addAdapter(HeaderDividerAdapter.clickableHeader(
            getResources().getString(R.string.lists_with_tag_title, listTag), false, null));
    mergeAdapter.addAdapter(listopiaStackedListsAdapter);
    return mergeAdapter;
  }

  @Override
  protected void loadPage(String nextPageToken, int pageNumber, LoadingTaskService taskService) {
    if (taskService.getLoadingViewStateManager() != null) {
      taskService.getLoadingViewStateManager().onPageLoading();
    }
    bookListsByTagQuery(nextPageToken);
  }

  /**
   * Pairs one page's items into rows of two, starting with any item held from the previous page,
   * and holds back the last item when the total is odd. Example: a held item L and new items t0 to
   * t3 give a total of 5, so t3 is held, length is 3, and the rows are [L, t0] and [t1, t2]. Ten
   * new items and no held item give five rows.
   */
  protected void processAndSendDataToAdapter(List<GenericListItem> tempList) {
    List<List<GenericListItem>> processedGroups = new ArrayList<>();
    List<GenericListItem> processedDataGroup = new ArrayList();

    int counter = 0;
    int totalItems = 0;

    // A held item is used only when the page has items; on an empty page it stays held.
    if (leftOverItem != null && !tempList.isEmpty()) {
      totalItems += 1;
      processedDataGroup.add(leftOverItem);
      counter += 1;
      leftOverItem = null;
    }
    totalItems += tempList.size();
    int length = tempList.size();
    if (totalItems % 2 == 1) {
      length -= 1; // since we do not want to add leftover items
      leftOverItem = tempList.get(tempList.size() - 1);
    }

    for (int i = 0; i < length; i++) {
      // counter is the size of the open group, 0 or 1; reaching a second item closes the pair and
      // starts a new group.
      if (counter == 1) {
        processedDataGroup.add(tempList.get(i));
        processedGroups.add(processedDataGroup);
        processedDataGroup = new ArrayList();
        counter = 0;
      } else {
        processedDataGroup.add(tempList.get(i));
        counter += 1;
      }
    }
    // add the finished pairs to the adapter's list
    listItems.addAll(processedGroups);
  }

  protected String processResponse(Response<BookListsByTagQuery.Data> response) {
    // Guard against null data responses
    if(response.data() == null) {
      // Null data adds no rows and returns a null token.
      return null;
    }
    List<BookListsByTagQuery.Edge> edges = response.data().bookListsByTag().edges();
    String nextPageToken = response.data().bookListsByTag().pageInfo().nextPageToken();
    List<GenericListItem> tempListItems = new ArrayList<>();
    for (BookListsByTagQuery.Edge edge : edges) {
      BookListsByTagQuery.Node node = edge.node();
      // Collects the cover image URL of each book in this list.
      Iterator<BookListsByTagQuery.Edge1> booksIterator = node.booksConnection().edges().iterator();
      List<String> listItemImageUrls = new ArrayList<>();
      while(booksIterator.hasNext()){
        listItemImageUrls.add(booksIterator.next().node().imageURL());
      }

      // Picks an index from 0 to 11 into layouts, using ThreadLocalRandom on API levels above
      // LOLLIPOP and a new Random otherwise.
      int index = Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP ? ThreadLocalRandom.current().nextInt(12) : new Random().nextInt(12);
      // The id is passed without its first five characters, and the book count is passed as text.
      tempListItems.add(ListopiaStackedSectionUtils.generateGenericListItem(node.title().text(), node.id().substring(5), null,
          String.valueOf(node.booksConnection().totalCount()), listItemImageUrls, layouts.get(index)));
    }
    processAndSendDataToAdapter(tempListItems);
    return nextPageToken;
  }

}
