/*
 * Lists a group's topic folders, showing each folder's name, member count and topic count, and
 * opens a folder's topic list when its row is tapped. The group id and name come in at
 * construction. On a tap, they are passed with the tapped folder's id and name to
 * GroupTopicsSectionListFragment.newInstance, and navigation goes through the row's context as a
 * NavigationListener.
 */
package com.selvivo.kindle.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.android.recyclerview.RVArrayAdapter;
import app.common2.ViewUtils;

import com.amazon.kindle.grok.TopicFolder;
import com.selvivo.R;
import com.selvivo.kindle.ui.fragments.GroupTopicsSectionListFragment;
import com.selvivo.kindle.ui.listeners.NavigationListener;

import app.common.AppResources;

public class TopicFolderAdapter extends RVArrayAdapter {

    static class TopicFolderViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        private TextView memberCountView;

        private TextView topicCountView;

        private View badgeView;

        private TopicFolderViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) ViewUtils.findView(itemView, R.id.folderNameView);
            memberCountView = (TextView) ViewUtils.findView(itemView, R.id.memberCountView);
            topicCountView = (TextView) ViewUtils.findView(itemView, R.id.topicCountView);
            badgeView = ViewUtils.findView(itemView, R.id.badgeCountView);
        }
    }

    /**
     * Every row shares this id and groupName below, and both are passed to the fragment that a tap
     * opens.
     */
    private final String groupId;

    private final String groupName;

    public TopicFolderAdapter(String groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTopicFolder((TopicFolderViewHolder) holder, position);
    }

    @Override
    public TopicFolderViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // viewType is ignored, so every row inflates the same folder layout.
        View view = inflater.inflate(R.layout.item_topic_folder, parent, false);
        return new TopicFolderViewHolder(view);
    }

    public void bindTopicFolder(TopicFolderViewHolder holder, int position) {
        final TopicFolder topicFolder = (TopicFolder) get(position);
        holder.titleView.setText(topicFolder.getName());
        // The count is cast to int and passed twice to the plurals lookup, once as the quantity
        // and once as the format argument.
        final int memberCount = (int) topicFolder.getMemberCount();
        holder.memberCountView.setText(AppResources.getQuantityString2(R.plurals.people_count, memberCount, memberCount));
        final int readCount = (int) topicFolder.getTopicCount();
        // A topic count of -1 hides both the count and the badge. INVISIBLE rather than GONE keeps
        // their space, so the row's layout does not shift.
        if (readCount == -1) {
            holder.topicCountView.setVisibility(View.INVISIBLE);
            holder.badgeView.setVisibility(View.INVISIBLE);
        } else {
            // A recycled row that was hidden for -1 is made visible again here.
            holder.topicCountView.setVisibility(View.VISIBLE);
            holder.badgeView.setVisibility(View.VISIBLE);
            holder.topicCountView.setText(AppResources.getQuantityString2(R.plurals.topic_count, readCount, readCount));
        }
        ((View)holder.titleView.getParent()).setOnClickListener(new View.OnClickListener() {
            // The listener is replaced on each bind, so a recycled row opens the folder it now
            // shows. A tap anywhere on the title's parent view triggers it, not only on the title.
            // The view's context must implement NavigationListener, or the cast throws
            // ClassCastException.
            @Override
            public void onClick(View v) {
                ((NavigationListener)v.getContext())
                .navigateTo(GroupTopicsSectionListFragment.newInstance(groupName, groupId,
                        topicFolder.getFolderId(), topicFolder.getName()));
            }
        });
    }
}
