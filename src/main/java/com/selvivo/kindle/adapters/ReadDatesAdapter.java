/*
 * List adapter showing one row per reading session of a book, with tappable start and end dates, a
 * link to the session's resource when it differs from the current book, and a delete icon. Tapping
 * a date opens a date-picker dialog for that end of the session. Tapping the delete icon hands the
 * session to the delete listener and sends a refresh broadcast. Rows read sessions from the base
 * list through get and size.
 */
package com.selvivo.kindle.adapters;

import app.adapters.ListAdapterBase;

import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads.BroadcastHelper;
import ads.ViewFinder;

import app.common.ReadDateFormatter;

import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.ReadingSession;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.fragments.ReadDatePickerDialogFragment;
import com.selvivo.kindle.ui.listeners.OnReadDatesModified;
import com.selvivo.kindle.ui.listeners.ResourceUriOnClickListener;

/**
 * Controls behavior for the array of read dates for books
 */
public class ReadDatesAdapter extends ListAdapterBase {

    /**
     * Handles the delete icon next to the read dates
     */
    public interface ReadDateDeleteListener {
        void onDatesDeleted(ReadingSession readingSession);
    }

    private final OnReadDatesModified datesModifiedListener;
    private final ReadDateDeleteListener deleteListener;
    /**
     * Compared with the resource id parsed from each session's asin to decide whether the resource
     * link shows.
     */
    private final String bookId;
    
    public ReadDatesAdapter(String bookId, OnReadDatesModified datesModifiedListener, ReadDateDeleteListener deleteListener) {
        this.bookId = bookId;
        this.datesModifiedListener = datesModifiedListener;
        this.deleteListener = deleteListener;
    }

    static class ReadDateViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        private TextView startDateView;

        private TextView endDateView;

        private LinearLayout startDateLayout;

        private LinearLayout endDateLayout;

        private ImageView resourceIconView;

        private ReadDateViewHolder(View view) {
            super(view);
            titleView = (TextView) ViewFinder.findView(view, 2131427729);
            startDateView = (TextView) ViewFinder.findView(view, 2131427727);
            endDateView = (TextView) ViewFinder.findView(view, 2131427462);
            startDateLayout = (LinearLayout) ViewFinder.findView(view, 2131428695);
            endDateLayout = (LinearLayout) ViewFinder.findView(view, 2131427897);
            resourceIconView = (ImageView) ViewFinder.findView(view, 2131427735);
        }
    }

    public void bindReadDates(final ReadDateViewHolder holder, int position) {
        final ReadingSession readingSession = (ReadingSession) get(position);
        // The end date is written into startDateView with endDateLayout as its tap target, and the
        // start date into titleView with startDateLayout.
        bindDateRow(holder.endDateLayout, holder.startDateView, readingSession, false);
        bindDateRow(holder.startDateLayout, holder.titleView, readingSession, true);
        // The link is hidden when the session belongs to this book and shown for a session of
        // another resource.
        holder.endDateView.setVisibility(GrokResourceUtils.parseResourceId(readingSession.getAsin()).equals(bookId) ? View.GONE : View.VISIBLE);

        // The row's context must implement ResourceUriOnClickListener; the session's asin is
        // parsed as the URI to open.
        holder.endDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ResourceUriOnClickListener) holder.endDateView.getContext()).onResourceUriClicked(Uri.parse(readingSession.getAsin()));
            }
        });

        // The delete icon is hidden when the list holds only one session, so the last session
        // cannot be removed from here.
        holder.resourceIconView.setVisibility(size() == 1 ? View.GONE : View.VISIBLE);
        holder.resourceIconView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is called before the update broadcast is sent.
                deleteListener.onDatesDeleted(readingSession);
                BroadcastHelper.sendBroadcast(holder.resourceIconView.getContext(), "com.selvivo.kindle.update_my_books_and_stats");
            }
        });
    }

    private void bindDateRow(LinearLayout layout, final TextView dateView,
            final ReadingSession readingSession, final boolean isStart) {
        ReadingSession.ReadDate displayDate = isStart ? readingSession.getStartDate() : readingSession.getEndDate();
        String dateString = ReadDateFormatter.formatReadDate(displayDate);
        dateView.setText(dateString);
        // The underline flag is ORed in, keeping any flags already set on the view.
        dateView.setPaintFlags(dateView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 0 selects the start date and 1 the end date; the dialog receives the results of
                // copy() on both dates plus the session and its identifiers.
                ReadDatePickerDialogFragment dialog = ReadDatePickerDialogFragment.newInstance(isStart ? 0 : 1, 
                        readingSession.getStartDate().copy(), readingSession.getEndDate().copy(), 
                        readingSession, readingSession.getAsin(), readingSession.getBookId());
                
                // The date view's context must be a MainActivity, whose support fragment manager
                // hosts the dialog under the picker page name.
                dialog.show(((MainActivity)dateView.getContext()).getSupportFragmentManager(), 
                        AnalyticsPage.BOOK_READ_DATE_PICKER.getPageName());
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindReadDates((ReadDateViewHolder) holder, position);
    }

    @Override
    public ReadDateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131624300, parent, false);
        return new ReadDateViewHolder(view);
    }
}
