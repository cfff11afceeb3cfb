/*
 * Shows a profile's friends under a search box, either paging through the plain friend list or,
 * when the box holds text, running a search over those friends. The search input adapter and the
 * friends adapter sit in one merge adapter. The load callbacks change the `friends` list and then
 * send friendAdapter the matching range notifications. Each text edit updates searchQuery and sets
 * hasSearchQueryChanged, and posts at most one pending delayed message; FriendSearchHandler then
 * calls internalLoadPage with the service stored by the last loadPage call, so loadPage must run
 * before any search can load. The state and query survive instance-state saving only when the
 * query is non-empty.
 */
package com.selvivo.kindle.ui.sections;

import com.selvivo.android.recyclerview.MergeAdapter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.annotation.Nullable;

import com.amazon.kindle.grok.GrokCollection;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.restricted.webservices.grok.GetFriendSearchRequest;
import com.amazon.kindle.restricted.webservices.grok.GetSocialRequest;
import com.selvivo.kindle.adapters.FriendsAdapter;
import com.selvivo.kindle.adapters.SearchInputAdapter;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.requests.ProfileListTask;
import com.selvivo.kindle.ui.fragments.PeopleTabbedFragment;
import com.selvivo.kindle.ui.listeners.ActionButtonListener;
import com.selvivo.kindle.ui.statecontainers.ProfileContainer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import ads.BroadcastHelper;
import ads.StringUtils;
import com.selvivo.android.util.BundleSizeReporter;

/**
 * Friends tab of a people page, with a search over the friends.
 */
public class FriendsTabSection extends AbstractSocialTabSection {
  private static final String KEY_SEARCH_QUERY = "key_search_query";
  private static final String FRIENDS_TAB_SECTION = "FriendsTabSection";
  private static final String KEY_CURRENT_STATE = "key_current_state";
  BundleSizeReporter bundleSizeReporter;
  /**
   * While this is EMPTY_FRIENDS_LIST, internalLoadPage makes no request of either kind;
   * EMPTY_FRIENDS_SEARCH keeps a repeated empty search from sending a second removal.
   */
  private State currentState = State.FRIENDS_LIST;
  private String searchQuery = "";
  /**
   * True while a delayed search message is pending, so a burst of keystrokes posts only one; the
   * handler clears it after running.
   */
  private boolean searchTaskPosted = false;
  private MergeAdapter mergeAdapter = new MergeAdapter("FriendsAdapter");
  private Handler friendSearchHandler;
  private SearchInputAdapter friendSearchAdapter;
  private FriendsAdapter friendAdapter;
  private LoadingTaskService loadingTaskService;
  /**
   * Gate for internalLoadPage: set by every text edit, cleared when a search result arrives or the
   * plain list has no next-page token; it starts true so the first page loads.
   */
  private boolean hasSearchQueryChanged = true;
  /**
   * Passed to friendAdapter's constructor; the callbacks and the text watcher change it, then send
   * friendAdapter the matching range notifications.
   */
  private List<ProfileContainer> friends = new ArrayList<>();
  private BroadcastReceiver facebookConnectedReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Refreshes the whole merged list, both adapters, when the connected broadcast arrives.
      mergeAdapter.notifyDataSetChanged();
    }
  };

  /**
   * Later code reads "profile_uri" and "display_name" from these arguments.
   */
  public static FriendsTabSection newInstance(String displayName, String profileUri) {
    FriendsTabSection section = new FriendsTabSection();
    section.setArguments(
          PeopleTabbedFragment.getPeoplePageArgs(displayName, profileUri));
    return section;
  }

  @Override
  protected String getRelationshipType() {
    return "friend";
  }

  @Override
  protected String getEdges() {
    return "outEdges";
  }

  @Override
  protected MergeAdapter createListAdapter() {
    return mergeAdapter;
  }

  /**
   * Searches the friends of the profile named in the arguments, ten results per request, with
   * authentication required; the handler passes a null page token for each new query.
   */
  private GetFriendSearchRequest createFriendSearchRequest(String searchQuery,
                                                           @Nullable String pageToken) {
    String profileId = GrokResourceUtils.getIdFromUri(getArguments().getString("profile_uri"));
    GetFriendSearchRequest friendSearchRequest =
        new GetFriendSearchRequest(profileId, searchQuery, pageToken);
    friendSearchRequest.setLimit(10);
    friendSearchRequest.setAuthRequired(true);
    return friendSearchRequest;
  }

  @Override
  protected void loadPage(
      @Nullable String pageToken, int pageLimit, LoadingTaskService loadingTaskService) {
    // Kept in a field because FriendSearchHandler reads it for delayed searches.
    this.loadingTaskService = loadingTaskService;
    internalLoadPage(loadingTaskService, pageToken);
  }

  /**
   * An empty query appends the next page of the social friend list; a non-empty query runs a
   * search whose results replace the list.
   */
  private void internalLoadPage(LoadingTaskService loadingTaskService, @Nullable String pageToken) {
    if (!hasSearchQueryChanged) {
      return;
    }
    ((ActionButtonListener) getSectionListFragment()).hideActionButton();
    // Only the text watcher leaves this state, by resetting to FRIENDS_LIST when the query becomes
    // empty.
    if (currentState == State.EMPTY_FRIENDS_LIST) {
      return;
    }
    String profile = getArguments().getString("profile_uri");
    ProfileListTask followingLoadRequest;
    if (TextUtils.isEmpty(searchQuery)) {
      GetSocialRequest getFriendSearchRequest = createSocialRequest(pageToken, profile);
      followingLoadRequest = new ProfileListTask(getFriendSearchRequest, profile) {
        @Override
        public void onSocialLoaded(List<ProfileContainer> profileContainers,
                                   GrokCollection grokCollection) {
          friendAdapter.setQuery("");
          if (profileContainers.isEmpty()) {
            currentState = State.EMPTY_FRIENDS_LIST;
            friendAdapter.notifyDataSetChanged();
          } else {
            currentState = State.FRIENDS_LIST;
            // Appends the page after the rows already shown: with 10 rows and 8 new profiles, rows
            // 10 to 17 are reported inserted.
            int oldCount = friendAdapter.getItemCount();
            friends.addAll(profileContainers);
            friendAdapter.notifyItemRangeInserted(oldCount, profileContainers.size());
            // A next-page token goes back to the base class through onPageLoaded; without one,
            // later loadPage calls return early until the text changes.
            if (!TextUtils.isEmpty(grokCollection.getNextPageToken())) {
              onPageLoaded(grokCollection.getNextPageToken());
            } else {
              //no new pages to fetch, so block further requests
              hasSearchQueryChanged = false;
            }
            ((ActionButtonListener) getSectionListFragment()).showActionButton();
          }
        }
      };
    } else {
      GetFriendSearchRequest getFriendSearchRequest =
          createFriendSearchRequest(searchQuery, pageToken);
      final String requestQuery = searchQuery;
      followingLoadRequest = new ProfileListTask(getFriendSearchRequest, profile) {
        @Override
        public void onSocialLoaded(List<ProfileContainer> profileContainers,
                                   GrokCollection grokCollection) {
          // Drops a response for a query that is no longer the current text, so a slow earlier
          // search cannot overwrite newer results.
          if (!requestQuery.equals(searchQuery)) {
            return;
          }
          friendAdapter.setQuery(searchQuery);
          if (!profileContainers.isEmpty()) {
            currentState = State.FRIENDS_SEARCH;
            int oldCount = friends.size();
            // Replaces the list and reports the size change: 10 shown and 4 arriving gives
            // sizeDiff -6, so rows 4 to 9 are removed and rows 0 to 3 changed; 3 shown and 7
            // arriving changes rows 0 to 2 and inserts rows 3 to 6.
            int sizeDiff = profileContainers.size() - oldCount;
            friends.clear();
            friends.addAll(profileContainers);
            if (sizeDiff < 0) {
              friendAdapter.notifyItemRangeRemoved(friends.size(), -sizeDiff);
              friendAdapter.notifyItemRangeChanged(0, friends.size());
            } else {
              friendAdapter.notifyItemRangeChanged(0, oldCount);
              friendAdapter.notifyItemRangeInserted(oldCount, sizeDiff);
            }
            if (!TextUtils.isEmpty(grokCollection.getNextPageToken())) {
              onPageLoaded(grokCollection.getNextPageToken());
            }
          } else if (currentState != State.EMPTY_FRIENDS_SEARCH) {
            currentState = State.EMPTY_FRIENDS_SEARCH;
            int removed = friends.size();
            friends.clear();
            friendAdapter.notifyItemRangeRemoved(0, removed);
          }
          friendSearchAdapter.requestFocusRefresh();
          // Set even when a next-page token was passed on, so later loadPage calls return early
          // until the text changes.
          hasSearchQueryChanged = false;
        }
      };
    }
    loadingTaskService.execute(followingLoadRequest);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Registered on attach and unregistered in onDetach, so the receiver lives only while the
    // section is attached.
    BroadcastHelper.register(
        activity, "com.selvivo.kindle.fb_connected", facebookConnectedReceiver);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Fills currentProfileProvider and bundleSizeReporter, which the lines below and
    // onSaveInstanceState use.
    MyApplication.getInstance().getComponent().inject(this);

    // onSaveInstanceState writes both keys only when the query was non-empty.
    if (savedInstanceState != null) {
      searchQuery = savedInstanceState.getString(KEY_SEARCH_QUERY);
      currentState = (State) savedInstanceState.getSerializable(KEY_CURRENT_STATE);
    }
    String profileUri = getArguments().getString("profile_uri");
    String displayName = getArguments().getString("display_name");
    boolean isCurrentProfile = currentProfileProvider.isCurrentProfile(profileUri);
    friendAdapter = new FriendsAdapter(isCurrentProfile, displayName, friends);
    friendSearchHandler = new FriendSearchHandler(this);

    friendSearchAdapter =
        new SearchInputAdapter(searchQuery, displayName, isCurrentProfile, new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {

          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {

          }

          @Override
          public void afterTextChanged(Editable editable) {
            hasSearchQueryChanged = true;
            // The raw text passes through both StringUtils normalizers before it is stored as
            // searchQuery and compared in the search callback.
            searchQuery = StringUtils.collapseWhitespace(editable.toString());
            searchQuery = StringUtils.normalizeApostrophes(searchQuery);
            // Clearing the box returns to the plain list and removes all rows, so the next
            // plain-list page appends from position 0.
            if (TextUtils.isEmpty(searchQuery)) {
              currentState = State.FRIENDS_LIST;
              int previousCount = friends.size();
              if (previousCount > 0) {
                friends.clear();
                friendAdapter.notifyItemRangeRemoved(0, previousCount);
              }
            }
            // The delay is not restarted by later keystrokes: edits at 0, 200 and 400 ms give one
            // load at about 500 ms that uses the text as it then stands.
            if (!searchTaskPosted) {
              searchTaskPosted = true;
              friendSearchHandler.sendEmptyMessageDelayed(0, FRIEND_SEARCH_DELAY_MS);
            }
          }
        });
    mergeAdapter.addAdapter(friendSearchAdapter);
    mergeAdapter.addAdapter(friendAdapter);
  }

  /**
   * Which rows the friends list holds: plain list or search results, each either filled or empty.
   */
  private enum State {
    FRIENDS_LIST, EMPTY_FRIENDS_LIST, FRIENDS_SEARCH, EMPTY_FRIENDS_SEARCH
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    cancelAllTasks();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    if (facebookConnectedReceiver != null) {
      BroadcastHelper.unregister(getActivity(), facebookConnectedReceiver);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // The action button is shown again on resume unless the friends adapter reports its empty
    // state.
    if (!friendAdapter.isEmptyState()) {
      ((ActionButtonListener) getSectionListFragment()).showActionButton();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // With an empty query nothing is saved, so a restore keeps the field defaults.
    if (!TextUtils.isEmpty(searchQuery)) {
      outState.putString(KEY_SEARCH_QUERY, searchQuery);
      outState.putSerializable(KEY_CURRENT_STATE, currentState);
      PageMetricBuilder pageMetricBuilder = new PageMetricBuilder(FRIENDS_TAB_SECTION);
      bundleSizeReporter.report(pageMetricBuilder.build(), outState);
    }
  }

  private static final int FRIEND_SEARCH_DELAY_MS = 500;

  /**
   * Holds the section only weakly, so a pending message does not keep a discarded section in
   * memory.
   */
  private static final class FriendSearchHandler extends Handler {
    private final WeakReference<FriendsTabSection> friendsTabSectionWeakReference;

    private FriendSearchHandler(FriendsTabSection friendsTabSection) {
      friendsTabSectionWeakReference = new WeakReference<>(friendsTabSection);
    }

    @Override
    public void handleMessage(Message message) {
      FriendsTabSection friendsTabSection = friendsTabSectionWeakReference.get();
      if (friendsTabSection == null) {
        return;
      }
      // Loads only while the section is added to its activity; otherwise the message is dropped.
      if (friendsTabSection.isAdded()) {
        friendsTabSection.internalLoadPage(friendsTabSection.loadingTaskService, null);
      }
      // Cleared in every case where the section is still reachable, so the next text edit can post
      // a new message.
      friendsTabSection.searchTaskPosted = false;
    }
  }
}
