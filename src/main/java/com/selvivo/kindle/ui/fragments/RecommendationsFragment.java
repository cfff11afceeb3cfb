/*
 * Builds a recommendations list with one row per genre. Each row is a
 * RecommendationsRowStateContainer that starts loading its own books as soon as it is created.
 * loadPage takes genres from the "preferred_genres" argument (JSON strings), or, when that
 * argument is missing or empty, from a batch of two service requests with fallbacks, and delivers
 * the rows to onLoadedData. Every row gets the fragment's shown, shelved and rated book URI sets.
 * After the first page arrives, a header with a link to the rating screen is added, plus an
 * edit-genres footer when hosted in MainActivity.
 */
package com.selvivo.kindle.ui.fragments;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.amazon.kindle.grok.Genres;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.restricted.grok.GenresImpl;
import com.amazon.kindle.restricted.webservices.grok.GetGenresWithRecommendations;
import com.amazon.kindle.restricted.webservices.grok.GetPreferredGenresRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.security.DataClassification;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.TypefaceManager;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.activity.NewUserActivity;
import com.selvivo.kindle.ui.activity.ToolbarController;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.statecontainers.RecommendationsRowStateContainer;
import com.selvivo.kindle.ui.statecontainers.RnRRowStateContainer;
import com.selvivo.kindle.ui.widgets.CustomTextAppearanceSpan;

import grok.tasks.BatchRequest;
import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;

import paging.PageData;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.common2.RestrictionChecker;
import ads.ContentBlockers;
import com.selvivo.kindle.utils.AccessibilityUtils;
import ads.ViewFinder;
import app.common2.PageTrace;

public class RecommendationsFragment extends RnRBaseFragment {
    AnalyticsReporter debugReporter;
    private RestrictionChecker restrictionsManager = ContentBlockers.getInstance();
    /**
     * Set only when the host is MainActivity; in any other host it stays null.
     */
    private ResourceOnClickListener resourceOnClickListener;
    private BookRequestTask fetchAndFilterSamplesTask;
    /**
     * List veil view stored in onViewCreated; the header link uses it as the starting view when
     * looking up the NavController in onboarding.
     */
    private View veil;

    public static final String PAGE_NAME = "RecommendationsPage";
    /**
     * getPositiveRatingThresholdForRow returns this for every row, so all genres use a threshold
     * of 4.
     */
    private static final int POSITIVE_RATING_THRESHOLD = 4;

    /**
     * Placeholder in the recommendations_header string that addRatingsPageLinkToHeader replaces
     * with the linked rate-more-books text.
     */
    private static final String TOKEN_PAGE_LINK = "<page_link>";
    private static final Logger LOG = new Logger("GR.RnR.RecommendationsFragment");

    public static RecommendationsFragment newInstance() {
        return new RecommendationsFragment();
    }

    public RecommendationsFragment() {
        super(R.layout.generic_list_fragment_with_padding, R.layout.modular_recommendation_row);
        // Start fragment startup trace
        PageTrace.RECS.emitStartTrace();
    }

    /**
     * Add view containing 'Edit Genres' footer to end of ListView.
     */
    private void addEditGenreFooterToListView(final ListView list) {
        // The footer is inflated without a parent and added as non-selectable, with "footer" as
        // its data object.
        View frag = View.inflate(getActivity(), R.layout.view_edit_genres_footer, null);
        list.addFooterView(frag, "footer", false);

        Button btn = frag.findViewById(R.id.manage_genres_button);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The genre screen is opened with came_from_ratings false, the same key the header
                // link reads to choose between going back and opening ratings.
                final Bundle args = new Bundle();
                args.putBoolean("came_from_ratings", false);
                loadFragment(GenreSelectionFragment.class, args, null, Boolean.TRUE);
            }
        });
    }

    /**
     * Prepare rate more books text for addition to header.
     * @return Rate more books text.
     */
    private CharSequence addRatingsPageLinkToHeader() {
        Resources resources = getResources();

        // replaceTokens puts the rate-more-books text in place of the token and applies both the
        // link appearance span and the click span to that text.
        String ratingsMessageTemplate = resources.getString(R.string.recommendations_header);

        Map<String, String> tokenValues = new HashMap<>();
        tokenValues.put(TOKEN_PAGE_LINK, resources.getString(R.string.rate_more_books_button));

        CustomTextAppearanceSpan makeLink = new CustomTextAppearanceSpan(getActivity(), R.style.RecommendationsPageLinkText, TypefaceManager.getLinkedUsernameFont());
        ClickableSpan goToRatings = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // When this screen came from the ratings screen (came_from_ratings true), the link
                // goes back instead of opening another ratings screen. In onboarding it pops the
                // nav back stack found from the veil; in the main app it asks the host, as
                // NavigationListener, for the previous fragment.
                final Bundle args = getArguments();
                if (args != null && args.getBoolean("came_from_ratings", false)) {
                    if (getActivity() instanceof NewUserActivity) {
                        NavController nav = Navigation.findNavController(getVeil(RecommendationsFragment.this));
                        nav.popBackStack();
                    } else {
                        ((NavigationListener) getActivity()).navigateToPreviousFragment();
                    }
                } else {
                    openRateBooks(RecommendationsFragment.this);
                }
            }
            @Override
            public void updateDrawState(TextPaint ds) {}
        };

        Map<String, List<CharacterStyle>> tokenStyles = new HashMap<>();
        tokenStyles.put(TOKEN_PAGE_LINK, Arrays.asList(makeLink, goToRatings));
        CharSequence linkedHeader = ViewFinder.replaceTokens(ratingsMessageTemplate, tokenValues, tokenStyles);

        return linkedHeader;
    }

    private List<RnRRowStateContainer> createContainers(List<Genres.Genre> genres) {
        // The list is presized to the genre count. Every container is handed the same three set
        // objects, and loadPage is started with no page token, so rows begin fetching while they
        // are being built.
        List<RnRRowStateContainer> containers = new ArrayList<>(genres.size());
        for (Genres.Genre genre : genres) {
            RecommendationsRowStateContainer container = new RecommendationsRowStateContainer(genre,
                    currentProfileProvider, actionService, getActivity());
            container.setBookkeepingSets(shownBookUris, shelvedBookUris, ratedBookUris);
            container.loadPage(sectionLoadingTaskService, null, 5);

            containers.add(container);
        }
        return containers;
    }

    /**
     * Creates row containers from JSON-serialized genres.
     *
     * @param preferredGenres JSON-serialized Genre objects
     * @return One row container per genre. The samples of each genre are loaded
     * after these RnRRowStateContainers are created.
     */
    private List<RnRRowStateContainer> loadContainersFromJson(@NonNull List<String> preferredGenres) {
        List<Genres.Genre> genres = new ArrayList<>(preferredGenres.size());
        for (String jsonString : preferredGenres) {
            try {
                // A genre whose JSON does not parse (JSONException) is printed and
                // left out, so there may be fewer rows than strings.
                Genres.Genre genre = new GenresImpl.GenreImpl(new JSONObject(jsonString), null, null, null);
                genres.add(genre);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        LOG.info(DataClassification.NONE,false,"Delivering quick recs from args");
        // Rows are built from whatever parsed; an empty input, or one where every string is
        // invalid, yields an empty list.
        List<RnRRowStateContainer> containers = createContainers(genres);

        return containers;
    }

    static Logger getLogger() {
        return LOG;
    }

    private void navigateToRateBooks() {
        // Onboarding navigates through the nav graph's rate-more-books action; the main app loads
        // RatingsFragment directly. Both use the same prepareArgs bundle.
        if (getActivity() instanceof NewUserActivity) {
            NavController nav = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
            nav.navigate(R.id.action_rateMoreBooks, prepareArgs());
        } else {
            final Bundle args = prepareArgs();
            loadFragment(RatingsFragment.class, args, null, Boolean.TRUE);
        }
    }

    /**
     * Static bridges that the anonymous request and span classes call, passing the fragment, to
     * reach its private members.
     */
    static View getVeil(RecommendationsFragment frag) {
        return frag.veil;
    }
    static List<RnRRowStateContainer>createRowContainers(RecommendationsFragment frag, List<Genres.Genre> genres) {
        return frag.createContainers(genres);
    }
    static List<RnRRowStateContainer>loadContainersFromArgs(RecommendationsFragment frag, List<String> preferredGenres) {
        return frag.loadContainersFromJson(preferredGenres);
    }
    static void openRateBooks(RecommendationsFragment frag) {
        frag.navigateToRateBooks();
    }

    /**
     * Returns true when there are no arguments or no "preferred_genres" key. A key holding an
     * empty list returns false, but loadPage then still falls through to the network fetch.
     */
    private boolean shouldFetchGenres() {
        final Bundle bundle = getArguments();
        if (bundle == null || !bundle.containsKey("preferred_genres")) {
            return true;
        }
        return false;
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        return (new PageMetricBuilder(AnalyticsPage.RECOMMENDATIONS)).setSubPage(AnalyticsSubPage.HOME).build();
    }

    @Override
    public String getAnalyticsPageName() {
        return AnalyticsPage.RECOMMENDATIONS.getPageName();
    }

    @Override
    int getHorizontalItemLayoutId() {
        return R.layout.modular_book_shelving_carousel_item_large;
    }

    @Override
    String getPageName() {
        return PAGE_NAME;
    }

    @Override
    protected int getPositiveRatingThresholdForRow(RnRRowStateContainer container) {
        return POSITIVE_RATING_THRESHOLD;
    }

    @Override
    public void loadPage(LoadingTaskService sectionLoadingTaskService,
                         final String currentPage) {
        // Preferred genres may be passed in via arguments
        if (!shouldFetchGenres()) {
            // Genres supplied in the arguments are built synchronously and delivered with
            // currentPage unchanged, so no request is sent.
            final Bundle args = getArguments();
            final List<String> preferredGenres = args.getStringArrayList("preferred_genres");
            if (preferredGenres != null && preferredGenres.size() > 0) {
                List<RnRRowStateContainer> containers = loadContainersFromJson(preferredGenres);
                onLoadedData(new PageData<>(containers, currentPage));
                return;
            }
        }
        String userId = currentProfileProvider.getGoodreadsUserId();
        // The language comes from the default locale, for example "en" for an English locale, and
        // is sent with both requests.
        String language = Locale.getDefault().getLanguage();

        final GrokServiceRequest gwr = new GetGenresWithRecommendations("goodreads", userId, language);
        final GrokServiceRequest pgr = new GetPreferredGenresRequest("goodreads", userId, language);

        // Both requests go out as one batch; onResponse sees both responses together, keyed by the
        // request objects gwr and pgr.
        sectionLoadingTaskService.execute(new BatchRequest(gwr, pgr) {
            @Override
            public ChainResponse.ChainResult onResponse(Map<GrokServiceRequest, GrokResponse> requests, boolean fromCache) {
                // If the view is gone by the time the responses arrive, an empty row list is
                // returned and no containers are built.
                if (!RecommendationsFragment.this.isViewValid()) {
                    return new ChainResponse.ChainResult(null, new ArrayList<>());
                }
                /*
                 * Recommendations are built in the following order:
                 *
                 * 1. Genres returned by GetGenresWithRecommendations.
                 *
                 * 2. If that returns no genres, genres returned by GetPreferredGenres.
                 *
                 * 3. If that returns no genres either, the preferred genres passed in
                 * the arguments.
                 *
                 * If none of these yield genres, the empty list is shown.
                 */
                // 1. Try to find genres for the user
                Genres getGenresWithRecs = (Genres) requests.get(gwr).getResource();
                // Rows are returned in the chain result rather than delivered here; onChainSuccess
                // passes them to onLoadedData.
                List<Genres.Genre> genres = getGenresWithRecs.getGenres();
                if (genres.size() > 0) {
                    getLogger().info(DataClassification.NONE,false,"Delivering algorithmic recs");
                    List<RnRRowStateContainer> containers = createRowContainers(RecommendationsFragment.this, genres);
                    return new ChainResponse.ChainResult(null, containers);
                }
                // 2. Try to find genres matching the user state
                Genres getPreferredGenres = (Genres) requests.get(pgr).getResource();
                genres = getPreferredGenres.getGenres();
                if (genres.size() > 0) {
                    getLogger().info(DataClassification.NONE,false,"Delivering quick recs");
                    List<RnRRowStateContainer> containers = createRowContainers(RecommendationsFragment.this, genres);
                    return new ChainResponse.ChainResult(null, containers);
                }
                // 3. If we don't have genres for the user, see if we have quick recs to fall back on
                final Bundle args = getArguments();
                List<String> preferredGenres = null;
                if (args != null) {
                    preferredGenres = args.getStringArrayList("preferred_genres");
                }
                if (preferredGenres != null && preferredGenres.size() > 0 ) {
                    getLogger().info(DataClassification.NONE,false,"Delivering quick recs from args");
                    return new ChainResponse.ChainResult(loadContainersFromArgs(RecommendationsFragment.this, preferredGenres));
                }

                // No genres available, show the empty list
                getLogger().error(DataClassification.NONE,false,"Can't display recs!");
                // When no source yields genres, the empty state is shown directly and null is
                // returned as the result.
                RecommendationsFragment.this.onEmptyList();
                return null;
            }

            @Override
            public void onChainSuccess(Object result) {
                super.onChainSuccess(result);
                // The result is cast back to the row list; the same currentPage is passed on
                // because no new token is read from the responses.
                RecommendationsFragment.this.onLoadedData(new PageData<>((List<RnRRowStateContainer>) result, currentPage));
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivity) {
            resourceOnClickListener = (ResourceOnClickListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection from the application component runs after super.onCreate, so injected members
        // are set before the view is created.
        MyApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((ToolbarController) getActivity()).clearToolbarTitle();
    }

    @Override
    protected void onFirstPageLoaded() {
        ListView lv = null;

        // Header and footer views are added only when the list is a ListView; any other
        // AbsListView gets neither.
        final AbsListView absList = listView;
        if (absList instanceof ListView) {
            lv = (ListView) absList;
        }

        if (lv != null) {
            View frag = View.inflate(getActivity(), R.layout.view_rate_more_books, null);

            // Give the link to rate more books some functionality
            TextView ratings = frag.findViewById(R.id.rate_more_books_text);
            // The header text carries spans; its content description is set to that same text and
            // the action label is cleared for accessibility services.
            ratings.setText(addRatingsPageLinkToHeader());
            AccessibilityUtils.setContentDescription(ratings, ratings.getText());
            AccessibilityUtils.setActionLabel(ratings, null);

            if (getActivity() instanceof NewUserActivity) {
                // Onboarding also sets the discover-books page title and hides the header's
                // vertical divider.
                setPageTitle(R.string.cxm_discover_page_discover_books_title);
                View divider = ViewFinder.findView(frag, R.id.rate_more_books_footer_divider_vertical);
                divider.setVisibility(View.GONE);
            }

            lv.addHeaderView(frag);

            if (getActivity() instanceof MainActivity) {
                //add edit genres button to footer
                addEditGenreFooterToListView(lv);
            }
        }
    }

    @Override
    public void onNextPressed() {
        // Only onboarding reports completion; both flows then navigate to the follow-readers
        // screen through the nav host's NavController.
        if (getActivity() instanceof NewUserActivity) {
            analyticsReporter.reportEventWithLabel(getAnalyticsPageMetric(),
                    "onboarding_complete_recommendations", "next");
        }
        NavController nav = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
        NavDirections action = RecommendationsFragmentDirections.actionFollowReaders();
        nav.navigate(action);
    }

    @Override
    public void onResume() {
        super.onResume();
        ToolbarController tc = (ToolbarController) getActivity();
        tc.setToolbarTitle(R.string.cxm_discover_page_discover_books_title);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored for the header link, which starts its NavController lookup from this view.
        veil = ViewFinder.findView(view, R.id.list_veil);

        boolean inAppFlow = getActivity() instanceof MainActivity;
        // Main-app hosts hide the skip toolbar and the next-button footer, both looked up in the
        // fragment's own view.
        if (inAppFlow) {
            View toolbarView = ViewFinder.findView(view,R.id.skip_toolbar_container);
            toolbarView.setVisibility(View.GONE);

            View nextFooter = ViewFinder.findView(view, R.id.nav_footer);
            nextFooter.setVisibility(View.GONE);
        }
    }
}
