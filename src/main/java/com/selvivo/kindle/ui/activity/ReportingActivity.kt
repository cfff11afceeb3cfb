/*
 * Hosts the content-reporting flow. onCreate reads the report type and content URI from the launch
 * intent, hands them to the shared ReportingViewModel, reports a page view and starts the
 * reporting navigation graph with the same extras. Fragments drive the toolbar through the
 * ContentReportingToolbarController methods, and most of these act on the toolbar field set in
 * onCreate, so they do nothing before it is set. Up navigation goes through the NavController, and
 * the activity finishes only when no controller exists.
 */
package com.selvivo.kindle.ui.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.selvivo.android.util.BundleSizeReporter
import com.selvivo.kindle.R
import com.selvivo.kindle.analytics.PageMetric
import com.selvivo.kindle.analytics.PageMetricBuilder
import com.selvivo.kindle.analytics.AnalyticsPage
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.contentreporting.ReportingDataType
import com.selvivo.kindle.ui.fragments.contentreporting.ContentReportingToolbarController
import com.selvivo.kindle.viewmodel.ReportingViewModel
import resources.ResourceStrings as ResourceUtils

class ReportingActivity : BaseActivity(), ContentReportingToolbarController {
    lateinit var bundleSizeReporter: BundleSizeReporter
    private var navController: NavController? = null
    private var toolbar: Toolbar? = null
    private var reportingDataType: ReportingDataType? = null
    private var contentUri: String? = null
    /**
     * The metric is built on first access and then cached. It depends on reportingDataType, so it
     * must not be read before onCreate parses the extras; if it were, the sub-page would be
     * missing for the activity's whole life.
     */
    val pageMetric: PageMetric by lazy {
        val builder = PageMetricBuilder(AnalyticsPage.REPORT)
        val reason = reportingDataType
        (if (reason != null) builder.setSubPage(reason.analyticsLabel) else builder).build()
    }

    private fun setToolbarTitle() {
        // "Content" fills the title when the intent carries no report type.
        val displayName = reportingDataType?.displayName ?: "Content"
        setToolbarTitle(getString(R.string.content_reporting_page_title, displayName))
    }

    /**
     * Uses the same rule as pageMetric, adding a sub-page only for a non-null type, but builds a
     * new metric on every call for the type passed in.
     */
    fun getPageMetric(reportingDataType: ReportingDataType?): PageMetric {
        val builder = PageMetricBuilder(AnalyticsPage.REPORT)
        return (if (reportingDataType != null) builder.setSubPage(reportingDataType.analyticsLabel) else builder).build()
    }

    override fun setToolbarTitle(title: String) {
        findViewById<TextView>(R.id.toolbarTitle)?.text = title
    }

    override fun setToolbarTitle(
        title: Int,
        vararg args: String
    ) {
        setToolbarTitle(getString(title, *args))
    }

    override fun clearMenu() {
        toolbar?.menu?.clear()
    }

    /**
     * Clears the title by setting empty text rather than hiding the view.
     */
    override fun clearToolbarTitle() = setToolbarTitle("")

    override fun getAnalyticsPageMetric(): PageMetric = pageMetric

    override fun getAnalyticsPageName(): String = pageMetric.fullPageName

    override fun getMenuItem(id: Int): MenuItem? = toolbar?.menu?.findItem(id)

    override fun getMetricTargetType(): String = "main_page"

    /**
     * Looks up the controller again and rebinds the toolbar with reportingOptionsFragment as the
     * only top-level destination, so that screen shows no up icon. The fallback returns false, so
     * a failed up action leaves the activity open.
     */
    override fun hideGoBackNavIcon() {
        navController = Navigation.findNavController(this, R.id.reporting_fragment_nav_host)
        navController?.let { navController ->
            val appBarConfig = AppBarConfiguration.Builder(setOf(R.id.reportingOptionsFragment))
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { false }
                .build()
            toolbar?.setupWithNavController(navController, appBarConfig)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reporting)
        (application as MyApplication).component.inject(this)
        val viewModel = ViewModelProvider(this).get(ReportingViewModel::class.java)

        val extras = intent.extras
        reportingDataType =
            extras?.getParcelable("reporting_type")
        // Either value stays null when the intent has no extras.
        contentUri = extras?.getString("content_uri")

        viewModel.reportType = reportingDataType
        viewModel.reportURI = contentUri

        analyticsReporter.reportPageView(pageMetric)

        navController = Navigation.findNavController(this, R.id.reporting_fragment_nav_host)
        // Passing the extras here makes them the start destination's arguments.
        navController?.setGraph(R.navigation.reporting_nav_graph, extras)

        // Building from the graph makes its start destination top-level, so the toolbar shows no
        // up arrow there.
        navController?.let { navController ->
            val appBarConfig =
                AppBarConfiguration
                    .Builder(navController.graph)
                    .setOpenableLayout(null)
                    .setFallbackOnNavigateUpListener { onSupportNavigateUp() }
                    .build()
            // The toolbar must be assigned before setMenu, because setMenu works through the
            // nullable field and would otherwise skip inflation silently.
            toolbar = findViewById(R.id.toolbar)
            setMenu(R.menu.dynamic_page_menu)
            setToolbarTitle()
            toolbar?.setupWithNavController(navController, appBarConfig)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Records the size of the saved state under this activity's name.
        bundleSizeReporter.reportBundleSize("ReportingActivity", outState)
    }

    override fun onSupportNavigateUp(): Boolean {
        // navigateUp returns a non-null Boolean, so finish runs only when navController is null.
        return navController?.navigateUp() ?: run {
            finish()
            true
        }
    }

    override fun setMenu(id: Int) {
        toolbar?.inflateMenu(id)
    }

    override fun setNavigationContentDescription(resId: Int) {
        toolbar?.navigationContentDescription = ResourceUtils.getString(resId)
    }

    override fun setNavigationIcon(resId: Int) {
        toolbar?.setNavigationIcon(resId)
    }

    override fun setNavigationOnClickListener(listener: View.OnClickListener) {
        toolbar?.setNavigationOnClickListener(listener)
    }
}
