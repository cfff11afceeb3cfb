package com.selvivo.kindle.ui.components

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageButton
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvivo.R
import com.selvivo.kindle.ui.common.SilentBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import model.BookLinks

/**
 * A bottom sheet that displays a list of retailers for purchasing or accessing a book.
 * Uses XML layout with RecyclerView.
 * Can be dismissed by tapping outside, swiping down, or clicking the close button.
 */
@StabilityInferred(parameters = 0)
class BuyButtonBottomSheet(
    private val context: Context,
    private val retailers: List<RetailerOption>
) {
    /**
     * Null until show() builds a dialog, and set back to null when show() fails. A later show()
     * builds a fresh dialog whenever this one is not showing.
     */
    private var dialog: BottomSheetDialog? = null

    init {
        // Throws IllegalArgumentException at construction, so a sheet with no rows can never be
        // shown.
        require(retailers.isNotEmpty()) { "Retailers list cannot be empty" }
    }

    companion object {
        private const val TAG = "BuyButtonBottomSheet"

        /**
         * Retailer option for display in the bottom sheet.
         */
        @StabilityInferred(parameters = 1)
        data class RetailerOption(
            val name: String,
            val iconResId: Int,
            val accessibilityLabel: String,
            val onClick: () -> Unit
        )

        /**
         * Creates retailer options from a list of buy links.
         *
         * @param context Context used to resolve accessibility labels
         * @param buyLinks List of buy links containing retailer information
         * @param onLinkClick Callback when a retailer link is clicked, receives the link string
         * @return List of RetailerOption, one per buy link
         */
        fun fromBuyLinks(
            context: Context,
            buyLinks: List<BookLinks.BuyLink>,
            onLinkClick: (String) -> Unit
        ): List<RetailerOption> {
            /**
             * Yields one option per link, in the same order. An empty buyLinks gives an empty
             * list, which the constructor then rejects.
             */
            return buyLinks.map { link ->
                RetailerOption(
                    name = link.name,
                    iconResId = getIconForRetailer(link.name, link.type),
                    accessibilityLabel = getAccessibilityLabelForRetailer(
                        context,
                        link.name,
                        link.type
                    ),
                    onClick = {
                        onLinkClick(link.url)
                    }
                )
            }
        }

        /**
         * Gets the icon resource ID for a retailer or library link type.
         */
        private fun getIconForRetailer(retailerName: String, linkType: String): Int {
            // Check for library links first
            if (linkType == "LibraryLink") {
                // Library links get this icon whatever their name is.
                return R.drawable.icn_libraries
            }
            
            // Lowercasing makes matching case-insensitive, and the check is a substring match. The
            // first branch that matches wins, so a name containing both "amazon" and "abebooks"
            // gets the Amazon icon.
            val normalizedName = retailerName.lowercase()
            return when {
                normalizedName.contains("amazon") -> R.drawable.icn_amazon
                normalizedName.contains("thriftbooks") -> R.drawable.icn_thriftbooks
                normalizedName.contains("abebooks") || normalizedName.contains("abe books") -> R.drawable.icn_abebooks
                else -> R.drawable.default_icon
            }
        }

        /**
         * Gets the accessibility label for a retailer or library link type.
         */
        private fun getAccessibilityLabelForRetailer(context: Context, retailerName: String, linkType: String): String {
            // Check for library links first
            if (linkType == "LibraryLink") {
                return context.getString(R.string.buy_button_accessibility_libraries)
            }
            
            // This uses the same normalisation and branch order as getIconForRetailer. Keep the
            // two in step so the icon and the spoken label name the same retailer.
            val normalizedName = retailerName.lowercase()
            return when {
                normalizedName.contains("amazon") -> 
                    context.getString(R.string.buy_button_accessibility_amazon)
                normalizedName.contains("thriftbooks") -> 
                    context.getString(R.string.buy_button_purchase_on_retailer, "ThriftBooks")
                normalizedName.contains("abebooks") || normalizedName.contains("abe books") -> 
                    context.getString(R.string.buy_button_accessibility_abebooks)
                else -> 
                    context.getString(R.string.buy_button_purchase_on_retailer, retailerName)
            }
        }
    }

    /**
     * Shows the bottom sheet dialog. Safe to call multiple times.
     */
    fun show() {
        // Avoid showing if already showing
        if (dialog?.isShowing == true) {
            // Prevents a second dialog from stacking over the one already on screen.
            return
        }

        try {
            // Validate context before showing
            if (!isContextValid()) {
                logError("Cannot show bottom sheet: context is invalid or destroyed")
                // Nothing is created in this case, so dialog keeps its previous value.
                return
            }

            // Inflate layout
            val view = inflateLayout() ?: return

            // Create dialog with silent accessibility behavior
            dialog = createDialog(view)

            // Setup RecyclerView
            setupRecyclerView(view)

            // Setup dialog behavior
            setupBehavior(view)

            // The dialog is fully built before this call, so the show listener and behavior
            // callback are already attached.
            dialog?.show()
        } catch (e: WindowManager.BadTokenException) {
            logError("Cannot show bottom sheet: window token is invalid (context destroyed)", e)
            // Dropping the half-built dialog means dismiss() becomes a no-op and the next show()
            // starts over.
            dialog = null
        } catch (e: Exception) {
            logError("Unexpected error showing bottom sheet", e)
            dialog = null
        }
    }

    /**
     * Validates that the context is still valid (Activity not destroyed).
     *
     * @return true if context is valid, false otherwise
     */
    private fun isContextValid(): Boolean {
        // A context with no Activity behind it, such as the application context, yields false, so
        // show() does nothing.
        return findActivity(context)?.let { activity ->
            !activity.isFinishing && !activity.isDestroyed
        } ?: false
    }

    /**
     * Finds the Activity from the given context, traversing through ContextWrapper if needed.
     * This handles cases where context might be an Activity itself or wrapped in ContextThemeWrapper.
     *
     * @param context The context to search
     * @return The Activity if found, null otherwise
     */
    private fun findActivity(context: Context): Activity? {
        var ctx = context
        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                return ctx
            }
            // Unwraps one wrapper layer per pass. The loop ends at the first Activity or at the
            // first context that is not a wrapper.
            ctx = ctx.baseContext
        }
        return null
    }

    /**
     * Inflates the bottom sheet layout.
     *
     * @return The inflated view, or null if inflation failed
     */
    private fun inflateLayout(): View? {
        return try {
            // With a null parent, the root element's layout_* attributes are not applied. The
            // dialog's setContentView lays the view out instead.
            LayoutInflater.from(context).inflate(
                R.layout.buy_button_bottom_sheet,
                null,
                false
            )
        } catch (e: Exception) {
            logError("Failed to inflate bottom sheet layout", e)
            null
        }
    }

    /**
     * Creates a SilentBottomSheetDialog instance with the provided view.
     * Uses SilentBottomSheetDialog to suppress window accessibility events.
     *
     * @param view The inflated view to set as content
     * @return The configured SilentBottomSheetDialog
     */
    private fun createDialog(view: View): BottomSheetDialog {
        val dialogInstance = SilentBottomSheetDialog(
            context,
            R.style.TransparentBottomSheetDialogTheme
        )
        // The content is set before the show listener is attached, so the title lookup inside it
        // finds the inflated view.
        dialogInstance.setContentView(view)
        
        // Set up the show listener to expand the sheet and move accessibility focus to the title when shown
        dialogInstance.setOnShowListener { _ ->
            // Ensure state is STATE_EXPANDED before requesting focus
            dialogInstance.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            
            // If the cast fails the manager is null, and the delayed focus step is skipped.
            val accessibilityManager = dialogInstance.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
            val titleView = view.findViewById<TextView>(R.id.title)
            
            // Request focus on the title 500 ms after the dialog is shown, if accessibility is enabled.
            titleView?.postDelayed({
                // Whether accessibility is enabled is checked when the 500 ms delay ends, not when
                // the dialog appears.
                if (accessibilityManager?.isEnabled == true) {
                    try {
                        // Interrupt ongoing accessibility feedback.
                        accessibilityManager.interrupt()
                        
                        // Move accessibility focus to the title element.
                        titleView.performAccessibilityAction(
                            AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                            null
                        )
                    } catch (e: Exception) {
                        // If interrupt or focus request fails, log it but don't crash the app
                        Log.w(TAG, "Accessibility focus request failed", e)
                    }
                }
            }, 500)
        }
        
        return dialogInstance
    }

    /**
     * Sets up the RecyclerView with the retailer list adapter.
     *
     * @param view The root view containing the RecyclerView
     */
    private fun setupRecyclerView(view: View) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.retailer_list)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Every row click goes through handleRetailerClick, so the sheet closes after any
        // selection.
        recyclerView.adapter = RetailerListAdapter(retailers) { retailer ->
            handleRetailerClick(retailer)
        }
        // Optimize RecyclerView performance for fixed-size items
        recyclerView.setHasFixedSize(true)
    }

    /**
     * Handles click events on retailer items.
     * Invokes the onClick callback and dismisses the bottom sheet.
     *
     * @param retailer The RetailerOption that was clicked
     */
    private fun handleRetailerClick(retailer: RetailerOption) {
        // Dismiss even if onClick throws an exception
        try {
            // The callback runs before dismiss(). An exception from it is logged and not rethrown.
            retailer.onClick.invoke()
        } catch (e: Exception) {
            logError("Error invoking retailer onClick callback for ${retailer.name}", e)
        }
        dismiss()
    }

    /**
     * Sets up the bottom sheet and close button behavior.
     * Configures dismissal when clicked outside and handles the close button.
     *
     * @param view The root view containing the bottom sheet layout
     */
    private fun setupBehavior(view: View) {
        // Set up close button click listener
        view.findViewById<ImageButton>(R.id.close_button).setOnClickListener {
            dismiss()
        }
        
        // dialog was assigned in show() just before this runs. The label lets the callback below
        // dismiss the dialog rather than resolve to itself.
        dialog?.apply sheet@{
            // Configure to be dismissible when clicked outside
            setCanceledOnTouchOutside(true)
            behavior.apply {
                isDraggable = true
                // Hideable is required for a swipe to reach STATE_HIDDEN, which the callback turns
                // into a dismiss.
                isHideable = true
                // Set a callback to detect when the bottom sheet is dismissed via swipe
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            // Dismiss the dialog when the bottom sheet is completely hidden
                            this@sheet.dismiss()
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
            }
        }
    }

    /**
     * Dismisses the bottom sheet if it is currently showing.
     * Safe to call multiple times.
     */
    fun dismiss() {
        // The dialog reference is kept after dismissing, and show() builds a new dialog next time
        // because this one is no longer showing.
        dialog?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * Logs an error with optional exception.
     */
    private fun logError(message: String, throwable: Throwable? = null) {
        if (throwable != null) {
            Log.e(TAG, message, throwable)
        } else {
            Log.e(TAG, message)
        }
    }
}
