/*
 * Drives a RecyclerView with exactly one row, which shows either a flexbox of tag chips or an
 * empty-state label. onCreateViewHolder keeps the flexbox, and setupTags fills it with chips from
 * shelfModels on every bind and every list change. A chip click flips its model's isSelected flag,
 * tells the listener and restyles only that chip.
 */
package com.selvivo.kindle.ui.activity.shelver

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvivo.R
import com.selvivo.kindle.ui.fragments.mybooks.ShelfModel
import com.google.android.flexbox.AlignContent
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import ui.binding.FlexTagsBinding
import com.selvivo.kindle.databinding.ShelfTagChipBinding as TagChipBinding

/**
 * Single-item adapter that shows the shelf tags as chips in a flexbox layout, or an empty state instead.
 */
internal class TagsRecyclerViewAdapter(
    private val layoutInflater: LayoutInflater,
    private val shelvingAdapterListener: ShelvingAdapterListener?,
    private val getDimensionPixelSize: (Int) -> Int
) : RecyclerView.Adapter<TagsRecyclerViewViewHolder>() {

    /**
     * Set in onCreateViewHolder. While it is null, setupTags does nothing, so a list given earlier
     * only shows up when the row is first bound.
     */
    var tagsList: FlexboxLayout? = null

    /**
     * Chips are built in this order, and each chip keeps its index in this list.
     */
    var shelfModels: List<ShelfModel> = mutableListOf()
        private set

    // whether the empty state is shown instead of the tags
    private var shouldShowEmptyState = false

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TagsRecyclerViewViewHolder {
        val binding = FlexTagsBinding.inflate(layoutInflater, parent, false)
        // on creating the view holder, get the flextaglayout and store it so we can work directly on that on the bind method
        tagsList = binding.tagsLayout

        return TagsRecyclerViewViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TagsRecyclerViewViewHolder, position: Int) {
        // Exactly one of the label and the flexbox is visible at a time.
        holder.binding.labelText.visibility = if (shouldShowEmptyState) View.VISIBLE else View.GONE
        holder.binding.tagsLayout.visibility =
            if (shouldShowEmptyState) View.GONE else View.VISIBLE

        setupTags()
    }

    /**
     * The tags live inside this one row, not as separate adapter items.
     */
    override fun getItemCount(): Int = 1

    fun setupTagsInFlexBoxLayout(tags: List<ShelfModel>) {
        this.shelfModels = tags
        setupTags()
    }

    fun showTagsEmptyState(shouldShowEmptyState: Boolean) {
        // An unchanged flag returns here, so no full rebind happens.
        if (this.shouldShowEmptyState == shouldShowEmptyState) {
            return
        }
        this.shouldShowEmptyState = shouldShowEmptyState
        // Rebinds the single row, which reapplies the visibility and rebuilds every chip.
        notifyDataSetChanged()
    }

    /**
     * Each chip wraps its content width, takes the tag item height, never grows, may shrink on a
     * crowded line, and has grid_double_unit margins at start and top only.
     */
    private fun getFlexItemLayoutParams(): FlexboxLayoutManager.LayoutParams {
        val layoutParams = FlexboxLayoutManager.LayoutParams(
            FlexboxLayoutManager.LayoutParams.WRAP_CONTENT,
            FlexboxLayoutManager.LayoutParams.WRAP_CONTENT
        )
        layoutParams.height = (getDimensionPixelSize.invoke(R.dimen.tag_item_height) as Number).toInt()
        layoutParams.width = FlexboxLayoutManager.LayoutParams.WRAP_CONTENT
        layoutParams.flexGrow = 0f
        layoutParams.flexShrink = 1f
        val marginStart = (getDimensionPixelSize.invoke(R.dimen.grid_double_unit) as Number).toInt()

        layoutParams.setMargins(marginStart, marginStart, 0, 0)

        return layoutParams
    }

    private fun setSelectedTag(
        tag: String,
        position: Int,
        isSelected: Boolean,
        binding: TagChipBinding,
        shelvingAdapterListener: ShelvingAdapterListener?
    ) {
        // The listener hears the new state before the model and the chip change.
        shelvingAdapterListener?.onTagSelected(tag, isSelected)

        // position is the index captured when the chip was built, so it points into shelfModels as
        // that list stood then.
        val selectedTag = shelfModels[position]
        selectedTag.isSelected = isSelected
        setSelected(selectedTag.isSelected, binding)
    }

    private fun setupTags() {
        tagsList?.run {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.CENTER
            alignContent = AlignContent.FLEX_START
            alignItems = AlignItems.FLEX_START

            // Old chips are removed first, so each call rebuilds the row instead of adding
            // duplicates.
            removeAllViews()

            shelfModels.forEachIndexed { index, tag ->
                val binding = TagChipBinding.inflate(layoutInflater, this, false)
                val chip = binding.root
                chip.layoutParams = getFlexItemLayoutParams()
                chip.tag = index

                // The captured model's current flag is read on each tap, so taps alternate: false
                // goes to true, then true goes back to false.
                chip.setOnClickListener {
                    val isSelected = tag.isSelected
                    setSelectedTag(
                        tag.name.backendShelfName,
                        index,
                        !isSelected,
                        binding,
                        shelvingAdapterListener
                    )
                }

                // The chip starts with its model's text and stored selection, so a rebuild keeps
                // earlier toggles.
                setText(tag, binding)
                setSelected(tag.isSelected, binding)

                addView(binding.root)
            }
        }
    }
}
