/*
 * Stateless result that the section answers with the empty-books alert.
 */
package com.selvivo.kindle.ui.fragments.addprogressupdate

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object FetchBookSuccessWithNoBooks : FetchBooksResult()
