/*
 * Shows one past reading challenge for one profile as a list of sections. doAddSections reads the
 * profile URI, challenge id and year that newInstance wrote into the arguments. It then sends the
 * profile, challenge and user-challenge requests as one batch, and in the response decides whether
 * the profile belongs to the signed-in user. configureSections fills an insertion-ordered map
 * through configure1PSections or configure3PSections and records a page view. Each map entry then
 * goes to addSection, followed by onSectionAddingFinished. The profile and year fields are written
 * during loading and read while sections are built, so loading must come first.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Challenge;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.UserChallenge;
import com.amazon.kindle.restricted.webservices.grok.GetChallengeRequest;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.kindle.restricted.webservices.grok.GetUserChallengeRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.R;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.fragments.sectionlist.TextSection;
import com.selvivo.kindle.ui.fragments.strategies.GoodFragmentManager;

import grok.tasks.BatchRequest;
import grok.tasks.GrokResponse;
import grok.tasks.RequestTask;

import com.selvivo.kindle.application.CurrentProfileProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MyPastChallengeSectionedFragment extends SectionListFragment {
    @Inject AnalyticsReporter analyticsReporter;
    @Inject CurrentProfileProvider currentProfileProvider;

    /**
     * Profile fetched by the batch response and handed to the books section by
     * configure3PSections; it stays null until the first response arrives.
     */
    @VisibleForTesting Profile profile;
    private PageMetric pageViewMetric;
    /**
     * Challenge year from the arguments, used only as the page-view label; it stays 0 if the
     * argument key is absent.
     */
    private long year;

    /**
     * Stores the arguments under the keys that doAddSections and the configure methods read back.
     * putLong unboxes the year, so a null year throws NullPointerException.
     */
    public static MyPastChallengeSectionedFragment newInstance(final Long year,
                                                               @NonNull final String profile,
                                                               final String challengeId) {
        final MyPastChallengeSectionedFragment fragment =
                new MyPastChallengeSectionedFragment();
        final Bundle arguments = new Bundle();
        arguments.putString("profile_uri", profile);
        arguments.putString("key_challenge_id", challengeId);
        arguments.putLong("key_challenge_year", year);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Returns false because this fragment records its own page view in reportPageView, once the
     * data has loaded and it knows whether the page is the user's own or a friend's.
     */
    @Override
    protected boolean shouldReportPageView() {
        return false;

    }

    /**
     * Builds the past sub-page metric on the friend or own reading-challenge page, keeps it for
     * getPageViewMetric and records it.
     */
    private void reportPageView(final boolean isFriend, final String pageLabel) {
        final AnalyticsPage page = (isFriend ? AnalyticsPage.READING_CHALLENGE_FRIEND
                : AnalyticsPage.READING_CHALLENGE);
        pageViewMetric = new PageMetricBuilder(page)
                .setSubPage(AnalyticsSubPage.PAST)
                .setPageTypeId(pageLabel)
                .build();
        analyticsReporter.recordPageView(pageViewMetric);
    }

    /**
     * Builds the signed-in user's sections in display order: banner, challenge card, then books.
     * When there is no user challenge and an activity is attached, it opens
     * MyChallengeSectionedFragment for the same profile instead and adds nothing.
     */
    @VisibleForTesting
    void configure1PSections(final Map<Section<?>, Boolean> sections,
                             final Challenge challenge,
                             final UserChallenge userChallenge) {
        // The redirect needs both an activity and a fragment strategy; without either, the
        // sections are built with a null user challenge.
        if (userChallenge == null && getActivity() != null) {
            final GoodFragmentManager fragmentStrategy =
                    ((MainActivity) getActivity()).getFragmentStrategy();
            if (fragmentStrategy != null) {
                final Bundle arguments = new Bundle();
                arguments.putBoolean("report_pageview",
                        true);
                arguments.putString("profile_uri",
                        getArguments().getString("profile_uri"));
                fragmentStrategy.showFragment(
                        MyChallengeSectionedFragment.class,
                        arguments
                );
                return;
            }
        }
        sections.put(
                ReadingChallengeBannerSection.newInstance(
                        challenge.getTitle().getText(),
                        challenge.getTheme().getColor()
                ), true);
        sections.put(
                ChallengeCardSection.Companion.newInstance(
                        getArguments().getString("profile_uri"),
                        getArguments().getString("key_challenge_id"),
                        challenge.getTheme().getCardColor(),
                        false
                ),
                true
        );
        // Here the books section gets the signed-in profile, while configure3PSections passes the
        // fetched profile.
        sections.put(
                ChallengeBooksSection.newInstance(
                        getArguments().getString("key_challenge_id"),
                        currentProfileProvider.getCurrentProfile(),
                        userChallenge,
                        false
                ),
                false
        );
    }

    /**
     * Builds another user's sections. A missing-challenge text with the user's name always comes
     * first, and card and books follow only when a user challenge exists.
     */
    @VisibleForTesting
    void configure3PSections(final Map<Section<?>, Boolean> sections,
                             final String userName,
                             final Challenge challenge,
                             final UserChallenge userChallenge) {
        sections.put(
                TextSection.newInstance(
                        R.layout.user_past_challenge_missing,
                        userName
                ),
                true
        );

        if (userChallenge == null) { return; }

        sections.put(
                ChallengeCardSection.Companion.newInstance(
                        getArguments().getString("profile_uri"),
                        getArguments().getString("key_challenge_id"),
                        challenge.getTheme().getCardColor(),
                        false
                ),
                true
        );

        // Uses the profile set in onResponse, so this must run after that field is assigned.
        sections.put(
                ChallengeBooksSection.newInstance(
                        getArguments().getString("key_challenge_id"),
                        this.profile,
                        userChallenge,
                        false
                ),
                false
        );
    }

    /**
     * Picks the section set by whether the profile is the signed-in user's, then reports the page
     * view with the year as its label. For year 2019 the label is "2019", and with no year
     * argument it is "0". The page view is recorded even when configure1PSections redirects and
     * returns an empty map.
     */
    @VisibleForTesting Map<Section<?>, Boolean> configureSections(
            final Challenge challenge,
            final Profile profile,
            final boolean firstParty,
            final UserChallenge userChallenge) {
        // Insertion order here decides the order in which sections are added; the initial capacity
        // of 1 only sizes the first table, and the map grows as entries are put.
        final Map<Section<?>, Boolean> sections = new LinkedHashMap<>(1);

        if (firstParty) {
            configure1PSections(sections, challenge, userChallenge);
            reportPageView(false, String.valueOf(year));
        } else {
            configure3PSections(sections, LString.getSafeDisplay(profile.getDisplayName()),
                    challenge, userChallenge);
            reportPageView(true, String.valueOf(year));
        }

        return sections;
    }

    /**
     * Reads the arguments, parses the user id from the profile URI and queues three requests in
     * one batch; sections are added only from the batch response.
     */
    @Override @SuppressWarnings("Unchecked")
    protected void doAddSections(final LoadingTaskService service) {
        final String challengeId = getArguments().getString("key_challenge_id");
        final String profileUri = getArguments().getString("profile_uri");
        final String targetProfile = profileUri;
        final String targetUser = GrokResourceUtils.parseIdFromUri(targetProfile);
        // The year is read only when the key is present; otherwise the field keeps its earlier
        // value.
        if (getArguments().containsKey("key_challenge_year")) {
            year = getArguments().getLong("key_challenge_year");
        }
        final List<GrokServiceRequest> requests = new ArrayList<>(2);

        final GetProfileRequest profileRequest = new GetProfileRequest("goodreads", targetUser);
        requests.add(profileRequest);

        final GetChallengeRequest getChallengeRequest = new GetChallengeRequest(challengeId);
        requests.add(getChallengeRequest);

        final GetUserChallengeRequest getUserChallengeRequest = new GetUserChallengeRequest(
                challengeId, "goodreads", targetUser);
        requests.add(getUserChallengeRequest);

        // The request objects are kept in final locals because the response map is looked up by
        // these same instances.
        service.execute(new BatchRequest(requests) {
            @Override
            public boolean handleException(Exception exception) {
                return true;
            }

            @Override
            public grok.tasks.ChainResponse.ChainResult onResponse(Map<GrokServiceRequest, GrokResponse> idsToResponse,
                                                      boolean isFromCache) {
                profile = (Profile) idsToResponse.get(profileRequest).getResource();
                // Own or friend is decided by comparing the argument URI with the current profile,
                // not by the fetched profile.
                final boolean firstParty = currentProfileProvider.isCurrentProfile(getArguments().getString("profile_uri"));
                Challenge challenge = ((Challenge) idsToResponse.get(getChallengeRequest).getResource());
                UserChallenge userChallenge = ((UserChallenge) idsToResponse.get(getUserChallengeRequest).getResource());

                for (Map.Entry<Section<?>, Boolean> eachEntry :
                        configureSections(challenge, profile, firstParty, userChallenge).entrySet()) {
                    addSection(eachEntry.getKey(), eachEntry.getValue());
                }
                // Called once, after every section from the map has been added.
                onSectionAddingFinished();

                return null;
            }
        });
    }

    /**
     * A missing challenge id becomes an empty page type id.
     */
    @Override public PageMetric getAnalyticsPageMetric() {
        String challengeId = getArguments().getString("key_challenge_id");
        return new PageMetricBuilder(AnalyticsPage.PAST_READING_CHALLENGE)
                .setSubPage(AnalyticsSubPage.USER)
                .setPageTypeId(challengeId == null ? "" : challengeId)
                .build();
    }
    @Override public String getAnalyticsPageName() {
        return AnalyticsPage.PAST_READING_CHALLENGE.getPageName();
    }

    /**
     * Returns the metric from the last reportPageView call, or null before the first response.
     */
    public PageMetric getPageViewMetric() { return pageViewMetric; }

    /**
     * Injection runs before super.onAttach, so every injected field, including those of the base
     * fragment, is set before the base attach logic runs.
     */
    @Override public void onAttach(final Activity activity) {
        MyApplication.getInstance().getComponent().inject(this);
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle savedInstanceState) {
        return super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
    }
}
