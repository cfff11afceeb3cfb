/*
 * Builds list rows for pending friend requests and friend recommendations, each wrapped in a
 * RequestContainer. A row shows the other user's photo and name, a relative time, and either the
 * request message or a link to the recommender. It also offers an approve or add button and an
 * ignore link. Each action runs a RetryableAsyncTask through GoodRetryableAsyncTaskExecutor that
 * calls GoodreadsApi. On success, the task swaps the button for stub text and records a StatusNow
 * on the item. Later getView calls read that status: null means undecided and gets live controls,
 * while POSITIVE or NEGATIVE gets only the matching stub text.
 */
package com.selvivo.android.adapter;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.UserShowActivity;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.schema.Actor;
import com.selvivo.android.tracking.ComponentTracker;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.RobotoFontManager;
import com.selvivo.android.util.UiUtils;
import com.selvivo.api.schema.FriendRecommendation;
import com.selvivo.api.schema.FriendRequest;
import com.selvivo.util.StringUtils;

import java.util.Date;
import java.util.List;

public class FriendRequestArrayAdapter extends ArrayAdapter<RequestContainer> {

  /**
   * Serves as the context for inflation, confirmation dialogs, tracking components and task
   * executors.
   */
  private final GoodActivity activity;

  public FriendRequestArrayAdapter(GoodActivity activity, List<RequestContainer> objects) {
    // Both resource ids are 0 because getView builds every row itself and never uses
    // ArrayAdapter's default TextView binding.
    super(activity, 0, 0, objects);
    this.activity = activity;
  }

  @Override
  public View getView(int position, View row, ViewGroup parent) {
    final RequestContainer item = getItem(position);
    // An item carries either a recommendation or a request; only the object matching this flag is
    // read below.
    boolean isRecommendation = item.isRecommendation();
    final FriendRecommendation friendRecommendation = item.getFriendRecommendation();
    final FriendRequest friendRequest = item.getFriendRequest();
    RequestContainer.StatusNow statusNow = item.getStatusNow();

    // The user is the recommended person for a recommendation and the sender for a request. A null
    // user means the other account no longer exists, which selects the simplified "user deleted"
    // row.
    final Actor user;
    if (isRecommendation) {
      user = friendRecommendation.getRecommendedUser();
    } else {
      user = friendRequest.getFromUser();
    }
    final ViewGroup rowContent;
    final Button actionButton;
    final TextView actionStubText;
    // On a recycled row, the widgets are found by id, including the button, which the inflate
    // branch created in code and gave the id button1.
    if (row != null) {
      rowContent = (ViewGroup) UiUtils.findViewById(row, R.id.list_item_content_container);
      actionButton = (Button) UiUtils.findViewById(row, R.id.button1);
      actionStubText = (TextView) UiUtils.findViewById(row, R.id.list_item_action_stub_text);
    } else {
      LayoutInflater inflater = LayoutInflater.from(activity);
      row = inflater.inflate(R.layout.list_item_thumb_content_action, null);
      // Setting even a null listener marks the row clickable, so taps on the row body are absorbed
      // with no action. Only the thumbnail, ignore text, button and recommender link respond.
      row.setOnClickListener(null);
      rowContent = (ViewGroup) UiUtils.findViewById(row, R.id.list_item_content_container);
      inflater.inflate(R.layout.friend_request_entry, rowContent);

      // add a button to our view setup.
      float scale = Resources.getSystem().getDisplayMetrics().density;
      View container = UiUtils.findViewById(row, R.id.list_item_action_container);
      container.setMinimumWidth((int)(scale * 100));
      actionButton = new Button(activity);
      actionButton.setId(R.id.button1);
      actionButton.setLayoutParams(new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      actionButton.setMinWidth((int)(scale * 80));
      actionButton.setSingleLine(true);
      ViewGroup actionContainer = (ViewGroup) row.findViewById(R.id.list_item_action_container);
      // Index 0 places the button ahead of the stub text in the action container.
      actionContainer.addView(actionButton, 0);
      
      actionStubText = (TextView) UiUtils.findViewById(row, R.id.list_item_action_stub_text);
      // The stub text uses the same 80dp width as the button's minimum, so swapping one for the
      // other keeps the column steady.
      actionStubText.setWidth((int)(scale * 80));
      actionStubText.setGravity(Gravity.CENTER_HORIZONTAL);

      // Runs after the button is added, so the button is part of the tree handed to the font
      // manager.
      RobotoFontManager.robotocize(getContext(), row);
    }

    Integer position1 = new Integer(position);
    row.setTag(position1);

    ImageView imageView = (ImageView) UiUtils.findViewById(row, R.id.list_item_thumb_image);
    TextView ignoreText = (TextView) UiUtils.findViewById(rowContent, R.id.friend_request_ignore);
    TextView messageText = (TextView) UiUtils.findViewById(rowContent, android.R.id.text1);
    TextView recommendedByText = (TextView) UiUtils.findViewById(rowContent, android.R.id.text2);
    final Date date =
      isRecommendation ? friendRecommendation.getCreatedAt() : friendRequest.getCreatedAt();
    // A missing date passes null to setText instead of a formatted time.
    final String dateString = date != null ? GR.prettyTimeNowish(date) : null;
    UiUtils.setText(rowContent, R.id.time, dateString);

    // Only undecided items get a working ignore link; decided items keep its space but hide it.
    if (statusNow == null) {
      // Shared by both ignore paths below, either run directly or after a confirmation dialog.
      final Runnable runnable = new Runnable() {
          @Override
          public void run() {
            RetryableAsyncTask<Void> friendConfirmTask =
              new RetryableAsyncTask<Void>() {
                public Void doInBackground() throws Exception {
                  // Passing false declines the recommendation or request.
                  if (isRecommendation) {
                    GoodreadsApi.friend_confirmRecommendation(
                        friendRecommendation.getId(), false,
                        ComponentTracker.create("ignore_button", activity));
                  } else {
                    GoodreadsApi.friend_confirmRequest(
                        friendRequest.getId(), false,
                        ComponentTracker.create("ignore_button", activity));
                  }
                  return null;
                }

                @Override
                public void onSuccess(Void doInBackgroundReturnObject) {
                  // Replaces the button with the ignored stub and hides the ignore link on the
                  // widgets captured from this getView call.
                  actionButton.setVisibility(View.GONE);
                  actionButton.setOnClickListener(null);
                  actionStubText.setText(R.string.friend_request_ignored_stub);
                  actionStubText.setVisibility(View.VISIBLE);

                  // hide the ignore text
                  ignoreText.setVisibility(View.INVISIBLE);
                  // Recording NEGATIVE on the item is what makes later redraws show the stub
                  // instead of the buttons again.
                  item.setStatusNow(RequestContainer.StatusNow.NEGATIVE);
                }
            };
            GoodRetryableAsyncTaskExecutor<Void> friendConfirmTaskExecutor =
              new GoodRetryableAsyncTaskExecutor<Void>(activity, friendConfirmTask);
            friendConfirmTaskExecutor.setProgressDialogString("ignoring");
            friendConfirmTaskExecutor.setErrorMessageNoReportPatterns();
            friendConfirmTaskExecutor.addTrackingEvent("friend_requests", "ignore",
                                                       isRecommendation ? "recommendation" : "request");
            friendConfirmTaskExecutor.execute();
          }
        };
      // Without a user there is no name to put in the confirmation message, so the tap ignores at
      // once.
      if (user == null) {
        // if the other person doesn't exist then we will show a simplified UI, so don't bother to confirm
        ignoreText.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
              runnable.run();
            }
          });
      } else {
        // The confirmation message takes the plain name for a recommendation and the possessive
        // form for a request.
        ignoreText.setOnClickListener(GR.alertConfirmWrapperDialog(
            activity, runnable,
            isRecommendation ? R.string.friend_recommendation_ignore_confirm_message
                             : R.string.friend_request_ignore_confirm_message,
            isRecommendation ? user.get_Name()
                             : StringUtils.addPossesive(user.get_Name())));
      }
      ignoreText.setVisibility(View.VISIBLE);
    } else {
      // INVISIBLE rather than GONE keeps the row layout the same size as undecided rows.
      ignoreText.setVisibility(View.INVISIBLE);
    }

    // Deleted-user rows get a placeholder photo, a gray "user deleted" label and no action button.
    // The stub text appears only for NEGATIVE; any other status shows nothing in the action
    // column.
    if (user == null) {
      imageView.setImageResource(GR.getPersonNoPhoto(null));
      imageView.setVisibility(View.VISIBLE);
      // Clears any profile link left on a recycled row.
      imageView.setOnClickListener(null);
      int color = UiUtils.findColorById(activity, R.color.light_gray);
      Spannable deleted = UiUtils.spanifyText("user deleted",
                                              new ForegroundColorSpan(color));
      UiUtils.setText(rowContent, R.id.user_name, deleted);
      messageText.setVisibility(View.GONE);
      recommendedByText.setVisibility(View.GONE);
      actionButton.setVisibility(View.GONE);
      if (statusNow == RequestContainer.StatusNow.NEGATIVE) {
        actionStubText.setVisibility(View.VISIBLE);
        actionStubText.setText(R.string.friend_request_ignored_stub);
      } else {
        actionStubText.setVisibility(View.GONE);
      }
    } else {
      GR.lazyImageLoadPersonProfilePhoto(user, imageView);
      imageView.setOnClickListener(
          UserShowActivity.createOnClickListenerForUser(activity, user.get_Id()));

      UiUtils.setText(rowContent, R.id.user_name, user.get_Name());
      if (isRecommendation) {
        String recommenderName = "Recommended by: ";
        final Actor recommenderUser = friendRecommendation.getRecommenderUser();
        // The link span starts right after the 16-character prefix. For a recommender named with 7
        // characters, it covers characters 16 to 23.
        SpannableString recommender =
          new SpannableString(recommenderName + recommenderUser.get_Name());
        GR.linkify(activity, recommender, recommenderName.length(), recommender.length(),
            new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                  GR.startActivityForUser(activity, recommenderUser.get_Id(), UserShowActivity.class);
                }
            });
        // LinkMovementMethod is what delivers taps to the clickable span; without it the link text
        // is inert.
        recommendedByText.setMovementMethod(new LinkMovementMethod());
        recommendedByText.setText(recommender);
        recommendedByText.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.GONE);
      } else {
        if (StringUtils.isBlank(friendRequest.getMessage())) {
          messageText.setVisibility(View.GONE);
        } else {
          // Prefixes the message with the sender's name, giving text of the form "<name> said:
          // <message>".
          messageText.setText(user.get_Name() + " said: " + friendRequest.getMessage());
          messageText.setVisibility(View.VISIBLE);
        }
        recommendedByText.setVisibility(View.GONE);
      }

      // Undecided items show "Add" for a recommendation or "Approve" for a request.
      if (statusNow == null) {
        actionButton.setText(isRecommendation ? "Add" : "Approve");
        actionButton.setVisibility(View.VISIBLE);
        actionStubText.setVisibility(View.GONE);
        if (isRecommendation) {
          // Adding from a recommendation first shows a confirmation dialog, while approving a
          // request runs immediately on tap.
          actionButton.setOnClickListener(
              GR.alertConfirmWrapperDialog(activity, new Runnable() {
                  @Override
                  public void run() {
                    RetryableAsyncTask<Void> friendConfirmTask =
                      new RetryableAsyncTask<Void>() {
                        @Override
                        public Void doInBackground() throws Exception {
                          GoodreadsApi.friend_confirmRecommendation(
                            friendRecommendation.getId(), true,
                            ComponentTracker.create("confirm_button", activity));
                          return null;
                        }

                        @Override
                        public void onSuccess(Void doInBackgroundReturnObject) {
                          actionButton.setVisibility(View.GONE);
                          actionButton.setOnClickListener(null);
                          actionStubText.setText(R.string.friend_recommendation_approved_stub);
                          actionStubText.setVisibility(View.VISIBLE);

                          // hide the ignore text
                          ignoreText.setVisibility(View.INVISIBLE);
                          // POSITIVE makes later redraws show the recommendation-approved stub.
                          item.setStatusNow(RequestContainer.StatusNow.POSITIVE);
                        }
                      };
                    GoodRetryableAsyncTaskExecutor<Void> friendConfirmTaskExecutor =
                      new GoodRetryableAsyncTaskExecutor<Void>(activity,
                                                               friendConfirmTask);
                    friendConfirmTaskExecutor.setProgressDialogString("Sending friend request...");
                    friendConfirmTaskExecutor.setErrorMessageNoReportPatterns();
                    friendConfirmTaskExecutor.addTrackingEvent(
                        "friend_requests", "request", "recommendation");
                    friendConfirmTaskExecutor.execute();
                  }
                }, R.string.friend_recommendation_request_confirm_message, user.get_Name()));
          } else {
            actionButton.setOnClickListener(
              new OnClickListener() {

                @Override
                public void onClick(View view) {
                  RetryableAsyncTask<Void> friendConfirmTask =
                    new RetryableAsyncTask<Void>() {
                      public Void doInBackground() throws Exception {
                        GoodreadsApi.friend_confirmRequest(
                          friendRequest.getId(), true,
                          ComponentTracker.create("confirm_button", activity));
                        return null;
                      }

                      @Override
                      public void onSuccess(Void doInBackgroundReturnObject) {
                        actionButton.setVisibility(View.GONE);
                        actionButton.setOnClickListener(null);
                        actionStubText.setText(R.string.friend_request_approved_stub);
                        actionStubText.setVisibility(View.VISIBLE);

                        // hide the ignore text
                        ignoreText.setVisibility(View.INVISIBLE);
                        // POSITIVE makes later redraws show the request-approved stub.
                        item.setStatusNow(RequestContainer.StatusNow.POSITIVE);
                      }
                    };
                    GoodRetryableAsyncTaskExecutor<Void> friendConfirmTaskExecutor =
                      new GoodRetryableAsyncTaskExecutor<Void>(activity, friendConfirmTask);
                    friendConfirmTaskExecutor.setProgressDialogString("Approving...");
                    friendConfirmTaskExecutor.setErrorMessageNoReportPatterns();
                    friendConfirmTaskExecutor.addTrackingEvent(
                        "friend_requests", "approve", "request");
                    friendConfirmTaskExecutor.execute();
                  }
                });
            }
        } else {
          // Decided items show only stub text. Any status other than POSITIVE falls through to the
          // ignored stub.
          actionButton.setVisibility(View.GONE);
          actionStubText.setVisibility(View.VISIBLE);
          if (statusNow == RequestContainer.StatusNow.POSITIVE) {
            actionStubText.setText(isRecommendation
                ? R.string.friend_recommendation_approved_stub
                : R.string.friend_request_approved_stub);
          } else {
            actionStubText.setText(R.string.friend_request_ignored_stub);
          }
        }
      }
    return row;
  }
}
