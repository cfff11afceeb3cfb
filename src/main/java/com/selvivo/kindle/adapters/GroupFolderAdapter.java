/*
 * Lists the topic folders of one group, showing each folder's name, topic count and total comment
 * count. Rows come from the RVArrayAdapter's backing list through get(position). The group URI and
 * name given at construction are the same for every row. They are passed along when a row is
 * clicked, which opens that folder's topics screen.
 */
package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amazon.kindle.grok.TopicFolder;
import com.selvivo.android.recyclerview.RVArrayAdapter;
import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.fragments.GroupTopicsSectionListFragment;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.utils.UiUtils;
import com.selvivo.util.ResUtils;

public class GroupFolderAdapter extends RVArrayAdapter<TopicFolder, GroupFolderAdapter.FolderRowViewHolder> {

    private final String groupUri;
    private final String groupName;

    public GroupFolderAdapter(String groupUri, String groupName) {
        super();
        this.groupUri = groupUri;
        this.groupName = groupName;
    }

    @NonNull
    @Override
    public FolderRowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_list_item, parent, false);

        return new FolderRowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FolderRowViewHolder holder, int position) {

        final TopicFolder folder = get(position);

        holder.name.setText(folder.getName());

        // The long count is narrowed to int. The same number then both chooses the plural form and
        // fills the format argument.
        int topicsCount = (int) folder.getTopicsCount();
        holder.topics.setText(ResUtils.getQuantityString(R.plurals.folder_topics, topicsCount, topicsCount));

        int commentsCount = (int) folder.getTotalCommentCount();
        // A count of -1 hides the comment text and its separator. INVISIBLE, rather than GONE,
        // keeps their space so the row layout does not shift.
        if (commentsCount == -1) {
            holder.comments.setVisibility(View.INVISIBLE);
            holder.dotSeparator.setVisibility(View.INVISIBLE);
        } else {
            // Both views are made visible again because a recycled holder may still be hidden from
            // an earlier folder whose count was -1.
            holder.comments.setVisibility(View.VISIBLE);
            holder.dotSeparator.setVisibility(View.VISIBLE);
            holder.comments.setText(ResUtils.getQuantityString(R.plurals.folder_comments,
                commentsCount, commentsCount));
        }

        ((View) holder.name.getParent()).setOnClickListener(new View.OnClickListener() {
            // The click target is the parent of the name view, so the whole container responds.
            // The cast to NavigationListener happens only at click time, so the host Context must
            // implement it by then.
            @Override
            public void onClick(View v) {
                ((NavigationListener) v.getContext()).navigateTo(GroupTopicsSectionListFragment.newInstance(groupName, groupUri, folder.getTopicURI(), folder.getName()));
            }
        });
    }

    /**
     * Keeps the four row views, found once when the row is inflated.
     */
    static class FolderRowViewHolder extends RecyclerView.ViewHolder {

        private View dotSeparator;
        private TextView name;
        private TextView topics;
        private TextView comments;

        private FolderRowViewHolder(View itemView) {
            super(itemView);
            name = UiUtils.findViewById(itemView, R.id.topic_folder_name);
            topics = UiUtils.findViewById(itemView, R.id.num_topics);
            comments = UiUtils.findViewById(itemView, R.id.num_comments);
            dotSeparator = UiUtils.findViewById(itemView, R.id.dot_separator);
        }

    }
}
