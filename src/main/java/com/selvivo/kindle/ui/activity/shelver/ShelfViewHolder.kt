package com.selvivo.kindle.ui.activity.shelver

import androidx.recyclerview.widget.RecyclerView
import com.selvivo.kindle.ui.fragments.mybooks.ShelfModel
import ui.binding.RadioOptionBinding

/**
 * One shelf row of [ShelverShelfAdapter]: the shelf's display name, its book count and a radio button
 * checked when the shelf is the selected one. Tapping the row or its radio reports the shelf's
 * backend name through [setSelectedShelfName].
 */
class ShelfViewHolder(
    private val binding: RadioOptionBinding,
    private val setSelectedShelfName: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(shelfModel: ShelfModel) {
        binding.labelText.text = shelfModel.name.frontEndShelfName
        binding.valueText.text = shelfModel.bookCount.toString()
        binding.optionRadio.isChecked = shelfModel.isSelected
        val backendShelfName = shelfModel.name.backendShelfName
        binding.optionRadio.setOnClickListener { setSelectedShelfName(backendShelfName) }
        binding.root.setOnClickListener { setSelectedShelfName(backendShelfName) }
    }
}
