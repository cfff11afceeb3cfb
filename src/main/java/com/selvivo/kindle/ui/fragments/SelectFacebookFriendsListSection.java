/*
 * Shows a header row above a selectable list of Facebook friends and sends friend requests for the
 * chosen ones as one batch. newInstance stores the friends array in the arguments, and loadPage
 * reads it back to build both adapters inside one merge adapter. Selection changes flow from the
 * friends adapter through onItemSelectionChanged into updateButtons. That keeps the header count
 * and the parent fragment's send button in step. Sending disables the button, then either
 * re-enables it and shows an error dialog, or shows a snackbar and navigates back.
 */
package com.selvivo.kindle.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Nullable;

import com.selvivo.android.facebook.FacebookFriend;
import com.selvivo.android.recyclerview.MergeAdapter;
import com.selvivo.kindle.R;
import com.selvivo.kindle.adapters.SelectContactsHeaderAdapter;
import com.selvivo.kindle.adapters.SelectFacebookFriendsAdapter;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.factories.GoodDialogBuilderFactory;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.requests.SendFriendRequestsTask;
import com.selvivo.kindle.ui.SnackbarPresenter;
import com.selvivo.kindle.ui.fragments.sectionlist.ListSection;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.utils.BundleUtils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * A list section that provides Facebook friends selection and batch sending friend requests.
 */
public class SelectFacebookFriendsListSection extends ListSection<MergeAdapter> implements SelectFacebookFriendsAdapter.ItemSelectionChangeListener {
  /**
   * Created with the section and returned by createListAdapter; loadPage adds the header adapter
   * before the friends adapter.
   */
  private MergeAdapter mergeAdapter = new MergeAdapter("SelectFacebookFriendsMergeAdapter");
  /**
   * Null until loadPage runs, which is why onAttach and onResume check it before use.
   */
  private SelectFacebookFriendsAdapter friendsAdapter;
  private SelectContactsHeaderAdapter headerAdapter;

  @Inject ICurrentProfileProvider currentProfileProvider;
  @Inject AnalyticsReporter analyticsReporter;

  public static SelectFacebookFriendsListSection newInstance(FacebookFriend[] facebookFriends) {
    SelectFacebookFriendsListSection section = new SelectFacebookFriendsListSection();
    // The key must match the one loadPage reads.
    section.setArguments(BundleUtils.singletonBundle(
        "facebook_friend_list", facebookFriends
    ));
    return section;
  }

  public void sendBatchFriendRequest() {
    // The button stays disabled while the request runs; both callbacks below re-enable it.
    updateSendButton(false);

    final String currentUserId = currentProfileProvider.getGoodreadsUserUri();
    friendsAdapter.getSelectedCount();

    // One request is built for each selected friend URI, all sent on behalf of the current user's
    // URI.
    SendFriendRequestsTask action = new SendFriendRequestsTask(
        SendFriendRequestsTask.constructBatchFriendRequests(
            friendsAdapter.getSelectedUris(),
            currentUserId
        )) {
      @Override
      public void onError() {
        updateSendButton(true);
        showErrorMessage();
      }

      @Override
      public void onSuccess() {
        // The hosting activity must implement both SnackbarPresenter and NavigationListener, or
        // these casts throw ClassCastException.
        updateSendButton(true);
        ((SnackbarPresenter)getActivity()).showSnackbar(getString(R.string.facebook_friend_request_sent));
        ((NavigationListener)getActivity()).navigateToPreviousFragment();
      }
    };
    // The task runs through the section's action service, tagged with the parent fragment's
    // analytics page name.
    getActionService().execute(action, null, getSectionListFragment().getAnalyticsPageName());
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills currentProfileProvider and analyticsReporter; sendBatchFriendRequest needs the
    // provider, so this must run first.
    MyApplication.getInstance().getGoodreadsAppComponent().inject(this);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Drops the callback so a detached section gets no selection events; onAttach registers it
    // again on return.
    friendsAdapter.clearItemSelectionChangeListener();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    if (friendsAdapter != null) {
      friendsAdapter.addItemSelectionChangeListener(this);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (friendsAdapter != null) {
      // Re-syncs the header count and send button with whatever selection the adapter kept while
      // paused.
      updateButtons(friendsAdapter.getSelectedCount());
    }
  }

  @Override
  protected MergeAdapter createListAdapter() {
    return mergeAdapter;
  }

  /**
   * The argument must be present: if it is missing, reading its length throws.
   */
  @Override
  protected void loadPage(LoadingTaskService service) {
    Parcelable[] parcelables = getArguments().getParcelableArray("facebook_friend_list");
    // getParcelableArray returns Parcelable[], so the elements are copied into a typed array; an
    // element that is not a FacebookFriend raises ArrayStoreException.
    FacebookFriend[] facebookFriendList =
        Arrays.copyOf(parcelables, parcelables.length, FacebookFriend[].class);
    List<FacebookFriend> facebookFriendsTestList = Arrays.asList(facebookFriendList);

    // In order, the three listeners handle send, clear all and select all.
    headerAdapter = new SelectContactsHeaderAdapter(
        new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        sendBatchFriendRequest();
      }},
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            clearSelections();
            // Zero also disables the send button, which clearSelections alone does not do.
            updateButtons(0);
          }},
        new View.OnClickListener(){
          @Override
          public void onClick(View view) {
            resetSelections(facebookFriendsTestList);
          }}
    );

    mergeAdapter.addAdapter(headerAdapter);

    friendsAdapter = new SelectFacebookFriendsAdapter(facebookFriendsTestList, getImageDownloader());
    friendsAdapter.addItemSelectionChangeListener(this);
    mergeAdapter.addAdapter(friendsAdapter);
  }

  @Override
  public void onItemSelectionChanged(int selectedCount) {
    updateButtons(selectedCount);
  }

  private void resetSelections(List<FacebookFriend> allFriends) {
    friendsAdapter.makeFriendSelections(allFriends);
    // The count comes from the adapter after selecting everyone, e.g. 5 friends gives 5, which
    // enables sending.
    updateButtons(friendsAdapter.getSelectedUris().size());
  }

  private void clearSelections() {
    friendsAdapter.clearSelections();
    headerAdapter.setSelectedCount(0);
  }

  private void updateButtons(int selectedCount) {
    headerAdapter.setSelectedCount(selectedCount);
    // Sending is allowed only with at least one selection: 0 disables the button, 3 enables it.
    updateSendButton(selectedCount > 0);
  }

  private void updateSendButton(boolean enable) {
    ((AddFacebookFriendsFragment)getSectionListFragment()).updateSendButton(enable, true);
  }

  private void showErrorMessage() {
    GoodDialogBuilderFactory.makeDialogBuilder(getActivity())
        .setTitle(R.string.contacts_friend_all_error_title)
        .setMessage(R.string.contacts_friend_all_error_message)
        .setPositiveButton(R.string.ok, null)
        .show();
  }
}
