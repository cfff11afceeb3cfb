/*
 * Lists friend recommendations and friend requests, both fetched for the same page in one API call
 * and merged with recommendations first. Facebook login results reach whichever of the authorizer
 * or the session was set last. An empty result adds a find-friends button below the empty text. A
 * change in sign-in state either closes the screen or restarts it to load again.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.facebook.Session;
import com.selvivo.R;
import com.selvivo.android.activity.shared.FacebookAuthorizationListener;
import com.selvivo.android.adapter.FriendRequestArrayAdapter;
import com.selvivo.android.adapter.RequestContainer;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.facebook.FacebookAuthorizer;
import com.selvivo.android.util.FriendUtils;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.util.pagination.Paginated;
import com.selvivo.api.schema.FriendRecommendation;
import com.selvivo.api.schema.FriendRequest;
import com.selvivo.api.schema.FriendRequests;

import java.util.ArrayList;
import java.util.List;

public class FriendRequestsActivity extends GoodListActivity<RequestContainer> implements FacebookAuthorizationListener {

  private FacebookAuthorizer mFacebookAuthorizer;
  private Session mSession;

  public FriendRequestsActivity() {
    // Loading text, title, empty text, refresh enabled and paginator hidden.
    super("Getting your friend requests...", false);
    setListTitle(R.string.friend_requests_title);
    setLoadingPageString(R.string.friend_requests_loading);
    setEmptyListString(R.string.friend_requests_emptyList);
    setRefreshEnabled(true);
    setSuppressPaginator(true);
  }

  @Override
  public String getPageName() {
    return "FriendRequest";
  }

  @Override
  public void setFacebookAuthorizer(FacebookAuthorizer facebookAuthorizer) {
    // The authorizer and the session are kept mutually exclusive: setting one clears the other.
    this.mFacebookAuthorizer = facebookAuthorizer;
    this.mSession = null;
  }
  
  @Override
  public void setFacebookSession(Session session) {
    this.mSession = session;
    this.mFacebookAuthorizer = null;
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The authorizer is checked first. When neither is set, the result is dropped and super is not
    // called.
    if (this.mFacebookAuthorizer != null) {
      this.mFacebookAuthorizer.authorizeCallback(requestCode, resultCode, data);
    } 
    else if (this.mSession != null) {
      this.mSession.onActivityResult(this, requestCode, resultCode, data);
    }
  }

  @Override
  public Paginated<RequestContainer> loadPageInBackground(int page)
      throws Exception {

    FriendRequests friendRequestsResponse = GoodreadsApi.getFriendRequests(page, getPageTracker());
    Paginated<FriendRecommendation> friendRecommendations = friendRequestsResponse.getFriendRecommendations();
    Paginated<FriendRequest> friendRequests = friendRequestsResponse.getFriendRequests();
    List<FriendRecommendation> friendRecommendationList = friendRecommendations.getItemsOnPage();
    List<FriendRequest> friendRequestList = friendRequests.getItemsOnPage();
    // Sized for both lists so that appending does not have to grow it.
    List<RequestContainer> combinedList = new ArrayList<RequestContainer>(friendRecommendationList.size() + friendRequestList.size());
    
    for (FriendRecommendation friendRecommendation : friendRecommendationList) {
      combinedList.add(new RequestContainer(friendRecommendation));
    }

    for (FriendRequest friendRequest : friendRequestList) {
      combinedList.add(new RequestContainer(friendRequest));
    }

    // The end and total values of the two lists are added together. For example, recommendations
    // with end 5 and total 5 plus requests with end 20 and total 42 give end 25 and total 67.
    int end = friendRecommendations.getEnd() + friendRequests.getEnd();
    int total = friendRecommendations.getTotal() + friendRequests.getTotal();
    return new Paginated<RequestContainer>(combinedList, end, total);
  }

  @Override
  protected ArrayAdapter<RequestContainer> getAdapter(
      List<RequestContainer> firstItems) {

    return new FriendRequestArrayAdapter(this, firstItems);
  }

  @Override
  protected void postInitialLoad(Paginated<RequestContainer> loaded_items, List<RequestContainer> adapterBackingList) {
    // A null or zero-total result shows the find-friends button in the after_empty container.
    if (loaded_items == null || loaded_items.getTotal() == 0) {
      LinearLayout container = (LinearLayout) UiUtils.findViewById(this, R.id.after_empty);
      container.setGravity(Gravity.CENTER);
      container.addView(FriendUtils.makeFindFriendsButton(this));
      container.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void authStateChanged() {
    // Signing out closes the screen. Signing in restarts it with the same intent so the list loads
    // again.
    if (!GoodreadsApi.isAuthenticated()) {
      finish();
    } else {
      // restart activity
      finish();
      startActivity(getIntent());
    }
  }

  @Override
  protected boolean showDrawerIndicator() {
    return true;
  }

}
