/*
 * Adapter with exactly one row, the empty-state item for past challenges, whose visibility follows
 * the visible flag.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.selvivo.kindle.R
import kotlin.properties.Delegates

@StabilityInferred(parameters = 0)
class PastChallengesEmptyAdapter(
    private val onExploreBooksClicked: () -> Unit
) : RecyclerView.Adapter<PastChallengesEmptyRecyclerViewHolder>() {

    /**
     * Set in onCreateViewHolder. Setting visible before any holder exists throws, because this
     * lateinit field is still unassigned.
     */
    private lateinit var concreteViewHolder: PastChallengesEmptyRecyclerViewHolder
    /**
     * Changes apply straight to the last created holder's view, without a rebind.
     */
    var visible: Boolean by Delegates.observable(false) { _, _, _ ->
        concreteViewHolder.itemView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onBindViewHolder(holder: PastChallengesEmptyRecyclerViewHolder, position: Int) {
        holder.bind(visible, onExploreBooksClicked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PastChallengesEmptyRecyclerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.challenge_past_recycler_view_empty_item, parent, false)
        concreteViewHolder = PastChallengesEmptyRecyclerViewHolder(view)
        return concreteViewHolder
    }

    /**
     * The row always exists; hiding it uses View.GONE instead of removing it.
     */
    override fun getItemCount(): Int = 1

}
