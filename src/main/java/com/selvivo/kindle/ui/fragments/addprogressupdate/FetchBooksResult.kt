/*
 * Sealed root of the fetch results, so the section's when can cover each subtype.
 */
package com.selvivo.kindle.ui.fragments.addprogressupdate

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
sealed class FetchBooksResult
