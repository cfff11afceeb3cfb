/*
 * Binds the empty-state row: it applies the visibility and wires the explore books button to the
 * callback.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge

import android.view.View
import android.widget.Button
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.selvivo.kindle.R

@StabilityInferred(parameters = 1)
class PastChallengesEmptyRecyclerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(visible: Boolean, onExploreBooksClicked: () -> Unit) {
        itemView.visibility = if (visible) View.VISIBLE else View.GONE
        // The !! throws if the inflated layout has no explore_books_button.
        itemView.findViewById<Button>(R.id.explore_books_button)!!
            .setOnClickListener { onExploreBooksClicked() }
    }
}
