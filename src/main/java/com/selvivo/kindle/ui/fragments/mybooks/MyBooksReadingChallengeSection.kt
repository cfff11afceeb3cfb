/*
 * Shows a reading-challenge card as one single-view section of a section list, backed by a
 * ReadingChallengeCardViewModel that is created and observed on the first startDataLoad call. Each
 * fetch result reaches the observer and is stored in readingChallengeFetchResult. Then either the
 * bound card is redrawn, when a reload was requested from the card, or the section is reported as
 * loaded. getView inflates the binding and draws from whatever result is stored, so nothing
 * card-specific appears before the first result. A broadcast receiver, live between onAttach and
 * onDetach, refetches when the challenge is updated or deleted.
 */
package com.selvivo.kindle.ui.fragments.mybooks

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.selvivo.kindle.viewmodel.ReadingChallengeCardViewModel
import com.selvivo.kindle.viewmodel.ReadingChallengeEmpty
import com.selvivo.kindle.viewmodel.ReadingChallengeFetchError
import com.selvivo.kindle.viewmodel.ReadingChallengeFetchResult
import com.selvivo.kindle.viewmodel.ReadingChallengeFetchSuccess
import com.selvivo.kindle.viewmodel.ReadingChallengeCardViewModelFactory

import ads.BroadcastHelper
import ads.applySelectableBackground

import com.amazon.kindle.grok.GrokResourceUtils
import com.selvivo.R
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.platform.ExceptionHandler
import com.selvivo.kindle.ui.fragments.readingchallenge.addBottomMarginToProfileView
import com.selvivo.kindle.ui.fragments.readingchallenge.renderCardUi
import com.selvivo.kindle.ui.fragments.sectionlist.Section
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection
import com.selvivo.kindle.ui.listeners.NavigationListener

import resources.ResourceStrings

import logging.Logger

import com.selvivo.kindle.application.CurrentProfileProvider

import kotlinx.coroutines.Dispatchers

import com.selvivo.kindle.databinding.ReadingChallengeSectionBinding as MyBooksReadingChallengeSectionBinding
import com.selvivo.kindle.databinding.ReadingChallengeSectionErrorBinding
import com.selvivo.kindle.databinding.ReadingChallengeSectionHeaderBinding
import com.selvivo.kindle.databinding.ReadingChallengeSectionUserActionsBinding

import java.util.Calendar

class MyBooksReadingChallengeSection : SingleViewSection() {
  
  /**
   * Null until setupViewModelIfNeeded runs; the null check there keeps the view model from being
   * created and observed more than once.
   */
  @VisibleForTesting
  var readingChallengeCardViewModel: ReadingChallengeCardViewModel? = null
  
  /**
   * Set in getView and cleared in onDestroyView; result handlers use ?.apply, so a result that
   * arrives with no view skips rendering.
   */
  private var myBooksReadingChallengeSectionBinding: MyBooksReadingChallengeSectionBinding? = null

  /**
   * Filled by the inject call in onCreate; reading it before then throws
   * UninitializedPropertyAccessException.
   */
  lateinit var currentProfileProvider: CurrentProfileProvider
  private var readingChallengeUpdateReceiver: BroadcastReceiver? = null
  private var profileId: String = ""
  /**
   * Set only by the lambda handed to renderCardUi; it makes the next result handler redraw the
   * card in place instead of calling onSectionDataLoaded, and is then cleared.
   */
  private var reload: Boolean = false
  /**
   * Latest result from the observer; while it is null renderUi returns before drawing anything.
   */
  private var readingChallengeFetchResult: ReadingChallengeFetchResult? = null

  /**
   * Lazy because requireActivity needs the fragment attached; exceptions are logged and handed
   * back to the view model through handleThrownException.
   */
  private val taskService: ExceptionHandler by lazy {
    ExceptionHandler(baseKcaService, requireActivity(), sectionListFragment.getAnalyticsPageName()) { exception, _ ->
      LOG.e(exception.message ?: "Exception while fetching reading challenge data")
      readingChallengeCardViewModel?.handleThrownException()
    }
  }

  /**
   * The getter builds a new Observer on every read, and it is read once, in addViewModelObserver.
   */
  val viewModelObserver : Observer<ReadingChallengeFetchResult>
    @VisibleForTesting
    get() = Observer { result ->
      readingChallengeFetchResult = result
      // The result is stored before dispatch so renderUi, called from the handlers, sees it;
      // result types other than these three are stored but trigger nothing.
      when (result) {
        is ReadingChallengeEmpty -> onReadingChallengeEmpty()
        is ReadingChallengeFetchError -> onReadingChallengeFetchError()
        is ReadingChallengeFetchSuccess -> onReadingChallengeFetchSuccessful()
        else -> {}
      }
    }

  /**
   * Header text and hidden user actions are set on every inflation, and renderUi fills the card
   * only once a result is stored.
   */
  override fun getView(convertView: View?, parent: ViewGroup): View {
    val binding = MyBooksReadingChallengeSectionBinding.inflate(layoutInflater, parent, false)

    binding.readingChallengeSectionHeader.setHeaderValues()
    binding.readingChallengeSectionUserActions.hideUserActions()
    binding.renderUi()
    myBooksReadingChallengeSectionBinding = binding

    return binding.root
  }

  /**
   * The receiver lives from attach to detach, so update broadcasts are still handled while the
   * view is destroyed.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    registerReceivers()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    MyApplication.getInstance().component.inject(this)
    // An explicit profile from newInstance wins; otherwise the signed-in profile is converted,
    // which needs currentProfileProvider injected on the line above.
    profileId = arguments?.getString(PROFILE_ID_KEY) ?: GrokResourceUtils.toProfileId(
      currentProfileProvider.userProfile
    )
  }

  override fun onDestroyView() {
    super.onDestroyView()
    myBooksReadingChallengeSectionBinding = null
  }

  override fun onDetach() {
    super.onDetach()
    unregisterReceivers()
  }

  /**
   * Behaves the same as the error and success handlers: after a card-triggered reload it clears
   * the flag and redraws the bound card, otherwise it reports the section as loaded.
   */
  @VisibleForTesting
  fun onReadingChallengeEmpty() {
    if (reload) {
      reload = false
      myBooksReadingChallengeSectionBinding?.apply {
        renderUi()
      }
    } else {
      onSectionDataLoaded(true)
    }
  }

  @VisibleForTesting
  fun onReadingChallengeFetchError() {
    if (reload) {
      reload = false
      myBooksReadingChallengeSectionBinding?.apply {
        renderUi()
      }
    } else {
      onSectionDataLoaded(true)
    }
  }

  @VisibleForTesting
  fun onReadingChallengeFetchSuccessful() {
    if (reload) {
      reload = false
      myBooksReadingChallengeSectionBinding?.apply {
        renderUi()
      }
    } else {
      onSectionDataLoaded(true)
    }
  }

  /**
   * Passes this.taskService, the lazy ExceptionHandler field, rather than the parameter of the
   * same name.
   */
  override fun startDataLoad(taskService: Section<SingleViewSection.SingleViewAdapter>.SectionTaskService) {
    setupViewModelIfNeeded()
    readingChallengeCardViewModel?.fetchReadingChallengeData(profileId, this.taskService)
  }

  private fun MyBooksReadingChallengeSectionBinding.renderUi() {
    val result = readingChallengeFetchResult ?: return
    val progressBinding = readingChallengeSectionProgress
    val errorBinding = readingChallengeSectionError
    val sectionContainer = readingChallengeSectionProgress.progressContainer
    sectionContainer.applySelectableBackground()
    // Only a successful result makes the card clickable and gives it a content description; any
    // other result clears the click listener so an error or empty card does not keep a navigation
    // handler from an earlier success.
    if (result is ReadingChallengeFetchSuccess) {
      val titleText = progressBinding.root.context.getString(R.string.reading_challenge_card_description)
      sectionContainer.contentDescription = titleText
      sectionContainer.navigateToReadingChallengeOnRootClick()
    } else {
      sectionContainer.setOnClickListener(null)
    }
    addBottomMarginToProfileView(progressBinding,
        progressBinding.root.context.resources.getDimension(R.dimen.profile_bottom_margin).toInt())
    // The trailing lambda marks a reload, hides the error container, shows the reload button and
    // refetches, so the next result goes through the reload branch and redraws this card.
    renderCardUi(
        true, imageDownloader, currentProfileProvider, result, this, progressBinding,
        errorBinding) {
      reload = true
      errorBinding.errorContainer.visibility = View.GONE
      errorBinding.reloadButton.visibility = View.VISIBLE
      readingChallengeCardViewModel?.fetchReadingChallengeData(profileId, taskService)
    }
  }

  private fun ReadingChallengeSectionHeaderBinding.setHeaderValues() {
    // The title uses the device clock's current year, read each time the header is bound.
    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    val myReadingChallengeTitle = ResourceStrings.formatString(R.string.my_reading_challenge_on_page, currentYear)
    headerText.text = myReadingChallengeTitle

    headerViewDivider.visibility = View.GONE
  }

  private fun ReadingChallengeSectionUserActionsBinding.hideUserActions() {
    userActionsContainer.visibility = View.GONE
  }

  private fun ConstraintLayout.navigateToReadingChallengeOnRootClick() {
    this.setOnClickListener {
      loadReadingChallengeView()
    }
  }

  private fun loadReadingChallengeView() {
    // The hosting activity must implement NavigationListener; the cast throws otherwise.
    val listener = activity as NavigationListener
    listener.navigateToSignedInGoodreadsWebView(
        READING_CHALLENGE_ROUTE, getString(R.string.my_reading_challenge))
  }

  private fun setupViewModelIfNeeded() {
    if (readingChallengeCardViewModel == null) {
      createViewModel()
      addViewModelObserver()
    }
  }

  private fun addViewModelObserver() {
    // With the fragment as lifecycle owner, LiveData stops delivering once the fragment is
    // destroyed.
    readingChallengeCardViewModel?.readingChallengeFetchResultLiveData?.observe(this, viewModelObserver)
  }

  private fun createViewModel() {
    val tag = MyBooksReadingChallengeSection::class.java.simpleName
    val viewModelFactory =
        ReadingChallengeCardViewModelFactory(Dispatchers.IO, tag)
    // Scoped to this fragment, so the provider returns the same instance for it on later calls.
    readingChallengeCardViewModel = ViewModelProvider(this, viewModelFactory).get(
      ReadingChallengeCardViewModel::class.java
    )
  }

  private fun registerReceivers() {
    readingChallengeUpdateReceiver = createReadingChallengeUpdatedReceiver()
    // One receiver handles both the update and delete actions, and it is kept so
    // unregisterReceivers removes the same instance.
    val intentFilter = IntentFilter("com.selvivo.kindle.challenge_updated")
    intentFilter.addAction("com.selvivo.kindle.challenge_deleted")
    BroadcastHelper.registerReceiver(activity, intentFilter, readingChallengeUpdateReceiver!!)
  }

  private fun createReadingChallengeUpdatedReceiver(): BroadcastReceiver {
    return object: BroadcastReceiver() {
      override fun onReceive(context: Context, intent: Intent) {
        // Refetches with an extra true argument and without setting reload, so the observer takes
        // the onSectionDataLoaded branch rather than redrawing the card.
        readingChallengeCardViewModel?.fetchReadingChallengeData(profileId, taskService, true)
      }
    }
  }

  private fun unregisterReceivers() {
    BroadcastHelper.unregisterReceiver(activity, readingChallengeUpdateReceiver)
    // Dropped after unregistering; the next onAttach creates a fresh receiver.
    readingChallengeUpdateReceiver = null
  }

  companion object {
    private val LOG = Logger(javaClass.simpleName)
    private const val PROFILE_ID_KEY = "profile_uri"
    private const val READING_CHALLENGE_ROUTE = "/readingchallenges"
    /**
     * Stores profileId under the key onCreate reads, which overrides the current-profile fallback.
     */
    fun newInstance(profileId: String): MyBooksReadingChallengeSection {
      val section = MyBooksReadingChallengeSection()
      section.arguments = bundleOf(Pair(PROFILE_ID_KEY, profileId))
      return section
    }
  }
}
