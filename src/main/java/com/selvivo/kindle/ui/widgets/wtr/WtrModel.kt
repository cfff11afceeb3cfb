/*
 * Immutable snapshot of a book's shelf, rating and reference token. Every change method returns a
 * new model and carries refToken over. The shelf id is derived once from the shelf name when the
 * model is built.
 */
package com.selvivo.kindle.ui.widgets.wtr

import ads.ShelfUtils

class WtrModel(
    val shelfName: String?,
    val rating: Int,
    val refToken: String?
) {

    val shelfNameId = ShelfUtils.getShelfIdForName(shelfName)

    fun changeShelf(shelfId: Int): WtrModel {
        // Taking the book off its shelf also resets the rating to NO_SHELF (0).
        return if (shelfId == NO_SHELF) {
            WtrModel(ShelfUtils.shelfNameForId(NO_SHELF), NO_SHELF, refToken)
        } else {
            WtrModel(ShelfUtils.shelfNameForId(shelfId), rating, refToken)
        }
    }

    fun changeRating(selectedRating: Int): WtrModel {
        // Rating a book that is on no shelf puts it on the "read" shelf
        val isInitialRating = selectedRating > NO_SHELF && shelfNameId == NO_SHELF

        return if (isInitialRating) {
            WtrModel(ShelfUtils.shelfNameForId(SHELF_READ), selectedRating, refToken)
        } else {
            WtrModel(ShelfUtils.shelfNameForId(shelfNameId), selectedRating, refToken)
        }
    }

    fun changeRefToken(token: String): WtrModel {
        return WtrModel(shelfName, rating, token)
    }

    companion object {
        const val NO_SHELF = 0

        // String resource ids of the shelf names
        const val SHELF_READ = 2132084374
        const val SHELF_WANT_TO_READ = 2132084376
        const val SHELF_CURRENTLY_READING = 2132084373
    }
}
