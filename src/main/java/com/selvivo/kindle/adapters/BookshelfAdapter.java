/*
 * Renders a list of book rows and, when ad settings are supplied, one banner-ad row. getView
 * compares the position with adIndex to choose the row kind. Book rows bind a BookStateContainer
 * through bindBookView, bindWtrWidget and the series line. The banner row is built from an
 * AdConfig element and starts loading its ad right away, but it stays hidden at one pixel high
 * until onAdLoaded moves the ad item to a slot derived from the scroll position and shows it.
 * Clicks reach the host only when the row's Context implements ResourceOnClickListener.
 */
package com.selvivo.kindle.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.RecyclerView;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.LibraryBook;
import com.selvivo.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.ui.BookUtils;
import com.selvivo.kindle.ui.listeners.BooksPageListener;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.listeners.ResourceUriOnClickListener;
import com.selvivo.kindle.ui.statecontainers.BookStateContainer;
import com.selvivo.kindle.ui.widgets.BookProgressView;
import com.selvivo.kindle.ui.widgets.WtrAndRatingWidget;
import com.selvivo.kindle.utils.ad.AdConfig;

import app.common2.AccessibilitySpanUtils;
import app.common2.AdListener;
import app.common2.AdUtils;
import app.common2.AndroidUtils;
import app.common2.BundleUtils;
import app.common2.SeriesUtils;
import app.common2.ShelfUtils;
import app.common2.StringUtils2;
import com.selvivo.kindle.utils.UserTargetingFetcher;
import app.common2.ViewUtils;
import com.selvivo.kindle.application.CurrentProfileProvider;
import kotlinx.coroutines.CoroutineScope;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import scrolling.ScrollPositionProvider;
import adsettings.AdSettings;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;

public class BookshelfAdapter<T> extends ListAdapterBase implements LifecycleObserver {

  /**
   * Picks the extras a book row shows. MY_SHELVES, AUTHOR_BOOKS and RELATED_BOOKS show ratings;
   * THIRD_PERSON shows a shelf label plus ratings; IMPORT_BOOKS and LIST_WITH_BOOK_BOOKS show
   * neither.
   */
  public enum ShelfType {
    IMPORT_BOOKS,
    MY_SHELVES,
    THIRD_PERSON,
    AUTHOR_BOOKS,
    RELATED_BOOKS,
    LIST_WITH_BOOK_BOOKS
  }

  /**
   * Values returned by getItemViewType; getView branches on them.
   */
  private static final int BOOK_ROW_TYPE = 0;
  private static final int BANNER_ROW_TYPE = 1;
  private CoroutineScope adContext;
  private ActionTaskService platform;
  private final AnalyticsReporter analytics;
  private final ImageDownloader imageLoader;
  private final String referrerTag;
  private ShelfType shelfType;
  private final String listTag;
  private String shelfId;
  private final CurrentProfileProvider listConfig;
  private final String shelfName;
  private BannerViewHolder bannerHolder;
  private UserTargetingFetcher adConfig;
  private ScrollPositionProvider scrollTracker;
  /**
   * Position of the banner row, or -1 when there is none; -1 never equals a list position, so
   * every row is then a book row.
   */
  private int adIndex = -1;
  private String sourceLabel;

  public BookshelfAdapter(
      CoroutineScope adContext,
      ActionTaskService platform,
      AnalyticsReporter analytics,
      ImageDownloader imageLoader,
      ShelfType shelfType,
      String shelfName,
      CurrentProfileProvider listConfig,
      String shelfId,
      String referrerTag,
      AdSettings adConfig
  ) {
    this.adContext = adContext;
    this.platform = platform;
    this.analytics = analytics;
    this.imageLoader = imageLoader;
    this.shelfType = shelfType;
    this.shelfName = shelfName;
    this.listConfig = listConfig;
    this.shelfId = shelfId;
    this.referrerTag = referrerTag;
    // The profile id is read once here and later passed to the rating widget.
    this.listTag = listConfig.getProfileId();

    // Without ad settings, the targeting fetcher, scroll tracker and source label stay null. That
    // is fine because a banner row, and with it moveAdRow, only arises once adIndex has been set
    // to 0 here.
    if (adConfig != null) {
      this.adConfig = adConfig.getTargetingFetcher();
      this.scrollTracker = adConfig.getScrollPositionProvider();
      this.sourceLabel = adConfig.getSourceLabel();
      adIndex = 0;
    }
  }

  /**
   * Does nothing unless the Context is a ResourceOnClickListener. Otherwise it hands over the book
   * with a bundle holding the referrer under "book_purchase_referrer".
   */
  private static void notifyBookClicked(
      Book book,
      String purchaseReferrer,
      Context candidateListener
  ) {
    if (canClick(candidateListener)) {
      Bundle extras = BundleUtils
          .createStringBundle("book_purchase_referrer", purchaseReferrer);
      ((ResourceOnClickListener) candidateListener).onResourceClicked(book, extras);
    }
  }

  private void bindBookView(
      BookViewHolder bookHolder,
      Book book,
      LibraryBook ownerBook
  ) {
    String title = LString.getSafeDisplay(book.getTitle());
    bookHolder.titleView.setText(title);
    AccessibilitySpanUtils.setTitleDescription(bookHolder.titleView, title);

    // The title looks disabled whenever the row's context cannot receive book clicks.
    bookHolder.titleView.setEnabled(canClick(bookHolder.context));

    // Author links get a listener only when the context implements ResourceUriOnClickListener;
    // otherwise null is passed on.
    ResourceUriOnClickListener resourceUriOnClickListener =
      bookHolder.context instanceof ResourceUriOnClickListener
        ? (ResourceUriOnClickListener)bookHolder.context
        : null;

    CharSequence byText = BookUtils.getByAuthorsLinked(
            bookHolder.context,
            book.getCredits(),
            resourceUriOnClickListener);
    bookHolder.byAuthorsView.setText(byText);
    AccessibilitySpanUtils
      .setCountDescription(
        bookHolder.byAuthorsView,
        byText,
        AccessibilitySpanUtils.countClickableSpans(bookHolder.byAuthorsView));
    // A transparent highlight keeps a tapped author link from being tinted.
    bookHolder.byAuthorsView.setHighlightColor(Color.TRANSPARENT);
    AccessibilitySpanUtils.setupAccessibleLinks(
      bookHolder.byAuthorsView,
      bookHolder.context.getString(R.string.landed_book_details_author_a11y_link_description));

    bookHolder.bookCover.setBook(book);
    bookHolder.bookCover.loadImage(
        bookHolder.context,
        book.getCoverUrl(),
        imageLoader,
        ImageConfigFactory.STANDARD.imageConfig);
    String titleByAuthors = BookUtils.getTitleByAuthors(book);
    AccessibilitySpanUtils.setTitleDescription(bookHolder.bookCover, titleByAuthors);
    bookHolder.itemView.setContentDescription(titleByAuthors);

    // Cover and title get click handlers only when a click can be delivered; both share one
    // lambda.
    if (canClick(bookHolder.context)) {
      View.OnClickListener bookClick = view -> onBookClick(book, view);
      bookHolder.bookCover.setOnClickListener(bookClick);
      bookHolder.titleView.setOnClickListener(bookClick);
    }

    // Holders are reused across rows, so the rating parts are hidden first. Otherwise a row bound
    // for a shelf type without ratings would keep the previous book's ratings.
    bookHolder.ratingContainer.setVisibility(View.GONE);
    bookHolder.ratingBar.setVisibility(View.GONE);
    bookHolder.divider.setVisibility(View.GONE);

    if (shelfType == ShelfType.MY_SHELVES
        || shelfType == ShelfType.AUTHOR_BOOKS
        || shelfType == ShelfType.RELATED_BOOKS) {
      bindRatings(bookHolder, book);
    } else if (shelfType == ShelfType.THIRD_PERSON) {
      bindShelfLabel(bookHolder, ownerBook);
      bindRatings(bookHolder, book);
    }
  }

  private void bindRatings(BookViewHolder bookHolder, Book book) {
    bookHolder.ratingContainer.setVisibility(View.VISIBLE);
    bookHolder.ratingBar.setVisibility(View.VISIBLE);
    // Formats in the default locale, so an average of 4.25 shows as "4.25" in English and "4,25"
    // in German.
    bookHolder.ratingValue.setText(NumberFormat.getInstance().format(book.getAvgRating()));
    bookHolder.ratingCount.setText(StringUtils2.formatRatingCount(bookHolder.context, book.getNumRatings()));

    AndroidUtils.useSoftwareLayer(bookHolder.ratingBar);
    bookHolder.ratingBar.setRating(book.getAvgRating());
    bookHolder.ratingContainer.setContentDescription(
      StringUtils2.formatRatingSummary(
        bookHolder.context,
        R.string.libraryBooksAccessibilitySummaryTemplate,
        book.getAvgRating(),
        book.getNumRatings()));
  }

  /**
   * The label shows only for a THIRD_PERSON shelf with no shelfId and a non-null owner book;
   * otherwise the label and divider are hidden.
   */
  private void bindShelfLabel(
      BookViewHolder bookHolder,
      final LibraryBook book
  ) {
    if (book == null || shelfId != null || shelfType != ShelfType.THIRD_PERSON) {
      bookHolder.divider.setVisibility(View.GONE);
      bookHolder.shelfLabel.setVisibility(View.GONE);
    } else {
      final String shelfName = book.getShelfName();
      // A positive resource id means a known shelf name and is shown localized; any other name is
      // shown as stored.
      final int shelfNameRes = ShelfUtils.getShelfNameResId(shelfName);
      if (shelfNameRes > 0) {
        bookHolder.shelfLabel.setText(shelfNameRes);
      } else {
        bookHolder.shelfLabel.setText(shelfName);
      }

      AccessibilitySpanUtils.setTitleDescription(bookHolder.shelfLabel, bookHolder.shelfLabel.getText());
      bookHolder.shelfLabel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Only known shelves navigate. BookshelfAdapter.this is needed because the local
          // shelfName shadows the adapter's field, and both names are passed on.
          if (shelfNameRes > 0) {
            Context context = view.getContext();
            if (context instanceof BooksPageListener) {
              ((BooksPageListener) context).onGotoBooksPage(
                  BookshelfAdapter.this.shelfName,
                  ShelfType.THIRD_PERSON,
                  shelfName);
            }
          }
        }
      });
      bookHolder.divider.setVisibility(View.VISIBLE);
      bookHolder.shelfLabel.setVisibility(View.VISIBLE);
    }
  }

  private void bindWtrWidget(BookViewHolder bookHolder, BookStateContainer bsc) {
    // The widget receives the platform, analytics, user id, profile tag, book, owner copy, state
    // container and ad source label.
    bookHolder.wtrRatingWidget.setFieldsForApi(
            platform,
            analytics,
            listConfig.getAmazonUserId(),
            listTag,
            bsc.getBook(),
            bsc.getOwnerLibraryBook(),
            bsc,
            sourceLabel);
    bookHolder.wtrRatingWidget.updateWidget(bsc.getShelfName(), bsc.getUserRating());
  }

  /** Creates view for a book row or re-uses given existing view */
  private View getBookView(
      int position,
      View existingView,
      ViewGroup parent,
      BookStateContainer bsc
  ) {
    BookViewHolder bookHolder;
    if (existingView == null) {
      // Inside a ListView or RecyclerView the row layout is used; any other parent gets the
      // non-row variant.
      int layoutId = (parent instanceof ListView || parent instanceof RecyclerView)
          ? R.layout.list_item_book_big_cover_row
          : R.layout.list_item_book_big_cover;
      existingView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
      bookHolder = new BookViewHolder(existingView);
      // The holder is kept under its own tag key so a recycled view skips the findView lookups.
      existingView.setTag(R.id.LIST_ITEM_BOOK_TAG, bookHolder);
    } else {
      bookHolder = (BookViewHolder) existingView.getTag(R.id.LIST_ITEM_BOOK_TAG);
    }

    bindBookView(
        bookHolder,
        bsc.getBook(),
        bsc.getOwnerLibraryBook());
    bindWtrWidget(bookHolder, bsc);
    // The series line is filled or hidden depending on what buildSeriesSummary returns for the
    // series map.
    SeriesUtils.setTextOrHide(
        bookHolder.seriesView,
        SeriesUtils.buildSeriesSummary(
            existingView.getContext(),
            bsc.getSeriesIdModelMap()));

    return existingView;
  }

  /**
   * Builds the holder, and so starts the ad load, only when a new view is inflated; a reused view
   * just restores its holder from the tag.
   */
  private View getBannerView(
      View existingView,
      ViewGroup parent,
      AdConfig element
  ) {
    if (existingView == null) {
      existingView = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.list_item_banner_ad_view, parent, false);
      bannerHolder = new BannerViewHolder(
          adContext,
          existingView,
          element,
          adConfig,
          analytics,
          new AdListener() {
            // The listener reads the bannerHolder field when the ad arrives, so it acts on
            // whichever banner holder was bound last.
            @Override public void onAdLoaded() {
              // The ad item is moved before the view is shown.
              moveAdRow();
              bannerHolder.view.setVisibility(View.VISIBLE);
              // WRAP_CONTENT replaces the one-pixel placeholder height so the loaded ad takes its
              // natural size.
              bannerHolder.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
              bannerHolder.view.setLayoutParams(bannerHolder.layoutParams);
            }

            @Override public void onAdError(AdListener.AdErrorType error) {
              analytics.logWarning("BannerAdError", sourceLabel + " - " + error.getDescription());
            }
          });
      existingView.setTag(R.id.LIST_ITEM_BANNER_TAG, bannerHolder);
    } else {
      bannerHolder = (BannerViewHolder) existingView.getTag(R.id.LIST_ITEM_BANNER_TAG);
    }

    return existingView;
  }

  /**
   * Book clicks, and the enabled look of the title, depend only on this check.
   */
  private static boolean canClick(Context activity) {
    return activity instanceof ResourceOnClickListener;
  }

  private void onBookClick(Book book, View pressedView) {
    notifyBookClicked(book, referrerTag, pressedView.getContext());
  }

  /**
   * Caches the child views of one book row. context is the inflated view's context and decides
   * clickability.
   */
  private static final class BookViewHolder {
    View itemView;
    TextView titleView;
    TextView seriesView;
    TextView byAuthorsView;
    BookProgressView bookCover;
    TextView ratingValue;
    TextView ratingCount;
    ViewGroup ratingContainer;
    AppCompatRatingBar ratingBar;
    WtrAndRatingWidget wtrRatingWidget;
    View divider;
    TextView shelfLabel;
    Context context;

    private BookViewHolder(View view) {
      this.context = view.getContext();
      itemView = view;
      this.byAuthorsView = ViewUtils.findView(view, R.id.book_list_item_view_by_authors);
      this.titleView = ViewUtils.findView(view, R.id.book_list_item_view_title);
      this.seriesView = ViewUtils.findView(view, R.id.book_list_item_view_series);
      this.bookCover = ViewUtils.findView(view, R.id.book_cover);
      this.ratingContainer = ViewUtils.findView(view, R.id.book_list_item_rating_container);
      this.ratingValue = ViewUtils.findView(view, R.id.book_list_item_rating_value);
      this.ratingCount = ViewUtils.findView(view, R.id.book_list_item_rating_count);
      this.ratingBar = ViewUtils.findView(view, R.id.book_list_item_rating_bar);
      this.divider = ViewUtils.findView(view, R.id.book_list_item_view_shelves_divider);
      this.shelfLabel = ViewUtils.findView(view, R.id.book_list_item_view_shelves);
      this.wtrRatingWidget = ViewUtils.findView(view, R.id.wtr_rating_widget);
    }
  }

  @Override public int getItemViewType(int position) {
    return position == adIndex ? BANNER_ROW_TYPE : BOOK_ROW_TYPE;
  }

  /**
   * Holds a banner row and launches its ad as soon as it is built.
   */
  private static final class BannerViewHolder {
    View view;
    ViewGroup.LayoutParams layoutParams;
    CoordinatorLayout adContainer;
    private BannerViewHolder(
        CoroutineScope adContext,
        View view,
        AdConfig adSlot,
        UserTargetingFetcher adConfig,
        AnalyticsReporter analytics,
        AdListener adListener) {
      this.view = view;
      layoutParams = view.getLayoutParams();
      // One pixel high and GONE, so the row takes no visible space until the ad loads.
      layoutParams.height = 1;
      this.view.setLayoutParams(layoutParams);
      this.view.setVisibility(View.GONE);
      this.adContainer = ViewUtils.findView(view, R.id.ad_container_cl);
      // The context is passed through a WeakReference so the ad call does not keep it strongly
      // reachable.
      AdUtils.launchBannerAd(
          adContext,
          new WeakReference<>(view.getContext()),
          adSlot,
          this.adContainer,
          adListener,
          adConfig,
          analytics,
          false);
    }
  }

  @Override
  public View getView(
      int position,
      View existingView,
      ViewGroup parent
  ) {
    // The element is cast by row type, so a non-AdConfig item at adIndex or a
    // non-BookStateContainer item elsewhere throws ClassCastException.
    Object element = getItem(position);
    int viewType = getItemViewType(position);
    if (viewType != BANNER_ROW_TYPE) {
      return getBookView(position, existingView, parent, (BookStateContainer) element);
    } else {
      return getBannerView(existingView, parent, (AdConfig) element);
    }
  }

  // Moves the ad row to a slot derived from the current scroll position
  private void moveAdRow() {
    // Removing first means getCount excludes the ad when clampAdSlot picks the new slot. For
    // example, 20 items become 19, and the ad is reinserted at the clamped position, which becomes
    // the new adIndex.
    Object oldItem = remove(adIndex);
    adIndex = AdUtils.clampAdSlot(getCount(), scrollTracker.getCurrentScrolledPosition());
    add(adIndex, oldItem);
  }

}
