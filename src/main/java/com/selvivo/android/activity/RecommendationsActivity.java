/*
 * Shows one page of recommended books for a genre or a shelf, chosen by intent extras, as gallery
 * items plus a trailing "more" item when further pages exist. With no extras it loads nothing
 * itself, and postLoad hands off to RecommendationsStartTask. With extras, getAlreadyLoaded reads
 * from the cache only while loadInBackground passes a null cache policy. Both feed handleResponse,
 * which fills the shared fields that postLoad, the category spinner and the tabs then read.
 * Changing category, tab or page first fetches the target response through PreloadedLaunchTask.
 * Only when that response has books does it start a fresh instance and finish this one; otherwise
 * it shows the no-recommendations dialog.
 */
package com.selvivo.android.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.selvivo.R;
import com.selvivo.android.activity.shared.RecommendationsStartTask;
import com.selvivo.android.api.CachePolicy;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.tracking.ComponentTracker;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.AndroidCompatibility;
import com.selvivo.android.util.ErrorReporter;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.GrandDialog;
import com.selvivo.android.util.Tracker;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.util.pagination.Paginated;
import com.selvivo.api.schema.RecommendationsCategory;
import com.selvivo.api.schema.RecommendationsType;
import com.selvivo.api.schema.response.RecommendationsResponse;
import com.selvivo.model.Book;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class RecommendationsActivity extends RecommendationsBaseActivity {
    private static final String TRACKING_CATEGORY = "recommendations";

    // keys for persisting state
    private static final String PREF_KEY_LAST_GENRE =
            "com.selvivo/recommendations/genre";

    /**
     * Written by handleResponse for shelf pages, and read by the shelf tab's click handler to
     * reopen the last shelf.
     */
    private static final String PREF_KEY_LAST_SHELF =
            "com.selvivo/recommendations/shelf";

    // keys for launching activity to reconstruct state
    private static final String SELECTED_TYPE_EXTRA =
            "com.selvivo/recommendations/type";

    /**
     * Id of the genre or shelf to show; passed unchanged to the API calls and saved under the
     * matching preference key.
     */
    private static final String SELECTED_ID_EXTRA =
            "com.selvivo/recommendations/id";

    /**
     * One-based page number, written only for pages above 1, so reading it back with a default of
     * 1 covers the first page.
     */
    private static final String PAGE_EXTRA =
            "com.selvivo/recommendations/start_index";

    /**
     * Set by findSelectedName from the response's genre or shelf; supplies the name for the "more"
     * button and the no-recommendations dialog.
     */
    private RecommendationsCategory currentCategory;
    /**
     * Index of the current category in the navigation list. It is the spinner's initial selection
     * and is compared against later picks so that choosing the current entry launches nothing.
     */
    private int currentCategoryPos;
    /**
     * Built as the lowercased type name, a slash and the id; for type GENRE and id "x" it is
     * "genre/x".
     */
    private String rateBookTrackingLabel;

    /**
     * Stays null when the activity was started without extras, which sends getAlreadyLoaded,
     * loadInBackground and postLoad down the start path.
     */
    private RecommendationsType selectedTypeExtra;
    private String selectedIdExtra;
    private int pageExtra = 1;
    /**
     * Kept by handleResponse so postLoad and initNavigation can read the empty-state advice and
     * navigation lists after loading.
     */
    private RecommendationsResponse recommendationsResponse;

    public RecommendationsActivity() {
        super(TRACKING_CATEGORY);
    }

    /**
     * Adds a rate-books item on top of the inherited menu. It opens RateBooksActivity with a null
     * id and page 0, and finishes this screen.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        MenuItem rateBooks = menu.add(R.string.recommendations_menu_rateBooks);
        rateBooks.setIcon(R.drawable.ic_menu_back);
        rateBooks.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem menuItem) {
                RateBooksActivity.launchActivity(RecommendationsActivity.this, null, 0);
                finish();
                return true;
            }
        });
        return true;
    }

    /**
     * Reads the selection from the extras. When there are no extras, selectedTypeExtra stays null
     * and pageExtra keeps its default of 1.
     */
    @Override
    protected void onCreateGood(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            String typeString = extras.getString(SELECTED_TYPE_EXTRA);
            selectedTypeExtra = RecommendationsType.fromStringRepresentation(typeString);
            selectedIdExtra = extras.getString(SELECTED_ID_EXTRA);
            pageExtra = extras.getInt(PAGE_EXTRA, 1);
        }
    }

    /**
     * Shows the must-be-user alert and returns false when no user is signed in; returns true
     * otherwise.
     */
    @Override
    protected boolean onResumeBeforeLoad(OnResumeAuthState onResumeAuthState) {
        if (!GoodreadsApi.isAuthenticated()) {
            GR.alertMustBeUser(this, GR.AlertMustBeUserFinish.CANCEL);
            return false;
        }
        return true;
    }

    @Override
    protected void authStateChanged() {
        reload(true);
    }

    @Override
    public String getPageName() {
        return "Recommendations";
    }

    /**
     * Answers from the cache only, so a page just fetched by PreloadedLaunchTask for the same
     * type, id and page can appear without another request; returns null on the start path.
     */
    @Override
    protected List<GalleryItem> getAlreadyLoaded() throws Exception {
        if (selectedTypeExtra == null) {
            return null;
        } else {
            RecommendationsResponse response;
            if (selectedTypeExtra == RecommendationsType.GENRE) {
                response = GoodreadsApi.recommendations_genre(selectedIdExtra, pageExtra,
                        CachePolicy.CACHE_ONLY, getPageTracker());
            } else {
                response = GoodreadsApi.recommendations_shelf(selectedIdExtra, pageExtra,
                        CachePolicy.CACHE_ONLY, getPageTracker());
            }

            return handleResponse(response);
        }
    }

    /**
     * Same request as getAlreadyLoaded but with a null cache policy, then the same handleResponse
     * processing.
     */
    @Override
    List<GalleryItem> loadInBackground() throws Exception {
        if (selectedTypeExtra == null) {
            return null;
        } else {
            RecommendationsResponse response;
            if (selectedTypeExtra == RecommendationsType.GENRE) {
                response = GoodreadsApi.recommendations_genre(selectedIdExtra, pageExtra, null,
                        getPageTracker());
            } else {
                response = GoodreadsApi.recommendations_shelf(selectedIdExtra, pageExtra, null,
                        getPageTracker());
            }
            return handleResponse(response);
        }
    }

    /**
     * Stores the response and remembers the id under the preference key for its type. It records
     * the category position and tracking label, then turns the page's books into gallery items.
     */
    private List<GalleryItem> handleResponse(RecommendationsResponse response) {
        recommendationsResponse = response;

        if (selectedTypeExtra == RecommendationsType.GENRE) {
            GR.prefSaveString(this, PREF_KEY_LAST_GENRE, selectedIdExtra);
        } else {
            GR.prefSaveString(this, PREF_KEY_LAST_SHELF, selectedIdExtra);
        }

        currentCategoryPos = findSelectedName(response);
        rateBookTrackingLabel = selectedTypeExtra.name().toLowerCase(Locale.US) + "/"
                                + selectedIdExtra;

        Paginated<Book> books = response.getBooks();
        List<Book> bookList = books.getItemsOnPage();
        // Sized for the books plus spare room for the "more" item added below.
        List<GalleryItem> galleryItems = new ArrayList<GalleryItem>(bookList.size() + 2);
        for (Book book : bookList) {
            galleryItems.add(new GalleryItem(book));
        }
        // Appends a "more" item only when the paginated books report further pages.
        if (books.hasMore()) {
            View moreView = getLayoutInflater().inflate(
                    R.layout.recommendations_navigation_gallery_item, null);
            final Button more = (Button)UiUtils.findViewById(moreView, R.id.more);
            more.setVisibility(View.VISIBLE);
            more.setText(getString(
                    R.string.recommendations_more, currentCategory.getName()));
            more.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Tracks and opens the following page; while on page 2 this logs 3 and
                    // preloads page 3 of the same category.
                    Tracker.trackEvent(TRACKING_CATEGORY, "more", rateBookTrackingLabel,
                            pageExtra + 1);
                    launchActivityWithPreload(RecommendationsActivity.this,
                            selectedTypeExtra, currentCategory, pageExtra + 1, null,
                            ComponentTracker.create("more_button", RecommendationsActivity.this));
                }
            });
            // The button starts disabled and is enabled only while its gallery item is the
            // selected one, so it responds to taps only in that state.
            more.setEnabled(false);
            more.setClickable(false);
            GalleryItem moreGalleryItem = new GalleryItem(moreView) {
                @Override
                public void onItemDeselected() {
                    more.setEnabled(false);
                    more.setClickable(false);
                }

                @Override
                public void onItemSelected() {
                    more.setEnabled(true);
                    more.setClickable(true);
                }
            };
            galleryItems.add(moreGalleryItem);
        }

        return galleryItems;
    }

    /**
     * On the start path it runs RecommendationsStartTask behind a progress dialog and finishes
     * this activity if that task is cancelled. Otherwise it inflates the recommendations layout
     * into content_frame before passing the data to super.postLoad, then handles the empty case
     * and builds navigation.
     */
    @Override
    protected void postLoad(List<GalleryItem> data) {
        if (selectedTypeExtra == null) {
            RecommendationsStartTask task =
                    new RecommendationsStartTask(this, true, TRACKING_CATEGORY, getPageTracker());

            GoodRetryableAsyncTaskExecutor<RecommendationsStartTask.ResultContainer> executor =
                    new GoodRetryableAsyncTaskExecutor<RecommendationsStartTask.ResultContainer>(
                            this, task);
            executor.setProgressDialogString("Starting Recommendations...");
            executor.setFinishOnCancel(true);
            executeGoodTask(executor);
        } else {
            FrameLayout content = (FrameLayout)findViewById(R.id.content_frame);
            LayoutInflater.from(this).inflate(R.layout.recommendations, content, true);
            super.postLoad(data);

            // With no books, the response's advice fills the empty view, and the dialog's onDone
            // finishes this activity whichever way the dialog closes.
            if (!recommendationsResponse.getBooks().hasItems()) {
                UiUtils.setTextAndVisible(this, R.id.empty,
                        recommendationsResponse.getNoRecsAdvice());

                doNoRecsDialog(this, selectedTypeExtra, currentCategory, new Runnable() {
                    public void run() {
                        finish();
                    }
                });
            }

            initNavigation();
        }
    }

    @Override
    protected String getRateBookTrackingLabel() {
        return rateBookTrackingLabel;
    }

    @Override
    protected boolean showDrawerIndicator() {
        return true;
    }

    /**
     * Takes the genre or shelf lists depending on the type and returns the index of the first
     * entry flagged as selected. If none is flagged it reports an error and appends
     * currentCategory to that list. It then returns the old list size, which is the new entry's
     * index; with three entries and none selected it returns 3.
     */
    private int findSelectedName(RecommendationsResponse response) {
        int pos = 0;
        List<RecommendationsCategory> names;
        if (selectedTypeExtra == RecommendationsType.GENRE) {
            currentCategory = response.getGenre();
            names = response.getNavigationGenres();
        } else {
            currentCategory = response.getShelf();
            names = response.getNavigationShelves();
        }
        for (RecommendationsCategory category : names) {
            if (category.isSelected()) {
                return pos;
            }
            pos++;
        }

        // Couldn't find the currently selected name in the nav list.  Report an error, add it to
        // the nav list, and return the last position.
        ErrorReporter.reportException(
                new Exception("Current category not found in navigation"), this, null, false,
                TRACKING_CATEGORY, "navigation", currentCategory.getId(), names.size());
        names.add(currentCategory);
        return pos;
    }

    /**
     * Wires the tab for the other type and fills the spinner with the current type's categories,
     * each shown with its recommendation count.
     */
    private void initNavigation() {
        View genreTab = UiUtils.findViewById(this, R.id.genres);
        View shelfTab = UiUtils.findViewById(this, R.id.shelves);

        List<RecommendationsCategory> categories;
        // On a genre page the genre tab is the inactive current one, and the shelf tab leads to
        // shelves; the else branch mirrors this.
        if (selectedTypeExtra == RecommendationsType.GENRE) {
            categories = recommendationsResponse.getNavigationGenres();
            initTabs(genreTab, shelfTab, RecommendationsType.SHELF,
                    recommendationsResponse.getNavigationShelves(),
                    R.string.recommendations_noRecommendations_shelves,
                    PREF_KEY_LAST_SHELF);
        } else {
            categories = recommendationsResponse.getNavigationShelves();
            initTabs(shelfTab, genreTab, RecommendationsType.GENRE,
                    recommendationsResponse.getNavigationGenres(),
                    R.string.recommendations_noRecommendations_genres,
                    PREF_KEY_LAST_GENRE);
        }

        // With no categories there is nothing to choose from, so the chooser is hidden instead of
        // filled.
        if (categories.isEmpty()) {
            // Nothing to choose from, so hide the spinner
            UiUtils.makeGone(this, R.id.chooser);
        } else {
            List<CharSequence> names =
                    new ArrayList<CharSequence>(categories.size());
            // Each entry reads as the name plus the count in light gray; a category "Fantasy" with
            // 12 recommendations shows as "Fantasy (12)".
            final int lightGray = UiUtils.findColorById(this, R.color.light_gray);
            for (RecommendationsCategory category : categories) {
                SpannableStringBuilder formattedName =
                        new SpannableStringBuilder(category.getName());
                UiUtils.appendWithMarkup(formattedName,
                        " (" + category.getRecommendationsCount() + ")",
                        new ForegroundColorSpan(lightGray));
                names.add(formattedName);
            }
            ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this,
                    android.R.layout.simple_spinner_item, names);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            final Spinner chooser = (Spinner)UiUtils.findViewById(this, R.id.chooser);
            chooser.setAdapter(adapter);
            chooser.setPrompt("Choose "
                    + (selectedTypeExtra == RecommendationsType.GENRE ? "Genre" : "Shelf"));
            // The selection is set before the listener is attached, and the listener ignores the
            // current position, so only picking a different entry starts a launch.
            chooser.setSelection(currentCategoryPos);
            final List<RecommendationsCategory> list = categories;
            chooser.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                    if (pos != currentCategoryPos) {
                        final RecommendationsCategory cat = list.get(pos);
                        Tracker.trackEvent(TRACKING_CATEGORY,
                                selectedTypeExtra.name().toLowerCase(Locale.US),
                                cat.getId(), cat.getRecommendationsCount());
                        // The runnable puts the spinner back on the current category if the
                        // preload is cancelled or the no-recommendations dialog closes.
                        launchActivityWithPreload(RecommendationsActivity.this, selectedTypeExtra,
                                cat, 1, new Runnable() {
                                    public void run() {
                                        chooser.setSelection(currentCategoryPos);
                                    }
                                }, ComponentTracker.create("category_chooser",
                                        RecommendationsActivity.this));
                    }
                }

                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
    }

    /**
     * Disables and invalidates the current type's tab. The other tab either toasts a
     * no-recommendations message when its list is empty, or opens a category of its type at page
     * 1.
     */
    private void initTabs(View currentTabContainer, View tabContainer,
            final RecommendationsType tabType, final List<RecommendationsCategory> categories,
            final int noRecommendationsText, final String tabTypePref) {

        currentTabContainer.setEnabled(false);
        currentTabContainer.setFocusable(false);
        currentTabContainer.postInvalidate();

        if (categories.isEmpty()) {
            tabContainer.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Toast.makeText(RecommendationsActivity.this, noRecommendationsText,
                            Toast.LENGTH_LONG).show();
                }
            });
        } else {
            tabContainer.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Prefer the last category of this type saved in preferences; otherwise
                    // pick the first one in the list.
                    String lastId = GR.prefGetString(RecommendationsActivity.this, tabTypePref);
                    boolean wasInPrefs = true;
                    RecommendationsCategory categoryToGoto = null;
                    if (lastId != null) {
                        for (RecommendationsCategory category : categories) {
                            if (lastId.equals(category.getId())) {
                                categoryToGoto = category;
                                break;
                            }
                        }
                    }
                    if (categoryToGoto == null) {
                        wasInPrefs = false;
                        // Safe because this listener is installed only when categories is
                        // non-empty.
                        categoryToGoto = categories.get(0);
                    }
                    Tracker.trackEvent(TRACKING_CATEGORY, "tab",
                            tabType.name().toLowerCase(Locale.US) + "/" + categoryToGoto.getId(),
                            wasInPrefs ? 1 : 0);

                    launchActivityWithPreload(RecommendationsActivity.this, tabType, categoryToGoto,
                            1, null, ComponentTracker.create("type", RecommendationsActivity.this));
                }
            });
        }
    }

    /**
     * For a genre, the positive button opens rate books for that genre at page 1; for a shelf, it
     * opens the current user's shelves. Positive, negative and cancel all run onDone when it is
     * not null, so the caller learns of every close.
     */
    private static void doNoRecsDialog(
            final GoodActivity activity, final RecommendationsType type,
            final RecommendationsCategory category, final Runnable onDone) {

        GrandDialog.Builder builder = new GrandDialog.Builder(activity);
        builder.setTitle(R.string.recommendations_none_title);
        final boolean isGenre = type == RecommendationsType.GENRE;
        builder.setMessage(
                activity.getResources().getString(
                        isGenre
                                ? R.string.recommendations_none_genre_body
                                : R.string.recommendations_none_shelf_body,
                        category.getName()));
        builder.setPositiveText(
                isGenre
                    ? R.string.recommendations_rateBooks_button
                    : R.string.recommendations_none_shelf_editShelves_button);
        builder.setButtonCallback(new GrandDialog.ButtonCallback() {
            public void onPositive(GrandDialog dialog) {
                if (isGenre) {
                    Tracker.trackEvent(TRACKING_CATEGORY, "rate_books",
                            type.name().toLowerCase(Locale.US) + "/" + category.getId());
                    RateBooksActivity.launchActivity(activity, category.getId(), 1);
                    if (onDone != null) {
                        onDone.run();
                    }
                } else {
                    Tracker.trackEvent(TRACKING_CATEGORY, "user_shelves",
                            type.name().toLowerCase(Locale.US) + "/" + category.getId());
                    GR.startActivityForCurrentUser(activity, UserShelvesActivity.class);
                    if (onDone != null) {
                        onDone.run();
                    }
                }
            }

            public void onNegative(GrandDialog dialog) {
                if (onDone != null) {
                    onDone.run();
                }
            }
        });
        builder.setOnCancelListener(new GrandDialog.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                if (onDone != null) {
                    onDone.run();
                }
            }
        });
        builder.show();
    }

    /**
     * Fetches the target page before anything is launched. finishOnCancel is false, so cancelling
     * leaves this screen in place and only the task's onCancel runnable runs.
     */
    private static void launchActivityWithPreload(GoodActivity fromActivity,
            RecommendationsType type, RecommendationsCategory category, int startPage,
            Runnable onCancel, SurfaceTracker tracker) {
        PreloadedLaunchTask task = new PreloadedLaunchTask(
                fromActivity, type, category, startPage, onCancel, tracker);
        GoodRetryableAsyncTaskExecutor<RecommendationsResponse> executor =
                new GoodRetryableAsyncTaskExecutor<RecommendationsResponse>(fromActivity, task);
        executor.setFinishOnCancel(false);
        fromActivity.executeGoodTask(executor);
    }

    /**
     * Starts without extras, so the new instance takes the RecommendationsStartTask path in
     * postLoad.
     */
    public static void launchActivityToStart(GoodActivity fromActivity) {
        GR.startActivity(fromActivity, new Intent(fromActivity, RecommendationsActivity.class));
    }

    public static void launchActivity(GoodActivity fromActivity,
            RecommendationsType type, String id, int startIndex) {
        Intent launch = new Intent(fromActivity, RecommendationsActivity.class);
        launch.putExtra(SELECTED_TYPE_EXTRA, type.getStringRepresentation());
        launch.putExtra(SELECTED_ID_EXTRA, id);
        // Page 1 is left out of the intent and comes back as the default of 1 in onCreateGood.
        if (startIndex > 1) {
            launch.putExtra(PAGE_EXTRA, startIndex);
        }
        GR.startActivity(fromActivity, launch);
    }

    /**
     * Holds everything needed to fetch one page of a category and then either launch it or explain
     * that it is empty.
     */
    private static class PreloadedLaunchTask extends RetryableAsyncTask<RecommendationsResponse> {
        private final GoodActivity activity;
        private final RecommendationsType type;
        private final RecommendationsCategory category;
        private final int page;
        private final Runnable onCancel;
        private final SurfaceTracker tracker;

        private PreloadedLaunchTask(GoodActivity activity, RecommendationsType type,
                RecommendationsCategory category, int page, Runnable onCancel,
                SurfaceTracker tracker) {
            this.activity = activity;
            this.type = type;
            this.category = category;
            this.page = page;
            this.onCancel = onCancel;
            this.tracker = tracker;
        }

        public RecommendationsResponse doInBackground() throws Exception {
            return type == RecommendationsType.GENRE
                    ? GoodreadsApi.recommendations_genre(category.getId(), page, null, tracker)
                    : GoodreadsApi.recommendations_shelf(category.getId(), page, null, tracker);
        }

        @Override
        public void onSuccess(RecommendationsResponse response) {
            // Only a page with books replaces this activity; the new instance then reads that page
            // through its cache-only getAlreadyLoaded.
            if (response.getBooks().hasItems()) {
                launchActivity(activity, type, category.getId(), page);
                AndroidCompatibility.Activity.setPendingTransitionNone(activity);
                activity.finish();
                AndroidCompatibility.Activity.setPendingTransitionNone(activity);
            } else {
                // Passing onCancel as onDone means closing the dialog runs the same recovery as
                // cancelling the task, such as resetting the spinner.
                doNoRecsDialog(activity, type, category, onCancel);
            }
        }

        @Override
        public void onCancel() {
            if (onCancel != null) {
                onCancel.run();
            }
        }
    }
}
