/*
 * Lists the fixed choices for where a book came from, each with a display label that can differ
 * from its constant name, e.g. IndieReviewers → "Indie Reviewers".
 */
package com.amazon.goodreads.folio.components.bottomsheet

enum class BookSource(val label: String) {
    GoodreadsGiveaways("Goodreads Giveaways"),
    Author("Author"),
    EdelweissPlus("Edelweiss+"),
    Netgalley("Netgalley"),
    Publisher("Publisher"),
    ShelfAwarenessPro("Shelf Awareness Pro"),
    Storygraph("Storygraph"),
    IndieReviewers("Indie Reviewers"),
    PublishersWeekly("Publishers Weekly"),
    Other("Other")
}
