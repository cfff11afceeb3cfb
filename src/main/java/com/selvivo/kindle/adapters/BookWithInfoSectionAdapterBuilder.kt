/*
 * Collects optional settings step by step, then passes them with the required image downloader to
 * a new BookWithInfoSectionAdapter on build. Each setter returns the builder for chaining, and any
 * setting never set stays null or false.
 */
package com.selvivo.kindle.adapters

import android.view.View

import com.selvivo.kindle.imagehandler.ImageDownloader

class BookWithInfoSectionAdapterBuilder(val imageDownloader: ImageDownloader) {

    private var bookPurchaseReferrer: String? = null
    private var showSeeMore = false
    private var showAuthor = false
    private var seeMoreClickListener: View.OnClickListener? = null
    private var bookSelectionHandler: BookSelectionHandler? = null

    fun bookPurchaseReferrer(bookPurchaseReferrer: String?): BookWithInfoSectionAdapterBuilder {
        this.bookPurchaseReferrer = bookPurchaseReferrer
        return this
    }

    fun bookSelected(bookSelectionHandler: BookSelectionHandler): BookWithInfoSectionAdapterBuilder {
        this.bookSelectionHandler = bookSelectionHandler
        return this
    }

    fun showAuthor(showAuthor: Boolean): BookWithInfoSectionAdapterBuilder {
        this.showAuthor = showAuthor
        return this
    }

    /**
     * The click listener is stored even when showSeeMore is false, so a later build carries it
     * either way.
     */
    fun showSeeMore(showSeeMore: Boolean, seeMoreClickListener: View.OnClickListener): BookWithInfoSectionAdapterBuilder {
        this.seeMoreClickListener = seeMoreClickListener
        this.showSeeMore = showSeeMore
        return this
    }

    /**
     * Each call builds a fresh adapter from the current settings, so the builder can be reused.
     */
    fun build(): BookWithInfoSectionAdapter {
        return BookWithInfoSectionAdapter(imageDownloader,
                bookPurchaseReferrer,
                showAuthor,
                showSeeMore,
                seeMoreClickListener,
                bookSelectionHandler)
    }
}
