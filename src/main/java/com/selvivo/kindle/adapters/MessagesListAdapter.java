package com.selvivo.kindle.adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.discovery.data.GrokCacheManager;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.SingleMessage;
import com.amazon.kindle.restricted.grok.ReadStatus;
import com.selvivo.android.recyclerview.RVArrayAdapter;
import com.selvivo.kindle.R;
import com.selvivo.kindle.imagehandler.ImageConfig;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.ui.listeners.ExpandingReadMoreListener;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.statecontainers.MessageStateContainer;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.ui.widgets.EllipsizingTextView;
import com.selvivo.kindle.ui.widgets.ImageSupportingTextView;
import com.selvivo.kindle.utils.DateUtils;
import com.selvivo.kindle.utils.StringUtils;
import com.selvivo.kindle.utils.UiUtils;

import java.util.Collections;
import java.util.List;

/**
 * Binds each message with its actor, body, timestamp and unread marker; a divider separates every
 * message after the first.
 */
public class MessagesListAdapter extends RVArrayAdapter<MessageStateContainer, MessagesListAdapter.SingleMessageViewHolder> {

    @NonNull private final ImageConfig imageConfig;
    @NonNull private final ImageDownloader imageDownloader;
    @NonNull private final String currentUserUri;

    /**
     * Decides whether the current user's own messages may show as unread (see onBindViewHolder).
     */
    private boolean isGroupBroadcastModThread;

    // Keep track of which cache keys we've invalidated so we don't invalidate them over and over
    // This is needed since onBindViewHolder also gets called when the list scrolls
    @NonNull private final SparseBooleanArray invalidatedKeys = new SparseBooleanArray();

    /**
     * The list is handed to RVArrayAdapter; currentUserUri is compared with each actor's URI to
     * tell the user's own messages apart.
     */
    public MessagesListAdapter(List<MessageStateContainer> messageStateContainers,
                               @NonNull ImageConfig imageConfig,
                               @NonNull ImageDownloader imageDownloader,
                               @NonNull String currentUserUri,
                               boolean isGroupBroadcastModThread) {
        super(messageStateContainers);
        this.imageConfig = imageConfig;
        this.imageDownloader = imageDownloader;
        this.currentUserUri = currentUserUri;
        this.isGroupBroadcastModThread = isGroupBroadcastModThread;
    }

    @Override
    public SingleMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_message, parent, false);
        return new SingleMessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SingleMessageViewHolder holder, int position) {

        // Hide the review divider only for the first message view
        holder.staticReviewDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        // The container supplies both the actor profile and the message; neither is null-checked
        // here.
        final MessageStateContainer stateContainer = get(position);
        final Profile actor = stateContainer.getActor();
        final SingleMessage singleMessage = stateContainer.getMessage();

        String body = singleMessage.getBody().getDisplay();
        // An empty body falls back to a fixed "cannot be displayed" string so the row never
        // renders blank.
        holder.messageBody.setText(StringUtils.getStringOrDefaultIfEmpty(body, R.string.message_cannot_be_displayed));
        holder.messageActor.setText(LString.getSafeDisplay(actor.getDisplayName()));

        // actor image view content description
        if(actor.getDisplayName() != null) {
            holder.actorImageView.setContentDescription(holder.actorImageView.getContext().getString(R.string.link, actor.getDisplayName().toString()));
        }

        holder.actorImageView.loadImage(holder.itemView.getContext(), actor.getImageURL(),
                imageDownloader, imageConfig);

        holder.actorImageView.setOnClickListener(createProfileClickListener(actor));
        holder.messageActor.setOnClickListener(createProfileClickListener(actor));
        // HTML rendering runs only for a non-empty body, so the fallback text set above stays when
        // the body is empty.
        if (!LString.getSafeDisplay(singleMessage.getBody()).isEmpty()) {
            holder.messageBody.setHtml(stateContainer, imageDownloader);
        }

        DateUtils.setTimestamp(holder.timestamp, singleMessage.getCreatedAt());

        // The context is needed for setTextAppearance below.
        Context context = holder.timestamp.getContext();
        // Always display current user's messages in the read state.
        // For group broadcast moderation we want to display the read status of current_user's message to moderator user
        if ((!actor.getURI().equals(currentUserUri) || isGroupBroadcastModThread) &&
            singleMessage.getReadStatus() == ReadStatus.UNREAD) {
            holder.unreadIndicator.setVisibility(View.VISIBLE);
            // Keyed by adapter position, not by message id, so the marker stays with the slot if
            // the list is reordered or items are inserted.
            if (!invalidatedKeys.get(position)) {
                // put the cache key on a list of things we need to refresh
                List<String> keysToInvalidate = Collections.singletonList(
                        GrokResourceUtils.getMessageCacheKey(GrokResourceUtils.parseIdFromURI(singleMessage.getURI()))
                );

                // invalidate the cached message so fresh data replaces the unread state
                GrokCacheManager.invalidateByKeys(keysToInvalidate);
                // Recorded after invalidating so rebinding on scroll does not hit the cache again
                // for this position.
                invalidatedKeys.put(position, true);
            }
        } else {
            // The read style is applied only on this branch; an unread row keeps whatever
            // appearance the recycled view last had.
            holder.timestamp.setTextAppearance(context, R.style.message_read_timestamp);
            holder.unreadIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * The view's context must implement ResourceOnClickListener, or the cast throws
     * ClassCastException on click.
     */
    private View.OnClickListener createProfileClickListener(@NonNull final Profile profile) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ResourceOnClickListener) view.getContext()).onResourceClicked(profile);
            }
        };
    }

    /**
     * Caches the row's child views once per inflated layout so binding avoids repeated lookups.
     */
    class SingleMessageViewHolder extends RecyclerView.ViewHolder {

        private TextView readMoreView;
        private CircularProfileProgressView actorImageView;
        private TextView messageActor;
        private TextView timestamp;
        private ImageSupportingTextView messageBody;
        private TextView unreadIndicator;
        // Divider shown above every message except the first
        private View staticReviewDivider;

        SingleMessageViewHolder(View view) {
            super(view);

            this.readMoreView = UiUtils.findViewById(view, R.id.messages_read_more);
            this.messageBody = UiUtils.findViewById(view, R.id.message_body);
            this.messageActor = UiUtils.findViewById(view, R.id.message_actor);
            this.actorImageView = UiUtils.findViewById(view, R.id.actor_image);
            this.timestamp = UiUtils.findViewById(view, R.id.message_timestamp);
            this.unreadIndicator = UiUtils.findViewById(view, R.id.unread_indicator);
            this.staticReviewDivider = UiUtils.findViewById(view, R.id.static_review_divider);

            // Set up read more listener
            EllipsizingTextView messageBody = this.messageBody;
            // The read-more view is wired to expand the ellipsized body when the text is
            // truncated.
            messageBody.setReadMoreListener(new ExpandingReadMoreListener(readMoreView, messageBody));
        }
    }
}
