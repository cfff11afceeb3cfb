/*
 * Returns the book's title when its display text is non-blank, otherwise the localized empty-title
 * string as an LString.
 */
package app.common2

import com.selvivo.kindle.R
import android.content.Context
import com.amazon.ebook.util.text.LString
import com.amazon.kindle.grok.Book

object BookTitles {
    @JvmStatic
    fun titleOrDefault(book: Book, context: Context) : LString = if (!book.title?.display.isNullOrBlank()) {
        book.title!!
    } else {
        LString(context.getString(R.string.book_title_empty))
    }
}
