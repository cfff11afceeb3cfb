/*
 * Displays search results, where each SearchContainer holds either a BookStateContainer or only a
 * BookSearchMatch. Book items get a full book row with a shelf widget through BookItemBinder.
 * Match-only items get a simple title and author row. Recycled views are reused only when their
 * tag holds the matching holder type, so one convertView can move between the two layouts. Clicks
 * report the match's book URI, ref token and sourceTag through
 * BookItemBinder.notifyResourceUriClicked.
 */
package com.selvivo.kindle.adapters;

import com.selvivo.kindle.R;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.BookSearchMatch;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.platform.ActionService;
import com.selvivo.kindle.ui.BookUtils;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.statecontainers.BookStateContainer;
import com.selvivo.kindle.ui.statecontainers.SearchContainer;

import app.common2.BookItemBinder;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.application.CurrentProfileProvider;

/**
 * Adapter to display search results.
 */
public class SearchResultsAdapter extends ItemAdapter
    {
  /**
   * Uses plain findViewById, so either field can be null. bindSearchMatch checks both before
   * binding.
   */
  private static final class SearchBookViewHolder {
    TextView authorView;
    TextView titleView;

    private SearchBookViewHolder(View convertView) {
      authorView = (TextView) convertView.findViewById(R.id.author);
      titleView = (TextView) convertView.findViewById(R.id.title);
    }

  }

  private final ActionService platform;
  private final String sourceTag;
  private boolean compact;
  private String filter;
  private final ImageDownloader imageLoader;
  private final CurrentProfileProvider resourceLinker;
  private final AnalyticsReporter analytics;
  private final String pageSource;
  private final String currentUserId;

  public SearchResultsAdapter(ActionService platform,
      ImageDownloader imageLoader, CurrentProfileProvider resourceLinker,
      AnalyticsReporter analytics, String sourceTag, String pageSource) {
    this.platform = platform;
    this.imageLoader = imageLoader;
    this.resourceLinker = resourceLinker;
    this.sourceTag = sourceTag;
    this.analytics = analytics;
    this.pageSource = pageSource;
    // The user id is read once at construction and passed to every shelf widget binding.
    this.currentUserId = resourceLinker.getCurrentUserId();
  }


  private void openMatch(BookSearchMatch match, View view) {
    Uri topicUri = Uri.parse(match.getBookUri());
    BookItemBinder.notifyResourceUriClicked(view.getContext(), topicUri, match.getRefToken(), sourceTag);
  }

  private void openMatchFromContext(BookSearchMatch match,
      Context context, View view) {
    Uri topicUri = Uri.parse(match.getBookUri());
    BookItemBinder.notifyResourceUriClicked(context, topicUri, match.getRefToken(), sourceTag);
  }

  /**
   * Returns without binding if the holder, either text view or the match is missing.
   */
  private void bindSearchMatch(final Context context,
      SearchBookViewHolder holder, final BookSearchMatch match, final int position) {
    if (holder == null || holder.titleView == null || holder.authorView == null) {
      return;
    }
    if (match == null) {
      return;
    }
    holder.titleView.setText(LString.getSafeDisplay(match.getTitle()));
    holder.authorView.setText(BookUtils.getByAuthors(match.getAuthors()));
    // Title and author click listeners are attached only when the context implements
    // ResourceOnClickListener. Otherwise only the text is bound.
    if (!(context instanceof ResourceOnClickListener)) {
      return;
    }
    final SearchResultsAdapter adapter = this;
    View.OnClickListener listener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        adapter.openMatchFromContext(match, context, v);
      }
    };
    holder.titleView.setOnClickListener(listener);
    holder.authorView.setOnClickListener(listener);
  }

  @Override
  public int getItemViewType(int position) {
    // Returns 1 when compact and 0 otherwise, both below the count of 2 reported next.
    return compact? 1 : 0;
  }

  @Override
  public int getViewTypeCount() {
    return 2;
  }

  @Override
  public View getView(int position, View convertView,
      ViewGroup parent) {
    SearchContainer item = (SearchContainer) getItem(position);
    BookStateContainer bookContainer = item.getBookStateContainer();
    // A book state container selects the full book layout; without one, the item's search match is
    // shown instead.
    if (bookContainer != null) {
      bookContainer = item.getBookStateContainer();
      BookItemBinder.BookViewHolder holder;
      // The instanceof test rejects views built for the other kind of item. For example, a
      // recycled search-match row passed for a book item carries a SearchBookViewHolder tag, so
      // adapter_book_row is inflated fresh.
      if (convertView == null
          || !(convertView.getTag() instanceof BookItemBinder.BookViewHolder)) {
        LayoutInflater li = LayoutInflater.from(parent.getContext());
        convertView = li.inflate(R.layout.adapter_book_row, parent,
            false);
        holder = new BookItemBinder.BookViewHolder(convertView);

        convertView.setTag(holder);
      } else {
        holder = (BookItemBinder.BookViewHolder) convertView.getTag();
      }

      // Binds the book details first, then the shelf widget using the action service, profile
      // provider, analytics, cached user id and page source.
      BookItemBinder.bindBookItem(parent.getContext(),
          imageLoader, holder, bookContainer.getBook(),
          bookContainer.getRefToken(), sourceTag, bookContainer.getSeriesIdModelMap());
      BookItemBinder.bindShelfWidget(platform,
          resourceLinker, analytics, currentUserId, holder, bookContainer,
          pageSource);
    } else {
      SearchBookViewHolder holder;
      final BookSearchMatch match = item.getBookSearchMatch();
      if (convertView == null
          || !(convertView.getTag() instanceof SearchBookViewHolder)) {
        LayoutInflater li = LayoutInflater.from(parent.getContext());
        convertView = li.inflate(R.layout.adapter_search_book_row, parent,
            false);
        holder = new SearchBookViewHolder(convertView);
        convertView.setTag(holder);
      } else {
        holder = (SearchBookViewHolder) convertView.getTag();
      }
      bindSearchMatch(parent.getContext(), holder, match, position);

      // Set on every bind, which replaces the listener of a recycled view so a row tap opens the
      // match now shown.
      convertView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          openMatch(match, v);
        }
      });
    }

    return convertView;
  }

  /**
   * Sets whether this adapter reports the compact view type.
   * 
   * @param compact
   *          if <code>true</code>, {@link #getItemViewType} returns the compact
   *          view type.
   */
  public void setCompact(boolean compact) {
    this.compact = compact;
  }

  public void setFilter(String filter) {
    this.filter = filter;
  }

}
