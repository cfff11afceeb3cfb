/*
 * Lists Facebook contacts matched to members who are not yet friends and sends bulk friend
 * requests for the ones the user selects. loadInBackground fetches the matches, keeps only those
 * with status MEMBER_NOT_FRIEND in mAdapterBackingList and builds the adapter over that same list.
 * postLoad shows the list with a footer button, or a no-friends view when the list is null or
 * empty. The button runs a retryable task with a progress dialog that gathers the selected ids,
 * sends one bulk request, flags the friends list for refresh and closes the screen. Failures other
 * than three third-party connection errors also show the no-friends view.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.selvivo.R;
import com.selvivo.android.adapter.FacebookAddFriendArrayAdapter;
import com.selvivo.android.adapter.shared.FacebookAddUser;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.GoodreadsPrivateApi;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.api.ServerErrorMessageException;
import com.selvivo.android.api.facebook.FacebookAuthorizer;
import com.selvivo.android.tracking.ComponentTracker;
import com.selvivo.android.util.UiUtils;
import com.selvivo.api.ApiException;
import com.selvivo.api.schema.MatchedFacebookUser;
import com.selvivo.model.FriendStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Activity that lets the user add their Facebook friends as Goodreads friends
 */
public class FacebookAddFriendsActivity extends GoodLoadActivity<List<FacebookAddUser>> {

  /**
   * Case-insensitive pattern for server messages about an already sent request, a request limit or
   * a required challenge; the executor is given these as messages not to report.
   */
  public static final Pattern ALREADY_FRIEND_REQUESTED_MESSAGE_PATTERN = Pattern.compile(
      ".*(already.*sent.*request)|(reached.*limit.*requests.*later)|(Requires.*answer.*challenge).*",
      Pattern.CASE_INSENSITIVE);


  private FacebookAuthorizer<Void> mFacebookAuthorizer;

  /**
   * Built in loadInBackground over mAdapterBackingList, so selections made through the adapter are
   * visible when the button task reads the list.
   */
  private ArrayAdapter<FacebookAddUser> mAdapter;
  private List<FacebookAddUser> mAdapterBackingList;

  public FacebookAddFriendsActivity() {
    super(R.layout.facebook_add_friends_list, null, true);
    setRefreshEnabled(true);
  }


  @Override
  public String getPageName() {
    return "FacebookAddFriends";
  }

  /**
   * Passes activity results on to the Facebook authorizer, if there is one.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results are forwarded only when an authorizer exists and are not passed to the superclass.
    if (mFacebookAuthorizer != null) {
      mFacebookAuthorizer.authorizeCallback(requestCode, resultCode, data);
    }
  }

  @Override
  public boolean exceptionHandler(final Exception exception) {
    if (exception instanceof ServerErrorMessageException) {
      // The server error code is mapped to an ApiException so the three third-party connection
      // cases can be told apart.
      final ApiException apiEx = ApiException.fromCode(((ServerErrorMessageException) exception).getCode());
      // Something failed with the Facebook connection; leave it to the default handling
      if (apiEx == ApiException.THIRD_PARTY_NOT_CONNECTED ||
          apiEx == ApiException.THIRD_PARTY_BAD_TOKEN ||
          apiEx == ApiException.THIRD_PARTY_PERMISSION_DENIED) {
        return false;
      }
    }
    // Any other exception, including non-server ones, shows the no-friends view and is reported as
    // handled.
    setEmptyView();
    return true;
  }

  @Override
  protected void authStateChanged() {
    // Close the activity once the user is no longer authenticated
    if (!GoodreadsApi.isAuthenticated()) {
      finish();
    }
  }

  @Override
  protected List<FacebookAddUser> loadInBackground() throws Exception {
    final List<MatchedFacebookUser> matchedFacebookUsers =
        GoodreadsPrivateApi.fb_matchUsers(getPageTracker())
            .getMatchedFacebookUsers();
    // No matches clears the backing list and returns null; postLoad checks the backing list rather
    // than the returned data.
    if (matchedFacebookUsers.size() == 0) {
      mAdapterBackingList = null;
      return null;
    }

    // Filtering may still leave an empty list, which postLoad also treats as no friends.
    mAdapterBackingList = getFacebookAddUsers(matchedFacebookUsers, FriendStatus.MEMBER_NOT_FRIEND);
    mAdapter = new FacebookAddFriendArrayAdapter(FacebookAddFriendsActivity.this, mAdapterBackingList);
    return mAdapterBackingList;
  }

  private void setEmptyView() {
    // The no-friends layout is inflated into content_frame, and its continue button simply
    // finishes the activity through continueOnSuccess.
    getLayoutInflater().inflate(R.layout.facebook_no_friends,
        (ViewGroup) findViewById(R.id.content_frame));

    final Button continueButton = (Button) findViewById(R.id.facebook_no_friends_continue_button);
    continueButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        FacebookAddFriendsActivity.this.continueOnSuccess();
      }
    });
  }

  @Override
  protected void postLoad(final List<FacebookAddUser> data) {
    if (mAdapterBackingList == null || mAdapterBackingList.isEmpty()) {
      setEmptyView();
    } else {
      final View footerView = LayoutInflater.from(this)
          .inflate(R.layout.facebook_add_selected_friends, null);

      Button button = (Button) footerView.findViewById(R.id.fb_add_selected);
      button.setOnClickListener(new View.OnClickListener() {

        // Belongs to the click listener, so it persists across clicks on the same button; the
        // background task sets it and onSuccess reads it.
        private boolean mAddingUsers;

        @Override
        public void onClick(View view) {
          RetryableAsyncTask<Void> task = new RetryableAsyncTask<Void>() {

            @Override
            public Void doInBackground() throws Exception {
              final List<String> arrUsers = new ArrayList<String>();
              // Selection state is read from the backing list that the adapter shares.
              for (FacebookAddUser user : mAdapterBackingList) {
                if (user.isSelected()) {
                  arrUsers.add(user.getUser().getGoodreadsUser().get_Id());
                }
              }
              // With nothing selected no request is sent, but onSuccess still runs and closes the
              // screen.
              if (arrUsers.size() > 0) {
                mAddingUsers = true;
                GoodreadsApi.sendBulkFriendRequest(arrUsers,
                  ComponentTracker.create("add_friends_button", FacebookAddFriendsActivity.this));
              }
              return null;
            }

            @Override
            public void onSuccess(Void result) {
              // The friends list is flagged for refresh only when a request was actually sent.
              if (mAddingUsers) {
                UserFriendsActivity.setRefreshNeeded(true);
              }
              continueOnSuccess();
            }
          };

          // The executor shows the progress text, skips reporting errors matching the pattern
          // above, records a tracking event and then runs the task.
          GoodRetryableAsyncTaskExecutor<Void> taskplusdialog = new GoodRetryableAsyncTaskExecutor<Void>(FacebookAddFriendsActivity.this, task);
          taskplusdialog.setProgressDialogString(getString(R.string.fb_add_selected_friends_in_progress));
          taskplusdialog.setErrorMessageNoReportPatterns(FacebookAddFriendsActivity.ALREADY_FRIEND_REQUESTED_MESSAGE_PATTERN);
          taskplusdialog.addTrackingEvent("facebook_friends", "request", "");
          taskplusdialog.execute();
        }
      });
      ListView listView = (ListView) UiUtils.findViewById(this, android.R.id.list);
      // The footer is added only when the list has none, so a reload does not add a second button.
      if (listView.getFooterViewsCount() == 0) {
        listView.addFooterView(footerView);
      }
      listView.setAdapter(mAdapter);
    }
  }

  private List<FacebookAddUser> getFacebookAddUsers(List<MatchedFacebookUser> userList, FriendStatus filterStatus) {
    final List<FacebookAddUser> fbUsers = new ArrayList<>();
    for (MatchedFacebookUser user : userList) {
      // A null filter keeps every user; otherwise only users whose status equals filterStatus are
      // kept.
      if (filterStatus != null && user.getFriendStatus() != filterStatus) {
        continue;
      }
      fbUsers.add(new FacebookAddUser(user));
    }
    return fbUsers;
  }

  /**
   * Protected hook run after the requests succeed or from the no-friends continue button; here it
   * only closes the activity.
   */
  protected void continueOnSuccess() {
    finish();
  }

}
