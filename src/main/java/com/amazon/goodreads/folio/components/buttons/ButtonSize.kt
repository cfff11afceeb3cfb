package com.amazon.goodreads.folio.components.buttons

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Button sizes: height, label type size and the paddings the buttons lay their content out with.
 * Wide keeps the medium height and type and takes more horizontal padding.
 */
enum class ButtonSize(
    val height: Dp,
    val iconSize: Dp,
    val fontSize: TextUnit,
    val lineHeight: TextUnit,
    val horizontalPadding: Dp,
    val verticalPaddingWithIcon: Dp,
    val verticalPaddingTextOnly: Dp,
    val dropdownPadding: Dp,
) {
    Medium(40.dp, 20.dp, 16.sp, 20.sp, 16.dp, 8.dp, 10.dp, 12.dp),
    Wide(40.dp, 20.dp, 16.sp, 20.sp, 32.dp, 8.dp, 10.dp, 12.dp),
}
