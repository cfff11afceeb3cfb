/*
 * Lets the user pick preferred book genres from a grid of checkable rows, loads the current
 * choices from a service and saves the new ones before moving on to the next screen. loadPage
 * sends one batch that fetches the standard genre list and the user's preferred genres. It marks
 * each standard genre that appears in the preferred list and hands the rows to onLoadedData. After
 * the first page loads, clicks update the matching GenreStateContainer, and a delayed task copies
 * each row's isPreferred into the grid's checked state. Next or Save requires at least one checked
 * row, sends the checked genres in a put request, and on success clears the change flags and
 * navigates. The host activity and cameFromRatings decide whether the next screen is ratings or
 * recommendations.
 */
package com.selvivo.kindle.ui.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.GridView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Genres;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.restricted.webservices.grok.GetPreferredGenresRequest;
import com.amazon.kindle.restricted.webservices.grok.GetStandardGenresRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.PutPreferredGenresRequest;
import com.amazon.security.DataClassification;
import com.selvivo.R;
import com.selvivo.android.ParcelableStringList;
import com.selvivo.kindle.adapters.ItemAdapter;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.requests.GrokResponses;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.activity.NewUserActivity;
import com.selvivo.kindle.ui.activity.ToolbarController;
import com.selvivo.kindle.ui.listeners.UnsavedChangesListener;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;
import com.selvivo.kindle.ui.viewstatemanagers.ProgressViewStateManager;

import grok.tasks.BatchRequest;
import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;
import dialogs.AlertDialogFactory;
import logging.Logger;
import paging.PageData;
import com.selvivo.android.util.BundleSizeReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import ads.ViewFinder;

/**
 * The type argument GenreStateContainer is the row type held in allPagesData and in the adapter.
 * The UnsavedChangesListener answers come from those rows' change flags and from
 * loseDataConfirmed.
 */
public class GenreSelectionFragment extends RnRFlowBaseFragment<GenreSelectionFragment.GenreStateContainer> implements UnsavedChangesListener {

    private static final Logger LOG = new Logger("GR.GoodFragment.RnR.GenreSelection");

    /**
     * Set to true in the arguments passed to ratings or recommendations by navigateToRatings and
     * navigateToRecommendations.
     */
    public static final String KEY_CAME_FROM_GENRE_SELECTION = "came_from_genre_selection";
    /**
     * Key for cameFromRatings in both the fragment arguments and the saved state; outside
     * onboarding, a true value sends the user to ratings rather than recommendations after saving.
     */
    public static final String KEY_CAME_FROM_RATINGS = "came_from_ratings";

    /**
     * Filled by the inject call in onViewCreated and null before it, which is why
     * onSaveInstanceState checks it.
     */
    @Inject
    BundleSizeReporter bundleSizeReporter;
    /**
     * Used only by the save task's handleException.
     */
    @Inject
    AnalyticsReporter debugReporter;

    /**
     * Read from the arguments in onCreateView and then possibly overridden from saved state in
     * onViewCreated.
     */
    private boolean cameFromRatings;
    /**
     * Made visible while a save is in flight and hidden again by handleSaveComplete.
     */
    private View veil;
    /**
     * May be absent from the layout, so every use is null-checked.
     */
    private View nextButton;
    /**
     * Only stored and returned here, through the UnsavedChangesListener setter and getter.
     */
    private boolean loseDataConfirmed;

    public GenreSelectionFragment() {
        super(2131624074, 2131624099);
    }

    /**
     * Replaces allPagesData with a new empty list, so each call drops any rows already loaded. The
     * adapter keeps its own list: GoodListFragment adds each page to both.
     */
    @Override
    protected ItemAdapter getAdapter() {
        LOG.debug(DataClassification.NONE, false, "getAdapter()");
        allPagesData = new ArrayList<>();
        return new ItemAdapter(new ArrayList<>()) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Inflates only when the grid has no recycled view to offer; a recycled view
                // already holds the checkbox, and only its text is reset below.
                if (null == convertView) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.preferences_checkbox, parent, false);
                }
                // Only the text is set here; the checked state comes from the grid's item-checked
                // state, which onFirstPageLoaded fills from isPreferred.
                CheckedTextView checkBox = (CheckedTextView) ViewFinder.find(convertView, 2131427940);

                GenreStateContainer state = (GenreStateContainer) getItem(position);
                LString name = new LString(state.genre.getText());
                checkBox.setText(LString.getSafeDisplay(name));

                return convertView;
            }
        };
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(getAnalyticsPageName()).build();
    }

    @Override
    public String getAnalyticsPageName() {
        // Hosting in NewUserActivity marks the first-run flow. The returned name also feeds
        // getAnalyticsPageMetric and the NullParentActivity events.
        if (getActivity() instanceof NewUserActivity) {
            return AnalyticsPage.GENRE_SELECTION_FTUE.getPageName();
        }
        return AnalyticsPage.GENRE_SELECTION_IN_APP.getPageName();
    }

    @Override
    public boolean hasUnsavedChanges() {
        // Returns at the first changed row. An empty list, before loading or after getAdapter
        // resets it, yields false.
        for (GenreStateContainer page : allPagesData) {
            if (page.hasBeenChanged) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isUnsavedChangesConfirmed() {
        return loseDataConfirmed;
    }

    @Override
    public void setUnsavedChangesConfirm(boolean confirmed) {
        loseDataConfirmed = confirmed;
    }

    @Override
    public void loadPage(LoadingTaskService loadingTaskService, String pageKey) {
        LOG.debug(DataClassification.NONE, false, "loadPage()");

        // Only the language code is sent; for example, a default locale of English (United States)
        // gives "en".
        final String locale = Locale.getDefault().getLanguage();

        final GrokServiceRequest standardGenresRequest = new GetStandardGenresRequest(locale);

        final String userId = currentProfileProvider.getUserId();
        final GrokServiceRequest preferredGenresRequest = new GetPreferredGenresRequest(
            "goodreads",
            userId,
            locale);

        // Both requests run as one batch, so onResponse receives both results in one map keyed by
        // the request objects captured above.
        BatchRequest loadGenres = new BatchRequest(standardGenresRequest, preferredGenresRequest) {
            @Override
            public ChainResponse.ChainResult onResponse(Map<GrokServiceRequest, GrokResponse> resultsMap, boolean requestSuccess) {

                Genres standardGenres;
                try {
                    // An unwrap failure is logged and treated the same as a missing result.
                    standardGenres = (Genres) GrokResponses.unwrap(resultsMap.get(standardGenresRequest));
                }
                catch (GrokResourceException e) {
                    LOG.error(DataClassification.NONE, false, e, "Couldn't get list of standard genres");
                    standardGenres = null;
                }

                // Without the standard list there is nothing to show, so the callback returns
                // without calling onLoadedData. A missing preferred list, by contrast, is
                // tolerated below.
                if ((null == standardGenres) || (null == standardGenres.getGenres())) {
                    return new ChainResponse.ChainResult(null);
                }

                Genres preferredGenres;
                try {
                    preferredGenres = (Genres) GrokResponses.unwrap(resultsMap.get(preferredGenresRequest));
                }
                catch (GrokResourceException e) {
                    LOG.error(DataClassification.NONE, false, e, "Couldn't get list of preferred genres");
                    preferredGenres = null;
                }

                // A failed preferred response leaves this null, so every genre starts unchecked.
                final List<Genres.Genre> preferredGenreList = null != preferredGenres ? preferredGenres.getGenres() : null;
                List<GenreStateContainer> pageData = new ArrayList<>();
                for (Genres.Genre genre : standardGenres.getGenres()) {
                    // Matching uses List.contains and so depends on Genres.Genre equality. For
                    // example, standard [A, B, C] with preferred [B] gives rows A=false, B=true
                    // and C=false.
                    boolean preferred = null != preferredGenreList && preferredGenreList.contains(genre);
                    pageData.add(new GenreStateContainer(genre, preferred));
                }

                // Hands the rows and the next page token to the base class paging code.
                onLoadedData(new PageData(pageData, standardGenres.getNextPageToken()));

                return new ChainResponse.ChainResult(null);
            }
        };

        loadingTaskService.execute(loadGenres);
    }

    public static GenreSelectionFragment newInstance() {
        return new GenreSelectionFragment();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first keeps repeated calls from stacking items; outside MainActivity the menu
        // is left empty.
        menu.clear();

        if (getActivity() instanceof MainActivity) {
            inflater.inflate(R.menu.save, menu);
            // Replaces the home-as-up icon with a cancel icon and sets a matching content
            // description.
            ActionBar actionBar = ((MainActivity) getActivity()).getSupportActionBar();
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_cancel);
            actionBar.setHomeActionContentDescription(R.string.cancel_button);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LOG.debug(DataClassification.NONE, false, "onCreateView(savedInstanceState=" + savedInstanceState + ")");
        // The base class builds the view. nextButton may come back null, as the later null checks
        // allow.
        View v = super.onCreateView(inflater, container, savedInstanceState);

        veil = ViewFinder.find(v, R.id.veil);
        nextButton = ViewFinder.find(v, R.id.rnr_next_button);
        if (getActivity() instanceof NewUserActivity) {
            ViewFinder.find(v, R.id.step_number).setVisibility(View.VISIBLE);
        }

        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true);

        if (getArguments() != null) {
            cameFromRatings = getArguments().getBoolean(KEY_CAME_FROM_RATINGS, false);
        }

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((ToolbarController) getActivity()).clearToolbarTitle();
    }

    @Override
    protected void onFirstPageLoaded() {
        // The handler is bound to the calling thread's looper, so the delayed task runs on the UI
        // thread.
        Handler handler = new Handler();
        final AbsListView gridView = listView;
        // The click position is used directly as an index into allPagesData, so the grid must list
        // rows in the same order as allPagesData.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CheckedTextView shelfView = (CheckedTextView) view;
                allPagesData.get(position).setPreferred(shelfView.isChecked());
            }
        });

        // After 100 ms, row i of allPagesData sets the checked state of grid position i, so loaded
        // preferences appear as ticks.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (gridView != null) {
                    // Update list for checkbox
                    gridView.scrollListBy(1);
                }
                int i = 0;
                for (GenreStateContainer page : allPagesData) {
                    gridView.setItemChecked(i, page.isPreferred);
                    i++;
                }
            }
        }, 100); // milliseconds
    }

    @Override
    public void onNextPressed() {
        // A null listView means the list was never built. In that case something happens only when
        // loading failed during onboarding; otherwise the press does nothing.
        AbsListView lv = listView;
        if (lv == null) {
            if (loadingViewStateManager.getCurrentState() == LoadingViewStateManager.State.ERROR && getActivity() instanceof NewUserActivity) {
                // loading failed during onboarding, so go straight on to recommendations
                Navigation.findNavController(getActivity(), R.id.content).navigate(GenreSelectionFragmentDirections.actionGetRecommendations());
            }
        } else {
            // Requires at least one checked genre before saving.
            trySaveChanges(lv);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                // Passes listView as it stands; unlike onNextPressed there is no null check here.
                trySaveChanges(listView);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ToolbarController controller = (ToolbarController) getActivity();
        // The title depends on whether the fragment runs in onboarding or in the main app; a null
        // controller leaves the title unchanged.
        String title = getActivity() instanceof NewUserActivity ?
            getString(R.string.ftue_toolbar_title_genres) :
            getString(R.string.toolbar_title_genres);
        if (controller != null) {
            controller.setToolbarTitle(title);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The flag is written only when hosted by MainActivity.
        if (getActivity() instanceof MainActivity) {
            final boolean save = cameFromRatings;
            outState.putBoolean(KEY_CAME_FROM_RATINGS, save);

            // Null when saving happens before onViewCreated has injected the fields.
            if (bundleSizeReporter != null) {
                bundleSizeReporter.reportBundleSize(getAnalyticsPageMetric(), outState);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills bundleSizeReporter and debugReporter.
        MyApplication.getInstance().getComponent().inject(this);

        // This runs after onCreateView, so a restored value overrides the one read from the
        // arguments.
        if (savedInstanceState != null) {
            cameFromRatings = savedInstanceState.getBoolean(KEY_CAME_FROM_RATINGS, false);
        }
    }

    private void handleSaveComplete() {
        // Reverses onLoading once the save ends in any way.
        veil.setVisibility(View.GONE);
        if (nextButton != null) nextButton.setEnabled(true);
    }

    /**
     * Packs the chosen genres as JSON strings. show_quality_meter is added only during onboarding.
     */
    private void navigateToRatings(ArrayList<Genres.Genre> preferredGenreList) {
        final Bundle args = new Bundle();
        args.putStringArrayList("preferred_genres", genresToJson(preferredGenreList));
        if (getActivity() instanceof NewUserActivity) {
            args.putBoolean("show_quality_meter", true);
        }
        args.putBoolean(KEY_CAME_FROM_GENRE_SELECTION, true);

        // Onboarding uses the navigation graph action; otherwise loadFragment is called with true
        // as its last argument, whereas navigateToRecommendations passes false.
        if (getActivity() instanceof NewUserActivity) {
            Navigation.findNavController(getActivity(), R.id.content).navigate(R.id.action_rate_books, args);
        } else {
            loadFragment(RatingsFragment.class, args, null, true);
        }
    }

    /**
     * Reaches ratings through the generated directions. showQualityMeter is always true here, and
     * a missing activity is reported as an analytics event instead of navigating.
     */
    private void navigateToRatingsSafeArgs(ArrayList<Genres.Genre> preferredGenreList) {
        if (getActivity() == null) {
            analyticsReporter.reportEvent("NullParentActivity", getAnalyticsPageName());
        } else {
            NavDirections action = GenreSelectionFragmentDirections
                .actionRateBooks()
                .setPreferredGenres(new ParcelableStringList(genresToJson(preferredGenreList)))
                .setShowQualityMeter(true)
                .setCameFromGenres(true);
            Navigation.findNavController(getActivity(), R.id.content).navigate(action);
        }
    }

    private void navigateToRecommendations(ArrayList<Genres.Genre> preferredGenreList) {
        final Bundle args = new Bundle();
        // Carries the same genres and came-from flag as navigateToRatings but never adds
        // show_quality_meter.
        args.putStringArrayList("preferred_genres", genresToJson(preferredGenreList));
        args.putBoolean(KEY_CAME_FROM_GENRE_SELECTION, true);

        if (getActivity() instanceof NewUserActivity) {
            Navigation.findNavController(getActivity(), R.id.content).navigate(R.id.action_get_recommendations, args);
        } else {
            loadFragment(RecommendationsFragment.class, args, null, false);
        }
    }

    /**
     * Goes to recommendations through the generated directions; a missing activity is reported as
     * an analytics event instead of navigating.
     */
    private void navigateToRecommendationsSafeArgs(ArrayList<Genres.Genre> preferredGenreList) {
        if (getActivity() == null) {
            analyticsReporter.reportEvent("NullParentActivity", getAnalyticsPageName());
        } else {
            NavDirections action = GenreSelectionFragmentDirections
                .actionGetRecommendations()
                .setPreferredGenres(new ParcelableStringList(genresToJson(preferredGenreList)))
                .setCameFromGenres(true);
            Navigation.findNavController(getActivity(), R.id.content).navigate(action);
        }
    }

    private void trySaveChanges(final AbsListView listView) {
        // With no checked rows, only the explanatory dialog is shown and nothing is sent.
        int checkedCount = listView.getCheckedItemCount();
        if (checkedCount < 1) {
            AlertDialogFactory.create(getActivity())
                .setTitle(R.string.rnr_genre_pick_one_title)
                .setMessage(R.string.rnr_genre_pick_one_body)
                .setNeutralButton(2132083742, null)
                .show();
        }
        else {
            saveChanges(listView);
        }
    }

    private ArrayList<String> genresToJson(ArrayList<Genres.Genre> genres) {
        // Keeps the input order; an empty input gives an empty list.
        final ArrayList<String> json = new ArrayList<>(genres.size());
        for (Genres.Genre genre : genres) {
            json.add(genre.toJson());
        }

        return json;
    }

    private void reportGenreChangeAnalytics(GenreStateContainer state) {
        if (state.hasBeenChanged) {
            // changed genres are not reported yet
        }
    }

    private void saveChanges(AbsListView listView) {
        final ArrayList<Genres.Genre> preferredGenreList = new ArrayList<>();
        SparseBooleanArray checkedItemPositions = listView.getCheckedItemPositions();
        // Reads the grid's checked positions, not isPreferred, so the saved list is what the grid
        // shows. SparseBooleanArray.get returns false for absent keys. For example, rows {0, 2}
        // checked out of 3 sends genres 0 and 2, in that order.
        for (int i = 0; i < listView.getCount(); i++) {
            if (checkedItemPositions.get(i)) {
                Genres.Genre genre = ((GenreStateContainer)getListBackingAdapter().getItem(i)).genre;
                preferredGenreList.add(genre);
            }
        }

        final String userId = currentProfileProvider.getUserId();
        // Null when there is no user profile; otherwise the display name through
        // LString.getSafeDisplay.
        final String userName = currentProfileProvider.getUserProfile() != null ? LString.getSafeDisplay(currentProfileProvider.getUserProfile().getDisplayName()) : null;
        GrokServiceRequest request = new PutPreferredGenresRequest("goodreads", userId, userName, preferredGenreList);
        BookRequestTask<Void> chain = new BookRequestTask<Void>(request) {
            @Override
            public void onChainSuccess(Void result) {
                super.onChainSuccess(result);
                // If the reply arrives after the fragment stopped, the change flags are left as
                // they are and no navigation happens.
                if (GenreSelectionFragment.this.isStopped()) {
                    LOG.warn(DataClassification.NONE, false, "PutGenresRequest returns after fragment stopped, skipping post processing");
                } else {
                    // Clearing the flags makes hasUnsavedChanges return false before the fragment
                    // navigates away.
                    for (GenreStateContainer page : allPagesData) {
                        reportGenreChangeAnalytics(page);
                        page.hasBeenChanged = false;
                    }
                    if (getActivity() instanceof NewUserActivity) {
                        analyticsReporter.reportAction(getAnalyticsPageMetric(), "onboarding_completed_genres",
                            "next");
                    }
                    // Onboarding, or arriving from ratings, leads back to ratings; the main app
                    // reached another way goes to recommendations.
                    if (getActivity() instanceof NewUserActivity || cameFromRatings) {
                        navigateToRatings(preferredGenreList);
                    } else {
                        navigateToRecommendations(preferredGenreList);
                    }
                }
            }

            @Override
            public ChainResponse.ChainResult onSuccess(GrokResponse result) {
                // The put response body is not read; this only ends the chain.
                return new ChainResponse.ChainResult(null);
            }

            @Override
            public boolean handleException(Exception e) {
                debugReporter.reportException(e, "FtueBottleneck - PutGenres", "");
                return true;
            }
        };

        // onLoading shows the veil and disables Next. Success, error and cancel all call
        // handleSaveComplete, so the controls are restored whatever the outcome.
        ProgressViewStateManager stateManager = new ProgressViewStateManager(new ProgressViewStateManager.ProgressCallback() {
            @Override
            public void onLoading() {
                veil.setVisibility(View.VISIBLE);
                if (nextButton != null) nextButton.setEnabled(false);
            }

            @Override
            public void onSuccess() {
                handleSaveComplete();
            }

            @Override
            public void onError() {
                handleSaveComplete();
            }

            @Override
            public void onCancel() {
                handleSaveComplete();
            }
        });

        // The state manager sees the save's progress through actionService, which drives the
        // callbacks above.
        actionService.execute(chain, stateManager, null);
    }

    /**
     * One grid row. genre is fixed, isPreferred holds the current choice, and hasBeenChanged tells
     * whether that choice differs from the loaded one.
     */
    public static class GenreStateContainer {
        final Genres.Genre genre;
        boolean isPreferred;
        boolean hasBeenChanged = false;

        GenreStateContainer(Genres.Genre genre, boolean isPreferred){
            this.genre = genre;
            this.isPreferred = isPreferred;
        }

        /**
         * Toggles hasBeenChanged only when the value actually changes. For example, loaded false,
         * set true makes it changed; set false again makes it unchanged. Setting the same value
         * leaves the flag alone.
         */
        void setPreferred(boolean isChecked) {
            if (this.isPreferred != isChecked){
                hasBeenChanged ^= true;
            }
            this.isPreferred = isChecked;
        }
    }
}
