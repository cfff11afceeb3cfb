package com.selvivo.kindle.ui.activity.shelver;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.fragments.mybooks.ShelfModel;
import com.selvivo.kindle.viewmodel.ShelvingViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Adapter for the tag chips shown in the {@link RecyclerView} of tags.
 */
public class ShelverTagAdapter extends RecyclerView.Adapter<TagChipViewHolder> {
  /** Set of tags known to adapter for identifying new tags*/
  private Set<String> shelfIds;
  /** Mapping between the tag's name and its selected state. */
  private HashMap<String, Boolean> tagNameToSelectionStates;
  /** A callback to notify that a tag has been clicked/changed state */
  private final ShelvingAdapterListener shelfSelectedListener;
  /** ViewModel */
  private final ShelvingViewModel viewModel;
  /** View-ready (filtered) data for rendering.*/
  private List<ShelfModel> data;

  /**
   * @param shelfSelectedListener Callback to notify when the tag has been clicked/selected
   */
  public ShelverTagAdapter(@NonNull ShelvingAdapterListener shelfSelectedListener, @NonNull ShelvingViewModel viewModel) {
    this.shelfSelectedListener = shelfSelectedListener;
    this.data = new ArrayList<>();
    this.viewModel = viewModel;
  }

  /** Use the given tags as data and reset the known ids and selection states.
   * @param tags tags to show*/
  public void setTags(List<ShelfModel> tags) {
    // Replaces the list by reference and starts new id and selection collections. Both stay null
    // until this is first called.
    data = tags;
    shelfIds = new HashSet<>();
    tagNameToSelectionStates = new HashMap<>();
  }
  /** Set the selected state of the given tag and notify the listener. */
  public void setSelectedTag(String tagName, @Nullable Integer index, boolean isSelected) {
    // The listener is notified first, even when the tag is not found in data.
    shelfSelectedListener.onTagSelected(tagName, isSelected);
    if (index == null) {
      // A null index falls back to a search by backend name. If that also fails, only the listener
      // hears of the change.
      index = findTagIndex(tagName);
    }
    if (index != null) {
      data.get(index).setSelected(isSelected);
      notifyItemChanged(index);
    }
  }

  @Override
  public TagChipViewHolder onCreateViewHolder(ViewGroup parent, int position) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return new TagChipViewHolder(inflater.inflate(R.layout.shelf_tag_chip, parent, false));
  }

  @Override public void onBindViewHolder(TagChipViewHolder holder, final int position) {
    final ShelfModel tag = data.get(position);
    holder.setText(tag);
    holder.setSelected(tag.isSelected());
    // The click flips the state read at bind time and passes the holder's current adapter
    // position.
    holder.setOnClickListener(v -> setSelectedTag(tag.getName().getBackendShelfName(), holder.getAdapterPosition() == RecyclerView.NO_POSITION ? null : holder.getAdapterPosition(), !tag.isSelected()));
  }

  public boolean hasChanges() {
    // first holds tags to add and second tags to remove. Either being non-empty means there are
    // changes.
    Pair<List<String>, List<String>> tagUpdates = viewModel.getTagsForRequest();
    return (!tagUpdates.first.isEmpty() || !tagUpdates.second.isEmpty());
  }

  @Override public int getItemCount() {
    return data == null ? 0 : data.size();
  }

  /** Return the index of the tag given by tagName stored by the adapter's data*/
  private Integer findTagIndex(String tagName) {
    for (int i = 0; i < data.size(); i++) {
      // Matches on backend name, not display name.
      if (data.get(i).getName().getBackendShelfName().equals(tagName)) {
        return i;
      }
    }
    return null;
  }
  @VisibleForTesting
  List<ShelfModel> getData() {
    return data;
  }
}
