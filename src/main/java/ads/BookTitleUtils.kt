package ads

import android.content.Context
import com.amazon.ebook.util.text.LString
import com.amazon.kindle.grok.Book

/**
 * The title a book page shows for a book: the book's own title.
 */
object BookTitleUtils {
    @JvmStatic
    fun getDisplayTitle(book: Book, context: Context): LString = book.title
}
