/*
 * Backs a RecyclerView list of books, one row per BookStateContainer, each row being the
 * platform's one-line list item that shows the book's title. Rows are only appended: addItems puts
 * new items at the end and tells the RecyclerView which range is new, so rows already shown keep
 * their positions. The constructor's services and strings are kept in final fields, and row
 * binding reads only the items list.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazon.ebook.util.text.LString;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.CurrentProfileProvider;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.platform.ActionService;
import com.selvivo.kindle.ui.statecontainers.BookStateContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * The books read for a challenge, one row per book that ChallengeBooksSection adds (title shown).
 */
public class BooksReadAdapter extends RecyclerView.Adapter<BooksReadAdapter.BookViewHolder> {
    private final ImageDownloader imageDownloader;
    private final ActionService actionService;
    private final AnalyticsReporter analyticsReporter;
    private final CurrentProfileProvider currentProfileProvider;
    private final String analyticsPageName;
    private final String profileUri;
    private final String refToken;
    /**
     * Backing list in display order, so adapter position n is index n here; it grows only through
     * addItems.
     */
    private final List<BookStateContainer> items = new ArrayList<>();

    public BooksReadAdapter(ImageDownloader imageDownloader, ActionService actionService,
                            AnalyticsReporter analyticsReporter, CurrentProfileProvider currentProfileProvider,
                            String analyticsPageName, String profileUri, String refToken) {
        this.imageDownloader = imageDownloader;
        this.actionService = actionService;
        this.analyticsReporter = analyticsReporter;
        this.currentProfileProvider = currentProfileProvider;
        this.analyticsPageName = analyticsPageName;
        this.profileUri = profileUri;
        this.refToken = refToken;
    }

    public void addItems(List<BookStateContainer> newItems) {
        // The old size is the position of the first new row. For example, with 3 existing items
        // and 2 new ones, positions 3 and 4 are reported as inserted, and the rows already bound
        // are not rebound.
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        return new BookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, int position) {
        BookStateContainer item = items.get(position);
        // A container without a book shows an empty row instead of failing; a title passes through
        // LString.getSafeDisplay before it is shown.
        holder.title.setText(item.getBook() != null ? LString.getSafeDisplay(item.getBook().getTitle()) : "");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class BookViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        BookViewHolder(View view) {
            super(view);
            // simple_list_item_1 holds a single TextView with id text1, found once per holder so
            // that binding only sets its text.
            title = (TextView) view.findViewById(android.R.id.text1);
        }
    }
}
