package com.selvivo.kindle.ui.activity.shelver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.fragments.mybooks.ShelfModel;
import com.selvivo.kindle.utils.UiUtils;
import com.selvivo.kindle.viewmodel.ShelvingViewModel;
import com.selvivo.util.ResUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The adapter for {@link ShelfModel} data.
 */
public class ShelverShelfAdapter extends RecyclerView.Adapter<ShelverShelfAdapter.ShelfViewHolder> {
  private ShelvingViewModel viewModel;
  /** View-ready (filtered) data for rendering.*/
  private List<ShelfModel> data;
  /** Set of shelves known to adapter for identifying new shelves */
  private Set<String> shelfIds;
  /** The selected shelf, represented by its index in data */
  private Integer selectedShelfIndex;

  /**
   * Selection lives in the view model's selected-shelf LiveData. Rows write to it on click, and
   * this observer mirrors it into the radio states. The listener is notified first, and the index
   * is updated only once data exists.
   */
  public ShelverShelfAdapter(@NonNull ShelvingViewModel viewModel, @NonNull AppCompatActivity activity, @NonNull ShelvingAdapterListener shelfSelectedListener) {
    data = new ArrayList<>();
    shelfIds = new HashSet<>();
    this.viewModel = viewModel;

    viewModel.getSelectedShelfName().observe(activity, selectedShelfName -> {
      if (selectedShelfName == null) {
        return;
      }
      shelfSelectedListener.onShelfSelected(selectedShelfName);
      if (data.size() > 0) {
        setSelectedShelfIndex(findShelfIndex(selectedShelfName));
      }
    });
  }
  /** Show the given shelves */
  public void setShelves(List<ShelfModel> shelves) {
    // The given list is used by reference, and the view model's current selection is re-applied to
    // it.
    selectedShelfIndex = null;
    data = shelves;
    shelfIds.clear();
    for (ShelfModel shelf : shelves) {
      shelfIds.add(shelf.getShelfId());
    }
    setSelectedShelfIndex(findShelfIndex(viewModel.getSelectedShelfName().getValue()));
    notifyDataSetChanged();
  }
  /** Add the given shelves to data and includes them in the shelfIds set */
  public void addShelves(List<ShelfModel> shelves) {
    // An empty list returns early, so no zero-length insert is notified.
    if (shelves.isEmpty()) {
      return;
    }
    int previousSize = data.size();
    for (ShelfModel shelf : shelves) {
      // Check if this is the created shelf that we should automatically have checked
      if (shelf.getName().getBackendShelfName().equals(viewModel.getSelectedShelfName().getValue())) {
        shelf.setSelected(true);
        selectedShelfIndex = shelfIds.contains(shelf.getShelfId())
            ? findShelfIndex(shelf.getName().getBackendShelfName())
            : data.size();
      } else {
        shelf.setSelected(false);
      }
      // shelfIds keeps a shelf from being added twice across calls until clearShelves resets it.
      if (!shelfIds.contains(shelf.getShelfId())) {
        shelfIds.add(shelf.getShelfId());
        data.add(shelf);
      }
    }
    notifyItemRangeInserted(previousSize, data.size() - previousSize);
  }

  @Override
  public ShelfViewHolder onCreateViewHolder(ViewGroup parent, int position) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return new ShelfViewHolder(inflater.inflate(R.layout.shelver_shelf_item, parent, false));
  }

  @Override public void onBindViewHolder(ShelfViewHolder holder, final int position) {
    final ShelfModel feShelf = data.get(position);
    holder.shelfTitle.setText(feShelf.getName().getFrontEndShelfName());
    holder.shelfCount.setText(ResUtils.getQuantityString(
        R.plurals.shelf_books_count,
        feShelf.getBookCount(),
        feShelf.getBookCount()));
    // A click only sets the LiveData. The radio button changes when the constructor's observer
    // reacts.
    holder.rootView.setOnClickListener(view -> viewModel.getSelectedShelfName().setValue(feShelf.getName().getBackendShelfName()));
    holder.radioButton.setChecked(feShelf.isSelected());
  }

  /** Returns true if the exclusive shelf selection has changed. */
  boolean hasChanges() {
    return viewModel.getShelvesForRequest() != null;
  }

  @Override public int getItemCount() {
    // Null data counts as empty.
    return data == null ? 0 : data.size();
  }

  /** Updates the data backing this adapter to reflect the newly selected shelf index. */
  private void setSelectedShelfIndex(Integer newSelectedShelfIndex) {
    // Unselect the old item
    if (selectedShelfIndex != null) {
      data.get(selectedShelfIndex).setSelected(false);
      notifyItemChanged(selectedShelfIndex);
    }
    // Null clears the selection. The old row is unselected before the new index is stored, so both
    // rows are refreshed.
    this.selectedShelfIndex = newSelectedShelfIndex;
    // Select the new item
    if (selectedShelfIndex != null) {
      data.get(selectedShelfIndex).setSelected(true);
      notifyItemChanged(selectedShelfIndex);
    }
  }

  /** Returns the index of the shelf with the given backend name, or null if there is none. */
  private Integer findShelfIndex(String shelfName) {
    for (int i = 0; i < data.size(); i++) {
      // Matches on backend name. A null shelfName matches nothing and yields null.
      if (data.get(i).getName().getBackendShelfName().equals(shelfName)) {
        return i;
      }
    }
    return null;
  }

  @VisibleForTesting
  List<ShelfModel>  getData() {
    return data;
  }

  /** The view holder for the {@link ShelfModel} data. */
  static class ShelfViewHolder extends RecyclerView.ViewHolder {
    private View rootView;
    private TextView shelfTitle;
    private TextView shelfCount;
    private View shelfView;
    private RadioButton radioButton;

    private ShelfViewHolder(View view) {
      super(view);
      rootView = view;
      shelfTitle = (TextView) UiUtils.findViewById(view, R.id.shelf_name);
      shelfCount = (TextView) UiUtils.findViewById(view, R.id.shelf_count);
      shelfView = UiUtils.findViewById(view, R.id.shelf);
      radioButton = (RadioButton) UiUtils.findViewById(view, R.id.radio_button);
    }
  }

  /** Reset the data and ids backing this adapter */
  public void clearShelves() {
    // Clears the list last passed to setShelves in place.
    data.clear();
    shelfIds.clear();
    selectedShelfIndex = null;
    notifyDataSetChanged();
  }
}
