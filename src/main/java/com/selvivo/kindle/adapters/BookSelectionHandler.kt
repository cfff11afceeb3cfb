/*
 * Callback that receives the adapter position of a selected book.
 */
package com.selvivo.kindle.adapters

fun interface BookSelectionHandler {
    fun onBookSelectedAtPosition(position: Int)
}
