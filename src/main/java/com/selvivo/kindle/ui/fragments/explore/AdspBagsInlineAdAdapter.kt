/*
 * Shows at most one inline ad in a RecyclerView. loadAd fetches the configured slot in the
 * caller's coroutine scope and converts the first returned item into an ad. It then inserts that
 * ad as the only row, on the main thread. Each row's item view carries its AdspBagsViewHolder in
 * its tag, which binding and recycling read back.
 */
package com.selvivo.kindle.ui.fragments.explore

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvivo.kindle.adsp.AdspBagsViewHolder
import com.selvivo.kindle.analytics.AnalyticsReporter
import viewholders.AdViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ads.AdResponse
import ads.AdRequest
import ads.AdSlotParam
import ads.AdSlots
import ads.AdspBagsAd
import ads.AdsApiService
import ads.WeblabHelper

class AdspBagsInlineAdAdapter(
    private val viewConfig: AdSlots
) : RecyclerView.Adapter<AdViewHolder>() {

    private var ad: AdspBagsAd? = null
    private var adLoading = false
    private var analyticsReporter: AnalyticsReporter? = null

    override fun onCreateViewHolder(
        parent: ViewGroup, 
        viewType: Int
    ): AdViewHolder {
        val viewHolder = AdspBagsViewHolder.create(parent)
        return AdViewHolder(viewHolder.itemView).apply {
            // The tag lets onBindViewHolder and onViewRecycled reach the inner holder through the
            // generic AdViewHolder.
            itemView.tag = viewHolder
        }
    }

    override fun onBindViewHolder(holder: AdViewHolder, position: Int) {
        val tag = holder.itemView.tag

        (tag as? AdspBagsViewHolder)?.let { adViewHolder ->
            ad?.let {
                adViewHolder.bind(it, viewConfig, analyticsReporter)
            }
        }
    }

    override fun onViewRecycled(holder: AdViewHolder) {
        (holder.itemView.tag as? AdspBagsViewHolder)?.recycle()
    }

    /**
     * There are zero rows until an ad is set, so nothing shows before a load succeeds.
     */
    override fun getItemCount(): Int = if (ad == null) 0 else 1

    fun loadAd(
        scope: CoroutineScope,
        apiService: AdsApiService,
        weblabHelper: WeblabHelper,
        analyticsReporter: AnalyticsReporter
    ) {
        // Calls made while a request is running, or after an ad has arrived, do nothing.
        if (!adLoading && ad == null) {
            adLoading = true
            this.analyticsReporter = analyticsReporter

            scope.launch {
                try {
                    apiService.execute(
                        AdRequest(
                            listOf(AdSlotParam(viewConfig.slotName(), 1)),
                            "https://www.books.example/search",
                            viewConfig.headers(weblabHelper))
                    ).let { result ->
                        if (result is AdResponse.Success) {
                            // Only the first item is used; an empty list or a non-success response
                            // leaves the adapter empty.
                            result.items.firstOrNull()?.let { item ->
                                val created = AdspBagsAd.create(item)
                                // The ad is set and row 0 is announced together on the main
                                // thread, so getItemCount returns 1 exactly when the insert is
                                // signalled.
                                withContext(Dispatchers.Main) {
                                    ad = created
                                    notifyItemInserted(0)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // The tag is built from the slot name; for example, slot "top" gives
                    // "AdspBagsInlineAd_top".
                    analyticsReporter.reportError(e, "AdspBagsInlineAd_${viewConfig.slotName()}", "AdFetchError")
                } finally {
                    // After a failure, clearing the flag lets a later loadAd retry; after a
                    // success, the non-null ad still blocks reloads.
                    adLoading = false
                }
            }
        }
    }
}
