/*
 * Keeps three composable lambdas for the thanks bottom sheet: one places the sheet lambda inside a
 * Surface coloured paletteToneD, one calls ThanksBottomSheet with an empty lambda, and one draws
 * the close icon sized by ThanksCloseIconSize and tinted paletteColorB.
 */
package com.amazon.goodreads.folio.components.bottomsheet

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.amazon.goodreads.folio.R
import com.amazon.goodreads.folio.components.bottomsheet.styles.BottomSheetDimens
import com.amazon.goodreads.folio.components.icons.Icon as FolioIcon
import com.amazon.goodreads.folio.theme.FolioColors
import com.amazon.goodreads.folio.theme.GoodreadsTheme

object ThanksBottomSheetLambdas {
    val surfaceLambda: @Composable () -> Unit = {
        Surface(color = GoodreadsTheme.colors.paletteToneD) {
            // Read only when composed, after the object has assigned buttonLambda, so referring to
            // the later-declared field still finds it set.
            buttonLambda()
        }
    }
    val buttonLambda: @Composable () -> Unit = { ThanksBottomSheet({}) }
    val iconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = FolioIcon.X24.id),
            contentDescription = stringResource(id = R.string.close),
            modifier = Modifier.size(BottomSheetDimens.ThanksCloseIconSize),
            tint = GoodreadsTheme.colors.paletteColorB,
        )
    }
}
