package com.amazon.goodreads.folio.components.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.amazon.goodreads.folio.util.FolioFocusRequester

/**
 * A [BaseButton] under the parameter names the Want-to-read and banner buttons pass.
 * [increasedContrast] is accepted for those callers; BaseButton's colors come only from
 * [buttonColors], so it changes nothing here.
 */
@Composable
fun BaseButtonContent(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    buttonColors: ButtonColors,
    buttonSize: ButtonSize = ButtonSize.Medium,
    buttonIcon: ButtonIcon? = null,
    loading: Boolean = false,
    increasedContrast: Boolean = false,
    focusRequester: FolioFocusRequester? = null,
) {
    BaseButton(
        text = title,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = buttonColors,
        size = buttonSize,
        icon = buttonIcon,
        isLoading = loading,
        focusRequester = focusRequester,
    )
}
