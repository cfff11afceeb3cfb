/*
 * Callback that receives the chosen shelf name, a message string and the row position.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import androidx.annotation.NonNull;

public interface OnTagSelected {
    void onTagSelected(@NonNull ShelfModel.ShelfName shelfName, String messageString, int position);
}
