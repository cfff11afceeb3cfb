/*
 * Changes one book's rating inside a cached shelf page without a network call. It asks the
 * presenter which page holds the book, rebuilds that page's request to derive the cache key, reads
 * the cached resource through getResource, sets the matching entry's rating in place and writes it
 * back through addResource.
 */
package com.selvivo.kindle.utils

import com.amazon.kindle.grok.BooksOnShelfLegacy
import com.amazon.kindle.grok.GrokResource
import com.amazon.kindle.grok.GrokResourceUtils
import com.amazon.kindle.restricted.grok.ShelfSortOption
import com.amazon.kindle.restricted.grok.ShelfSortOrder
import com.amazon.kindle.restricted.webservices.grok.GetBooksOnShelfLegacyWebviewRequest
import com.selvivo.kindle.ui.fragments.mybooks.BooksOnShelfContract
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun updateRating(
    newRating: Int,
    pageSize: Int,
    bookUri: String,
    profileId: String,
    shelfName: String,
    shelfSortOption: ShelfSortOption,
    shelfSortOrder: ShelfSortOrder,
    presenter: BooksOnShelfContract.BooksOnShelfPresenter,
    coroutineDispatcher: CoroutineDispatcher,
    getResource: (String) -> GrokResource,
    addResource: (String, GrokResource) -> Unit
) {
    // Runs on GlobalScope, so the caller returns at once and the update is not tied to any
    // screen's lifetime.
    GlobalScope.launch(coroutineDispatcher) {
        val pageNumberInt = presenter.getBookPageNumber(bookUri)

        val pageNumber = pageNumberInt.toString()
        // Page 1 is sent as null and any other page as its number, e.g. 3 becomes "3". The request
        // has to match the cached one, since the key comes from it.
        val pageNumberValue = if (pageNumber == "1") null else pageNumber
        val request = GetBooksOnShelfLegacyWebviewRequest(
            profileId,
            shelfName,
            pageNumberValue,
            shelfSortOption,
            shelfSortOrder,
            pageSize
        )
        val key = GrokResourceUtils.getKey(request)
        val booksOnShelfLegacy = getResource(key)
        // A missing or differently typed resource writes nothing. If the book is not on that page,
        // the page is stored back unchanged.
        if (booksOnShelfLegacy is BooksOnShelfLegacy) {
            val booksOnShelf = booksOnShelfLegacy.booksOnShelf
            val bookOnShelf = booksOnShelf.firstOrNull { bookUri == it.bookUri }
            bookOnShelf?.userRating = newRating
            addResource(key, booksOnShelfLegacy)
        }
    }
}
