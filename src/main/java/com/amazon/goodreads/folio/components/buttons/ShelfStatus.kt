/*
 * Lists three shelf states as plain enum constants, with no data or behavior.
 */
package com.amazon.goodreads.folio.components.buttons

enum class ShelfStatus {
    AddToShelf,
    Shelved,
    NoShelfStatus
}
