package com.selvivo.kindle.ui.listeners;

import androidx.annotation.Nullable;

import com.selvivo.kindle.adapters.BookshelfAdapter;

/**
 * Lets a caller open the books page for a user in a given list mode, with or without limiting it
 * to one shelf.
 */
public interface BooksPageListener {
    /**
     * Display the add books page for searching.
     */
    void onGotoBooksPage(final String userId, final BookshelfAdapter.ShelfType listMode);

    /**
     * Display the books page to display books shelves and user's own quotes
     * @param onlyShelfName - Optionally pass in a specific shelf to show.
     */
    void onGotoBooksPage(final String userId, final BookshelfAdapter.ShelfType listMode,
                         @Nullable final String onlyShelfName);
}
