/*
 * Shows a list item for a failed editions load: an error message in the theme's error colour, then
 * a Retry button, stacked in a full-width padded column and centred horizontally. Pressing the
 * button calls retry on the same LazyPagingItems that feeds the list, which asks the paging
 * library to repeat the failed load. Both the message and the button carry EditionsTestTags values
 * so UI tests can locate them.
 */
package com.selvivo.kindle.ui.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import com.amazon.goodreads.folio.components.buttons.SecondaryButton
import com.amazon.goodreads.folio.theme.FolioColors
import com.amazon.goodreads.folio.theme.GoodreadsTheme
import com.selvivo.R
import model.Editions

/**
 * Only pagingItems is needed, because retrying is the single action this item offers.
 */
internal class EditionsRetryContent(
    private val pagingItems: LazyPagingItems<Editions.Edition>,
) {
    @Composable
    operator fun invoke(@Suppress("unused") item: LazyItemScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.spacing_medium)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.editions_load_error),
                modifier = Modifier.testTag(EditionsTestTags.LOAD_ERROR),
                color = GoodreadsTheme.colors.errorText,
                style = GoodreadsTheme.typography.body,
            )

            // A small fixed gap separates the message from the button.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_small)))

            SecondaryButton(
                label = stringResource(R.string.retry),
                onClick = remember(pagingItems) { { pagingItems.retry() } },
                modifier = Modifier.testTag(EditionsTestTags.RETRY_BUTTON),
            )
        }
    }
}
