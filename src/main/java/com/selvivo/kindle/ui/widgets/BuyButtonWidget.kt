/*
 * Shows a buy button that stays hidden until a per-book view model reports loaded buy links, then
 * opens a bottom sheet of purchase options when tapped. Call configure with a book id before the
 * view is attached: on the first attach the widget builds the view model from the view tree's
 * owners, starts loading and collects its UI state, and later attaches only resume collecting.
 * Choosing an option tells the view model and hands the URL to BuyLinkHandler, whose result is
 * logged and reported to analytics.
 */
package com.selvivo.kindle.ui.widgets

import android.content.ActivityNotFoundException
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.core.view.ViewCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.amazon.security.DataClassification
import com.selvivo.R
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.analytics.BuyButtonMetricsReporter
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.ui.components.BuyButtonBottomSheet
import repository.BuyLinksRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import viewmodel.BuyLinksViewModel
import viewmodel.BuyLinksViewModelFactory
import com.selvivo.kindle.weblab.WeblabManager
import ageverification.AgeVerificationManager
import logging.Logger

/**
 * A buy button with a dropdown icon.
 * Opens a bottom sheet with purchase options.
 */
class BuyButtonWidget(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    companion object {
        private val log = Logger("GR.BuyButtonWidget")
        private const val ERROR_NO_BROWSER = "buy_button_no_browser"
        private const val ERROR_URL_OPEN_FAILED = "buy_button_url_open_failed"
    }

    private val buyButtonContainer: RelativeLayout
    private val buyButtonText: TextView
    private val dropdownIcon: ImageView

    /**
     * These lateinit dependencies are filled by the injection in init; initializeViewModel reads
     * all of them, so injection must happen before the first attach.
     */
    lateinit var weblabManager: WeblabManager

    lateinit var buyLinksRepository: BuyLinksRepository

    lateinit var ageVerificationManager: AgeVerificationManager

    lateinit var buyButtonMetricsReporter: BuyButtonMetricsReporter

    lateinit var analyticsReporter: AnalyticsReporter

    /**
     * Lazy, so the handler is only built on the first openUrl call.
     */
    private val buyLinkHandler: BuyLinkHandler by lazy { BuyLinkHandler(context) }

    private val dropdownClickListener = OnClickListener {
        handleDropdownClick()
    }

    /**
     * Stays null until configure is called; while it is null, attaching loads nothing.
     */
    private var bookId: String? = null

    /**
     * Stays null until initializeViewModel finds all its owners; it is kept across detach so that
     * a reattach does not load again.
     */
    private var viewModel: BuyLinksViewModel? = null

    /**
     * Holds the collection coroutine for the current attachment only.
     */
    private var observeJob: Job? = null

    init {
        MyApplication.getInstance().getAppComponent().inject(this)
        
        LayoutInflater.from(context).inflate(R.layout.buy_button_widget, this)

        buyButtonContainer = findViewById(R.id.buy_button_container)
        buyButtonText = findViewById(R.id.buy_button_text)
        dropdownIcon = findViewById(R.id.buy_button_dropdown_icon)

        // Hidden from the start, so nothing shows until a Loaded state arrives.
        visibility = View.GONE
        buyButtonContainer.setOnClickListener(dropdownClickListener)
        
        // Configure accessibility properties
        ViewCompat.setAccessibilityDelegate(buyButtonContainer, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Reporting the container as a Button makes accessibility services announce it as
                // a button with the given description.
                info.className = Button::class.java.name
                info.contentDescription = context.getString(R.string.get_the_book)
            }
        })
        
        // Set initial background
        buyButtonContainer.setBackgroundResource(R.drawable.buy_button_background_new)
    }

    fun setText(text: String) {
        buyButtonText.text = text
    }

    fun setText(@StringRes resId: Int) {
        setText(context.getString(resId))
    }

    private fun initializeViewModel() {
        val viewModelStoreOwner = findViewTreeViewModelStoreOwner()
        val lifecycleOwner = findViewTreeLifecycleOwner()

        // Returns without creating anything if an owner or the book id is missing; viewModel stays
        // null, so the next attach tries again.
        if (viewModelStoreOwner == null || lifecycleOwner == null || bookId == null) {
            return
        }

        val factory = BuyLinksViewModelFactory(
            buyLinksRepository,
            analyticsReporter,
            weblabManager,
            ageVerificationManager,
            buyButtonMetricsReporter,
            localizedStringProvider = { resId, args ->
                if (args.isEmpty()) {
                    // A call with no format arguments uses the plain lookup; otherwise the
                    // arguments are spread into the format overload.
                    context.getString(resId)
                } else {
                    context.getString(resId, *args)
                }
            }
        )

        // Use unique key per book ID
        val viewModelKey = "book_${bookId}"
        // For a book id of "123" the key is "book_123"; the same store owner asked again with that
        // key returns the existing instance, so different books get separate view models.
        val vm = ViewModelProvider(viewModelStoreOwner, factory)[viewModelKey, BuyLinksViewModel::class.java]
        viewModel = vm

        observeUiState(lifecycleOwner)
    }

    private fun observeUiState(lifecycleOwner: LifecycleOwner) {
        // repeatOnLifecycle stops collection when the owner drops below STARTED and restarts it on
        // return, so off-screen state changes do not touch the view.
        observeJob = lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel?.uiState?.collect { state -> updateUiForState(state) }
            }
        }
    }

    @VisibleForTesting
    fun handleDropdownClick() {
        // Taps do nothing unless the current state is Loaded.
        val currentState = viewModel?.currentState
        if (currentState is BuyLinksViewModel.UiState.Loaded) {
            showBuyOptionsBottomSheet(currentState)
        }
    }

    private fun openUrl(url: String) {
        try {
            // Each handler result is handled with its own tag; only the three "opened" results go
            // unreported.
            val result = buyLinkHandler.open(url)
            when (result) {
                LinkHandlerResult.OpenedInApp,
                LinkHandlerResult.OpenedPlayStore,
                LinkHandlerResult.OpenedInBrowser -> {
                    // Successfully handled
                }
                LinkHandlerResult.BlockedScheme -> {
                    log.w(DataClassification.NONE, false, "Blocked non-http(s) buy URL: $url")
                    analyticsReporter.reportError(
                        IllegalArgumentException("Blocked URL scheme"),
                        "BuyButtonWidget",
                        "BlockedScheme"
                    )
                }
                LinkHandlerResult.InvalidUrl -> {
                    log.w(DataClassification.NONE, false, "Invalid buy URL: $url")
                    analyticsReporter.reportError(
                        IllegalArgumentException("Invalid buy URL"),
                        "BuyButtonWidget",
                        ERROR_URL_OPEN_FAILED
                    )
                }
                LinkHandlerResult.Failed -> {
                    log.e(DataClassification.NONE, false, "No activity found to handle buy URL: $url")
                    analyticsReporter.reportError(
                        ActivityNotFoundException("No handler for buy URL"),
                        "BuyButtonWidget",
                        ERROR_NO_BROWSER
                    )
                }
            }
        } catch (e: Exception) {
            // Catches any exception from the handler so a failing URL is logged and reported
            // instead of crashing the tap handler.
            log.e(DataClassification.NONE, false, "Failed to open buy URL: $url", e)
            analyticsReporter.reportError(e, "BuyButtonWidget", ERROR_URL_OPEN_FAILED)
        }
    }

    private fun showBuyOptionsBottomSheet(loadedState: BuyLinksViewModel.UiState.Loaded) {
        // The view model is told that the options were shown before the sheet is built.
        viewModel?.onOptionsShown()

        // Map each option by its URL
        val optionsMap = loadedState.items.associateBy { it.url }

        // The callback receives only a URL, so the map looks up the matching item; if two items
        // share a URL, associateBy keeps the last one.
        val bottomSheetOptions = BuyButtonBottomSheet.fromBuyLinks(
            context,
            loadedState.items
        ) { url ->
            // Notify the view model of the selected option
            optionsMap[url]?.let { selectedOption ->
                viewModel?.onOptionSelected(selectedOption)
            }
            // The URL is opened even when no item matched it.
            openUrl(url)
        }

        val bottomSheet = BuyButtonBottomSheet(context, bottomSheetOptions)
        bottomSheet.show()
    }

    /**
     * Only Loaded makes the widget visible; Loading, Empty and Failed all hide it.
     */
    internal fun updateUiForState(state: BuyLinksViewModel.UiState) {
        when (state) {
            is BuyLinksViewModel.UiState.Loading -> {
                visibility = GONE
            }
            is BuyLinksViewModel.UiState.Loaded -> {
                visibility = VISIBLE
            }
            is BuyLinksViewModel.UiState.Empty -> {
                visibility = GONE
            }
            is BuyLinksViewModel.UiState.Failed -> {
                visibility = GONE
            }
        }
    }

    /**
     * Only stores the id; it is used at the next attach, and only if no view model has been
     * created yet.
     */
    fun configure(bookId: String?) {
        this.bookId = bookId
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bookId?.let { id ->
            if (viewModel == null) {
                initializeViewModel()
                // Loading starts only when the view model is first created; the safe call makes
                // this a no-op if initialization returned early.
                viewModel?.load(id)
            } else {
                // On a reattach the existing view model is reused and only collection restarts.
                findViewTreeLifecycleOwner()?.let { observeUiState(it) }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here stops the collector from outliving the attachment; onAttachedToWindow
        // launches a new one.
        observeJob?.cancel()
        observeJob = null
    }

    /**
     * The click listener sits on the inner container, so the enabled state is copied to it as
     * well.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Propagate enabled state to container
        buyButtonContainer.isEnabled = enabled
    }
}
