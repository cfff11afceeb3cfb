/*
 * Lists, page by page, the profiles that the profile given in the arguments follows, inside a
 * merge adapter. The merge adapter holds the profile list and, if the first page is empty, an
 * empty-state item. getEdges and getRelationshipType select outgoing follow edges for the request
 * the base class builds. Each loadPage runs a ProfileListTask through the given LoadingTaskService
 * and hands the next-page token to onPageLoaded. hasLoadedProfiles separates an empty first page
 * from later ones.
 */
package com.selvivo.kindle.ui.sections;

import resources.ResourceStrings;

import com.selvivo.android.recyclerview.ToggleAdapter;
import com.selvivo.android.recyclerview.MergeAdapter;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.amazon.kindle.grok.GrokCollection;
import com.selvivo.kindle.R;
import com.selvivo.kindle.adapters.ProfileListAdapter;
import com.selvivo.kindle.adapters.TextDrawableItem;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.requests.ProfileListTask;
import com.selvivo.kindle.ui.fragments.PeopleTabbedFragment;
import com.selvivo.kindle.ui.statecontainers.ProfileContainer;

import java.util.ArrayList;
import java.util.List;

public class FollowingTabSection extends AbstractSocialTabSection implements EmptyStateListener {
    /**
     * The arguments built here supply the profile_uri and display_name that loadPage and
     * onAdapterEmpty read.
     */
    public static FollowingTabSection newInstance(String profileUri, @Nullable String displayName) {
        FollowingTabSection section = new FollowingTabSection();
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
        return "outEdges";
    }

    @Override
    protected String getRelationshipType() {
        return "follow";
    }

    @Override
    protected void loadPage(String pageKey, int pageSize, LoadingTaskService cancelTask) {
        // Load the profiles the shown profile follows
        String profileUri = getArguments().getString("profile_uri");
        ProfileListTask loadRequest = new ProfileListTask(createSocialRequest(pageKey, profileUri), profileUri) {
            @Override
            public void onSocialLoaded(List<ProfileContainer> profiles, GrokCollection grokCollection) {
                // An empty page before any profiles have loaded stops here: the empty state is
                // shown and no next-page token is passed to onPageLoaded.
                if (profiles.isEmpty() && !hasLoadedProfiles) {
                    onAdapterEmpty();
                    return;
                }
                // A later empty page also reaches here: it adds no rows and still passes its token
                // to onPageLoaded.
                hasLoadedProfiles = true;
                followingAdapter.addAll(profiles);
                onPageLoaded(grokCollection.getNextPageToken());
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
        // formatted with display_name, which may be null.
        if (currentProfileProvider.isCurrentProfile(profileUri)) {
            emptyMsg = ResourceStrings.getString(R.string.empty_following_me);
        } else {
            emptyMsg = ResourceStrings.getString(R.string.empty_following_other, displayName);
        }

        ToggleAdapter emptyAdapter = new TextDrawableItem(emptyMsg, R.drawable.ic_filled_person);
        emptyAdapter.show(true);
        // Appended after followingAdapter, so it appears below any profile rows.
        mergeAdapter.addAdapter(emptyAdapter);
    }

    private ProfileListAdapter followingAdapter;

    /**
     * Becomes true on the first page that gets past the empty check and is never cleared.
     */
    private boolean hasLoadedProfiles;

    private MergeAdapter mergeAdapter =  new MergeAdapter("FollowingAdapter");

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSectionListFragment().getAnalyticsPageName();
        // Starts with an empty list that loadPage fills, and passes the label "Following".
        followingAdapter = new ProfileListAdapter(new ArrayList<ProfileContainer>(), "Following");
        mergeAdapter.addAdapter(followingAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels tasks started through the base class once the section is destroyed.
        cancelAllTasks();
    }
}
