/*
 * Shows a profile's social summary: a horizontal strip of up to 10 friend or follower avatars,
 * plus header counts. startDataLoad sends one batch for social edges, the profile and its
 * statistics. It then chains a second batch that fetches a full Profile for each edge. Results
 * land in the people, profile and stats fields, which getView reads when it builds the view. The
 * only_show_followers argument chooses between incoming follow edges with a single followers
 * header, and outgoing friend edges with three headers. Header clicks go to the hosting activity,
 * which must implement SocialClickListener.
 */
package com.selvivo.kindle.ui.sections;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selvivo.kindle.utils.AccessibilityUtils;
import ads.ViewFinder;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.People;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.ProfileStats;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.kindle.restricted.webservices.grok.GetProfileStatisticsRequest;
import com.amazon.kindle.restricted.webservices.grok.GetSocialRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.R;
import com.selvivo.kindle.adapters.ProfileImageAdapter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.fragments.PeopleTabbedFragment;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection;
import com.selvivo.kindle.ui.listeners.SocialClickListener;

import grok.tasks.BatchRequest;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;

import it.sephiroth.android.library.widget.HListView;

import com.selvivo.kindle.application.CurrentProfileProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FriendsSection extends SingleViewSection {
    private static final String KEY_ONLY_SHOW_FOLLOWERS = "only_show_followers";
    /**
     * Caps how many edges the social request returns, and so how many avatars the strip can show.
     */
    private static final int SHOVELER_LIMIT = 10;
    CurrentProfileProvider currentProfileProvider;
    /**
     * Replaced by the chained batch with the profiles that loaded. profile and stats are set by
     * the first batch and may be null.
     */
    private List<Profile> people;
    private Profile profile;
    private ProfileStats stats;

    private View.OnClickListener createFriendFollowListener(final PeopleTabbedFragment.Tab initialTab) {
        return new View.OnClickListener() {
            // The activity is cast when the listener is created, so the host must implement
            // SocialClickListener. Each click passes the loaded profile's URI, its stripped
            // display name and the tab to open.
            SocialClickListener listener = (SocialClickListener) FriendsSection.this.getActivity();

            @Override
            public void onClick(View v) {
                final String absDisplayName = LString.getStrippedSafeDisplay(profile.getDisplayName());
                listener.onSocialClick(profile.getURI(), absDisplayName, initialTab);
            }
        };
    }

    /**
     * Makes one GetProfileRequest per URI in the People result, each carrying the viewer URI and
     * this class's tag. An empty People gives an empty list, so the chained batch then has nothing
     * to fetch.
     */
    private List<GrokServiceRequest> createProfileRequests(@NonNull People containers) {
        if (containers.getSize() == 0) {
            return Collections.emptyList();
        }

        List<GrokServiceRequest> requests = new ArrayList<>(containers.getSize());
        for (int i = 0; i < containers.getSize(); i++) {
            GetProfileRequest profileRequest = (GetProfileRequest) GrokResourceUtils.createGetRequest(containers.getURIAt(i), null);
            profileRequest.setViewerURI(currentProfileProvider.getCurrentProfileUri());
            profileRequest.setTag(this.getClass().getSimpleName());
            requests.add(profileRequest);
        }

        return requests;
    }

    /**
     * The flag and profile URI are read later by startDataLoad, getView and onEmptyFriendShoveler.
     */
    public static FriendsSection newInstance(boolean onlyShowHasFollowedMe, String globalProfileId) {
        FriendsSection section = new FriendsSection();
        Bundle args = new Bundle();
        args.putBoolean(KEY_ONLY_SHOW_FOLLOWERS, onlyShowHasFollowedMe);
        args.putString("profile_uri", globalProfileId);
        section.setArguments(args);
        return section;
    }

    /**
     * Inflates the empty-state stub and picks its text. The current user's own profile gets one
     * message; any other profile gets a message formatted with its display name, or with an empty
     * name if the profile did not load.
     */
    private void onEmptyFriendShoveler(final View root) {
        ViewStub inflater = (ViewStub) ViewFinder.findView(
                root, R.id.empty_friend_shoveler_inflater);

        View shoveler = inflater.inflate();
        final String profileGlobalId = getArguments().getString("profile_uri");
        final boolean self = currentProfileProvider.isCurrentProfile(profileGlobalId);
        final String displayName = profile != null
                ? LString.getStrippedSafeDisplay(profile.getDisplayName()) : "";

        ViewFinder.setText(shoveler, R.id.shoveler_description,
                (self ? getString(2132083215)
                        : getString(2132083788, displayName)));
    }

    @Override
    protected View getView(View convertView, ViewGroup parent) {
        // A recycled view is returned unchanged, so its counts and avatars are not rebuilt from
        // newer data.
        if (convertView != null) {
            return convertView;
        }

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(2131624286, parent, false);

        // With no loaded profiles the empty stub is shown; otherwise the strip lists the profiles
        // in people.
        if (people.size() == 0) {
            onEmptyFriendShoveler(view);
        } else {
            HListView listView = (HListView) ViewFinder.findView(view, R.id.friend_shovel);
            listView.setAdapter(new ProfileImageAdapter(getImageDownloader(), people));
        }

        TextView myFriends = (TextView) ViewFinder.findView(view, R.id.section_header_left);
        TextView following = (TextView) ViewFinder.findView(view, R.id.section_header_middle);
        TextView followers = (TextView) ViewFinder.findView(view, R.id.section_header_right);

        final boolean onlyShowFollowers = getArguments().getBoolean(KEY_ONLY_SHOW_FOLLOWERS);
        // In followers-only mode the left header becomes the followers link and the other two
        // headers are hidden.
        if (onlyShowFollowers) {
            myFriends.setOnClickListener(createFriendFollowListener(PeopleTabbedFragment.Tab.FOLLOWERS));
            myFriends.setText(2132083293);
            following.setVisibility(View.GONE);
            followers.setVisibility(View.GONE);
        } else {
            myFriends.setOnClickListener(createFriendFollowListener(PeopleTabbedFragment.Tab.FRIENDS));
            following.setOnClickListener(createFriendFollowListener(PeopleTabbedFragment.Tab.FOLLOWING));
            followers.setOnClickListener(createFriendFollowListener(PeopleTabbedFragment.Tab.FOLLOWERS));
        }

        // Counts fall back to zero when the statistics did not load. In followers-only mode only
        // the left header gets a count.
        if (onlyShowFollowers) {
            setSocialCount(myFriends, 2132083293,
                    (stats != null ? stats.getFollowerCount() : 0));
        } else if (stats != null) {
            updateSocialCounts(stats.getFriendCount(), stats.getFolloweeCount(),
                    stats.getFollowerCount(), myFriends, following,
                    followers);
        } else {
            updateSocialCounts(0, 0, 0, myFriends, following, followers);
        }

        return view;
    }

    /**
     * Formats the count into the string resource and reuses the same text as the accessibility
     * description.
     */
    private void setSocialCount(TextView sst, int resId, int value) {
        final String descr = getString(resId, value);
        sst.setText(descr);
        AccessibilityUtils.setContentDescription(sst, descr);
    }

    private void updateSocialCounts(final int friends, final int following, final int followers,
            TextView friendStats, TextView followingStats,
            TextView followerStats) {
        // Does nothing when the section has no activity or any header view is missing.
        if (getActivity() == null || friendStats == null || followingStats == null ||
                followerStats == null) {
            return;
        }

        setSocialCount(friendStats, 2132083314, friends);
        setSocialCount(followingStats, 2132083296, following);
        setSocialCount(followerStats, 2132083293, followers);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must precede any data load or view build, since both read
        // currentProfileProvider.
        MyApplication.getInstance().getComponent().inject(this);
    }

    /**
     * The first batch holds three requests, all tagged with this class's simple name. Its response
     * decides whether a second, chained batch of per-profile requests runs.
     */
    @Override
    protected void startDataLoad(
            final Section<SingleViewSection.SingleViewAdapter>.SectionTaskService taskService) {
        final boolean onlyShowFollowers = getArguments().getBoolean(KEY_ONLY_SHOW_FOLLOWERS);
        final String uri = getArguments().getString("profile_uri");
        final List<GrokServiceRequest> requests = new ArrayList<>(3);

        final String profileId = GrokResourceUtils.parseIdFromURI(uri);
        final String requestId = this.getClass().getSimpleName();
        // Followers-only mode asks for incoming "follow" edges; otherwise it asks for outgoing
        // "friend" edges, both for the profile id parsed from the URI.
        final GetSocialRequest socialRequest =
                new GetSocialRequest("goodreads", profileId, onlyShowFollowers ? "inEdges" : "outEdges");
        socialRequest.setRelationshipTypes(Collections.singletonList(onlyShowFollowers ? "follow" : "friend"));
        socialRequest.setLimit(SHOVELER_LIMIT);
        socialRequest.setTag(requestId);
        requests.add(socialRequest);

        GetProfileRequest getProfileRequest = (GetProfileRequest) GrokResourceUtils.createGetRequest(uri, null);
        getProfileRequest.setViewerURI(currentProfileProvider.getCurrentProfileUri());
        getProfileRequest.setTag(requestId);
        requests.add(getProfileRequest);

        final GrokServiceRequest statsRequest =
                new GetProfileStatisticsRequest("goodreads",profileId);
        statsRequest.setTag(requestId);
        requests.add(statsRequest);
        taskService.execute(new BatchRequest(requests) {
            @Override
            public ChainResponse.ChainResult onResponse(Map<GrokServiceRequest, GrokResponse> results,
                    boolean fromCache) {
                // Profile and statistics are stored before the social result is checked, so they
                // are kept even when the edge list is missing.
                profile = (Profile) results.get(getProfileRequest).getValue();
                stats = (ProfileStats) results.get(statsRequest).getValue();
                People containers = (People) results.get(socialRequest).getValue();

                // Without a social result the section reports a failed load and no second batch is
                // returned.
                if (containers == null) {
                    onSectionDataLoaded(false);
                    return null;
                }

                final List<GrokServiceRequest> batched = createProfileRequests(containers);

                // The per-profile batch is returned wrapped in a ChainResult. Its own response,
                // like the failure branch above, returns null.
                return new ChainResponse.ChainResult(new BatchRequest(batched) {
                    @Override
                    public ChainResponse.ChainResult onResponse(Map<GrokServiceRequest, GrokResponse> results,
                            boolean fromCache) {
                        // people is rebuilt on every response, in edge order. Profiles that came
                        // back null are dropped, so 10 edges with 2 failed lookups leave 8
                        // avatars.
                        people = new ArrayList<>();

                        for (final GrokServiceRequest batchedRequest : batched) {
                            final Profile profile = (Profile) results.get(batchedRequest).getValue();
                            if (profile != null) {
                                people.add(profile);
                            }
                        }

                        // Success is reported even if every lookup failed; getView then shows the
                        // empty stub.
                        onSectionDataLoaded(true);
                        return null;
                    }
                });
            }
        });
    }
}
