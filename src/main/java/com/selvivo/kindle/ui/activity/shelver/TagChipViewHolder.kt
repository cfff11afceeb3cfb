/*
 * Wraps one tag chip binding in a RecyclerView holder, sending clicks to the chip's root view and
 * handing selection and text updates to the helpers that take the binding.
 */
package com.selvivo.kindle.ui.activity.shelver

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selvivo.kindle.ui.fragments.mybooks.ShelfModel
import com.selvivo.kindle.databinding.ShelfTagChipBinding as TagChipBinding

class TagChipViewHolder(private val binding: TagChipBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Passing null removes any click listener from the chip.
     */
    fun setOnClickListener(listener: View.OnClickListener?) {
        binding.root.setOnClickListener(listener)
    }

    fun setSelected(isSelected: Boolean) {
        setSelected(isSelected, binding)
    }

    fun setText(tag: ShelfModel) {
        setText(tag, binding)
    }
}
