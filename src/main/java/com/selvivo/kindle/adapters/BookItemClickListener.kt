package com.selvivo.kindle.adapters

/**
* Callback that is invoked when a Book row is clicked.
*/

fun interface BookItemClickListener {
    /**
     * Either id may be null when the book lacks a web URL or URI.
     */
    fun onBookClicked(webBookId: String?, bookUri: String?)
}
