/*
 * Callback taking a chosen shelf's name, id and book count.
 */
package com.selvivo.kindle.ui.fragments.mybooks

public interface OnTagSelected {
  public abstract fun onTagSelected(
    shelfName: ShelfModel.ShelfName,
    shelfId: String,
    bookCount: Int,
  )
}
