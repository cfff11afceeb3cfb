/*
 * Runs the book-lists-by-book query for a book URI and pagination input with a cache-first policy,
 * and returns the response data, or null when the response itself is null.
 */
package app.data

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.selvivo.kindle.apollo.MobileApolloClient
import com.amazonaws.BookListsByBookQuery
import com.amazonaws.type.PaginationInput

class BookListsRepository(private val client: MobileApolloClient) {

    suspend fun getBookLists(bookUri: String, paginationInput: Optional<PaginationInput?>): BookListsByBookQuery.Data? {
        val query = BookListsByBookQuery(bookUri, paginationInput)
        val result: ApolloResponse<BookListsByBookQuery.Data>? = client.query(FetchPolicy.CacheFirst, query)
        return result?.data
    }
}
