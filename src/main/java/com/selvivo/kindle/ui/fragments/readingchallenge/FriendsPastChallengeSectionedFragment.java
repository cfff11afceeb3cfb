package com.selvivo.kindle.ui.fragments.readingchallenge;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.fragments.sectionlist.TextSection;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Inject;

/**
 * Shows friends in a past challenge, identified by the year and challenge id passed in the
 * arguments.
 */
public class FriendsPastChallengeSectionedFragment extends SectionListFragment {
    private long year;

    FriendsPastChallengeViewModel viewModel;

    @Inject
    CurrentProfileProvider profileProvider;
    private PageMetric pageViewMetric;

    /**
     * Creates a new instance of the FriendsPastChallengeSectionedFragment.
     * @param year indicates from what year the user wants to view
     */
    public static FriendsPastChallengeSectionedFragment newInstance(long year, String challengeId) {
        Bundle bundle = new Bundle();
        bundle.putString("key_challenge_id", challengeId);
        bundle.putLong("key_challenge_year", year);
        FriendsPastChallengeSectionedFragment fragment = new FriendsPastChallengeSectionedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().getComponent().inject(this);
        // Scoped to this fragment, so fetched results stay in the ViewModel across configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(FriendsPastChallengeViewModel.class);

        // year stays 0 when the key is absent.
        if (getArguments().containsKey("key_challenge_year")) {
            this.year = getArguments().getLong("key_challenge_year");
        }

        // The observer is attached whether or not the ViewModel already holds a result, so a fetch
        // after a configuration change (a refresh, or sections not restored) still adds its sections.
        // A result kept across that change comes again at start and is skipped while restored
        // sections show it.
        if (!viewModel.getFriendsLiveData().hasObservers()) {
            viewModel.getFriendsLiveData().observe(this, result -> {
                if (getSectionCount() > 0) {
                    return;
                }
                // The banner is skipped when there is no challenge, but the friends or no-friends
                // section is still added.
                if (result.getFirst() != null) {
                    addSection(ReadingChallengeBannerSection.newInstance(result.getFirst().getTitle().getText(), result.getFirst().getTheme().getColor()), true);
                }

                if (result.getSecond() > 0) {
                    // Passes false as the last argument, where the current-challenge fragment
                    // passes true.
                    addSection(FriendsChallengeSection.newInstance(year, getArguments().getString("key_challenge_id"), false), false);
                    reportPageView(false, String.valueOf(year));
                } else {
                    addSection(TextSection.newInstance(2131624334, 2132083713), false);
                    reportPageView(true, String.valueOf(year));
                }
                onSectionAddingFinished();
            });
        }
    }

    @Override
    public String getAnalyticsPageName() {
        return AnalyticsPage.FRIENDS_PAST_CHALLENGE.getPageName();
    }

    @Override
    public PageMetric getAnalyticsPageMetric(){
        return new PageMetricBuilder(getAnalyticsPageName()).build();
    }

    @Override
    protected boolean shouldReportPageView() {
        //Suppress the page view to update the page view metrics with page type id
        return false;
    }

    @Override
    protected void doAddSections(final LoadingTaskService loadingTaskService) {
        // The result comes back through the LiveData observer registered in onCreate.
        viewModel.fetchFriendsAndChallenge(loadingTaskService, getArguments().getString("key_challenge_id"), profileProvider.getProfileId());
    }

    private void reportPageView(boolean noFriendsInChallenge, String year){
        AnalyticsSubPage action = noFriendsInChallenge ? AnalyticsSubPage.PAST_NO_CHALLENGE : AnalyticsSubPage.PAST;
        pageViewMetric = new PageMetricBuilder(AnalyticsPage.READING_CHALLENGE_FRIENDS).setSubPage(action).setPageTypeId(year).build();
        analyticsReporter.report(pageViewMetric);
    }

    /**
     * Null until the first result has been reported.
     */
    public PageMetric getPageViewMetric() {
        return pageViewMetric;
    }
}
