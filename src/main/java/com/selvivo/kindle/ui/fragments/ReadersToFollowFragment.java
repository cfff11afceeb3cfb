/*
 * Shows a paged list of suggested reader profiles to follow, hosted either in onboarding
 * (NewUserActivity) or in the main app (MainActivity). loadPage requests ten suggestions per call,
 * starting after the previous response's token, and hands the rows and the next token to
 * onLoadedData. onFirstPageLoaded adds a header, and onEmptyList sets an error message with a
 * button. The host activity type decides the analytics page name, which toolbars and footers are
 * hidden, whether the header help text shows, and whether the finish button is wired. The fragment
 * also observes its activity's lifecycle from onAttach until the activity's create event.
 */
package com.selvivo.kindle.ui.fragments;

import paging.PageData;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.amazon.kindle.grok.Suggestions;
import com.amazon.kindle.restricted.webservices.grok.GetSuggestionsRequest;
import com.selvivo.kindle.R;
import com.selvivo.kindle.adapters.ItemAdapter;
import com.selvivo.kindle.adapters.SocialProfileAdapter;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.platform.DataRequest;
import com.selvivo.kindle.requests.SuggestionsRequestTask;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.activity.NewUserActivity;
import com.selvivo.kindle.ui.activity.ToolbarController;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.statecontainers.SocialStateContainer;

import java.util.List;

import ads.ViewFinder;

public class ReadersToFollowFragment extends GoodListFragment<SocialStateContainer> implements LifecycleObserver {

    /**
     * Sent as the request limit, so each loadPage call asks for at most ten suggestions.
     */
    private static final int LIMIT_PER_PAGE = 10;

    public static ReadersToFollowFragment newInstance() {
        return new ReadersToFollowFragment();
    }

    public ReadersToFollowFragment() {
        super(
                R.layout.fragment_social_list,
                R.layout.social_list_empty_view,
                true,
                false);
    }

    @Override
    protected ItemAdapter getAdapter() {
        // The adapter receives the host activity cast to NavigationListener, so any host must
        // implement that interface or this cast throws ClassCastException.
        String myProfileId = currentProfileProvider.getCurrentProfileUri();
        return new SocialProfileAdapter(imageDownloader, actionService, analyticsReporter,
                myProfileId, false, false, true, true, getAnalyticsPageName(),
                (NavigationListener) getActivity());
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        return (new PageMetricBuilder(getAnalyticsPageName())).build();
    }

    @Override
    public String getAnalyticsPageName() {
        // Onboarding hosts report under the first-time page name; every other host, including a
        // null activity, reports under the in-app name.
        if (getActivity() instanceof NewUserActivity) {
            return AnalyticsPage.SUGGEST_READERS_FTUE.getPageName();
        } else {
            return AnalyticsPage.SUGGEST_READERS_IN_APP.getPageName();
        }
    }

    @Override
    protected int getListLoadedAccessibilityMessageResId() {
        return R.string.suggest_readers_list_accessibility_loaded_message;
    }

    @Override
    protected void loadPage(DataRequest sectionLoadingTaskService, String nextPage) {
        // nextPage is sent as the start-after cursor, and the response's next-page token goes back
        // into PageData, so the following call continues after the last suggestion returned.
        String myUserId = currentProfileProvider.getGoodreadsUserId();
        GetSuggestionsRequest request = new GetSuggestionsRequest("goodreads", myUserId);
        request.setLimit(LIMIT_PER_PAGE);
        request.setStartAfter(nextPage);
        String myProfileId = currentProfileProvider.getCurrentProfileUri();
        sectionLoadingTaskService.execute(new SuggestionsRequestTask(request, myProfileId, sectionLoadingTaskService) {
            @Override
            public void onSuggestionsLoaded(List<SocialStateContainer> containers, Suggestions section) {
                // The anonymous task reaches the fragment through the outer-class reference and
                // delivers the loaded containers together with the continuation token.
                ReadersToFollowFragment.this.onLoadedData(new PageData<>(containers, section.getNextPageToken()));
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registering on the activity's lifecycle lets onCreated react to the activity's own
        // create event; onCreated removes the observer again, so it runs once per attach.
        getActivity().getLifecycle().addObserver(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreated() {
        // In onboarding the activity footer is hidden; the self-removal that follows stops any
        // further lifecycle callbacks from reaching this fragment.
        boolean isUserFlow = getActivity() instanceof NewUserActivity;
        if (isUserFlow) {
            ((NewUserActivity) getActivity()).setFooterVisibility(View.GONE);
        }
        getActivity().getLifecycle().removeObserver(this);
    }

    @Override
    protected void onEmptyList() {
        setEmptyMessageResourceId(R.string.suggest_readers_no_suggestions_error);
        // The empty-state button uses the network-retry label, and its click runs the host's
        // onBackPressed.
        setEmptyButtonResource(R.string.account_error_network_retry, (view -> getActivity().onBackPressed()));
        super.onEmptyList();
    }

    @Override
    protected void onFirstPageLoaded() {
        // The header is inflated without a parent and added when the first page arrives; in
        // onboarding its rating-back help text is hidden.
        View headerView = View.inflate(getActivity(), R.layout.view_suggest_readers_list_header, null);
        boolean isUserFlow = getActivity() instanceof NewUserActivity;
        if (isUserFlow) {
            View ratingBackHelpTextView = ViewFinder.findView(headerView, R.id.cxm_fit_rating_back_help_text);
            ratingBackHelpTextView.setVisibility(View.GONE);
        }
        getListView().addHeaderView(headerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only onboarding hosts get the suggested-readers toolbar title, and the cast relies on
        // NewUserActivity also being a ToolbarController.
        if (getActivity() != null && getActivity() instanceof NewUserActivity) {
            ((ToolbarController) getActivity()).setToolbarTitle(R.string.suggest_readers_suggested_readers_title);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Main-app hosts hide the skip toolbar and nav footer found in pageLayout. Any other host
        // gets the finish button wired instead, and its click casts the activity to
        // NewUserActivity.
        boolean inAppFlow = getActivity() instanceof MainActivity;
        if (inAppFlow) {
            View skipToolbar = ViewFinder.findView(pageLayout, R.id.skip_toolbar_container);
            skipToolbar.setVisibility(View.GONE);
            View footer = ViewFinder.findView(pageLayout, R.id.nav_footer);
            footer.setVisibility(View.GONE);
        } else {
            Button finish = (Button) ViewFinder.findView(view, R.id.finish_onboarding_button);
            finish.setText(R.string.account_finished_onboarding);
            finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Onboarding completion is reported against this page's metric before the
                    // activity is told to finish onboarding.
                    analyticsReporter.reportEvent(ReadersToFollowFragment.this.getAnalyticsPageMetric(), "onboarding_complete_readers_to_follow");
                    ((NewUserActivity) getActivity()).onFinished();
                }
            });
        }
    }
}
