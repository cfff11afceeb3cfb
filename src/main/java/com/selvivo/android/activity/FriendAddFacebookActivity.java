/*
 * Lists the user's Facebook friends as the server matched them, marks which of them have an
 * account on the service, and sends Facebook app-request invites one friend at a time.
 * loadPageInBackground fetches the matches, builds the Facebook session from the returned token
 * and counts the friends without an account. doFacebookInvite later reads both the session and
 * that count, so an invite can only follow a successful, non-empty load. A server error can
 * produce a FacebookAuthorizer, which then receives the activity results of its authorization
 * flow.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.android.Facebook;
import com.selvivo.R;
import com.selvivo.android.GoodreadsConfig;
import com.selvivo.android.activity.shared.FacebookInviteListener;
import com.selvivo.android.activity.shared.FacebookUtils;
import com.selvivo.android.adapter.FriendAddArrayAdapter;
import com.selvivo.android.api.GoodreadsPrivateApi;
import com.selvivo.android.api.ServerErrorMessageException;
import com.selvivo.android.api.facebook.FacebookAuthorizer;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.pagination.Paginated;
import com.selvivo.api.schema.FacebookUser;
import com.selvivo.api.schema.MatchedFacebookUser;
import com.selvivo.api.schema.MatchedFacebookUsers;

import java.util.ArrayList;
import java.util.List;

public class FriendAddFacebookActivity extends FriendAddBaseActivity<FriendAddFacebookActivity.FbThirdPartyUser> {
  /**
   * Created by loadPageInBackground only when at least one match came back; doFacebookInvite uses
   * it without a null check.
   */
  private Facebook facebook;
  /**
   * Set only by exceptionHandler and null unless a server error produced an authorizer;
   * onActivityResult forwards results to it.
   */
  private FacebookAuthorizer<Void> facebookAuthorizer;

  /**
   * Number of loaded friends with no service account, passed to FacebookInviteListener with each
   * invite; it is incremented during loads and never reset in this class.
   */
  private int nonGoodreadsCount;

  public FriendAddFacebookActivity() {
    super("Facebook friends", "Finding Facebook friends...", "facebook");
  }

  @Override
  public String getPageName() {
    return "AddFacebook";
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results reach an authorizer only for an authorization started through exceptionHandler; with
    // no authorizer they are dropped here.
    if (facebookAuthorizer != null) {
      facebookAuthorizer.authorizeCallback(requestCode, resultCode, data);
    }
  }

  @Override
  public boolean exceptionHandler(Exception ex) {
    // Only ServerErrorMessageException is passed to FacebookUtils. Any other exception clears the
    // authorizer and yields false, and so does a server error for which FacebookUtils returns
    // null.
    facebookAuthorizer = (ex instanceof ServerErrorMessageException) ? FacebookUtils.handleServerErrorMessageException(this, (ServerErrorMessageException) ex, getPageTracker()) : null;
    return facebookAuthorizer != null;
  }

  public Paginated<FriendAddArrayAdapter.Matched<FbThirdPartyUser>> loadPageInBackground(int oneBasedIndex)
      throws Exception {

    Paginated<FriendAddArrayAdapter.Matched<FbThirdPartyUser>> result = null;

    MatchedFacebookUsers matchedFacebookUsers = GoodreadsPrivateApi.fb_matchUsers(getPageTracker());
    List<MatchedFacebookUser> listMatchedUsers = matchedFacebookUsers.getMatchedFacebookUsers();
    // An empty match list returns null rather than an empty page, and leaves facebook and
    // nonGoodreadsCount unchanged.
    if (listMatchedUsers.size() != 0) {
      facebook = new Facebook(GoodreadsConfig.FACEBOOK_APP_ID);
      // Without a server-supplied token the session is created unauthenticated; when a token is
      // present, its expiry is copied along with it.
      if (matchedFacebookUsers.getFacebookAccessToken() != null) {
        facebook.setAccessToken(matchedFacebookUsers.getFacebookAccessToken());
        facebook.setAccessExpires(matchedFacebookUsers.getFacebookAccessExpires());
      }

      List<FriendAddArrayAdapter.Matched<FbThirdPartyUser>> items =
          new ArrayList<FriendAddArrayAdapter.Matched<FbThirdPartyUser>>(listMatchedUsers.size());
      for (MatchedFacebookUser matchedFacebookUser : listMatchedUsers) {
        FacebookUser facebookUser = matchedFacebookUser.getFacebookUser();

        // Friends with a service account get the three-argument Matched carrying that account, and
        // the rest use the two-argument form and raise the count. For example, 5 matches of which
        // 2 lack an account add 2 to nonGoodreadsCount.
        if (matchedFacebookUser.getGoodreadsUser() != null) {
          items.add(new FriendAddArrayAdapter.Matched<FbThirdPartyUser>
              (matchedFacebookUser.getFriendStatus(),
                  new FbThirdPartyUser(facebookUser.getName(), facebookUser.getImageUrl(), facebookUser.getFacebookUserId()),
                  matchedFacebookUser.getGoodreadsUser()));
        } else {
          nonGoodreadsCount++;
          items.add(new FriendAddArrayAdapter.Matched<FbThirdPartyUser>
              (matchedFacebookUser.getFriendStatus(),
                  new FbThirdPartyUser(facebookUser.getName(), facebookUser.getImageUrl(), facebookUser.getFacebookUserId())));
        }
      }
      // The list's size is passed for both count arguments, so the whole match list comes back
      // from this one call; 7 friends give a page of 7 with 7 and 7.
      result = new Paginated<FriendAddArrayAdapter.Matched<FbThirdPartyUser>>(items, items.size(), items.size());
    }
    return result;
  }

  @Override
  FriendAddArrayAdapter.InviteOnClickHandler<FbThirdPartyUser> getInviteOnClickHandler() {
    return new FriendAddArrayAdapter.InviteOnClickHandler<FbThirdPartyUser>() {
      @Override
      public void onClick(final FbThirdPartyUser thirdPartyUser, final Runnable onInviteSuccessCallback, SurfaceTracker tracker) {
        // The tracker supplied by the adapter is not used; the click goes straight to the Facebook
        // dialog.
        doFacebookInvite(thirdPartyUser, onInviteSuccessCallback);
      }
    };
  }

  /**
   * Opens the Facebook apprequests dialog, addressed to one friend, with the localized invite
   * message; it needs facebook from a prior non-empty load. The listener gets a Runnable that
   * calls this method again with the same friend and callback, so the same request can be
   * reissued.
   */
  private void doFacebookInvite(final FbThirdPartyUser thirdPartyUser, final Runnable onInviteSuccessCallback) {
    Bundle params = new Bundle();
    params.putString("to", thirdPartyUser.fbUserId);
    params.putString("message", getResources().getString(R.string.friendAdd_facebookInvite_apprequestMessage));

    facebook.dialog(FriendAddFacebookActivity.this, "apprequests", params, new FacebookInviteListener(
        FriendAddFacebookActivity.this,
        facebook,
        1,
        nonGoodreadsCount,
        onInviteSuccessCallback,
        null,
        new Runnable() {
          @Override
          public void run() {
            doFacebookInvite(thirdPartyUser, onInviteSuccessCallback);
          }
        },
        "facebook",
        getPageTracker()));
  }

  /**
   * Friend entry for the list; its constructor is private, so only this activity creates them, and
   * the base user's second field is always null here. fbUserId becomes the dialog's to parameter.
   */
  public static class FbThirdPartyUser extends FriendAddArrayAdapter.ImageUrlThirdPartyUser {
    private final String fbUserId;
    private FbThirdPartyUser(String displayName, String imageUrl, String fbUserId) {
      super(displayName, null, imageUrl);
      this.fbUserId = fbUserId;
    }
  }
}
