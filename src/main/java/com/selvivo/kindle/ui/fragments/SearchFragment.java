/*
 * Runs a full-screen book search with two modes: quick suggestions while the user types, and paged
 * full results when a search is submitted. Each text change of 3 or more characters restarts a
 * Timer, and after a 500 ms pause the timer thread posts to QuickSearchHandler, which calls
 * performQuickSearch on the handler's thread. performQuickSearch and performSearch set pageState
 * before calling startDataLoad, so loadPage and the overridden startDataLoad pick the matching
 * task service and task. Results then go through onLoadedData to doDisplayData and
 * onFirstPageLoaded. A stack of SearchHistory entries lets back presses replay earlier searches
 * and survives recreation in the instance state, while the last typed text is kept in shared
 * preferences across pauses. A broadcast receiver patches shelf and rating data of books already
 * shown from a full search.
 */
package com.selvivo.kindle.ui.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.widget.Toolbar;

import com.amazon.kindle.grok.BookSearchMatch;
import com.selvivo.android.util.BundleSizeReporter;
import com.selvivo.kindle.R;
import com.selvivo.kindle.adapters.NoContextArrayAdapter;
import com.selvivo.kindle.adapters.SearchBookListAdapter;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.LatencyMetric;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.LoadingKcaService;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.requests.FullBookSearchTask;
import com.selvivo.kindle.requests.QuickBookSearchTask;
import com.selvivo.kindle.ui.listeners.BackButtonListener;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.statecontainers.BookStateContainer;
import com.selvivo.kindle.ui.statecontainers.SearchContainer;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;
import com.selvivo.kindle.ui.widgets.ClearableTextInput;
import com.selvivo.kindle.utils.BroadcastUtils;
import com.selvivo.kindle.utils.CaliperUtils;
import com.selvivo.kindle.utils.DeviceUtils;
import com.selvivo.kindle.utils.StringUtils;
import com.selvivo.kindle.utils.UiUtils;
import com.selvivo.util.Paginated;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

/**
 * Full screen fragment used for quick and full search.
 */
public class SearchFragment extends GoodTaskListFragment<SearchContainer> implements BackButtonListener {
  /**
   * Argument key read in onCreate into clearPreviousSearch; when true, onResume does not refill
   * the field from preferences.
   */
  public static final String KEY_CLEAR_SEARCH = "clearSearch";
  /**
   * Measured after trimming and apostrophe replacement: "ab" cancels both searches and resets the
   * list, while "abc" schedules a quick search.
   */
  private static final int MIN_SEARCH_LENGTH = 3;
  @VisibleForTesting
  public static final int QUICK_SEARCH_DELAY_MILLIS = 500;
  /**
   * Full search page size; the next-page offset grows by the number of books actually returned.
   */
  private static final int FULL_SEARCH_RESULTS_PAGE_SIZE = 10;
  /**
   * Argument key read in onPause, defaulting to true, to set the host's swipe-to-refresh when this
   * page is left.
   */
  public static final String KEY_ENABLE_REFRESH = "enableSwipeRefreshOnExit";
  // when set from the arguments, the last query is not restored
  private boolean clearPreviousSearch = false;
  /**
   * Bundle key for the serialized history stack; the key below is the preference key written in
   * onPause and read in onResume.
   */
  private static final String KEY_SEARCH_HISTORY = "search_history_stack";
  private static final String KEY_LAST_QUERY = "last_search_query";

  /**
   * Stays null until a search runs or history is replayed; onResume uses null to detect that
   * nothing has been shown yet.
   */
  private enum State {
    QUICK_SEARCH, FULL_SEARCH,
  }

  /**
   * Expected interface that the containing activity must implement
   */
  public interface SearchFragmentHelper {
    /**
     * Close the search.
     */
    void closeSearch();

    /**
     * Navigate to search
     * @return true if navigated to search.
     */
    boolean onSearch();
  }

  /**
   * Callback interface from SearchField to notify parent activity that the search edit
   * field has gained or lost focus
   */
  public interface SearchEditTextFocusListener {
    /**
     * Implementing activities will be notified immediately when the SearchEditText gets focus
     */
    void onSearchEditTextReceivedFocus();

    /**
     * Implementing activities will be notified immediately when the SearchEditText loses focus
     */
    void onSearchEditTextLostFocus();
  }

  /**
   * Receives the message posted from the Timer thread and runs the quick search on the thread the
   * handler was created on in onCreate. The weak reference lets a pending message run without
   * keeping the fragment alive.
   */
  private static final class QuickSearchHandler extends Handler {

    private final WeakReference<SearchFragment> searchFragmentWeakReference;

    private QuickSearchHandler(WeakReference<SearchFragment> searchFragmentWeakReference) {
      this.searchFragmentWeakReference = searchFragmentWeakReference;
    }

    @Override
    public void handleMessage(Message msg) {
      // The fragment may already be collected when the delayed message arrives; the message is
      // then dropped.
      SearchFragment searchFragment = searchFragmentWeakReference.get();
      if(searchFragment == null){
        return;
      }
      // Skipped when the fragment is not attached. The current field text is read here, not the
      // text that scheduled the timer.
      if (searchFragment.isAdded()) {
        searchFragment.performQuickSearch(searchFragment.searchField.getText(), false);
      }

    }
  }

  // UI
  private ClearableTextInput searchField;
  /**
   * Full-page view whose touch leaves the search; its listener is removed on first touch.
   */
  private View veil;
  private View.OnTouchListener veilTouchListener;

  // Search logic
  private String searchQuery;
  /**
   * Set only through setPageState, which also switches second-page auto-loading and cancels quick
   * search for full mode.
   */
  private State pageState;
  /**
   * A new Timer is made for each qualifying text change; cancelQuickSearch stops it.
   */
  private Timer quickSearchTimer;
  private SearchBookListAdapter adapter;
  @VisibleForTesting
  SearchEditTextFocusListener searchEditTextFocusListener;
  /**
   * Quick and full searches get separate task services, each with its own view state manager, so
   * they can be cancelled separately and show progress in different places.
   */
  private LoadingTaskService quickSearchTaskService;
  private LoadingTaskService fullSearchTaskService;
  private Handler quickSearchHandler;
  /**
   * Book URI to state container for full-search books loaded so far; null until a full search page
   * arrives and reset by resetDataState. A duplicate URI keeps the later container.
   */
  private Map<String, BookStateContainer> bookStateContainerByUri;
  /**
   * Total match count from the latest full search response, used to end pagination and for the
   * header count.
   */
  private long numFullResults;
  /**
   * History entry for a full search that has started but not yet shown data; doDisplayData pushes
   * it and sets it back to null.
   */
  private SearchHistory lastFullSearch;
  private Stack<SearchHistory> searchHistoryStack;
  /**
   * Makes sure the suggestions popup event is reported at most once per fragment instance; nothing
   * in this class resets it.
   */
  private AtomicBoolean hasSentTypingEvent = new AtomicBoolean(false);
  /**
   * Started in performSearch and finished in doDisplayData; it is parcelled so a recreated
   * fragment keeps timing the same search.
   */
  private LatencyMetric latencyMetric;
  /**
   * Page id that was active before the last setInstrumentationPageId call; onBackButtonPressed
   * restores it.
   */
  private String previousInstrumentationPageId;

  /**
   * Set in onCreate; decides whether the scan button is wired or hidden.
   */
  private boolean cameraPresent;

  private LoadingViewStateManager quickSearchViewStateManager;
  private LoadingViewStateManager fullSearchViewStateManager;

  /**
   * Injected in onCreate and used in onSaveInstanceState.
   */
  @Inject
  BundleSizeReporter bundleSizeReporter;

  public static SearchFragment newInstance() {
    return new SearchFragment();
  }

  public SearchFragment() {
    super(false,false);
    setInFragmentCaching(true);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    quickSearchViewStateManager = new LoadingViewStateManager(activity);
    fullSearchViewStateManager = new LoadingViewStateManager(activity);
    quickSearchTaskService = makeLoadingTaskService(quickSearchViewStateManager);
    fullSearchTaskService = makeLoadingTaskService(fullSearchViewStateManager);

    updateWtrShelfReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        // Only books in the current full search map are updated; other URIs and broadcasts after
        // resetDataState are ignored.
        String bookUri = intent.getStringExtra("book_uri");
        // may be null if no full search results were loaded
        if (bookStateContainerByUri == null) {
          return;
        }
        BookStateContainer bookStateContainer = bookStateContainerByUri.get(bookUri);
        if (bookStateContainer == null) {
          return;
        }

        String shelfName = intent.getStringExtra("shelfName");
        // A broadcast without a rating sets the rating to 0.
        int currUserRating = intent.getIntExtra("currUserRating", 0);

        bookStateContainer.setShelfName(shelfName);
        bookStateContainer.setUserRating(currUserRating);
        // notify the adapter to call #getView for list items
        if (adapter != null) {
          adapter.notifyDataSetChanged();
        }
      }
    };

    // Paired with the unregister call in onDetach, so the receiver lives only while the fragment
    // is attached.
    BroadcastUtils.registerBroadcastReceiver(getActivity(),
            "com.selvivo.kindle.update_wtr_shelf", updateWtrShelfReceiver);

    // Fails right away on attach if the host does not implement the focus callbacks, instead of
    // failing later on focus change.
    try {
      searchEditTextFocusListener = (SearchEditTextFocusListener) activity;
    } catch (ClassCastException e) {
      throw new IllegalStateException("Parent activity of search fragment must implement SearchEditTextFocusListener");
    }
  }
  private BroadcastReceiver updateWtrShelfReceiver;

  @Override
  public void onDetach() {
    super.onDetach();
    BroadcastUtils
            .unregisterBroadcastReceiver(getActivity(), updateWtrShelfReceiver);
  }

  @Override
  public void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
    bundle.putSerializable(KEY_SEARCH_HISTORY, searchHistoryStack);
    bundle.putParcelable("latency_metric", latencyMetric);
    bundleSizeReporter.reportBundleSize(getAnalyticsPageMetric(), bundle);
    }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    MyApplication application = MyApplication.getInstance();
    // Injection must happen before bundleSizeReporter is used in onSaveInstanceState.
    application.getGoodreadsAppComponent().inject(this);
    quickSearchHandler = new QuickSearchHandler(new WeakReference<>(this));
    searchHistoryStack = new Stack<>();
    if (savedInstanceState != null) {
      // Restored entries are added to a new stack. The stored value is cast back without a type
      // check, so the key must only ever hold SearchHistory entries.
      searchHistoryStack.addAll((Collection<? extends SearchHistory>)
          savedInstanceState.getSerializable(KEY_SEARCH_HISTORY));
    }
    Bundle arguments = getArguments();
    // The fragment must have been created with an arguments bundle; onPause reads it as well.
    clearPreviousSearch = arguments.getBoolean(KEY_CLEAR_SEARCH,false);
    cameraPresent = DeviceUtils.hasCamera(getActivity());
    // Reuses the saved latency metric so a search in progress keeps its start time; otherwise a
    // new page-load metric is created.
    if (savedInstanceState != null && savedInstanceState.containsKey("latency_metric")) {
      latencyMetric = savedInstanceState.getParcelable("latency_metric");
    } else {
      latencyMetric = LatencyMetric.create(getAnalyticsPageName(),
          LatencyMetric.PriorityState.NORMAL,
          LatencyMetric.Type.PAGE_LOAD);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    pageLayout = inflater.inflate(R.layout.search_page, container, false);

    Toolbar searchToolbar = pageLayout.findViewById(R.id.search_toolbar);
    searchToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ((SearchFragmentHelper) getActivity()).closeSearch();
      }
    });
    searchToolbar.setNavigationIcon(R.drawable.ic_arrow_left);
    searchToolbar.setNavigationContentDescription(R.string.go_back);

    // Touching the veil clears the search history and leaves the search.
    veil = pageLayout.findViewById(R.id.veil);
    veilTouchListener = new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        // Removing the listener first makes later events of the same gesture, such as move or up,
        // do nothing instead of triggering a second back press.
        veil.setOnTouchListener(null);
        clearHistoryStack();
        // triggers the same logic as when pushing back button.
        getActivity().onBackPressed();
        return true;
      }
    };
    veil.setOnTouchListener(veilTouchListener);

    final View scanButton = UiUtils.findViewById(pageLayout, R.id.scan_search);
    if (cameraPresent) {
      final NavigationListener navigationListener = (NavigationListener) getActivity();
      scanButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // navigate to barcode scanner
          if (!UiUtils.isKeyBoardVisible(pageLayout)) {
            navigationListener.navigateTo(ScannerMainFragment.newInstance());
          } else {
            // If the keyboard is visible, wait for the next layout pass after hiding it
            // before navigating.
            final ViewTreeObserver viewTreeObserver = v.getRootView().getViewTreeObserver();
            ViewTreeObserver.OnGlobalLayoutListener globalListener =
                new ViewTreeObserver.OnGlobalLayoutListener() {
                  @Override
                  public void onGlobalLayout() {
                    // The listener removes itself, so it navigates once even though global layout
                    // events keep firing.
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                    // The fragment may have been detached before the layout pass came.
                    if (getActivity() != null) {
                      navigationListener.navigateTo(ScannerMainFragment.newInstance());
                    }
                  }
                };
            // Registered before hideKeyboard, so the layout pass caused by hiding is not missed.
            viewTreeObserver.addOnGlobalLayoutListener(globalListener);
            UiUtils.hideKeyboard(searchField);
          }
        }
      });
    } else {
      // Hide the scan button if no camera is available
      scanButton.setVisibility(View.GONE);
    }

    // Layout for the actual search input, results, etc.
    searchField = (ClearableTextInput) UiUtils.findViewById(pageLayout, R.id.action_search);

    // Longer hint on large screens.
    if (DeviceUtils.getScreenSize(getActivity()) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
      searchField.setHint(R.string.search_books);
    }

    // Act on form submission
    searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView searchTextView, int i, KeyEvent keyEvent) {
            // any IME action starts a full search
            if ((i & EditorInfo.IME_MASK_ACTION) > 0) {
              performSearch(searchField.getText(), false);
              return true;
            } else {
              return false;
            }
          }
        }
    );
    searchField.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Start a full search when the enter key is pressed.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
            (keyCode == KeyEvent.KEYCODE_ENTER)) {
          performSearch(searchField.getText(), false);
          return true;
        }
        return false;
      }
    });

    // Act on interactive updates.
    // 1) After some typing inactivity, run a quick search when the query is long enough.
    // 2) Show the scan button only when the query is empty.
    searchField.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Normalized the same way as in performQuickSearch and performSearch, so the comparison
        // below matches the stored searchQuery.
        String query = StringUtils.replaceApostrophe(
            StringUtils.replaceSpacesAndTrim(editable.toString()));

        if (query.length() >= MIN_SEARCH_LENGTH) {
          // Those methods set searchQuery before calling setText on a history replay, so the text
          // change they cause finds the same query here and schedules nothing.
          if (!query.equals(searchQuery)) {
            // Both running searches and the old timer are cancelled before a new timer, so an
            // earlier query's results cannot land after the new one.
            cancelFullSearch();
            cancelQuickSearch();
            quickSearchTimer = new Timer();
            quickSearchTimer.schedule(new TimerTask() {
              @Override
              public void run() {
                // TimerTask runs on the Timer's own thread, so it only posts a message and leaves
                // view work to the handler.
                quickSearchHandler.sendEmptyMessage(0);
              }
            }, QUICK_SEARCH_DELAY_MILLIS);
          }
        } else {
          // Clearing searchQuery makes a later query of 3 or more characters count as changed, and
          // makes loadPage return an empty page.
          searchQuery = "";
          cancelFullSearch();
          cancelQuickSearch();
          resetDataState();
        }

        // Only show camera button if search is empty
        scanButton.setVisibility(query.isEmpty() && cameraPresent ? View.VISIBLE : View.GONE);
      }
    });

    // The listener field can be set from outside for tests and may be null, so focus changes are
    // then only logged.
    searchField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean hasFocus) {
        if (searchEditTextFocusListener == null) {
          Log.i("SearchFragment", "Search listener was null, ignoring focus change.");
        } else {
          if (hasFocus) {
            searchEditTextFocusListener.onSearchEditTextReceivedFocus();
          } else {
            searchEditTextFocusListener.onSearchEditTextLostFocus();
          }
        }
      }
    });
    // Quick search shows its progress as a spinner in the search field
    quickSearchViewStateManager.addClient(new LoadingViewStateManager.LoadingViewStateListener() {
      @Override
      public void onLoading() {
        searchField.showSpinner();
      }

      @Override
      public void onPageLoaded() {
        searchField.hideSpinner();
      }

      @Override
      public void onEmpty() {
        searchField.hideSpinner();
      }

      @Override
      public void onError() {
        searchField.hideSpinner();
        resetDataState();
      }
    });

    // Error view for both quick and full searches
    quickSearchViewStateManager.setErrorViewGroup(UiUtils.findViewById(pageLayout, R.id.page_error));
    fullSearchViewStateManager.setErrorViewGroup(UiUtils.findViewById(pageLayout, R.id.page_error));
    fullSearchViewStateManager.setLoadingProgressView(UiUtils.findViewById(pageLayout, R.id.loading_spinner));
    
    setEmptyIconResourceId(0);
    return pageLayout;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The keyboard opens as soon as the view exists, so the user can type at once.
    searchField.showKeyboard();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The keyboard is hidden only when the fragment is really being removed, not when its view is
    // torn down for other reasons.
    if (isRemoving()) {
      UiUtils.hideKeyboard(getActivity().getWindow().getDecorView());
    }
    // Dropped with the view so getAdapter builds a new one for the next view.
    adapter = null;
  }

  @Override
  public void onResume() {
    super.onResume();
    // popSearchHistoryStack(false) replays the top history entry even if it is the only one.
    // Preferences are used only when nothing has been shown yet and the stack is empty.
    if (pageState == null && !popSearchHistoryStack(false)) {
      // This return also skips the keyboard and swipe-to-refresh steps below.
      if (clearPreviousSearch) {
        // early return, if asked not to restore from last state, let the user start new search.
        return;
      }
      SharedPreferences searchPreferences = getActivity()
          .getSharedPreferences("com.selvivo.kindle.preferences",0);

      String query = searchPreferences.getString(KEY_LAST_QUERY,"");

      // setText fires afterTextChanged, and searchQuery is still null here, so restored text of 3
      // or more characters schedules a quick search.
      searchField.setText(query);
      setPageState(State.QUICK_SEARCH);
    }

    // pop up the keyboard if state turned out to be quick search.
    if (pageState == State.QUICK_SEARCH) {
      UiUtils.showKeyboard(searchField);
    }

    // disable swipe-to-refresh from search page
    swipeToRefreshListener.setSwipeToRefreshEnabled(false);
  }

  @Override
  protected void resetDataState() {
    super.resetDataState();
    bookStateContainerByUri = null;
  }

  @Override
  protected NoContextArrayAdapter<SearchContainer> getAdapter() {
    if (adapter == null) {
      adapter = new SearchBookListAdapter(actionService, imageDownloader,
          currentProfileProvider, analyticsReporter, getAnalyticsPageName(),
          getAnalyticsPageName());
    }
    adapter.setFullSearch(pageState == State.FULL_SEARCH);
    return adapter;
  }

  @Override
  protected void startDataLoad(LoadingKcaService kcaService) {
    super.startDataLoad(pageState == State.QUICK_SEARCH ? quickSearchTaskService : fullSearchTaskService);
  }

  @Override
  protected void doDisplayData(Paginated<SearchContainer> data) {
    super.doDisplayData(data);
    if (adapter != null) {
      adapter.setQuery(searchQuery);
    }

    // Only the first display after performSearch qualifies, because lastFullSearch is then set to
    // null; later pages do not push history again or end the timer again.
    if (pageState == State.FULL_SEARCH && lastFullSearch != null) {
      // only record history if full search data arrived as confirmation of result
      pushHistoryStack(lastFullSearch);
      lastFullSearch = null; // now recorded in the history stack
      CaliperUtils.CaliperTrace.SEARCH.emitEndTrace();
      analyticsReporter.finishTimer(latencyMetric);
    }
  }

  @Override
  protected void loadPage(LoadingTaskService taskService, final String startAfter) {
    // An empty query never reaches the network and gives an empty page with no next-page token.
    if (searchQuery.isEmpty()) {
      onLoadedData(new Paginated<>(new ArrayList<>(), null));
    } else if (pageState == State.QUICK_SEARCH) {
      // Quick search always returns a null next-page token, so it has exactly one page, sized by a
      // resource integer.
      taskService.execute(new QuickBookSearchTask(searchQuery,
          getResources().getInteger(R.integer.quick_search_results),
          startAfter != null && !startAfter.isEmpty() ? Integer.parseInt(startAfter) : 0, getClass().getSimpleName()) {
        @Override
        public void onChainSuccess(List<BookSearchMatch> result) {
          List<SearchContainer> searchItems = new ArrayList<SearchContainer>(result.size());
          for (BookSearchMatch book : result) {
            searchItems.add(new SearchContainer(book));
          }
          // Record popup event when results to quick search arrive.
          sendPopupEventForUserTypingIn(result);

          // Resets the list state before the new suggestions are handed over, so each suggestion
          // set is handled as fresh data.
          resetDataState();

          Paginated<SearchContainer> data = new Paginated<>(searchItems, null);
          onLoadedData(data);
        }
      });
    } else {
      taskService.execute(new FullBookSearchTask(currentProfileProvider.getGoodreadsUserUri(),
              searchQuery, FULL_SEARCH_RESULTS_PAGE_SIZE, startAfter != null && !startAfter.isEmpty() ? Integer.parseInt(startAfter) : 0, getClass().getSimpleName()) {

        @Override
        public void onChainSuccess(FullBookSearchTask.FullBookSearchTaskResult result) {
          // Stored before the paging math below, which compares against it.
          numFullResults = result.numTotalResults;
          List<SearchContainer> searchItems = new ArrayList<SearchContainer>(result.books.size());
          for (FullBookSearchTask.FullSearchBookResult searchBook : result.books) {
            BookStateContainer bookStateContainer = new BookStateContainer(searchBook.book, searchBook.libraryBook,
                    null, searchBook.refToken, searchBook.getSeriesIdModelMap());
            searchItems.add(new SearchContainer(bookStateContainer));
          }
          // if there are results then log result page, otherwise log no results page
          String analyticsSubPageEvent = result.books.size() > 0 ? AnalyticsSubPage.RESULTS.getSubPageName() :
              AnalyticsSubPage.NO_RESULTS.getSubPageName();
          PageMetric pageMetric = new PageMetric(AnalyticsPage.SEARCH.getPageName(), analyticsSubPageEvent, searchQuery);
          analyticsReporter.reportPageChange(pageMetric);
          int pageLowerOffsetExclusive = 0;
          // Integer.parseInt throws NumberFormatException for both null and an empty string, so
          // the first page falls back to offset 0.
          try {
            pageLowerOffsetExclusive = Integer.parseInt(startAfter);
          } catch (NumberFormatException e) {
            // fall back to default start offset
          }

          String pageNextUpperOffsetExclusive = null;
          // With startAfter "10", 10 books and 25 total, the end is 20, which is below 25, so the
          // next token is "20". With "20" and 5 books the end is 25, not below 25, so the token
          // stays null and paging stops.
          long pageEndIdxExclusive = pageLowerOffsetExclusive + result.books.size();
          if (!result.books.isEmpty() && pageEndIdxExclusive < numFullResults) {
            // unless the page went all the way to search results total already,
            // set next index, which becomes the lower page offset on next request.
            pageNextUpperOffsetExclusive = Long.toString(pageEndIdxExclusive);
          }
          Paginated<SearchContainer> data =
              new Paginated<>(searchItems, pageNextUpperOffsetExclusive);
          onLoadedData(data);

          // keep the loaded books by uri so shelf update broadcasts can refresh them.
          if (bookStateContainerByUri == null) {
            bookStateContainerByUri = new HashMap<String, BookStateContainer>();
          }
          for (SearchContainer container: searchItems) {
            String uri = container.getBookStateContainer().getBook().getURI();
            bookStateContainerByUri.put(uri, container.getBookStateContainer());
          }
        }
      });
    }
  }

  @VisibleForTesting
  public void sendPopupEventForUserTypingIn(List<BookSearchMatch> result) {
    if (!hasSentTypingEvent.get()) {
      {
        hasSentTypingEvent.set(true);
        PageMetric metric = new PageMetricBuilder(AnalyticsPage.SEARCH.getPageName())
            .subPage(AnalyticsSubPage.SUGGESTIONS)
            .build();
        analyticsReporter.reportPopup(metric);
      }
    }
  }

  @Override
  protected void onFirstPageLoaded() {
    if (pageState == State.FULL_SEARCH) {
      // for full search mode, display search results count
      View header = View.inflate(getActivity(), R.layout.search_results_header, null);
      UiUtils.setText(header, R.id.results_message, String.format(
          getResources().getString(R.string.search_results_number_for_search_term),
          (int) numFullResults, searchQuery));
      super.getListView().addHeaderView(header);
    } else {
      // for quick search mode, display footer mention 'search more ...'
      View footer = View.inflate(getActivity(), R.layout.quick_search_results_footer, null);
      UiUtils.setText(footer, R.id.quick_results_footer, String.format(
          getResources().getString(R.string.search_more_results_for_search_term), searchQuery));

      footer.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          performSearch(searchField.getText(), false);
        }
      });
      super.getListView().addFooterView(footer);
    }

    // link focus navigation between the search field and the result list
    getListView().setNextFocusUpId(R.id.search_text);
    searchField.setNextFocusDownId(getListView().getId());
    searchField.setNextFocusForwardId(getListView().getId());
  }

  @Override
  public void onEmptyList() {
    super.onEmptyList();
    String emptyText = String.format(getResources().getString(R.string.search_results_number_for_search_term),
        0, searchQuery);
    UiUtils.setTextAndVisibility(pageLayout, R.id.empty_state_text, emptyText);
  }

  @Override
  public void onPause() {
    // Stops the pending timer and quick tasks, so no suggestions arrive while the page is paused.
    cancelQuickSearch();

    SharedPreferences searchPreferences = getActivity()
        .getSharedPreferences("com.selvivo.kindle.preferences",0);
    SharedPreferences.Editor searchPreferencesEditor = searchPreferences.edit();
    // The raw field text is saved, not the normalized query; onResume puts it back into the field.
    searchPreferencesEditor.putString(KEY_LAST_QUERY, searchField.getText());
    searchPreferencesEditor.apply();
    boolean enableRefresh = getArguments().getBoolean(KEY_ENABLE_REFRESH, true);
    swipeToRefreshListener.setSwipeToRefreshEnabled(enableRefresh);
    super.onPause();
  }

  @Override
  public boolean onBackButtonPressed() {
    // Needs at least two entries. For [F:"a", F:"b", Q:"c"], "c" and "b" are popped and "b" is
    // replayed, and its display pushes it back, giving [F:"a", F:"b"]. With one entry left it
    // returns false.
    if (popSearchHistoryStack(true)) {
      // went back to a previous search history entry
      return true;
    }
    // no previous search to go back to, let host finish.
    if (previousInstrumentationPageId != null) {
      // restore the instrumentation page id from before this fragment.
      setInstrumentationPageId(previousInstrumentationPageId);
      previousInstrumentationPageId = null;
    }
    return false;
  }

  @Override
  public String getTopic() {
    return TOPIC_ANY;
  }

  @Override
  public void setInstrumentationPageId(String pageId) {
    previousInstrumentationPageId = getInstrumentationPageId();
    super.setInstrumentationPageId(pageId);
  }

  /**
   * With false, pops and replays the top entry. With true, drops the top entry and replays the one
   * below it, and does nothing unless at least two entries exist. A replay puts the entry back:
   * quick searches push at once, full searches once their data is displayed.
   */
  private boolean popSearchHistoryStack(boolean onlyQuickSearch) {
    if (searchHistoryStack != null && !searchHistoryStack.isEmpty() &&
        !(onlyQuickSearch && searchHistoryStack.size() <= 1)) {
      if (onlyQuickSearch) {
        // remove the current entry & go to the previous one
        searchHistoryStack.pop();
      }
      SearchHistory historyEntry = searchHistoryStack.pop();
      if (historyEntry.state == State.QUICK_SEARCH) {
        performQuickSearch(historyEntry.query, true);
      } else {
        performSearch(historyEntry.query, true);
      }
      return true;
    }
    return false;
  }

  private void performQuickSearch(String query, boolean updateSearchField) {
    // Normalized the same way as afterTextChanged, so the field update below does not schedule a
    // second quick search.
    searchQuery = StringUtils.replaceApostrophe(StringUtils.replaceSpacesAndTrim(query));

    if (updateSearchField) {
      searchField.setText(query);
      // set the user's cursor to the end of whatever the search field is
      searchField.setSelection(searchField.getText().length());
    }
    // Running loads stop before the state switch, so a late full search result cannot be shown as
    // suggestions.
    stopTasks();
    setPageState(State.QUICK_SEARCH);
    // push the query to search history stack into history entry while loading starts.
    pushHistoryStack(new SearchHistory(query, pageState));
    startDataLoad(pageKcaService);
  }

  @VisibleForTesting
  protected void performSearch(String query, boolean updateSearchField) {
    // The trace and latency timer started here end in doDisplayData when the first full results
    // arrive.
    CaliperUtils.CaliperTrace.SEARCH.emitStartTrace();
    analyticsReporter.startTimer(latencyMetric);
    searchQuery = StringUtils.replaceApostrophe(StringUtils.replaceSpacesAndTrim(query));
    resetDataState();
    if (updateSearchField) {
      searchField.setText(query);
    }
    // Clearing focus reports lost focus to the host. setPageState then hides the keyboard and
    // cancels any pending quick search.
    searchField.clearFocus();
    stopTasks();
    setPageState(State.FULL_SEARCH);
    startDataLoad(pageKcaService);
    // push the query to search history navigation stack aside until data was rendered
    lastFullSearch = new SearchHistory(query, pageState);

    // searchQuery is already set, so the page metric carries the query sub-page.
    analyticsReporter.reportPageChange(getAnalyticsPageMetric());
  }

  /**
   * Serializable so the history stack can be put in the instance state Bundle; it holds the query
   * as typed, before normalization.
   */
  private static class SearchHistory implements Serializable {
    final public String query;
    final public State state;

    private SearchHistory(String query, State state) {
      this.query = query;
      this.state = state;
    }
  }

  /**
   * At most one quick entry ever sits on top, and it is replaced by the next push of either kind;
   * full entries are always kept.
   */
  private void pushHistoryStack(SearchHistory entry) {
    // a quick search entry on top is replaced rather than kept
    if (searchHistoryStack.size() > 0 &&
        searchHistoryStack.peek().state == State.QUICK_SEARCH) {
      searchHistoryStack.pop();
    }
    searchHistoryStack.push(entry);
  }

  private void clearHistoryStack() {
    searchHistoryStack.clear();
  }

  /**
   * Pops the top entry only when it is the very object held as the pending full search; entries
   * are compared by reference, not by query.
   */
  private void removeCancelledSearches() {
    if (!searchHistoryStack.isEmpty()) {
      if (lastFullSearch != null) {
        if (searchHistoryStack.peek() == lastFullSearch) {
          searchHistoryStack.pop();
        }
      }
    }
  }

  private void setPageState(State newPageState) {
    // Quick mode turns off auto-loading of a second page because quick results have only one page;
    // full mode turns it on for the offset paging in loadPage.
    pageState = newPageState;
    switch (pageState) {
      case QUICK_SEARCH:
        setAutoLoadSecondPage(false);
        break;
      case FULL_SEARCH:
        // hide the keyboard when initiating full search.
        UiUtils.hideKeyboard(searchField);
        cancelQuickSearch();
        setAutoLoadSecondPage(true);
        break;
      default:
        break;
    }
  }

  private void cancelQuickSearch() {
    // cancel stops the timer thread and drops its scheduled task, and purge removes cancelled
    // tasks from its queue; a new Timer is made for the next change.
    if (quickSearchTimer != null) {
      quickSearchTimer.cancel();
      quickSearchTimer.purge();
    }

    quickSearchTaskService.cancelAll();
    // The spinner is hidden even when no quick search was running.
    searchField.hideSpinner();
  }

  private void cancelFullSearch() {
    // Stop any existing load and reset the full search view state.
    stopTasks();

    fullSearchTaskService.cancelAll();
    // Also removes a pending full search entry from the top of the history.
    fullSearchViewStateManager.onEmptyPage();
    removeCancelledSearches();
  }

  @Override
  public String getAnalyticsPageName() {
    return AnalyticsPage.SEARCH.getPageName();
  }

  @Override
  public PageMetric getAnalyticsPageMetric() {
    // Uses the query sub-page when a non-empty query is set, otherwise the home sub-page.
    PageMetricBuilder builder = new PageMetricBuilder(AnalyticsPage.SEARCH);
    if (searchQuery != null && !searchQuery.isEmpty()) {
      return builder.subPageWithArgument(AnalyticsSubPage.SEARCH_QUERY, searchQuery).build();
    }
    // default
    return builder.subPage(AnalyticsSubPage.HOME).build();
  }

  /**
   * Static, so callers can get the search page name without an instance.
   */
  public static String getSearchAnalyticsName(){
    return AnalyticsPage.SEARCH.getPageName();
  }

  @Override
  public boolean isGoodreadsUserRequired() {
    return false;
  }
}
