/*
 * Holds a stored composable lambda that renders FolioBottomSheet without arguments.
 */
package com.amazon.goodreads.folio.components.bottomsheet

import androidx.compose.runtime.Composable

internal object FolioBottomSheetLambdas {
    val folioSheetLambda: @Composable () -> Unit = { FolioBottomSheet() }
}
