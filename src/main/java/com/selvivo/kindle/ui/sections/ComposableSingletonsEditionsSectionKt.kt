/*
 * Defines three lazy-list item lambdas for the editions list. Two are headers that resolve a
 * string resource and pass it, with a fixed test tag, to SectionHeader. The third is a centered
 * progress indicator. Because they are top-level vals, every reference yields the same lambda
 * instance.
 */
package com.selvivo.kindle.ui.sections

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.amazon.goodreads.folio.components.progressindicator.ProgressIndicator
import com.selvivo.R

/** Header item shown above the current edition. */
internal val currentEditionsHeader: @Composable LazyItemScope.() -> Unit = {
  val label: String = stringResource(R.string.editions_header_current)
  SectionHeader(label, "editions_current_header")
}

/** Header item shown above the other editions. */
internal val otherEditionsHeader: @Composable LazyItemScope.() -> Unit = {
  val label: String = stringResource(R.string.editions_header_other)
  SectionHeader(label, "editions_other_header")
}

/** Centered progress indicator item shown while editions are loading. */
internal val loadingSpinner: @Composable LazyItemScope.() -> Unit = {
  Box(
    modifier = Modifier
      .fillMaxWidth()
      .testTag("editions_loading_spinner")
      .padding(dimensionResource(R.dimen.spacing_medium)),
    contentAlignment = Alignment.Center,
  ) {
    // The test tag comes before the padding in the modifier chain, so the tagged node's bounds
    // include the medium padding around the spinner.
    ProgressIndicator()
  }
}
