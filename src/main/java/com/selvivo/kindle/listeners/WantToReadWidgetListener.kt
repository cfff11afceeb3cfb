/*
 * Applies a shelf and rating change carried by an Intent. It updates every BookStateContainer in
 * the adapter whose book URI matches the Intent's book_uri, and it refreshes the adapter only when
 * at least one item changed.
 */
package com.selvivo.kindle.listeners

import android.content.Intent
import com.selvivo.kindle.adapters.BookshelfAdapter
import com.selvivo.kindle.ui.statecontainers.BookStateContainer

interface WantToReadWidgetListener {
    fun onWantToReadUpdated(intent: Intent, adapter: BookshelfAdapter<Any>) {
        val bookUri = intent.getStringExtra("book_uri")
        val shelfName = intent.getStringExtra("shelfName")
        // A missing rating extra becomes 0, while missing string extras come back null and are
        // assigned as they are.
        val currUserRating = intent.getIntExtra("currUserRating", 0)
        var dataChanged = false

        val bookstateContainers = adapter.filterIsInstance<BookStateContainer>()

        bookstateContainers.forEach { container ->
            if (container.book.getURI() == bookUri) {
                container.shelfName = shelfName
                container.userRating = currUserRating
                dataChanged = true
            }
        }

        // Skips the full refresh when no item matched.
        if (dataChanged) {
            adapter.notifyDataSetChanged()
        }
    }
}
