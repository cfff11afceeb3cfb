/*
 * Builds PageMetric values from a page name, given directly or taken from one of three page types,
 * with the sub-page and page-type id set through chained setters. The init block injects
 * analyticsReporter from the application component, so the application instance must exist before
 * any builder is constructed.
 */
package com.selvivo.kindle.analytics

import android.util.Log
import com.selvivo.kindle.application.MyApplication
import javax.inject.Inject

class PageMetricBuilder(private val pageName: String?) {
    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    private var subPageName = ""
    private var pageTypeId = ""

    constructor(page: AnalyticsPage) : this(page.pageName())

    constructor(eventPage: EventPage) : this(eventPage.getEventPageName())

    constructor(eventPage: AnalyticsEventPage) : this(eventPage.eventPageName)

    init {
        MyApplication.getInstance().component.inject(this)
    }

    fun build(): PageMetric {
        // A null or blank name is reported as an analytics event and logged as an error, but a
        // metric is still built, with "" in place of null.
        if (pageName.isNullOrBlank()) {
            analyticsReporter.report("NullPageReported_${subPageName}_${pageTypeId}", "")
            Log.e("PageMetric", "Null was reported - a page metric is mis-configured.")
        }

        return PageMetric(pageName ?: "", subPageName, pageTypeId)
    }

    fun setPageTypeId(pageTypeId: String?): PageMetricBuilder {
        this.pageTypeId = pageTypeId ?: ""
        return this
    }

    fun setSubPage(subPage: AnalyticsSubPage): PageMetricBuilder {
        this.subPageName = subPage.subPageName
        return this
    }

    /** The form most screens call; the same as setSubPage. */
    fun subPage(subPage: AnalyticsSubPage): PageMetricBuilder = setSubPage(subPage)

    /**
     * Treats the sub-page name as a format string with pageName as its only argument; for example,
     * "Item %s" with 42 gives "Item 42".
     */
    fun setFormattedSubPage(subPage: AnalyticsSubPage, pageName: Any?): PageMetricBuilder {
        this.subPageName = subPage.subPageName.format(pageName)
        return this
    }
}
