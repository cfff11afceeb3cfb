/*
 * Shows one featured blog post as a single-view section: the view model fetches the post and its
 * image, and LiveData observers fill the bound card and report load success or failure to the
 * section. Whichever of onCreate, getView or startDataLoad runs first creates the view model, and
 * the rest reuse it. startDataLoad reads the injected fields, so onCreate's injection must run
 * before it. getView wires the card observers and click handlers, and onResume adds the observers
 * that call onSectionDataLoaded. onDestroyView drops the binding and the observers held for this
 * owner.
 */
package com.selvivo.kindle.ui.sections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.amazon.identity.auth.device.api.AuthenticationType
import com.amazon.kindle.grok.FeaturedContent
import com.selvivo.R
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.ui.fragments.sectionlist.Section
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection
import com.selvivo.kindle.ui.listeners.NavigationListener
import com.selvivo.kindle.databinding.FeaturedContentSectionBinding
import com.selvivo.kindle.viewmodel.DiscoverViewModel
import com.selvivo.kindle.viewmodel.DiscoverViewModelFactory
import javax.inject.Inject
import com.selvivo.kindle.application.CurrentProfileProvider
import resources.ResourceStrings
import com.selvivo.kindle.weblab.WeblabManager

class FeaturedContentSection() : SingleViewSection() {
    /**
     * Nullable so onDestroyView can release the inflated views; observers reach it only through
     * ?.let, so updates after teardown are dropped.
     */
    private var featuredContentSectionBinding: FeaturedContentSectionBinding? = null

    @Inject lateinit var analyticsReporter: AnalyticsReporter
    @Inject lateinit var authenticationType: AuthenticationType
    @Inject lateinit var currentProfileProvider: CurrentProfileProvider
    @Inject lateinit var weblabManager: WeblabManager

    lateinit var discoverViewModel: DiscoverViewModel

    /**
     * Kept as fields so onResume passes the same instances each time, and LiveData ignores
     * re-adding an observer already registered for the same owner.
     */
    private val featuredContentReadyObserver = Observer<FeaturedContent?> { fc -> onFeaturedContentReady(fc) }
    private val loadErrorObserver = Observer<Boolean> { hasError -> onLoadError(hasError) }

    /*---------- View Creation and Setup ----------*/
    companion object {
        @JvmStatic
        fun newInstance(): FeaturedContentSection {
            return FeaturedContentSection()
        }
    }

    override fun getView(convertView: View?, parent: ViewGroup): View {
        // A recycled view already carries its click handlers and observers, so it is returned as
        // is and no duplicate observers are added.
        if (convertView != null) {
            return convertView
        }

        val inflater = LayoutInflater.from(this.activity)
        val binding: FeaturedContentSectionBinding = FeaturedContentSectionBinding.inflate(inflater, parent, false)
        binding.goodreadsBlogLink.setOnClickListener { goToBlog() }
        binding.blogSection.setOnClickListener { goToFeaturedContentPost() }

        featuredContentSectionBinding = binding

        if (!this::discoverViewModel.isInitialized) {
            initViewModel()
        }
        // Null values are skipped; otherwise the post text fills both the subtitle and the
        // section's accessibility description.
        discoverViewModel.featuredContent.observe(this) { featuredContent ->
            featuredContent ?: return@observe
            featuredContentSectionBinding?.let {
                it.goodreadsBlogCard.contentDescription = getString(R.string.featured_content_image)
                it.blogSection.contentDescription = featuredContent.text
                it.goodreadsBlogSubtitle.text = featuredContent.text
                // The count is passed twice, once to pick the plural form and once as the format
                // argument, so a commentCount of 1 selects the singular entry and formats it with
                // 1.
                it.goodreadsBlogComments.text = ResourceStrings.getQuantityString(R.plurals.featured_content_num_comments, featuredContent.commentCount.toInt(), featuredContent.commentCount.toInt())
                it.goodreadsBlogLikes.text = ResourceStrings.getQuantityString(R.plurals.featured_content_num_likes, featuredContent.likeCount.toInt(), featuredContent.likeCount.toInt())
            }
        }

        discoverViewModel.featuredContentImage.observe(this) { featuredDrawable ->
            featuredDrawable ?: return@observe
            featuredContentSectionBinding?.let { it.goodreadsBlogImage.setImageDrawable(featuredDrawable) }
        }

        return binding.root
    }

    private fun initViewModel() {
        val featuredContentClient = Dispatchers.IO
        val tag = FeaturedContentSection::class.java.simpleName
        // Dispatchers.IO is the first factory argument, and the simple class name is passed as a
        // tag.
        val viewModelFactory = DiscoverViewModelFactory(featuredContentClient, tag, imageDownloader)
        // The provider is scoped to this section as owner, so asking again with the same owner
        // returns the stored instance.
        discoverViewModel = ViewModelProvider(this, viewModelFactory).get(DiscoverViewModel::class.java)
    }

    @ExperimentalCoroutinesApi
    override fun startDataLoad(taskService: Section<SingleViewSection.SingleViewAdapter>.SectionTaskService) {
        if (!this::discoverViewModel.isInitialized) {
            initViewModel()
        }

        // Uses the injected currentProfileProvider and authenticationType, and results come back
        // through the featuredContent and loadError LiveData.
        discoverViewModel.fetchFeaturedContent(
            currentProfileProvider,
            taskService,
            activity,
            authenticationType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dagger field injection
        MyApplication.getInstance().appComponent.inject(this)
        if (!this::discoverViewModel.isInitialized) {
            initViewModel()
        }
    }

    override fun onResume() {
        super.onResume()
        // These observers turn arrival or failure into onSectionDataLoaded calls;
        // teardownViewModel removes them together with the getView ones.
        discoverViewModel.featuredContent.observe(this, featuredContentReadyObserver)
        discoverViewModel.loadError.observe(this, loadErrorObserver)
    }

    private fun teardownViewModel() {
        // removeObservers(this) drops every observer tied to this owner, including the lambdas
        // added in getView.
        discoverViewModel.featuredContentImage.removeObservers(this)
        discoverViewModel.featuredContent.removeObservers(this)
        discoverViewModel.loadError.removeObservers(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        featuredContentSectionBinding = null
        // Guarded because reading an uninitialized lateinit property would throw.
        if (this::discoverViewModel.isInitialized) {
            teardownViewModel()
        }
    }

    /**
     * Called when featured content arrives; marks the section as loaded once it is present.
     */
    fun onFeaturedContentReady(featuredContent: FeaturedContent?) {
        featuredContent ?: return
        onSectionDataLoaded(true)
    }

    fun onLoadError(hasError: Boolean) {
        // Only a true value reports failure; false is ignored, so clearing the error never marks
        // the section loaded.
        if (!hasError) return
        onSectionDataLoaded(false)
    }

    /*---------- Navigation ----------*/
    fun goToBlog() {
        goToWebviewUrl("https://www.bookreviews.example/news?ref=app_and_disc_news_seeall")
    }

    fun goToFeaturedContentPost() {
        // Reads the current value, so a tap before content arrives does nothing; otherwise a ref
        // query is appended to the post URL.
        val featuredContent: FeaturedContent? = discoverViewModel.featuredContent.value
        featuredContent ?.let { goToWebviewUrl("${it.webUrl}?ref=app_and_disc_news") }
    }

    @VisibleForTesting
    fun goToWebviewUrl(url: String) {
        // The navigation below uses a safe cast, so a null activity, or one that is not a
        // NavigationListener, leads to no navigation; the log records only the null case.
        if (activity == null) {
            Log.e("FeaturedContentSection", "getActivity() is null - can't navigate to URL.")
        }
        (activity as? NavigationListener)?.navigateToSignedInGoodreadsWebView(url)
    }
}
