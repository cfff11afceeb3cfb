package com.selvivo.kindle.adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ListAdapterBase;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.discovery.data.GrokCacheManager;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.SingleMessage;
import com.amazon.kindle.restricted.grok.ReadStatus;
import com.selvivo.R;
import com.selvivo.kindle.ui.listeners.ExpandingReadMoreListener;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.statecontainers.MessageStateContainer;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.ui.widgets.ImageSupportingTextView;

import ads.DateTextBinder;
import ads.StringUtils;
import ads.ViewFinder;
import com.selvivo.kindle.imagehandler.ImageConfig;
import com.selvivo.kindle.imagehandler.ImageDownloader;

import java.util.Collections;
import java.util.List;

/**
 * Binds MessageStateContainer items from the dataset handed to ListAdapterBase.
 */
public class MessageAdapter extends ListAdapterBase {

  private final ImageConfig imagePlaceholder;
  private final ImageDownloader imageLoader;
  private final String currentUserId;
  private boolean showOwnMessages;
  /**
   * Keyed by adapter position. It records which positions have already been sent to the cache
   * manager.
   */
  private final SparseBooleanArray expandedPositions = new SparseBooleanArray();

  public MessageAdapter(List<MessageStateContainer> dataset, ImageConfig imagePlaceholder, ImageDownloader imageLoader, String currentUserId, boolean showOwnMessages) {
    super(dataset);
    this.imagePlaceholder = imagePlaceholder;
    this.imageLoader = imageLoader;
    this.currentUserId = currentUserId;
    this.showOwnMessages = showOwnMessages;
  }

  private View.OnClickListener createProfileClickListener(final Profile profile) {
    return new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ResourceOnClickListener listener = (ResourceOnClickListener) view.getContext();
        listener.onResourceClicked(profile);
      }
    };
  }

  public void bindMessageViewHolder(MessageViewHolder holder, int position) {
    // The first row has no divider, so dividers appear only between messages.
    holder.dividerView.setVisibility((position == 0) ? View.GONE : View.VISIBLE);

    MessageStateContainer messageContainer = (MessageStateContainer) get(position);

    Profile profile = messageContainer.getActor();

    SingleMessage message = messageContainer.getMessage();
    String messageBody = message.getBody().getDisplay();
    holder.bodyView.setText(StringUtils.orDefault(messageBody, R.string.this_message_has_been_deleted));
    holder.nameView.setText(LString.getSafeDisplay(profile.getDisplayName()));

    // The avatar description is set only when a display name exists.
    if(profile.getDisplayName() != null) {
      holder.avatarView.setContentDescription(
              holder.avatarView.getContext().getString(
                      R.string.message_list_item_avatar_wndef_template,
                      profile.getDisplayName().toString()));
    }
    holder.avatarView.loadImage(holder.itemView.getContext(), profile.getImageUrl(), imageLoader, imagePlaceholder);
    holder.avatarView.setOnClickListener(createProfileClickListener(profile));
    holder.nameView.setOnClickListener(createProfileClickListener(profile));

    // HTML rendering replaces the plain text set above only when the body converts to a non-empty
    // string.
    if (!LString.getSafeDisplay(message.getBody()).isEmpty()) {
      holder.bodyView.setHtml(messageContainer, imageLoader);
    }
    DateTextBinder.bind(holder.timeView, message.getCreatedAt());
    Context context = holder.timeView.getContext();
    // Reads as (sent by the current user and own messages not flagged) or (not UNREAD). Either
    // case gets the read styling with no unread marker.
    if ((profile.getURI().equals(currentUserId)) && !showOwnMessages || message.getReadStatus() != ReadStatus.UNREAD) {
      holder.timeView.setTextAppearance(context, R.style.MessageListItem_Time);
      holder.unreadMarkerView.setVisibility(View.GONE);
    } else {
      holder.unreadMarkerView.setVisibility(View.VISIBLE);

      // Sent to the cache manager only once per position
      if (!expandedPositions.get(position)) {
        // The position is recorded after the call, so rebinding it while scrolling does not send
        // again.
        GrokCacheManager.invalidate(Collections.singletonList(GrokResourceUtils.getMessageCacheKey(GrokResourceUtils.parseIdFromURI(message.getURI()))));
        expandedPositions.put(position, true);
      }
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindMessageViewHolder((MessageViewHolder) holder, position);
  }

  @Override
  public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View listItemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.message_list_item, parent, false);
    return new MessageViewHolder(listItemView);
  }

  class MessageViewHolder extends RecyclerView.ViewHolder {
    private TextView readMoreView;
    private ImageSupportingTextView bodyView;
    private TextView nameView;
    private CircularProfileProgressView avatarView;
    private TextView timeView;
    private TextView unreadMarkerView;
    private View dividerView;

    MessageViewHolder(View view) {
      super(view);
      this.readMoreView = (TextView) ViewFinder.findView(view, R.id.message_list_item_read_more);
      this.bodyView = (ImageSupportingTextView) ViewFinder.findView(view, R.id.message_list_item_body);
      this.nameView = (TextView) ViewFinder.findView(view, R.id.message_list_item_name);
      this.avatarView = (CircularProfileProgressView) ViewFinder.findView(view, R.id.message_list_item_avatar);
      this.timeView = (TextView) ViewFinder.findView(view, R.id.message_list_item_time);
      this.unreadMarkerView = (TextView) ViewFinder.findView(view, R.id.message_list_item_unread_marker);
      this.dividerView = ViewFinder.findView(view, R.id.message_list_item_divider_view);

      // The read-more listener is attached once per holder, not on every bind.
      bodyView.setReadMoreListener(new ExpandingReadMoreListener(readMoreView, bodyView));
    }
  }
}
