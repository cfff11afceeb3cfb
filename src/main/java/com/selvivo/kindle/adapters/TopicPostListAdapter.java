/*
 * Binds TopicPostRowStateContainer items into post rows showing the author avatar, author name,
 * HTML body and relative post time. Each holder wires the body's read-more link once at creation
 * and hides the footer. Each bind then fills the content, using the shared downloader and image
 * config for the avatar and the downloader for body images. A known author makes the avatar
 * clickable. The click hides the keyboard and hands the profile to the context as a
 * ResourceOnClickListener.
 */
package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.TopicPost;
import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.listeners.ExpandingReadMoreListener;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.statecontainers.TopicPostRowStateContainer;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.ui.widgets.ImageSupportingTextView;

import java.util.List;

import com.selvivo.kindle.imagehandler.ImageConfig;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.android.recyclerview.RVArrayAdapter;
import app.common2.DateFormatUtils;
import app.common2.ViewUtils;

public class TopicPostListAdapter extends RVArrayAdapter {

    public TopicPostListAdapter(List list, ImageConfig imageConfig, ImageDownloader imageLoader) {
        super(list);

        // The config and downloader are shared by every row's avatar load.
        this.imageConfig = imageConfig;
        this.imageLoader = imageLoader;
    }

    @Override
    public TopicPostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(2131624145, parent, false);
        return new TopicPostViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        bindTopicPostRow((TopicPostViewHolder) viewHolder, position);
    }

    static class TopicPostViewHolder extends RecyclerView.ViewHolder {

        private CircularProfileProgressView avatarView;
        private TextView authorNameText;
        private TextView readMoreText;
        private ImageSupportingTextView bodyText;
        private TextView timestampText;

        private TopicPostViewHolder(View itemView) {
            super(itemView);

            avatarView     = ViewUtils.findView(itemView, R.id.topic_post_avatar_view);
            authorNameText = ViewUtils.findView(itemView, R.id.thread_actor_name);
            readMoreText   = ViewUtils.findView(itemView, R.id.topic_post_read_more);
            bodyText       = ViewUtils.findView(itemView, R.id.topic_post_body_text);
            timestampText  = ViewUtils.findView(itemView, R.id.thread_timestamp_text);

            // Links the body to the separate read-more text view once per holder, not on every
            // bind.
            bodyText.setReadMoreListener(new ExpandingReadMoreListener(readMoreText, bodyText));

            // The footer is hidden at creation and never shown again by this adapter.
            ViewUtils.findView(itemView, R.id.topic_post_footer).setVisibility(View.GONE);
        }

        private CircularProfileProgressView getAvatarView() {
            return avatarView;
        }

        private TextView getAuthorNameText() {
            return authorNameText;
        }

        private ImageSupportingTextView getBodyText() {
            return bodyText;
        }

        private TextView getTimestampText() {
            return timestampText;
        }
    }

    public void bindTopicPostRow(TopicPostViewHolder holder, final int position) {
        // The cast requires every item to be a TopicPostRowStateContainer.
        TopicPostRowStateContainer postRow = (TopicPostRowStateContainer) get(position);
        final TopicPost topicPost = postRow.getTopicPost();
        final Profile authorProfile = postRow.getPostAuthor();

        // A null author gets a placeholder image, a fallback name and no click listener.
        if(authorProfile != null) {
            holder.getAvatarView()
                .loadImage(holder.itemView.getContext(),
                           authorProfile.getImageUrl(),
                           imageLoader,
                           imageConfig);
            holder.getAvatarView().setOnClickListener(createProfileClickListener(authorProfile));
            holder.getAuthorNameText().setText(authorProfile.getDisplayName().getDisplay());
        } else {
            holder.getAvatarView().setImageResource(2131231260);  // Placeholder image
            holder.getAuthorNameText().setText(2132082904);
            // Holders are recycled, so without clearing, a row that last showed a known author
            // would still open that author's profile.
            holder.getAvatarView().setOnClickListener(null);
        }

        // The whole row container is passed rather than just the post, and the body renders it
        // with the same downloader.
        holder.getBodyText().setHtml(postRow, imageLoader);

        DateFormatUtils.setRelativeDateText(holder.getTimestampText(), topicPost.getPostedAt());
    }

    /**
     * Each bind creates a new listener that captures that row's profile.
     */
    private View.OnClickListener createProfileClickListener(final Profile profile) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden first, then the context is cast. A host that doesn't
                // implement ResourceOnClickListener makes the click throw ClassCastException.
                ViewUtils.hideKeyboard(view);

                ResourceOnClickListener resourceOnClickListener =
                    (ResourceOnClickListener) view.getContext();
                resourceOnClickListener.onResourceClicked(profile);
            }
        };
    }

    private final ImageDownloader imageLoader;
    private final ImageConfig imageConfig;
}
