/*
 * Builds the book-rating screen as a list of horizontal rows and then moves the user on to
 * recommendations. loadPage sends one batch with a preferred-genres request (left out when genre
 * ids arrive as arguments) and a purchases request limited to five. Its response callback turns
 * that into an optional purchases row followed by one rating row per genre, and each row loads
 * five books. onViewCreated must run before onStart, onRatingChanged or onNextPressed, because
 * they read the quality meter through the binding it sets. The Next action reports an analytics
 * event in the new-user flow and then navigates, first showing a warning dialog when the visible
 * meter judges the ratings poor.
 */
package com.selvivo.kindle.ui.fragments;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;


import grok.tasks.BatchRequest;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;

import com.amazon.kindle.grok.Genres;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.grok.Library;
import com.amazon.kindle.restricted.grok.GenresImpl;
import com.amazon.kindle.restricted.webservices.grok.GetPreferredGenresRequest;
import com.amazon.kindle.restricted.webservices.grok.GetPurchasesRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.security.DataClassification;
import com.selvivo.R;
import com.selvivo.kindle.adapters.BookRatingAdapter;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.activity.NewUserActivity;
import com.selvivo.kindle.ui.activity.ToolbarController;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.statecontainers.AmazonImportsRowStateContainer;
import com.selvivo.kindle.ui.statecontainers.RatingRowStateContainer;
import com.selvivo.kindle.ui.statecontainers.RelatedBooksRowStateContainer;
import com.selvivo.kindle.ui.statecontainers.RnRRowStateContainer;

import databinding.RatingsBinding;

import dialogs.AlertDialogFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import logging.Logger;

import paging.PageData;

import ads.BundleUtils;

public class RatingsFragment extends RnRBaseFragment {
    /**
     * Log tag returned by getLogger, which the batch callback uses when a genre id fails to
     * convert.
     */
    private static final Logger LOG = new Logger("GR.Fragment.RnR.Ratings");
    public static final String PAGE_NAME = "RatingsPage";
    /**
     * Genre and purchase rows get 3 and related-books rows get 4; getPositiveRatingThresholdForRow
     * picks between them by row type.
     */
    private static final int POSITIVE_RATING_THRESHOLD_GENRE = 3;
    private static final int POSITIVE_RATING_THRESHOLD_RELATED = 4;

    /**
     * Set in onViewCreated and null before it, so members that touch the quality meter must not
     * run before the view exists.
     */
    RatingsBinding binding;

    public RatingsFragment() {
        super(R.layout.ratings, R.layout.horizontal_default);
    }

    @Override
    protected int getPositiveRatingThresholdForRow(RnRRowStateContainer row) {
        // Any row that is not a RelatedBooksRowStateContainer, including the purchases row and the
        // genre rows, gets the genre threshold of 3.
        return row instanceof RelatedBooksRowStateContainer ?
            POSITIVE_RATING_THRESHOLD_RELATED : POSITIVE_RATING_THRESHOLD_GENRE;
    }

    @Override
    public void loadPage(LoadingTaskService loadingTaskService, String profileId) {
        // Stays null when genre ids come in as arguments; the callback tests this to decide where
        // the genres come from.
        GetPreferredGenresRequest prefsRequest = null;

        // Holds the genre request first, when there is one, then the purchases request, so the
        // batch has one or two requests.
        List<GrokServiceRequest> getPrefsList =
                new ArrayList<>(2);
        if ((getArguments() == null) || !getArguments().containsKey("preferred_genres")) {
            // Locale.getLanguage gives the lowercase language code, e.g. "en" for an English
            // locale, which the genre request is sent with.
            String languageCode = Locale.getDefault().getLanguage();
            String currentProfileId = currentProfileProvider.getProfileId();
            prefsRequest = new GetPreferredGenresRequest("goodreads", currentProfileId, languageCode);
            getPrefsList.add(prefsRequest);
        }
        // Purchases are looked up by the Amazon user id, while the genre request uses the profile
        // id.
        String inferredProfileId = currentProfileProvider.getAmazonUserId();
        GetPurchasesRequest getPurchasesRequest = new GetPurchasesRequest("customer",
            inferredProfileId);
        getPurchasesRequest.setLimit(5);
        getPrefsList.add(getPurchasesRequest);
        // Effectively-final copy, so the anonymous callback can read the request and use it as the
        // key for its response.
        final GetPreferredGenresRequest prefsRequest_final = prefsRequest;

        loadingTaskService.execute(new BatchRequest(getPrefsList) {

            @Override
            public void onChainSuccess(Object result) {
                // Casts the chain result to the row list and wraps it in PageData for
                // onLoadedData.
                onLoadedData(new PageData((List<RnRRowStateContainer>) result, null));
            }

            @Override
            public ChainResponse.ChainResult onResponse(Map<GrokServiceRequest, GrokResponse> resultMap,
                boolean isCachedDataDelivered) {
                // Once the view is gone, returns an empty row list, so no row containers are built
                // or start loading.
                if (!isViewValid()) {
                    return new ChainResponse.ChainResult(null, new ArrayList<RnRRowStateContainer>());
                }
                final List<Genres.Genre> genres;
                if (prefsRequest_final != null) {
                    // use the genres the request answered, else the genre names passed in to Fragment.
                    genres = ((Genres) resultMap.get(prefsRequest_final).getData()).getGenres();
                } else {
                    // Reached only when the argument key exists, as checked in loadPage; a null
                    // list stored under it would throw on size().
                    List<String> stringGenres = getArguments().getStringArrayList("preferred_genres");
                    genres = new ArrayList<>(stringGenres.size());
                    for (String genreId : stringGenres) {
                        // A genre id that fails to convert is logged and skipped, so there can be
                        // fewer genre rows than ids passed in.
                        try {
                            genres.add(new GenresImpl.GenreImpl(genreId));
                        } catch (GrokResourceException e) {
                            e.printStackTrace();
                            getLogger().error(DataClassification.NONE, false, e, "This should never happen");
                        }
                    }
                }
                Library recentLibrary = ((Library) resultMap.get(
                    getPurchasesRequest).getData());
                // A null Library counts as zero recent books, and then no purchases row is added.
                int recentCount = recentLibrary != null ? recentLibrary.getSize() : 0;
                final List<RnRRowStateContainer> rows = new ArrayList<>(genres.size() + recentCount > 0 ? 1 : 0);
                // The purchases row, when present, comes before the genre rows. Example: 3 genres
                // and 2 recent purchases give 4 rows, the purchases row first and then the three
                // genres in their given order.
                if (recentCount > 0) {
                    RnRRowStateContainer container = new AmazonImportsRowStateContainer(
                        currentProfileProvider, actionService, getActivity());
                    container.setBookkeepingSets(shownBookUris, shelvedBookUris, ratedBookUris);
                    container.loadPage(getRowLoadingTask(), null, 5);
                    rows.add(container);
                }
                for (Genres.Genre genre : genres) {
                    RnRRowStateContainer container = new RatingRowStateContainer(genre,
                        currentProfileProvider, actionService, getActivity());
                    // Every row is handed the fragment's own three URI collections, not copies of
                    // them.
                    container.setBookkeepingSets(shownBookUris, shelvedBookUris, ratedBookUris);
                    // Each row starts loading its first page of 5 books on a task from
                    // getRowLoadingTask.
                    container.loadPage(getRowLoadingTask(), null, 5);
                    rows.add(container);
                }
                return new ChainResponse.ChainResult(null, rows);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((ToolbarController) getActivity()).clearToolbarTitle();
    }

    @Override
    protected void onFirstPageLoaded() {
        super.onFirstPageLoaded();

        // The footer is added only to a ListView and only when the host is MainActivity, so the
        // new-user flow gets no edit-genres footer.
        if (getListView() instanceof ListView) {
            ListView listView = getListView();

            if (getActivity() instanceof MainActivity) {
                addEditGenreFooterToListView(listView);
            }
        }
    }

    @Override
    public void onNextPressed() {
        // The warning appears only when the meter is visible and reports poor quality; a meter
        // hidden in onViewCreated always lets the user go straight on.
        if (binding.qualityMeter.getVisibility() == View.VISIBLE && binding.qualityMeter.isPoorQuality()) {
            AlertDialogFactory.create(getActivity())
                .setTitle(R.string.ftue_warning_dialog_title)
                .setMessage(R.string.ftue_warning_dialog_subtitle)
                .setNegativeButton(R.string.ftue_warning_dialog_negative, null)
                .setPositiveButton(R.string.ftue_warning_dialog_positive, (dialog, which) -> {
                    // Going on past the warning is reported as "skip" rather than "next".
                    reportFtueRatings(/* skip= */ true);
                    navigateToRecommendations();
                })
                .show();

        } else {
            reportFtueRatings(/* skip= */ false);
            navigateToRecommendations();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Clears every item, including any that the super call added, so this page shows no
        // options menu items.
        menu.clear();
    }

    @Override
    public void onRatingChanged(RnRRowStateContainer row, @NonNull BookRatingAdapter.RatedBookItem bookItem,
                                int oldRating, int newRating) {
        super.onRatingChanged(row, bookItem, oldRating, newRating);
        // Read after the super call, so the meter gets the size of ratedBookUris after the base
        // class has handled the change.
        binding.qualityMeter.setNumberOfBooksRated(ratedBookUris.size());
    }

    @Override
    public void onResume() {
        super.onResume();
        ToolbarController activity = (ToolbarController) getActivity();
        // getActivity returns null when the fragment is detached, and the title is then not set.
        if (activity != null) {
            activity.setToolbarTitle(getString(R.string.ratings_toolbar_title));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes the meter each time the fragment starts, so the count is current after the
        // user returns from another screen.
        binding.qualityMeter.setNumberOfBooksRated(ratedBookUris.size());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = RatingsBinding.bind(view);

        // The FTUE container is shown only in the new-user flow; elsewhere it keeps the visibility
        // set in the layout.
        if (getActivity() instanceof NewUserActivity) {
            binding.ftueContainer.getRoot().setVisibility(View.VISIBLE);
        }
        BaseBundle args = getArguments();
        // The meter is hidden when arguments exist without a true "show_quality_meter"; with no
        // arguments at all it keeps the visibility set in the layout.
        if (args != null && !args.getBoolean("show_quality_meter", false)) {
            binding.qualityMeter.setVisibility(View.GONE);
        }
    }

    private void addEditGenreFooterToListView(ListView listView) {
        View editGenresFooterView = View.inflate(getActivity(), R.layout.preference_selection_footer, null);
        // The footer is added as not selectable, with "footer" as its data object.
        listView.addFooterView(editGenresFooterView, "footer", false);

        Button editGenresButton = editGenresFooterView.findViewById(R.id.edit_genres_button);
        editGenresButton.setOnClickListener(v -> {
            // When this screen was opened from genre selection, the button goes back to it;
            // otherwise it opens a new GenreSelectionFragment with "came_from_ratings" set to
            // true.
            if (cameFromGenreSelection()) {
                ((NavigationListener) getActivity()).navigateToPreviousFragment();
            } else {
                loadFragment(GenreSelectionFragment.class,
                                BundleUtils.createBundle("came_from_ratings", true), null, true);
            }
        });
    }

    private boolean cameFromGenreSelection() {
        // A null arguments Bundle and a missing key both count as false.
        return getArguments() != null &&
            getArguments().getBoolean("came_from_genre_selection", false);
    }

    static Logger getLogger() {
        return LOG;
    }

    private void navigateToRecommendations() {
        // The NavController is found from the meter view, so the view must still exist; the
        // navigation arguments come from prepareArgs in the base class.
        Navigation.findNavController(binding.qualityMeter).navigate(R.id.actionGetRecommendations,
            prepareArgs());
    }

    private void reportFtueRatings(boolean skip) {
        // Events are sent only in the new-user flow; the in-app screen reports nothing here.
        if (getActivity() instanceof NewUserActivity) {
            if (skip) {
                analyticsReporter.reportEvent(getAnalyticsPageMetric(), "onboarding_complete_rate_books", "skip");
            } else {
                analyticsReporter.reportEvent(getAnalyticsPageMetric(), "onboarding_complete_rate_books", "next");
            }
        }
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        // The page name depends on the host activity, so the metric differs between the new-user
        // flow and in-app use.
        return new PageMetricBuilder(getAnalyticsPageName()).build();
    }

    @Override
    public String getAnalyticsPageName() {
        if (getActivity() instanceof NewUserActivity) {
            return AnalyticsPage.RATINGS_FTUE.getPageName();
        } else {
            return AnalyticsPage.RATINGS_IN_APP.getPageName();
        }
    }

    @Override
    int getHorizontalItemLayoutId() {
        return R.layout.horizontal_grid;
    }

    @Override
    String getPageName() {
        return PAGE_NAME;
    }
}
