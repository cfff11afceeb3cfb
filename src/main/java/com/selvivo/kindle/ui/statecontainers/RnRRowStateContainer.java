/*
 * Base state for a paged row of books the user can rate or shelve. The state is kept apart from
 * the adapter that displays it, so the row keeps its items when the adapter is handed to another
 * container. Callers must set the bookkeeping sets before any page arrives. They call the public
 * loadPage with a null token for the first page and with the stored next-page token after that.
 * Subclasses run the request and feed the results back through processSimpleBooksResponse and
 * processLoadedSimpleBooks. Loaded items build up in simpleBooks and reach the adapter only while
 * it points back at this container, and the two state managers delay view updates under the same
 * condition.
 */
package com.selvivo.kindle.ui.statecontainers;

import logging.Logger;

import android.content.Context;
import android.text.TextUtils;

import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.grok.Reason;
import com.amazon.kindle.grok.SimpleBook;
import com.amazon.kindle.grok.SimpleBooks;
import com.amazon.security.DataClassification;
import com.selvivo.kindle.adapters.BookRatingAdapter;
import com.selvivo.kindle.adapters.BookRatingAdapter.RatedBookItem;
import com.selvivo.kindle.adapters.DeferredLoadingStateManager;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.platform.LoadingViewStateTask;
import com.selvivo.kindle.requests.GrokResponses;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;
import com.selvivo.kindle.ui.widgets.wtr.WtrRatingNoShelfSelectorAdapter;

import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;

import com.selvivo.kindle.application.CurrentProfileProvider;

import paging.PageData;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class RnRRowStateContainer {

  private static final Logger LOG = new Logger("GR.RnR.RowStateContainer");

  protected static final String ANALYTICS_COMPONENT_GENRE = "genre";
  protected static final String ANALYTICS_COMPONENT_RELATED_BOOKS = "related_books";
  protected static final String ANALYTICS_COMPONENT_IMPORT_AMAZON_BOOKS = "import_amazon_books";
  private final CurrentProfileProvider currentProfileProvider;
  private final ActionTaskService actionTaskService;
  private final Context context;
  /**
   * Loading-view state for the first page (null token); subsequentPageLvsm covers all later pages.
   * Both start INITIALIZED.
   */
  private DeferredLoadingStateManager firstPageLvsm;
  private DeferredLoadingStateManager subsequentPageLvsm;

  /**
   * Token of the page in flight. It is set by loadPage and cleared when a page arrives, or by
   * setAdapter when the subsequent-page manager is in ERROR.
   */
  private String currentlyLoadingToken;
  private String nextPageToken;
  private BookRatingAdapter horizontalAdapter;
  /**
   * These sets are shared and are read for every loaded book to drop ones already shown, shelved
   * or rated, so setBookkeepingSets must run before processLoadedSimpleBooks.
   */
  private Set<String> shownBookUris;
  private Set<String> shelvedBookUris;
  private Set<String> ratedBookUris;

  /**
   * Holds the list index at [0] and the top offset at [1], written by setSavedScrollPosition.
   */
  private int[] savedScrollPosition = new int[2];
  /**
   * Insertion-ordered record of every item kept so far across all pages; items equal as
   * RatedBookItem are stored once.
   */
  private LinkedHashSet<RatedBookItem> simpleBooks = new LinkedHashSet<RatedBookItem>();

  public RnRRowStateContainer(CurrentProfileProvider currentProfileProvider,
                              ActionTaskService actionTaskService, Context context) {
    this.currentProfileProvider = currentProfileProvider;
    this.actionTaskService = actionTaskService;
    this.context = context;
    // The gate lets both state managers touch views only while the adapter belongs to this
    // container.
    DeferredLoadingStateManager.ViewUpdateGate updateGate = new DeferredLoadingStateManager.ViewUpdateGate() {
      @Override
      public boolean okayToUpdateViewNow() {
        return adapterIsOurs();
      }
    };
    firstPageLvsm = new DeferredLoadingStateManager(context, updateGate);
    firstPageLvsm.onState(LoadingViewStateManager.State.INITIALIZED);
    subsequentPageLvsm = new DeferredLoadingStateManager(context, updateGate);
    subsequentPageLvsm.onState(LoadingViewStateManager.State.INITIALIZED);
  }

  public final void loadPage(LoadingViewStateTask loadingTask,  final String pageToken, int maxResults) {
    // A null token means the first page, so its loading state goes to the first-page manager.
    DeferredLoadingStateManager lvsm = (pageToken == null)
        ? getFirstPageLvsm() : getSubsequentPageLvsm();
    currentlyLoadingToken = pageToken;
    LOG.log(DataClassification.NONE, false, "Loading page "  + currentlyLoadingToken + " in " + createTitle());
    loadPage(loadingTask, pageToken, maxResults, lvsm);

  }

  protected abstract void loadPage(final LoadingViewStateTask loadingTask, final String pageToken,
                          int maxResults, DeferredLoadingStateManager lvsm);

  protected abstract String getAnalyticsComponentName();

  protected ChainResponse.ChainResult<PageData<SimpleBook>>
  processSimpleBooksResponse(GrokResponse response) {
    SimpleBooks simpleBooks;
    try {
      // The cast expects SimpleBooks. If decoding throws GrokResourceException, the catch builds
      // an empty page instead.
      simpleBooks = (SimpleBooks) GrokResponses.fromResponse(response);
    } catch (GrokResourceException e) {
      // The empty page reuses the stored nextPageToken, so processLoadedSimpleBooks stores that
      // same token again and paging can continue.
      PageData<SimpleBook> noResults = new PageData<SimpleBook>(Collections.<SimpleBook>emptyList(),
          nextPageToken);
      return new ChainResponse.ChainResult(null, noResults);
    }
    // The raw cast passes the books list through as List<SimpleBook> without building a new list.
    PageData<SimpleBook> simpleBooksPage = new PageData<SimpleBook>((List<SimpleBook>) (List) simpleBooks.getBooks(),
      simpleBooks.getNextPageToken());
    return new ChainResponse.ChainResult(null, simpleBooksPage);
  }

  protected void processLoadedSimpleBooks(PageData<SimpleBook> pageData,
                                          List<Reason> reasonList) {
    // The token is stored before filtering, so the next page can still be requested even if every
    // book on this page is dropped.
    nextPageToken = pageData.getNextPageToken();
    LOG.log(DataClassification.NONE, false, "Received page " + nextPageToken + " in " + createTitle());
    currentlyLoadingToken = null;

    LinkedHashSet<RatedBookItem> books = new LinkedHashSet<RatedBookItem>(pageData.getItems().size());

    for (int i = 0, n = pageData.getItems().size(); i < n; i++) {
      SimpleBook bookData = pageData.getItems().get(i);
      // Reasons are matched to books by position. For example, with three books and one reason,
      // book 0 gets reasonList.get(0) and books 1 and 2 each get a new Reason.
      Reason reason = (reasonList != null) && (!reasonList.isEmpty())
          && (i < reasonList.size())  ? reasonList.get(i) : new Reason();
      String uri = bookData.getURI();
      // A book whose URI is in any of the three sets is skipped. The sets are only read here and
      // never updated.
      if (!shownBookUris.contains(uri) && !shelvedBookUris.contains(uri) && !ratedBookUris.contains(uri)) {
        WtrRatingNoShelfSelectorAdapter wtrRatingNoShelfSelectorAdapter =
            new WtrRatingNoShelfSelectorAdapter(bookData, 0, null, null, context, actionTaskService,
                        currentProfileProvider.getProfileId(), currentProfileProvider.getAmazonUserId(),
                        getAnalyticsComponentName());
        books.add(new RatedBookItem(bookData, reason, wtrRatingNoShelfSelectorAdapter));
      }
    }
    // simpleBooks keeps the full history for any later adapter, while only this page's new books
    // are added to the current adapter below.
    simpleBooks.addAll(books);

    // The row shows as empty only when nothing has been kept across all pages and no further page
    // exists; an empty page that still has a next token keeps the row waiting.
    if (simpleBooks.size() == 0 && TextUtils.isEmpty(nextPageToken)) {
      firstPageLvsm.onEmptyPage();
    }
    // When another container owns the adapter, the new books stay only in simpleBooks.
    if (adapterIsOurs()) {
      addSimpleBooksToAdapter(books);
    }
  }

  protected boolean handleRowLoadingException(String pageToken) {
    LOG.log(DataClassification.NONE, false, "Failed loading page " + pageToken + " while adapterIsOurs: "
        + Boolean.toString(adapterIsOurs()) + " in " + createTitle());
    // Returns true when the adapter belongs to another container and false when it is ours.
    return !adapterIsOurs();
  }

  private boolean adapterIsOurs() {
    // Ownership is checked by identity: the adapter's current state container must be this exact
    // object.
    return horizontalAdapter != null && horizontalAdapter.getStateContainer() == this;
  }

  private void addSimpleBooksToAdapter(HashSet<RatedBookItem> books) {
    // Change notifications are switched off during the adds so the adapter is notified once,
    // through notifyDataSetChanged, instead of once per item.
    horizontalAdapter.setNotifyOnChange(false);
    for (RatedBookItem book : books) {
      horizontalAdapter.add(book);
    }
    horizontalAdapter.notifyDataSetChanged();
  }

  public abstract CharSequence createTitle();

  public abstract CharSequence getEmptyRowText();

  public DeferredLoadingStateManager getFirstPageLvsm() {
    return firstPageLvsm;
  }

  public String getNextPageToken() {
    return nextPageToken;
  }

  public int[] getSavedScrollPosition() {
    return savedScrollPosition;
  }

  public Set<RatedBookItem> getSimpleBooks() {
    return simpleBooks;
  }

  public DeferredLoadingStateManager getSubsequentPageLvsm() {
    return subsequentPageLvsm;
  }

  public void removeUnshownSimpleBook(RatedBookItem book) {
    simpleBooks.remove(book);
    if (!adapterIsOurs()){
      return;
    }

    // The loop walks backwards so removing an item does not shift the indexes still to be visited.
    for (int i = horizontalAdapter.getCount() - 1; i >= 0; i--) {
      RatedBookItem existingBook = (RatedBookItem) horizontalAdapter.getItem(i);
      if (existingBook.equals(book)) {
        horizontalAdapter.remove(existingBook);
      }
    }
  }

  public void setAdapter(BookRatingAdapter adapter) {
    horizontalAdapter = adapter;
    // After a failed later-page load, the in-flight token is cleared, so getCurrentlyLoadingToken
    // no longer reports that page as loading.
    if(subsequentPageLvsm.getCurrentState().equals(LoadingViewStateManager.State.ERROR)) {
      currentlyLoadingToken = null;
    }
  }

  /**
   * The sets are stored by reference, so changes made by the caller are seen on the next page
   * processed.
   */
  public void setBookkeepingSets(Set<String> shownBookUris, Set<String> shelvedBookUris,
                                 Set<String> ratedBookUris) {
    this.shownBookUris = shownBookUris;
    this.shelvedBookUris = shelvedBookUris;
    this.ratedBookUris = ratedBookUris;
  }

  public void setSavedScrollPosition(int index, int top) {
    savedScrollPosition[0] = index;
    savedScrollPosition[1] = top;
  }

  public String getCurrentlyLoadingToken() {
    return currentlyLoadingToken;
  }
}
