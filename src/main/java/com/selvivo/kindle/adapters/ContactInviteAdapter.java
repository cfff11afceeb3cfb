/*
 * Feeds a RecyclerView list of contacts, each row showing a name, a photo or default avatar, and
 * an invite button. The constructor keeps a private copy of the full contact list. The filter
 * always searches that copy, then replaces the shown items through the base class's clear and
 * addAll, so a narrower query followed by a wider one brings contacts back. Tapping invite gathers
 * the contact's invite options and hands the chosen Destination to the ContactInviter, directly
 * when there is exactly one option and through a single-choice dialog otherwise.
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

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ListAdapterBase;

import com.selvivo.android.contacts.Contact;
import com.selvivo.android.contacts.Destination;
import dialogs.AlertDialogFactory;
import com.selvivo.util.ResUtils;
import ads.ContactAvatars;
import ads.ViewFinder;

import com.selvivo.R;
import com.selvivo.kindle.ui.listeners.ContactInviter;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

import java.util.ArrayList;
import java.util.List;

public class ContactInviteAdapter extends ListAdapterBase<Contact, ContactInviteAdapter.ContactViewHolder> implements Filterable {

    /**
     * Full, unfiltered copy taken at construction; filtering reads only this list, never the
     * currently shown items.
     */
    private List<Contact> items;
    private ContactInviter inviter;

    /**
     * Caches the three row views, looked up once when the row is created, so binding does no view
     * lookups.
     */
    static class ContactViewHolder extends RecyclerView.ViewHolder {
        private CircularProfileProgressView profileView;
        private TextView nameView;
        private Button inviteButton;

        ContactViewHolder(View itemView) {
            super(itemView);
            this.profileView = ViewFinder.findById(itemView, R.id.profileImage);
            this.nameView = ViewFinder.findById(itemView, R.id.profileName);
            this.inviteButton = ViewFinder.findById(itemView, R.id.inviteButton);
        }
    }

    /**
     * The given list goes to the base class as the shown items, while items gets its own copy, so
     * clearing the shown items while filtering leaves the search source intact.
     */
    public ContactInviteAdapter(List<Contact> items, ContactInviter inviter) {
        super(items);
        this.items = new ArrayList<>(items);
        this.inviter = inviter;
        setHasStableIds(true);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null query becomes empty, and since every string starts with the empty string,
                // it keeps all contacts.
                if (constraint == null) {
                    constraint = "";
                }

                List<Contact> filteredList = new ArrayList<>();
                // A contact matches when its name, or any one of its addresses, starts with the
                // query, ignoring case; for example the query "jo" keeps a contact named "John"
                // and also one with an address beginning "jo".
                for (Contact item : items) {
                    if (item.getName().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        filteredList.add(item);
                    } else {
                        for (String address : item.getAddresses()) {
                            if (address.toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                                filteredList.add(item);
                                // Stops at the first matching address so a contact with several
                                // matching addresses is added only once.
                                break;
                            }
                        }
                    }
                }

                FilterResults results = new FilterResults();
                results.values = filteredList;
                results.count = filteredList.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Empties the shown items before adding the matches, so the list holds only this
                // result and no leftovers from the last query.
                clear();
                // The cast holds because performFiltering always stores an ArrayList of
                // Contact in values.
                addAll((List<Contact>) results.values);
            }
        };
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        bindItem((ContactViewHolder)holder, position);
    }

    /**
     * Binds the name, the avatar and the invite button's look and click handler for the contact at
     * this position.
     */
    public void bindItem(final ContactViewHolder holder, int position) {
        final Contact item = get(position);
        holder.nameView.setText(item.getName());

        Bitmap contactImage = ContactAvatars.getContactPhoto(holder.itemView.getContext(), item);
        if (contactImage != null) {
            holder.profileView.setImageBitmap(contactImage);
        } else {
            holder.profileView.loadDefaultImage();
        }

        // The button takes the enabled text and color when at least one address passes
        // isInvitable; a contact with no addresses gets the disabled look.
        boolean isInviteAllowed = false;
        for (String alias : item.getAddresses()) {
            if (ContactAvatars.isInvitable(alias)) {
                isInviteAllowed = true;
                break;
            }
        }
        holder.inviteButton.setText(isInviteAllowed ? R.string.invite : R.string.invite_disabled);
        holder.inviteButton.setTextColor(ResUtils.getColor(isInviteAllowed ? R.color.text_button : R.color.text_disabled));
        // A new listener on every bind captures this binding's contact and holder, replacing the
        // one left by any earlier contact in a recycled row.
        holder.inviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ShareOptionAdapter choices = new ShareOptionAdapter();
                choices.addAll(ContactAvatars.getInviteOptions(item));
                // With exactly one option the invite goes out at once, with no dialog.
                if (choices.size() == 1) {
                    inviter.sendInvite((Destination) choices.get(0));
                } else {
                    // Otherwise the options are listed in a dialog; -1 means no entry is
                    // preselected, and picking one sends the invite for that index and dismisses
                    // the dialog.
                    AlertDialogFactory.createBuilder(holder.itemView.getContext())
                            .setSingleChoiceItems(choices, -1, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    inviter.sendInvite((Destination) choices.get(which));
                                    dialog.dismiss();
                                }
                            })
                            .setTitle(R.string.invite_dialog_title)
                            .create().show();
                }

            }
        });
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, since RecyclerView attaches the row itself.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_people_invite_profile, parent, false);
        return new ContactViewHolder(view);
    }
}
