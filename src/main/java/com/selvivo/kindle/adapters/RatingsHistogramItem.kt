/*
 * Builds the ratings section. It shows a title, the preformatted average and total strings passed
 * in, and five star rows from five stars down to one. Each row gets a fixed star rating, plus a
 * bar filled to that star count's whole-percent share of all ratings. The row's count label is
 * formatted from that same percent, not from the raw count.
 */
package com.selvivo.kindle.adapters

import com.selvivo.kindle.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import com.amazon.kindle.grok.AggregateStats
import com.selvivo.android.recyclerview.SingleViewAdapter
import resources.ResourceStrings
import ads.AndroidUtils

class RatingsHistogramItem(private val aggregateStats: AggregateStats, private val averageRatingOutOfFiveString: String, private val totalRatingsString: String) : SingleViewAdapter() {

    /**
     * The result is truncated toward zero, so the five shares can add up to less than 100; for
     * example, 1 of 3 ratings gives 33. A ratingsCount of 0 does not throw: with a zero part, the
     * float division gives NaN, which toInt turns into 0.
     */
    private fun toPercent(part : Int): Int {
        return ((part.toFloat() / aggregateStats.ratingsCount.toFloat()) * 100).toInt()
    }

    /**
     * Every row layout must hold a rating_bar, a progress bar and a count text, or the !! throws.
     */
    private fun bindRatingRow(v: View, rowId: Int, rating: Float, progress: Int) {
        val row = v.findViewById<View>(rowId)!!

        val ratingBar = row.findViewById<AppCompatRatingBar>(R.id.rating_bar)!!
        AndroidUtils.useSoftwareLayer(ratingBar)

        ratingBar.rating = rating

        row.findViewById<ProgressBar>(R.id.progress)!!.progress = progress
        row.findViewById<TextView>(R.id.count)!!.text =
            ResourceStrings.getFormattedString(R.string.BV_ratings_count, progress)
    }

    override fun createView(parent: ViewGroup): View {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.ratings_histogram_item, parent, false)

        val title = v.findViewById<View>(R.id.section_title)!!
        title.findViewById<TextView>(R.id.title)!!.text = ResourceStrings.getString(R.string.detail_ratings)

        v.findViewById<TextView>(R.id.rating)!!.text = averageRatingOutOfFiveString
        v.findViewById<TextView>(R.id.total_ratings)!!.text = totalRatingsString

        // Each row id is paired with its own star value and its own count field, so these calls do
        // not depend on one another's order.
        bindRatingRow(v, R.id.row_5_stars, 5f, toPercent(aggregateStats.fiveStarCount))
        bindRatingRow(v, R.id.row_4_stars, 4f, toPercent(aggregateStats.fourStarCount))
        bindRatingRow(v, R.id.row_3_stars, 3f, toPercent(aggregateStats.threeStarCount))
        bindRatingRow(v, R.id.row_2_stars, 2f, toPercent(aggregateStats.twoStarCount))
        bindRatingRow(v, R.id.row_1_star, 1f, toPercent(aggregateStats.oneStarCount))
        return v
    }
}
