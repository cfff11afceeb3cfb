package com.selvivo.kindle.ui.sections

import androidx.compose.runtime.Composable

/** Composable slot content that renders nothing. */
internal val emptyContent: @Composable () -> Unit = {}

/** Second composable slot content that renders nothing. */
internal val emptySlot: @Composable () -> Unit = {}
