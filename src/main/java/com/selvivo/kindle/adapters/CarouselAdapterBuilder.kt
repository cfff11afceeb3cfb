/*
 * Collects the optional settings of a carousel of book resources through chained setters, each
 * returning the same builder, then passes them all to a new BookResourceAdapter in build. Nothing
 * has to be set before build: unset values keep their defaults, so a bare build gives no title, no
 * count, no see-more link and no selection handler.
 */
package com.selvivo.kindle.adapters

import android.view.View
import com.selvivo.kindle.imagehandler.ImageDownloader

/**
 * Builder to make fluent construction of [BookResourceAdapter].
 */
class CarouselAdapterBuilder(
    private val imageDownloader: ImageDownloader
) {
    private var showCount = false
    private var title: String? = null
    private var seeMoreClickListener: View.OnClickListener? = null
    private var showSeeMore = false
    private var selectionHandler: IndexSelectionListener? = null

    fun setTitle(title: String?): CarouselAdapterBuilder {
        this.title = title
        return this
    }

    fun setShowCount(showCount: Boolean): CarouselAdapterBuilder {
        this.showCount = showCount
        return this
    }

    /**
     * The listener is stored even when showSeeMore is false.
     */
    fun setSeeMore(showSeeMore: Boolean, seeMoreClickListener: View.OnClickListener): CarouselAdapterBuilder {
        this.seeMoreClickListener = seeMoreClickListener
        this.showSeeMore = showSeeMore
        return this
    }

    fun setSelectionHandler(bookSelectionHandler: IndexSelectionListener): CarouselAdapterBuilder {
        selectionHandler = bookSelectionHandler
        return this
    }

    /**
     * Each call makes a new adapter from the settings as they stand at that moment.
     */
    fun build(): BookResourceAdapter {
        return BookResourceAdapter(
            imageDownloader,
            title,
            showCount,
            showSeeMore,
            seeMoreClickListener,
            selectionHandler
        )
    }
}
