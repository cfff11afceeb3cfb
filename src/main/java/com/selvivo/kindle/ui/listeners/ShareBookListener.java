/*
 * Callback invoked when the user asks to share a book; it receives the book's id, name, subtitle,
 * authors and image URL.
 */
package com.selvivo.kindle.ui.listeners;

import androidx.annotation.NonNull;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.content.catalog.Credit;

public interface ShareBookListener {

    /**
     * Called when sharing the given book is requested.
     */
    void onShareBookClicked(@NonNull String bookId, @NonNull String bookName,
                            @NonNull LString bookSubtitle, @NonNull Credit[] bookAuthors,
                            @NonNull String bookImageUrl);
}
