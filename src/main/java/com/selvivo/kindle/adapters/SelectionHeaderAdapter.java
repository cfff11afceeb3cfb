/*
 * Shows a single header row whose title, button and hint text all follow the current selection
 * count. setSelectedCount stores the count and rebinds row 0, where the count picks the plural
 * title and enables the action button only above zero. It also shows the secondary view at zero
 * and the primary view otherwise. The three click listeners come from the constructor and are
 * attached again on each bind.
 */
package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import ads.ViewFinder;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.kindle.R;

import app.common.AppResources;

public class SelectionHeaderAdapter extends RecyclerView.Adapter<SelectionHeaderAdapter.SelectionHeaderViewHolder> {
  private OnClickListener buttonClickListener;
  private OnClickListener primaryClickListener;
  private OnClickListener secondaryClickListener;
  /**
   * Starts at zero, so the first bind shows the button disabled and the secondary view.
   */
  private int selectedCount = 0;

  static class SelectionHeaderViewHolder extends RecyclerView.ViewHolder {
    private TextView titleView;
    private TextView primaryView;
    private TextView secondaryView;
    private Button actionButton;

    SelectionHeaderViewHolder(View v) {
      super(v);
      titleView = (TextView)ViewFinder.find(v, R.id.contacts_title_text);
      primaryView = (TextView)ViewFinder.find(v, R.id.selection_header_primary);
      secondaryView = (TextView)ViewFinder.find(v, R.id.selection_header_secondary);
      actionButton = (Button)ViewFinder.find(v, R.id.contacts_select_button);
    }
  }

  private void configureButton(Button button) {
    // Enabled only when at least one item is selected.
    button.setEnabled(selectedCount > 0);
    button.setOnClickListener(buttonClickListener);
    button.setVisibility(View.VISIBLE);
  }

  public SelectionHeaderAdapter(OnClickListener buttonListener, OnClickListener primaryListener, OnClickListener secondaryListener) {
    this.buttonClickListener = buttonListener;
    this.primaryClickListener = primaryListener;
    this.secondaryClickListener = secondaryListener;
  }

  public void bindSelectionHeader(SelectionHeaderViewHolder holder, int position) {
    // The count serves as both the plural quantity and the format argument, so 3 selects the form
    // for three and fills in 3.
    final int totalContacts = selectedCount;
    final int titleFormatResId = R.plurals.mycontacts_title_remaining_invite;
    holder.titleView.setText(AppResources.getQuantityString2(titleFormatResId, totalContacts, totalContacts));
    configureButton(holder.actionButton);
    // Exactly one of the two hint views is visible: secondary when nothing is selected, primary
    // otherwise.
    if (selectedCount == 0) {
      holder.secondaryView.setVisibility(View.VISIBLE);
      holder.primaryView.setVisibility(View.GONE);
    } else {
      holder.secondaryView.setVisibility(View.GONE);
      holder.primaryView.setVisibility(View.VISIBLE);
    }
    holder.primaryView.setOnClickListener(primaryClickListener);
    holder.secondaryView.setOnClickListener(secondaryClickListener);
  }

  @Override
  public SelectionHeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.contacts_list_header, parent, false);
    return new SelectionHeaderViewHolder(view);
  }

  @Override
  public void onBindViewHolder(SelectionHeaderViewHolder holder, int position) {
    bindSelectionHeader(holder, position);
  }

  @Override
  public int getItemCount() {
    // Always one row, whatever the count.
    return 1;
  }

  public void setSelectedCount(int selectedCount) {
    this.selectedCount = selectedCount;
    // Rebinds the single row so the title, button and hints reflect the new count.
    notifyItemChanged(0);
  }
}
