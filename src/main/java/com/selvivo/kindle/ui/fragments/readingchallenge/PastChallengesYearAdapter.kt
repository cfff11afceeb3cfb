/*
 * Adapter listing past reading challenges, each bound to a holder that reports clicks through
 * onPastChallengeClicked.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.selvivo.kindle.R

@StabilityInferred(parameters = 0)
class PastChallengesYearAdapter(
    private val onPastChallengeClicked: (PastReadingChallenge) -> Unit
) : RecyclerView.Adapter<PastChallengesYearViewHolder>() {

    /**
     * Only grows: entries are appended and never replaced or removed, and duplicates are kept.
     */
    private val pastReadingChallenges: ArrayList<PastReadingChallenge> = ArrayList()

    override fun onBindViewHolder(holder: PastChallengesYearViewHolder, position: Int) {
        holder.bind(pastReadingChallenges[position], onPastChallengeClicked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PastChallengesYearViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.challenge_recycler_view_item, parent, false)

        return PastChallengesYearViewHolder(view)
    }

    fun addPastReadingChallenges(pastReadingChallenges: List<PastReadingChallenge>) {
        // Appends after the existing rows, then notifies a full data change; for example, 5
        // existing plus 3 new gives 8 rows.
        this.pastReadingChallenges.addAll(pastReadingChallenges)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = pastReadingChallenges.size
}
