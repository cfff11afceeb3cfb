/*
 * Collects carousel settings through chained setters, each returning this builder via apply, and
 * turns them into a new BookAdapter when build is called. Anything left unset keeps its default:
 * overflow and see-more off, and a null title, see-more listener and selection handler. Setters
 * can run in any order before build, and a later call overwrites an earlier one.
 */
package com.selvivo.kindle.adapters

import android.view.View
import com.selvivo.kindle.imagehandler.ImageDownloader

class BookCarouselBuilder(private val imageDownloader: ImageDownloader) {
    private var showOverflow = false
    private var seeMoreClickListener: View.OnClickListener? = null
    private var seeMoreVisible: Boolean = false
    private var bookSelectionHandler: OnBookClickListener? = null
    private var title: String? = null

    fun setTitle(title: String?) = apply { this.title = title }

    fun setBookSelectionHandler(bookSelectionHandler: OnBookClickListener) = apply { this.bookSelectionHandler = bookSelectionHandler }

    /**
     * Each call creates a separate adapter from the current values, so setters called afterwards
     * do not change adapters that were already built.
     */
    fun build(): BookAdapter {
        return BookAdapter(
            imageDownloader,
            title,
            showOverflow,
            seeMoreVisible,
            seeMoreClickListener,
            bookSelectionHandler
        )
    }

    fun setShowOverflow(showOverflow: Boolean) = apply { this.showOverflow = showOverflow }
    fun setSeeMore(
        isSeeMoreVisible: Boolean,
        seeMoreClickListener: View.OnClickListener
    ) = apply {
        this.seeMoreClickListener = seeMoreClickListener
        seeMoreVisible = isSeeMoreVisible
    }
}
