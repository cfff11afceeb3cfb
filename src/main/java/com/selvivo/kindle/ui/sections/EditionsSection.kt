/*
 * Shows the editions of one work inside a section list. EditionsSection hosts a ComposeView that
 * draws from the view model's loaded state, and the composables below draw the page, each edition
 * card and its shelving button. startDataLoad starts the load and copies each Loaded state into
 * Compose state, which getView's content reads; user actions flow back into the section's
 * handlers. Those handlers call the view model and then send broadcasts, and shelf-change
 * broadcasts received while attached can schedule a refresh. Receivers are paired between onAttach
 * and onDetach, and injection in onCreate must come before the view model is first read.
 */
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
import ads.BroadcastHelper
import helpers.ShelfHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import viewmodels.EditionsViewModel
import com.selvivo.kindle.weblab.WeblabManager
import com.selvivo.kindle.apollo.SiriusApolloClient
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.InputModeManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.amazon.goodreads.folio.components.bookcover.BookCover
import com.amazon.goodreads.folio.components.bookcover.BookCoverPresetSize
import com.amazon.goodreads.folio.components.buttons.SecondaryButton
import com.amazon.goodreads.folio.components.buttons.ShelfStatus
import com.amazon.goodreads.folio.components.buttons.wantToReadButton
import com.amazon.goodreads.folio.theme.FolioColors
import com.amazon.goodreads.folio.util.FolioFocusRequester
import com.amazon.goodreads.folio.util.rememberFolioFocusRequester
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import java.util.Date
import kotlinx.coroutines.flow.Flow
import model.EditionModels.Edition
import model.EditionModels.EditionsResult.EditionsData
import model.EditionModels.Shelving
import util.DateTextUtils
import util.DeviceUtils
import util.ShelfUtils

/**
 * Section listing the editions of a work, rendered with Compose.
 */
class EditionsSection (
    private val viewModelFactory: ViewModelProvider.Factory? = null
): SingleViewSection() {

    /**
     * The three injected fields are set by the app component's inject call in onCreate; reading
     * one earlier throws, and they are read only when the default view model factory below is
     * built.
     */
    @Inject
    lateinit var siriusApolloClient: SiriusApolloClient

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    @Inject
    lateinit var weblabManager: WeblabManager

    /**
     * Created lazily on first access, so the factory lambda runs then and not at construction. A
     * factory passed to the constructor takes precedence. Otherwise the default factory needs the
     * injected fields and the fragment arguments, so first access must come after onCreate and
     * after arguments are set. A missing book_uri or work_uri becomes an empty string instead of
     * failing.
     */
    private val viewModel: EditionsViewModel by viewModels {
        viewModelFactory ?: EditionsViewModel.Factory(
            siriusApolloClient = siriusApolloClient,
            analyticsReporter = analyticsReporter,
            bookUri = requireArguments().getString("book_uri") ?: "",
            workUri = requireArguments().getString("work_uri") ?: "",
            weblabManager = weblabManager
        )
    }

    /**
     * Compose snapshot state holding the last Loaded state that startDataLoad received. The
     * ComposeView's content reads it, so assigning it recomposes the page. While it is null the
     * content draws nothing.
     */
    private var editionsData by mutableStateOf<EditionsViewModel.UiState.Loaded?>(null)

    /**
     * Last overlay visibility reported by overlayStateReceiver. As snapshot state it is passed
     * into the page content and recomposes it on change, and only this class can write it.
     */
    @VisibleForTesting
    internal var isOverlayShowing by mutableStateOf(false)
        private set

    /**
     * Holds the refresh that shelvingUpdateReceiver schedules, together with the host fragment;
     * onDetach cancels whatever it still holds.
     */
    @VisibleForTesting
    internal val refreshWhenResumed = RunWhenResumed()

    // Listens for overlay visibility changes
    @VisibleForTesting
    internal val overlayStateReceiver = object : BroadcastReceiver() {
        // Reads the visibility flag, defaulting to hidden when the extra is absent. It stores the
        // flag before checking for a host, so the stored state updates even when
        // sectionListFragment is null. When the overlay is reported hidden and the host is at
        // least RESUMED, it calls setSwipeToRefreshEnabled(false) on the activity if the activity
        // implements that listener.
        override fun onReceive(context: Context, intent: Intent) {
            isOverlayShowing = intent.getBooleanExtra(FragmentStrategy.KEY_OVERLAY_VISIBLE, false)
            val hostFragment = sectionListFragment ?: return
            if (!isOverlayShowing && hostFragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                (activity as? SwipeRefreshEnabledListener)?.setSwipeToRefreshEnabled(false)
            }
        }
    }

    // Listen for shelving or edition change updates
    @VisibleForTesting
    internal val shelvingUpdateReceiver = object : BroadcastReceiver() {
        // Drops broadcasts missing book_uri or work_uri, and those for another work: an update
        // with work_uri "w1" reaching a section whose arguments hold "w2" returns early. A blank
        // shelfName, or the value "unshelved", is turned into null before it reaches the view
        // model, so both mean no shelf.
        override fun onReceive(context: Context, intent: Intent) {
            val bookUri = intent.getStringExtra("book_uri") ?: return
            val shelfName = intent.getStringExtra("shelfName")
                .takeIf { !it.isNullOrBlank() && it != "unshelved" }
            val updatedWorkId = intent.getStringExtra("work_uri") ?: return
            val currentWorkId = arguments?.getString("work_uri") ?: return
            if (updatedWorkId != currentWorkId) return

            // handleShelfUpdate returns true if a refresh is needed
            if (viewModel.handleShelfUpdate(bookUri, shelfName)) {
                // sectionListFragment is passed here even when it is null, unlike
                // overlayStateReceiver, which returns early without a host.
                refreshWhenResumed.schedule(sectionListFragment) {
                    viewModel.refresh()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run here, before anything touches viewModel, because the default factory reads the
        // injected fields.
        MyApplication.getInstance().appComponent.inject(this)
    }

    /**
     * Returns the recycled view unchanged when one is offered, so the padding move and the
     * ComposeView setup run only the first time the list asks for this section's view.
     */
    override fun getView(convertView: View?, parent: ViewGroup): View {
        if (convertView != null) {
            return convertView
        }

        // The list's side padding is applied inside the Compose content instead of on the parent
        val sidePadding = Dp((parent.paddingLeft / parent.resources.displayMetrics.density))
        // Zeroes the parent's side padding but keeps top and bottom, so the Compose list can span
        // the full width and add the margin itself. This must follow the read above, which would
        // otherwise see 0.
        parent.setPadding(0, parent.paddingTop, 0, parent.paddingBottom)

        return ComposeView(requireContext()).apply {
            // Tag by which this ComposeView can be found among the parent's children, for example
            // from tests.
            tag = COMPOSE_VIEW_TAG
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Once attached, the ComposeView itself is not focusable. With FOCUS_AFTER_DESCENDANTS
            // its children are offered focus first, so keyboard focus lands on the Compose
            // content.
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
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
                    // Reading editionsData here makes the content recompose once startDataLoad
                    // stores a Loaded state; until then the theme block returns early with nothing
                    // drawn.
                    val currentData = editionsData ?: return@GoodreadsTheme
                    // The loading flag and status message are collected as Compose state, so
                    // changes in the view model recompose the page.
                    val isWorkPageRefreshing by viewModel.isLoading.collectAsState()
                    val statusMessage by viewModel.statusMessage.collectAsState()
                    // The toast host state and the coroutine scope are remembered so they survive
                    // recomposition. The error text is resolved here because string resources can
                    // only be read in composable scope, and showDefaultError captures it.
                    val hostState = remember { SnackbarHostState() }
                    val errorMessage = stringResource(R.string.error_message_generic)
                    val coroutineScope = rememberCoroutineScope()

                    // Shows the generic error toast from a coroutine in the composition's scope.
                    // Both failure callbacks below call the caller's onFailure first and then this
                    // toast.
                    val showDefaultError = {
                        coroutineScope.launch {
                            hostState.showToast(errorMessage)
                        }
                    }

                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Wires each user action to the section's handlers. Edition taps navigate,
                        // want-to-read and switch go through the view model with a failure path,
                        // and the shelver opens as a separate activity.
                        EditionsPageContent(
                            editionsData = currentData,
                            pages = viewModel.pages,
                            isRefreshing = isWorkPageRefreshing,
                            onRefresh = { viewModel.refresh() },
                            onEditionClick = ::handleEditionClick,
                            onWantToReadClick = { editionId, onFailure ->
                                handleWtrClick(editionId = editionId) {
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

                        // Placed after the page content inside the Box, so toasts draw above the
                        // list, pinned to the bottom center.
                        FolioToastHost(
                            hostState = hostState,
                            modifier = Modifier.align(Alignment.BottomCenter)
                        )
                    }
                }
            }
        }
    }

    /**
     * Starts the load, then watches uiState while the section's lifecycle is at least STARTED.
     * repeatOnLifecycle stops collecting when the lifecycle drops below STARTED and starts again
     * on the next start, reading the latest state.
     */
    override fun startDataLoad(taskService: Section<SingleViewSection.SingleViewAdapter>.SectionTaskService) {
        viewModel.load()

        // Observe the ViewModel and update the page if it gets changed
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    when (state) {
                        is EditionsViewModel.UiState.Loading -> {
                            // Do nothing, wait for data to load
                        }
                        is EditionsViewModel.UiState.Loaded -> {
                            // Storing the state before reporting success means the ComposeView
                            // already has data when the section list reacts to
                            // onSectionDataLoaded(true).
                            editionsData = state
                            onSectionDataLoaded(true)
                        }
                        is EditionsViewModel.UiState.Error -> {
                            // An error reports failure to the section list but does not clear
                            // editionsData, so editions loaded earlier stay on screen.
                            onSectionDataLoaded(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the tapped edition as a book page, built from a null first argument and the edition
     * id. This happens only when the activity implements NavigationListener; otherwise the tap
     * does nothing.
     */
    private fun handleEditionClick(editionId: String) {
        (activity as? NavigationListener)?.navigateTo(
            BookSectionListFragment.newInstance(null, editionId)
        )
    }

    @VisibleForTesting
    internal fun handleSwitchClick(editionId: String, shelvingId: String, onFailure: () -> Unit) {
        // The context is taken when the button is tapped, before the asynchronous switch, and is
        // reused by the trailing block that runs afterwards.
        val appContext = requireContext()
        // The edition id goes to the view model as editionUri and the shelving id as legacyId.
        // onFailure is handed on as is, and the trailing block holds the follow-up broadcasts.
        viewModel.switchEdition(
            editionUri = editionId,
            legacyId = shelvingId,
            onFailure = onFailure
        ) {
            // The first broadcast carries only the action and no extras.
            BroadcastHelper.send(
                context = appContext,
                action = "com.selvivo.kindle.update_my_books_and_stats"
            )

            // Reads the shelf name from the view model's state at the time the block runs. It is
            // null when the state is not Loaded or when the edition is not in its list.
            val updatedShelf = (viewModel.uiState.value as? EditionsViewModel.UiState.Loaded)
                ?.editions
                ?.find { it.editionId == editionId }
                ?.shelfName

            // Uses the same action and extra keys that shelvingUpdateReceiver is registered for
            // and reads, so this section's own receiver also sees the switch and checks it against
            // its work_uri.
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
        // Captures the context at tap time for use in the trailing block.
        val appContext = requireContext()
        // Adds the edition to the "to-read" shelf through the view model. The trailing block then
        // passes the same edition, shelf and work to ShelfHelper, using an empty work uri when the
        // argument is missing.
        viewModel.addToShelf(
            editionUri = editionId,
            shelfName = "to-read",
            onFailure = onFailure
        ) {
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
            // Falls back to false when no Loaded state has been stored yet.
            val isIced = editionsData?.isIced ?: false
            putExtra("book_uri", editionId)
            putExtra("work_id", workId)
            putExtra("shelfName", currentShelfName)
            putExtra("book_iced", isIced)
            putExtra("analytics_page_name", AnalyticsPage.EDITIONS.pageName)
        }
        // Started from the host activity, not from this section, so the result for request code
        // 3001 is delivered to the activity. If there is no activity, the whole call, including
        // requireActivity in its arguments, is skipped.
        activity?.startActivityForResult(
            shelverIntent,
            3001,
            ActivityOptions.makeSceneTransitionAnimation(requireActivity()).toBundle()
        )
    }

    /**
     * Registers both receivers as soon as the section is attached, so updates arrive even while it
     * is not resumed. The shelving receiver listens for three actions through one filter.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        BroadcastHelper.register(
            context,
            IntentFilter("com.selvivo.kindle.update_wtr_shelf").apply {
                addAction("exclusive_shelf_update")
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

    /**
     * Unregisters the same two receivers that onAttach registered, then cancels what
     * refreshWhenResumed holds.
     */
    override fun onDetach() {
        super.onDetach()
        BroadcastHelper.unregister(context, shelvingUpdateReceiver)
        BroadcastHelper.unregister(context, overlayStateReceiver)
        refreshWhenResumed.cancel()
    }

    companion object {
        const val COMPOSE_VIEW_TAG = "editions_compose_view"

        /**
         * Puts bookId and workUri under the same argument keys that the view model factory, the
         * receivers and the handlers read. The optional factory replaces the default one when the
         * view model is created.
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

/**
 * Draws one edition card: the cover, the title and detail lines, and a shelving button chosen from
 * shelvingState. Taps on the row or on the text block call onEditionClick. Button clicks are
 * wrapped so that focusRestorer marks this edition before the action runs. A LaunchedEffect later
 * moves focus back to the button when the restorer allows it.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun EditionContent(
    edition: Edition,
    shelvingState: ShelvingButtonState,
    hasFocus: Boolean,
    onEditionClick: () -> Unit,
    onWtrClick: () -> Unit,
    onSwitchClick: () -> Unit,
    onShelverLaunch: () -> Unit,
    focusRestorer: ShelvingFocusRestorer = remember { ShelvingFocusRestorer() },
    canRestoreFocus: Boolean = true,
) {
    val context = LocalContext.current
    // detectTapGestures makes the whole row, cover included, open the edition, in addition to the
    // clickable text block below.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .testTag(EditionsTestTags.editionCardTag(edition.id))
                .pointerInput(Unit) { detectTapGestures { onEditionClick() } }
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_medium),
                    vertical = dimensionResource(R.dimen.spacing_small),
                ),
        verticalAlignment = Alignment.Top,
    ) {
        // The image is drawn only for a non-empty cover URL; for a null or empty URL the BookCover
        // frame shows with no image. Glide loads the URL and fits it inside the frame.
        BookCover(
            size = BookCoverPresetSize.Small,
            coverFbId = null,
            modifier = Modifier.testTag("editions_cover"),
        ) { coverModifier ->
            edition.coverUrl?.takeIf { it.isNotEmpty() }?.let { coverUrl ->
                GlideImage(
                    model = coverUrl,
                    contentDescription = null,
                    modifier = coverModifier.testTag("editions_cover_image"),
                    contentScale = ContentScale.Fit,
                )
            }
        }

        Spacer(Modifier.width(dimensionResource(R.dimen.spacing_medium)))

        Column(modifier = Modifier.weight(1f)) {
            // Builds up to four detail lines in this order: primary detail, format and page count,
            // secondary detail, then publication date and publisher. An absent value drops its
            // line instead of leaving a blank one.
            val subtitleLines =
                buildList {
                    edition.primaryDetail?.let { add(it) }
                    val format = edition.format
                    val pageCount = edition.pageCount
                    // Format and page count share one line when both exist. For example,
                    // "Paperback" with 320 pages fills the combined string with "Paperback" and
                    // the plural text for 320. With only one of them, that part stands alone; with
                    // neither, no line is added.
                    when {
                        format != null && pageCount != null -> {
                            add(stringResource(
                                R.string.editions_format_page_count,
                                format,
                                pluralStringResource(
                                    R.plurals.page_count,
                                    pageCount,
                                    pageCount,
                                ),
                            ))
                        }
                        format != null -> add(format)
                        pageCount != null -> {
                            add(pluralStringResource(
                                R.plurals.page_count,
                                pageCount,
                                pageCount,
                            ))
                        }
                    }
                    edition.secondaryDetail?.let { add(it) }
                    // publicationDate is treated as epoch milliseconds. It is converted to Long
                    // and wrapped in a Date, which counts milliseconds, before DateTextUtils
                    // formats it.
                    val publicationDateMs = edition.publicationDate
                    val dateText =
                        publicationDateMs?.let { dateMs ->
                            DateTextUtils.formatDate(Date(dateMs.toLong()), context)
                        }
                    val publisher = edition.publisher
                    // Same pattern as format and pages: date and publisher share a line when both
                    // exist; otherwise whichever one is present gets its own string resource.
                    when {
                        dateText != null && publisher != null -> {
                            add(stringResource(
                                R.string.editions_published_date_by_publisher,
                                dateText,
                                publisher,
                            ))
                        }
                        dateText != null -> add(stringResource(
                            R.string.editions_published_date,
                            dateText,
                        ))
                        publisher != null -> add(stringResource(R.string.editions_published_by, publisher))
                    }
                }

            // Builds one spoken description for the whole text block: the title if present, then
            // the detail lines, joined with the serial delimiter and wrapped in the link suffix
            // string. The Text nodes below are hidden from accessibility, so screen readers
            // announce this description once.
            val accessibilityDescription =
                stringResource(
                    R.string.link_suffix_accessibility,
                    (listOfNotNull(edition.title) + subtitleLines).joinToString(
                        separator = stringResource(R.string.symbol_serial_delimiter),
                    ),
                )
            Column(
                modifier =
                    Modifier
                        .testTag("editions_info")
                        .clickable(onClick = onEditionClick)
                        .semantics {
                            contentDescription = accessibilityDescription
                        },
            ) {
                // The title is clipped to two lines with an ellipsis, and the gap after it is
                // added only when a title exists.
                edition.title?.let { title ->
                    Text(
                        text = title,
                        modifier = Modifier.testTag("editions_title").semantics { hideFromAccessibility() },
                        color = GoodreadsTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = GoodreadsTheme.typography.bookTitle,
                    )
                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_xxsmall)))
                }
                Column(modifier = Modifier.testTag("editions_details")) {
                    // Each detail line gets its own Text followed by a small gap, including the
                    // last line.
                    subtitleLines.forEach { line ->
                        Text(
                            text = line,
                            modifier = Modifier.semantics { hideFromAccessibility() },
                            color = GoodreadsTheme.colors.textSecondary,
                            style = GoodreadsTheme.typography.bodySmall,
                        )
                        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_xxsmall)))
                    }
                }
            }

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_small)))

            // Moves focus back to the shelving button after an action on this edition returns.
            suspend fun restoreShelvingFocus(
                manager: InputModeManager,
                requester: FolioFocusRequester,
                context: Context,
            ) {
                // In keyboard input mode focus is requested at once. In touch mode the awaiting
                // request is used. Both run when both checks pass.
                if (manager.inputMode == InputMode.Keyboard) {
                    requester.requestFocus()
                }
                if (DeviceUtils.isTouchMode(context)) {
                    requester.awaitRequestFocus()
                }
            }

            // Marks this edition so its shelving button gets focus back once the action finishes.
            fun withFocusRestore(onClick: () -> Unit): () -> Unit =
                {
                    focusRestorer.markPending(edition.id)
                    onClick()
                }

            // Shared by whichever button is shown below, so restored focus lands on that button.
            val buttonFocusRequester = rememberFolioFocusRequester()
            val inputManager = LocalInputModeManager.current
            // Opening the shelver also marks this edition first, so focus can come back to the
            // button after the shelver activity returns.
            val shelvingOnClick = withFocusRestore(onShelverLaunch)
            // Runs again whenever the button state or canRestoreFocus changes, for example when a
            // want-to-read click turns Unshelved into Shelved. Focus moves only if
            // focusRestorer.consume returns true for this edition id and the current
            // canRestoreFocus.
            LaunchedEffect(shelvingState, canRestoreFocus) {
                if (focusRestorer.consume(edition.id, canRestoreFocus)) {
                    restoreShelvingFocus(inputManager, buttonFocusRequester, context)
                }
            }
            // Unshelved shows want-to-read, with the more control opening the shelver. Shelved
            // shows the shelf label and opens the shelver from both controls. SwitchEdition shows
            // a switch button that follows the state's enabled and loading flags.
            when (shelvingState) {
                is ShelvingButtonState.Unshelved -> {
                    val onWtrClickFocusRestore = withFocusRestore(onWtrClick)
                    wantToReadButton(
                        buttonText = stringResource(R.string.want_to_read),
                        onClick = onWtrClickFocusRestore,
                        modifier =
                            Modifier
                                .testTag("editions_wtr_button")
                                .width(dimensionResource(R.dimen.wtr_layout_width)),
                        shelfStatus = ShelfStatus.AddToShelf,
                        onMoreButtonClickListener = shelvingOnClick,
                        focusRequester = buttonFocusRequester,
                    )
                }
                is ShelvingButtonState.Shelved -> {
                    // The label is ShelfUtils' text for the stored shelf name, and enabled follows
                    // the state's isEnabled flag.
                    wantToReadButton(
                        buttonText =
                            ShelfUtils.getWtrButtonShelfName(shelvingState.shelfName),
                        onClick = shelvingOnClick,
                        modifier =
                            Modifier
                                .testTag("editions_wtr_button")
                                .width(dimensionResource(R.dimen.wtr_layout_width)),
                        shelfStatus = ShelfStatus.Shelved,
                        enabled = shelvingState.isEnabled,
                        onMoreButtonClickListener = shelvingOnClick,
                        focusRequester = buttonFocusRequester,
                    )
                }
                is ShelvingButtonState.SwitchEdition -> {
                    val onSwitchClickFocusRestore = withFocusRestore(onSwitchClick)
                    SecondaryButton(
                        buttonText = stringResource(R.string.editions_switch_button),
                        onButtonClick = onSwitchClickFocusRestore,
                        modifier = Modifier.testTag("editions_switch_button"),
                        enabled = shelvingState.isEnabled,
                        loading = shelvingState.isLoading,
                        focusRequester = buttonFocusRequester,
                    )
                }
            }
        }
    }
}

/**
 * Lays out the editions page as one pull-to-refresh lazy list: a current-edition header, a page
 * header built from editionsData, an other-editions header, one item per paged edition, and a
 * footer for loading or errors. One ShelvingFocusRestorer is remembered here and passed to the
 * header and every item, so they all share it.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun EditionsPageContent(
    editionsData: EditionsData,
    pagingFlow: Flow<PagingData<Edition>>,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    onEditionClick: (Edition) -> Unit,
    onWtrClick: (Edition, String) -> Unit,
    onSwitchClick: (Edition, String, String) -> Unit,
    onShelverLaunch: (Edition, String) -> Unit,
    restoreFocusAfterWtr: Boolean = false,
    horizontalContentPadding: Dp = 0.dp,
    switchingToEditionId: String? = null,
) {
    // Collects the paging flow into LazyPagingItems; itemCount and the loadState checks below come
    // from it.
    val lazyPagingItems: LazyPagingItems<Edition> = pagingFlow.collectAsLazyPagingItems()
    // Focus may be restored only while the window has focus, restoreFocusAfterWtr is false, the
    // soft keyboard is hidden and no edition switch is under way. All four must hold.
    val canRestoreShelvingFocus =
        LocalWindowInfo.current.isWindowFocused && !restoreFocusAfterWtr && !WindowInsets.isImeVisible &&
            switchingToEditionId == null
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = Modifier.fillMaxSize(),
    ) {
        // Shelving id of the first shelving, or an empty string when there are no shelvings. It is
        // passed to the header and to every item as subText.
        val subtext = editionsData.shelvings.firstOrNull()?.shelvingId ?: ""
        val focusRestorer = remember { ShelvingFocusRestorer() }

        LazyColumn(
            modifier =
                Modifier
                    .fillMaxSize()
                    .testTag("editions_list"),
            contentPadding = PaddingValues(horizontal = horizontalContentPadding),
        ) {
            item { CurrentEditionHeader() }

            item {
                EditionsPageHeader(
                    editionsData = editionsData,
                    switchingToEditionId = switchingToEditionId,
                    onEditionClick = onEditionClick,
                    onWtrClick = onWtrClick,
                    onSwitchClick = onSwitchClick,
                    subText = subtext,
                    onShelverLaunch = onShelverLaunch,
                    focusRestorer = focusRestorer,
                    canRestoreShelvingFocus = canRestoreShelvingFocus,
                )
            }

            // Once the first load is idle and paging has reached its end, the other-editions
            // header appears only if a loaded edition differs from the current one; a list holding
            // only the current edition shows no header. While more pages may still come, the
            // header is always shown.
            val refreshNotLoading = lazyPagingItems.loadState.refresh is LoadState.NotLoading
            val appendNotLoading =
                lazyPagingItems.loadState.append.endOfPaginationReached
            if (refreshNotLoading && appendNotLoading) {
                val itemSnapshot = lazyPagingItems.itemSnapshotList.items
                if (itemSnapshot.any { it.id != editionsData.currentEdition.id }) {
                    item { OtherEditionsHeader() }
                }
            } else {
                item { OtherEditionsHeader() }
            }

            // Items are addressed by index: each EditionsPageItem gets the whole LazyPagingItems
            // and its position, not a resolved edition.
            items(
                count = lazyPagingItems.itemCount,
            ) { index ->
                EditionsPageItem(
                    index = index,
                    lazyPagingItems = lazyPagingItems,
                    editionSeriesDescription = editionsData,
                    switchingToEditionId = switchingToEditionId,
                    onEditionClick = onEditionClick,
                    onWtrClick = onWtrClick,
                    onSwitchClick = onSwitchClick,
                    subText = subtext,
                    onShelverLaunch = onShelverLaunch,
                    focusRestorer = focusRestorer,
                    canRestoreShelvingFocus = canRestoreShelvingFocus,
                )
            }

            // The footer shows a loading indicator when either the first load or the next page is
            // loading, and that takes precedence over errors. Otherwise it shows an error item
            // when either one failed, and nothing once both are idle.
            val refreshLoading = lazyPagingItems.loadState.refresh is LoadState.Loading
            val appendLoading = lazyPagingItems.loadState.append is LoadState.Loading
            val refreshError = lazyPagingItems.loadState.refresh is LoadState.Error
            val appendError = lazyPagingItems.loadState.append is LoadState.Error

            if (refreshLoading || appendLoading) {
                item { LoadingIndicator() }
            } else if (refreshError || appendError) {
                item { EditionsLoadError(lazyPagingItems) }
            }
        }
    }
}

/**
 * Draws a centered section title in upper case, marked as a heading for accessibility, with a
 * short accent bar underneath sized by the image_width_small and thick_divider_height dimensions.
 */
@Composable
private fun SectionHeader(
    text: String,
    testTag: String,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .testTag(testTag)
                .padding(vertical = dimensionResource(R.dimen.spacing_small)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = text.uppercase(),
            modifier = Modifier.semantics { heading() },
            color = GoodreadsTheme.colors.textPrimary,
            style = GoodreadsTheme.typography.sectionHeader,
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_xsmall)))
        Box(
            modifier =
                Modifier
                    .width(dimensionResource(R.dimen.image_width_small))
                    .height(dimensionResource(R.dimen.thick_divider_height))
                    .background(GoodreadsTheme.colors.accent),
        )
    }
}

/**
 * Picks a card's button from the user's shelvings of this work. With no shelvings the result is
 * Unshelved. A shelving on this edition gives Shelved with its shelf name, plus whether no switch
 * is under way. Otherwise the edition offers a switch: loading if it is the switch target, else
 * enabled only when no switch is running and the first shelving id is not blank. Example: a
 * shelving on A and switchingToEditionId C gives A Shelved with false, C a loading switch, and D a
 * disabled switch.
 */
internal fun deriveShelvingButtonState(
    editionId: String,
    shelvings: List<Shelving>,
    switchingToEditionId: String? = null,
): ShelvingButtonState =
    when {
        shelvings.isEmpty() -> ShelvingButtonState.Unshelved
        else -> {
            val shelvedOnSeries = shelvings.find { it.editionId == editionId }
            when {
                shelvedOnSeries != null ->
                    ShelvingButtonState.Shelved(shelvedOnSeries.shelfName, switchingToEditionId == null)
                switchingToEditionId == editionId ->
                    ShelvingButtonState.SwitchEdition(isLoading = true)
                else ->
                    ShelvingButtonState.SwitchEdition(
                        isEnabled = switchingToEditionId == null && shelvings.first().shelvingId.isBlank().not(),
                    )
            }
        }
    }
