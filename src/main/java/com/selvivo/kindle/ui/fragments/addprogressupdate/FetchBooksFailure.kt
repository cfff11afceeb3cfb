/*
 * Stateless result that the section reports as an unsuccessful load.
 */
package com.selvivo.kindle.ui.fragments.addprogressupdate

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object FetchBooksFailure : FetchBooksResult()
