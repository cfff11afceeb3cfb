/*
 * Lists groups, each row showing an image, member count, time of last activity, title and
 * description. Rows come from the RVArrayAdapter's backing list. The ImageDownloader passed at
 * construction is shared by all rows to load the group images. Tapping a row's image container
 * opens the screen for that group, looked up by its URI.
 */
package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amazon.kindle.grok.Group;
import com.selvivo.android.recyclerview.RVArrayAdapter;
import com.selvivo.kindle.R;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.ui.fragments.GroupSectionListFragment;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.widgets.GroupProgressView;
import com.selvivo.kindle.utils.DateUtils;
import com.selvivo.kindle.utils.GoodDateFormat;
import com.selvivo.kindle.utils.UiUtils;
import com.selvivo.util.ResUtils;

public class GroupsAdapter extends RVArrayAdapter<Group, GroupsAdapter.GroupViewHolder> {

    private final ImageDownloader imageDownloader;

    public GroupsAdapter(ImageDownloader imageDownloader) {
        super();
        this.imageDownloader = imageDownloader;
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new GroupViewHolder(inflater.inflate(R.layout.group_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final GroupViewHolder holder, int position) {
        final Group group = get(position);

        // The group's image URL is loaded into the progress view with the standard image config.
        holder.groupImage.loadImage(holder.itemView.getContext(), group.getImageUrl(), imageDownloader, ImageConfigFactory.STANDARD.imageConfig);
        // The member count is narrowed from long to int before it selects the plural form and
        // fills in the number.
        int memberCount = (int) group.getMemberCount();
        holder.memberCount.setText(ResUtils.getQuantityString(R.plurals.groups_member_count, memberCount, memberCount));
        // The last-activity value is formatted using the row's Context. Only its date part goes
        // into the last-active string.
        GoodDateFormat.FormattedDate timestamp = DateUtils.getTimestamp(holder.itemView.getContext(), group.getLastActivity());
        holder.lastActivity.setText(ResUtils.getStringByResId(R.string.group_last_active, timestamp.getDate()));
        holder.title.setText(group.getTitle());
        holder.description.setText(group.getDescription());

        // The Context is cast at bind time, so a host that does not implement NavigationListener
        // fails as soon as a row is bound, not on click.
        final NavigationListener navigationListener = (NavigationListener) holder.itemView.getContext();
        ((View) holder.groupImage.getParent()).setOnClickListener(new View.OnClickListener() {
            // The listener sits on the image's parent view, so a tap anywhere in that container
            // navigates. It captures the group bound at this bind, and a later rebind replaces it.
            @Override
            public void onClick(View v) {
                navigationListener.navigateTo(GroupSectionListFragment.newInstance(group.getGroupUri()));
            }
        });
    }

    /**
     * Keeps the five row views, looked up once when the row is inflated.
     */
    static class GroupViewHolder extends RecyclerView.ViewHolder {

        private GroupProgressView groupImage;
        private TextView title;
        private TextView memberCount;
        private TextView lastActivity;
        private TextView description;

        private GroupViewHolder(View itemView) {
            super(itemView);
            groupImage = UiUtils.findViewById(itemView, R.id.group_image);
            title = UiUtils.findViewById(itemView, R.id.title);
            memberCount = UiUtils.findViewById(itemView, R.id.member_count);
            lastActivity = UiUtils.findViewById(itemView, R.id.last_activity);
            description = UiUtils.findViewById(itemView, R.id.description);
        }
    }
}
