/*
 * Builds the details part of a book page: a description that can expand, a line with page count,
 * publication date and ISBN, a share button, and preview and other-stores buttons. startDataLoad
 * sends a book request and a work request together. handleOnDataLoaded stores both results and
 * marks the section loaded. For a book not flagged explicit, it also starts a coroutine that
 * fetches a readability JSON over HTTP, parses a preview URL from it and shows the preview button.
 * getView inflates the binding and fills every part from the stored book and work, so those fields
 * must be set before the view is built. The preview URL can arrive later, which is why a separate
 * visibility update exists, and onDestroyView clears the binding that this update checks.
 */
package com.selvivo.kindle.ui.sections

import ads.DateTextBinder
import ads.StoreUtils
import ads.extendTouchableArea
import ads.StringUtils.readStream
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.lifecycleScope
import com.selvivo.kindle.databinding.BookPageDetailsBinding
import com.amazon.ebook.util.text.LString
import com.amazon.ebook.util.text.StringUtil
import com.amazon.kindle.grok.Book
import com.amazon.kindle.grok.GrokResource
import com.amazon.kindle.grok.Work
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest
import com.amazon.kindle.restricted.webservices.grok.GetObjectRequest
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest
import com.selvivo.R
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.ui.Html
import com.selvivo.kindle.ui.fragments.sectionlist.Section
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection
import com.selvivo.kindle.ui.listeners.ExpandingReadMoreListener
import com.selvivo.kindle.ui.listeners.NavigationListener
import com.selvivo.kindle.ui.listeners.ShareBookListener
import com.selvivo.kindle.ui.statecontainers.ExpandingTextContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import grok.tasks.BatchRequest
import grok.tasks.ChainResponse
import grok.tasks.GrokResponse
import resources.ResourceStrings
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.Calendar
import javax.inject.Inject

/**
 * Section that handles share, preview, and store buttons, as well as fetching and parsing the preview url.
 */
class BookPageDetailsDescriptionShareBuyPreviewSection : SingleViewSection() {
    /**
     * Holds the inflated layout from getView until onDestroyView; it is null outside that span.
     */
    @VisibleForTesting
    var _binding: BookPageDetailsBinding? = null
    /**
     * Non-null accessor that throws while _binding is null, so only code that runs while the view
     * exists may use it.
     */
    private val binding: BookPageDetailsBinding
        get() = _binding!!

    /**
     * Filled by the application component in onCreate; every use goes through a safe call, so a
     * null value only skips reporting.
     */
    @Inject
    @JvmField
    var analyticsReporter: AnalyticsReporter? = null

    /**
     * Set by the background fetch after affiliate parameters are added. While it is null, the
     * preview button stays hidden.
     */
    @VisibleForTesting
    var previewUrl: String? = null
    private var book: Book? = null
    private var work: Work? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before any click handler reports analytics.
        MyApplication.getInstance().component.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here lets updatePreviewButtonVisibility drop a preview result that
        // arrives after the view is gone.
        _binding = null
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    override fun startDataLoad(taskService: Section<SingleViewSection.SingleViewAdapter>.SectionTaskService) {
        // Both ids come from the arguments written by newInstance; a missing id is passed into its
        // request as null.
        val bookId = requireArguments().getString("book_id")
        val bookRequest = GetBookRequest(bookId, true)
        val workRequest = GetObjectRequest(
            "work",
            requireArguments().getString("work_id")
        )

        // Both requests run as one batch. onResponse is called once with both results, whatever
        // allSucceeded says, and returning null ends the chain.
        taskService.execute(object : BatchRequest(bookRequest, workRequest) {
            override fun onResponse(
                responses: Map<GrokServiceRequest?, GrokResponse?>,
                allSucceeded: Boolean
            ): ChainResponse.ChainResult<*>? {
                handleOnDataLoaded(responses, bookRequest, workRequest)
                return null
            }
        })
    }

    @VisibleForTesting
    @Throws(MalformedURLException::class)
    fun handleOnDataLoaded(
        responses: Map<GrokServiceRequest?, GrokResponse?>,
        bookRequest: GetBookRequest,
        workRequest: GetObjectRequest
    ) {
        // A failed or missing response leaves the field null, and the section then never reports
        // its data as loaded.
        book = responses[bookRequest]?.data as Book?
        work = responses[workRequest]?.data as Work?

        if (book != null) {
            // The URL is built before the explicit check, so a MalformedURLException can come out
            // of this method even for explicit books.
            val previewUrlUri = getFormattedURIToFetchPreviewUrl(book!!)
            val bookUrl = URL(previewUrlUri)

            if (!book!!.isExplicit) {
                // The coroutine is tied to the section's lifecycle. The network call switches to
                // the IO dispatcher inside fetchPreviewUrl, and the button update resumes back on
                // this scope.
                lifecycleScope.launch {
                    previewUrl = fetchPreviewUrl(bookUrl)
                    // The stored value is the one with affiliate parameters, and that is the URL
                    // goToPreview opens.
                    previewUrl = StoreUtils.addAffiliateParams(previewUrl)
                    updatePreviewButtonVisibility()
                }
            }

            // Only a loaded book marks the section as loaded.
            showPage()
        }
    }

    @Synchronized
    private fun showPage() {
        // @Synchronized serializes calls to this method on the same instance.
        onSectionDataLoaded(true)
    }

    /**
     * A non-null convertView is returned untouched, so the details are filled only on the first
     * inflation.
     */
    override fun getView(convertView: View?, parent: ViewGroup): View {
        if (convertView != null) {
            return convertView
        }

        // Inflating sets _binding, which each setter below reads through binding.
        _binding = BookPageDetailsBinding.inflate(LayoutInflater.from(activity), parent, false)

        //preview and shop stores button
        enablePreviewAndStoreButtons()

        //book description
        setBookDescription()

        //page count, pub date, isbn
        setPageCountPubDateIsbn()

        //share button
        enableShareButton()

        return binding.root
    }

    @get:VisibleForTesting
    val isbn: String?
        get() {
            // Shown only when isbn13 is non-empty; the isbn13 fills the ISBN format.
            if (hasIsbn13()) {
                return ResourceStrings.formatString(
                    R.string.book_isbn_format,
                    book?.isbn13
                )
            }
            return null
        }

    private fun hasIsbn13(): Boolean {
        return book != null && !StringUtil.isEmpty(book?.isbn13)
    }

    @get:VisibleForTesting
    val pageCount: String?
        get() {
            // A missing book counts as zero pages, and zero or fewer gives null, which keeps the
            // page count hidden. With 312 pages, the plural format gets 312 both as the quantity
            // and as the argument.
            val numPages = if (book != null) book!!.numPages else 0
            return if (numPages > 0) ResourceStrings.getQuantityString(
                R.plurals.book_page_count_format,
                numPages,
                numPages
            ) else null
        }

    /**
     * The past-tense prefix is chosen only when today is strictly after the publication date; an
     * equal or later date gets the future prefix.
     */
    @StringRes
    private fun getPublicationDatePrefix(
        currentDate: Calendar,
        publicationDate: Calendar
    ): Int {
        return if (currentDate.after(publicationDate)) {
            R.string.published_on_prefix
        } else {
            R.string.publishes_on_prefix
        }
    }

    /**
     * Picks one of three formats. With only year 2010, the result is the prefix plus "2010". With
     * year 2010, month 3 and day 5, a full localized date is used. With year 2010 and month 3 but
     * no day, the month name is followed by " 2010".
     */
    @VisibleForTesting
    fun getPublicationDate(currentDate: Calendar, work: Work?): String? {
        // if  we don't have a publication year we don't have a publication date
        if (!hasPublicationYear(work)) {
            return null
        }

        val pubYear = work?.publicationYear?.toInt()
        val pubMonth = work?.publicationMonth?.toInt()
        val pubDay = work?.publicationDay?.toInt()
        // if the book doesn't have a publication day or publication month, only a year
        // we just want to display the year.
        if (!hasPublicationDay(work) && !hasPublicationMonth(work)) {
            // Even with only a year, a date is built from it, but only to compare with today for
            // the prefix; the text shown is just the year number.
            val yearFormattedPubDate = pubYear?.let {
                DateTextBinder.Builder()
                    .year(it)
                    .build()
            }
            return yearFormattedPubDate?.let {
                ResourceStrings.formatString(
                    getPublicationDatePrefix(currentDate, it),
                    pubYear.toString()
                )
            }
        } else if (hasPublicationDay(work)) {
            // if the book has a day, month, and year we want to format appropriately
            var monthYearFormattedPubDate: String? = null
            // A day without a month enters this branch but fails this check, so the method returns
            // null.
            if (hasPublicationDay(work) && hasPublicationMonth(work) && hasPublicationYear(work)) {
                // Stored months are one-based and are shifted down by one for DateTextBinder, so
                // month 3 becomes index 2.
                val formattedPubDate = if (pubYear != null && pubDay != null) {
                    DateTextBinder.Builder()
                        .year(pubYear)
                        .month(if (pubMonth != null) pubMonth - 1 else 0)
                        .day(pubDay)
                        .build()
                } else {
                    null
                }

                // formatDate gets the built date and the activity; the prefix is added only if the
                // date was built.
                val formattedDateString =
                    DateTextBinder.formatDate(formattedPubDate?.time, activity)

                formattedPubDate?.let {
                    monthYearFormattedPubDate = ResourceStrings.formatString(
                        getPublicationDatePrefix(currentDate, it),
                        formattedDateString
                    )
                }
            }
            return monthYearFormattedPubDate
        } else {
            // Reached when there is a month but no day. The text is formatMonth of the built date,
            // a space and the year number.
            val formattedPubDate = if (pubYear != null) {
                DateTextBinder.Builder()
                    .year(pubYear)
                    .month(if (pubMonth != null) pubMonth - 1 else 0)
                    .build()
            } else {
                null
            }
            val formattedPubDateString =
                DateTextBinder.formatMonth(formattedPubDate?.time) +
                        " " + pubYear.toString()

            return formattedPubDate?.let {
                ResourceStrings.formatString(
                    getPublicationDatePrefix(currentDate, it),
                    formattedPubDateString
                )
            }
        }
    }

    /**
     * A value of zero counts as absent. The month and day checks also reject negative values, but
     * the year check does not.
     */
    @VisibleForTesting
    fun hasPublicationYear(work: Work?): Boolean {
        val pubYear = work?.publicationYear
        return work != null && pubYear != null && pubYear != 0
    }

    @VisibleForTesting
    fun hasPublicationMonth(work: Work?): Boolean {
        val pubMonth = work?.publicationMonth
        return work != null && pubMonth != null && pubMonth > 0L
    }

    @VisibleForTesting
    fun hasPublicationDay(work: Work?): Boolean {
        val pubDay = work?.publicationDay
        return work != null && pubDay != null && pubDay > 0L
    }

    @VisibleForTesting
    fun setPageCountPubDateIsbn() {
        // Read once here and passed to getPublicationDate, which uses it to choose between the
        // past and future prefix.
        val currentDate = Calendar.getInstance()
        // Records whether an earlier detail is shown, so only the second and later visible details
        // get the separator. With no page count but a date and an ISBN, the date is shown plain
        // and the ISBN as " · " plus its text.
        var addInterpunct = false
        // The pageCount getter recomputes its value each time it is read, so it is computed twice
        // here.
        if (pageCount != null) {
            displayBookDetail(binding.pageCount, pageCount, addInterpunct)
            addInterpunct = true
        }

        val publicationDate = getPublicationDate(
            currentDate,
            work
        )
        if (publicationDate != null) {
            displayBookDetail(
                binding.publicationDate,
                publicationDate,
                addInterpunct
            )
            addInterpunct = true
        }

        val isbn = this.isbn
        if (isbn != null) {
            displayBookDetail(binding.isbnNumber, isbn, addInterpunct)
        }
    }

    @VisibleForTesting
    fun displayBookDetail(
        textView: TextView,
        text: String?,
        shouldAppend: Boolean
    ) {
        textView.visibility = View.VISIBLE
        // When appending, the text is a space, the interpunct and a space, then the value. Detail
        // views never passed here keep the visibility set in the layout.
        textView.text = if (shouldAppend) " $INTERPUNCT $text" else text
    }

    @VisibleForTesting
    fun setBookDescription() {
        if (book == null) {
            return
        }
        // The description is first made display-safe, then parsed from HTML into styled text.
        val descriptionText = Html.fromHtmlWithNullImageGetter(LString.getSafeDisplay(book?.description))
        // Kept in a field so the expanded and truncated state lives with the section, not with the
        // view.
        bookDescriptionContainer = BookDescriptionContainer(descriptionText)

        binding.descriptionHeader.title.text = ResourceStrings.getString(R.string.description_label)

        val expandingReadMoreListener = ExpandingReadMoreListener(
            binding.descriptionLength, binding.description
        )
        binding.description.setReadMoreListener(expandingReadMoreListener)

        // Tapping the length view runs the same expand action as the description's own read-more,
        // with a null argument.
        binding.descriptionLength.setOnClickListener { view: View? ->
            expandingReadMoreListener.onReadMoreClicked(
                null
            )
        }

        binding.description.setText(bookDescriptionContainer)
    }

    @VisibleForTesting
    var bookDescriptionContainer: BookDescriptionContainer? = null

    /**
     * Holds the state of the expandable description: the full text is fixed at construction, while
     * the flags and truncated text are written through the ExpandingTextContainer setters. Both
     * flags start false and the truncated text starts null.
     */
    class BookDescriptionContainer(private val fullText: CharSequence) :
        ExpandingTextContainer {
        private var expanded: Boolean = false
        private var truncated: Boolean = false
        private var truncatedText: CharSequence? = null
        override fun getFullText(): CharSequence = fullText
        override fun isExpanded(): Boolean = expanded
        override fun setExpanded(expanded: Boolean) { this.expanded = expanded }
        override fun isTruncated(): Boolean = truncated
        override fun setTruncated(isTruncated: Boolean) { truncated = isTruncated }
        override fun getTruncatedText(): CharSequence? = truncatedText
        override fun setTruncatedText(text: CharSequence?) { truncatedText = text }
    }

    @VisibleForTesting
    fun enablePreviewAndStoreButtons() {
        // With no book or an explicit book, preview and store buttons are both hidden. Otherwise
        // the store button is shown, while preview appears here only if its URL has already been
        // fetched; updatePreviewButtonVisibility covers a later arrival.
        if (book == null || book!!.isExplicit) {
            binding.preview.visibility = View.GONE
            binding.previewDrawable.visibility = View.GONE
            binding.shopStores.visibility = View.GONE
        } else {
            //set 'preview' button
            if (previewUrl != null) {
                binding.preview.visibility = View.VISIBLE
                binding.previewDrawable.visibility = View.VISIBLE
                binding.preview.setOnClickListener { this.goToPreview() }
            }
            //set 'shop other stores' button
            binding.shopStores.visibility = View.VISIBLE
            binding.shopStores.setOnClickListener { this.goToStore() }
        }
    }

    @VisibleForTesting
    fun goToPreview() {
        // Analytics is reported first. The view intent then carries the stored previewUrl, and
        // nothing is opened when the activity is null.
        analyticsReporter?.report(
            sectionListFragment.analyticsPageMetric,
            "preview",
            "preview",
            "book",
            1
        )
        val myIntent = Intent(Intent.ACTION_VIEW)
        myIntent.setData(Uri.parse(previewUrl))
        activity?.startActivity(myIntent)
    }

    @VisibleForTesting
    fun goToStore() {
        // The report is sent even when the book is null and the method returns right after.
        analyticsReporter?.report(
            sectionListFragment.analyticsPageMetric,
            "other_stores",
            "other_stores_chosen",
            "other",
            1
        )

        if (book == null) {
            return
        }
        // The book's web URL is what getStoresUrl rewrites.
        val bookWebUrl = book?.webUrl

        // Navigation happens only when the host activity implements NavigationListener and the
        // book has a web URL; otherwise the click only reports analytics.
        if (activity != null && activity is NavigationListener && bookWebUrl != null) {
            val listener = activity as NavigationListener
            listener.navigateToSignedInGoodreadsWebView(getStoresUrl(bookWebUrl))
        }
    }

    @VisibleForTesting
    fun getStoresUrl(bookWebUrl: String): String {
        // turns the book's web url into the url of its page listing other stores
        val validStoreUrl = bookWebUrl.replace("http://", "https://") +
                "/get_a_copy?stores=0"

        return validStoreUrl.replace("/show", "")
    }

    @VisibleForTesting
    fun enableShareButton() {
        // A missing book or a free book hides the share button.
        if (book == null || book!!.isFree) {
            binding.shareBookButton.visibility = View.GONE
            return
        }

        //check for necessary book information to provide when launching share activity.
        val simpleBookResource = book as GrokResource?
        val bookIdAsin = simpleBookResource?.id
        val bookTitle = book?.title
        val bookContributors = book?.credits
        // This value is what onShareBookClicked receives as its isbn10 argument.
        val isbn10 = book?.getAsin()

        //listener for the share button to call onShareBookClicked
        val shareListener = activity as ShareBookListener?

        if (bookIdAsin == null || bookTitle == null || bookContributors == null || isbn10 == null) {
            // If any of the four values is missing, the button stays hidden.
            binding.shareBookButton.visibility = View.GONE
        } else {
            binding.shareBookButton.visibility = View.VISIBLE
            //extend tap area of share button
            binding.shareBookButton.extendTouchableArea(PADDING_FOR_TOUCH_COLUMN)

            // The click handler captures the values read above, so later changes to the book do
            // not reach a button that is already set up.
            binding.shareBookButton.setOnClickListener { view: View? ->
                shareListener?.onShareBookClicked(
                    sectionListFragment.analyticsPageName,
                    bookIdAsin,
                    bookTitle,
                    bookContributors,
                    isbn10
                )
            }
        }
    }

    /*
    * Expects a JSON object with a boolean "readable" and, when readable, a string "previewUrl".
    * */
    @VisibleForTesting
    fun parsePreviewUrlJsonString(previewUrlJson: String?): String? {
        // Returns null for null input, a missing or false "readable", a missing "previewUrl", or
        // JSON that cannot be parsed. {"readable":true,"previewUrl":"x"} gives "x", while
        // {"readable":false,"previewUrl":"x"} gives null.
        var previewUrl: String? = null
        if (null == previewUrlJson) {
            return null
        }
        try {
            Log.d(TAG, previewUrlJson)
            val jsonObject = JSONObject(
                previewUrlJson
            )
            // Checking with opt first makes a missing key count as not readable instead of
            // throwing JSONException.
            val isReadable = jsonObject.opt(READABLE_KEY) != null
                    && jsonObject[READABLE_KEY] as Boolean
            if (isReadable && jsonObject.opt(PREVIEW_URL_KEY) != null) {
                previewUrl = jsonObject.get(PREVIEW_URL_KEY) as String
            }
        } catch (e: JSONException) {
            Log.e(TAG, "Failed to parse JSON from isReadable api. Response: $previewUrlJson", e)
        }
        return previewUrl
    }

    @VisibleForTesting
    suspend fun fetchPreviewUrl(url: URL): String? {
        // Declared outside the IO block so that the finally clause can disconnect it.
        var urlConnection: HttpURLConnection? = null
        val responseString = withContext(Dispatchers.IO) {
            try {
                urlConnection = url.openConnection() as HttpURLConnection
                urlConnection?.connectTimeout = CONNECT_TIMEOUT
                urlConnection?.readTimeout = READ_TIMEOUT
                // Status codes from 200 to 300 inclusive are accepted; any other code is logged
                // and gives null.
                if (urlConnection?.responseCode!! < 200 || urlConnection?.responseCode!! > 300) {
                    Log.e(
                        TAG,
                        String.format(
                            "Unexpected response from the server to get isReadable. " +
                                    "StatusCode: %d Response: %s",
                            urlConnection?.responseCode,
                            urlConnection?.responseMessage
                        )
                    )
                    return@withContext null
                }
                // The body is read as a string, and the finally clause then disconnects the
                // connection.
                return@withContext readStream(urlConnection?.inputStream)
            } catch (e: MalformedURLException) {
                Log.e(TAG, String.format("Bad URL: '%s'", url.toString()), e)
            } catch (e: IOException) {
                Log.e(TAG, "Failed to retrieve DeviceConfiguration.", e)
            } finally {
                urlConnection?.disconnect()
            }
            // Reached only after one of the caught exceptions.
            return@withContext null
        }
        Log.d(TAG, responseString.toString())
        // Parsing runs after the IO block, in the caller's context.
        return parsePreviewUrlJsonString(responseString.toString())
    }

    @VisibleForTesting
    fun getFormattedURIToFetchPreviewUrl(book: Book): String {
        // The first placeholder gets the book's kindleAsin and the second gets its summary.
        return String.format(
            URI,
            book.kindleAsin,
            book.summary
        )
    }

    @VisibleForTesting
    fun updatePreviewButtonVisibility() {
        // The binding is null after onDestroyView, so the fetch result is dropped if the view is
        // gone. This shows the button and sets its click listener.
        if (book != null && !book!!.isExplicit && previewUrl != null && _binding != null) {
            binding.preview.visibility = View.VISIBLE
            binding.previewDrawable.visibility = View.VISIBLE
            binding.preview.setOnClickListener { this.goToPreview() }
        }
    }

    companion object {
        private val TAG: String = BookPageDetailsDescriptionShareBuyPreviewSection::class.java.getSimpleName()
        /**
         * The readability endpoint queried by fetchPreviewUrl; getFormattedURIToFetchPreviewUrl
         * fills in its two placeholders.
         */
        private const val URI =
            "https://read.amazon.com/service/web/content/isReadable?asin=%s&marketplace=%s"
        private const val INTERPUNCT = "\u00B7"
        private const val READABLE_KEY = "readable"
        private const val PREVIEW_URL_KEY = "previewUrl"
        /**
         * Both timeouts are in milliseconds, as HttpURLConnection expects.
         */
        private const val READ_TIMEOUT = 15000
        private const val CONNECT_TIMEOUT = 5000

        /**
         * Passed to extendTouchableArea to enlarge the share button's tap area.
         */
        private const val PADDING_FOR_TOUCH_COLUMN = 5

        /**
         * The argument keys must match the ones startDataLoad reads.
         */
        fun newInstance(bookId: String?, workId: String?): BookPageDetailsDescriptionShareBuyPreviewSection {
            val args = Bundle()
            args.putString("book_id", bookId)
            args.putString("work_id", workId)
            val instance = BookPageDetailsDescriptionShareBuyPreviewSection()
            instance.setArguments(args)
            return instance
        }
    }
}
