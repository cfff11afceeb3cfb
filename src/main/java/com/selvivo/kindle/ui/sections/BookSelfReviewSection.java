/*
 * Shows the signed-in user's own review of a book as a one-row list section, or a write-review
 * button when there is no review yet but the book is shelved as "read" or has a star rating.
 * Loading is a two-step chain: a library-book request stores shelf and rating in libraryBook, then
 * its success handler chains a feed request whose first non-empty entry becomes myReview. Every
 * outcome ends in dataLoaded, which either reports the first load to the Section base or rebinds
 * the single row. A broadcast receiver, registered from onAttach to onDetach, reruns the chain
 * when shelf or review updates arrive for the same book URI.
 */
package com.selvivo.kindle.ui.sections;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.kindle.grok.Feed;
import com.amazon.kindle.grok.LibraryBook;
import com.amazon.kindle.restricted.webservices.grok.GetFeedRequest;
import com.amazon.kindle.restricted.webservices.grok.GetLibraryBookRequest;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.SingleTask;
import com.selvivo.kindle.R;
import com.selvivo.kindle.adapters.ReviewAdapter;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.platform.TaskService;
import com.selvivo.kindle.requests.FeedSingleTask;
import com.selvivo.kindle.ui.fragments.WriteReviewFragment;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.utils.BroadcastUtils;
import com.selvivo.kindle.utils.FeedUtils;
import com.selvivo.kindle.utils.GoodDateFormat;
import com.selvivo.kindle.utils.UiUtils;
import com.selvivo.util.ResUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/** A section to display one's activity for the book. */
public class BookSelfReviewSection extends Section<BookSelfReviewSection.Adapter> {

  /**
   * Both injected fields are dereferenced without checks in the load task and in binding, so
   * injection must happen before either runs.
   */
  @Inject AnalyticsReporter analyticsReporter;
  @Inject ICurrentProfileProvider currentProfileProvider;

  /**
   * Null when the user has no review with text; written only by the feed callbacks and read by the
   * adapter at bind and click time.
   */
  private ActivityStateContainer myReview;
  // We store requested Library book so we know if we need to display write review button
  private LibraryBook libraryBook;
  /**
   * The one adapter instance handed out by getAdapter, so notifyItemChanged in dataLoaded reaches
   * the row actually on screen.
   */
  private Adapter adapter = new Adapter();

  /**
   * Only a matching book URI triggers a reload; an intent without the extra yields null, which
   * equals never matches. Reloads run on a fresh TaskService with firstTimeLoading false, so their
   * result rebinds the row instead of reporting the section load a second time.
   */
  private final BroadcastReceiver shelfAndReviewUpdateListener =
      new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          String bookUri = getArguments().getString("book_uri");
          String bookUriFromIntent = intent.getStringExtra("book_uri");
          if (bookUri.equals(bookUriFromIntent)) {
            TaskService taskService =
                new TaskService(getBaseKcaService(), getActivity(), true) {
                  @Override
                  public <T, C> void execute(SingleTask<T, C> task) {
                    super.execute(task);
                  }

                  @Override
                  protected void defaultHandleException(Exception e, BaseTask task) {
                    // A failed reload still rebinds the row, which then shows whatever myReview
                    // and libraryBook held before.
                    BookSelfReviewSection.this.dataLoaded(false, false /*firstTimeLoading*/);
                  }
                };
            taskService.execute(createDataLoadingTask(false /*firstTimeLoading*/));
          }
        }
      };

  /**
   * Stores the three strings under the keys the rest of the class reads back through getArguments.
   */
  public static BookSelfReviewSection newInstance(
      String bookId, String refToken, String bookUri) {
    Bundle bundle = new Bundle();
    bundle.putString("book_uri", bookUri);
    bundle.putString("book_id", bookId);
    bundle.putString("ref_token", refToken);
    BookSelfReviewSection myReviewSection = new BookSelfReviewSection();
    myReviewSection.setArguments(bundle);
    return myReviewSection;
  }

  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    // This receiver listens to book data updates, i.e. reviews and shelf data.
    IntentFilter intentFilter = new IntentFilter("com.selvivo.kindle.update_wtr_shelf");
    // One filter carries both actions so a single receiver covers shelf changes and review
    // changes.
    intentFilter.addAction("com.selvivo.kindle.update_self_review");
    BroadcastUtils.registerBroadcastReceiver(activity, intentFilter, shelfAndReviewUpdateListener);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Pairs with the registration in onAttach so the receiver stops firing once the section leaves
    // its activity.
    BroadcastUtils.unregisterBroadcastReceiver(getActivity(), shelfAndReviewUpdateListener);
  }

  @Override
  protected void startDataLoad(final Section<Adapter>.SectionTaskService taskService) {
    // The first-time flag routes completion to onSectionDataLoaded so the base Section learns
    // whether the initial load worked.
    taskService.execute(createDataLoadingTask(true /*firstTimeLoading*/));
  }

  /**
   * The outer task fetches the library book by user id and book id; on success it returns a chain
   * result wrapping a feed task, so the task service runs the review request next. libraryBook is
   * kept even if that feed request later fails.
   */
  private SingleTask<?, ?> createDataLoadingTask(final boolean firstTimeLoading) {
    final String bookId = getArguments().getString("book_id");
    GetLibraryBookRequest getLibraryBookRequest =
        new GetLibraryBookRequest(currentProfileProvider.getGoodreadsUserId(), bookId);

    return new SingleTask<Void, Feed>(getLibraryBookRequest) {
      @Override
      public boolean handleException(Exception e) {
        // Returning true marks the exception handled after the failure has been reported through
        // dataLoaded.
        dataLoaded(false /* success */, firstTimeLoading);
        return true;
      }

      @Override
      public BaseTask.TaskChainResult<Void, Feed> onSuccess(KcaResponse result) {
        libraryBook = (LibraryBook) result.getGrokResource();
        GetFeedRequest myReviewRequest =
            GetFeedRequest.getMyReviewRequest(
                getArguments().getString("book_uri"),
                bookId,
                currentProfileProvider.getGoodreadsUserUri(),
                getArguments().getString("ref_token"));
        FeedSingleTask feedSingleTask =
            new FeedSingleTask(
                myReviewRequest, currentProfileProvider.getGoodreadsUserUri(), true, true) {
              @Override
              public void onFeedLoaded(Feed feed) {
                // The section may have left its activity by the time the feed arrives; this
                // reports failure and leaves myReview untouched.
                if (BookSelfReviewSection.this.getActivity() == null) {
                  dataLoaded(false, firstTimeLoading);
                  return;
                }
                List<ActivityStateContainer> containers =
                    FeedUtils.createContainersFromFeed(
                        feed, currentProfileProvider.getGoodreadsUserId());
                // Only the first container counts, and only if its full text is non-empty. A
                // rating-only entry with empty text leaves myReview null, so the write button can
                // still appear through the star-rating test.
                boolean hasReview =
                    containers.size() != 0
                        && containers.get(0) != null
                        && (containers.get(0).getFullText().length() != 0);
                myReview = hasReview ? containers.get(0) : null;
                dataLoaded(true /*success*/, firstTimeLoading);
              }

              // An empty feed is still a success, with no review (e.g. after it was deleted).
              @Override
              public void onEmptyFeed() {
                myReview = null;
                dataLoaded(true /*success*/, firstTimeLoading);
              }

              // Reported as success with no error UI; myReview keeps its earlier value, which is
              // null on a first load.
              @Override
              public boolean onFeedError(Exception e) {
                // No error UI; just don't display the data.
                dataLoaded(true /*success*/, firstTimeLoading);
                return true;
              }
            };
        return new BaseTask.TaskChainResult<>(feedSingleTask);
      }
    };
  }

  @Override
  public Adapter getAdapter() {
    return adapter;
  }

  /**
   * On the first load the success flag goes to the base class; on later loads it is ignored and
   * row 0, the only row, is rebound.
   */
  private void dataLoaded(boolean success, boolean firstTimeLoading) {
    if (firstTimeLoading) {
      onSectionDataLoaded(success);
    } else {
      adapter.notifyItemChanged(0);
    }
  }

  public class Adapter extends RecyclerView.Adapter<BookSelfReviewViewHolder> {

    @Override
    public BookSelfReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view =
          LayoutInflater.from(parent.getContext())
              .inflate(R.layout.bookpage_self_review, parent, false);
      return new BookSelfReviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookSelfReviewViewHolder holder, int position) {
      // Get the NavigationListener.
      final NavigationListener navigationListener = (NavigationListener) getActivity();

      // Passing null as the review URI opens the write screen for a new review.
      holder.writeReviewButton.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              final String bookUri = getArguments().getString("book_uri");
              navigationListener.navigateToOverlayWithAnimation(
                  WriteReviewFragment.newInstance(
                      bookUri, null, getSectionListFragment().getAnalyticsPageName()));
            }
          });

      // Examples: no review, shelf "read", rating 0 gives visible; shelf "to-read", rating 0 gives
      // gone; shelf "to-read", rating 3 gives visible; libraryBook null after a failed load gives
      // gone.
      boolean shouldDisplayEntry =
          myReview == null
              && libraryBook != null
              && ("read".equals(libraryBook.getShelfName()) || libraryBook.getStarRating() != 0);
      holder.writeReviewButton.setVisibility(shouldDisplayEntry ? View.VISIBLE : View.GONE);

      // Header and card share one visibility, so both appear only when there is a review to show.
      int reviewVisibility = View.GONE;
      if (myReview != null) {
        reviewVisibility = View.VISIBLE;
      }
      holder.sectionHeader.setVisibility(reviewVisibility);
      holder.cardView.setVisibility(reviewVisibility);

      if (myReview != null) {
        // The photo comes from the current profile rather than from the review data, since this
        // section only ever shows the user's own review.
        holder.profilePic.loadImage(
            holder.itemView.getContext(),
            currentProfileProvider.getUserProfile().getImageURL(),
            getImageDownloader(),
            ImageConfigFactory.PROFILE.imageConfig);
        GoodDateFormat.FormattedDate formattedDate =
            GoodDateFormat.format(
                holder.itemView.getContext(), myReview.getActivity().getTimestamp());

        holder.timestamp.setText(formattedDate.getDate());
        holder.timestamp.setContentDescription(formattedDate.getDateForAccessibility());
        ((TextView) UiUtils.findViewById(holder.sectionHeader, R.id.header_text))
            .setText(ResUtils.getStringByResId(R.string.bf_your_review));
        // Passes the existing review's URI so the write screen edits it; myReview is read when
        // clicked, not when bound.
        holder.editReviewButton.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                final String bookUri = getArguments().getString("book_uri");
                navigationListener.navigateToOverlayWithAnimation(
                    WriteReviewFragment.newInstance(
                        bookUri,
                        myReview.getObject().getURI(),
                        getSectionListFragment().getAnalyticsPageName()));
              }
            });
        // The holder is rebound on each notifyItemChanged, so old review views are cleared first
        // or they would stack up.
        holder.reviewsContainer.removeAllViews();
        // Wraps the single review in a one-element list tagged "self"; header data is hidden
        // because the card already shows the picture and timestamp.
        ReviewAdapter adapter =
            new ReviewAdapter(
                getActionService(),
                getImageDownloader(),
                currentProfileProvider,
                analyticsReporter,
                new ArrayList<>(Collections.singleton(myReview)),
                "self",
                getClass().getSimpleName());
        adapter.setHideHeaderData(true);
        UiUtils.listAdapterToViewGroup(
            getActivity(), holder.reviewsContainer, adapter, false);
      }
    }

    /**
     * onBindViewHolder ignores position, and dataLoaded's notifyItemChanged(0) targets this single
     * row.
     */
    @Override
    public int getItemCount() {
      // Always only 1 item
      return 1;
    }
  }

  /**
   * Looks up the views of bookpage_self_review once, at construction, so each rebind reuses them
   * instead of searching the view tree.
   */
  private class BookSelfReviewViewHolder extends RecyclerView.ViewHolder {
    private CardView cardView;
    private Button writeReviewButton;
    private View sectionHeader;
    private LinearLayout reviewLayout;
    private LinearLayout reviewsContainer;
    private CircularProfileProgressView profilePic;
    private TextView timestamp;
    private TextView editReviewButton;

    private BookSelfReviewViewHolder(View view) {
      super(view);
      cardView = (CardView) UiUtils.findViewById(view, R.id.myreview_card);
      writeReviewButton = (Button) UiUtils.findViewById(view, R.id.write_review_button);
      sectionHeader = UiUtils.findViewById(view, R.id.bookpage_myreview_header);
      reviewLayout = (LinearLayout) UiUtils.findViewById(view, R.id.myreview);
      reviewsContainer = (LinearLayout) UiUtils.findViewById(view, R.id.reviews_container);
      profilePic = (CircularProfileProgressView) UiUtils.findViewById(view, R.id.myreview_profile_pic);
      timestamp = (TextView) UiUtils.findViewById(view, R.id.myreview_timestamp);
      editReviewButton = (TextView) UiUtils.findViewById(view, R.id.edit_my_review_button);
    }
  }
}
