/*
 * Failure case of a shelf fetch, carrying the exception that caused it.
 */
package com.selvivo.kindle.ui.fragments.mybooks

internal data class FetchShelvesFailure(val exception: Exception) : FetchShelvesResult()
