/*
 * A single-row RecyclerView adapter for the contact-invite header. It shows a pluralized message
 * with the selected count. The send button is enabled only when the count is above zero. At zero
 * the reset link shows; otherwise the clear link does. setSelectedCount stores the count and
 * rebinds row 0, so the header follows changes from the contacts list.
 */
package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.kindle.R;
import com.selvivo.kindle.utils.UiUtils;
import com.selvivo.util.ResUtils;

public class SelectContactsHeaderAdapter extends RecyclerView.Adapter<SelectContactsHeaderAdapter.HeaderViewHolder> {
  private int selectedCount = 0;
  private View.OnClickListener sendClickListener;
  private View.OnClickListener clearClickListener;
  private View.OnClickListener resetClickListener;

  public SelectContactsHeaderAdapter(
      View.OnClickListener sendClickListener,
      View.OnClickListener clearClickListener,
      View.OnClickListener resetClickListener) {
    this.sendClickListener = sendClickListener;
    this.clearClickListener = clearClickListener;
    this.resetClickListener = resetClickListener;
  }

  public void setSelectedCount(int selectedCount) {
    this.selectedCount = selectedCount;
    // we only have one row
    notifyItemChanged(0);
  }

  @Override
  public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contacts_invite_multiple_header, parent, false);
    return new HeaderViewHolder(view);
  }

  @Override
  public void onBindViewHolder(HeaderViewHolder holder, int position) {
    // selectedCount both chooses the plural form and fills the message; with 3, the plural form
    // for 3 is formatted with 3.
    holder.tvMessage.setText(ResUtils.getQuantityString(
        R.plurals.contacts_invite_multiple_message, selectedCount, selectedCount));
    setupSendButton(holder.btnSend);
    // Exactly one of the two links is visible: at 0 reset shows and clear is hidden; at 1 or more
    // the reverse.
    if (selectedCount == 0) {
      holder.tvResetLink.setVisibility(View.VISIBLE);
      holder.tvClearLink.setVisibility(View.GONE);
    } else {
      holder.tvResetLink.setVisibility(View.GONE);
      holder.tvClearLink.setVisibility(View.VISIBLE);
    }
    holder.tvResetLink.setOnClickListener(resetClickListener);
    holder.tvClearLink.setOnClickListener(clearClickListener);
  }

  private void setupSendButton(Button btnSend) {
    // The button stays visible while disabled at zero, so the row keeps the same layout.
    btnSend.setEnabled(selectedCount > 0);
    btnSend.setOnClickListener(sendClickListener);
    btnSend.setVisibility(View.VISIBLE);
  }

  @Override
  public int getItemCount() {
    // Fixed at one row, which is why setSelectedCount always refreshes position 0.
    return 1;
  }

  static class HeaderViewHolder extends RecyclerView.ViewHolder {
    private TextView tvMessage;
    private TextView tvClearLink;
    private TextView tvResetLink;
    private Button btnSend;

    HeaderViewHolder(View itemView) {
      super(itemView);
      this.tvMessage = (TextView) UiUtils.findViewById(itemView, R.id.header_message);
      this.tvClearLink = (TextView) UiUtils.findViewById(itemView, R.id.clear_link);
      this.tvResetLink = (TextView) UiUtils.findViewById(itemView, R.id.reset_link);
      this.btnSend = (Button) UiUtils.findViewById(itemView, R.id.send_invite_button);
    }
  }
}
