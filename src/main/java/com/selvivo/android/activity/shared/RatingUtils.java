/*
 * Builds the star-and-number display of an average rating, and wires a view so that a tap opens a
 * dialog for setting or removing the user's own rating of a book. A tap first checks that the user
 * is signed in, then shows the dialog seeded with the current rating. A new star choice or the
 * remove button is passed on to the supplied listeners. UpdatingRatingChangedHandler can serve as
 * both listeners: it saves the change in a background task through the review cache and review
 * calls, then reports the integer rating to an OnRatingChangedListener.
 */
package com.selvivo.android.activity.shared;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RatingBar;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.schema.BookInfo;
import com.selvivo.android.schema.Review;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.BookShelvingCache;
import com.selvivo.android.util.ExperimentTracker;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.GrandDialog;
import com.selvivo.android.util.ReviewUtils;
import com.selvivo.android.util.Tracker;
import com.selvivo.android.util.UiUtils;
import com.selvivo.util.StringUtils;

public final class RatingUtils {

  /**
   * Returns star HTML from GR.makeRatingBarIndicatorHtml followed by the average to two decimals
   * after two non-breaking spaces, e.g. 3.456 gives the stars then "3.46". Zero or negative
   * averages give the plain text " no ratings" instead.
   */
  public static Spanned getRatingDisplay(final Activity activity,
      final float averageRating) {
    Spanned rating;
    StringBuilder html = new StringBuilder();
    if (averageRating > 0) {
      String str = String.format("&nbsp;&nbsp;%.2f", averageRating);
      if (averageRating >= 0) {
        GR.makeRatingBarIndicatorHtml(averageRating, html, false, false);
      }
      html.append(str);
      str = html.toString();
      // The image getter lets the image tags in the star HTML resolve to drawables.
      rating = Html.fromHtml(str, GR.getHtmlRateStarDrawableGetter(activity), null);
    } else {
      rating = Html.fromHtml(" no ratings");
    }
    return rating;
  }

  // Opens a popup that allows the user to change the userRating
  public static void addRatingOnClickSelector(final GoodActivity activity,
      View addOnClickToView, final RatingBar ratingBar, final UpdatingRatingChangedHandler handler) {
    // The one handler serves both as the remove-button listener and as the star-choice listener.
    addRatingOnClickSelector(activity, addOnClickToView, ratingBar, handler, handler);
  }

  // Opens a popup that allows the user to change the userRating
  public static void addRatingOnClickSelector(final GoodActivity activity,
      View addOnClickToView, final RatingBar ratingBar,
      final View.OnClickListener removeRatingListener, final RatingBar.OnRatingBarChangeListener onChangeListener) {
    addOnClickToView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Guests get an alert and no dialog.
        if (!GoodreadsApi.isAuthenticated()) {
          GR.alertMustBeUser(activity);
          return;
        }

        // The float rating is rounded to a whole star, e.g. 3.5 becomes 4. This value seeds the
        // dialog and is the baseline for deciding whether a later choice is a change.
        final int currentRating = Math.round(ratingBar.getRating());
        Tracker.trackEvent("book", "set_rating", "tap", currentRating);
        final GrandDialog.Builder builder = new GrandDialog.Builder(activity);
        final ViewGroup inflatedView = (ViewGroup) activity.getLayoutInflater()
            .inflate(R.layout.book_rate_dialog, null);
        builder.setView(inflatedView);
        final RatingBar dialogRatingBar = (RatingBar) UiUtils.findViewById(inflatedView, R.id.book_rating_bar);
        final GrandDialog dialog = builder.show();
        dialog.setCanceledOnTouchOutside(true);

        // Lightens the background dim to 0.2; the changed attributes must be set back on the
        // window to take effect.
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.dimAmount = 0.2F;
        dialog.getWindow().setAttributes(wmlp);

        // If rated, show the remove button
        if (currentRating > 0) {
          // Unrated books (0) keep the remove button hidden and leave the dialog bar unset.
          dialogRatingBar.setRating(currentRating);
          View removeRatingButton = UiUtils.makeVisible(inflatedView, R.id.book_rating_remove);
          removeRatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The dialog closes before the remove listener runs; with a null listener the button
              // only closes the dialog.
              dialog.dismiss();
              if (removeRatingListener != null) {
                removeRatingListener.onClick(v);
              }
            }
          });
        }

        // Inside this listener, ratingBar is the dialog's bar, not the outer one. The rounded
        // whole number is compared with the baseline, so choosing 4 when the current rating is 4
        // only closes the dialog.
        dialogRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
          @Override
          public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            // Hide the dialog as soon as the user has made a selection
            dialog.dismiss();

            // Don't update rating if it hasn't changed
            int ratingInt = Math.round(rating);
            if (ratingInt != currentRating && onChangeListener != null) {
              onChangeListener.onRatingChanged(ratingBar, ratingInt, fromUser);
            }
          }
        });
      }
    });
  }

  private RatingUtils() {
  }

  /**
   * Receives the rating as a whole number after a save; 0 means the rating was removed.
   */
  public static interface OnRatingChangedListener {

    public void onRatingChanged(final int rating);
  }

  /**
   * onClick handles the remove button and onRatingChanged handles a star choice. Each runs its
   * save through GoodRetryableAsyncTaskExecutor with "Saving..." progress text and a tracking
   * event.
   */
  public static class UpdatingRatingChangedHandler implements View.OnClickListener,
      RatingBar.OnRatingBarChangeListener {

    private OnRatingChangedListener listener;
    private BookInfo bookInfo;
    private GoodActivity context;
    private SurfaceTracker surfaceTracker;
    private ExperimentTracker experimentTracker;

    public UpdatingRatingChangedHandler(final GoodActivity context, final BookInfo bookInfo,
        final OnRatingChangedListener listener, final SurfaceTracker surfaceTracker, final ExperimentTracker experimentTracker) {
      this.bookInfo = bookInfo;
      this.context = context;
      this.listener = listener;
      this.surfaceTracker = surfaceTracker;
      this.experimentTracker = experimentTracker;
    }

    @Override
    public void onClick(View v) {
      RetryableAsyncTask<Void> saveRatingTask = new RetryableAsyncTask<Void>() {
        @Override
        public Void doInBackground() throws Exception {
          // Removal works only on a cached review; with none, nothing is sent, yet onSuccess still
          // reports 0.
          Review review = BookShelvingCache.getInstance().get(bookInfo.get_BookId());
          if (review != null) {
            // Clear the rating from the review and update
            review.set_Rating(0);
            ReviewUtils.updateReview(bookInfo, review, 0, surfaceTracker);
            Tracker.trackExperimentConversion(experimentTracker, "rated");
          }
          return null;
        }

        @Override
        public void onSuccess(Void doInBackgroundReturnObject) {
          // Unlike the set-rating path, onNonSuccess is not overridden here, so the listener hears
          // of a removal only on success.
          listener.onRatingChanged(0);
        }
      };
      GoodRetryableAsyncTaskExecutor<Void> taskExecutor =
          new GoodRetryableAsyncTaskExecutor<Void>(context, saveRatingTask);
      taskExecutor.setProgressDialogString("Saving...");
      taskExecutor.addTrackingEvent("book", "set_rating", "remove");
      taskExecutor.execute();
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
      final int newRating = Math.round(rating);
      RetryableAsyncTask<Void> saveRatingTask = new RetryableAsyncTask<Void>() {
        @Override
        public Void doInBackground() throws Exception {
          Review review = BookShelvingCache.getInstance().get(bookInfo.get_BookId());
          // A missing cached review, or one with a blank id, means no review exists yet. The
          // posted review is cached under the book id so a later change takes the update branch.
          if (review == null || StringUtils.isBlank(review.get_Id())) {
            // If there's no existing profile review for this book, post a new one
            BookShelvingCache.getInstance().put(bookInfo.get_BookId(),
                ReviewUtils.postReview(bookInfo, newRating, surfaceTracker));
          } else {
            ReviewUtils.updateReview(bookInfo, review, newRating, surfaceTracker);
            Tracker.trackExperimentConversion(experimentTracker, "rated");
            // Update the old local review
            review.set_Rating(newRating);
          }
          return null;
        }

        @Override
        public void onSuccess(Void doInBackgroundReturnObject) {
          listener.onRatingChanged(newRating);
        }

        @Override
        public void onNonSuccess(boolean finishingActivity) {
          // The listener gets the new rating even when the save did not succeed, so the shown
          // stars follow the user's choice either way.
          listener.onRatingChanged(newRating);
        }
      };
      GoodRetryableAsyncTaskExecutor<Void> taskExecutor =
          new GoodRetryableAsyncTaskExecutor<Void>(context, saveRatingTask);
      taskExecutor.setProgressDialogString("Saving...");
      // The tracking label is the rating itself, e.g. "4", while removal uses "remove".
      taskExecutor.addTrackingEvent("book", "set_rating", Integer.toString(newRating));
      taskExecutor.execute();
    }
  }
}
