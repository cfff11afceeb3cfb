/*
 * Gives a book's title, or a localized "untitled" string when the title or its display text is
 * null or blank.
 */
package com.selvivo.kindle.utils

import android.content.Context
import com.amazon.ebook.util.text.LString
import com.amazon.kindle.grok.Book
import com.selvivo.kindle.R

fun Book.getBookTitleOrDefault(context: Context): LString {
    return if (title?.display.isNullOrBlank()) {
        LString(context.getString(R.string.book_title_untitled))
    } else {
        title
    }
}
