/*
 * Asks the server where recommendations should start and opens the matching screen. doInBackground
 * repeats the start call while the server answers that recommendations are not ready, for about
 * ten seconds. It wraps the last answer with its try count and elapsed time. onSuccess then tracks
 * the outcome. It either shows a not-ready dialog that offers rating books, or launches the
 * recommendations, rate-books or favorite-genres screen, closing the calling activity when
 * finishOnStart is set.
 */
package com.selvivo.android.activity.shared;

import android.content.Intent;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.RateBooksActivity;
import com.selvivo.android.activity.RecommendationsActivity;
import com.selvivo.android.activity.UserFavoriteGenresActivity;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.GrandDialog;
import com.selvivo.android.util.Tracker;
import com.selvivo.api.schema.response.RecommendationsStart;

public class RecommendationsStartTask extends RetryableAsyncTask<RecommendationsStartTask.ResultContainer> {

  /**
   * Polling stops once a not-ready answer arrives after this window.
   */
  private static final long RETRY_FOR_MS = 10000; // 10s
  private static final long RETRY_INTERVAL_MS = 3001;

  private final GoodActivity activity;
  private final String trackingCategory;
  private final SurfaceTracker tracker;
  /**
   * When true, the calling activity is finished after the next screen is launched.
   */
  private final boolean finishOnStart;

  public RecommendationsStartTask(final GoodActivity activity, final String trackingCategory,
                                  final SurfaceTracker tracker) {
    // By default the calling activity stays open.
    this(activity, false, trackingCategory, tracker);
  }

  public RecommendationsStartTask(final GoodActivity activity, final boolean finishOnStart, final String trackingCategory,
                                  final SurfaceTracker tracker) {
    this.activity = activity;
    this.finishOnStart = finishOnStart;
    this.trackingCategory = trackingCategory;
    this.tracker = tracker;
  }

  @Override
  public ResultContainer doInBackground() throws Exception {
    RecommendationsStart recommendationsStart;
    int tryCount = 0;
    long startTime = System.currentTimeMillis();
    long retryUntil = startTime + RETRY_FOR_MS;
    long now;
    // The call is made at least once. Example: a not-ready answer at 0.2 s leads to a 3.001 s
    // sleep. A not-ready answer at 9.8 s sleeps only the remaining 0.2 s. The next not-ready
    // answer, now past 10 s, ends the loop with that answer.
    while (true) {
      tryCount++;
      recommendationsStart = GoodreadsApi.recommendations_start(this.tracker);
      now = System.currentTimeMillis();
      // Any answer other than not-ready ends polling at once.
      if (recommendationsStart.getStartType() != RecommendationsStart.StartType.NO_RECS_ENOUGH_RATINGS) {
        break;
      }
      if (now > retryUntil) {
        break;
      }
      long intervalRemaining = retryUntil - now;
      long sleepTime = Math.min(RETRY_INTERVAL_MS, intervalRemaining);
      Thread.sleep(sleepTime);
    }
    // Elapsed time covers all calls and sleeps, e.g. two tries with one full sleep report at least
    // 3001 ms.
    return new ResultContainer(recommendationsStart, tryCount, now - startTime);
  }

  @Override
  public void onSuccess(ResultContainer resultContainer) {
    final RecommendationsStart recommendationsStart = resultContainer.getRecommendationsStart();
    switch (recommendationsStart.getStartType()) {
      case NO_RECS_ENOUGH_RATINGS:
        // The try count goes with the tracking event, recording how many polls were made.
        Tracker.trackEvent(this.trackingCategory, "recommendations_start", "not_ready", resultContainer.getDebugTryCount());
        final GrandDialog.Builder builder = new GrandDialog.Builder(this.activity);
        builder.setTitle(R.string.recommendations_start_recommendationsNotReady_title);
        builder.setMessage(R.string.recommendations_start_recommendationsNotReady_text);
        builder.setPositiveText(R.string.recommendations_rateBooks_button);
        builder.setNegativeText(R.string.button_cancel);
        builder.setButtonCallback(new GrandDialog.ButtonCallback() {
          @Override
          public void onPositive(GrandDialog dialog) {
            // Here the calling activity is finished only after the rate-books launch runs its
            // callback, and only if the user tapped the positive button; cancelling keeps it open.
            RateBooksActivity.launchActivityWithPreload(activity, null, 0, new Runnable() {
              @Override
              public void run() {
                if (finishOnStart) {
                  activity.finish();
                }
              }
            }, tracker);
          }
        });
        final GrandDialog dialog = builder.show();
        dialog.setCanceledOnTouchOutside(true);
        break;
      case RECOMMENDATIONS:
        Tracker.trackEvent(this.trackingCategory, "recommendations_start", "recommendations", resultContainer.getDebugTryCount());
        RecommendationsActivity.launchActivity(activity,
            recommendationsStart.getRecommendationsType(), recommendationsStart.getRecommendationsTag(), 1);
        if (this.finishOnStart) {
          activity.finish();
        }
        break;
      case RATE_BOOKS:
        Tracker.trackEvent(this.trackingCategory, "recommendations_start", "rate_books");
        RateBooksActivity.launchActivityFromStart(activity);
        if (this.finishOnStart) {
          activity.finish();
        }
        break;
      case EDIT_FAV_GENRES:
        Tracker.trackEvent(this.trackingCategory, "recommendations_start", "edit_fav_genres");
        GR.startActivity(activity, new Intent(activity, UserFavoriteGenresActivity.class));
        if (this.finishOnStart) {
          activity.finish();
        }
        break;
    }
  }

  /**
   * Carries the last server answer, the try count and the elapsed milliseconds from doInBackground
   * to onSuccess.
   */
  public static class ResultContainer {
    private final RecommendationsStart recommendationsStart;
    private final int debugTryCount;
    private final long debugElapsedMs;

    public ResultContainer(RecommendationsStart recommendationsStart, int debugTryCount, long debugElapsedMs) {
      this.recommendationsStart = recommendationsStart;
      this.debugTryCount = debugTryCount;
      this.debugElapsedMs = debugElapsedMs;
    }

    public RecommendationsStart getRecommendationsStart() {
      return recommendationsStart;
    }

    public int getDebugTryCount() {
      return debugTryCount;
    }

    public long getDebugElapsedMs() {
      return debugElapsedMs;
    }
  }
}
