/*
 * Holds the shelf models returned by a shelf-image fetch.
 */
package com.selvivo.kindle.ui.fragments.mybooks

data class FetchShelfImagesResponse(val shelvesModels: List<MyBooksShelfModel>)
