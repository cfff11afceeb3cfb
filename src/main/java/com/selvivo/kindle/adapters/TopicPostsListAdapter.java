/*
 * Binds topic posts to RecyclerView rows. Each row's data comes from a TopicPostRowStateContainer
 * that holds the post and its optional author. onCreateViewHolder inflates a message row, and the
 * view holder looks up its child views once and wires the read-more expander. onBindViewHolder
 * then fills in the author avatar and name, the HTML body and the timestamp for each position. The
 * images in the avatar and the body load through the shared ImageDownloader and ImageConfig.
 * Tapping an avatar hides the keyboard and passes the author's profile to the row's context, which
 * must implement ResourceOnClickListener.
 */
package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.TopicPost;
import com.selvivo.android.recyclerview.RVArrayAdapter;
import com.selvivo.kindle.R;
import com.selvivo.kindle.imagehandler.ImageConfig;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.ui.listeners.ExpandingReadMoreListener;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.statecontainers.TopicPostRowStateContainer;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.ui.widgets.ImageSupportingTextView;
import com.selvivo.kindle.utils.DateUtils;
import com.selvivo.kindle.utils.UiUtils;

import java.util.List;

public class TopicPostsListAdapter extends RVArrayAdapter<TopicPostRowStateContainer, TopicPostsListAdapter.TopicPostRowViewHolder> {
    private final ImageConfig imageConfig;
    private final ImageDownloader imageDownloader;

    public TopicPostsListAdapter(List<TopicPostRowStateContainer> data, ImageConfig imageConfig, ImageDownloader imageDownloader) {
        super(data);
        this.imageConfig = imageConfig;
        this.imageDownloader = imageDownloader;
    }

    @Override
    @NonNull
    public TopicPostRowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView without being added to it, because the RecyclerView attaches rows itself.
        return new TopicPostRowViewHolder(
                layoutInflater.inflate(R.layout.list_item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TopicPostRowViewHolder holder, int position) {

        TopicPostRowStateContainer container = get(position);
        TopicPost topicPost = container.getTopicPost();
        Profile postAuthor = container.getPostAuthor();

        // Rows are recycled, so both branches set the image, the name and the click listener;
        // otherwise a row for an anonymous post could keep a previous author's avatar or open
        // their profile.
        if (postAuthor != null) {
            holder.postAuthorImage.loadImage(holder.itemView.getContext(), postAuthor.getImageURL(), imageDownloader, imageConfig);
            holder.postAuthorImage.setOnClickListener(createProfileClickListener(postAuthor));
            holder.postAuthorName.setText(postAuthor.getDisplayName().getDisplay());
        } else {
            holder.postAuthorImage.setImageResource(R.drawable.unknown_profile_empty);
            holder.postAuthorName.setText(R.string.anonymous_user_title);
            //no profile to open.
            holder.postAuthorImage.setOnClickListener(null);
        }

        // The whole container is handed to the body view, and the downloader lets it fetch images
        // that sit inside the HTML.
        holder.postBody.setHtml(container, imageDownloader);
        DateUtils.setTimestamp(holder.postTimeStamp, topicPost.getCreatedAtTime());
    }

    static class TopicPostRowViewHolder extends RecyclerView.ViewHolder {

        /**
         * The views are looked up here once per holder rather than on every bind.
         */
        private TopicPostRowViewHolder(View itemView) {
            super(itemView);
            postAuthorImage = UiUtils.findViewById(itemView, R.id.actor_image);
            postAuthorName = UiUtils.findViewById(itemView, R.id.message_actor);
            readMoreView = UiUtils.findViewById(itemView, R.id.messages_read_more);
            postBody = UiUtils.findViewById(itemView, R.id.message_body);
            postTimeStamp = UiUtils.findViewById(itemView, R.id.message_timestamp);
            // The read-more listener links the expand control to this body, and it stays valid
            // when the holder is rebound to another post.
            postBody.setReadMoreListener(new ExpandingReadMoreListener(readMoreView, postBody));
            // The unread indicator is hidden once per holder, and onBindViewHolder never shows it
            // again.
            UiUtils.findViewById(itemView, R.id.unread_indicator).setVisibility(View.GONE);
        }

        private CircularProfileProgressView postAuthorImage;
        private TextView postAuthorName;
        private TextView readMoreView;
        private ImageSupportingTextView postBody;
        private TextView postTimeStamp;
    }

    /**
     * A new listener is made on every bind, and it captures that row's profile.
     */
    private View.OnClickListener createProfileClickListener(final Profile profile) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast below throws ClassCastException if the view's context does not
                // implement ResourceOnClickListener.
                UiUtils.hideKeyboard(v);
                ((ResourceOnClickListener) v.getContext()).onResourceClicked(profile);
            }
        };
    }
}
