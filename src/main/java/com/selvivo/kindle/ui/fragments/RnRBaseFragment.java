/*
 * Drives lists of book rows in which the user rates and shelves books. It keeps sets of rated and
 * shelved URIs, loaded from preferences in onStart and written back in onStop, plus a set of shown
 * URIs, and updates all three from the row adapter's callbacks. The same three sets are handed to
 * every related-books row it creates. A rating at or above a row's threshold inserts a
 * related-books row below that row, and a book seen for the first time is withdrawn from the other
 * rows. A broadcast receiver, registered from onStart to onStop, applies rating and shelf changes
 * made elsewhere to matching books.
 */
package com.selvivo.kindle.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Trace;

import androidx.annotation.NonNull;

import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.SimpleBook;
import com.selvivo.kindle.adapters.BookRatingAdapter;
import com.selvivo.kindle.adapters.ItemAdapter;
import com.selvivo.kindle.adapters.RnrRowAdapter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.ExceptionHandler;
import com.selvivo.kindle.platform.LoadingViewStateTask;
import com.selvivo.kindle.ui.activity.NewUserActivity;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.statecontainers.RelatedBooksRowStateContainer;
import com.selvivo.kindle.ui.statecontainers.RnRRowStateContainer;
import com.selvivo.kindle.ui.widgets.BookPopoverDialog;

import com.selvivo.kindle.application.CurrentProfileProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;

import ads.BroadcastHelper;
import ads.ShelfUtils;

public abstract class RnRBaseFragment extends RnRFlowBaseFragment<RnRRowStateContainer> implements RnrRowAdapter.RnrRowActionListener {
  /**
   * Same count as the first page loaded for a new related row in handlePositiveRating.
   */
  public static final int FIRST_PAGE_LIMIT = 5;
  protected static final String KEY_CAME_FROM_RATINGS = "came_from_ratings";
  public static final String KEY_PREFERRED_GENRES = "preferred_genres";
  public static final String KEY_SHOW_QUALITY_METER = "show_quality_meter";
  public static final int SUBSEQUENT_PAGE_LIMIT = 10;
  CurrentProfileProvider currentProfileProvider;
  /**
   * Book URIs the user has rated; passed together with the other two sets to each related row
   * created here.
   */
  protected Set<String> ratedBookUris = new HashSet();
  private BroadcastReceiver updateWtrShelfReceiver;
  protected Set<String> shelvedBookUris = new HashSet();
  /**
   * The last book item the user clicked; the update receiver runs the rating and shelf callbacks
   * only for this item.
   */
  private BookRatingAdapter.RatedBookItem simpleBookStateContainer;
  /**
   * URIs already shown in some row; unlike the other two sets, it is not loaded from or saved to
   * preferences here.
   */
  protected Set<String> shownBookUris = new HashSet();
  private LoadingViewStateTask rowLoadingTask;

  protected RnRBaseFragment(int layoutResId, int listLayoutId) {
    super(layoutResId, listLayoutId);
  }

  // Looks through the related-books rows directly below the given row for one built from the given book.
  private RelatedBooksRowStateContainer findCurrentRelatedRow(RnRRowStateContainer rnRRowStateContainer, SimpleBook simpleBook) {
    // Scanning starts just below the given row and stops at the first row that is not a related
    // row. For rows A, R(x), R(y), B, asking from A for y checks positions 1 and 2 and returns
    // R(y), while asking for z stops at B and returns null.
    for (int position = getListBackingAdapter().getPosition(rnRRowStateContainer) + 1; position < getListBackingAdapter().getCount(); position++) {
      RnRRowStateContainer rowBelow = (RnRRowStateContainer) getListBackingAdapter().getItem(position);
      if (!(rowBelow instanceof RelatedBooksRowStateContainer)) {
        break;
      }
      RelatedBooksRowStateContainer relatedBooksRowStateContainer = (RelatedBooksRowStateContainer) rowBelow;
      if (relatedBooksRowStateContainer.getSimpleBook().getUri().equals(simpleBook.getUri())) {
        return relatedBooksRowStateContainer;
      }
    }
    return null;
  }

  private void handlePositiveRating(RnRRowStateContainer rnRRowStateContainer, SimpleBook simpleBook) {
    // Allows one related row per book in the block below the rated row, so rating the same book
    // again adds nothing.
    if (findCurrentRelatedRow(rnRRowStateContainer, simpleBook) == null) {
      RelatedBooksRowStateContainer relatedBooksRowStateContainer = new RelatedBooksRowStateContainer(simpleBook, this.currentProfileProvider, this.actionService, getActivity());
      relatedBooksRowStateContainer.setBookkeepingSets(this.shownBookUris, this.shelvedBookUris, this.ratedBookUris);
      relatedBooksRowStateContainer.loadPage(getRowLoadingTask(), null, 5);
      // The first page of 5 starts loading before the row is inserted right below the rated row,
      // so the newest related row comes first and earlier ones move down.
      getListBackingAdapter().insert(relatedBooksRowStateContainer, getListBackingAdapter().getPosition(rnRRowStateContainer) + 1);
    }
  }

  /**
   * The rows load through a LoadingViewStateTask over the fragment's base service (made once, when
   * first asked for); exceptions no task claims are reported like the fragment's own.
   */
  protected LoadingViewStateTask getRowLoadingTask() {
    if (this.rowLoadingTask == null) {
      // The error callback returns Unit.INSTANCE because it is a Kotlin function type.
      this.rowLoadingTask = new ExceptionHandler(getBaseKcaService(), getActivity(), getAnalyticsPageName(), (exception, chain) -> {
        this.analyticsReporter.logError(exception, "RnRFragmentException", getPageName());
        return Unit.INSTANCE;
      });
    }
    return this.rowLoadingTask;
  }

  static BookRatingAdapter.RatedBookItem getSimpleBookStateContainer(RnRBaseFragment rnRBaseFragment) {
    return rnRBaseFragment.simpleBookStateContainer;
  }

  @Override
  protected ItemAdapter getAdapter() {
    // Each call replaces allPagesData with an empty list, dropping pages gathered for an earlier
    // adapter.
    this.allPagesData = new ArrayList();
    // The adapter keeps its own list: GoodListFragment adds each page to it and to allPagesData.
    return new RnrRowAdapter(this, getHorizontalItemLayoutId(), getRowLoadingTask(), getPageName(), new ArrayList(), this.imageDownloader, this.analyticsReporter);
  }

  abstract int getHorizontalItemLayoutId();

  abstract String getPageName();

  protected abstract int getPositiveRatingThresholdForRow(RnRRowStateContainer rnRRowStateContainer);

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Injected fields such as currentProfileProvider are set here, so they are still null before
    // onCreate.
    MyApplication.getInstance().getComponent().inject(this);
  }

  @Override
  public void onRatingChanged(RnRRowStateContainer rnRRowStateContainer, @NonNull BookRatingAdapter.RatedBookItem ratedBookItem, int oldRating, int newRating) {
    // oldRating is the old rating and newRating the new one. For a read-only reason the rating is set back to oldRating
    // and the rated set is left alone. A new rating of 0 counts as unrated.
    if (ratedBookItem.getReason().blocksNewRatings()) {
      if (oldRating != newRating) {
        ratedBookItem.changeRating(oldRating);
      }
    } else if (newRating == 0) {
      this.ratedBookUris.remove(ratedBookItem.getBook().getUri());
    } else {
      this.ratedBookUris.add(ratedBookItem.getBook().getUri());
    }
    // With a row threshold of 4, a change to 5 adds a related row and a change to 3 does not. A
    // blocked reason never adds one, even when the rating reached the threshold.
    if (newRating >= getPositiveRatingThresholdForRow(rnRRowStateContainer) && !ratedBookItem.getReason().blocksNewRatings()) {
      handlePositiveRating(rnRRowStateContainer, ratedBookItem.getBook());
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Marks NUX_STEP_RNR as the current step when hosted by NewUserActivity; other hosts are left
    // alone.
    if (getActivity() instanceof NewUserActivity) {
      ((NewUserActivity) getActivity()).setNuxStep("NUX_STEP_RNR");
    }
  }

  @Override
  public void onShelfChanged(BookRatingAdapter.RatedBookItem ratedBookItem, int shelfNameId) {
    String bookUri = ratedBookItem.getBook().getUri();
    // A shelf id of 0 removes the book from the shelved set; any other id adds it.
    if (shelfNameId == 0) {
      this.shelvedBookUris.remove(bookUri);
    } else {
      this.shelvedBookUris.add(bookUri);
    }
  }

  @Override
  public void onSimpleBookClicked(BookRatingAdapter.RatedBookItem ratedBookItem) {
    // Remembered before delegating, so the update receiver can recognise later broadcasts about
    // this item and run the callbacks for it.
    this.simpleBookStateContainer = ratedBookItem;
    onSimpleBookClicked(ratedBookItem.getBook(), null);
  }

  protected void onSimpleBookClicked(GrokResource grokResource, Bundle bundle) {
    // In the new-user flow a book opens a popover dialog; otherwise the activity handles the click
    // if it is a ResourceOnClickListener, and nothing happens if it is not.
    if ((grokResource instanceof SimpleBook) && (getActivity() instanceof NewUserActivity)) {
      String bookUri = grokResource.getUri();
      BookPopoverDialog.newInstance(bookUri).show(getFragmentManager().beginTransaction(), "BookPopoverDialog");
    } else if (getActivity() instanceof ResourceOnClickListener) {
      ((ResourceOnClickListener) getActivity()).onResourceClicked(grokResource);
    }
  }

  @Override
  public void onSimpleBookShown(BookRatingAdapter.RatedBookItem ratedBookItem, RnRRowStateContainer rnRRowStateContainer) {
    String bookUri = ratedBookItem.getBook().getUri();
    // Only the first sighting of a URI does any work; each other row is then asked to drop the
    // book from its unshown books.
    if (!this.shownBookUris.contains(bookUri)) {
      this.shownBookUris.add(bookUri);
      ItemAdapter listBackingAdapter = getListBackingAdapter();
      for (int i = 0; i < listBackingAdapter.getCount(); i++) {
        RnRRowStateContainer otherRow = (RnRRowStateContainer) listBackingAdapter.getItem(i);
        if (otherRow != rnRRowStateContainer) {
          otherRow.removeUnshownSimpleBook(ratedBookItem);
        }
      }
      // Empty trace section used as a marker for performance measurement.
      Trace.beginSection("Caliper endRecsPage");
      Trace.endSection();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // The in-memory sets are replaced by the saved ones, not merged with them.
    this.ratedBookUris.clear();
    this.ratedBookUris.addAll(this.preferenceManager.getStringSet("total_books_rated"));
    this.shelvedBookUris.clear();
    this.shelvedBookUris.addAll(this.preferenceManager.getStringSet("total_books_shelved"));
    // Applies rating and shelf changes made elsewhere to the matching books in the rows.
    this.updateWtrShelfReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        // Every book with this URI in every row is updated, since one book can appear in several
        // rows.
        String bookUri = intent.getStringExtra("book_uri");
        if (RnRBaseFragment.this.getListBackingAdapter() != null) {
          for (int i = 0; i < RnRBaseFragment.this.getListBackingAdapter().getCount(); i++) {
            RnRRowStateContainer rnRRowStateContainer = (RnRRowStateContainer) RnRBaseFragment.this.getListBackingAdapter().getItem(i);
            for (BookRatingAdapter.RatedBookItem ratedBookItem : rnRRowStateContainer.getSimpleBooks()) {
              if (ratedBookItem.getBook().getUri().equals(bookUri)) {
                int userRating = ratedBookItem.getUserRating();
                int shelfNameId = ratedBookItem.getShelfNameId();
                int shelfIdForName = ShelfUtils.getShelfIdForName(intent.getStringExtra("shelfName"));
                int newRating = intent.getIntExtra("currUserRating", 0);
                // Shelf id 0 forces the rating to 0: for example, currUserRating 4 with a shelf
                // name that maps to 0 becomes 0. A missing currUserRating also reads as 0.
                if (shelfIdForName == 0) {
                  newRating = 0;
                }
                // Each change runs only when the value differs, so a broadcast that repeats the
                // current state changes nothing.
                if (userRating != newRating) {
                  ratedBookItem.changeRating(newRating);
                }
                if (shelfNameId != shelfIdForName) {
                  ratedBookItem.changeShelf(shelfIdForName);
                }
                // Only for the last clicked item do the same callbacks the adapter uses run,
                // updating the rated and shelved sets and possibly adding a related row; the
                // item's earlier userRating is passed as the old rating.
                if (ratedBookItem == RnRBaseFragment.getSimpleBookStateContainer(RnRBaseFragment.this)) {
                  RnRBaseFragment.this.onRatingChanged(rnRRowStateContainer, ratedBookItem, userRating, newRating);
                  RnRBaseFragment.this.onShelfChanged(ratedBookItem, shelfIdForName);
                }
              }
            }
          }
        }
      }
    };
    // A new receiver is made on each onStart and unregistered in onStop, so each start has one
    // registration.
    BroadcastHelper.registerReceiver(getActivity(), "com.selvivo.kindle.update_wtr_shelf", this.updateWtrShelfReceiver);
  }

  @Override
  public void onStop() {
    super.onStop();
    // Saving here pairs with the reload in onStart, so the sets persist across stops.
    this.preferenceManager.setStringSet("total_books_rated", this.ratedBookUris);
    this.preferenceManager.setStringSet("total_books_shelved", this.shelvedBookUris);
    BroadcastHelper.unregisterReceiver(getActivity(), this.updateWtrShelfReceiver);
  }

  /**
   * Builds a fresh argument bundle from this fragment's arguments, copying only the quality-meter
   * flag (false when absent) and the preferred genres when they are present.
   */
  protected Bundle prepareArgs() {
    Bundle bundle;
    if (getArguments() != null) {
      bundle = getArguments();
    } else {
      bundle = new Bundle();
    }
    Bundle preparedArgs = new Bundle();
    preparedArgs.putBoolean("show_quality_meter", bundle.getBoolean("show_quality_meter", false));
    if (bundle.containsKey("preferred_genres")) {
      preparedArgs.putStringArrayList("preferred_genres", bundle.getStringArrayList("preferred_genres"));
    }
    if (this instanceof RatingsFragment) {
      // Added only for RatingsFragment instances, including their subclasses; other fragments
      // leave the key out.
      preparedArgs.putBoolean(KEY_CAME_FROM_RATINGS, true);
    }
    return preparedArgs;
  }
}
