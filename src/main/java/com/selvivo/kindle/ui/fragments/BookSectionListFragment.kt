/*
 * Shows one book's page as a stack of sections. When attached, the fragment reads the book URI and
 * the optional ids from its arguments. When asked for sections, it sends one batch of two service
 * requests: the book itself, and the current profile's library entry for it. If the book response
 * has data, addSections builds either the consolidated or the classic layout, depending on an
 * experiment flag, adds the lists entry point and reports that adding is finished. Otherwise the
 * failure goes to the loading service's exception handler.
 */
package com.selvivo.kindle.ui.fragments

import android.app.Activity
import android.os.Bundle

import javax.inject.Inject

import com.selvivo.kindle.weblab.WeblabManager

import com.amazon.ebook.util.text.LString
import com.amazon.kindle.discovery.data.GrokCacheManager
import com.amazon.kindle.grok.Book
import com.amazon.kindle.grok.GrokResourceUtils
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookRequest
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest
import com.selvivo.R
import com.selvivo.kindle.analytics.AnalyticsSubPage as AnalyticsAction2
import com.selvivo.kindle.analytics.AnalyticsPage
import com.selvivo.kindle.analytics.PageMetric
import com.selvivo.kindle.analytics.PageMetricBuilder
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.platform.LoadingTaskService
import com.selvivo.kindle.ui.ReviewType
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment
import com.selvivo.kindle.ui.sections.BookAuthorBooksSection
import com.selvivo.kindle.ui.sections.BookBuyPreviewSection
import com.selvivo.kindle.ui.sections.BookCarouselsSection
import com.selvivo.kindle.ui.sections.BookDescriptionSection
import com.selvivo.kindle.ui.sections.BookDetailsSection
import com.selvivo.kindle.ui.sections.BookHeaderSection
import com.selvivo.kindle.ui.sections.BookInfoSection
import com.selvivo.kindle.ui.sections.BookMyHistorySection
import com.selvivo.kindle.ui.sections.BookPageDetailsDescriptionShareBuyPreviewSection
import com.selvivo.kindle.ui.sections.BookRatingsAndReviewsSection
import com.selvivo.kindle.ui.sections.BookRatingsHistogramSection
import com.selvivo.kindle.ui.sections.BookReadersAlsoEnjoyedSection
import com.selvivo.kindle.ui.sections.BookSeriesSection
import com.selvivo.kindle.ui.sections.BookStatusSection
import com.selvivo.kindle.ui.sections.BookViewPagerSection
import com.selvivo.kindle.ui.sections.ListopiaListsByBookEntryPointSection
import com.selvivo.kindle.ui.sections.ReviewSection
import com.selvivo.kindle.ui.sections.ShareBookSection
import com.selvivo.kindle.ui.sections.selfreview.BookSelfReviewMyHistorySection
import com.selvivo.kindle.ui.sections.selfreview.BookSelfReviewSection
import com.selvivo.kindle.utils.ad.BannerAdUnit

import ads.BookTitleUtils

import grok.tasks.BatchRequest
import grok.tasks.ChainResponse
import grok.tasks.GrokResponse

/**
 * Builds on the section list base with a banner ad in the book page ad unit; addSections can later
 * hide ads through markAdsHidden when the book is a sample.
 */
class BookSectionListFragment : SectionListFragment(
    SectionListFragment.Builder().withBannerAd(BannerAdUnit.BOOK_PAGE, true)
) {

    /**
     * Filled by the injection in onCreate; because it is lateinit, reading
     * bookPageConsolidationWeblabEnabled before that throws.
     */
    @Inject lateinit var weblabManager: WeblabManager

    /**
     * Optional; it is passed to the review sections and used as the analytics page type id, and
     * may stay null.
     */
    private var webBookId: String? = null
    /**
     * Required: onAttach throws IllegalArgumentException when the argument is absent, so later
     * code treats it as set.
     */
    private var bookUri: String? = null
    /**
     * Stays null until the batch answers with book data.
     */
    private var book: Book? = null
    /**
     * newInstance never sets this key or the ref token key, so both stay null unless a caller adds
     * them to the arguments itself.
     */
    private var bookPurchaseReferrer: String? = null
    private var refToken: String? = null

    /**
     * True only when the experiment is found and the manager reports the T1 treatment for it; a
     * missing experiment counts as false. It is evaluated again on each read, so addSections sees
     * the value current when it builds sections.
     */
    private val bookPageConsolidationWeblabEnabled: Boolean
        get() = weblabManager.getWeblab("XGR_BOOKS_1A_BOOKPAGE_CONSOLIDATION_1143297")?.let { weblab ->
            weblabManager.isT1Treatment(weblab.treatmentAndTriggerResult, weblab.name)
        } ?: false

    override fun getTopic(): String =
        "book"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection follows super.onCreate; weblabManager can only be read after this call.
        MyApplication.getInstance().component.inject(this)
    }

    /**
     * Reads every argument at attach time. A missing book URI stops the fragment here, while the
     * other three keys may be absent and stay null.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        bookUri = arguments?.getString("book_uri", null)
        require(bookUri != null) {
            "Book Uri is missing for BookSectionListFragment"
        }
        webBookId = arguments?.getString("web_book_id")
        bookPurchaseReferrer = arguments?.getString("book_purchase_referrer")
        refToken = arguments?.getString("ref_token")
    }

    /**
     * Builds two requests for the same parsed id and runs them as one batch. Only the book
     * response decides what is shown; the library response is not read in this method.
     */
    override fun doAddSections(loadingTaskService: LoadingTaskService) {
        // The id may be null, which is why addSections later receives bookId ?: "".
        val bookId = GrokResourceUtils.parseIdFromUri(bookUri)
        val getBookRequest = GetBookRequest(bookId, true)
        getBookRequest.setCallerTag(BookSectionListFragment::class.java.simpleName)

        val getLibraryBookRequest: GetLibraryBookRequest = GetLibraryBookRequest(
            currentProfileProvider.getProfileUri(),
            bookId
        )
        getLibraryBookRequest.setCallerTag(BookSectionListFragment::class.java.simpleName)
        val grokServiceRequests = ArrayList<GrokServiceRequest>()
        grokServiceRequests.add(getBookRequest)
        grokServiceRequests.add(getLibraryBookRequest)

        // The key comes from the book request, so the cache entry checked below is the one that
        // request maps to.
        val resourceKey = GrokResourceUtils.getCacheKey(getBookRequest)
        val cachedBook = GrokCacheManager.getCachedResource(resourceKey) as Book?
        // A cached book without a description is dropped so that it is loaded again
        if (cachedBook != null &&
            LString.getSafeDisplay(cachedBook.description).length == 0) {
            GrokCacheManager.invalidate(listOf(cachedBook.key))
        }
        // onResponse ignores allSucceeded, so a failed library request does not block the page as
        // long as the book response carries data.
        loadingTaskService.execute(object : BatchRequest(grokServiceRequests) {
            override fun onResponse(
                responses: Map<GrokServiceRequest, GrokResponse>,
                allSucceeded: Boolean
            ): ChainResponse.ChainResult<*>? {
                val getBookResponse = responses[getBookRequest]
                // A missing response or null data leaves the field null.
                book = getBookResponse?.data as Book?

                val fetchedBook = book
                if (fetchedBook != null) {
                    addSections(bookId ?: "", fetchedBook)
                } else {
                    // The message carries the HTTP status and the error text; with no response at
                    // all it reads "Could not fetch book: null null".
                    loadingTaskService.handleException(
                        Exception(
                            String.format(
                                "Could not fetch book: %s %s",
                                getBookResponse?.httpStatusCode,
                                getBookResponse?.errorMessage
                            )
                        ), this
                    )
                }
                return null
            }
        })
    }

    /**
     * Needs an attached context, because requireContext throws otherwise. Sections are added in
     * display order. The second argument is true only for the first section of the consolidated
     * layout and the first three of the classic layout.
     */
    fun addSections(bookId: String, book: Book) {
        // Ads are hidden exactly when the book is a sample.
        markAdsHidden(book.isSample)
        val displayTitle = BookTitleUtils.getDisplayTitle(book, requireContext())
        // Resolved once here; only the classic buy and preview section uses it.
        val currentProfile = displayName
        // The consolidated book page replaces the classic section layout
        if (bookPageConsolidationWeblabEnabled) {
            addSection(BookHeaderSection.newInstance(book, bookId, refToken), true)
            addSection(
                BookSelfReviewMyHistorySection.newInstance(
                    bookUri, bookId, "kca://work/" + book.workId, book.thumbnailURL,
                    displayTitle.display, book.authors as ArrayList<LString>, refToken,
                    book.isDownloadable, book.isRated
                ), false
            )
            addSection(
                BookPageDetailsDescriptionShareBuyPreviewSection.newInstance(bookId, book.workId),
                false
            )
            // The cast of bookUri relies on onAttach having required it to be non-null.
            addSection(
                BookRatingsAndReviewsSection.newInstance(
                    book.numRatings,
                    book.avgRating,
                    book.workId, webBookId, bookUri as String, book.isPreorder
                ), false
            )
            // A book with no credits, or a first credit without a URI, gives an empty author URI
            // instead of null.
            val firstAuthorUri = book.credits?.firstOrNull()?.getUri() as String? ?: ""
            // Carousels are keyed to the first credited author and the first series. The series
            // falls back to an empty string when there are none.
            addSection(
                BookCarouselsSection.newInstance(
                    firstAuthorUri, bookPurchaseReferrer,
                    displayTitle.display, bookUri as String,
                    book.series?.firstOrNull() ?: ""
                ), false
            )
        } else {
            // Classic layout: view pager, info and status lead, and the other sections follow in
            // order.
            addSection(BookViewPagerSection.newInstance(book, displayTitle), true)
            addSection(BookInfoSection.newInstance(book, displayTitle.display), true)
            addSection(BookStatusSection.newInstance(bookId, refToken, bookUri), true)
            // The self review prompt appears only for unrated books; the consolidated layout
            // passes isRated into its merged section instead.
            if (!book.isRated) {
                addSection(
                    BookSelfReviewSection.newInstance(
                        book.getUri(),
                        bookId, book.isDownloadable
                    ), false
                )
            }
            addSection(
                BookMyHistorySection.newInstance(
                    bookUri,
                    "kca://work/" + book.workId, book.thumbnailURL, displayTitle.display,
                    book.authors as ArrayList<LString?>
                ), false
            )
            // Explicit books get no buy and preview section.
            if (!book.isExplicit) {
                addSection(
                    BookBuyPreviewSection.newInstance(
                        bookId, bookPurchaseReferrer, currentProfile.display, book.getAsin()
                    ), false
                )
            }
            // Uses the same getSafeDisplay conversion as the cache check, so an empty description
            // here means an empty string is shown.
            addSection(BookDescriptionSection.newInstance(LString.getSafeDisplay(book.description)), false)
            addSection(BookDetailsSection.newInstance(book.workId, book.numPages, book.isbn13), false)
            // Free books are not offered for sharing.
            if (!book.isFree) {
                addSection(ShareBookSection.newInstance(book), false)
            }
            addSection(
                BookRatingsHistogramSection
                    .newInstance(book.numRatings, book.avgRating, book.workId), false
            )
            // The three review sections share their arguments and differ only in type, shown in
            // the order social reviews, social activity, community.
            addSection(
                ReviewSection.newInstance(
                    book.workId, webBookId,
                    bookUri, ReviewType.SOCIAL_REVIEWS, book.isPreorder
                ), false
            )
            addSection(
                ReviewSection.newInstance(
                    book.workId, webBookId,
                    bookUri, ReviewType.SOCIAL_ACTIVITY, book.isPreorder
                ), false
            )
            addSection(
                ReviewSection.newInstance(
                    book.workId, webBookId,
                    bookUri, ReviewType.COMMUNITY, book.isPreorder
                ), false
            )
            // The series section is added only when the book is in a series, and it receives
            // only the first series.
            if (!book.series.isNullOrEmpty()) {
                addSection(
                    BookSeriesSection.newInstance(book.series?.firstOrNull(), bookPurchaseReferrer, bookUri), false
                )
            }
            // Unlike the consolidated layout, this passes a missing author URI on as null.
            val firstAuthorUri = book.credits?.firstOrNull()?.getUri()
            addSection(BookAuthorBooksSection.newInstance(firstAuthorUri, bookPurchaseReferrer, bookUri), false)
            addSection(
                BookReadersAlsoEnjoyedSection.newInstance(
                    book, displayTitle.display,
                    bookPurchaseReferrer
                ), false
            )
        }
        // Added in both layouts, after all the others.
        addSection(ListopiaListsByBookEntryPointSection.newInstance(bookUri), false)
        // Called last, once every section of either layout has been added.
        onSectionAddingFinished()
    }

    /**
     * Falls back to the default display name string when no profile is current. With a current
     * profile, a null displayName makes the !! throw NullPointerException.
     */
    val displayName: LString
        get() = if (currentProfileProvider.getCurrentProfile() == null) {
            LString(getString(R.string.default_displayname))
        } else {
            currentProfileProvider.getCurrentProfile().displayName!!
        }

    override fun isGoodreadsUserRequired(): Boolean =
        false

    override fun getAnalyticsPageName(): String {
        return AnalyticsPage.BOOK.pageName
    }

    /**
     * The page type id is the web book id, which is null when the caller passed none.
     */
    override fun getAnalyticsPageMetric(): PageMetric {
        return PageMetricBuilder(AnalyticsPage.BOOK)
            .setSubPage(AnalyticsAction2.SHOW)
            .setPageTypeId(webBookId)
            .build()
    }

    companion object {
        const val NUM_BOOKS_IN_CAROUSEL: Int = 10
        const val SHARE_DIALOG_TAG: String = "shareDialog"

        /**
         * Sets only book_uri and web_book_id; a null bookUri gives a fragment that fails in
         * onAttach.
         */
        @JvmStatic
        fun newInstance(webBookId: String?, bookUri: String?): BookSectionListFragment {
            val bookSectionListFragment = BookSectionListFragment()
            val args = Bundle()
            args.putString("book_uri", bookUri)
            args.putString("web_book_id", webBookId)
            bookSectionListFragment.arguments = args
            return bookSectionListFragment
        }
    }
}
