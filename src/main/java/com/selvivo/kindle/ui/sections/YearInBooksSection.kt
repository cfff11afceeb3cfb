/*
 * Shows one row summarizing the profile's year in books: a caption with the year and a label with
 * the book count, or a fallback container when the count is below one. newInstance stores
 * profileId and goodreadsUserId in the arguments, and onCreate reads them back. startDataLoad
 * fetches the year and count in a coroutine, reports the section as loaded, then fills the row.
 * getView inflates the row once and fills it from whatever values are already stored. Tapping the
 * row opens a signed-in web view at a path built from the year and user id.
 */
package com.selvivo.kindle.ui.sections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.amazon.kindle.grok.YearInBooks
import com.amazon.kindle.grok.YearInBooksCount
import com.selvivo.kindle.R
import com.selvivo.kindle.ui.YearInBooksFetcher
import com.selvivo.kindle.ui.fragments.sectionlist.Section
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection
import com.selvivo.kindle.ui.listeners.NavigationListener
import ui.binding.ListItemBinding
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A single-row section whose coroutines run on the main thread under a job that is cancelled in
 * onDestroy.
 */
open class YearInBooksSection : SingleViewSection(), CoroutineScope {

    companion object {
        /**
         * Minimum numberOfBooks needed to show the summary instead of the fallback container.
         */
        private const val YEAR_IN_BOOKS_THRESHOLD = 1
        const val KEY_PROFILE_ID = "profileId"
        const val KEY_GOODREADS_USER_ID = "goodreadsUserId"
        const val YEAR_IN_BOOKS_SUFFIX = "/user/year_in_books/"

        fun newInstance(profileId: String, goodreadsUserId: String): YearInBooksSection {
            val section = YearInBooksSection()
            val bundle = Bundle()
            bundle.putString(KEY_PROFILE_ID, profileId)
            bundle.putString(KEY_GOODREADS_USER_ID, goodreadsUserId)
            section.arguments = bundle
            return section
        }
    }

    private val yearInBooksFetcher by lazy {
        YearInBooksFetcher()
    }
    private lateinit var job: Job

    private var _binding: ListItemBinding? = null
    /**
     * Valid only between inflation in getView and onDestroyView; any access outside that window
     * throws.
     */
    val binding get() = _binding!!

    /**
     * Unique identifier of the parent profile, read from the arguments Bundle.
     */
    private lateinit var profileId: String

    /**
     * Goodreads user id read from the arguments Bundle; null when it is not given.
     */
    private var goodreadsUserId: String? = null

    var yearInBooksResource: YearInBooks? = null
    var yearInBooksCount: YearInBooksCount? = null

    /**
     * Rebuilt on every access from the current job, so cancelling job in onDestroy stops every
     * coroutine this section launched.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun getView(convertView: View?, parent: ViewGroup): View {
        // A passed-in view is returned unchanged without rebinding, so the click listener is
        // attached only at the first inflation.
        if (convertView != null) {
            return convertView
        }
        _binding = ListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        binding.content.setOnClickListener {
            // Year and user id are appended as path parts: with year Y and user U, the URL is
            // YEAR_IN_BOOKS_SUFFIX + Y + "/" + U. Without a user id, the last part is left off.
            val yearInBooksId = yearInBooksResource?.getYear()?.toString() ?: ""
            val yearInBooksUrl = StringBuilder().apply {
                append(YEAR_IN_BOOKS_SUFFIX + yearInBooksId)
                goodreadsUserId?.let {userId -> append("/$userId") }
            }.toString()
            (activity as NavigationListener).navigateToSignedInGoodreadsWebView(
                yearInBooksUrl,
                null
            )
        }
        // Fills the row right away from any data that startDataLoad has already stored.
        setYearInBookValues()
        return binding.root
    }

    private fun updateYearInBooksCount() {
        // Reached only after the threshold check in setYearInBookValues, so the count is present.
        // When the section has no context, the text is set to null.
        binding.label.text = context?.getString(
            R.string.year_in_books_count_label,
            yearInBooksCount?.numberOfBooks.toString()
        )
    }

    private fun updateYearInBooksLabel() {
        binding.caption.text = context?.getString(
            R.string.year_in_books_main_label,
            yearInBooksResource?.getYear()?.toString()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Job scoping this section's coroutines
        job = Job()

        // Read the values from the arguments
        if (arguments?.containsKey(KEY_PROFILE_ID) == true) {
            // profileId stays uninitialized when the key is absent; newInstance always sets it.
            profileId = arguments?.getString(KEY_PROFILE_ID)!!
        }
        if (arguments?.containsKey(KEY_GOODREADS_USER_ID) == true) {
            goodreadsUserId = arguments?.getString(KEY_GOODREADS_USER_ID)!!
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    internal fun setYearInBookValues() {
        // The elvis operator binds tighter than the comparison, so a missing count is treated as
        // 0. A numberOfBooks of 0 or null shows the container and hides the content, while 3 shows
        // the content.
        if (yearInBooksCount?.numberOfBooks ?: 0 >= YEAR_IN_BOOKS_THRESHOLD) {
            updateYearInBooksLabel()
            updateYearInBooksCount()
            // Reads back the texts just set, so the content description matches what is shown, as
            // "caption - label".
            val hint = binding.caption.text
            val bookCount = binding.label.text
            binding.content.contentDescription = "$hint - $bookCount"
            binding.container.visibility = View.GONE
            binding.content.visibility = View.VISIBLE
        } else {
            binding.container.visibility = View.VISIBLE
            binding.content.visibility = View.GONE
        }
    }

    override fun startDataLoad(sectionTaskService: SectionTaskService) {
        // Runs on Dispatchers.Main, so setYearInBookValues touches the views on the main thread.
        launch {
            try {
                val yearInBooksPair = yearInBooksFetcher.getYearInBooksAsync(
                    sectionTaskService,
                    profileId,
                    YearInBooksSection::class.java.simpleName
                )
                yearInBooksResource = yearInBooksPair.first
                yearInBooksCount = yearInBooksPair.second
                onSectionDataLoaded(true)
                setYearInBookValues()
            } catch (exception: CancellationException) {
                // The task was cancelled, which occurs for example when the scope is cancelled
            } catch (exception: Exception) {
                // A failure still marks the section loaded, but only while the fragment is added;
                // the row keeps whatever values it had before.
                if (isAdded) {
                    onSectionDataLoaded(true)
                }
            }
        }
    }
}
