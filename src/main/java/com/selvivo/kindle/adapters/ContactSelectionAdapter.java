/*
 * Shows a list of contacts, each with a name, a photo or default image and one checkbox per email
 * address, and tracks which addresses are checked. Every row shares one set of email strings. The
 * constructor and selectFirstEmails seed it with each contact's first email, checkbox toggles add
 * or remove addresses, and clearSelection empties it. Changes made after construction report the
 * new count to each registered SelectionListener.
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

import com.selvivo.android.recyclerview.RVArrayAdapter;
import com.selvivo.android.contacts.Contact;
import app.common2.InviteContacts;
import app.common2.ViewUtils;

import com.selvivo.R;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ContactSelectionAdapter extends RVArrayAdapter {

    static class ContactSelectionViewHolder extends RecyclerView.ViewHolder {

        private final CircularProfileProgressView progressView;
        private final TextView nameView;
        private final LinearLayout emailsContainer;

        ContactSelectionViewHolder(View itemView) {
            super(itemView);
            progressView = (CircularProfileProgressView) ViewUtils.findView(itemView, R.id.circularProgress);
            nameView = (TextView) ViewUtils.findView(itemView, R.id.rowTitle);
            emailsContainer = (LinearLayout) ViewUtils.findView(itemView, R.id.emailsContainer);
        }
    }

    public interface SelectionListener {
        void onItemSelectionChanged(int selectedCount);
    }

    private Set<String> selectedEmails = new HashSet<>();
    /**
     * A HashSet ignores a listener added twice, and the order in which listeners are notified is
     * not defined.
     */
    private Set<SelectionListener> selectionListeners = new HashSet<>();

    public ContactSelectionAdapter(List<Contact> contacts) {
        super(contacts);
        // Auto-check the first email for each contact by default
        for (Contact contact : contacts) {
            String[] emails = contact.getEmails();
            // Contacts with a null or empty email array start with nothing selected.
            if (emails != null && emails.length > 0) {
                selectedEmails.add(emails[0]);
            }
        }
    }

    public void addSelectionListener(SelectionListener listener) {
        selectionListeners.add(listener);
    }

    public void clearSelectionListeners() {
        selectionListeners.clear();
    }

    public void clearSelection() {
        // notifyDataSetChanged makes visible rows rebind, so their checkboxes show unchecked; then
        // listeners hear a count of 0.
        selectedEmails.clear();
        notifyDataSetChanged();
        notifyListeners(selectedEmails.size());
    }

    public int getSelectedCount() {
        // Listeners are not told of the selection made at construction; callers read the count
        // themselves then.
        return selectedEmails == null ? 0 : selectedEmails.size();
    }

    public Set<String> getSelectedEmails() {
        // Returns the set the adapter itself uses, so a caller's changes to it alter the selection
        // without notifying listeners or refreshing rows.
        return selectedEmails;
    }

    /**
     * Adds to the current selection rather than replacing it, and notifies selection listeners of
     * the new count.
     */
    public void selectFirstEmails(List<Contact> contacts) {
        for (Contact contact : contacts) {
            String[] emails = contact.getEmails();
            if (emails != null && emails.length > 0) {
                selectedEmails.add(emails[0]);
            }
        }
        notifyDataSetChanged();
        notifyListeners(selectedEmails.size());
    }

    private void notifyListeners(int selectedCount) {
        for (SelectionListener listener : selectionListeners) {
            listener.onItemSelectionChanged(selectedCount);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ContactSelectionViewHolder
        // instances.
        bindContactViewHolder((ContactSelectionViewHolder) holder, position);
    }

    public void bindContactViewHolder(ContactSelectionViewHolder holder, int position) {
        // Every item in the list must be a Contact, or this cast throws ClassCastException.
        Contact contact = (Contact) get(position);
        holder.nameView.setText(contact.getName());
        
        Bitmap contactPhoto = InviteContacts.loadContactPhoto(holder.itemView.getContext(), contact);
        if (contactPhoto != null) {
            holder.progressView.setImageBitmap(contactPhoto);
        } else {
            // The default image replaces any photo left over from the row's previous contact.
            holder.progressView.loadDefaultImage();
        }
        
        String[] emails = contact.getEmails();
        final int maxVisibleEmails = InviteContacts.getMaxVisibleEmailsPerContact();
        
        // One checkbox per email, the remaining checkboxes are hidden
        for (int i = 0; i < maxVisibleEmails; i++) {
            // The container must hold at least maxVisibleEmails children, each a CheckBox.
            // Otherwise getChildAt returns null and the next line throws.
            CheckBox checkBox = (CheckBox) holder.emailsContainer.getChildAt(i);
            // A recycled box may still carry the listener from the row it showed before. Without
            // removing it, setChecked below would fire that old listener and add or remove another
            // contact's address.
            checkBox.setOnCheckedChangeListener(null);
            
            // Emails beyond the visible maximum get no checkbox; a null emails array hides every box.
            if (emails != null && i < emails.length) {
                String email = emails[i];
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setText(email);
                // For example, with a maximum of 3 and emails [a, b], box 0 shows a, box 1 shows b
                // and box 2 is hidden. Each box is checked only if its address is in the shared
                // set.
                checkBox.setChecked(selectedEmails.contains(email));
                
                // Use a final variable for the email
                final String currentEmail = email;
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        selectedEmails.add(currentEmail);
                    } else {
                        selectedEmails.remove(currentEmail);
                    }
                    // Only listeners are told here. The adapter does not rebind, because the
                    // tapped box already shows its new state.
                    notifyListeners(selectedEmails.size());
                });
            } else {
                checkBox.setVisibility(View.GONE);
            }
        }
    }



    @Override
    public ContactSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is ignored, so every row uses the same layout.
        return new ContactSelectionViewHolder(inflater.inflate(R.layout.item_contact_selection, parent, false));
    }
}
