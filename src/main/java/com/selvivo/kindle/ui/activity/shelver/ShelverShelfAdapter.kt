package com.selvivo.kindle.ui.activity.shelver

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.RecyclerView
import com.selvivo.kindle.ui.fragments.mybooks.ShelfModel
import ui.binding.RadioOptionBinding

/**
 * Adapter for list of shelf names inside Shelver
 *
 * @property onShelfSelected callback fired when a shelf is selected for the book
 * @property getSelectedShelfName gets the selected shelf name
 * @property setSelectedShelfName set the selected shelf name that the radio button was changed to
 */
class ShelverShelfAdapter(
    private val onShelfSelected: (String) -> Unit,
    private val getSelectedShelfName: () -> String?,
    private val setSelectedShelfName: (String) -> Unit
): RecyclerView.Adapter<ShelfViewHolder>() {
    private var shelfModels = mutableListOf<ShelfModel>()
    private val shelfIds = HashSet<String>()
    private var selectedShelfIndex: Int? = null

    /**
     * Gets the index of a shelf given its name
     *
     * @param shelfName the backend name of the shelf
     */
    private fun findShelfIndex(shelfName: String?) = shelfModels.withIndex().firstOrNull { (index, shelfModel) ->
        shelfModel.name.backendShelfName == shelfName
    }?.index

    /**
     * Cleanly transfer the selection from the current index to another
     *
     * @param index new index where the mark should be moved to. May be null to clear the selection.
     */
    private fun setSelectedShelfIndex(index: Int?) {
        // Clears the old mark first, so at most one model is flagged selected through this path;
        // both affected rows are redrawn.
        selectedShelfIndex?.let { selectedShelfIndex ->
            shelfModels[selectedShelfIndex].isSelected = false
            notifyItemChanged(selectedShelfIndex)
        }

        selectedShelfIndex = index
        selectedShelfIndex?.let { selectedShelfIndex ->
            shelfModels[selectedShelfIndex].isSelected = true
            notifyItemChanged(selectedShelfIndex)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShelfViewHolder {
        val view = RadioOptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Each holder gets the setter so a radio change reports the new shelf name directly.
        return ShelfViewHolder(view, setSelectedShelfName)
    }

    /**
     * Adds new shelves cleanly, avoiding appending duplicates, and cleanly moving the selected
     * mark
     *
     * @param shelfModelsToAdd function adds these newly retrieved shelf models from the backend
     */
    fun addShelves(shelfModelsToAdd: List<ShelfModel>) {
        // Empty input returns early, so no insert is announced.
        if (shelfModelsToAdd.isEmpty()) {
            return
        }

        val originalSize = shelfModels.size
        for (tempShelf in shelfModelsToAdd) {
            // Each incoming model's flag is reset to match the currently selected name, and the
            // index points to the held row, or to where the model would be appended.
            if (tempShelf.name.backendShelfName == getSelectedShelfName()) {
                tempShelf.isSelected = true
                selectedShelfIndex = findShelfIndex(tempShelf.name.backendShelfName) ?: shelfModels.size
            } else {
                tempShelf.isSelected = false
            }
            // Shelves whose shelfId is already held are skipped, so repeated pages don't add
            // duplicate rows.
            if (tempShelf.shelfId !in shelfIds) {
                shelfIds += tempShelf.shelfId
                shelfModels += tempShelf
            }
        }

        notifyItemRangeInserted(originalSize, shelfModels.size - originalSize)
    }

    /**
     * Clears all held shelver shelves and clears the selection
     */
    fun clearShelves() {
        shelfModels.clear()
        // Ids are cleared too, so the same shelves can be added again later.
        shelfIds.clear()
        selectedShelfIndex = null
        notifyDataSetChanged()
    }

    /**
     * Gets all data held by this adapter
     */
    @VisibleForTesting
    fun getData() = shelfModels

    override fun getItemCount(): Int {
        return shelfModels.size
    }

    override fun onBindViewHolder(holder: ShelfViewHolder, position: Int) {
        val shelfModel = shelfModels[position]
        holder.bind(shelfModel)
    }

    /**
     * @param selectedShelf backend name of the shelf that has been selected
     */
    fun selectedShelfChanged(selectedShelf: String?) {
        // The callback fires before the local mark moves. A name not in the list clears the mark.
        if(selectedShelf == null) return
        onShelfSelected(selectedShelf)
        if (shelfModels.size > 0) {
            setSelectedShelfIndex(findShelfIndex(selectedShelf))
        }
    }

    /**
     * Clears existing shelves and assigns the provided shelves to this adapter
     *
     * @param shelfModels assigns these new shelf models to the adapter
     */
    fun setShelves(shelfModels: List<ShelfModel>) {
        // The list is copied, so later adds and clears don't change the caller's list.
        setSelectedShelfIndex(null)
        this.shelfModels = shelfModels.toMutableList()
        shelfIds.clear()
        shelfModels.mapTo(shelfIds) { it.shelfId }
        setSelectedShelfIndex(findShelfIndex(getSelectedShelfName()))
        notifyDataSetChanged()
    }
}
