/*
 * Holds fixed composable lambdas for the bottom sheet: a sheet grabber, a themed close icon, a
 * thanks sheet, and a surface that wraps that sheet. The surface lambda reuses the thanks sheet
 * lambda as its content, so both always draw the same sheet.
 */
package com.amazon.goodreads.folio.components.bottomsheet

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon as MaterialIcon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.amazon.goodreads.folio.R
import com.amazon.goodreads.folio.components.bottomsheet.styles.BottomSheetDimens
import com.amazon.goodreads.folio.components.icons.Icon
import com.amazon.goodreads.folio.theme.GoodreadsTheme

internal val folioBottomSheetLambda: @Composable () -> Unit = {
    SheetGrabber()
}

internal val thanksIconLambda: @Composable () -> Unit = {
    MaterialIcon(
        painter = painterResource(id = Icon.X24.id),
        contentDescription = stringResource(id = R.string.close_icon_description),
        modifier = Modifier.size(BottomSheetDimens.ThanksCloseIconSize),
        tint = GoodreadsTheme.colors.iconPrimary
    )
}

/**
 * Passes a no-op dismiss handler, so dismissing from this lambda triggers nothing.
 */
internal val thanksDialogLambda: @Composable () -> Unit = {
    ThanksBottomSheet(onDismiss = { })
}

/**
 * Draws the thanks sheet on the theme's elevated surface color.
 */
internal val thanksSurfaceLambda: @Composable () -> Unit = {
    Surface(
        color = GoodreadsTheme.colors.surfaceElevated,
        content = thanksDialogLambda,
    )
}
