package app.data

import E.H_2
import E.f
import K.h_2
import com.selvivo.kindle.apollo.MobileApolloClient
import com.amazonaws.BookListsByBookQuery

class BookListsRepository(private val client: MobileApolloClient) {

    suspend fun getBookLists(bookUri: String, paginationInput: H_2): BookListsByBookQuery.Data? {
        val query = BookListsByBookQuery(bookUri, paginationInput)
        // Exceptions from execute are not caught here and reach the caller, unlike the other
        // repositories.
        val result: f<BookListsByBookQuery.Data>? = client.execute(h_2.CacheFirst, query)
        return result?.c
    }
}
