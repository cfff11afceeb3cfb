/*
 * Successful shelf fetch result holding the shelf models, an initial-load flag and a nullable page
 * token.
 */
package com.selvivo.kindle.ui.fragments.mybooks

data class FetchShelvesSuccessful(
    val isInitialLoad: Boolean,
    val shelvesModels: List<MyBooksShelfModel>,
    val pageLoadToken: String?
) : FetchShelvesResult()
