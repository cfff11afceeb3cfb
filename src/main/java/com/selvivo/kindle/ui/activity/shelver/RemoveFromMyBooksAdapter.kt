/*
 * Supplies a one-item adapter: onCreateViewHolder inflates the remove button's binding, and
 * onBindViewHolder labels that button and wires its click to the removeBookFromShelves lambda
 * passed in by the caller.
 */
package com.selvivo.kindle.ui.activity.shelver

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvivo.kindle.R
import com.selvivo.kindle.databinding.RemoveFromMyBooksBinding
import com.selvivo.kindle.weblab.WeblabManager

/**
 * The shelver's last row: one "remove from shelf" button that calls removeBookFromShelves when tapped.
 */
class RemoveFromMyBooksAdapter(
    private val isBookIced: Boolean,
    private val weblabManager: WeblabManager,
    private val removeBookFromShelves: () -> Unit
) : RecyclerView.Adapter<RemoveFromMyBooksAdapter.ViewHolder>() {

    class ViewHolder(val binding: RemoveFromMyBooksBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RemoveFromMyBooksBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * There is exactly one row, so the position passed to onBindViewHolder is always 0 and is not
     * read.
     */
    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.removeFromMyBooks.setText(R.string.remove_from_shelf)
        // The listener is set again on each bind; the lambda holds no position, so a recycled
        // holder still triggers the same removal.
        holder.binding.removeFromMyBooks.setOnClickListener { removeBookFromShelves.invoke() }
    }
}
