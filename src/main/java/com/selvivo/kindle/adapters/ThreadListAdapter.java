package com.selvivo.kindle.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.restricted.grok.ReadStatus;
import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.listeners.ResourceUriOnClickListener;
import com.selvivo.kindle.ui.statecontainers.ThreadStateContainer;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

import java.text.SimpleDateFormat;
import java.util.List;

import com.selvivo.kindle.imagehandler.ImageConfig;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import app.common2.DateFormatUtils;
import app.common2.StringUtils2;
import app.common2.ViewUtils;

/**
 * RecyclerView adapter for message threads; the list holds ThreadStateContainer items and is read
 * by position, so callers must notify this adapter after changing it.
 */
public class ThreadListAdapter extends RecyclerView.Adapter {

    private final List                      threads;
    private final ImageConfig       imageConfig;
    private final ImageDownloader    imageLoader;

    public ThreadListAdapter(List threads, ImageConfig imageConfig, ImageDownloader imageLoader) {
        this.threads     = threads;
        this.imageConfig = imageConfig;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getItemCount() {
        return threads.size();
    }


    /**
     * The position is captured when the row is bound; the click marks that thread read and redraws
     * its row before opening the thread's URI.
     */
    private View.OnClickListener createThreadClickListener(final String threadUri, final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ThreadStateContainer threadStateContainer = (ThreadStateContainer) threads.get(position);
                threadStateContainer.setThreadReadStatus(ReadStatus.READ);
                notifyItemChanged(position);

                // The view's context must implement ResourceUriOnClickListener, or this cast
                // throws ClassCastException.
                ResourceUriOnClickListener listener = (ResourceUriOnClickListener) view.getContext();
                listener.onResourceUriClicked(Uri.parse(threadUri));
            }
        };

    }

    @Override
    public ThreadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(2131624151, parent, false);
        return new ThreadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ThreadViewHolder threadViewHolder = (ThreadViewHolder) viewHolder;
        bindThreadRow(threadViewHolder, position);
    }

    public void bindThreadRow(ThreadViewHolder threadViewHolder, int position) {
        ThreadStateContainer threadStateContainer = (ThreadStateContainer) threads.get(position);
        // Rows without a message are left as they are, so a recycled holder keeps whatever the
        // previous row set on it.
        if(threadStateContainer.getMessage() == null) return;

        Context context = threadViewHolder.timestampText.getContext();
        // The unread indicator is hidden only for the first row and shown on every other row,
        // whatever the read status.
        threadViewHolder.unreadIndicator.setVisibility(position == 0? View.GONE : View.VISIBLE);

        String previewText = threadStateContainer.getMessagePreviewText().getDisplay();
        // An empty preview falls back to a string resource so the row is never blank.
        threadViewHolder.previewText.setText(StringUtils2.defaultIfEmpty(previewText, 2132083488));
        threadViewHolder.actorNameText.setText(LString.getSafeDisplay(threadStateContainer.getActorName()));

        String subject = threadStateContainer.getSubject().getDisplay();
        threadViewHolder.subjectText.setText(StringUtils2.defaultIfEmpty(subject, 2132084120));

        threadViewHolder.profileView.loadImage(
            threadViewHolder.itemView.getContext(),
            threadStateContainer.getActorImageUrl(),
            imageLoader,
            imageConfig);

        ((View) threadViewHolder.actorNameText.getParent()).setOnClickListener(createThreadClickListener(threadStateContainer.getThreadUri(), position));

        // The timestamp is passed on as it is; the content description below formats the same
        // value and needs it to be non-null.
        DateFormatUtils.setRelativeDateText(threadViewHolder.timestampText, threadStateContainer.getLatestMessageTimestamp());

        //Generate the content description for the thread
        if(threadStateContainer.getLatestMessageTimestamp() != null || threadStateContainer.getSubject() != null || threadStateContainer.getActorName()!= null){
            // New formatters are built on each bind because SimpleDateFormat is not thread-safe
            // and holds state; they use the default locale.
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat dayFormatter = new SimpleDateFormat("EEEE");
            SimpleDateFormat timeFormatter = new SimpleDateFormat("hh.mm aa");

            // The guard passes when any one of the three values is present, so a null timestamp
            // with a subject or actor still reaches format, which throws on null.
            String date = dateFormatter.format(threadStateContainer.getLatestMessageTimestamp());
            String day = dayFormatter.format(threadStateContainer.getLatestMessageTimestamp());
            String time = timeFormatter.format(threadStateContainer.getLatestMessageTimestamp());
            Context ctx = threadViewHolder.itemView.getContext();
            String res = ctx.getString(2132083495,threadStateContainer.getSubject(),threadStateContainer.getActorName(),day,date,time);

            threadViewHolder.itemView.setContentDescription(res);
        }

        // Set up read vs unread states
        if(threadStateContainer.getThreadReadStatus() == ReadStatus.READ) {
            threadViewHolder.timestampText.setTextAppearance(context, 2132149404);
            threadViewHolder.unreadBadge.setVisibility(View.GONE);
            threadViewHolder.subjectText.setTextAppearance(context, 2132149378);
            threadViewHolder.subjectText.setTypeface(null, Typeface.NORMAL);
            threadViewHolder.actorNameText.setTypeface(null, Typeface.NORMAL);
        } else {
            threadViewHolder.unreadBadge.setVisibility(View.VISIBLE);
            threadViewHolder.subjectText.setTextAppearance(context, 2132149383);
            threadViewHolder.actorNameText.setTypeface(null, Typeface.BOLD);
        }
    }

    /**
     * Looks up the row's child views once, when the holder is created, so binding does not search
     * the view tree again.
     */
    class ThreadViewHolder extends RecyclerView.ViewHolder {
        TextView                    actorNameText;
        TextView                    previewText;
        TextView                    timestampText;
        TextView                    subjectText;
        TextView                    unreadBadge;
        CircularProfileProgressView profileView;
        View                        unreadIndicator;

        public ThreadViewHolder(View itemView) {
            super(itemView);
            actorNameText   =  ViewUtils.findView(itemView, R.id.thread_actor_name);
            previewText     =  ViewUtils.findView(itemView, R.id.thread_preview_text);
            profileView     =  ViewUtils.findView(itemView, R.id.thread_profile_image);
            subjectText     =  ViewUtils.findView(itemView, R.id.thread_subject_text);
            unreadIndicator =  ViewUtils.findView(itemView, R.id.thread_unread_indicator);
            timestampText   =  ViewUtils.findView(itemView, R.id.thread_timestamp_text);
            unreadBadge     =  ViewUtils.findView(itemView, R.id.thread_unread_badge);
        }
    }

}
