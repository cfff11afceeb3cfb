package com.selvivo.kindle.ui.activity.shelver

import com.selvivo.kindle.databinding.ShelfTagChipBinding
import com.selvivo.kindle.ui.fragments.mybooks.ShelfModel

/** Writes a tag's display name and book count into its chip. */
fun setText(tag: ShelfModel, binding: ShelfTagChipBinding) {
    binding.shelfTagName.text = tag.name.frontEndShelfName
    binding.shelfTagItemCount.text = tag.bookCount.toString()
}

/** Marks a tag chip as selected or not (the chip's views follow the selected state). */
fun setSelected(isSelected: Boolean, binding: ShelfTagChipBinding) {
    binding.root.isSelected = isSelected
}
