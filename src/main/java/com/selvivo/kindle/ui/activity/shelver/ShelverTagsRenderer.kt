package com.selvivo.kindle.ui.activity.shelver

import android.view.LayoutInflater
import com.selvivo.kindle.R
import com.selvivo.kindle.databinding.ShelfTagChipBinding
import com.selvivo.kindle.ui.fragments.mybooks.ShelfModel
import com.google.android.flexbox.AlignContent
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

/**
 * A helper class encapsulating behaviour involved in setting and updating a shelver's selected tags
 * Responsible for
 * - rendering bookshelf chips for the [Flexbox Layout][FlexboxLayout]
 * - handling taps on device and determining the toggle a user asserts via their tap
 * - updating the [shelfModels] list and applying the displayed checked / unchecked state to the displayed chip
 *
 *  @param layoutInflater
 *  A layout inflater instance
 *  @param shelvingAdapterListener
 *  A handle to the parent, which adds an override of the action taken when a tag is tapped, based on its provided name
 *  @param getDimensionPixelSize
 *  Resolves a dimension resource id to its size in pixels
 */
class ShelverTagsRenderer(
    private val layoutInflater: LayoutInflater,
    private val shelvingAdapterListener: ShelvingAdapterListener?,
    private val getDimensionPixelSize: (Int) -> Int
) {

    // this one is initialized upon setupTagsInFlexBoxLayout call, it's the holder and the backing of the selected tags
    var shelfModels: MutableList<ShelfModel> = mutableListOf()
        /**
         * Only setupTagsInFlexBoxLayout replaces this list. It keeps the caller's list object
         * itself, not a copy, so selection changes from taps are visible to whoever passed it in.
         */
        private set

    /**
     * A new params object is built for every chip, so no two chips share one instance.
     */
    private fun getFlexItemLayoutParams(): FlexboxLayoutManager.LayoutParams {
        val layoutParams =
            FlexboxLayoutManager.LayoutParams(
                FlexboxLayoutManager.LayoutParams.WRAP_CONTENT,
                FlexboxLayoutManager.LayoutParams.WRAP_CONTENT
            )

        // set height manually to ChipMaterial height
        layoutParams.height = getDimensionPixelSize(R.dimen.chip_height_material)
        layoutParams.width = FlexboxLayoutManager.LayoutParams.WRAP_CONTENT

        // Chips keep their content width and never stretch to fill a row's leftover space.
        layoutParams.flexGrow = 0f
        // A chip wider than the row may shrink instead of overflowing it.
        layoutParams.flexShrink = 1f

        // apply margins on each chip-wrapper so we don't have them invisibly overflow horizontally
        val spacing = getDimensionPixelSize(R.dimen.spacing_xsmall)
        // Only the left and top get spacing, so the gap between neighbours comes from the next
        // chip's left margin and the gap between rows from the top margin.
        layoutParams.setMargins(spacing, spacing, 0, 0)

        return layoutParams
    }

    /**
     * inflates FlexboxLayout with options from shelfModels, highlights previously picked options
     */
    fun setupTagsInFlexBoxLayout(tags: MutableList<ShelfModel>, tagsList: FlexboxLayout?) {
        shelfModels = tags

        tagsList?.apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.CENTER
            alignContent = AlignContent.FLEX_START
            alignItems = AlignItems.FLEX_START

            /* Clear out existing views to allow multiple calls on the same FlexBoxLayout */
            removeAllViews()

            // Chips are added in list order, so a chip's position in the layout matches its index
            // in shelfModels.
            shelfModels.forEachIndexed { index, shelfModel ->
                val tagBinding = ShelfTagChipBinding.inflate(layoutInflater, this, false)

                tagBinding.root.apply {
                    layoutParams = getFlexItemLayoutParams() // set params before adding
                    tag = index // save index on chip, for use in click handler
                    setOnClickListener {
                        // shelfModel is read when the tap happens, not when the chip is built.
                        // After an earlier tap flips isSelected on this same object, the next tap
                        // asks for the opposite state.
                        setSelectedTag(shelfModel.name.backendShelfName, it.tag as Int, !shelfModel.isSelected, tagBinding)
                    }
                }

                setText(shelfModel, tagBinding)
                setSelected(shelfModel.isSelected, tagBinding)

                addView(tagBinding.root)
            }
        }
    }

    /**
     * manipulates the [shelfModels] list at given indices
     * or traverses if necessary to adjust the selected property of a given model
     *
     * applies the selection state to the provided checked bookshelf chip binding
     *
     * @param tagName String to identify the shelf when traversing
     * @param index numerical index in the original tags list, to adjust corresponding model
     * @param targetSelectionState whether to select or deselect
     * @param chipBinding binding used to apply the selection state
     */
    private fun setSelectedTag(tagName: String, index: Int?, targetSelectionState: Boolean, chipBinding: ShelfTagChipBinding) {
        // device toggle action is either select when a selection query for tagName is false
        // or remove when a selection query for tagName is true
        shelvingAdapterListener?.onTagSelected(tagName, targetSelectionState)

        // Taps always pass the stored index, so the name lookup runs only when index is null. The
        // listener has already been told about the toggle by this point, even when no model
        // matches and nothing changes locally.
        val tagToUpdate = index ?: findTagIndex(tagName)
        tagToUpdate?.let {
            shelfModels[tagToUpdate].isSelected = targetSelectionState
            setSelected(shelfModels[tagToUpdate].isSelected, chipBinding)
        }
    }

    /**
     * Returns the first model whose backend shelf name matches. Returns null for an empty list or
     * when no name matches.
     */
    private fun findTagIndex(tagName: String): Int? {
        shelfModels.forEachIndexed { index, shelfModel ->
            if (shelfModel.name.backendShelfName == tagName) {
                return index
            }
        }
        return null
    }
}
