/*
 * Shows the current profile's pending incoming friend requests as a paginated list. Each page is
 * fetched in loadPage with a GetSocialRequest for "inEdges" of type "pendingFriend". The results
 * are wrapped as FriendRequestContainer objects and appended to the shared friendRequests list
 * that FriendRequestsAdapter renders. That adapter is built in onCreate and placed inside
 * mergeAdapter, which is the list adapter the base section displays. When nothing has been listed,
 * onAdapterEmpty appends an empty-state row to the same merge adapter. onCreate must inject
 * dependencies before building the adapter, because construction reads currentProfileProvider.
 */
package com.selvivo.kindle.ui.sections;

import ads.BundleUtils;
import app.common2.NotificationBroadcaster;
import ads.ViewFinder;

import com.selvivo.android.recyclerview.MergeAdapter;

import resources.ResourceStrings;

import logging.Logger;

import com.selvivo.android.util.PreferenceManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.amazon.kindle.grok.People;
import com.amazon.kindle.restricted.webservices.grok.GetSocialRequest;
import com.amazon.security.DataClassification;
import com.selvivo.kindle.adapters.EmptyViewContainer;
import com.selvivo.kindle.adapters.FriendRequestsAdapter;
import com.selvivo.kindle.adapters.TitledRowViewCreator;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.ActionService;
import com.selvivo.kindle.platform.DataRequest;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.requests.SocialTask;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.fragments.sectionlist.AutoPaginatingSection;
import com.selvivo.kindle.ui.statecontainers.FriendRequestContainer;
import com.selvivo.kindle.ui.statecontainers.SocialStateContainer;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;

import com.selvivo.kindle.application.CurrentProfileProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FriendRequestsSection extends AutoPaginatingSection<MergeAdapter> implements EmptyStateListener,
        FriendRequestsAdapter.SnackbarDisplayer {
    private static final Logger LOG = new Logger("GR.FriendRequestsSection");
    CurrentProfileProvider currentProfileProvider;
    PreferenceManager preferenceManager;
    private FriendRequestsAdapter friendRequestAdapter;
    /**
     * Backing list shared by reference with friendRequestAdapter. loadPage appends to it and then
     * notifies the adapter of the inserted range, so list and adapter notifications must stay in
     * step.
     */
    private List<FriendRequestContainer> friendRequests = new ArrayList<>();
    private EmptyViewContainer emptyViewContainer;
    /**
     * The one adapter returned by createListAdapter. It holds the request adapter first and, when
     * the list is empty, an empty-state row after it.
     */
    private MergeAdapter mergeAdapter = new MergeAdapter("FriendRequestsAdapter");
    private FriendRequestAdapterDataObserver observer = new FriendRequestAdapterDataObserver();
    /**
     * Overwritten by createSocialRequest on every page and read back through getSocialRequest, so
     * it only ever holds the latest page's request.
     */
    private GetSocialRequest socialRequest;

    /**
     * Builds the request for one page of incoming pending-friend edges of the current profile,
     * continuing after nextPageToken and capped at pageSize. The key_new_updates argument defaults
     * to false when absent.
     */
    private GetSocialRequest createSocialRequest(String nextPageToken, int pageSize) {
        String profileId = currentProfileProvider.getCurrentProfileId();
        socialRequest = new GetSocialRequest("goodreads", profileId, "inEdges");
        socialRequest.setRelationshipTypes(Collections.singletonList("pendingFriend"));
        socialRequest.setLimit(pageSize);
        socialRequest.setStartAfter(nextPageToken);
        socialRequest.setNewUpdates(getArguments().getBoolean("key_new_updates", false));
        return socialRequest;
    }

    private GetSocialRequest getSocialRequest() {
        return socialRequest;
    }

    @Override
    protected MergeAdapter createListAdapter() {
        return mergeAdapter;
    }

    public static FriendRequestsSection newInstance(boolean isFriendRequestsPage) {
        FriendRequestsSection section = new FriendRequestsSection();
        // Stores the flag under key_new_updates, which createSocialRequest reads on every page
        // load.
        Bundle args = BundleUtils.booleanArgs("key_new_updates", isFriendRequestsPage);
        section.setArguments(args);
        return section;
    }

    @Override
    public void displaySnackbar(boolean isRequestAccepted) {
        // The snackbar is anchored to the host fragment's view; once that view is gone, no message
        // is shown.
        if (getSectionListFragment().getView() == null) {
            return;
        }

        final int messageRes = (isRequestAccepted) ? 2132083308
                : 2132083309;
        ViewFinder.showSnackbar(getSectionListFragment().getView(), messageRes,
                0);
    }

    @Override
    protected void loadPage(final String nextPageToken, final int pageSize,
            final LoadingTaskService taskService) {
        // The request must be built first, because getSocialRequest only returns what
        // createSocialRequest last stored.
        createSocialRequest(nextPageToken, pageSize);
        taskService.execute(new SocialTask(getSocialRequest(), currentProfileProvider.getCurrentProfileUri()) {
            @Override
            public void onSocialLoaded(List<SocialStateContainer> requests, People contextualInfo) {
                contextualInfo.getNextPageToken();
                // A page with no results adds the empty-state row only when no requests are
                // listed yet, and onPageLoaded is not called for that page.
                if (requests.size() == 0) {
                    if (friendRequests.isEmpty()) {
                        onAdapterEmpty();
                    }
                } else {
                    final List<FriendRequestContainer> containers =
                            new ArrayList<>(requests.size());
                    // Each request is paired with the creation time of its edge, looked up in the
                    // page's People by the sender's profile URI.
                    for (SocialStateContainer request : requests) {
                        containers.add(
                                new FriendRequestContainer(request,
                                        contextualInfo.getEdgeCreatedTime(
                                                request.getProfile().getURI())));
                    }

                    // The count is taken before appending so the notified range starts at the
                    // first new row. For example, 20 existing rows plus 10 new ones notify an
                    // insertion at position 20 with count 10.
                    final int oldCount = friendRequestAdapter.getItemCount();
                    friendRequests.addAll(containers);
                    friendRequestAdapter.notifyItemRangeInserted(oldCount, containers.size());
                    // Only a non-empty page passes the next token back to the paginating base
                    // class.
                    FriendRequestsSection.this.onPageLoaded(contextualInfo.getNextPageToken());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 &&
                resultCode == Activity.RESULT_OK && getActivity() instanceof MainActivity) {
            // Facebook link succeeded
            friendRequestAdapter.notifyItemChanged(0);
            // On an OK result with a MainActivity host, the welcome flag is cleared and the
            // current profile is refreshed through a DataRequest tagged with this class's simple
            // name. Both branches forward to the superclass.
            preferenceManager.setBoolean("show_feed_welcome", false);
            final DataRequest dataRequest = new DataRequest(getBaseKcaService(),
                    getActivity(),
                    new LoadingViewStateManager(getActivity()), null);
            currentProfileProvider.refreshProfile(dataRequest, this.getClass().getSimpleName());
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            // Reached for any other request code, a non-OK result, or a host that is not
            // MainActivity.
            LOG.log(DataClassification.NONE, false,
                    "Facebook link not successful");
        }
    }

    @Override
    public void onAdapterEmpty() {
        // Every call adds another empty-state row adapter. loadPage calls this only for an empty
        // page while friendRequests is still empty.
        emptyViewContainer = new EmptyViewContainer(ResourceStrings.getString(2132083225),
                2131624332);
        TitledRowViewCreator titledRowViewCreator =
                new TitledRowViewCreator(getSectionListFragment(), emptyViewContainer);

        mergeAdapter.addAdapter(titledRowViewCreator);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the adapter below is built, since its construction reads
        // currentProfileProvider.
        MyApplication.getInstance().getComponent().inject(this);
        final ActionService actionService = ActionService.create(getBaseKcaService(), getActivity(),
                getSectionListFragment(), getSectionListFragment().getAnalyticsPageName());

        // The adapter renders the shared friendRequests list and is given the observer declared
        // below.
        friendRequestAdapter = new FriendRequestsAdapter(friendRequests,
                this, currentProfileProvider.getCurrentProfileUri(), getImageDownloader(), actionService, this,
                getSectionListFragment().getAnalyticsPageMetric(), observer);
        mergeAdapter.addAdapter(friendRequestAdapter);
    }

    /**
     * Handed to FriendRequestsAdapter in onCreate. It broadcasts a friend-request count only when
     * an insertion reports zero items, and passes that zero on.
     */
    public class FriendRequestAdapterDataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (itemCount == 0 ) {
                NotificationBroadcaster.broadcastFriendRequestCount(itemCount);
            }
        }
    }
}
