package com.selvivo.kindle.ui.sections

import android.app.ActivityOptions
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import com.amazon.goodreads.folio.components.toast.FolioToastHost
import com.amazon.goodreads.folio.components.toast.showToast
import com.amazon.goodreads.folio.theme.GoodreadsTheme
import com.selvivo.R
import com.selvivo.kindle.analytics.AnalyticsPage
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.ui.activity.shelver.ShelverActivity
import com.selvivo.kindle.ui.fragments.BookSectionListFragment
import com.selvivo.kindle.ui.fragments.sectionlist.RunWhenResumed
import com.selvivo.kindle.ui.fragments.sectionlist.Section
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection
import com.selvivo.kindle.ui.fragments.strategies.FragmentStrategy
import com.selvivo.kindle.ui.listeners.NavigationListener
import com.selvivo.kindle.ui.listeners.SwipeRefreshEnabledListener
import helpers.BroadcastHelper
import helpers.ShelfHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import viewmodels.EditionsViewModel
import raltetra.RaltetraManager
import network.ShareClient

/**
 * Section listing the editions of a work, rendered with Compose.
 */
class EditionsSection (
    private val viewModelFactory: ViewModelProvider.Factory? = null
): SingleViewSection() {

    @Inject
    lateinit var siriusApolloClient: ShareClient

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    @Inject
    lateinit var raltetraManager: RaltetraManager

    /**
     * The lazy delegate first runs on first access, and the injected fields must be set by then or
     * it throws. A supplied factory is used as is and skips them; missing arguments become empty
     * strings.
     */
    private val viewModel: EditionsViewModel by viewModels {
        viewModelFactory ?: EditionsViewModel.Factory(
            siriusApolloClient = siriusApolloClient,
            analyticsReporter = analyticsReporter,
            bookUri = requireArguments().getString("book_uri") ?: "",
            workUri = requireArguments().getString("work_uri") ?: "",
            raltetraManager = raltetraManager
        )
    }

    private var editionsData by mutableStateOf<EditionsViewModel.UiState.Loaded?>(null)

    @VisibleForTesting
    internal var isOverlayShowing by mutableStateOf(false)
        private set

    @VisibleForTesting
    internal val refreshWhenResumed = RunWhenResumed()

    // Listens for overlay visibility changes
    @VisibleForTesting
    internal val overlayStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra counts as the overlay being hidden. The state is updated even when
            // there is no host fragment.
            isOverlayShowing = intent.getBooleanExtra(FragmentStrategy.KEY_OVERLAY_VISIBLE, false)
            val hostFragment = sectionListFragment ?: return
            // Swipe-to-refresh is only turned off once the overlay is hidden and the host is
            // resumed.
            if (!isOverlayShowing && hostFragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                (activity as? SwipeRefreshEnabledListener)?.setSwipeToRefreshEnabled(false)
            }
        }
    }

    // Listen for shelving or edition change updates
    @VisibleForTesting
    internal val shelvingUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts with no book or work URI are dropped, and so are broadcasts for another
            // work. A blank or "unshelved" shelf name is passed on as null.
            val bookUri = intent.getStringExtra("book_uri") ?: return
            val shelfName = intent.getStringExtra("shelfName")
                .takeIf { !it.isNullOrBlank() && it != "unshelved" }
            val updatedWorkId = intent.getStringExtra("work_uri") ?: return
            val currentWorkId = arguments?.getString("work_uri") ?: return
            if (updatedWorkId != currentWorkId) return

            // handleShelfUpdate returns true if a refresh is needed
            if (viewModel.handleShelfUpdate(bookUri, shelfName)) {
                // The refresh waits until the host fragment is resumed. onDetach cancels it if it
                // is still pending.
                refreshWhenResumed.schedule(sectionListFragment) {
                    viewModel.refresh()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before anything touches viewModel, because the default factory reads
        // the lateinit fields.
        MyApplication.getInstance().appComponent.inject(this)
    }

    override fun getView(convertView: View?, parent: ViewGroup): View {
        // A reused view is returned early, so the parent's padding is only read and cleared when
        // the view is first built.
        if (convertView != null) {
            return convertView
        }

        // The list's side padding is applied inside the Compose content instead of on the parent
        val sidePadding = Dp((parent.paddingLeft / parent.resources.displayMetrics.density))
        parent.setPadding(0, parent.paddingTop, 0, parent.paddingBottom)

        return ComposeView(requireContext()).apply {
            tag = COMPOSE_VIEW_TAG
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    // The ComposeView itself takes no focus, and its children are offered focus
                    // first.
                    view.isFocusable = false
                    (view as? ViewGroup)?.descendantFocusability =
                        ViewGroup.FOCUS_AFTER_DESCENDANTS
                }

                override fun onViewDetachedFromWindow(view: View) {
                    // no-op
                }
            })
            setContent {
                GoodreadsTheme {
                    // Nothing renders until the first Loaded state. Setting editionsData
                    // recomposes this content.
                    val currentData = editionsData ?: return@GoodreadsTheme
                    val isWorkPageRefreshing by viewModel.isLoading.collectAsState()
                    val statusMessage by viewModel.statusMessage.collectAsState()
                    val hostState = remember { SnackbarHostState() }
                    val errorMessage = stringResource(R.string.error_message_generic)
                    val coroutineScope = rememberCoroutineScope()

                    // The toast runs in the composition's scope and is cancelled if this content
                    // leaves composition.
                    val showDefaultError = {
                        coroutineScope.launch {
                            hostState.showToast(errorMessage)
                        }
                    }

                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        EditionsPageContent(
                            editionsData = currentData,
                            pages = viewModel.pages,
                            isRefreshing = isWorkPageRefreshing,
                            onRefresh = { viewModel.refresh() },
                            onEditionClick = ::handleEditionClick,
                            onWantToReadClick = { editionId, onFailure ->
                                handleWtrClick(editionId = editionId) {
                                    // The caller's failure handler runs before the generic error
                                    // toast.
                                    onFailure()
                                    showDefaultError()
                                }
                            },
                            onSwitchClick = { editionId, shelvingId, onFailure ->
                                handleSwitchClick(
                                    editionId = editionId,
                                    shelvingId = shelvingId
                                ) {
                                    onFailure()
                                    showDefaultError()
                                }
                            },
                            onShelverClick = { editionId, shelfName ->
                                launchShelver(
                                    editionId = editionId,
                                    currentShelfName = shelfName
                                )
                            },
                            isOverlayShowing = isOverlayShowing,
                            sidePadding = sidePadding,
                            statusMessage = statusMessage,
                        )

                        FolioToastHost(
                            hostState = hostState,
                            modifier = Modifier.align(Alignment.BottomCenter)
                        )
                    }
                }
            }
        }
    }

    override fun startDataLoad(taskService: Section<SingleViewSection.SingleViewAdapter>.SectionTaskService) {
        viewModel.load()

        // Observe the ViewModel and update the page if it gets changed
        lifecycleScope.launch {
            // Collection stops when the lifecycle drops below STARTED and starts again on the next
            // start. onSectionDataLoaded can therefore run more than once.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    when (state) {
                        is EditionsViewModel.UiState.Loading -> {
                            // Do nothing, wait for data to load
                        }
                        is EditionsViewModel.UiState.Loaded -> {
                            editionsData = state
                            onSectionDataLoaded(true)
                        }
                        is EditionsViewModel.UiState.Error -> {
                            onSectionDataLoaded(false)
                        }
                    }
                }
            }
        }
    }

    private fun handleEditionClick(editionId: String) {
        (activity as? NavigationListener)?.navigateTo(
            BookSectionListFragment.newInstance(null, editionId)
        )
    }

    @VisibleForTesting
    internal fun handleSwitchClick(editionId: String, shelvingId: String, onFailure: () -> Unit) {
        // The context is taken now, before the asynchronous call, so the success callback does not
        // call requireContext itself.
        val appContext = requireContext()
        viewModel.switchEdition(
            editionUri = editionId,
            legacyId = shelvingId,
            onFailure = onFailure
        ) {
            BroadcastHelper.send(
                context = appContext,
                action = "com.selvivo.kindle.update_my_books_and_stats"
            )

            // This reads the shelf from the current state after the switch. It is null if the
            // state is not Loaded or the edition is missing.
            val updatedShelf = (viewModel.uiState.value as? EditionsViewModel.UiState.Loaded)
                ?.editions
                ?.find { it.editionId == editionId }
                ?.shelfName

            BroadcastHelper.sendWithExtras(
                context = appContext,
                action = "com.selvivo.kindle.edition_switched",
                Pair("book_uri", editionId),
                Pair("shelfName", updatedShelf),
                Pair("work_uri", requireArguments().getString("work_uri"))
            )
        }
    }

    @VisibleForTesting
    internal fun handleWtrClick(editionId: String, onFailure: () -> Unit) {
        val appContext = requireContext()
        viewModel.addToShelf(
            editionUri = editionId,
            shelfName = "to-read",
            onFailure = onFailure
        ) {
            // The shared shelf helper is only called after the ViewModel reports success.
            ShelfHelper.addToShelf(
                editionUri = editionId,
                shelf = "to-read",
                workUri = requireArguments().getString("work_uri") ?: "",
                context = appContext
            )
        }
    }

    private fun launchShelver(editionId: String, currentShelfName: String) {
        val shelverIntent = Intent(requireContext(), ShelverActivity::class.java).apply {
            val workId = requireArguments().getString("work_uri")?.removePrefix("kca://work/") ?: ""
            // Before the first load this is false.
            val isIced = editionsData?.isIced ?: false
            putExtra("book_uri", editionId)
            putExtra("work_id", workId)
            putExtra("shelfName", currentShelfName)
            putExtra("book_iced", isIced)
            putExtra("analytics_page_name", AnalyticsPage.EDITIONS.pageName)
        }
        // The result goes to the activity under request code 3001. With no activity, nothing
        // starts and the arguments are not evaluated.
        activity?.startActivityForResult(
            shelverIntent,
            3001,
            ActivityOptions.makeSceneTransitionAnimation(requireActivity()).toBundle()
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // These receivers are registered here and unregistered in onDetach, so they live only
        // while the section is attached.
        BroadcastHelper.register(
            context,
            IntentFilter("com.selvivo.kindle.update_wtr_shelf").apply {
                addAction("exclusive_shelf_update")
                // This section also sends edition_switched from handleSwitchClick, so its own
                // switch comes back through shelvingUpdateReceiver.
                addAction("com.selvivo.kindle.edition_switched")
            },
            shelvingUpdateReceiver
        )

        BroadcastHelper.registerForAction(
            context,
            FragmentStrategy.ACTION_OVERLAY_STATE_CHANGE,
            overlayStateReceiver
        )
    }

    override fun onDetach() {
        super.onDetach()
        BroadcastHelper.unregister(context, shelvingUpdateReceiver)
        BroadcastHelper.unregister(context, overlayStateReceiver)
        // A refresh still waiting to run is cancelled here.
        refreshWhenResumed.cancel()
    }

    companion object {
        const val COMPOSE_VIEW_TAG = "editions_compose_view"

        /**
         * Every constructor parameter has a default, so the no-argument constructor exists. A
         * section rebuilt that way has a null factory and falls back to the injected one, which
         * reads these arguments.
         */
        fun newInstance(bookId: String, workUri: String, viewModelFactory: ViewModelProvider.Factory? = null): EditionsSection {
            return EditionsSection(viewModelFactory).apply {
                arguments = Bundle().apply {
                    putString("book_uri", bookId)
                    putString("work_uri", workUri)
                }
            }
        }
    }
}
