/*
 * Builds the reading-challenge page for one profile as a list of sections. doAddSections loads the
 * profile and its current annual challenge in one batch, then chains a second batch for the user's
 * progress and the challenge details. The resulting pair goes to configureSections, which picks
 * the sections and reports a page view. The profile URI comes from the arguments, or else from
 * currentProfileProvider. challengeIdOrYear is set by the first batch's response and is reused by
 * the second batch, the sections, analytics and saved state, while refreshes from a swipe or a
 * challenge broadcast set shouldSkipCache for the next response.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.Pair;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.discovery.data.GrokCacheManager;
import com.amazon.kindle.grok.Challenge;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.UserChallenge;
import com.amazon.kindle.grok.UserChallenges;
import com.amazon.kindle.restricted.webservices.grok.GetChallengeBooksRequest;
import com.amazon.kindle.restricted.webservices.grok.GetChallengeRequest;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.kindle.restricted.webservices.grok.GetUserChallengeRequest;
import com.amazon.kindle.restricted.webservices.grok.GetUserChallengesRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.activity.NewUserActivity;
import com.selvivo.kindle.ui.activity.ToolbarController;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.fragments.sectionlist.TextSection;

import grok.tasks.BatchRequest;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;

import com.selvivo.kindle.application.CurrentProfileProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ads.BroadcastHelper;
import ads.ViewFinder;

public class MyChallengeSectionedFragment extends SectionListFragment {
    /**
     * Year of the current annual challenge, or the id taken from its URI when no year is given;
     * null until the first batch responds or saved state restores it.
     */
    @VisibleForTesting
    public String challengeIdOrYear;
    /**
     * Set by onRefresh and cleared after one use in the first batch's response, so only one load
     * after each refresh skips the cache.
     */
    private boolean shouldSkipCache;
    /**
     * Profile from the first batch, handed to configureSections for another user's heading and
     * books section.
     */
    private Profile profile;
    /**
     * Last metric built by reportPageView; null until sections have been configured.
     */
    private PageMetric pageViewMetric;
    /**
     * Filled by dependency injection in onAttach, as is currentProfileProvider.
     */
    AnalyticsReporter analyticsReporter;
    CurrentProfileProvider currentProfileProvider;

    /**
     * Set when a challenge broadcast arrives while the fragment is stopped, so that onResume
     * refreshes once instead.
     */
    private boolean shouldRefreshOnResume;

    /**
     * Prefers the profile_uri argument set by newInstance; a fragment created without it shows the
     * current user's profile.
     */
    private String getProfileUri() {
        if(getArguments() != null && getArguments().containsKey("profile_uri")) {
            return getArguments().getString("profile_uri");
        } else {
            return currentProfileProvider.getCurrentProfileUri();
        }
    }

    /**
     * The reportPageView flag is stored as report_pageview and is read back by
     * shouldReportPageView.
     */
    public static MyChallengeSectionedFragment newInstance(@NonNull String profileUri, boolean reportPageView) {
        MyChallengeSectionedFragment fragment = new MyChallengeSectionedFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("report_pageview", reportPageView);
        bundle.putString("profile_uri", profileUri);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Registered only on the current user's own page; it refreshes at once when the fragment is
     * running, otherwise it defers the refresh to onResume.
     */
    private final BroadcastReceiver challengeChangesListener= new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isStopped()){
                onRefresh();
            } else {
                shouldRefreshOnResume = true;
            }
        }
    };

    @VisibleForTesting
    Map<Section<?>, Boolean> configureSections(@Nullable Pair<Challenge, UserChallenge> challengePair, Profile challengeRequestProfile, boolean showBanner) {
        Map<Section<?>, Boolean> sections = new LinkedHashMap<>(1);
        String profileUri = getProfileUri();
        if (challengePair != null && challengePair.first != null) {
            Challenge challenge = challengePair.first;
            UserChallenge userChallenge = challengePair.second;

            long year = challenge.getYearInfo().getYear();
            if (showBanner) {
                sections.put(ReadingChallengeBannerSection.newInstance(challenge.getTitle().getText(), challenge.getTheme().getColor()), true);
                // In the new-user flow the beta banner, progress sections and past-challenge link
                // are left out, and the start layout is used even when a challenge is joined.
                boolean fromNewUserFlow = getActivity() instanceof NewUserActivity;
                if (userChallenge != null && !fromNewUserFlow) {
                    sections.put(ReadingChallengeBetaBannerSection.Companion.newInstance(), false);
                    sections.put(ChallengeCardSection.Companion.newInstance(profileUri, challengeIdOrYear, year, true), true);
                    // Starts empty and is replaced only when a current profile is available.
                    LString deepName = new LString("");
                    if (currentProfileProvider != null && currentProfileProvider.getProfile() != null) {
                        deepName = currentProfileProvider.getProfile().getDisplayName();
                    }
                    sections.put(EncouragementSection.Companion.newInstance(userChallenge.getNumerator(), userChallenge.getDenominator(), LString.getSafeDisplay(deepName)), true);
                    // The books section and the beta banner are added with visibility false; each
                    // map value is passed to addSection.
                    if (currentProfileProvider != null) {
                        sections.put(ChallengeBooksSection.newInstance(challengeIdOrYear, currentProfileProvider.getProfile(), userChallenge, true), false);
                    }
                    // Own page with progress is reported as READING_CHALLENGE with the HOME
                    // sub-page.
                    reportPageView(false, false, String.valueOf(year));
                } else {
                    sections.put(ChallengeStartSection.newInstance(challengeIdOrYear), true);
                    sections.put(ChallengeStatSection.newInstance(challengeIdOrYear), true);
                    if (!fromNewUserFlow) {
                        // Links to the challenge of the previous year: a challenge year Y links to
                        // Y - 1.
                        sections.put(ChallengeStartPastReadingChallengeLinkSection.Companion.newInstance(year - 1), true);
                    }
                    // Own page without progress is reported with the HOME_NO_CHALLENGE sub-page,
                    // marking the call-to-action layout.
                    reportPageView(false, true, String.valueOf(year));
                }
            } else {
                // Another user's page: the heading uses that profile's display name, and without a
                // user challenge only this heading is returned and no page view is reported.
                sections.put(TextSection.newInstance(2131624385, LString.getSafeDisplay(challengeRequestProfile.getDisplayName())), true);
                if (userChallenge == null) {
                    return sections;
                }
                sections.put(ChallengeCardSection.Companion.newInstance(profileUri, challengeIdOrYear, year, true), true);
                sections.put(ChallengeBooksSection.newInstance(challengeIdOrYear, challengeRequestProfile, userChallenge, true), false);
                // Another user's page is reported as READING_CHALLENGE_FRIEND.
                reportPageView(true, false, String.valueOf(year));
            }
        } else {
            // Reached when the chain ended early with a (null, null) pair or no challenge came
            // back.
            onPageLoadFailed();
        }
        return sections;
    }

    @Override
    protected void doAddSections(LoadingTaskService loadingTaskService) {
        getArguments();
        String profileUri = getProfileUri();
        // The id part of the profile URI is shared by every request in both batches.
        String userId = GrokResourceUtils.getIdFromUri(profileUri);
        List<GrokServiceRequest> requests = new ArrayList<>(2);
        requests.add(new GetProfileRequest("goodreads", userId));
        GetUserChallengesRequest profileChallenges = new GetUserChallengesRequest("goodreads", userId);
        // Only retrieve the current_annual challenge
        profileChallenges.setFilter("current_annual");
        requests.add(profileChallenges);
        BatchRequest batchRequest = new BatchRequest(requests) {
            @Override
            public void onChainSuccess(@Nullable Object challengePair) {
                // The own-profile check chooses between the owner's layouts and another user's
                // layout.
                boolean showBanner = currentProfileProvider.isCurrentProfile(getProfileUri());
                // Both ways the chain can end return a Pair, which this cast relies on; the
                // profile field was set in onResponse below.
                Map<Section<?>, Boolean> sectionVisibilityMap = configureSections((Pair<Challenge, UserChallenge>) challengePair, profile, showBanner);
                for (Map.Entry<Section<?>, Boolean> entry : sectionVisibilityMap.entrySet()) {
                    addSection(entry.getKey(), entry.getValue());
                }
                onSectionAddingFinished();
            }

            @Override
            public ChainResponse.ChainResult onResponse(Map<GrokServiceRequest, GrokResponse> responses, boolean fromCache) {
                // The profile request is found by its position in requests, index 0.
                profile = (Profile) responses.get(requests.get(0)).getData();
                UserChallenges userChallenges = (UserChallenges) responses.get(profileChallenges).getData();
                // Missing data ends the chain with an empty pair, which configureSections treats
                // as a failed load.
                if (profile == null || userChallenges == null) {
                    return new ChainResponse.ChainResult(new Pair<>(null, null));
                }

                List<GrokServiceRequest> nextRequestGroup = new ArrayList<>();

                // Only the first entry is read, as the filter asks for the current annual
                // challenge.
                final String userChallengeId = GrokResourceUtils.getIdFromUri(userChallenges.getChallengeUri(0));
                String atom = userChallenges.getChallengeYear(0);
                // The year is used when present; the id from the challenge URI is the fallback.
                challengeIdOrYear = atom == null ? userChallengeId : atom;

                final GetUserChallengeRequest userChallengeRequest =  new GetUserChallengeRequest(challengeIdOrYear, "goodreads", userId);
                userChallengeRequest.setSkipCache(shouldSkipCache);
                // After a refresh the user challenge skips the cache and the cached
                // challenge-books entry is invalidated; clearing the flag lets later loads use the
                // cache again.
                if (shouldSkipCache) {
                    String chainRequestKey = GrokResourceUtils.getRequestKey(new GetChallengeBooksRequest(challengeIdOrYear, "goodreads", userId));
                    GrokCacheManager.invalidate(chainRequestKey);
                    shouldSkipCache = false;
                }
                nextRequestGroup.add(userChallengeRequest);

                // The challenge itself is requested by id or year only, without the user id or
                // skip-cache flag.
                final GetChallengeRequest challengeRequest = new GetChallengeRequest(challengeIdOrYear);
                nextRequestGroup.add(challengeRequest);

                // This batch's ChainResult holds the final pair, which ends the chain at
                // onChainSuccess.
                BatchRequest challengeDetailRequest = new BatchRequest(nextRequestGroup) {
                    @Override
                    public ChainResponse.ChainResult onResponse(Map<GrokServiceRequest, GrokResponse> responses, boolean fromCache) {
                        GrokResponse userChallengeResponse = responses.get(userChallengeRequest);
                        // A failed or not-found (404, a NullResource) user-challenge response means
                        // no joined challenge: it becomes null, so the start sections are shown
                        // instead of progress.
                        UserChallenge finalUserChallenge = responses.get(userChallengeRequest).isSuccessful() && userChallengeResponse.getData() instanceof UserChallenge ? (UserChallenge) userChallengeResponse.getData(): null;

                        Challenge finalChallenge = (Challenge) responses.get(challengeRequest).getData();
                        return new ChainResponse.ChainResult(new Pair<>(finalChallenge, finalUserChallenge));
                    }
                };
                // Returning a request instead of data makes the chain run this batch next.
                return new ChainResponse.ChainResult(challengeDetailRequest);
            }
        };
        loadingTaskService.execute(batchRequest);
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(AnalyticsPage.READING_CHALLENGE)
                .setSubPage(AnalyticsSubPage.USER)
                .setPageTypeId(null == challengeIdOrYear ? "" : challengeIdOrYear)
                .build();
    }

    @Override
    public String getAnalyticsPageName() {
        return AnalyticsPage.READING_CHALLENGE.getPageName();
    }

    public PageMetric getPageViewMetric() {
        return pageViewMetric;
    }

    /**
     * Called once per configureSections run that reaches a layout with a report; the metric is
     * kept for getPageViewMetric and sent right away.
     */
    private void reportPageView(boolean isFriendChallenge, boolean includeCta, String challengeYear) {
        AnalyticsPage page = isFriendChallenge ? AnalyticsPage.READING_CHALLENGE_FRIEND  : AnalyticsPage.READING_CHALLENGE;
        AnalyticsSubPage subPage = includeCta ? AnalyticsSubPage.HOME_NO_CHALLENGE : AnalyticsSubPage.HOME;
        pageViewMetric = new PageMetricBuilder(page)
                .setSubPage(subPage)
                .setPageTypeId(challengeYear)
                .build();
        analyticsReporter.report(pageViewMetric);
    }

    @Override
    public void onAttach(Activity activity) {
        // Injection runs first so currentProfileProvider is set before getProfileUri and the
        // own-profile check below use it.
        MyApplication.getInstance().getComponent().inject(this);
        super.onAttach(activity);
        // Swipe refresh is turned off in the new-user flow.
        if (getActivity() instanceof NewUserActivity){
            setSwipeToRefreshEnabled(false);
        }

        // Only the owner's page listens for updated or deleted challenges; onDetach unregisters
        // the listener.
        if (currentProfileProvider.isCurrentProfile(getProfileUri())) {
            IntentFilter filter = new IntentFilter("com.selvivo.kindle.challenge_updated");
            filter.addAction("com.selvivo.kindle.challenge_deleted");
            BroadcastHelper.register(activity, filter, challengeChangesListener);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        BroadcastHelper.unregister(getActivity(), challengeChangesListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restores challengeIdOrYear so analytics keep the page type id after recreation; the next
        // first-batch response overwrites it.
        if(null != savedInstanceState) {
            challengeIdOrYear = savedInstanceState.getString("key_challenge_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("key_challenge_id", challengeIdOrYear);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (! (getActivity() instanceof NewUserActivity)) {
            ((ToolbarController)getActivity()).clearToolbarTitle();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Read in the first batch's onResponse, which clears it after use.
        shouldSkipCache = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A broadcast received while stopped triggers one refresh here, and the flag is reset
        // first so it does not repeat.
        if (shouldRefreshOnResume) {
            shouldRefreshOnResume = false;
            onRefresh();
        }
        if (getActivity() instanceof NewUserActivity){
            ((NewUserActivity) getActivity()).setFooterVisibility(View.VISIBLE);
        }
        final long delayMs = 300L;
        ViewFinder.showAfterDelay(getView(), delayMs);
    }

    @Override
    protected boolean shouldReportPageView() {
        // The report_pageview argument from newInstance takes precedence; without it the base
        // class decides.
        if(getArguments() != null && getArguments().containsKey("report_pageview")) {
            return getArguments().getBoolean("report_pageview", false);
        } else {
            return super.shouldReportPageView();
        }
    }
}
