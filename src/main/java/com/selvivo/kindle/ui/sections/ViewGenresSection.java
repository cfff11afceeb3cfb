package com.selvivo.kindle.ui.sections;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.R;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

import com.selvivo.kindle.viewmodel.BookViewModel;
import com.selvivo.kindle.viewmodel.BookViewModel.Genre;

/**
 * A section that displays genres for a book in a wrapping RecyclerView.
 * <p>
 * This section handles:
 * - Visual representation of genre tags
 * - Showing/hiding genres based on available space
 * - Navigation when a genre is clicked
 * - Expand/Collapse functionality via "Show more" button
 */
public class ViewGenresSection extends SingleViewSection {

    /**
     * Read from the "book_uri" argument in onCreate. Stays null when the section has no arguments,
     * and is then passed to fetchGenres as null.
     */
    private String bookUri;
    @VisibleForTesting
    RecyclerView genreRecyclerView;

    // The book data source for genre information
    @VisibleForTesting
    BookViewModel bookViewModel;

    // List to store the genres to be displayed
    @VisibleForTesting
    final List<Genre> genres = new ArrayList<>();

    // Adapter for the genre RecyclerView (public for testing)
    @VisibleForTesting
    public GenresAdapter genresAdapter;

    // Threshold for detecting a new line of genres (in dp)
    @VisibleForTesting
    static final int LINE_THRESHOLD_DP = 10;

    // UI components
    @VisibleForTesting
    TextView showMoreTextView;
    @VisibleForTesting
    View sectionRootView;

    // Track expanded/collapsed state and count
    @VisibleForTesting
    boolean isExpanded = false;
    /**
     * -1 means the rows have not been measured yet. updateGenreDisplay treats -1 as a signal to
     * run a full-list layout pass, and updateShowMoreButton hides the toggle while it holds.
     */
    @VisibleForTesting
    int collapsedCount = -1;

    /**
     * Creates and returns a new instance of ViewGenresSection with provided DI dependencies.
     * <br>
     * @param bookUri Uri of the Book this section represents
     * @param bookViewModel the book view model for fetching genre data
     * @return a new ViewGenresSection instance
     */
    public static ViewGenresSection newInstance(@NonNull String bookUri,
                                                @Nullable BookViewModel bookViewModel) {
        final ViewGenresSection section = new ViewGenresSection();
        final Bundle args = new Bundle();
        args.putString("book_uri", bookUri);
        section.setArguments(args);
        // The view model is not put in the Bundle. If the framework recreates the section from its
        // arguments alone, bookViewModel stays null and startDataLoad reports no data.
        section.setBookViewModel(bookViewModel);
        return section;
    }

    // Setter for BookViewModel
    public void setBookViewModel(BookViewModel viewModel) {
        this.bookViewModel = viewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null) {
            return;
        }

        this.bookUri = getArguments().getString("book_uri");
    }

    @Override
    protected View getView(View convertView, ViewGroup parent) {
        // Early return for reused view - just an update
        if (convertView != null) {
            // A reused root may differ from the last one seen, so the view fields are looked up
            // again. setupGenreLayout is skipped because the layout manager and adapter set at
            // inflation are still attached.
            sectionRootView = convertView;
            genreRecyclerView = sectionRootView.findViewById(R.id.genres_recycler);
            showMoreTextView = sectionRootView.findViewById(R.id.show_more_genres);
            setupShowMoreButton();
            // Just update the adapter with new data if needed
            updateGenreDisplay();
            return sectionRootView;
        }

        // only inflate a new view if there isn't one to be reused
        FragmentActivity activity = getActivity();
        if (activity == null) {
            // No activity means there is no inflater context, so no view is built.
            return null;
        }

        // Inflate new view
        sectionRootView = LayoutInflater.from(activity)
                .inflate(R.layout.view_genres_section, parent, false);
        genreRecyclerView = sectionRootView.findViewById(R.id.genres_recycler);
        showMoreTextView = sectionRootView.findViewById(R.id.show_more_genres);

        // The layout and adapter must exist before updateGenreDisplay, which returns early while
        // genresAdapter is null.
        setupGenreLayout();
        setupShowMoreButton();
        updateGenreDisplay();

        return sectionRootView;
    }

    @Override
    protected void startDataLoad(Section<SingleViewSection.SingleViewAdapter>.SectionTaskService sectionTaskService) {
        // If ViewModel is not available, we can't load data
        if (bookViewModel == null) {
            onSectionDataLoaded(false);
            return;
        }

        // Check for genres already held by the view model
        BookViewModel.BookGenres cachedGenres = bookViewModel.getGenresLiveData().getValue();
        // Genres already held by the view model are used synchronously, and no fetch is made.
        if (cachedGenres != null && cachedGenres.getGenres() != null
                && !cachedGenres.getGenres().isEmpty()) {
            // Use cached data
            genres.clear();
            genres.addAll(cachedGenres.getGenres());
            updateGenreDisplay();
            onSectionDataLoaded(true);
        } else {
            // Fetch through the view model, then report on the UI thread
            bookViewModel.fetchGenres(bookUri, () -> {
                Activity activity = getActivity();
                if (activity != null && isAdded()) {
                    BookViewModel.BookGenres currentGenres = bookViewModel.getGenresLiveData().getValue();
                    if (hasValidGenres(currentGenres)) {
                        activity.runOnUiThread(() -> onGenresFetched(currentGenres));
                    } else {
                        activity.runOnUiThread(() -> onSectionDataLoaded(false));
                    }
                }
                return null;
            });
        }
    }

    /**
     * Callback after genres are fetched from view model.
     */
    @VisibleForTesting
    void onGenresFetched(BookViewModel.BookGenres newGenres) {
        // The posted task can run after the section has been detached, so attachment is checked
        // again.
        if (!isAdded()) {
            return;
        }
        genres.clear();
        genres.addAll(newGenres.getGenres());
        updateGenreDisplay();
        onSectionDataLoaded(true);
    }

    @VisibleForTesting
    boolean hasValidGenres(BookViewModel.BookGenres newGenres) {
        return newGenres != null && newGenres.getGenres() != null && !newGenres.getGenres().isEmpty();
    }

    @VisibleForTesting
    void setupGenreLayout() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        genreRecyclerView.setLayoutManager(layoutManager);

        // disable nested scrolling
        genreRecyclerView.setNestedScrollingEnabled(false);

        // reuse adapter if already set
        if (genresAdapter == null) {
            // Created once, empty, and filled later through setGenres. A reused adapter keeps its
            // earlier click handler.
            genresAdapter = new GenresAdapter(new ArrayList<>(), this::onGenreClick);
        }
        genreRecyclerView.setAdapter(genresAdapter);
    }

    @VisibleForTesting
    void setupShowMoreButton() {
        showMoreTextView.setOnClickListener(v -> {
            // Each tap flips the state and rebinds the adapter. Focus is posted so it lands after
            // the RecyclerView has laid out the expanded children.
            isExpanded = !isExpanded;
            updateGenreDisplay();
            // set accessibility focus on first genre after expanding
            if (isExpanded) {
                genreRecyclerView.post(() -> {
                    View firstGenre = genreRecyclerView.getChildAt(0);
                    if (firstGenre != null) {
                        firstGenre.performAccessibilityAction(
                                AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                                null
                        );
                    }
                });
            }
        });
        // Mark as button for accessibility
        ViewCompat.setAccessibilityDelegate(showMoreTextView, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(@NonNull View host,
                                                          @NonNull AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Reporting the Button class makes accessibility services announce the text as a
                // button.
                info.setClassName(Button.class.getName());
            }
        });
    }

    @VisibleForTesting
    void onGenreClick(@NonNull Genre genre) {
        // Genres without a URL have nowhere to go, so a click on one does nothing.
        if (genre.getUrl() == null) {
            return;
        }
        final Activity activity = getActivity();
        // Navigation happens only when the host activity implements NavigationListener and is not
        // finishing.
        if (activity != null && !activity.isFinishing()
                && activity instanceof NavigationListener) {
            NavigationListener listener = (NavigationListener) activity;
            listener.navigateToSignedInGoodreadsWebViewByUrl(genre.getUrl(), genre.getName());
        }
    }

    @VisibleForTesting
    void updateGenreDisplay() {
        // Hide entire section if no genres
        if (genres.isEmpty()) {
            if (sectionRootView != null) {
                sectionRootView.setVisibility(View.GONE);
            }
            return;
        }

        if (sectionRootView != null) {
            sectionRootView.setVisibility(View.VISIBLE);
        }

        if (genresAdapter == null) {
            return; // Can't update display without adapter
        }

        // Prepare genres display
        List<Genre> displayGenres;
        boolean needToMeasureLayout;
        boolean showAll;

        // First pass: every genre is shown so all of them get laid out and their row positions can
        // be read after the post.
        if (collapsedCount == -1) {
            // First time - we need to measure layout to find collapsed count
            displayGenres = new ArrayList<>(genres);
            needToMeasureLayout = true;
            showAll = true;
        } else {
            // Adapter shows all genres or just the collapsed subset
            displayGenres = new ArrayList<>(genres);
            needToMeasureLayout = false;
            showAll = isExpanded;
        }

        // Update adapter with new display state
        genresAdapter.setGenres(displayGenres, showAll);

        // Measuring needs the posted layout to finish first. Once a count is known, only the
        // toggle needs refreshing.
        if (needToMeasureLayout) {
            // Wait for layout to complete
            genreRecyclerView.post(this::onLayoutComplete);
        } else {
            // Already measured, just update UI
            updateShowMoreButton();
        }
    }

    /**
     * If no children were laid out, collapsedCount stays -1 and the toggle stays hidden. The next
     * updateGenreDisplay then measures again.
     */
    @VisibleForTesting
    void onLayoutComplete() {
        // Calculate how many genres are visible in collapsed view
        calculateCollapsedCount();

        // Update adapter to show only collapsed count
        genresAdapter.setGenres(new ArrayList<>(genres), false);

        // Update button visibility and text
        updateShowMoreButton();
    }

    @VisibleForTesting
    void updateShowMoreButton() {
        // Only show button if there are more genres than collapsed count
        boolean shouldShowButton = collapsedCount > 0 && genres.size() > collapsedCount;

        if (shouldShowButton) {
            showMoreTextView.setVisibility(View.VISIBLE);
            showMoreTextView.setText(isExpanded ? R.string.show_less : R.string.show_more);

            // Add appropriate arrow icon
            int iconRes = isExpanded ? R.drawable.ic_expand_less : R.drawable.ic_expand_more;
            Drawable arrow = getTintedDrawable(iconRes);
            showMoreTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);

            // Clear content description
            showMoreTextView.setContentDescription(null);
        } else {
            showMoreTextView.setVisibility(View.GONE);
        }
    }

    @VisibleForTesting
    void calculateCollapsedCount() {
        // Only children currently attached to the RecyclerView are counted, not the full genre
        // list.
        int childCount = genreRecyclerView.getChildCount();
        if (childCount == 0) return; // No children to measure

        float density = getResources().getDisplayMetrics().density;
        int firstChildTop = genreRecyclerView.getChildAt(0).getTop();
        collapsedCount = calculateCollapsedCountInternal(
                childCount,
                density,
                firstChildTop
        );

        // Update adapter with collapsed count
        genresAdapter.setCollapsedCount(collapsedCount);
    }


    /**
     * Calculates number of view children in first 2 lines of RecyclerView
     *
     * @param childCount  total number of children in RecyclerView
     * @param density     display density for DP to pixel conversion
     * @param firstChildTop y position of first child
     * @return number of children in first 2 lines, minimum 1
     */
    @VisibleForTesting
    int calculateCollapsedCountInternal(int childCount,
                                        float density,
                                        int firstChildTop) {
        int count = 0;
        int linesFound = 0;
        int lastLinePosition = firstChildTop;
        // The cast truncates. For example, 10 dp at density 2.75 gives 27.5, which becomes 27 px.
        int lineThresholdPx = (int) (LINE_THRESHOLD_DP * density);

        for (int i = 0; i < childCount; i++) {
            View child = genreRecyclerView.getChildAt(i);
            int childTop = child.getTop();

            // Check if new line started
            if (childTop > lastLinePosition + lineThresholdPx) {
                linesFound++;
                lastLinePosition = childTop;

                // Break if we've completed 2 lines
                if (linesFound >= 2) {
                    break;
                }
            }
            count++;
        }

        // Ensure we show at least one genre
        return Math.max(1, count);
    }

    private Drawable getTintedDrawable(@DrawableRes int iconRes) {
        Context context = showMoreTextView.getContext();
        // mutate() keeps the tint from spreading to other drawables that share the same resource
        // state.
        Drawable drawable = DrawableCompat.wrap(
                ContextCompat.getDrawable(context, iconRes)
        ).mutate();
        DrawableCompat.setTint(
                drawable,
                ContextCompat.getColor(context, R.color.genre_toggle_color)
        );
        return drawable;
    }
}
