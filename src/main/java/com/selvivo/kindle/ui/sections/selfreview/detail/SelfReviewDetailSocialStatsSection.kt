/*
 * Shows the social stats footer for a reviewed book, loading the stats through a ViewModel and
 * rendering each result it publishes. onCreate injects dependencies, reads the book URI and gets a
 * ViewModel scoped to this section. getView inflates the footer and subscribes to the ViewModel's
 * LiveData. startDataLoad and refreshSocialStats both ask the ViewModel to fetch. Each emitted
 * ActivityStateContainer reaches updateSocialFooter, which activates and enables the widget or
 * disables it.
 */
package com.selvivo.kindle.ui.sections.selfreview.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selvivo.kindle.R
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.ui.fragments.sectionlist.Section
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer
import com.selvivo.kindle.ui.widgets.SocialFooterWidget
import javax.inject.Inject
import com.selvivo.kindle.application.CurrentProfileProvider

/**
 * Open so subclasses can override activateSocialFooter while keeping the enable and disable
 * handling.
 */
open class SelfReviewDetailSocialStatsSection : SingleViewSection() {
    private lateinit var selfReviewDetailSocialStatsViewModel: SelfReviewDetailSocialStatsViewModel
    private var bookUri: String? = null
    @Inject lateinit var currentProfileProvider: CurrentProfileProvider
    @Inject lateinit var analyticsReporter: AnalyticsReporter
    /**
     * Assigned only in getView; reading it earlier, for example from a LiveData emission, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var socialWidget: SocialFooterWidget

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before either fetch path reads currentProfileProvider or
        // analyticsReporter.
        MyApplication.getInstance().component.inject(this)
        bookUri = arguments?.getString(KEY_BOOK_URI)
        selfReviewDetailSocialStatsViewModel = ViewModelProvider(this).get(
                SelfReviewDetailSocialStatsViewModel::class.java
        )
    }

    override fun getView(convertView: View?, parent: ViewGroup): View {
        if (convertView != null) return convertView

        val view = LayoutInflater.from(parent.context).inflate(
                R.layout.nyr_carousel_header, parent, false
        )

        socialWidget = view.findViewById(R.id.newsfeed_header_text_view)
        // The observer is attached only after socialWidget is assigned, so emissions always find a
        // widget to update.
        setupViewModelObserver()

        return view
    }

    /**
     * Same fetch as startDataLoad, but it uses the section's actionService instead of a task
     * service and does not report the section as loaded.
     */
    fun refreshSocialStats() {
        selfReviewDetailSocialStatsViewModel.fetchSocialStats(
            bookUri,
            currentProfileProvider.userId,
            currentProfileProvider.profileId,
            SelfReviewDetailSocialStatsSection::class.java.simpleName,
            actionService,
            analyticsReporter
        )
    }

    override fun startDataLoad(taskService: Section<SingleViewSection.SingleViewAdapter>.SectionTaskService) {
        selfReviewDetailSocialStatsViewModel.fetchSocialStats(
            bookUri,
            currentProfileProvider.userId,
            currentProfileProvider.profileId,
            SelfReviewDetailSocialStatsSection::class.java.simpleName,
            taskService,
            analyticsReporter
        )
        // The section is marked loaded as soon as fetchSocialStats returns, independent of when
        // the LiveData emits; the footer updates later through the observer.
        onSectionDataLoaded(true)
    }

    private fun setupViewModelObserver() {
        // Clearing this owner's earlier observers first keeps a re-inflated view from getting
        // duplicate callbacks.
        selfReviewDetailSocialStatsViewModel.activityStateContainerLiveData.removeObservers(this)
        selfReviewDetailSocialStatsViewModel.activityStateContainerLiveData.observe(this, androidx.lifecycle.Observer { activityStateContainer: ActivityStateContainer? ->
            updateSocialFooter(activityStateContainer)
        })
    }

    fun updateSocialFooter(
        activityStateContainer: ActivityStateContainer?
    ) {
        // A null state disables the widget and skips activation entirely.
        if (activityStateContainer == null) {
            socialWidget.isEnabled = false
            socialWidget.updateDisabledUI()
            return
        }

        // The widget is activated with the new state before it is enabled and redrawn.
        activateSocialFooter(activityStateContainer)

        socialWidget.isEnabled = true
        socialWidget.updateEnabledUI()
    }

    open fun activateSocialFooter(activityStateContainer: ActivityStateContainer?) {
        socialWidget.activateSocialFooter(
            actionService, activityStateContainer, currentProfileProvider, analyticsReporter, null
        )
    }

    companion object {
        private const val KEY_BOOK_URI = "bookUri"

        /**
         * A null bookUri is stored as is and passed as null to every fetch.
         */
        fun newInstance(bookUri: String?): SelfReviewDetailSocialStatsSection {
            return SelfReviewDetailSocialStatsSection().apply {
                arguments = Bundle().apply {
                    putString(KEY_BOOK_URI, bookUri)
                }
            }
        }
    }
}
