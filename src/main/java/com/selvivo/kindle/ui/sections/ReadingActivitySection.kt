package com.selvivo.kindle.ui.sections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvivo.kindle.application.CurrentProfileProvider
import com.selvivo.kindle.weblab.WeblabManager
import com.selvivo.R
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.ui.fragments.GenreSelectionFragment
import com.selvivo.kindle.ui.fragments.ImportBookListFragment
import com.selvivo.kindle.ui.listeners.NavigationListener
import com.selvivo.kindle.utils.AccessibilityUtils
import com.selvivo.kindle.databinding.ReadingActivitySectionBinding
import javax.inject.Inject

/**
 * Section showing the user's reading activity: the year in books summary
 * and links to importing books, genres, the reading challenge and notes.
 */
class ReadingActivitySection : YearInBooksSection() {
    /**
     * Stays null when the arguments have no goodreadsUserId key; in that case the year-in-books
     * link omits the user segment.
     */
    private var goodreadsUserId: String? = null

    lateinit var currentProfileProvider: CurrentProfileProvider

    @Inject
    lateinit var weblabManager: WeblabManager

    // Only valid between getView and onDestroyView.
    var _binding: ReadingActivitySectionBinding? = null
    /**
     * Throws if read before getView inflates the binding or after onDestroyView clears it.
     */
    val readingActivitySectionBinding: ReadingActivitySectionBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, after super.onCreate, so weblabManager is available only from
        // onCreate onward.
        MyApplication.getInstance().component.inject(this)
        if (arguments?.containsKey("goodreadsUserId") == true) {
            // If the key is present but holds null, the field becomes an empty string rather than
            // staying null.
            goodreadsUserId = arguments?.getString("goodreadsUserId") ?: ""
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by this section.
        _binding = null
    }

    /**
     * Opens the reading challenge web page.
     */
    private fun loadReadingChallengeView() {
        (activity as NavigationListener).navigateToSignedInGoodreadsWebView(
            "/readingchallenges",
            getString(R.string.reading_activity_section_reading_challenge_error_message)
        )
    }

    /**
     * Sets the click listeners for all of the View's elements so the
     * user can interact with the View.
     */
    private fun setUpListeners() {
        // Each handler casts the activity to NavigationListener, so the hosting activity must
        // implement it.
        readingActivitySectionBinding.addAmazonBooks.setOnClickListener { view: View? ->
            (activity as NavigationListener).navigateTo(
                ImportBookListFragment.newInstance()
            )
        }
        readingActivitySectionBinding.editGenres.setOnClickListener { view: View? ->
            (activity as NavigationListener).navigateTo(GenreSelectionFragment.newInstance())
        }
        readingActivitySectionBinding.readingChallenge.setOnClickListener { view: View? -> loadReadingChallengeView() }
        readingActivitySectionBinding.notesAndHighlights.setOnClickListener { view: View? ->
            (activity as NavigationListener).navigateToSignedInGoodreadsWebView(
                NOTES_AND_HIGHLIGHTS_WEB_SUFFIX,
                null
            )
        }
    }

    /**
     * Update all activity elements that involve the reading activity count.
     */
    private fun updateYearInBooksCount() {
        // Stays null when there is no context, which clears the count text below.
        var readingCountString: String? = null
        if (context != null) {
            // Called only from the branch of setUpYearInBookValues where yearInBooksCount is
            // non-null and has reached the threshold.
            val yearInBooksResource = yearInBooksCount
            val booksRead = yearInBooksResource?.numberOfBooks.toString()
            readingCountString = context!!
                .getString(R.string.reading_activity_section_reading_count, booksRead)
        }
        readingActivitySectionBinding.yearInBooksBookCount.text = readingCountString
    }

    /**
     * Update all activity elements that involve the current year's label.
     */
    private fun updateYearInBooksLabel() {
        // When there is no context, the label text is cleared to null.
        var yearInBooksLabel: String? = null
        if (context != null) {
            val yearInBooksResource = yearInBooksResource
            val year = if (yearInBooksResource != null) yearInBooksResource!!.year
                .toString() else null
            yearInBooksLabel = context!!
                .getString(R.string.reading_activity_section_year_in_books_label, year)
        }
        readingActivitySectionBinding.yearInBooksLabel.text = yearInBooksLabel
    }

    override fun getView(convertView: View?, parent: ViewGroup): View {
        // A passed-in view is returned unchanged, so listeners, values and visibility are set up
        // only on first inflation.
        if (convertView != null) {
            return convertView
        }
        // The binding must be assigned before the setup calls below, because each of them reads
        // readingActivitySectionBinding.
        _binding =
            ReadingActivitySectionBinding.inflate(LayoutInflater.from(activity), parent, false)
        setUpListeners()
        setUpYearInBookValues()
        setUpContentDescriptions()
        val yibButtonVisibility =
            if (currentProfileProvider.isAmazonConnected) View.VISIBLE else View.INVISIBLE
        readingActivitySectionBinding.addAmazonBooks.visibility = yibButtonVisibility
        return readingActivitySectionBinding.getRoot()
    }

    fun setUpContentDescriptions() {
        // Uses the challenge label's current text as the spoken button description.
        AccessibilityUtils.setContentDescriptionAsButton(
            readingActivitySectionBinding.readingChallenge,
            readingActivitySectionBinding.readingChallengeLabel.text
        )
    }

    fun setUpYearInBookValues() {
        val yearInBooks = yearInBooksCount
        // With a threshold of 1, a null summary or 0 books shows the empty view and hides the
        // strip; 3 books shows it.
        if (yearInBooks == null || yearInBooks!!.numberOfBooks < YEAR_IN_BOOKS_THRESHOLD) {
            readingActivitySectionBinding.emptyViewNoHeight.visibility = View.VISIBLE
            readingActivitySectionBinding.yearInBooks.visibility = View.GONE
        } else {
            updateYearInBooksLabel()
            updateYearInBooksCount()
            // Built from the texts just set by the two update calls, so it has to run after them;
            // label L and count C give "L - C".
            readingActivitySectionBinding.yearInBooks.contentDescription =
                readingActivitySectionBinding.yearInBooksLabel.text
                    .toString() + " - " + readingActivitySectionBinding.yearInBooksBookCount.text
            readingActivitySectionBinding.emptyViewNoHeight.visibility = View.GONE
            readingActivitySectionBinding.yearInBooks.visibility = View.VISIBLE
            readingActivitySectionBinding.yearInBooks.setOnClickListener {
                // Read at click time rather than when the listener is set, so the link uses
                // whatever year the resource holds then.
                val yearInBooksResource = yearInBooksResource
                val year = if (yearInBooksResource != null) yearInBooksResource!!.year
                    .toString() else ""
                val urlBuilder = StringBuilder()
                // For year Y and user id U the result is /user/year_in_books/Y/U; with a null user
                // id it ends at Y.
                urlBuilder.append("/user/year_in_books/" + year)
                if (goodreadsUserId != null) {
                    urlBuilder.append("/$goodreadsUserId")
                }
                (activity as NavigationListener).navigateToSignedInGoodreadsWebView(
                    urlBuilder.toString(), null
                )
            }
        }
    }

    companion object {
        private const val NOTES_AND_HIGHLIGHTS_WEB_SUFFIX = "/notes"

        // The minimum threshold number of books per year in order to show the year in books strip.
        private const val YEAR_IN_BOOKS_THRESHOLD = 1

        /**
         * Creates a new ReadingActivitySection with the given arguments
         * passed in via the bundle.
         *
         * @param profileId       The id of the profile being shown.
         * @param goodreadsUserId The Goodreads user id of the profile's user.
         */
        fun newInstance(profileId: String, goodreadsUserId: String): ReadingActivitySection {
            val readingActivitySection = ReadingActivitySection()
            val arguments = Bundle()
            arguments.putString("profileId", profileId)
            arguments.putString("goodreadsUserId", goodreadsUserId)
            readingActivitySection.arguments = arguments
            return readingActivitySection
        }
    }
}
