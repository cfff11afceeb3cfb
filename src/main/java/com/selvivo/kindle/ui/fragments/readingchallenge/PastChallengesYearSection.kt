/*
 * Loads a user's past reading challenges one year at a time, working backwards, and shows them as
 * a list followed by an empty-state row. onCreate puts both adapters in the merge adapter, reads
 * the user id and starting year from the arguments, and subscribes to the view model. Each
 * loadPage asks the view model for currentLatestYear, and the results come back through the
 * observers. The pageLoadToken observer stores the year the view model reports and passes it on as
 * the string page token, so the next loadPage starts from that year. Once currentLatestYear is
 * 2011 or lower, no more requests are made.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge

import com.selvivo.android.recyclerview.MergeAdapter
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.platform.LoadingTaskService
import com.selvivo.kindle.ui.fragments.ExploreSectionListFragment
import com.selvivo.kindle.ui.fragments.sectionlist.AutoPaginatingSection
import com.selvivo.kindle.ui.listeners.NavigationListener
import java.util.Calendar

/**
 * Section listing past reading challenges by year.
 */
class PastChallengesYearSection : AutoPaginatingSection<MergeAdapter>() {

    /**
     * Set by the inject call in onCreate, which runs before the view model factory is built from
     * it.
     */
    lateinit var analyticsReporter: AnalyticsReporter
    private lateinit var pastChallengesYearFilterViewModel: PastChallengesYearFilterViewModel
    /**
     * The year rows come first and the empty-state row second, because onCreate adds the adapters
     * in that order.
     */
    private val mergeAdapter: MergeAdapter = MergeAdapter("PastChallengesYearSectionMergeAdapter")
    /**
     * A row click opens the tabbed detail screen for that challenge. The host activity must
     * implement NavigationListener, or the cast throws ClassCastException at click time.
     */
    private val pastChallengesYearAdapter: PastChallengesYearAdapter by lazy {
        PastChallengesYearAdapter { pastReadingChallenge ->
            (activity as NavigationListener).navigateTo(
                PastReadingChallengeTabbedFragment.newInstance(
                    pastReadingChallenge.year.toLong(),
                    pastReadingChallenge.uri,
                    pastReadingChallenge.userChallenge
                )
            )
        }
    }
    /**
     * The empty-state row's action opens the explore section list.
     */
    private val pastChallengesEmptyAdapter: PastChallengesEmptyAdapter by lazy {
        PastChallengesEmptyAdapter {
            (activity as NavigationListener).navigateTo(ExploreSectionListFragment.newInstance())
        }
    }

    /**
     * Stays empty until parseArguments reads a bundle, and is passed unchanged to every fetch.
     */
    private var goodreadsUserId: String = ""
    /**
     * The next year to request. It defaults to the year before the current calendar year and is
     * overwritten by parseArguments and by each pageLoadToken emission.
     */
    @VisibleForTesting
    var currentLatestYear = Calendar.getInstance().get(Calendar.YEAR).minus(1)

    override fun createListAdapter(): MergeAdapter = mergeAdapter

    override fun loadPage(
        paginationToken: String?,
        pageSize: Int,
        loadingTaskService: LoadingTaskService
    ) {
        // No reading challenges are requested for years before 2012.
        if (currentLatestYear <= 2011) {
            // This branch finishes without fetching. The empty row is turned on only if no year
            // was ever added, so rows from earlier pages stay on screen.
            onSectionDataLoaded(true)
            if (pastChallengesYearAdapter.itemCount == 0) {
                pastChallengesEmptyAdapter.visible = true
            }
        } else {
            // The result comes back through the pastReadingChallenges, pageLoadToken and
            // pageLoadError observers, not through a return value.
            pastChallengesYearFilterViewModel.fetchPastReadingChallenges(
                loadingTaskService,
                goodreadsUserId,
                currentLatestYear
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApplication.getInstance().component.inject(this)
        mergeAdapter.addAdapter(pastChallengesYearAdapter)
        mergeAdapter.addAdapter(pastChallengesEmptyAdapter)
        parseArguments(arguments)
        val factory = PastChallengesYearFilterViewModelFactory(
            analyticsReporter
        )
        pastChallengesYearFilterViewModel = ViewModelProvider(this, factory)
            .get(PastChallengesYearFilterViewModel::class.java)

        // Each emission is appended to the rows already shown, so pages build up. Visibility of
        // the empty row is worked out again every time.
        pastChallengesYearFilterViewModel.pastReadingChallenges.observe(this) { challenges ->
            pastChallengesYearAdapter.addPastReadingChallenges(challenges)
            // Show the empty state when no challenges were found
            pastChallengesEmptyAdapter.visible = pastChallengesYearAdapter.itemCount == 0
        }

        // For example, an emitted 2015 sets currentLatestYear to 2015 and passes "2015" as the
        // token for the next page.
        pastChallengesYearFilterViewModel.pageLoadToken.observe(
            this,
            Observer<Int> { latestYearRequested ->
                currentLatestYear = latestYearRequested
                onPageLoaded(latestYearRequested.toString())
            }
        )

        // A failed page ends paging and shows the error row.
        pastChallengesYearFilterViewModel.pageLoadError.observe(this) {
            onPageLoaded(null)
            loadingTaskService.loadingViewStateManager.onPageError()
        }
    }

    /**
     * A null bundle leaves both fields unchanged. A missing year keeps the current default, and a
     * year at or after the current year is clamped to the year before it.
     */
    @VisibleForTesting
    fun parseArguments(bundle: Bundle?) {
        bundle?.let {
            // If the key is missing or its value is null, the id becomes an empty string.
            goodreadsUserId = it.getString(KEY_GOODREADS_USER_ID, "")
            currentLatestYear = it.getInt(KEY_YEAR, currentLatestYear)
            if (currentLatestYear >= Calendar.getInstance().get(Calendar.YEAR)) {
                currentLatestYear = Calendar.getInstance().get(Calendar.YEAR) - 1
            }
        }
    }

    companion object {
        const val KEY_GOODREADS_USER_ID = "goodreadsUserId"
        const val KEY_YEAR = "year"

        /**
         * @return [PastChallengesYearSection]
         */
        fun newInstance(goodreadsUserId: String?, year: Int): PastChallengesYearSection {
            // The arguments are read back by parseArguments in onCreate, so they must be set
            // before the fragment is created.
            return PastChallengesYearSection().apply {
                arguments = Bundle().apply {
                    putString(KEY_GOODREADS_USER_ID, goodreadsUserId)
                    putInt(KEY_YEAR, year)
                }
            }
        }
    }
}
