/*
 * Shows one reader's reading-challenge card as a single section view. startDataLoad creates the
 * view model once, observes its fetch result and asks it to fetch the challenge for the challenge
 * and profile ids read from the fragment arguments. Each result is cached in fetchResult and drawn
 * through renderCardUi onto the current binding. Only the first result tells the section list that
 * loading finished; a retry from the error view sets reload, so its result only redraws. getView
 * and the data may arrive in either order, because both paths call renderUi, which does nothing
 * until a result exists.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.amazon.kindle.grok.GrokResourceUtils
import com.amazon.kindle.grok.UserChallenge
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.CurrentProfileProvider
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.databinding.ReadingChallengeSectionBinding
import com.selvivo.kindle.platform.ExceptionHandler
import com.selvivo.kindle.ui.fragments.sectionlist.Section
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection
import com.selvivo.kindle.viewmodel.ReadingChallengeCardViewModel
import com.selvivo.kindle.viewmodel.ReadingChallengeCardViewModelFactory
import com.selvivo.kindle.viewmodel.ReadingChallengeFetchResult
import com.selvivo.kindle.viewmodel.ReadingChallengeFetchSuccess
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * Single-view section showing one user's card for one reading challenge (profile picture, books read
 * against the goal, percent done). It loads through ReadingChallengeCardViewModel and draws with
 * renderCardUi; a failed load shows the retry view, which loads again.
 */
class ChallengeCardSection : SingleViewSection() {

    @Inject
    lateinit var currentProfileProvider: CurrentProfileProvider

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    /**
     * Cleared in onDestroyView, so a result that arrives with no view skips drawing through the
     * observer's safe calls.
     */
    private var binding: ReadingChallengeSectionBinding? = null
    private var viewModel: ReadingChallengeCardViewModel? = null
    /**
     * Last result from the view model, kept so that a view created later can draw it at once.
     */
    private var fetchResult: ReadingChallengeFetchResult? = null
    /**
     * Set by the retry action so that the next result only redraws without calling
     * onSectionDataLoaded again; the observer resets it.
     */
    private var reload = false

    /**
     * Null when the arguments or the profile URI are missing; it is passed to the fetch as it is.
     */
    private val profileId: String?
        get() = GrokResourceUtils.parseIdFromURI(arguments?.getString(KEY_PROFILE_URI))

    /**
     * Missing arguments or a missing id give an empty string.
     */
    private val challengeId: String
        get() = arguments?.getString(KEY_CHALLENGE_ID) ?: ""

    private val isLatestYear: Boolean
        get() = arguments?.getBoolean(KEY_IS_LATEST_YEAR) ?: false

    /**
     * Built on first use because it needs the activity and the section list's page name, which are
     * only available once the section is attached. Any exception it handles is forwarded to the
     * view model's handleThrownException.
     */
    private val taskService: ExceptionHandler by lazy {
        ExceptionHandler(baseKcaService, requireActivity(), sectionListFragment.getAnalyticsPageName()) { _, _ ->
            viewModel?.handleThrownException()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApplication.getInstance().component.inject(this)
    }

    override fun getView(convertView: View?, parent: ViewGroup): View {
        val newBinding = ReadingChallengeSectionBinding.inflate(layoutInflater, parent, false)
        // A card color exists only when the color overload of newInstance was used; instances made
        // by the other overload keep the layout's background.
        arguments?.getString(KEY_CARD_COLOR)?.let { color ->
            try {
                newBinding.cardView.setCardBackgroundColor(Color.parseColor(color))
            } catch (e: IllegalArgumentException) {
                // A color the parser does not know leaves the card's own background.
            }
        }
        binding = newBinding
        // Draws the cached result, if there is one, so a view created after the data arrived is
        // filled at once.
        newBinding.renderUi()
        return newBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun startDataLoad(taskService: Section<SingleViewSection.SingleViewAdapter>.SectionTaskService) {
        // The view model and its observer are set up once per section. Later calls only fetch
        // again, so repeated loads do not stack observers.
        if (viewModel == null) {
            viewModel = ViewModelProvider(
                this,
                ReadingChallengeCardViewModelFactory(Dispatchers.IO, ChallengeCardSection::class.java.simpleName)
            ).get(ReadingChallengeCardViewModel::class.java)
            // Observed with this section as lifecycle owner, so results stop arriving once the
            // section is destroyed.
            viewModel?.readingChallengeFetchResultLiveData?.observe(this, Observer { result ->
                fetchResult = result
                if (reload) {
                    reload = false
                    binding?.renderUi()
                } else {
                    binding?.renderUi()
                    // Only the first result reports to the section list, and it always passes
                    // true; a failed result is shown through the error view that renderCardUi is
                    // given.
                    onSectionDataLoaded(true)
                }
            })
        }
        // Runs on every startDataLoad and uses the lazily built taskService property, not the task
        // service passed in as a parameter.
        viewModel?.fetchReadingChallengeData(challengeId, profileId, this.taskService)
    }

    private fun ReadingChallengeSectionBinding.renderUi() {
        // Nothing is drawn before the first result arrives.
        val result = fetchResult ?: return
        val errorBinding = readingChallengeSectionError
        renderCardUi(
            isLatestYear, imageDownloader, currentProfileProvider, result, this,
            readingChallengeSectionProgress, errorBinding
        ) {
            // Retry action handed to renderCardUi. Setting reload before fetching means the result
            // of this fetch only redraws the card.
            reload = true
            viewModel?.fetchReadingChallengeData(challengeId, profileId, taskService, true)
        }
        // The member's own card opens the edit-goal page (the host's ReadingChallengeListener).
        if (result is ReadingChallengeFetchSuccess && currentProfileProvider.isCurrentProfile(result.profile.getUri())) {
            // If the activity is not a ReadingChallengeListener, the click does nothing. The goal
            // passed on is the one from the loaded challenge.
            readingChallengeSectionUserActions.editGoal.setOnClickListener {
                (activity as? ReadingChallengeTabbedFragment.ReadingChallengeListener)?.onEditChallenge(challengeId, result.userChallenge.goal)
            }
        }
    }

    companion object {
        private const val KEY_PROFILE_URI = "profile_uri"
        private const val KEY_CHALLENGE_ID = "key_challenge_id"
        private const val KEY_YEAR = "year"
        private const val KEY_CARD_COLOR = "card_color"
        private const val KEY_IS_LATEST_YEAR = "is_latest_year"

        /**
         * Year-based instance. It stores no card color, so the card keeps the layout's background.
         */
        fun newInstance(profileUri: String?, challengeId: String?, year: Long, isLatestYear: Boolean): ChallengeCardSection =
            ChallengeCardSection().apply {
                arguments = Bundle().apply {
                    putString(KEY_PROFILE_URI, profileUri)
                    putString(KEY_CHALLENGE_ID, challengeId)
                    putLong(KEY_YEAR, year)
                    putBoolean(KEY_IS_LATEST_YEAR, isLatestYear)
                }
            }

        /**
         * Color-based instance. The string must be one Color.parseColor accepts, such as
         * "#RRGGBB"; otherwise getView ignores it.
         */
        fun newInstance(profileUri: String?, challengeId: String?, cardColor: String?, isLatestYear: Boolean): ChallengeCardSection =
            ChallengeCardSection().apply {
                arguments = Bundle().apply {
                    putString(KEY_PROFILE_URI, profileUri)
                    putString(KEY_CHALLENGE_ID, challengeId)
                    putString(KEY_CARD_COLOR, cardColor)
                    putBoolean(KEY_IS_LATEST_YEAR, isLatestYear)
                }
            }

        /** Books read as a percentage of the goal, as the card shows it (0 when there is no goal). */
        @JvmStatic
        fun getProgressPercent(challenge: UserChallenge): Int =
            if (challenge.denominator == 0) 0 else challenge.numerator * 100 / challenge.denominator
    }
}
