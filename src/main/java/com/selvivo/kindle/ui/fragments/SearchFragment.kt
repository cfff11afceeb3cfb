/*
 * Drives a book search screen that switches between debounced as-you-type quick search and paged
 * full search, both feeding one results list. Typed text passes through a TextWatcher and a 500 ms
 * Timer. The timer's tick is posted to a main-thread Handler, which calls performQuickSearch.
 * Submitting the field, pressing Enter or tapping the results footer calls performSearch instead.
 * Both set pageState and call startDataLoad, which picks the quick or full LoadingTaskService, and
 * loadPage then runs the matching search task and hands containers to onLoadedData. A stack of
 * SearchHistory entries, kept in saved state, lets back presses replay earlier searches, and a
 * broadcast receiver patches shelf and rating data in the cached full-search results.
 */
package com.selvivo.kindle.ui.fragments

import ads.BroadcastHelper
import com.selvivo.android.util.DeviceInfo
import ads.StringUtils
import app.common2.PageTrace as Tracer
import app.common2.ViewUtils
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import annotations.DataLoad
import com.amazon.kindle.grok.BookSearchMatch
import com.selvivo.R
import com.selvivo.kindle.adapters.ItemAdapter
import com.selvivo.kindle.adapters.SearchResultsAdapter
import com.selvivo.kindle.analytics.AnalyticsSubPage as AnalyticsAction2
import com.selvivo.kindle.analytics.AnalyticsEvent
import com.selvivo.kindle.analytics.AnalyticsPage
import com.selvivo.kindle.analytics.PageMetric
import com.selvivo.kindle.analytics.PageMetricBuilder
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.platform.DataRequest
import com.selvivo.kindle.platform.LoadingTaskService
import com.selvivo.kindle.requests.FullBookSearchTask
import com.selvivo.kindle.requests.QuickBookSearchTask
import com.selvivo.kindle.ui.listeners.BackButtonListener
import com.selvivo.kindle.ui.listeners.NavigationListener
import com.selvivo.kindle.ui.statecontainers.BookStateContainer
import com.selvivo.kindle.ui.statecontainers.SearchContainer
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager
import com.selvivo.kindle.ui.widgets.ClearableTextInput
import com.selvivo.android.util.BundleSizeReporter
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.Stack
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import paging.PageData

/**
 * The hosting activity is cast to SearchEditTextFocusListener in onAttach and to
 * SearchFragmentHelper by the toolbar's back arrow. On devices with a camera it is also cast to
 * NavigationListener for the scan icon.
 */
@StabilityInferred(parameters = 0)
class SearchFragment : GoodTaskListFragment<SearchContainer>(false, false), BackButtonListener {

    /**
     * Selects the task service, adapter layout, second-page loading and first-page decoration.
     * pageState stays null until the first search or the first onResume sets it.
     */
    private enum class State {
        QUICK_SEARCH, FULL_SEARCH
    }

    /**
     * Told of focus changes on the search field; onAttach throws IllegalStateException if the
     * activity does not implement it.
     */
    interface SearchEditTextFocusListener {
        fun onSearchEditTextReceivedFocus()
        fun onSearchEditTextLostFocus()
    }

    /**
     * Implemented by the host activity; closeSearch is invoked from the toolbar navigation button.
     */
    interface SearchFragmentHelper {
        fun closeSearch()

        fun onSearch(): Boolean
    }

    /**
     * Full-search results keyed by book URI, so the shelf-update broadcast can find and mutate the
     * matching container in place; cleared by resetDataState.
     */
    private var bookStateContainerByUri: MutableMap<String, BookStateContainer> = mutableMapOf()

    @Inject
    lateinit var bundleSizeReporter: BundleSizeReporter

    /**
     * Read once in onCreate; decides whether the scan icon is wired up and whether it reappears
     * when the field is emptied.
     */
    private var cameraPresent = false
    /**
     * From the KEY_CLEAR_SEARCH argument; when true and history is empty, onResume leaves the
     * field blank instead of restoring the saved query.
     */
    private var clearPreviousSearch = false
    private lateinit var fullSearchTaskService: LoadingTaskService
    private lateinit var fullSearchViewStateManager: LoadingViewStateManager
    /**
     * Full search awaiting its first displayed page. doDisplayData moves it onto the history stack
     * once, so later pages of the same search are not pushed again.
     */
    private var lastFullSearch: SearchHistory? = null
    /**
     * Page-load latency event, restored from saved state when present; its timer starts in
     * performSearch and stops in doDisplayData.
     */
    private var latencyMetric: AnalyticsEvent? = null
    /**
     * Total hits reported by the latest full-search task; used to stop paging and in the results
     * heading.
     */
    private var numFullResults: Long = 0L
    private var pageState: State? = null
    /**
     * ID that was active before the latest setInstrumentationPageId call, so a back press that
     * leaves search can restore it.
     */
    private var previousInstrumentationPageId: String? = null
    private lateinit var quickSearchHandler: Handler
    private var quickSearchTaskService: LoadingTaskService? = null
    /**
     * Replaced by a new Timer on each changed query, because a cancelled Timer cannot schedule
     * further tasks.
     */
    private lateinit var quickSearchTimer: Timer
    private lateinit var quickSearchViewStateManager: LoadingViewStateManager
    /**
     * Built lazily in getAdapter and dropped in onDestroyView, so each new view gets a fresh
     * adapter.
     */
    private var searchBookListAdapter: SearchResultsAdapter? = null

    @VisibleForTesting
    var searchEditTextFocusListener: SearchEditTextFocusListener? = null
    private lateinit var searchField: ClearableTextInput
    /**
     * Newest entry on top; pushHistoryStack keeps at most one QUICK_SEARCH entry, and only at the
     * top.
     */
    private var searchHistoryStack: Stack<SearchHistory>
    /**
     * Normalized query the loads run on. The text watcher compares against it to skip reloads when
     * the text has not effectively changed.
     */
    private var searchQuery: String? = null
    private var updateWtrShelfReceiver: BroadcastReceiver? = null
    private lateinit var veil: View
    private var veilTouchListener: View.OnTouchListener? = null
    /**
     * Ensures the suggestions analytics event is logged at most once per fragment instance.
     */
    private val hasSentTypingEvent = AtomicBoolean(false)

    init {
        quickSearchTimer = Timer()
        searchHistoryStack = Stack<SearchHistory>()
        setInFragmentCaching(true)
    }

    /**
     * Reapplies the current query as the adapter filter on every display. For a full search, the
     * first display after performSearch pushes its history entry, ends the trace and reports
     * latency. lastFullSearch is then cleared, so second and later pages skip this step.
     */
    override fun doDisplayData(loadedData: PageData<*>?) {
        super.doDisplayData(loadedData)
        searchBookListAdapter?.setFilter(searchQuery)
        if (pageState == State.FULL_SEARCH) {
            lastFullSearch?.let {
                pushHistoryStack(it)
                lastFullSearch = null
                Tracer.SEARCH.emitEndTrace()
                analyticsReporter.stopTimerAndReport(latencyMetric)
            }
        }
    }

    /**
     * Stops loading and returns the full-search view to its empty state. It also pops the pending
     * full search from history if that exact entry is on top.
     */
    private fun cancelFullSearch() {
        stopTasks()
        fullSearchTaskService.cancelAll()
        fullSearchViewStateManager.onEmptyPage()
        removeCancelledSearches()
    }

    /**
     * After cancel the timer is unusable, which is why the text watcher creates a new one before
     * scheduling. The spinner is hidden because no quick load remains.
     */
    private fun cancelQuickSearch() {
        quickSearchTimer.cancel()
        quickSearchTimer.purge()
        quickSearchTaskService?.cancelAll()
        searchField.hideSpinner()
    }

    private fun clearHistoryStack() {
        searchHistoryStack.clear()
    }

    /**
     * Runs a quick search with the given query, without checking its length.
     */
    private fun performQuickSearch(query: String, setText: Boolean) {
        // Only the normalized form is searched; the history entry keeps the raw text so a replay
        // restores what was typed.
        searchQuery = StringUtils.normalizeApostrophes(StringUtils.collapseWhitespace(query))
        if (setText) {
            // searchQuery is set first, so the text watcher fired by this assignment sees an equal
            // query and schedules no second quick search; the cursor is then moved to the end.
            searchField.text = query
            searchField.setSelection(searchField.text.length)
        }

        stopTasks()
        setPageState(State.QUICK_SEARCH)

        // Replaces any quick entry already on top, e.g. [full "dune", quick "emm"] becomes [full
        // "dune", quick "emma"].
        pushHistoryStack(SearchHistory(query, pageState))
        startDataLoad(pageKcaService)
    }

    /**
     * With ignoreTopEntry true (back press), the top entry is the current search and is discarded,
     * so at least two entries are needed. The next one is popped and replayed, and the replay
     * pushes it back. Example: [full "dune", quick "emma"] pops both and reruns full search
     * "dune", which returns to the stack once displayed. With false (onResume), the top entry
     * itself is replayed. Returns false when nothing was replayed.
     */
    private fun popSearchHistoryStack(ignoreTopEntry: Boolean): Boolean {
        if (searchHistoryStack.isEmpty() || ignoreTopEntry && searchHistoryStack.size <= 1) {
            return false
        }
        if (ignoreTopEntry) {
            searchHistoryStack.pop()
        }
        val history = searchHistoryStack.pop()
        if (history.state == State.QUICK_SEARCH) {
            performQuickSearch(history.query, true)
        } else {
            performSearch(history.query, true)
        }
        return true
    }

    /**
     * A quick search is transient: a new entry of either kind replaces a quick entry on top rather
     * than stacking over it.
     */
    private fun pushHistoryStack(searchHistory: SearchHistory) {
        if (searchHistoryStack.size > 0 && searchHistoryStack.peek().state == State.QUICK_SEARCH) {
            searchHistoryStack.pop()
        }
        searchHistoryStack.push(searchHistory)
    }

    /**
     * SearchHistory does not override equals, so this pops only when the top entry is the very
     * object held in lastFullSearch.
     */
    private fun removeCancelledSearches() {
        if (searchHistoryStack.isEmpty() || lastFullSearch == null) {
            return
        }
        if (searchHistoryStack.peek() == lastFullSearch) {
            searchHistoryStack.pop()
        }
    }

    /**
     * Entering full search hides the keyboard, cancels pending quick searches and enables
     * automatic loading of the second page. Quick search turns that off because it delivers a
     * single page.
     */
    private fun setPageState(state: State) {
        pageState = state
        when (state) {
            State.FULL_SEARCH -> {
                ViewUtils.hideKeyboard(searchField)
                cancelQuickSearch()
                setAutoLoadSecondPage(true)
            }

            State.QUICK_SEARCH -> setAutoLoadSecondPage(false)
            else -> {}
        }
    }

    /**
     * Switched to the compact layout for full search each time the base class asks for the
     * adapter.
     */
    override fun getAdapter(): ItemAdapter<*>?
        {
            if (searchBookListAdapter == null) {
                searchBookListAdapter = SearchResultsAdapter(
                    actionService, imageDownloader, currentProfileProvider, analyticsReporter,
                    analyticsPageName, analyticsPageName
                )
            }
            searchBookListAdapter?.setCompact(pageState == State.FULL_SEARCH)
            return searchBookListAdapter
        }

    /**
     * With no query the sub-page is HOME; otherwise the query is formatted into the SEARCH_QUERY
     * sub-page. performSearch and onSaveInstanceState read this through analyticsPageMetric.
     */
    override fun getAnalyticsPageMetric(): PageMetric
        {
            val pageMetricBuilder = PageMetricBuilder(AnalyticsPage.SEARCH)
            return if (searchQuery.isNullOrEmpty()) {
                pageMetricBuilder.setSubPage(AnalyticsAction2.HOME).build()
            } else {
                pageMetricBuilder.setFormattedSubPage(
                    AnalyticsAction2.SEARCH_QUERY, searchQuery
                ).build()
            }
        }

    override fun getAnalyticsPageName(): String
        = AnalyticsPage.SEARCH.pageName

    override fun getTopic(): String {
        return GoodFragment.TOPIC_ANY
    }

    override fun isGoodreadsUserRequired(): Boolean {
        return false
    }

    override fun loadPage(taskService: LoadingTaskService, startAfter: String?) {
        // A null or empty query delivers an empty page with no next key at once, without running a
        // task.
        if (searchQuery.isNullOrEmpty()) {
            onLoadedData(PageData(mutableListOf<SearchContainer>(), null))
            return
        }

        // Quick search requests the count in R.integer.quick_search_result_size, starting at the
        // offset in startAfter (0 when absent). It always answers with a null next key, so it
        // never pages.
        if (pageState == State.QUICK_SEARCH) {
            val quickSearchResults = resources.getInteger(R.integer.quick_search_result_size)
            taskService.execute(
                object : QuickBookSearchTask(
                    searchQuery,
                    quickSearchResults,
                    if (!startAfter.isNullOrEmpty()) startAfter.toInt() else 0,
                    SearchFragment::class.java.simpleName
                ) {
                    override fun onChainSuccess(result: List<BookSearchMatch>) {
                        val containerList: MutableList<SearchContainer> = mutableListOf()
                        for (bookSearchMatch in result) {
                            containerList.add(SearchContainer(bookSearchMatch))
                        }

                        sendPopupEventForUserTypingIn(result)

                        // Clears the previous list and the URI map, so each quick result replaces
                        // the last one instead of appending to it.
                        resetDataState()
                        onLoadedData(PageData(containerList.toMutableList(), null))
                    }
                }
            )
        } else {
            val profileId = currentProfileProvider.getProfileId()
            taskService.execute(
                object : FullBookSearchTask(
                    profileId,
                    searchQuery,
                    FULL_SEARCH_RESULTS_PAGE_SIZE,
                    if (!startAfter.isNullOrEmpty()) startAfter.toInt() else 0,
                    SearchFragment::class.java.simpleName
                ) {
                    override fun onChainSuccess(result: FullBookSearchTask.FullBookSearchTaskResult) {
                        numFullResults = result.numTotalResults
                        val resultList = mutableListOf<SearchContainer>()
                        val resultItems = result.books

                        for (resultItem in resultItems) {
                            // Matches without a book are skipped, so resultList can be shorter
                            // than resultItems.
                            resultItem.book?.let { book ->
                                val bookStateContainer = BookStateContainer(
                                    book,
                                    resultItem.libraryBook,
                                    null,
                                    resultItem.refToken,
                                    resultItem.seriesIdModelMap
                                )
                                val searchContainer = SearchContainer(
                                    bookStateContainer
                                )
                                resultList.add(searchContainer)
                            }
                        }

                        // Chosen from resultItems, which also counts the skipped entries.
                        val action = if (resultItems.size > 0) {
                            AnalyticsAction2.RESULTS.subPageName
                        } else {
                            AnalyticsAction2.NO_RESULTS.subPageName
                        }
                        val analyticsPageMetric = PageMetric(
                            AnalyticsPage.SEARCH.pageName, action, searchQuery
                        )
                        analyticsReporter.reportPageView(analyticsPageMetric)

                        // startAfter holds the number of items already loaded; a non-numeric value
                        // is treated as 0 here.
                        var itemsAlreadyLoaded = 0
                        try {
                            if (startAfter != null) {
                                itemsAlreadyLoaded = startAfter.toInt()
                            }
                        } catch (e: NumberFormatException) {
                        }

                        // Example with numFullResults 25 and pages of 10: a null start gives next
                        // "10", then "20". The third call returns 5 items, 25 >= 25, so next is
                        // null and paging ends. An empty page also ends paging.
                        val nextOffset =
                            (resultItems.size + itemsAlreadyLoaded).toLong()
                        val next = if (resultItems.isEmpty() || nextOffset >= numFullResults) {
                            null
                        } else {
                            nextOffset.toString()
                        }
                        onLoadedData(PageData(resultList.toMutableList(), next))

                        if (bookStateContainerByUri.isEmpty()) {
                            bookStateContainerByUri = HashMap()
                        }
                        resultList.forEach {
                            // The non-null assertion holds because every container in resultList
                            // was built from a BookStateContainer. A repeated URI overwrites the
                            // earlier entry.
                            val uri = it.bookStateContainer!!.book.getUri()
                            bookStateContainerByUri[uri] =
                                it.bookStateContainer
                        }
                    }
                }
            )
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Each mode gets its own view-state manager and task service. Quick-search loading drives
        // the field's spinner, while full search drives the page's loading view.
        quickSearchViewStateManager = LoadingViewStateManager(activity)
        fullSearchViewStateManager = LoadingViewStateManager(activity)
        quickSearchTaskService = makeLoadingTaskService(quickSearchViewStateManager)
        fullSearchTaskService = makeLoadingTaskService(fullSearchViewStateManager)

        // Updates the search results list UI upon availability of WTR related changes
        // (i.e. set of the user rating for a book sets new WTR status)
        updateWtrShelfReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val bookUri = intent.getStringExtra("book_uri")
                if (bookStateContainerByUri.isEmpty()) {
                    return
                }
                // Only books from the latest full search are in the map, so other URIs and a
                // missing extra are ignored. The rating defaults to 0 when its extra is absent.
                val updatedBookMatch = bookStateContainerByUri[bookUri]
                if (updatedBookMatch != null && updatedBookMatch.book != null) {
                    val shelfName = intent.getStringExtra("shelfName")
                    val userRating = intent.getIntExtra("currUserRating", 0)
                    updatedBookMatch.shelfName = shelfName
                    updatedBookMatch.userRating = userRating
                    // The container is mutated in place, so refreshing the adapter shows the new
                    // shelf and rating without reloading.
                    searchBookListAdapter?.notifyDataSetChanged()
                }
            }
        }
        // Unregistered in onDetach, pairing with this registration in onAttach.
        BroadcastHelper.register(
            this.activity, "com.selvivo.kindle.update_wtr_shelf", updateWtrShelfReceiver!!
        )

        searchEditTextFocusListener = try {
            activity as SearchEditTextFocusListener
        } catch (e: ClassCastException) {
            throw IllegalStateException("Parent activity of search fragment must implement SearchEditTextFocusListener")
        }
    }

    /**
     * Back first replays the previous search from history. Only when none is left does the
     * fragment restore the prior page ID and return false, so the activity handles back.
     */
    override fun onBackButtonPressed(): Boolean {
        if (popSearchHistoryStack(true)) {
            return true
        }

        // Restore the instrumentation page ID that was set before this page replaced it.
        val previousPageId = previousInstrumentationPageId
        if (previousPageId != null) {
            setInstrumentationPageId(previousPageId)
            // Cleared after the call because setInstrumentationPageId itself stored the current ID
            // in this field.
            previousInstrumentationPageId = null
        }

        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before onSaveInstanceState uses bundleSizeReporter.
        MyApplication.getInstance().component.inject(this)
        // Created here on the main thread, so Timer callbacks are handed back to the UI thread.
        // The weak reference lets a queued message be dropped if the fragment is gone.
        quickSearchHandler = QuickSearchHandler(WeakReference(this))

        // Rebuilt from saved state, where the stack is stored as a Serializable under
        // search_history_stack.
        searchHistoryStack = Stack<SearchHistory>()
        savedInstanceState?.let {
            searchHistoryStack.addAll(
                it.getSerializable("search_history_stack") as Collection<SearchHistory>
            )
        }

        clearPreviousSearch = requireArguments().getBoolean(KEY_CLEAR_SEARCH, false)
        cameraPresent = DeviceInfo.hasCamera(activity)

        // Restored when it was saved; otherwise a new PAGE_LOAD event is created for this page.
        latencyMetric =
            if (savedInstanceState?.containsKey("latency_metric") == true) {
                savedInstanceState.getParcelable("latency_metric")
            } else {
                AnalyticsEvent.create(
                    analyticsPageName,
                    AnalyticsEvent.Priority.NORMAL,
                    AnalyticsEvent.EventType.PAGE_LOAD
                )
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        pageLayout = inflater.inflate(R.layout.search_page_layout, container, false)

        val toolbar = pageLayout.findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener {
                (requireActivity() as SearchFragmentHelper).closeSearch()
            }
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationContentDescription(R.string.navigate_back)
        }

        veil = pageLayout.findViewById(R.id.veil)

        // Consumes the first touch and removes itself. Clearing history first makes
        // popSearchHistoryStack return false, so the back press leaves search instead of replaying
        // an old query.
        veilTouchListener =
            View.OnTouchListener { v, event ->
                veil.setOnTouchListener(null)
                clearHistoryStack()
                requireActivity().onBackPressed()
                true
            }

        val scanIcon = ViewUtils.findView<View>(pageLayout, R.id.searchScan)

        // if the device has a camera then lets show the
        // scan icon otherwise hide it since it is useless
        if (cameraPresent) {
            val searchNavigationListener = requireActivity() as NavigationListener?

            scanIcon.setOnClickListener { v ->
                if (!ViewUtils.isShown(pageLayout)) {
                    searchNavigationListener?.navigateTo(
                        com.selvivo.kindle.ui.fragments.ScannerMainFragment.newInstance()
                    )
                    return@setOnClickListener
                }

                // Navigate to the scanner on the next layout pass, after the keyboard is hidden.
                val vto = v.getRootView().getViewTreeObserver()
                vto.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Removed first so the listener fires only once; the activity check
                            // skips navigation if the fragment was detached in the meantime.
                            vto.removeOnGlobalLayoutListener(this)
                            if (activity != null && searchNavigationListener != null) {
                                searchNavigationListener.navigateTo(
                                    com.selvivo.kindle.ui.fragments.ScannerMainFragment.newInstance()
                                )
                            }
                        }
                    }
                )

                ViewUtils.hideKeyboard(searchField)
            }
        } else {
            scanIcon.visibility = View.GONE
        }

        searchField =
            ViewUtils.findView<ClearableTextInput>(pageLayout, R.id.omniBox)

        val screenSizeClass = DeviceInfo.screenSizeClass(activity)
        // Size classes of 3 and above get the alternate hint text.
        if (screenSizeClass >= 3) {
            searchField.setHint(R.string.search_hint_large)
        }

        searchField.setOnEditorActionListener(
            object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                    // Any IME action whose bits within IME_MASK_ACTION are nonzero submits a full
                    // search. For example, IME_ACTION_SEARCH masks to 3 and searches, while
                    // IME_ACTION_UNSPECIFIED masks to 0 and is passed on.
                    if (actionId and EditorInfo.IME_MASK_ACTION > 0) {
                        performSearch(searchField.text, false)
                        return true
                    }
                    return false
                }
            }
        )

        searchField.setOnKeyListener(
            object : View.OnKeyListener {
                override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
                    // Handles hardware Enter on key-down only, so the matching key-up does not
                    // start a second search.
                    if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                        performSearch(searchField.text, false)
                        return true
                    }
                    return false
                }
            }
        )

        searchField.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                // Normalized text shorter than MIN_SEARCH_LENGTH clears the query and results.
                // Otherwise each real change cancels running searches and restarts the 500 ms
                // debounce. Example: typing "dun" then "dune" within 500 ms cancels the first
                // timer, so one quick search runs, reading the field text when the timer fires.
                override fun afterTextChanged(s: Editable) {
                    val query =
                        StringUtils.normalizeApostrophes(StringUtils.collapseWhitespace(s.toString()))
                    if (query.length >= MIN_SEARCH_LENGTH) {
                        // Differences only in whitespace or apostrophes normalize to the same
                        // query and start nothing.
                        if (query != searchQuery) {
                            cancelFullSearch()
                            cancelQuickSearch()

                            quickSearchTimer = Timer()
                            quickSearchTimer.schedule(
                                object : TimerTask() {
                                    override fun run() {
                                        // The Timer runs on its own thread, so it only posts to
                                        // quickSearchHandler, which touches views on the main
                                        // thread.
                                        quickSearchHandler.sendEmptyMessage(0)
                                    }
                                },
                                QUICK_SEARCH_DELAY_MILLIS.toLong()
                            )
                        }
                    } else {
                        searchQuery = ""
                        cancelFullSearch()
                        cancelQuickSearch()
                        resetDataState()
                    }

                    // The scan icon shows only while the field is empty on a device with a camera.
                    scanIcon.visibility =
                        if (query.isEmpty() && cameraPresent) View.VISIBLE else View.GONE
                }
            }
        )

        searchField.onFocusChangeListener = View.OnFocusChangeListener { view, focus ->
            val listener = searchEditTextFocusListener
            if (listener == null) {
                Log.i("SearchFragment", "Search listener was null, ignoring focus change.")
                return@OnFocusChangeListener
            }

            if (focus) {
                listener.onSearchEditTextReceivedFocus()
            } else {
                listener.onSearchEditTextLostFocus()
            }
        }

        // The search field's spinner mirrors quick-search loading; an error also clears the stale
        // results.
        quickSearchViewStateManager.addClient(
            object : LoadingViewStateManager.LoadingViewStateListener() {
                override fun onEmpty() {
                    searchField.hideSpinner()
                }

                override fun onError() {
                    searchField.hideSpinner()
                    resetDataState()
                }

                override fun onLoading() {
                    searchField.showSpinner()
                }

                override fun onPageLoaded() {
                    searchField.hideSpinner()
                }
            }
        )

        // Both modes report errors into the same view group; only full search uses the page's
        // loading progress view.
        quickSearchViewStateManager.setErrorViewGroup(
            ViewUtils.findView(pageLayout, R.id.errorViewGroup)
        )
        fullSearchViewStateManager.setErrorViewGroup(
            ViewUtils.findView(pageLayout, R.id.errorViewGroup)
        )
        fullSearchViewStateManager.setLoadingProgressView(
            ViewUtils.findView(pageLayout, R.id.loading)
        )

        setEmptyIconResourceId(0)

        return pageLayout
    }

    /**
     * The keyboard is hidden only when the fragment is being removed. Dropping the adapter makes
     * getAdapter build a new one for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (isRemoving) {
            ViewUtils.hideKeyboard(requireActivity().window.decorView)
        }
        searchBookListAdapter = null
    }

    override fun onDetach() {
        super.onDetach()
        BroadcastHelper.unregister(activity, updateWtrShelfReceiver)
    }

    /**
     * Reuses the results heading with a count of 0 and the current query, written as text into the
     * empty_list_icon view.
     */
    override fun onEmptyList() {
        super.onEmptyList()
        val message = resources.getString(R.string.search_results_heading)
        ViewUtils.setTextById(
            pageLayout,
            R.id.empty_list_icon,
            String.format(message, 0, searchQuery)
        )
    }

    /**
     * Full search gets a header with the total hit count, e.g. 25 results for "dune". Quick search
     * gets a footer that runs a full search on the field's current text.
     */
    override fun onFirstPageLoaded() {
        if (pageState == State.FULL_SEARCH) {
            val header = View.inflate(activity, R.layout.quick_search_header, null)
            val heading = resources.getString(R.string.search_results_heading)
            val formattedHeading = String.format(heading, numFullResults.toInt(), searchQuery)
            ViewUtils.setTextById(header, R.id.header, formattedHeading)
            getListView()!!.addHeaderView(header)
        } else {
            val footer = View.inflate(activity, R.layout.quick_search_footer, null)
            val fullSearchButton = resources.getString(R.string.search_button)
            val formattedFullSearchButton = String.format(fullSearchButton, searchQuery)
            ViewUtils.setTextById(footer, R.id.search, formattedFullSearchButton)
            footer.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        performSearch(searchField.text, false)
                    }
                }
            )

            getListView()!!.addFooterView(footer)
        }
        // Sets keyboard focus navigation so that moving down or forward from the search field
        // lands on the list.
        getListView()!!.nextFocusUpId = R.id.clearReadingProgress
        searchField.setNextFocusDownId(
            getListView()!!.id
        )
        searchField.setNextFocusForwardId(
            getListView()!!.id
        )
    }

    /**
     * Saves the raw field text so onResume can restore it. It also hands back the swipe-to-refresh
     * setting from KEY_ENABLE_REFRESH (default true), since onResume disables it while searching.
     */
    override fun onPause() {
        cancelQuickSearch()

        val preferences: SharedPreferences =
            requireActivity().getSharedPreferences("com.selvivo.kindle.preferences", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putString("last_search_query", searchField.text)
        editor.apply()

        val enableSwipeToRefresh =
            requireArguments().getBoolean(KEY_ENABLE_REFRESH, true)
        swipeToRefreshListener.setSwipeToRefreshEnabled(enableSwipeToRefresh)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // pageState is null only before the first search of this instance. History is tried first.
        // Failing that, unless KEY_CLEAR_SEARCH was set, the saved text is put back, which lets
        // the text watcher schedule a quick search if the text is long enough.
        if (pageState == null && !popSearchHistoryStack(false)) {
            if (clearPreviousSearch) {
                return
            }
            val preferences: SharedPreferences =
                requireActivity().getSharedPreferences(
                    "com.selvivo.kindle.preferences", Context.MODE_PRIVATE
                )
            val lastQuickSearchQuery = preferences.getString("last_search_query", "")
            searchField.setText(lastQuickSearchQuery)
            setPageState(State.QUICK_SEARCH)
        }

        if (pageState == State.QUICK_SEARCH) {
            ViewUtils.showKeyboard(searchField)
        }

        // disable swipe to refresh while in search
        swipeToRefreshListener.setSwipeToRefreshEnabled(false)
    }

    /**
     * The stack and latency event are saved so onCreate can restore them. pageState is not saved,
     * so a recreated fragment replays history in onResume.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("search_history_stack", searchHistoryStack)
        outState.putParcelable("latency_metric", latencyMetric)

        // Report the size of the saved state bundle.
        bundleSizeReporter.report(analyticsPageMetric, outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchField.showKeyboard()
    }

    /**
     * Starts the trace and the latency timer that doDisplayData ends. searchQuery is assigned
     * before the field text, so the watcher sees no change and does not cancel this search.
     * lastFullSearch is recorded after the load starts and is pushed to history when results are
     * displayed.
     */
    @VisibleForTesting
    fun performSearch(query: String, setText: Boolean) {
        Tracer.SEARCH.emitStartTrace()
        analyticsReporter.startTimer(latencyMetric)
        searchQuery = StringUtils.normalizeApostrophes(StringUtils.collapseWhitespace(query))

        resetDataState()
        if (setText) {
            searchField.text = query
        }

        searchField.clearFocus()

        stopTasks()
        setPageState(State.FULL_SEARCH)
        startDataLoad(pageKcaService)

        lastFullSearch = SearchHistory(query, pageState)
        analyticsReporter.reportPageView(analyticsPageMetric)
    }

    /**
     * Also forgets cached containers, so shelf broadcasts cannot touch rows that are no longer
     * listed.
     */
    override fun resetDataState() {
        super.resetDataState()
        bookStateContainerByUri.clear()
    }

    @VisibleForTesting
    fun sendPopupEventForUserTypingIn(results: List<BookSearchMatch?>?) {
        if (!hasSentTypingEvent.get()) {
            hasSentTypingEvent.set(true)
            val metric = PageMetricBuilder(AnalyticsPage.SEARCH.pageName)
                .setSubPage(AnalyticsAction2.SUGGESTIONS)
                .build()
            analyticsReporter.logStopAsync(metric)
        }
    }

    /**
     * Keeps the replaced ID so onBackButtonPressed can restore it.
     */
    override fun setInstrumentationPageId(pageId: String) {
        previousInstrumentationPageId = instrumentationPageId
        super.setInstrumentationPageId(pageId)
    }

    /**
     * The base load runs on the task service chosen by pageState; both FULL_SEARCH and null select
     * the full-search service.
     */
    @DataLoad
    override fun startDataLoad(pageKcaService: DataRequest) {
        val taskService: LoadingTaskService? =
            if (pageState == State.QUICK_SEARCH) quickSearchTaskService else fullSearchTaskService
        super.startDataLoad(taskService)
    }

    /**
     * Runs the quick search on the main thread, and only while the fragment is still referenced
     * and added.
     */
    private class QuickSearchHandler(
        private val searchFragmentWeakReference: WeakReference<SearchFragment>
    ) : Handler() {
        override fun handleMessage(msg: Message) {
            val searchFragment = searchFragmentWeakReference.get()
            if (searchFragment == null) {
                return
            }

            if (searchFragment.isAdded) {
                val query = searchFragment.searchField.text
                searchFragment.performQuickSearch(query, false)
            }
        }
    }

    /**
     * Raw query text plus the mode it ran in; Serializable so the stack fits in the saved-state
     * bundle.
     */
    private class SearchHistory(
        val query: String,
        val state: State?
    ) : Serializable

    companion object {
        const val KEY_CLEAR_SEARCH = "clearSearch"
        const val KEY_ENABLE_REFRESH = "enableSwipeRefreshOnExit"
        /**
         * Items requested per full-search page, so offsets advance in steps of 10 when pages are
         * full.
         */
        private const val FULL_SEARCH_RESULTS_PAGE_SIZE = 10
        /**
         * Minimum normalized length before a quick search is scheduled.
         */
        private const val MIN_SEARCH_LENGTH = 3

        val searchAnalyticsName: String
            get() = AnalyticsPage.SEARCH.pageName

        /**
         * Delay between the last text change and the quick search it triggers.
         */
        @VisibleForTesting
        @JvmField
        val QUICK_SEARCH_DELAY_MILLIS: Int = 500

        fun newInstance(): SearchFragment {
            return SearchFragment()
        }
    }
}
