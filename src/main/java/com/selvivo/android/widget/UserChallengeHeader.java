/*
 * Header for a user's challenge: avatar, a status line, a progress bar and a likes count. The
 * viewer is compared with the challenge's owner. The owner gets Twitter and Facebook share
 * buttons; anyone else gets a like button that toggles a like on a background task. mUserChallenge
 * is the shared state: the like task changes its rating id and count, and updateOnLikeChange
 * redraws the likes text and button label from it. Listeners read that field when clicked, so a
 * later update with a new challenge applies to them too.
 */
package com.selvivo.android.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.LikersActivity;
import com.selvivo.android.activity.shared.FacebookUtils;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.schema.GoodreadsResponse;
import com.selvivo.android.schema.Rating;
import com.selvivo.android.schema.UserChallenge;
import com.selvivo.android.tracking.ComponentTracker;
import com.selvivo.android.util.ChallengeUtils;
import com.selvivo.android.util.ErrorReporter;
import com.selvivo.android.util.GR;
import com.selvivo.android.view.FacebookChallengePostDialog;
import com.selvivo.util.StringUtils;

import java.text.NumberFormat;

/**
 * A FrameLayout to display information about a user's challenge progress.
 */
public class UserChallengeHeader extends FrameLayout {

  /**
   * Current challenge. It is set only by the public update, which ignores null and keeps the
   * previous challenge.
   */
  private UserChallenge mUserChallenge;

  private static final String TWEET_INTENT_URL_BASE = "https://twitter.com/intent/tweet?text=";
  private static final String RATING_RESOURCE_TYPE = "UserChallenge";

  public UserChallengeHeader(Context context) {
    super(context);

    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.user_challenge_header, this, true);
  }

  /**
   * A null challenge leaves the header untouched.
   */
  public void update(GoodActivity activity, UserChallenge userChallenge) {
    if (userChallenge != null) {
      mUserChallenge = userChallenge;

      update(activity);
    }
  }

  private void update(final GoodActivity activity) {
    // True when the signed-in user owns this challenge; this picks the first-person texts and the
    // sharing controls.
    boolean firstPerson = GoodreadsApi.getAuthenticatedUserId()
        .equals(mUserChallenge.getUser().get_Id());

    AsyncImageWidget image = (AsyncImageWidget) findViewById(R.id.user_challenge_user_image);
    image.setGoodActivity(activity);
    image.update(mUserChallenge.getUser());

    GoodTextView statusMessage = (GoodTextView) findViewById(R.id.user_challenge_status);
    statusMessage.setText(firstPerson ? ChallengeUtils
        .getFirstPersonStatusText(activity, mUserChallenge) : ChallengeUtils
        .getThirdPersonStatusText(activity, mUserChallenge));

    // Integer percent of the goal, capped at 100. For example, 7 read of 12 gives 700 / 12 = 58,
    // and 30 of 25 gives 120, which is shown as 100.
    int percentComplete = Math.min(
        100,
        (100 * mUserChallenge.getNumRead()) / mUserChallenge.getGoal());

    ProgressWidget progress = (ProgressWidget) findViewById(R.id.user_challenge_progress_widget);
    progress.update(percentComplete, false);

    if (firstPerson) {
      // Social sharing and no like button

      findViewById(R.id.user_challenge_header_share_container)
          .setVisibility(View.VISIBLE);
      findViewById(R.id.user_challenge_header_like_button)
          .setVisibility(View.GONE);

      View twitterButton = findViewById(R.id.user_challenge_header_share_twitter_image);
      twitterButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The goal picks the plural form. The arguments are the formatted read count and goal,
          // the year and the challenge id.
          String tweetContent = getContext().getResources().getQuantityString(
              R.plurals.user_challenge_tweet_text,
              mUserChallenge.getGoal(),
              NumberFormat.getIntegerInstance().format(
                  mUserChallenge.getNumRead()), NumberFormat
                  .getIntegerInstance().format(mUserChallenge.getGoal()),
              mUserChallenge.getChallengeYear(),
              mUserChallenge.getId());

          // The tweet text is encoded before it is appended to the URL, so all of it stays in the
          // text parameter.
          activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
              .parse(TWEET_INTENT_URL_BASE + Uri.encode(tweetContent))));
        }
      });

      View facebookButton = findViewById(R.id.user_challenge_header_share_facebook_image);
      facebookButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          FacebookUtils.checkPermissionAndPost(
              activity,
              new FacebookChallengePostDialog(activity, mUserChallenge),
              true,
              ComponentTracker.create("challenge_facebook_share_button", activity));
        }
      });
    } else {
      // Like social action and no sharing

      findViewById(R.id.user_challenge_header_share_container).setVisibility(
          View.GONE);
      Button likeButton = (Button) findViewById(R.id.user_challenge_header_like_button);
      likeButton.setVisibility(View.VISIBLE);

      likeButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The network call runs off the UI thread, and the views are refreshed afterwards in
          // onPostExecute.
          new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... unusedParams) {
              boolean saveToggleSuccessful = false;
              // A stored rating id means the viewer already likes the challenge, so the tap
              // unlikes; without one, the tap likes.
              boolean hadRatingId = !StringUtils
                  .isNullOrEmpty(mUserChallenge.getRatingId());

              try {
                if (!hadRatingId) {
                  GoodreadsResponse response = GoodreadsApi
                      .like(mUserChallenge.getId(),
                          RATING_RESOURCE_TYPE,
                          ComponentTracker.create("challenge_like_button", activity));

                  Rating newRating = response.getRating();
                  // Only a response carrying a rating id counts as a like. The id is kept so a
                  // later tap can unlike it, and the count rises by one.
                  if (!StringUtils.isNullOrEmpty(newRating.getId())) {
                    mUserChallenge.setRatingId(newRating.getId());
                    mUserChallenge
                        .setRatingsCount(mUserChallenge.getRatingsCount() + 1);

                    saveToggleSuccessful = true;
                  }
                } else if (GoodreadsApi.unlike(mUserChallenge.getRatingId(),
                    ComponentTracker.create("challenge_like_button", activity))) {
                  mUserChallenge.setRatingId(null);
                  mUserChallenge
                      .setRatingsCount(mUserChallenge.getRatingsCount() - 1);

                  saveToggleSuccessful = true;
                }
              } catch (Exception e) {
                // Any exception is reported and leaves the result false, so the header is not
                // redrawn.
                ErrorReporter.reportException(e);
              }

              return saveToggleSuccessful;
            }

            @Override
            protected void onPostExecute(Boolean saveToggleSuccessful) {
              // onPostExecute runs on the UI thread, so the views can be touched here.
              if (saveToggleSuccessful) {
                updateOnLikeChange();
              }
            }
          }.execute();
        }
      });
    }

    GoodTextView likesText = (GoodTextView) findViewById(R.id.user_challenge_header_like_text);
    likesText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Opens the likers list for this challenge, keyed by its id and the same resource type
        // used when liking.
        Intent intent = new Intent(getContext(), LikersActivity.class);
        intent.putExtra(
            "resourceId",
            mUserChallenge.getId());
        intent
            .putExtra("resourceType", RATING_RESOURCE_TYPE);
        GR.startActivity(activity, intent);
      }
    });

    // Draws the initial likes text and button label.
    updateOnLikeChange();
  }

  /**
   * Hides the likes text when the count is zero or less; otherwise it shows the pluralized,
   * formatted count. The button shows the liked label while a rating id is stored and the like
   * label otherwise.
   */
  private void updateOnLikeChange() {
    int ratingsCount = mUserChallenge.getRatingsCount();

    GoodTextView likesText = (GoodTextView) findViewById(R.id.user_challenge_header_like_text);
    if (ratingsCount > 0) {
      likesText.setVisibility(View.VISIBLE);
      likesText
          .setText(getContext()
              .getResources()
              .getQuantityString(
                  R.plurals.user_challenge_header_likes_plural,
                  ratingsCount,
                  NumberFormat.getIntegerInstance().format(
                      ratingsCount)));
    } else {
      likesText.setVisibility(View.GONE);
    }

    Button likeButton = (Button) findViewById(R.id.user_challenge_header_like_button);
    likeButton
        .setText(StringUtils.isNullOrEmpty(mUserChallenge.getRatingId())
            ? R.string.user_challenge_header_like_button_text
            : R.string.user_challenge_header_liked_button_text);
  }
}
