/*
 * Rewrites one book's user rating inside a cached shelf page so the cached copy matches a rating
 * the user just set. The page number comes from the presenter, and a request is rebuilt from the
 * shelf, sort and page size parameters only to derive the cache key. The entry is then read
 * through getResource and written back through addResource. The request itself is only passed to
 * getCacheKey and is never executed here.
 */
package ads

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

/**
 * Updates the user rating of the book with [bookUri] in the cached shelf page and stores the page again.
 */
fun updateShelfRating(
    userRating: Int,
    pageSize: Int,
    bookUri: String,
    profileId: String,
    shelfName: String,
    shelfSortOption: ShelfSortOption,
    shelfSortOrder: ShelfSortOrder,
    presenter: BooksOnShelfContract.BooksOnShelfPresenter,
    coroutineDispatcher: CoroutineDispatcher,
    getResource: (String) -> GrokResource?,
    addResource: (String, GrokResource) -> Unit,
) {
    GlobalScope.launch(coroutineDispatcher) {
        val pageNumber = presenter.getBookPageNumber(bookUri).toString()

        val request = GetBooksOnShelfLegacyWebviewRequest(
            profileId,
            shelfName,
            if (pageNumber == "1") null else pageNumber, // Pass null for page number when it's page one shelf.
            shelfSortOption,
            shelfSortOrder,
            pageSize,
        )

        // If the key has no entry or holds another resource type, the when matches nothing and
        // nothing is stored.
        GrokResourceUtils.getCacheKey(request).also { requestId ->
            when (val response = getResource(requestId)) {
                is BooksOnShelfLegacy -> {
                    // When no book on the page has bookUri, the page is still stored again
                    // unchanged.
                    response.booksOnShelf.find {
                        it.bookUri == bookUri
                    }?.apply {
                        setUserRating(userRating)
                    }
                    addResource(requestId, response)
                }
            }
        }
    }
}
