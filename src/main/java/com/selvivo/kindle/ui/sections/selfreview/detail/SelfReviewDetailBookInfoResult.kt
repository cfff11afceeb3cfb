/*
 * Pairs a book with its library entry; neither may be null.
 */
package com.selvivo.kindle.ui.sections.selfreview.detail

import com.amazon.kindle.grok.Book
import com.amazon.kindle.grok.LibraryBook

data class SelfReviewDetailBookInfoResult(
    val book: Book,
    val libraryBook: LibraryBook,
)
