/*
 * Shows one book as a section of a list: its cover, its title, its author names as links, and a
 * widget for its want-to-read shelf and rating. onCreate reads the book id and analytics page name
 * from the arguments that newInstance stored, and gets the view model. startDataLoad asks the view
 * model to fetch the book and the user's library record. getView inflates the layout once and
 * observes the view model's LiveData, so every result that arrives fills in all four widgets.
 * Clicks are passed on only when the host activity implements the matching listener interface.
 * onCreate has to run before getView or startDataLoad, because both use the lateinit view model.
 */
package com.selvivo.kindle.ui.sections.selfreview.detail

import com.selvivo.kindle.utils.AccessibilityUtils
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.amazon.ebook.util.text.LString
import com.amazon.kindle.grok.Book
import com.amazon.kindle.grok.LibraryBook
import com.selvivo.R
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.ui.BookUtils
import com.selvivo.kindle.ui.fragments.sectionlist.Section
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener
import com.selvivo.kindle.ui.listeners.ResourceUriOnClickListener
import com.selvivo.kindle.ui.statecontainers.BookStateContainer
import com.selvivo.kindle.ui.widgets.ProgressImageView
import com.selvivo.kindle.ui.widgets.WtrAndRatingWidget
import com.selvivo.kindle.imagehandler.ImageConfigFactory as ImageConfigType
import javax.inject.Inject
import com.selvivo.kindle.application.CurrentProfileProvider

class SelfReviewDetailBookInfoSection : SingleViewSection() {
    @Inject
    lateinit var currentProfileProvider: CurrentProfileProvider

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    private lateinit var bookImageView: ProgressImageView
    private lateinit var bookTitleTextView: TextView
    private lateinit var bookAuthorTextView: TextView
    private lateinit var readStatusWtrAndRatingWidget: WtrAndRatingWidget

    /**
     * Holds the book id taken from the arguments; it can be null and is passed to the view model
     * unchanged.
     */
    private var bookId: String? = null
    /**
     * Holds the analytics page name, which is an empty string when the argument is missing.
     */
    private var analyticsPageName: String = ""
    private lateinit var selfReviewDetailBookInfoViewModel: SelfReviewDetailBookInfoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApplication.getInstance().component.inject(this)
        bookId = arguments?.getString(KEY_BOOK_ID)
        analyticsPageName = arguments?.getString(KEY_ANALYTICS_PAGE_NAME).orEmpty()
        // The ViewModelProvider is scoped to this section, so repeated calls to getView and
        // startDataLoad share one view model and its LiveData.
        selfReviewDetailBookInfoViewModel = ViewModelProvider(this)[SelfReviewDetailBookInfoViewModel::class.java]
    }

    override fun getView(convertView: View?, parent: ViewGroup): View {
        // A recycled view is returned as it is, because its observer was attached when it was
        // first inflated.
        if (convertView != null) return convertView

        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.self_review_details_book_info_layout, parent, false
        )

        bookImageView = view.findViewById(R.id.book_image)
        bookTitleTextView = view.findViewById(R.id.book_title)
        bookAuthorTextView = view.findViewById(R.id.book_author)
        readStatusWtrAndRatingWidget = view.findViewById(R.id.wtr_and_rating_widget)

        // Old observers are removed first, so inflating again does not stack observers that would
        // each run the setup on every result.
        selfReviewDetailBookInfoViewModel.bookInfoLiveData.removeObservers(this)
        selfReviewDetailBookInfoViewModel.bookInfoLiveData.observe(this) { data ->
            data.book.let { book ->
                setupBookImage(book)
                setupBookTitle(book)
                setupBookAuthor(book)
            }
            // libraryBook may be null, for example when the user has no library record for the
            // book.
            setupWtrAndRatingWidget(data.book, data.libraryBook)
        }

        return view
    }

    override fun startDataLoad(taskService: Section<SingleViewSection.SingleViewAdapter>.SectionTaskService) {
        selfReviewDetailBookInfoViewModel.fetchBook(
            currentProfileProvider.goodreadsUserId,
            bookId,
            taskService
        )
        // The section is marked as loaded as soon as the fetch starts, not when results arrive;
        // the content shows up later through the LiveData observer.
        onSectionDataLoaded(true)
    }

    private fun setupBookImage(book: Book) {
        bookImageView.loadImage(context, book.imageUrl, imageDownloader, ImageConfigType.STANDARD.imageConfig)
        // The cast with as? makes the click do nothing when the host activity does not implement
        // ResourceOnClickListener.
        bookImageView.setOnClickListener {
            (activity as? ResourceOnClickListener)?.onResourceClicked(book)
        }
        AccessibilityUtils.setContentDescription(bookImageView, BookUtils.getTitleByAuthors(book))
    }

    private fun setupBookTitle(book: Book) {
        bookTitleTextView.apply {
            text = LString.getSafeDisplay(book.title)
            setOnClickListener {
                (activity as? ResourceOnClickListener)?.onResourceClicked(book)
            }
            AccessibilityUtils.setContentDescription(this, text)
        }
    }

    private fun setupBookAuthor(book: Book) {
        // The author credits become linked text; this anonymous listener passes both click
        // overloads on to the activity when it implements ResourceUriOnClickListener.
        val authors: CharSequence = BookUtils.getByAuthorsLinked(
            context, book.credits, object : ResourceUriOnClickListener {
                override fun onResourceUriClicked(uri: Uri) {
                    (activity as? ResourceUriOnClickListener)?.onResourceUriClicked(uri)
                }

                override fun onResourceUriClicked(uri: Uri, bundle: Bundle) {
                    (activity as? ResourceUriOnClickListener)?.onResourceUriClicked(uri, bundle)
                }
            }
        )
        bookAuthorTextView.apply {
            text = authors
            // The number of clickable spans is passed so that the accessibility description
            // matches how many author links the text holds.
            AccessibilityUtils.setContentDescriptionAsLink(this, authors, AccessibilityUtils.getClickableSpanCount(this))
            AccessibilityUtils.setActionLabel(this, getString(R.string.accessibility_opens_new_page_after_clicking))
        }
    }

    private fun setupWtrAndRatingWidget(book: Book, libraryBook: LibraryBook?) {
        readStatusWtrAndRatingWidget.apply {
            // The remove-from-shelf action is turned off in this section.
            enableRemoveFromShelf(false)
            // The state container is used in two ways: it goes into setFieldsForApi as this, and
            // its shelfName and userRating are read to draw the widget's first state.
            BookStateContainer(book, libraryBook, null, analyticsPageName).run {
                setFieldsForApi(
                    actionService,
                    analyticsReporter,
                    currentProfileProvider.amazonUserId,
                    currentProfileProvider.goodreadsUserId,
                    book,
                    libraryBook,
                    this,
                    analyticsPageName
                )
                updateWidget(shelfName, userRating)
            }
        }
    }

    companion object {
        private const val KEY_ANALYTICS_PAGE_NAME = "analyticsPageName"
        private const val KEY_BOOK_ID = "bookId"

        /**
         * Both values go into the Bundle even when they are null, so onCreate then reads a null
         * book id and an empty page name.
         */
        fun newInstance(bookId: String?, analyticsPageName: String?): SelfReviewDetailBookInfoSection {
            return SelfReviewDetailBookInfoSection().apply {
                val args = Bundle()
                args.putString(KEY_BOOK_ID, bookId)
                args.putString(KEY_ANALYTICS_PAGE_NAME, analyticsPageName)
                this.arguments = args
            }
        }
    }
}
