/*
 * Lists, page by page, the followers of the profile given in the arguments, inside a merge
 * adapter. The merge adapter holds the follower list and, if nothing loads, an empty-state item.
 * getEdges and getRelationshipType select incoming follow edges for the request the base class
 * builds. Each loadPage runs a SocialTask through the given LoadingTaskService and hands the
 * next-page token to onPageLoaded. hasLoadedFollowers decides whether an empty page means no
 * followers at all or just the end of paging.
 */
package com.selvivo.kindle.ui.sections;

import resources.ResourceStrings;

import com.selvivo.android.recyclerview.ToggleAdapter;
import com.selvivo.android.recyclerview.MergeAdapter;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.amazon.kindle.grok.People;
import com.selvivo.kindle.R;
import com.selvivo.kindle.adapters.ProfileSocialAdapter;
import com.selvivo.kindle.adapters.TextDrawableItem;
import com.selvivo.kindle.analytics.ActionType;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.requests.SocialTask;
import com.selvivo.kindle.ui.fragments.PeopleTabbedFragment;
import com.selvivo.kindle.ui.statecontainers.SocialStateContainer;

import java.util.ArrayList;
import java.util.List;

public class FollowersTabSection extends AbstractSocialTabSection implements EmptyStateListener {

    /**
     * The arguments built here supply the profile_uri and display_name that loadPage and
     * onAdapterEmpty read.
     */
    public static FollowersTabSection newInstance(String profileUri, @Nullable String displayName) {
        FollowersTabSection section = new FollowersTabSection();
        Bundle args = PeopleTabbedFragment.getPeoplePageArgs(profileUri, displayName);
        section.setArguments(args);
        return section;
    }
    @Override
    protected MergeAdapter createListAdapter() {
        // Returns the field built at construction, so the adapters added in onCreate and
        // onAdapterEmpty are part of the list.
        return mergeAdapter;
    }

    @Override
    protected String getEdges() {
        return "inEdges";
    }

    @Override
    protected String getRelationshipType() {
        return "follow";
    }

    @Override
    protected void loadPage(String pageKey, int pageSize, LoadingTaskService cancelTask) {
        // Load the followers of the shown profile
        String profileUri = getArguments().getString("profile_uri");
        // The task is built from the base class's request for this page key and profile.
        SocialTask loadRequest = new SocialTask(createSocialRequest(pageKey, profileUri), profileUri) {
            @Override
            public void onSocialLoaded(List<SocialStateContainer> socials, People socialCollection) {
                // An empty page ends paging: the empty state is shown only when no earlier page
                // loaded followers, and onPageLoaded gets no next-page token.
                if (socials.isEmpty()) {
                    if (!hasLoadedFollowers) {
                        onAdapterEmpty();
                    }
                    onPageLoaded(null);
                    return;
                }
                // Set by the first non-empty page and never cleared, so later empty pages only end
                // paging.
                hasLoadedFollowers = true;
                followerAdapter.addAll(socials);
                onPageLoaded(socialCollection.getNextPageToken());
            }
        };
        cancelTask.execute(loadRequest);
    }

    @Override
    public void onAdapterEmpty() {
        String profileUri = getArguments().getString("profile_uri");
        String displayName = getArguments().getString("display_name");


        String emptyMsg;
        // The user's own profile gets a message without a name; any other profile's message is
        // formatted with display_name, which newInstance allows to be null.
        if (currentProfileProvider.isCurrentProfile(profileUri)) {
            emptyMsg = ResourceStrings.getString(R.string.empty_followers_me);
        } else {
            emptyMsg = ResourceStrings.getString(R.string.empty_followers_other, displayName);
        }

        ToggleAdapter emptyAdapter = new TextDrawableItem(emptyMsg, R.drawable.ic_filled_person);
        emptyAdapter.show(true);
        // Appended after followerAdapter, so it appears below any follower rows.
        mergeAdapter.addAdapter(emptyAdapter);
    }

    private ProfileSocialAdapter followerAdapter;

    /**
     * Read in loadPage to tell a first empty page from a final one.
     */
    private boolean hasLoadedFollowers;

    private MergeAdapter mergeAdapter =  new MergeAdapter("FollowersAdapter");

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with an empty list that loadPage fills; it must be added to mergeAdapter before
        // any page arrives.
        followerAdapter = new ProfileSocialAdapter(new ArrayList<SocialStateContainer>(),
                getImageDownloader(), getActionService(), ActionType.FOLLOWER_SECTION.getAnalyticsValue());
        mergeAdapter.addAdapter(followerAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels tasks started through the base class once the section is destroyed.
        cancelAllTasks();
    }
}
