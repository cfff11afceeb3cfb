/*
 * Updates the user rating of one book inside a cached shelf page, so the shelf shows the new
 * rating without fetching the page again. On a coroutine launched with the given dispatcher, it
 * asks the presenter which page holds the book. It then rebuilds the shelf request for that page,
 * derives its cache key and reads the cached resource through getResource. The matching entry is
 * changed in place, and the resource is stored back through addResource under the same key.
 */
package app.common2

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

object BookRatingUpdater {
    @JvmStatic
    fun updateBookRating(
        rating: Int,
        pageSize: Int,
        bookUri: String,
        profileId: String,
        shelfName: String,
        shelfSortOption: ShelfSortOption,
        shelfSortOrder: ShelfSortOrder,
        presenter: BooksOnShelfContract.BooksOnShelfPresenter,
        coroutineDispatcher: CoroutineDispatcher,
        getResource: (String) -> GrokResource?,
        addResource: (String, GrokResource) -> Unit
    ) {
        GlobalScope.launch(coroutineDispatcher) {
            // Get the page number of the cached resource the book is present in
            val cachedBookPageNumber = presenter.getBookPageNumber(bookUri)

            // Get the page parameter value
            val pageValue = if (cachedBookPageNumber.toString() == "1") null else cachedBookPageNumber.toString()

            val getBooksOnShelfLegacyWebviewRequest = GetBooksOnShelfLegacyWebviewRequest(
                profileId, shelfName, pageValue, shelfSortOption, shelfSortOrder, pageSize
            )
            val cachedResourceKey = GrokResourceUtils.getCacheKey(getBooksOnShelfLegacyWebviewRequest)
            val cachedResponse = getResource(cachedResourceKey)

            // A missing entry, or a cached resource of another type, leaves the cache untouched.
            if (cachedResponse is BooksOnShelfLegacy) {
                val booksOnShelfLegacy = cachedResponse.booksOnShelf
                for (bookOnShelfLegacy in booksOnShelfLegacy) {
                    if (bookOnShelfLegacy.bookUri == bookUri) {
                        bookOnShelfLegacy.setUserRating(rating)
                        break
                    }
                }
                addResource(cachedResourceKey, cachedResponse)
            }
        }
    }
}
