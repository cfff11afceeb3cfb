/*
 * Fills one book row with the title, the author line and the cover thumbnail, gives each an
 * accessibility description, and sends a tap anywhere on the row to one click listener. View
 * references are looked up once in init, so bind can run again when the holder is recycled, and
 * each bind replaces the earlier text, descriptions and listeners.
 */
package com.selvivo.kindle.adapters

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.amazon.ebook.util.text.LString
import com.amazon.kindle.grok.Book
import com.selvivo.kindle.R
import com.selvivo.kindle.imagehandler.ImageConfigFactory
import com.selvivo.kindle.imagehandler.ImageDownloader
import com.selvivo.kindle.ui.BookUtils
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener
import com.selvivo.kindle.ui.widgets.BookProgressView
import com.selvivo.kindle.utils.AccessibilityUtils
import com.selvivo.kindle.utils.StringUtils
import com.selvivo.kindle.utils.UiUtils

class BookProgressViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val bookCover: BookProgressView
    private val titleView: TextView
    private val authorView: TextView

    init {
        bookCover = UiUtils.findViewById(view, R.id.book_cover)
        titleView = UiUtils.findViewById(view, R.id.book_title)
        authorView = UiUtils.findViewById(view, R.id.book_author)
    }

    fun bind(book: Book, imageDownloader: ImageDownloader, bookClickListener: BookItemClickListener) {
        val title = LString.getSafeDisplay(book.getTitle())
        titleView.text = title
        AccessibilityUtils.setContentDescriptionAsLink(titleView, title)

        val titleContext = itemView.context
        // The title is enabled only when the row's context implements ResourceOnClickListener;
        // otherwise it stays disabled.
        val titleViewEnabled = titleContext is ResourceOnClickListener
        titleView.setEnabled(titleViewEnabled)

        val byAuthors = BookUtils.getByAuthors(book.getAuthors())
        authorView.text = byAuthors
        authorView.highlightColor = Color.TRANSPARENT

        AccessibilityUtils.setContentDescriptionAsLink(authorView, byAuthors, AccessibilityUtils.getClickableSpanCount(authorView))
        AccessibilityUtils.handleViewClickSpansAccessibility(authorView, titleContext.getString(R.string.select_spans_link_accessibility))

        bookCover.setBook(book)
        // The thumbnail loads through the adapter's shared downloader with the standard image
        // config.
        bookCover.loadImage(itemView.getContext(), book.getThumbnailURL(), imageDownloader, ImageConfigFactory.STANDARD.imageConfig)

        val accessibilityString = BookUtils.getTitleByAuthors(book)
        AccessibilityUtils.setContentDescriptionAsLink(bookCover, accessibilityString)
        itemView.setContentDescription(accessibilityString)

        // The same listener goes on the row and on the cover, title and author views, so a tap on
        // any of them reports the same book, with the id taken from the web URL by
        // StringUtils.getBookId.
        val onClickListener = View.OnClickListener { v: View? -> bookClickListener.onBookClicked(StringUtils.getBookId(book.getWebURL()), book.getURI()) }
        itemView.setOnClickListener(onClickListener)

        bookCover.setOnClickListener(onClickListener)
        titleView.setOnClickListener(onClickListener)
        authorView.setOnClickListener(onClickListener)
    }
}
