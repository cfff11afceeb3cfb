/*
 * Lists a shelf's sort options as tappable rows, with a tick on the current choice. The
 * constructor builds a ShelfSortingPresenter from the shelf name, the current option and this
 * adapter as its controller, then calls initializeData. The list starts empty and changes only
 * through updateData. At bind time, the presenter supplies each row's selected state, click
 * listener and tick visibility. A chosen option comes back through
 * setShelfSortOptionAndDismissDialog, which forwards it to the picker's target fragment and closes
 * the picker.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.AccessibilitySpanUtils;
import com.selvivo.kindle.ui.listeners.FragmentResponseListener;

import java.util.ArrayList;
import java.util.List;

import ui.binding.ImageTextBinding;

public class ShelfSortOptionAdapter extends RecyclerView.Adapter<ShelfSortOptionAdapter.SortOptionViewHolder> implements ShelfSortingPresenter.ShelfSortOptionController {


    /**
     * Replaced by reference, not copied, in updateData, and visible to tests.
     */
    @VisibleForTesting
    List<String> data;
    private ShelfSortingPresenter sortOptionPresenter;
    private ShelfSortOptionPicker shelfSortOptionPicker;

    private boolean isFirstPerson;


    static class SortOptionViewHolder extends RecyclerView.ViewHolder {
        public final ImageTextBinding binding;

        public SortOptionViewHolder(ImageTextBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        /**
         * Maps the raw option to a string resource that depends on isFirstPerson, and marks the
         * row's accessibility toggle as selected or not using the presenter.
         */
        public void bindData(String itemData, Boolean isFirstPerson, ShelfSortingPresenter presenter) {
            int stylizedItemData = MyBooksShelfUtils.getStylizedSortOption(itemData, isFirstPerson);
            String itemText = binding.getRoot().getContext().getString(stylizedItemData);
            binding.text.setText(itemText);
            AccessibilitySpanUtils.setToggleDescription(binding.text, itemText, presenter.sortOptionSelected(itemData));
            binding.container.setOnClickListener(presenter.getOnClickListener(itemData));
            binding.icon.setVisibility(presenter.getVisibilityOfTick(itemData));
        }
    }

    public ShelfSortOptionAdapter(String shelfName, String currentSortOption, boolean isFirstPerson, ShelfSortOptionPicker shelfSortOptionPicker) {
        // Starts empty, so getItemCount returns 0 until updateData runs.
        this.data = new ArrayList<>(0);
        this.sortOptionPresenter = new ShelfSortingPresenter(shelfName, currentSortOption, this);
        this.shelfSortOptionPicker = shelfSortOptionPicker;
        this.isFirstPerson = isFirstPerson;
        // Called last, so that isFirstPerson and the picker are already set if the presenter calls
        // back into this adapter during initialization.
        this.sortOptionPresenter.initializeData();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(ShelfSortOptionAdapter.SortOptionViewHolder holder, int position) {
        holder.bindData(data.get(position), isFirstPerson, sortOptionPresenter);
    }

    @Override
    public ShelfSortOptionAdapter.SortOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageTextBinding binding = ImageTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ShelfSortOptionAdapter.SortOptionViewHolder(binding);
    }

    @Override
    public void setShelfSortOptionAndDismissDialog(String newSortOption) {
        // pass the selected sort option on to the target fragment
        final Fragment targetFragment = shelfSortOptionPicker.getTargetFragment();
        // Forwards only when a target exists, the request code is 1 and the target implements
        // FragmentResponseListener. Otherwise the choice is dropped, though the dialog still
        // closes.
        if (
            targetFragment != null &&
                shelfSortOptionPicker.getTargetRequestCode() == 1 &&
                targetFragment instanceof FragmentResponseListener
        ) {
            FragmentResponseListener callback = (FragmentResponseListener) targetFragment;
            callback.onResponse(newSortOption);
        }
        // close choose dialog
        shelfSortOptionPicker.dismiss();
    }

    @Override
    public void updateData(List<String> values) {
        data = values;
        // Triggers a full refresh, so every visible row is bound again.
        notifyDataSetChanged();
    }
}
