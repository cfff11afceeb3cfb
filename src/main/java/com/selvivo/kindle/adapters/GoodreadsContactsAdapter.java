/*
 * Shows a searchable list of contacts who have Goodreads profiles, each with a compact friend
 * button, and drives a batch friend request over them. Two lists are kept: originalData is the
 * full set passed in, while data is what the RecyclerView shows and is replaced by the filter. A
 * batch runs in two steps. onStartBatchFriendRequest marks the eligible shown contacts as pending
 * and returns their URIs, then onCompleteBatchFriendRequest rolls back the failed ones.
 * Relationship changes are written into the cached Profile objects, so rebound rows reflect them.
 */
package com.selvivo.kindle.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amazon.kindle.grok.MutableProfile;
import com.amazon.kindle.grok.Profile;
import com.selvivo.android.contacts.Contact;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.ui.listeners.BatchFriendRequestListener;
import com.selvivo.kindle.ui.listeners.ContactsStateListener;
import com.selvivo.kindle.ui.listeners.ResourceUriOnClickListener;
import com.selvivo.kindle.ui.statecontainers.SocialStateContainer;
import com.selvivo.kindle.ui.viewstatemanagers.ProgressViewStateManager;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.ui.widgets.SocialButtonsWidget;
import com.selvivo.kindle.ui.widgets.SocialState;
import com.selvivo.kindle.utils.ContactsUtils;
import com.selvivo.kindle.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class GoodreadsContactsAdapter extends RecyclerView.Adapter<GoodreadsContactsAdapter.ItemViewHolder> implements Filterable, BatchFriendRequestListener {
    /**
     * Never reassigned after construction, so each filter pass starts from the full contact list
     * rather than from the previous result.
     */
    private List<Contact> originalData;
    private List<Contact> data;
    private ImageDownloader imageDownloader;
    private ActionTaskService actionService;
    /**
     * True only between onStartBatchFriendRequest and onCompleteBatchFriendRequest.
     * onBindViewHolder reads it to disable each row's social widget while a batch runs.
     */
    private boolean friendingInProgress = false;
    /**
     * Maps each profile URI sent in the current batch to its Profile, so failed URIs can be
     * matched back. Cleared at the start of every batch.
     */
    private final Map<String, Profile> requestedFriendsMap = new HashMap<>();
    private ContactsStateListener contactsStateListener;
    @Inject
    AnalyticsReporter analyticsReporter;
    @Inject
    ICurrentProfileProvider currentProfileProvider;

    public GoodreadsContactsAdapter(List<Contact> data, ImageDownloader imageDownloader, ActionTaskService actionService, ContactsStateListener contactsStateListener) {
        // Injection runs first so that analyticsReporter and currentProfileProvider are set before
        // any row is bound.
        MyApplication.getInstance().getGoodreadsAppComponent().inject(this);
        this.originalData = data;
        // Both fields start as the same list reference. Only publishResults later points data at a
        // separate list.
        this.data = data;
        this.imageDownloader = imageDownloader;
        this.actionService = actionService;
        this.contactsStateListener = contactsStateListener;
    }

    /**
     * Checks the full list, not the filtered one. Returns true as soon as one contact is neither a
     * friend nor pending, and false for an empty list.
     */
    public boolean hasFriendableContacts() {
        for (Contact contact : originalData) {
            Profile profile = contact.getProfile();
            if (profile.isFriend() || profile.isPendingFriend())
                continue;
            // Currently only need to know if there's anyone we can send a friend request to
            return true;
        }
        return false;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new ItemViewHolder(layoutInflater.inflate(R.layout.list_item_gr_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, int position) {
        Contact contact = data.get(position);
        final Profile profile = contact.getProfile();
        // The listener casts the view's Context, so the hosting Context must implement
        // ResourceUriOnClickListener or a click throws ClassCastException. It opens the contact's
        // profile URI and is shared by the name and the photo.
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ResourceUriOnClickListener) view.getContext()).onResourceUriClicked(Uri.parse(profile.getURI()));
            }
        };
        holder.tvName.setText(contact.getName());
        holder.tvName.setOnClickListener(onClickListener);
        // A photo stored with the contact takes priority. Only when none is found is the profile
        // image downloaded from its URL.
        Bitmap photo = ContactsUtils.getPhoto(holder.context, contact);
        if (photo != null) {
            holder.profilePic.setImageBitmap(photo);
        } else {
            holder.profilePic.loadImage(holder.itemView.getContext(), profile.getImageURL(), imageDownloader, ImageConfigFactory.PROFILE.imageConfig);
        }
        holder.profilePic.setOnClickListener(onClickListener);
        holder.tvInfo.setText(holder.context.getString(R.string.contacts_gr_user_info, profile.getDisplayName()));

        holder.socialWidget.compactFriendButton();
        holder.socialWidget.setVisibility(View.VISIBLE);
        holder.socialWidget.setCurrentProfileUri(currentProfileProvider.getGoodreadsUserUri());
        holder.socialWidget.setActionService(actionService);
        holder.socialWidget.setAnalyticsReporter(analyticsReporter);
        // The button state is derived from the cached relationship types. Changes written back
        // into the profile, on success or during a batch, therefore show up when the row is
        // rebound.
        SocialState state = SocialState.fromRelationshipValues(profile.getRelationshipTypes(), false);
        // Rows here offer only the friend action, so following and messaging are turned off on
        // each bind.
        holder.socialWidget.setFollowingAllowed(false);
        holder.socialWidget.setMessagingAllowed(false);
        holder.socialWidget.setSocialStateContainer(new SocialStateContainer(profile, null, state));
        // Recycled holders are reset on every bind. This line disables the buttons during a batch
        // and re-enables them once notifyDataSetChanged runs after completion.
        holder.socialWidget.setEnabled(!friendingInProgress);

        holder.socialWidget.setProgressCallback(new ProgressViewStateManager.ProgressCallback() {
            @Override
            public void onLoading() {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError() {
            }

            @Override
            public void onSuccess() {
                SocialState newSocialState = holder.socialWidget.getSocialState();
                // Save the updated relationship values in the cached contact profile
                ((MutableProfile) profile.getMutable()).setRelationships(SocialState.toRelationshipValues(newSocialState));
                if(contactsStateListener != null) {
                    contactsStateListener.onStateUpdated(profile.getURI());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint is treated as empty. Every string starts with the empty
                // string, so an empty query returns every contact.
                if (constraint == null) {
                    constraint = "";
                }
                List<Contact> resultData = new ArrayList<>();
                for (Contact contact : originalData) {
                    // Case-insensitive prefix match on the display name; for example, the query
                    // "jo" matches a contact shown as "John". The emails are tried only when the
                    // name misses, so a contact is added at most once.
                    if (contact.getProfile().getDisplayName().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        resultData.add(contact);
                    } else {
                        // Also check if any of the contact's emails starts with the keyword
                        String[] emails = contact.getEmails();
                        // A contact with no emails is iterated as an empty array. The break stops
                        // after the first matching email so the contact is not added twice.
                        for (String email : (emails != null) ? emails : new String[0]) {
                            if (email.toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                                resultData.add(contact);
                                break;
                            }
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultData;
                filterResults.count = resultData.size();

                return filterResults;

            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Swaps in the result list and redraws every row, leaving originalData untouched.
                data = (List<Contact>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Only contacts in data, the currently filtered list, are requested, so a search narrows the
     * batch to the matches shown.
     */
    @Override
    public List<String> onStartBatchFriendRequest() {
        friendingInProgress = true;
        requestedFriendsMap.clear();
        List<String> requestedFriends = new ArrayList<>();
        // Mark all the others as pending friend
        for (Contact contact : data) {
            Profile contactProfile = contact.getProfile();
            // Friends and contacts with a pending request are skipped, so running a batch twice
            // does not request the same people again.
            if (contactProfile.isFriend() || contactProfile.isPendingFriend()) {
                // Already a friend or has sent friend request
                continue;
            }
            // Update the pending relationship to the cached contact profile
            Set<String> pendingRelationship = contactProfile.getRelationshipTypes();
            // The marker is added to the relationship set and stored back through the mutable
            // profile. The rebound rows then show these contacts as pending before any answer
            // arrives.
            pendingRelationship.add("sentPendingRequest");
            ((MutableProfile) contactProfile.getMutable()).setRelationships(pendingRelationship);
            // Add to the list of friend request to be sent
            requestedFriends.add(contactProfile.getURI());
            requestedFriendsMap.put(contactProfile.getURI(), contactProfile);
        }
        // Refresh to show the new state
        notifyDataSetChanged();
        // The returned URIs are the requests to send, and the same URIs key requestedFriendsMap.
        return requestedFriends;
    }

    @Override
    public void onCompleteBatchFriendRequest(List<String> failedRequests) {
        friendingInProgress = false;
        // The rollback happens before the redraw, so failed rows lose their pending state in the
        // same refresh that re-enables the buttons.
        handleFailedRequests(failedRequests);
        notifyDataSetChanged();
    }

    private void handleFailedRequests(List<String> failedRequests) {
        // Go through the failed requests and remove their "sentPendingRequest" state
        if(failedRequests == null || failedRequests.isEmpty()) {
            // A null or empty list means nothing failed, so every pending marker stays.
            return;
        }
        for(String uri : failedRequests) {
            // A URI that was not part of this batch finds no entry and is skipped.
            Profile profile = requestedFriendsMap.get(uri);
            if(profile != null) {
                profile.getRelationshipTypes().remove("sentPendingRequest");
            }

        }
    }

    /**
     * Holds the row's views, looked up once when the row is inflated, plus the row's Context used
     * for photos and strings.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvInfo;
        private CircularProfileProgressView profilePic;
        private SocialButtonsWidget socialWidget;
        private final Context context;

        ItemViewHolder(View itemView) {
            super(itemView);
            this.context = itemView.getContext();
            profilePic = UiUtils.findViewById(itemView, R.id.profile_thumb);
            tvName = UiUtils.findViewById(itemView, R.id.profile_name);
            tvInfo = UiUtils.findViewById(itemView, R.id.profile_info);
            socialWidget = UiUtils.findViewById(itemView, R.id.social_widget);
        }
    }
}
