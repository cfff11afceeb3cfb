/*
 * Shows the posts of a topic, one item_topicpost row per TopicPostRowStateContainer held by
 * ListAdapterBase. Binding loads the author's avatar and name, or a default picture and the
 * "unknown" string when the author is null. It then hands the whole row container and the shared
 * image downloader to the body view for HTML rendering, and shows the posted time relative to now.
 * Tapping the avatar opens the author's profile through the hosting context as a
 * ResourceOnClickListener. Each holder links its body to a read-more view and hides its divider
 * when it is created.
 */
package com.selvivo.kindle.adapters;

import app.adapters.ListAdapterBase;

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

import ads.DateTextBinder;
import ads.ViewFinder;
import com.selvivo.kindle.imagehandler.ImageConfig;
import com.selvivo.kindle.imagehandler.ImageDownloader;

public class TopicPostAdapter extends ListAdapterBase<TopicPostRowStateContainer, TopicPostAdapter.TopicPostViewHolder> {

    /**
     * Caller-supplied config used for every avatar load.
     */
    private final ImageConfig imageConfig;
    private final ImageDownloader imageDownloader;

    public TopicPostAdapter(
        List<TopicPostRowStateContainer> list, ImageConfig imageConfig, ImageDownloader imageDownloader) {
        super(list);
        this.imageConfig = imageConfig;
        this.imageDownloader = imageDownloader;
    }

    @Override
    public TopicPostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_topicpost, parent, false);
        return new TopicPostViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TopicPostViewHolder holder, int position) {
        bindTopicPostViewHolder(holder, position);
    }

    public void bindTopicPostViewHolder(TopicPostViewHolder holder, int position) {
        TopicPostRowStateContainer topicPostRowStateContainer = get(position);
        final TopicPost topicPost = topicPostRowStateContainer.getTopicPost();
        final Profile postAuthor = topicPostRowStateContainer.getPostAuthor();

        // Both branches set the avatar image, the name and the click listener, so a recycled
        // holder never keeps the previous author's picture or handler.
        if (postAuthor != null) {
            TopicPostViewHolder.getAvatarView(holder)
                .loadImage(holder.itemView.getContext(), postAuthor.getProfileImageUrl(), imageDownloader,
                    imageConfig);
            TopicPostViewHolder.getAvatarView(holder).setOnClickListener(
                createProfileClickListener(postAuthor));
            TopicPostViewHolder.getNameView(holder)
                .setText(postAuthor.getDisplayName().getDisplay());
        } else {
            TopicPostViewHolder.getAvatarView(holder).setImageResource(R.drawable.default_profile_pic_square);
            TopicPostViewHolder.getNameView(holder)
                .setText(R.string.unknown);
            // Clearing the listener stops a tap on a reused row from opening an earlier author's
            // profile.
            TopicPostViewHolder.getAvatarView(holder).setOnClickListener(null);
        }
        // The body view receives the container itself, not only the post text.
        TopicPostViewHolder.getBodyView(holder)
            .setHtml(topicPostRowStateContainer, imageDownloader);
        DateTextBinder.bindRelativeTime(TopicPostViewHolder.getDateView(holder), topicPost.getPostedTime());
    }

    /**
     * The listener captures the profile, so each bind gets a listener tied to its own author.
     */
    private View.OnClickListener createProfileClickListener(final Profile profile) {
        return new View.OnClickListener() {
            public void onClick(View v) {
                // ViewFinder.onViewClicked runs first. Then the context, which must implement
                // ResourceOnClickListener, receives the profile.
                ViewFinder.onViewClicked(v);
                ((ResourceOnClickListener) v.getContext()).onResourceClicked(profile);
            }
        };
    }

    static class TopicPostViewHolder extends RecyclerView.ViewHolder {
        private TextView dateView;
        private ImageSupportingTextView bodyView;
        private TextView nameView;
        private CircularProfileProgressView avatarView;
        /**
         * Used only at construction to build the read-more listener; no getter exposes it.
         */
        private TextView readMoreView;

        private TopicPostViewHolder(View itemView) {
            super(itemView);
            avatarView = ViewFinder.findView(itemView, R.id.avatar_view);
            nameView = ViewFinder.findView(itemView, R.id.name_view);
            readMoreView = ViewFinder.findView(itemView, R.id.read_more_view);
            bodyView = ViewFinder.findView(itemView, R.id.body_view);
            dateView = ViewFinder.findView(itemView, R.id.post_date_view);
            // Ties the body view to its read-more view once per holder rather than once per bind.
            bodyView.setReadMoreListener(new ExpandingReadMoreListener(readMoreView, bodyView));
            // The divider is hidden in every row this holder creates.
            ViewFinder.findView(itemView, R.id.divider_view).setVisibility(View.GONE);
        }

        static CircularProfileProgressView getAvatarView(TopicPostViewHolder viewHolder) {
            return viewHolder.avatarView;
        }

        static TextView getNameView(TopicPostViewHolder viewHolder) {
            return viewHolder.nameView;
        }

        static ImageSupportingTextView getBodyView(TopicPostViewHolder viewHolder) {
            return viewHolder.bodyView;
        }

        static TextView getDateView(TopicPostViewHolder viewHolder) {
            return viewHolder.dateView;
        }
    }
}
