package com.selvivo.kindle.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads.DateTextBinder;
import ads.StringUtils;
import ads.ViewFinder;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.restricted.grok.ReadStatus;
import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.listeners.ResourceUriOnClickListener;
import com.selvivo.kindle.ui.statecontainers.ThreadStateContainer;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import com.selvivo.kindle.imagehandler.ImageConfig;
import com.selvivo.kindle.imagehandler.ImageDownloader;

/**
 * Lists message threads. Unread threads show an indicator and a bold actor name, and tapping a
 * thread marks it read.
 */
public class ThreadsAdapter extends RecyclerView.Adapter<ThreadsAdapter.ThreadViewHolder> {
  private final List<ThreadStateContainer> threads;
  private final ImageConfig imageConfig;
  private final ImageDownloader imageLoader;

  public ThreadsAdapter(List<ThreadStateContainer> threads, ImageConfig imageConfig, ImageDownloader imageLoader) {
    this.threads = threads;
    this.imageConfig = imageConfig;
    this.imageLoader = imageLoader;
  }

  class ThreadViewHolder extends RecyclerView.ViewHolder {
    TextView actorNameView;
    TextView previewView;
    CircularProfileProgressView avatarView;
    TextView subjectView;
    View separatorView;
    TextView timestampView;
    TextView unreadIndicator;

    public ThreadViewHolder(View v) {
      super(v);
      actorNameView = (TextView)ViewFinder.find(v, R.id.threads_list_actor_name);
      previewView = (TextView)ViewFinder.find(v, R.id.threads_list_preview);
      avatarView = (CircularProfileProgressView)ViewFinder.find(v, R.id.threads_list_avatar_image);
      subjectView = (TextView)ViewFinder.find(v, R.id.threads_list_subject);
      separatorView = ViewFinder.find(v, R.id.threads_list_separator);
      timestampView = (TextView)ViewFinder.find(v, R.id.threads_list_timestamp);
      unreadIndicator = (TextView)ViewFinder.find(v, R.id.threads_list_unread_indicator);
    }
  }

  /**
   * The position is fixed at bind time. The click reads the thread at that index, so the list must
   * be rebound if it is reordered.
   */
  private OnClickListener createThreadClickListener(final String threadUri, final int position) {
    return new OnClickListener() {
      @Override
      public void onClick(View v) {
        ThreadStateContainer threadStateContainer = threads.get(position);
        // The thread is marked read and its row rebound before navigating, so the row already
        // shows read styling when the user comes back.
        threadStateContainer.setThreadReadStatus(ReadStatus.READ);
        ThreadsAdapter.this.notifyItemChanged(position);
        ((ResourceUriOnClickListener)v.getContext()).onResourceUriClicked(Uri.parse(threadUri));
      }
    };
  }

  public void bindThread(ThreadViewHolder holder, int position) {
    final ThreadStateContainer threadStateContainer = threads.get(position);
    // Nothing is bound for a thread with no message.
    if (threadStateContainer.getMessage() == null)
      return;
    // The separator is hidden only above the first row.
    holder.separatorView.setVisibility((position == 0) ? View.GONE : View.VISIBLE);
    final String messagePreview = threadStateContainer.getMessagePreviewText().getDisplay();
    holder.previewView.setText(StringUtils.orDefault(messagePreview, R.string.thread_list_preview_empty));
    holder.actorNameView.setText(LString.getSafeDisplay(threadStateContainer.getActorName()));
    final String subjectText = threadStateContainer.getSubject().getDisplay();
    holder.subjectView.setText(StringUtils.orDefault(subjectText, R.string.thread_list_blank_subject));
    holder.avatarView.loadImage(holder.itemView.getContext(),
      threadStateContainer.getActorImageUrl(), imageLoader, imageConfig);
    View parentView = (View)holder.actorNameView.getParent();
    parentView.setOnClickListener(createThreadClickListener(threadStateContainer.getThreadUri(), position));

    DateTextBinder.bind(holder.timestampView, threadStateContainer.getLatestMessageTimestamp());
    if (threadStateContainer.getLatestMessageTimestamp() != null || threadStateContainer.getSubject() != null || threadStateContainer.getActorName() != null) {
      // A new format object is made per bind, using the default locale and time zone. The "hh.mm
      // aa" pattern gives a 12-hour time such as "03.05 PM".
      DateFormat yyyyMMdd = new SimpleDateFormat("yyyy-MM-dd");
      DateFormat EEEE = new SimpleDateFormat("EEEE");
      DateFormat kkmmAA = new SimpleDateFormat("hh.mm aa");
      String dateText = yyyyMMdd.format(threadStateContainer.getLatestMessageTimestamp());
      String dayText = EEEE.format(threadStateContainer.getLatestMessageTimestamp());
      String timeText = kkmmAA.format(threadStateContainer.getLatestMessageTimestamp());
      // The content description combines subject, actor, weekday, date and time into one spoken
      // label.
      holder.itemView.setContentDescription(holder.itemView.getContext().getString(R.string.accessibility_views_thread_identifier, threadStateContainer.getSubject() , threadStateContainer.getActorName(), dayText, dateText, timeText));
    }
    Context context = holder.timestampView.getContext();
    // Only READ gets read styling. Every other status is shown as unread.
    if (threadStateContainer.getThreadReadStatus() == ReadStatus.READ) {
      holder.timestampView.setTextAppearance(context, R.style.readThreadsLabel);
      holder.unreadIndicator.setVisibility(View.GONE);
      holder.subjectView.setTextAppearance(context, R.style.readThreadsListItemSubject);
      // Typefaces are set explicitly because a recycled holder may still be bold from an unread
      // row.
      holder.subjectView.setTypeface(null, Typeface.NORMAL);
      holder.actorNameView.setTypeface(null, Typeface.NORMAL);
    } else {
      holder.unreadIndicator.setVisibility(View.VISIBLE);
      holder.subjectView.setTextAppearance(context, R.style.unreadThreadsListItemSubject);
      holder.actorNameView.setTypeface(null, Typeface.BOLD);
    }
  }

  @Override
  public int getItemCount() {
    return threads.size();
  }

  @Override
  public ThreadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.threads_list_item, parent, false);
    return new ThreadViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ThreadViewHolder holder, int position) {
    bindThread(holder, position);
  }
}
