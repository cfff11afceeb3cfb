package com.amazon.goodreads.folio.components.bottomsheet

/**
 * Shelf options with their display labels.
 */
enum class ShelfOption(val label: String) {
    /**
     * Declaration order sets ordinal and entries order; reordering changes both.
     */
    WantToRead("Want to Read"),
    CurrentlyReading("Currently Reading"),
    Read("Read"),
    DidNotFinish("Did Not Finish"),
}
