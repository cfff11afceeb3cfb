package com.selvivo.kindle.ui.sections

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.InputModeManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.amazon.goodreads.folio.components.bookcover.BookCover
import com.amazon.goodreads.folio.components.bookcover.BookCoverPresetSize
import com.amazon.goodreads.folio.components.buttons.SecondaryButton
import com.amazon.goodreads.folio.components.buttons.ShelfStatus
import com.amazon.goodreads.folio.components.buttons.wantToReadButton
import com.amazon.goodreads.folio.theme.FolioColors
import com.amazon.goodreads.folio.theme.GoodreadsTheme
import com.amazon.goodreads.folio.util.FolioFocusRequester
import com.amazon.goodreads.folio.util.rememberFolioFocusRequester
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.selvivo.R
import java.util.Date
import kotlinx.coroutines.flow.Flow
import model.EditionModels.Edition
import model.EditionModels.EditionsResult.EditionsData
import model.EditionModels.Shelving
import util.DateTextUtils
import util.DeviceUtils
import util.ShelfUtils

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun EditionContent(
    edition: Edition,
    shelvingState: ShelvingButtonState,
    hasFocus: Boolean,
    onEditionClick: () -> Unit,
    onWtrClick: () -> Unit,
    onSwitchClick: () -> Unit,
    onShelverLaunch: () -> Unit,
    focusRestorer: ShelvingFocusRestorer = remember { ShelvingFocusRestorer() },
    canRestoreFocus: Boolean = true,
) {
    val context = LocalContext.current
    // Tapping anywhere in the row opens the edition. The info column below also has its own
    // clickable so it can take focus and be read as a link.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .testTag(EditionsTestTags.editionCardTag(edition.id))
                .pointerInput(Unit) { detectTapGestures { onEditionClick() } }
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_medium),
                    vertical = dimensionResource(R.dimen.spacing_small),
                ),
        verticalAlignment = Alignment.Top,
    ) {
        BookCover(
            size = BookCoverPresetSize.Small,
            coverFbId = null,
            modifier = Modifier.testTag("editions_cover"),
        ) { coverModifier ->
            edition.coverUrl?.takeIf { it.isNotEmpty() }?.let { coverUrl ->
                GlideImage(
                    model = coverUrl,
                    contentDescription = null,
                    modifier = coverModifier.testTag("editions_cover_image"),
                    contentScale = ContentScale.Fit,
                )
            }
        }

        Spacer(Modifier.width(dimensionResource(R.dimen.spacing_medium)))

        // The weight gives this column all the width left after the cover and spacer.
        Column(modifier = Modifier.weight(1f)) {
            val subtitleLines =
                buildList {
                    edition.primaryDetail?.let { add(it) }
                    val format = edition.format
                    val pageCount = edition.pageCount
                    // Format and page count share one line when both exist. Either one alone gets
                    // its own line, and neither adds no line.
                    when {
                        format != null && pageCount != null -> {
                            add(stringResource(
                                R.string.editions_format_page_count,
                                format,
                                pluralStringResource(
                                    R.plurals.page_count,
                                    pageCount,
                                    pageCount,
                                ),
                            ))
                        }
                        format != null -> add(format)
                        pageCount != null -> {
                            add(pluralStringResource(
                                R.plurals.page_count,
                                pageCount,
                                pageCount,
                            ))
                        }
                    }
                    edition.secondaryDetail?.let { add(it) }
                    // The timestamp is read as epoch milliseconds after conversion to Long. A null
                    // date leaves dateText null, and the publisher then decides the line.
                    val publicationDateMs = edition.publicationDate
                    val dateText =
                        publicationDateMs?.let { dateMs ->
                            DateTextUtils.formatDate(Date(dateMs.toLong()), context)
                        }
                    val publisher = edition.publisher
                    // This mirrors the format rule: date and publisher share one line, or either
                    // stands alone, or the line is dropped.
                    when {
                        dateText != null && publisher != null -> {
                            add(stringResource(
                                R.string.editions_published_date_by_publisher,
                                dateText,
                                publisher,
                            ))
                        }
                        dateText != null -> add(stringResource(
                            R.string.editions_published_date,
                            dateText,
                        ))
                        publisher != null -> add(stringResource(R.string.editions_published_by, publisher))
                    }
                }

            // Title and detail lines become one spoken label for the info column. The child Texts
            // are hidden from accessibility so a screen reader reads them only once. For example,
            // a title plus two lines produce "title, line1, line2", using the delimiter resource,
            // wrapped by the link-suffix string.
            val accessibilityDescription =
                stringResource(
                    R.string.link_suffix_accessibility,
                    (listOfNotNull(edition.title) + subtitleLines).joinToString(
                        separator = stringResource(R.string.symbol_serial_delimiter),
                    ),
                )
            Column(
                modifier =
                    Modifier
                        .testTag("editions_info")
                        .clickable(onClick = onEditionClick)
                        .semantics {
                            contentDescription = accessibilityDescription
                        },
            ) {
                // With no title, the title's spacer is skipped too, and the details sit at the
                // top.
                edition.title?.let { title ->
                    Text(
                        text = title,
                        modifier = Modifier.testTag("editions_title").semantics { hideFromAccessibility() },
                        color = FolioColors.textPrimary(GoodreadsTheme.colors),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = GoodreadsTheme.typography.bookTitle,
                    )
                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_xxsmall)))
                }
                Column(modifier = Modifier.testTag("editions_details")) {
                    subtitleLines.forEach { line ->
                        Text(
                            text = line,
                            modifier = Modifier.semantics { hideFromAccessibility() },
                            color = FolioColors.textSecondary(GoodreadsTheme.colors),
                            style = GoodreadsTheme.typography.bodySmall,
                        )
                        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_xxsmall)))
                    }
                }
            }

            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_small)))

            // Moves focus back to the shelving button after an action on this edition returns.
            suspend fun restoreShelvingFocus(
                manager: InputModeManager,
                requester: FolioFocusRequester,
                context: Context,
            ) {
                // Keyboard mode asks for focus at once. Touch mode waits on the request. On a
                // device that reports both, both run.
                if (manager.inputMode == InputMode.Keyboard) {
                    requester.requestFocus()
                }
                if (DeviceUtils.isTouchMode(context)) {
                    requester.awaitRequestFocus()
                }
            }

            // Marks this edition so its shelving button gets focus back once the action finishes.
            fun withFocusRestore(onClick: () -> Unit): () -> Unit =
                {
                    focusRestorer.markPending(edition.id)
                    onClick()
                }

            val buttonFocusRequester = rememberFolioFocusRequester()
            val inputManager = LocalInputModeManager.current
            // Opening the shelver marks this edition first, so focus can come back to its button
            // when the shelver closes.
            val shelvingOnClick = withFocusRestore(onShelverLaunch)
            // This reruns when the row's button state changes or when restoring becomes allowed
            // again. Focus moves only if the restorer hands back this edition's pending mark, so
            // rows the user never acted on stay untouched.
            LaunchedEffect(shelvingState, canRestoreFocus) {
                if (focusRestorer.consume(edition.id, canRestoreFocus)) {
                    restoreShelvingFocus(inputManager, buttonFocusRequester, context)
                }
            }
            when (shelvingState) {
                is ShelvingButtonState.Unshelved -> {
                    // Want to Read marks the edition before calling onWtrClick, so the same focus
                    // return applies.
                    val onWtrClickFocusRestore = withFocusRestore(onWtrClick)
                    wantToReadButton(
                        buttonText = stringResource(R.string.want_to_read),
                        onClick = onWtrClickFocusRestore,
                        modifier =
                            Modifier
                                .testTag("editions_wtr_button")
                                .width(dimensionResource(R.dimen.wtr_layout_width)),
                        shelfStatus = ShelfStatus.AddToShelf,
                        onMoreButtonClickListener = shelvingOnClick,
                        focusRequester = buttonFocusRequester,
                    )
                }
                is ShelvingButtonState.Shelved -> {
                    // On a shelved edition, both the main part and the more part of the button
                    // open the shelver.
                    wantToReadButton(
                        buttonText =
                            ShelfUtils.getWtrButtonShelfName(shelvingState.shelfName),
                        onClick = shelvingOnClick,
                        modifier =
                            Modifier
                                .testTag("editions_wtr_button")
                                .width(dimensionResource(R.dimen.wtr_layout_width)),
                        shelfStatus = ShelfStatus.Shelved,
                        enabled = shelvingState.isEnabled,
                        onMoreButtonClickListener = shelvingOnClick,
                        focusRequester = buttonFocusRequester,
                    )
                }
                is ShelvingButtonState.SwitchEdition -> {
                    // Switch also marks the edition, and the effect above returns focus once the
                    // state changes.
                    val onSwitchClickFocusRestore = withFocusRestore(onSwitchClick)
                    SecondaryButton(
                        buttonText = stringResource(R.string.editions_switch_button),
                        onButtonClick = onSwitchClickFocusRestore,
                        modifier = Modifier.testTag("editions_switch_button"),
                        enabled = shelvingState.isEnabled,
                        loading = shelvingState.isLoading,
                        focusRequester = buttonFocusRequester,
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
fun EditionsPageContent(
    editionsData: EditionsData,
    pagingFlow: Flow<PagingData<Edition>>,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    onEditionClick: (Edition) -> Unit,
    onWtrClick: (Edition, String) -> Unit,
    onSwitchClick: (Edition, String, String) -> Unit,
    onShelverLaunch: (Edition, String) -> Unit,
    restoreFocusAfterWtr: Boolean = false,
    horizontalContentPadding: Dp = 0.dp,
    switchingToEditionId: String? = null,
) {
    val lazyPagingItems: LazyPagingItems<Edition> = pagingFlow.collectAsLazyPagingItems()
    // Shelving focus is put back only when all of these hold: the window has focus,
    // restoreFocusAfterWtr is off, the keyboard is hidden and no edition switch is running. Any
    // one of them false holds back every restore.
    val canRestoreShelvingFocus =
        LocalWindowInfo.current.isWindowFocused && !restoreFocusAfterWtr && !WindowInsets.isImeVisible &&
            switchingToEditionId == null
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = Modifier.fillMaxSize(),
    ) {
        // This falls back to an empty string when there are no shelvings. The header and every row
        // receive the same value.
        val subtext = editionsData.shelvings.firstOrNull()?.shelvingId ?: ""
        // There is one restorer for the header and every paged row, so a mark set by one row is
        // keyed by edition id and read back by that same row after it recomposes.
        val focusRestorer = remember { ShelvingFocusRestorer() }

        LazyColumn(
            modifier =
                Modifier
                    .fillMaxSize()
                    .testTag("editions_list"),
            contentPadding = PaddingValues(horizontal = horizontalContentPadding),
        ) {
            item { CurrentEditionHeader() }

            item {
                EditionsPageHeader(
                    editionsData = editionsData,
                    switchingToEditionId = switchingToEditionId,
                    onEditionClick = onEditionClick,
                    onWtrClick = onWtrClick,
                    onSwitchClick = onSwitchClick,
                    subText = subtext,
                    onShelverLaunch = onShelverLaunch,
                    focusRestorer = focusRestorer,
                    canRestoreShelvingFocus = canRestoreShelvingFocus,
                )
            }

            val refreshNotLoading = lazyPagingItems.loadState.refresh is LoadState.NotLoading
            val appendNotLoading =
                lazyPagingItems.loadState.append.endOfPaginationReached
            // Once the first load has finished and no pages remain, the "other editions" header
            // appears only if a loaded edition differs from the current one. For example, if the
            // only result is the current edition, no header appears. While data is still loading
            // or more pages remain, the header is always shown.
            if (refreshNotLoading && appendNotLoading) {
                // This list holds only the loaded items and skips placeholders, so unloaded slots
                // never count as other editions.
                val itemSnapshot = lazyPagingItems.itemSnapshotList.items
                if (itemSnapshot.any { it.id != editionsData.currentEdition.id }) {
                    item { OtherEditionsHeader() }
                }
            } else {
                item { OtherEditionsHeader() }
            }

            // Rows are addressed by index so each row can read its own item from the paging list.
            items(
                count = lazyPagingItems.itemCount,
            ) { index ->
                EditionsPageItem(
                    index = index,
                    lazyPagingItems = lazyPagingItems,
                    editionSeriesDescription = editionsData,
                    switchingToEditionId = switchingToEditionId,
                    onEditionClick = onEditionClick,
                    onWtrClick = onWtrClick,
                    onSwitchClick = onSwitchClick,
                    subText = subtext,
                    onShelverLaunch = onShelverLaunch,
                    focusRestorer = focusRestorer,
                    canRestoreShelvingFocus = canRestoreShelvingFocus,
                )
            }

            val refreshLoading = lazyPagingItems.loadState.refresh is LoadState.Loading
            val appendLoading = lazyPagingItems.loadState.append is LoadState.Loading
            val refreshError = lazyPagingItems.loadState.refresh is LoadState.Error
            val appendError = lazyPagingItems.loadState.append is LoadState.Error

            // Loading wins over an error, so at most one footer row is shown. The error row
            // appears only once neither load is running.
            if (refreshLoading || appendLoading) {
                item { LoadingIndicator() }
            } else if (refreshError || appendError) {
                item { EditionsLoadError(lazyPagingItems) }
            }
        }
    }
}

@Composable
private fun SectionHeader(
    text: String,
    testTag: String,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .testTag(testTag)
                .padding(vertical = dimensionResource(R.dimen.spacing_small)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = text.uppercase(),
            modifier = Modifier.semantics { heading() },
            color = FolioColors.textPrimary(GoodreadsTheme.colors),
            style = GoodreadsTheme.typography.sectionHeader,
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_xsmall)))
        Box(
            modifier =
                Modifier
                    .width(dimensionResource(R.dimen.image_width_small))
                    .height(dimensionResource(R.dimen.thick_divider_height))
                    .background(FolioColors.accent(GoodreadsTheme.colors)),
        )
    }
}

/**
 * Picks the button for one edition row. With no shelvings the row offers Want to Read. The edition
 * that matches a shelving shows its shelf, enabled only while no switch is in progress. The
 * edition being switched to shows a loading Switch button. Every other edition gets a Switch
 * button, enabled only when no switch is pending and the first shelving has a non-blank id.
 */
internal fun deriveShelvingButtonState(
    editionId: String,
    shelvings: List<Shelving>,
    switchingToEditionId: String? = null,
): ShelvingButtonState =
    when {
        // This guard is what makes shelvings.first() below always safe.
        shelvings.isEmpty() -> ShelvingButtonState.Unshelved
        else -> {
            val shelvedOnSeries = shelvings.find { it.editionId == editionId }
            when {
                shelvedOnSeries != null ->
                    ShelvingButtonState.Shelved(shelvedOnSeries.shelfName, switchingToEditionId == null)
                // This check comes after the shelved match, so an edition that is already shelved
                // never shows the loading state.
                switchingToEditionId == editionId ->
                    ShelvingButtonState.SwitchEdition(isLoading = true)
                else ->
                    ShelvingButtonState.SwitchEdition(
                        isEnabled = switchingToEditionId == null && shelvings.first().shelvingId.isBlank().not(),
                    )
            }
        }
    }
