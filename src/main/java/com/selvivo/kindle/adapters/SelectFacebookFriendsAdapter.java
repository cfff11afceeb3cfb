/*
 * A RecyclerView adapter that shows Facebook friends as rows with a picture, a name and a
 * checkbox, and keeps the selected friends as a set of URI strings. The constructor preselects
 * every friend in the given list whose URI is not blank. makeFriendSelections adds to that set and
 * clearSelections empties it, and both refresh all rows. Ticking a row's checkbox updates the set
 * and reports the new count to every registered listener. Tapping a name or a picture passes the
 * friend's URI to the row's context.
 */
package com.selvivo.kindle.adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivo.android.facebook.FacebookFriend;
import com.selvivo.android.recyclerview.RVArrayAdapter;
import com.selvivo.kindle.R;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.ui.listeners.ResourceUriOnClickListener;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.utils.StringUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectFacebookFriendsAdapter
    extends RVArrayAdapter<FacebookFriend, SelectFacebookFriendsAdapter.ItemViewHolder> {
    private ImageDownloader imageDownloader;
    /**
     * Selection is kept by URI, not by position, so it survives row recycling. getSelectedUris
     * returns this same set, so changes made through it show on the next bind.
     */
    private Set<String> selectedUris;

    /**
     * A set, so registering the same listener twice still calls it once per change.
     */
    private Set<ItemSelectionChangeListener> selectionListeners;

    public SelectFacebookFriendsAdapter(List<FacebookFriend> data, ImageDownloader imageDownloader) {
        super(data);
        this.imageDownloader = imageDownloader;
        selectedUris = new HashSet<>();
        selectionListeners = new HashSet<>();
        // Everyone starts selected. For example, three friends where one has a blank URI give two
        // selected URIs.
        updatedSelectedUris(data);
    }

    public Set<String> getSelectedUris() {
        return selectedUris;
    }

    public void addItemSelectionChangeListener(ItemSelectionChangeListener listener) {
        selectionListeners.add(listener);
    }

    public void clearItemSelectionChangeListener() {
        selectionListeners.clear();
    }

    private void fireItemSelectionChange(int countSelected) {
        for (ItemSelectionChangeListener listener :
            selectionListeners) {
            listener.onItemSelectionChanged(countSelected);
        }
    }

    /**
     * Adds selections without clearing earlier ones. The refresh makes visible checkboxes match
     * the set.
     */
    public void makeFriendSelections(List<FacebookFriend> facebookFriends) {
        updatedSelectedUris(facebookFriends);
        notifyDataSetChanged();
    }

    public void clearSelections() {
        selectedUris.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_facebook_friends, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        final FacebookFriend contact = get(position);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must implement ResourceUriOnClickListener, otherwise the cast throws
                // ClassCastException.
                ResourceUriOnClickListener context = ((ResourceUriOnClickListener) v.getContext());
                context.onResourceUriClicked(Uri.parse(contact.uri()));
            }
        };

        holder.profileName.setText(contact.displayName());
        holder.profileName.setOnClickListener(clickListener);
        holder.profilePic.setOnClickListener(clickListener);
        holder.profilePic.loadImage(holder.itemView.getContext(), contact.imageUrl(), imageDownloader, ImageConfigFactory.PROFILE.imageConfig);
        final String uri = contact.uri();

        CheckBox cb = holder.checkBoxSendRequest;
        // Remove this right away. Otherwise later, cb.setChecked might trigger the callback and thus create a
        // confusion with cb.setVisibility to false.
        cb.setOnCheckedChangeListener(null);
        cb.setVisibility(View.VISIBLE);
        // The checked state comes from the set, so a recycled row never keeps the tick of the
        // friend it showed before.
        cb.setChecked(selectedUris.contains(uri));
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Adding a URI that is already present, or removing one that is absent, leaves
                    // the count unchanged, but listeners are still notified.
                    selectedUris.add(uri);
                } else {
                    selectedUris.remove(uri);
                }
                // Listeners get the size after the change. For example, ticking a fourth box
                // reports 4.
                fireItemSelectionChange(selectedUris.size());
            }
        });
    }


    public int getSelectedCount() {
        return selectedUris == null ? 0 : selectedUris.size();
    }

    private void updatedSelectedUris(List<FacebookFriend> facebookFriends) {
        for (FacebookFriend contact : facebookFriends) {
            String uri = contact.uri();
            // Blank URIs are skipped, so those friends are never preselected. Repeated URIs count
            // once.
            if (!StringUtils.isBlank(uri)) {
                selectedUris.add(uri);
            }
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.profile_thumb)
        CircularProfileProgressView profilePic;
        @BindView(R.id.profile_name)
        TextView profileName;
        @BindView(R.id.checkbox_send_request)
        CheckBox checkBoxSendRequest;

        ItemViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields from itemView. onBindViewHolder relies on them
            // being set.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Called with the number of selected URIs after each checkbox change.
     */
    public interface ItemSelectionChangeListener {
        void onItemSelectionChanged(int newSelectSize);
    }
}
