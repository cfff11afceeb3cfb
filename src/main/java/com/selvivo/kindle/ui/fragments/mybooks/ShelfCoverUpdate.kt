package com.selvivo.kindle.ui.fragments.mybooks

/**
 * Holds the shelf name, its book cover images, and titles of an updated shelf.
 */
internal data class ShelfCoverUpdate(
  val shelfName: String,
  val bookImages: ArrayList<String>,
  val bookTitles: ArrayList<String>
)
