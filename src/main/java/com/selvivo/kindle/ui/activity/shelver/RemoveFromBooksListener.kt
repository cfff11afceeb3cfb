package com.selvivo.kindle.ui.activity.shelver

/**
 * Observe when removal from books completes
 */
interface RemoveFromBooksListener {
    /**
     * Called when removing the book from books does not complete.
     */
    fun onRemoveFromBooksFailed()
    fun onRemoveFromBooksSuccessful()
}
