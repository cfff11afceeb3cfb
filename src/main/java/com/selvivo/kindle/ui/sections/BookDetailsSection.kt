/*
 * Shows a book's detail rows in two ways: Compose functions and a view-based list section.
 * BookDetailsContent walks the fields of BookDetails.Details in a fixed order and adds a row only
 * for data that is present, with list fields capped and joined by commas. DetailsRow and
 * ClickableDetailsRow each draw a divider above the row, split label and value about one third to
 * two thirds, and give TalkBack one combined announcement. BookDetailsSection is built by
 * newInstance with an arguments bundle and injected in onCreate. In getView it inflates a layout,
 * fills page count and ISBN-13 from the arguments, and fills the publication date later from an
 * async fetch.
 */
package com.selvivo.kindle.ui.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import com.amazon.goodreads.folio.components.divider.Divider
import com.amazon.goodreads.folio.components.touchlink.TouchLink
import com.amazon.goodreads.folio.theme.FolioColors
import com.amazon.goodreads.folio.theme.FolioTheme
import com.amazon.goodreads.folio.theme.GoodreadsTheme
import com.selvivo.R
import model.BookDetails
import com.selvivo.kindle.utils.DateUtils
import java.util.Date
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.data.BookDetailsRepository
import butterknife.ButterKnife
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.apollo.SiriusApolloClient
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.ui.fragments.sectionlist.Section
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Characters, settings and awards show at most this many entries, and the rest are dropped. For
 * example, seven characters display only the first five.
 */
private const val MAX_DISPLAYED_LIST_ITEMS = 5

/**
 * This is the content for the Book Details section, if the data exists.
 */
@Composable
fun BookDetailsContent(
    details: BookDetails.Details,
    onSeriesClick: (String) -> Unit,
    onEditionsClick: () -> Unit
) {
    FolioTheme {
        Column(
            modifier = Modifier.testTag("book_details_content"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The theme object is read once and used for the header's colour and type style.
            val goodreadsTheme = GoodreadsTheme
            Text(
                modifier = Modifier
                    .testTag("book_details_header")
                    .padding(
                        horizontal = dimensionResource(R.dimen.spacing_medium),
                        vertical = dimensionResource(R.dimen.spacing_small)
                    ),
                text = stringResource(R.string.book_details_header),
                color = goodreadsTheme.colors.labelTextColor,
                style = goodreadsTheme.typography.heading.copy(fontWeight = FontWeight.Normal)
            )
            // Each block below adds a row only when its field is non-null, so the order of the
            // blocks is the order of rows on screen.
            details.originalTitle?.let { originalTitle ->
                DetailsRow(
                    label = stringResource(R.string.book_details_original_title),
                    value = originalTitle,
                    testTag = "book_details_row_original_title",
                )
            }

            // Date(Long) takes milliseconds since the epoch, so publishDate must use that unit
            // before it is formatted.
            details.publishDate?.let { publishDate ->
                val date = DateUtils.formatDate(
                    Date(publishDate.toLong()),
                    LocalContext.current,
                )
                DetailsRow(
                    label = stringResource(R.string.book_details_publish_date),
                    value = date,
                    testTag = "book_details_row_publish_date",
                )
            }

            details.publisher?.let { publisher ->
                DetailsRow(
                    label = stringResource(R.string.book_details_publisher),
                    value = publisher,
                    testTag = "book_details_row_publisher",
                )
            }

            details.edition?.let { edition ->
                DetailsRow(
                    label = stringResource(R.string.book_details_edition),
                    value = edition,
                    testTag = "book_details_row_edition",
                )
            }

            details.format?.let { format ->
                DetailsRow(
                    label = stringResource(R.string.book_details_format),
                    value = format,
                    testTag = "book_details_row_format",
                )
            }

            // The count is converted once to pick the plural form and once as the format argument.
            // For example, 1 selects the singular text and 320 the plural.
            details.pageCount?.let { pages ->
                DetailsRow(
                    label = stringResource(R.string.book_details_pages),
                    value = pluralStringResource(R.plurals.page_count, pages.toInt(), pages.toInt()),
                    testTag = "book_details_row_pages",
                )
            }

            // The spoken value puts a space between characters so TalkBack reads them one by one,
            // for example "123" becomes "1 2 3". The visible text stays unchanged.
            details.isbn?.let { isbn ->
                DetailsRow(
                    label = stringResource(R.string.book_details_isbn),
                    value = isbn,
                    spokenValue = isbn.toList().joinToString(" "),
                    testTag = "book_details_row_isbn",
                )
            }

            // Uses the same character spacing as the ISBN row so the thirteen-digit value is read
            // out character by character.
            details.isbn13?.let { isbn13 ->
                DetailsRow(
                    label = stringResource(R.string.book_details_isbn13),
                    value = isbn13,
                    spokenValue = isbn13.toList().joinToString(" "),
                    testTag = "book_details_row_isbn13",
                )
            }

            // This is a list section. The user can tap on any series line.
            details.series.forEachIndexed { index, series ->
                val seriesTitle = if (index == 0) {
                    // Only the first series row gets a label. Later rows pass an empty label, so
                    // ClickableDetailsRow announces just the title, and their test tags get the
                    // index as a suffix.
                    stringResource(R.string.book_details_series)
                } else {
                    ""
                }
                // hideLeadingSpacer is true only for the first series row, so its divider spans
                // the full width. Later series rows indent the divider under the value column.
                ClickableDetailsRow(
                    label = seriesTitle,
                    value = series.title,
                    onClick = { onSeriesClick.invoke(series.id) },
                    hideLeadingSpacer = index == 0,
                    testTag = if (index == 0) {
                        "book_details_row_series"
                    } else {
                        "book_details_row_series_$index"
                    }
                )
            }

            // The edition count is converted to Int because the string resource takes it as a
            // format argument.
            details.editionCount?.let {
                ClickableDetailsRow(
                    label = stringResource(R.string.book_details_editions),
                    value = stringResource(R.string.book_details_editions_value, it.toInt()),
                    onClick = onEditionsClick,
                    testTag = "book_details_row_editions"
                )
            }

            details.language?.let { language ->
                DetailsRow(
                    label = stringResource(R.string.book_details_language),
                    value = language,
                    testTag = "book_details_row_language"
                )
            }

            // This is a list section.
            details
                .characters
                .take(MAX_DISPLAYED_LIST_ITEMS)
                .joinToString(", ")
                .ifEmpty { null }
                ?.let {
                    // ifEmpty turns an empty join into null, so an empty list adds no row. A list
                    // of blank strings still joins to separators such as ", " and does show a row.
                    DetailsRow(
                        label = stringResource(R.string.book_details_characters),
                        value = it,
                        testTag = "book_details_row_characters"
                    )
                }

            // This is a list section.
            details
                .settings
                .take(MAX_DISPLAYED_LIST_ITEMS)
                .joinToString(", ")
                .ifEmpty { null }
                ?.let {
                    // Follows the same cap, join and empty-check pattern as the characters row.
                    DetailsRow(
                        label = stringResource(R.string.book_details_setting),
                        value = it,
                        testTag = "book_details_row_setting"
                    )
                }

            // These format strings are read here because stringResource is composable and cannot
            // be called inside the non-composable joinToString transform below.
            val nominee = stringResource(R.string.book_details_award_nominee)
            val forCategory = stringResource(R.string.book_details_award_for_category)

            // This is a list section.
            details
                .awards
                .take(MAX_DISPLAYED_LIST_ITEMS)
                .joinToString(", ") { award ->
                    // Winners show the award name, others are labelled as nominees.
                    val result = if (award.isWinner) {
                        award.name
                    } else {
                        // The nominee format takes one argument, the award name.
                        String.format(
                            nominee,
                            award.name
                        )
                    }
                    val category = award.category
                    val categoryLabel = if (category != null) {
                        // The category format takes two arguments in order: the winner or nominee
                        // text, then the category.
                        String.format(
                            forCategory,
                            result,
                            category
                        )
                    } else {
                        result
                    }
                    // awardedAt is treated as epoch milliseconds and appended in parentheses with
                    // a leading space. When it is absent, nothing is appended.
                    val dateLabel = award.awardedAt?.let {
                        " (${DateUtils.formatShortDate(Date(it.toLong()))})"
                    } ?: ""
                    // For example, a nominee with no category and no date yields only the
                    // nominee-formatted name. A winner with both yields the category-formatted
                    // name followed by " (date)".
                    categoryLabel + dateLabel
                }
                .ifEmpty { null }
                ?.let {
                    DetailsRow(
                        label = stringResource(R.string.book_details_literary_awards),
                        value = it,
                        testTag = "book_details_row_literary_awards"
                    )
                }
        }
    }
}

/**
 * Creates a clickable row in the Book Details section
 * [modifier] is applied to the Row holding the label and the value.
 */
@Composable
fun ClickableDetailsRow(
    label: String,
    value: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    hideLeadingSpacer: Boolean = true,
    testTag: String? = null
) {
    val goodreadsTheme = GoodreadsTheme
    val textStyle = goodreadsTheme.typography.body
    val grayColor = goodreadsTheme.colors.labelTextColor

    // TalkBack users will focus on the full line.
    // We don't need the label for the row.
    // Additionally, we want TalkBack to read one line: "Series, Bladesinger"
    // instead of two lines: "Series" + "Bladesinger".
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.spacing_small)),
        verticalAlignment = Alignment.Top
    ) {
        // With the spacer, weights 1 and 2 make the divider cover the right two thirds, under the
        // value column. Without it, the divider alone fills the row.
        if (!hideLeadingSpacer) {
            Spacer(modifier = Modifier.weight(1.0f))
        }
        Divider(modifier = Modifier.weight(2.0f))
    }
    // The caller's modifier applies only to this label-and-value row, not to the divider row
    // above.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = dimensionResource(R.dimen.spacing_medium)),
        verticalAlignment = Alignment.Top
    ) {
        // clearAndSetSemantics empties the label's semantics so TalkBack does not stop on it. The
        // label is spoken as part of the link's description instead.
        Text(
            modifier = Modifier
                .weight(1.0f)
                .padding(vertical = dimensionResource(R.dimen.spacing_small))
                .clearAndSetSemantics { },
            text = label,
            color = grayColor,
            style = textStyle
        )
        // The value is the clickable part, taking weight 2 to match the value column of
        // DetailsRow.
        TouchLink(
            label = value,
            null,
            onClick = onClick,
            style = goodreadsTheme.typography.body.copy(
                color = goodreadsTheme.colors.valueTextColor
            ),
            modifier = Modifier
                .weight(2.0f)
                .then(
                    if (testTag != null) {
                        // The test tag is attached only when the caller passes one, so untagged
                        // rows keep a plain modifier chain.
                        Modifier.testTag(testTag)
                    } else {
                        Modifier
                    }
                )
                .offset(x = dimensionResource(R.dimen.spacing_medium_negative))
                .semantics {
                    // An empty label, as on later series rows, makes TalkBack read only the value
                    // instead of a description starting with ", ".
                    contentDescription = if (label.isNotEmpty()) {
                        "$label, $value"
                    } else {
                        value
                    }
                }
        )
    }
}

/**
 * Creates a row in the Book Details section
 * @param spokenValue optionally substitute text for what the TalkBack should read aloud.
 */
@Composable
fun DetailsRow(
    label: String,
    value: String,
    spokenValue: String? = null,
    testTag: String? = null,
    modifier: Modifier = Modifier
) {
    // Each row draws its own divider above itself, so the first row is also separated from the
    // header.
    Divider(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_small)))

    val goodreadsTheme = GoodreadsTheme
    val textStyle = goodreadsTheme.typography.body
    val valueColor = goodreadsTheme.colors.valueTextColor

    // TalkBack users will focus on the full line.
    // We don't need a separate label for the full line.
    // Additionally, we want TalkBack to read one line: "Editions, 35"
    // instead of two lines: "Editions" + "35".
    Row(
        modifier = modifier
            .then(
                if (testTag != null) {
                    Modifier.testTag(testTag)
                } else {
                    Modifier
                }
            )
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_medium),
                vertical = dimensionResource(R.dimen.spacing_small)
            )
            .clearAndSetSemantics {
                // The whole row is announced as one item. spokenValue replaces value only in
                // speech, and the label is always included even when empty.
                contentDescription = "$label, ${spokenValue ?: value}"
            },
        verticalAlignment = Alignment.Top
    ) {
        // The label and value weights of 1 and 2 match ClickableDetailsRow, so the columns of both
        // row types line up.
        Text(
            modifier = Modifier.weight(1.0f),
            text = label,
            color = goodreadsTheme.colors.labelTextColor,
            style = textStyle
        )
        Text(
            modifier = Modifier.weight(2.0f),
            text = value,
            color = valueColor,
            style = textStyle
        )
    }
}

/**
 * The book page's details block (bookpage_details): the page count and the ISBN-13 the book came
 * with, and its publication date, fetched with GetBook. A row without data stays hidden.
 */
class BookDetailsSection : SingleViewSection() {
    /**
     * These fields are set by the inject call in onCreate. getView's fetch reads them, so
     * injection must happen first.
     */
    @Inject
    lateinit var siriusApolloClient: SiriusApolloClient

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    // Bound by BookDetailsSection_ViewBinding.
    @JvmField
    var publicationDate: TextView? = null

    @JvmField
    var pageCount: TextView? = null

    @JvmField
    var isbnNumber: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate and before any view is created, which is when the
        // fetch in getView needs the client.
        MyApplication.getInstance().getComponent().inject(this)
    }

    override fun startDataLoad(taskService: Section<SingleViewSection.SingleViewAdapter>.SectionTaskService) {
        // Page count and ISBN came with the arguments; the date fills in once fetched.
        onSectionDataLoaded(true)
    }

    override fun getView(convertView: View?, parent: ViewGroup): View {
        // A recycled view is returned as is, with no rebinding and no new fetch.
        if (convertView != null) {
            return convertView
        }
        // attachToRoot is false: the parent supplies only layout parameters, and the caller
        // attaches the returned view.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.bookpage_details, parent, false)
        // Binding fills the nullable TextView fields, so it must run before they are read below.
        ButterKnife.bind(this, view)
        val arguments = requireArguments()
        // Bundle.getInt returns 0 for a missing key, so a missing page count hides that row just
        // like an explicit 0.
        val pages = arguments.getInt(KEY_NUM_PAGES)
        pageCount?.let {
            // Zero or negative counts hide the row. A positive count picks the plural form, for
            // example 1 gives the singular text.
            if (pages > 0) {
                it.text = it.resources.getQuantityString(R.plurals.page_count, pages, pages)
            } else {
                it.visibility = View.GONE
            }
        }
        val isbn13 = arguments.getString(KEY_ISBN13)
        isbnNumber?.let {
            // A null or empty ISBN-13 hides the row. Otherwise it is set through the isbn format
            // string.
            if (!isbn13.isNullOrEmpty()) {
                it.text = it.context.getString(R.string.isbn, isbn13)
            } else {
                it.visibility = View.GONE
            }
        }
        // The date row starts hidden and becomes visible only if the fetch below returns a time.
        publicationDate?.visibility = View.GONE
        val bookId = arguments.getString(KEY_BOOK_ID)
        if (!bookId.isNullOrEmpty()) {
            // The coroutine runs in the section's lifecycleScope, so it stops with that lifecycle.
            // A new repository is created for each fetch.
            lifecycleScope.launch {
                // A null at any step of the result chain ends the coroutine and leaves the date
                // row hidden.
                val publicationTime = BookDetailsRepository(siriusApolloClient, analyticsReporter)
                    .getBook(bookId)?.getBook?.details?.publicationTime ?: return@launch
                publicationDate?.let {
                    // The time is epoch milliseconds.
                    it.text = DateUtils.formatDate(Date(publicationTime.toLong()), it.context)
                    // The row is made visible only after its text is set, so it never shows empty.
                    it.visibility = View.VISIBLE
                }
            }
        }
        return view
    }

    companion object {
        /**
         * Argument keys shared by newInstance, which writes them, and getView, which reads them.
         */
        private const val KEY_BOOK_ID = "book_id"
        private const val KEY_NUM_PAGES = "num_pages"
        private const val KEY_ISBN13 = "isbn13"

        /** bookId is the id GetBook is asked for; numPages 0 or a null isbn13 hides that row. */
        @JvmStatic
        fun newInstance(bookId: String?, numPages: Int, isbn13: String?): BookDetailsSection {
            // A null or empty bookId is stored as given, and getView then skips the date fetch.
            return BookDetailsSection().apply {
                arguments = Bundle().apply {
                    putString(KEY_BOOK_ID, bookId)
                    putInt(KEY_NUM_PAGES, numPages)
                    putString(KEY_ISBN13, isbn13)
                }
            }
        }
    }
}
