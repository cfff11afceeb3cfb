/*
 * A RecyclerView adapter that lists contacts, each with up to a fixed number of email checkboxes.
 * Selection is one set of email strings shared by all contacts, so the same address under two
 * contacts is checked or unchecked in both. The constructor pre-selects each contact's first
 * email. After each user toggle, every registered listener receives the new total.
 * makeEmailSelections and clearSelections change the set and redraw the rows without calling those
 * listeners.
 */
package com.selvivo.kindle.adapters;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.android.contacts.Contact;
import com.selvivo.android.recyclerview.RVArrayAdapter;
import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.utils.ContactsUtils;
import com.selvivo.kindle.utils.UiUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectContactsAdapter extends RVArrayAdapter<Contact, SelectContactsAdapter.ItemViewHolder> {
  /**
   * Holds email addresses, not contacts, so the count is the number of distinct addresses
   * selected.
   */
  private Set<String> selectedEmails;
  /**
   * A set, so registering the same listener twice still calls it once per change.
   */
  private Set<ItemSelectionChangeListener> selectionListeners;

  public SelectContactsAdapter(List<Contact> contacts) {
    super(contacts);
    selectedEmails = new HashSet<>();
    selectionListeners = new HashSet<>();
    // Contacts with null or no emails add nothing; e.g. emails {a, b} adds only a.
    for (Contact contact : contacts) {
      String[] emails = contact.getEmails();
      if (emails != null && emails.length > 0) {
        // pre-select the first email
        selectedEmails.add(emails[0]);
      }
    }
  }

  public void addItemSelectionChangeListener(ItemSelectionChangeListener listener) {
    this.selectionListeners.add(listener);
  }

  public void clearItemSelectionChangeListener() {
    this.selectionListeners.clear();
  }

  private void fireItemSelectionChange(int selectedCount) {
    for (ItemSelectionChangeListener selectionListener : this.selectionListeners) {
      selectionListener.onItemSelectionChanged(selectedCount);
    }
  }

  /**
   * Only adds, so existing selections are kept. Each contact's first email is added again and the
   * list is redrawn.
   */
  public void makeEmailSelections(List<Contact> contacts) {
    for (Contact contact : contacts) {
      String[] emails = contact.getEmails();
      if (emails != null && emails.length > 0) {
        // pre-select the first email
        selectedEmails.add(emails[0]);
      }
    }
    this.notifyDataSetChanged();
  }

  public void clearSelections() {
    selectedEmails.clear();
    this.notifyDataSetChanged();
  }

  @Override
  public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return new ItemViewHolder(inflater.inflate(R.layout.list_item_contact_emails, parent, false));
  }

  @Override
  public void onBindViewHolder(ItemViewHolder holder, int position) {
    final Contact item = this.get(position);
    holder.tvName.setText(item.getName());
    Bitmap bitmap = ContactsUtils.getPhoto(holder.itemView.getContext(), item);
    if (bitmap != null) {
      holder.profilePic.setImageBitmap(bitmap);
    } else {
      holder.profilePic.loadDefaultImage();
    }

    String[] emails = item.getEmails();
    // The container must have at least getMaxVisibleEmailsPerContact() checkbox children.
    // Addresses beyond that count are never shown.
    for (int i = 0; i < ContactsUtils.getMaxVisibleEmailsPerContact(); i ++) {
      CheckBox emailCheckBox = ((CheckBox) holder.emailsContainer.getChildAt(i));
      // avoid firing the change listener on view binding - it shouldn't be fired on a reused view
      emailCheckBox.setOnCheckedChangeListener(null);
      // With one email and a maximum of three, box 0 shows it and boxes 1 and 2 are hidden.
      if (emails != null && i < emails.length) {
        final String email = emails[i];
        emailCheckBox.setVisibility(View.VISIBLE);
        emailCheckBox.setText(email);
        // The state is set while the listener is null, so binding never changes the set or
        // notifies listeners.
        emailCheckBox.setChecked(this.selectedEmails.contains(email));
        emailCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
              selectedEmails.add(email);
            } else {
              selectedEmails.remove(email);
            }
            // Reports the size of the whole shared set, not this contact's count.
            fireItemSelectionChange(selectedEmails.size());
          }
        });
      } else {
        emailCheckBox.setVisibility(View.GONE);
      }
    }
  }

  public int getSelectedCount() {
    return this.selectedEmails == null ? 0 : this.selectedEmails.size();
  }

  /**
   * Returns the live set. Changes made by the caller alter the adapter's selection without any
   * listener call.
   */
  public Set<String> getSelectedEmails() {
    return this.selectedEmails;
  }

  static class ItemViewHolder extends RecyclerView.ViewHolder {
    private final CircularProfileProgressView profilePic;
    private final TextView tvName;
    private final LinearLayout emailsContainer;

    ItemViewHolder(View itemView) {
      super(itemView);
      this.profilePic = (CircularProfileProgressView) UiUtils.findViewById(itemView, R.id.profile_thumb);
      this.tvName = (TextView) UiUtils.findViewById(itemView, R.id.profile_name);
      this.emailsContainer = (LinearLayout) UiUtils.findViewById(itemView, R.id.emails_container);
    }
  }

  public interface ItemSelectionChangeListener {
    void onItemSelectionChanged(int selectedCount);
  }
}
