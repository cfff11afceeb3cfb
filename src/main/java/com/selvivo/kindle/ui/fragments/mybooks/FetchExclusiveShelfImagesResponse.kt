/*
 * Holds a list of shelf models; being a data class, it compares and copies by content.
 */
package com.selvivo.kindle.ui.fragments.mybooks

data class FetchExclusiveShelfImagesResponse(val shelvesModels: List<MyBooksShelfModel>)
