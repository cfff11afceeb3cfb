/*
 * Shows contacts with a checkbox for each of their email addresses and tracks which addresses are
 * selected, starting with the first address of every contact checked. The selection is one set of
 * address strings, so it survives row recycling. Every change through a checkbox, clearSelection
 * or appendContacts reports the new count to all registered listeners. Rows are read by position
 * from the base list adapter.
 */
package com.selvivo.kindle.adapters;

import app.adapters.ListAdapterBase;

import ads.ContactAvatars;
import ads.ViewFinder;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

import com.selvivo.android.contacts.Contact;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EmailSelectionAdapter extends ListAdapterBase<Contact,
  EmailSelectionAdapter.EmailViewHolder> {
  /**
   * Keyed by address string, so an address shared by two contacts is one entry and its checkboxes
   * move together.
   */
  private Set<String> selectedEmails = new HashSet<>();
  /**
   * A set, so adding the same listener twice still notifies it once.
   */
  private Set<SelectionListener> selectionListeners = new HashSet<>();

  public interface SelectionListener { void onItemSelectionChanged(int count); };

  static class EmailViewHolder extends RecyclerView.ViewHolder {

    private final CircularProfileProgressView avatarView;
    private final TextView nameView;
    private final LinearLayout emailContainer;

    EmailViewHolder(View v) {
      super(v);
      avatarView = (CircularProfileProgressView)ViewFinder.find(v, R.id.contacts_thumbnail_view);
      nameView = (TextView)ViewFinder.find(v, R.id.contacts_list_title);
      emailContainer = (LinearLayout)ViewFinder.find(v, R.id.contact_email_container);
    }
  }

  public EmailSelectionAdapter(List<Contact> entries) {
    super(entries);
    // Preselects only the first address; a contact with no addresses or a null array adds nothing.
    for (Contact entry : entries) {
      String[] emails = entry.getEmails();
      if (emails != null && emails.length > 0)
        selectedEmails.add(emails[0]);
    }
  }

  private void dispatchSelection(int selectionCount) {
    for (SelectionListener listener : selectionListeners)
      listener.onItemSelectionChanged(selectionCount);
  }

  public int getSelectedCount() {
    // Count of distinct selected addresses.
    return (selectedEmails == null) ? 0 : selectedEmails.size();
  }

  @Override
  public void onBindViewHolder(EmailViewHolder holder, int position) {
    bindContact(holder, position);
  }

  public void addSelectionListener(SelectionListener listener) {
    selectionListeners.add(listener);
  }

  public void clearSelectionListeners() {
    selectionListeners.clear();
  }

  public void clearSelection() {
    // Rebinds first so every checkbox shows unchecked, then reports zero.
    selectedEmails.clear();
    notifyDataSetChanged();
    dispatchSelection(selectedEmails.size());
  }

  @Override
  public EmailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.contacts_email_item, parent, false);
    return new EmailViewHolder(view);
  }

  public Set<String> getSelectedEmails() {
    // Returns the live set, so changes made by the caller alter the adapter's selection.
    return selectedEmails;
  }

  public void appendContacts(List<Contact> appendContacts) {
    // Preselects the first address of each new contact, then rebinds and reports the count, which
    // stays the same if that address was already selected.
    for (Contact entry : appendContacts) {
      String[] emails = entry.getEmails();
      if (emails != null && emails.length > 0)
        selectedEmails.add(emails[0]);
    }
    notifyDataSetChanged();
    dispatchSelection(selectedEmails.size());
  }

  public void bindContact(EmailViewHolder holder, int position) {
    final Contact contactEntry = get(position);
    holder.nameView.setText(contactEntry.getName());
    final Bitmap contactImage =
      ContactAvatars.getContactPhoto(holder.itemView.getContext(), contactEntry);
    if (contactImage != null)
      holder.avatarView.setImageBitmap(contactImage);
    else
      holder.avatarView.loadDefaultImage();

    String[] emails = contactEntry.getEmails();
    // Fills a fixed number of checkbox slots from the layout; with a maximum of 3 and a contact
    // holding one address, slot 0 shows it and slots 1 and 2 are hidden, and addresses beyond the
    // maximum are not shown.
    for (int emailIndex = 0; emailIndex < ContactAvatars.getMaxVisibleEmailsPerContact(); emailIndex++) {
      CheckBox emailCheckBox = (CheckBox)holder.emailContainer.getChildAt(emailIndex);
      // Clears the old listener first, since a recycled checkbox would otherwise fire it on
      // setChecked and change the selection of the contact the row showed before.
      emailCheckBox.setOnCheckedChangeListener(null);
      if (emailIndex < emails.length) {
        final String email = emails[emailIndex];
        emailCheckBox.setVisibility(View.VISIBLE);
        emailCheckBox.setText(email);
        emailCheckBox.setChecked(selectedEmails.contains(email));
        emailCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Toggling updates the shared set and reports its new size to all listeners.
            if (isChecked)
              selectedEmails.add(email);
            else
              selectedEmails.remove(email);
            dispatchSelection(selectedEmails.size());
          }
        });
      } else {
        emailCheckBox.setVisibility(View.GONE);
      }
    }
  }
}
