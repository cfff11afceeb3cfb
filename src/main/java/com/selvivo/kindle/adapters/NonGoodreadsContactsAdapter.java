/*
 * Shows phone contacts as RecyclerView rows with a photo, a name and an invite button, and filters
 * them by name or email prefix. The constructor keeps a copy of the starting list in originalData.
 * Filtering always searches that copy, and publishResults then clears the shown list and adds the
 * matches. A row is marked as invited when any of its emails has been invited. Tapping sends the
 * invite at once when there is a single destination; otherwise a choice dialog opens.
 */
package com.selvivo.kindle.adapters;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.android.contacts.Contact;
import com.selvivo.android.recyclerview.RVArrayAdapter;
import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.listeners.ContactInviter;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.utils.ContactsUtils;
import com.selvivo.kindle.utils.UiUtils;
import com.selvivo.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class NonGoodreadsContactsAdapter extends RVArrayAdapter<Contact, NonGoodreadsContactsAdapter.ItemViewHolder> implements Filterable {
    /**
     * Holds the contacts from construction; later clear or addAll calls on the adapter do not
     * change it, so every filter searches the full starting set.
     */
    private List<Contact> originalData;
    private ContactInviter contactInviter;

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private CircularProfileProgressView profilePic;
        private TextView tvName;
        private Button inviteButton;

        ItemViewHolder(View itemView) {
            super(itemView);
            this.profilePic = UiUtils.findViewById(itemView, R.id.profile_thumb);
            this.tvName = UiUtils.findViewById(itemView, R.id.profile_name);
            this.inviteButton = UiUtils.findViewById(itemView, R.id.invite_button);
        }
    }

    public NonGoodreadsContactsAdapter(List<Contact> data, ContactInviter contactInviter) {
        super(data);
        // A separate copy, so clearing the displayed list in publishResults cannot empty the
        // filter's source.
        originalData = new ArrayList<>(data);
        this.contactInviter = contactInviter;
        setNotifyOnChange(true);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ItemViewHolder(inflater.inflate(R.layout.list_item_non_gr_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final Contact contact = get(position);
        holder.tvName.setText(contact.getName());

        Bitmap photo = ContactsUtils.getPhoto(holder.itemView.getContext(), contact);
        if(photo != null) {
            holder.profilePic.setImageBitmap(photo);
        } else {
            // Contacts without a stored photo get the widget's default image instead.
            holder.profilePic.loadDefaultImage();
        }

        // Stays false when the contact has no emails. Otherwise it holds the result for the first
        // invited address, e.g. emails [a, b] with only b invited gives true on the second pass.
        boolean inviteSent = false;
        String[] mailCandidates = contact.getEmails();
        for(String mailCandidate: (mailCandidates != null) ? mailCandidates : new String[0]) {
            inviteSent = ContactsUtils.hasAddressBeenInvited(mailCandidate);
            if(inviteSent) break;
        }
        holder.inviteButton.setText(inviteSent ? R.string.contacts_invite_sent : R.string.contacts_invite_ready);
        holder.inviteButton.setTextColor(ResUtils.getColor(inviteSent ? R.color.gr_black : R.color.borderless_text_selector));

        holder.inviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Destinations are rebuilt on each tap, so they reflect the contact's current
                // data.
                final ContactDestinationsAdapter destinationsAdapter = new ContactDestinationsAdapter();
                destinationsAdapter.addAll(ContactsUtils.getDestinations(contact));
                // Only a count of exactly one skips the dialog; any other count, including zero,
                // opens the selection dialog.
                if(destinationsAdapter.size() == 1) { // there is only one destination, just send it
                    contactInviter.sendInvite((destinationsAdapter.get(0)));
                } else { // pop-up a contact selection dialog
                    new AlertDialog.Builder(holder.itemView.getContext())
                                   .setSingleChoiceItems(destinationsAdapter, -1, new DialogInterface.OnClickListener() {
                                       @Override
                                       public void onClick(DialogInterface dialogInterface, int which) {
                                           // which is the tapped row's index in
                                           // destinationsAdapter, the same adapter the dialog
                                           // lists.
                                           contactInviter.sendInvite(destinationsAdapter.get(which));
                                           dialogInterface.dismiss();
                                       }
                                   })
                                   .setTitle(R.string.contacts_invite_dialog_title)
                                   .create()
                                   .show();
                }
            }
        });
    }

    // A filter that uses contact names and email addresses to filter the list
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // An empty constraint matches every contact, because every string starts with "",
                // so clearing the search box brings back the full list.
                if(constraint == null) {
                    constraint = "";
                }
                // filter against the original list
                List<Contact> foundObjects = new ArrayList<>();
                for(Contact candidate: originalData) {
                    // The match is a case-insensitive prefix test, e.g. "jo" matches "John Smith"
                    // but not "Mary Jones". continue skips the email check so a contact is added
                    // at most once.
                    if(candidate.getName().toLowerCase().startsWith(constraint.toString().toLowerCase())) { // filter against name first
                        foundObjects.add(candidate);
                        continue;
                    }
                    // if it wasn't found with a name, filter against emails
                    String[] emails = candidate.getEmails();
                    for(String email: (emails != null) ? emails : new String[0]) {
                        if(email.toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                            foundObjects.add(candidate);
                            // Stopping at the first matching email keeps a contact with several
                            // matching addresses from being added more than once.
                            break;
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = foundObjects;
                filterResults.count = foundObjects.size();

                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the shown rows with the filter result; the clear must come first or
                // matches would be added after the old rows.
                NonGoodreadsContactsAdapter.this.clear();
                NonGoodreadsContactsAdapter.this.addAll((List<Contact>) results.values);
            }
        };
    }
}
