/*
 * Shows the current user's current annual reading challenge and whether any friends take part in
 * it. doAddSections starts a chained request: the first step loads the user's challenges, takes
 * the first challenge's id and returns a batch that fetches that challenge and its friends. The
 * batch merges both answers into a (challenge, friend count) pair, and onChainSuccess turns that
 * pair into sections. The challengeId field is written in the first step and read when the
 * sections are built, so the friends section depends on that order. Automatic page-view reporting
 * is turned off so the reported view can carry the challenge year.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge;

import android.os.Bundle;

import androidx.core.util.Pair;

import com.amazon.kindle.grok.Challenge;
import com.amazon.kindle.grok.GrokCollection;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.UserChallenges;
import com.amazon.kindle.restricted.webservices.grok.GetChallengeFriendsRequest;
import com.amazon.kindle.restricted.webservices.grok.GetChallengeRequest;
import com.amazon.kindle.restricted.webservices.grok.GetUserChallengesRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.fragments.sectionlist.TextSection;

import grok.tasks.BatchRequest;
import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;

import com.selvivo.kindle.application.CurrentProfileProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * A fragment that displays the friends in the current user's challenge.
 */
public class FriendsChallengeSectionedFragment extends SectionListFragment {

    /**
     * Bare challenge id parsed in onSuccess from the first user challenge's URI, then passed to
     * FriendsChallengeSection; it stays null until that step has run.
     */
    private String challengeId;

    /**
     * Filled by the inject call in onCreate; doAddSections reads it for the profile id used in
     * both the challenges request and the friends request.
     */
    @Inject
    CurrentProfileProvider profileProvider;
    /**
     * Last metric built by reportPageView; null until a chain has finished with a pair.
     */
    private PageMetric pageViewMetric;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Must run before doAddSections reads profileProvider, or that read finds the field unset.
        MyApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public String getAnalyticsPageName() {
        return AnalyticsPage.FRIENDS_CHALLENGE.getPageName();
    }

    @Override
    public PageMetric getAnalyticsPageMetric(){
        // Carries only the page name, with no sub page or year; the year-bearing metric is built
        // in reportPageView.
        return new PageMetricBuilder(getAnalyticsPageName()).build();
    }

    @Override
    protected boolean shouldReportPageView() {
        //Suppress the page view to update the page view metrics with page type id
        return false;
    }

    @Override
    protected void doAddSections(final LoadingTaskService loadingTaskService) {
        // Asks for the current profile's goodreads challenges, and the filter narrows them to the
        // current annual one.
        GetUserChallengesRequest getUserChallengesRequest = new GetUserChallengesRequest("goodreads", profileProvider.getProfileId());
        getUserChallengesRequest.setFilter("current_annual");

        // The type argument is what the chain ends with: the pair built by the batch's onResponse
        // below.
        loadingTaskService.execute(new BookRequestTask<Pair<Challenge, Integer>>(getUserChallengesRequest) {
            @Override
            public void onChainSuccess(Pair<Challenge, Integer> pair) {
                super.onChainSuccess(pair);

                int numberOfFriends = 0;
                if (null != pair) {
                    numberOfFriends = pair.second;
                }

                // With no pair, no sections are added, but finishing is still signalled so loading
                // does not hang.
                if (null == pair) {
                    onSectionAddingFinished();
                    return;
                }

                Challenge challenge = pair.first;

                addSection(ReadingChallengeBannerSection.newInstance(challenge.getTitle().getText(), challenge.getTheme().getColor()), true);

                // Example: a friends collection of size 3 gives a friends section and a report
                // with noFriends false; size 0 gives the text section and a report with noFriends
                // true.
                if (numberOfFriends > 0) {
                    addSection(FriendsChallengeSection.newInstance(challenge.getPeriod().getYear(), challengeId, true), false);
                    reportPageView(false, String.valueOf(challenge.getPeriod().getYear()));
                } else {
                    addSection(TextSection.newInstance(2131624334, 2132083712), false);
                    reportPageView(true, String.valueOf(challenge.getPeriod().getYear()));
                }
                // Called on every path that has a pair, after its sections are in place.
                onSectionAddingFinished();
            }

            @Override
            public ChainResponse.ChainResult onSuccess(GrokResponse grokResponse) {
                // The cast assumes the first response's resource is a UserChallenges.
                UserChallenges userChallenges = (UserChallenges)grokResponse.getGrokResource();
                // Only index 0 is used, so with several current challenges the first one wins; the
                // id is stored for onChainSuccess.
                challengeId = GrokResourceUtils.getIdFromUri(userChallenges.getChallengeUri(0));
                String parsedChallengeId = userChallenges.getChallengeUriString(0);
                // The bare id parsed from the first challenge's URI is used for both requests.
                final String resolvedChallengeId = challengeId;

                // Both requests go into one batch, so their answers arrive together in one
                // response map.
                List<GrokServiceRequest> friendsRequestList = new ArrayList<>();
                GetChallengeRequest getChallengeRequest = new GetChallengeRequest(resolvedChallengeId);
                friendsRequestList.add(getChallengeRequest);
                // Declared final so the anonymous batch can use the same object as its map key.
                final GetChallengeFriendsRequest challengeFriendsRequest = new GetChallengeFriendsRequest(resolvedChallengeId, "goodreads", profileProvider.getProfileId());
                friendsRequestList.add(challengeFriendsRequest);

                BatchRequest batchRequest = new BatchRequest(friendsRequestList) {
                    @Override
                    public ChainResponse.ChainResult onResponse(Map<GrokServiceRequest, GrokResponse> responseMap, boolean b) {
                        // Responses are looked up by the request objects that were added to the
                        // list above.
                        GrokCollection grokCollection = (GrokCollection) (responseMap.get(challengeFriendsRequest)).getGrokResource();
                        Challenge challenge = (Challenge) (responseMap.get(getChallengeRequest)).getGrokResource();
                        // The friends collection's size becomes the count that chooses between the
                        // friends section and the text section.
                        Pair<Challenge, Integer> combinedPair = new Pair<>(challenge, grokCollection.getSize());
                        return new ChainResponse.ChainResult(null, combinedPair);
                    }
                };
                // Returning the batch as the result carries the chain on to that batch instead of
                // ending it here.
                return new ChainResponse.ChainResult(null, batchRequest);
            }
        });
    }

    /**
     * Uses the READING_CHALLENGE_FRIENDS page, with sub page HOME_NO_CHALLENGE when no friends are
     * in the challenge and HOME otherwise, and the year as page type id; the metric is stored
     * before it is reported.
     */
    private void reportPageView(boolean noFriendsInChallenge, String year){
        AnalyticsSubPage action = noFriendsInChallenge ? AnalyticsSubPage.HOME_NO_CHALLENGE : AnalyticsSubPage.HOME;
        pageViewMetric = new PageMetricBuilder(AnalyticsPage.READING_CHALLENGE_FRIENDS).setSubPage(action).setPageTypeId(year).build();
        analyticsReporter.report(pageViewMetric);
    }

    /**
     * Returns null before any page view has been reported.
     */
    public PageMetric getPageViewMetric() {
        return pageViewMetric;
    }
}
