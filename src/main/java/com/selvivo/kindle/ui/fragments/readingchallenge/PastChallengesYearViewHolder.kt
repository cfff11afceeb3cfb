/*
 * Binds one past-challenge row. It shows the year label and a progress line built from the
 * UserChallenge numerator (books completed) and denominator (books in the challenge). The
 * denominator also picks the plural form. The click listener is set again on every bind, so a
 * recycled row reports the challenge bound to it most recently.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvivo.R

/**
 * [RecyclerView.ViewHolder] for a past reading challenge year.
 */
class PastChallengesYearViewHolder(view: View): RecyclerView.ViewHolder(view) {

    private val yearTextView: TextView = view.findViewById(R.id.year)
    private val statsTextView: TextView = view.findViewById(R.id.reading_challenge_stats)

    fun bind(pastReadingChallenge: PastReadingChallenge, onPastChallengeClicked: (PastReadingChallenge) -> Unit) {
        yearTextView.text = itemView.context.getString(R.string.past_year, pastReadingChallenge.year)
        val numBooksCompleted = pastReadingChallenge.userChallenge.numerator
        val numBooksInChallenge = pastReadingChallenge.userChallenge.denominator
        statsTextView.text = itemView.context.resources.getQuantityString(
            R.plurals.reading_challenge_progress, numBooksInChallenge,
            numBooksCompleted,
            numBooksInChallenge
        )
        itemView.setOnClickListener {
            onPastChallengeClicked(pastReadingChallenge)
        }
    }
}
