package com.selvivo.kindle.ui.socialshare.sheet

/**
 * The share sheet the presenter opens, updates and closes.
 */
interface ShareSheet {
    /**
     * Shows the sheet for [state]. [onSelect] gets the chosen target id and, for an app with several
     * destinations, the destination id; [onDismissed] runs when the sheet is closed without a
     * choice. Returns whether the sheet was shown.
     */
    fun show(
        state: SocialShareSheetState,
        onSelect: (targetId: String, variantId: String?) -> Unit,
        onDismissed: () -> Unit,
    ): Boolean

    /** Shows [state] in the open sheet. */
    fun update(state: SocialShareSheetState)

    /** Closes the sheet without reporting a dismissal. */
    fun dismiss()
}
