package com.amazon.goodreads.folio.components.buttons

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Custom shapes for button corner radius
 */
val largeRoundedShape = RoundedCornerShape(48.dp)
/**
 * The large shape uses a 48dp radius and the small one 30dp.
 */
val smallRoundedShape = RoundedCornerShape(30.dp)
