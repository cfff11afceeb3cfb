/*
 * Success result holding one page of books and the next-page token, which is blank when paging
 * ends.
 */
package com.selvivo.kindle.ui.fragments.addprogressupdate

import androidx.compose.runtime.internal.StabilityInferred
import com.amazon.kindle.grok.Book

@StabilityInferred(parameters = 0)
class FetchBookSuccessWithBooks(
    val books: List<Book>, val nextPageToken: String
) : FetchBooksResult()
