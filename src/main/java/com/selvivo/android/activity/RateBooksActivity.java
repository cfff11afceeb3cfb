/*
 * Shows one genre's books as a gallery to rate, with a status bar that counts the user's ratings
 * toward the minimum needed for recommendations, and lets the user move to more books, the next
 * genre or another genre. onCreateGood reads the intent extras. The two loading overrides fetch
 * rate-books data and pass it to handleResponse, which builds the gallery items and sets the
 * counts, the genre list and the current position. postLoad reads those fields later, so
 * handleResponse must run first. Every navigation goes through launchActivityWithPreload, which
 * fetches the target page in a retryable task and only then starts a new instance and finishes
 * this one.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.activity.shared.RecommendationsStartTask;
import com.selvivo.android.api.CachePolicy;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.tracking.ComponentTracker;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.AndroidCompatibility;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.Tracker;
import com.selvivo.android.util.UiUtils;
import com.selvivo.api.schema.Genre;
import com.selvivo.api.schema.RateBooks;
import com.selvivo.api.schema.response.RecommendationsStart;
import com.selvivo.api.schema.response.ReviewRate;
import com.selvivo.model.Book;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses pass their own tracking category through the protected constructor, and
 * launchActivity keeps the caller's subclass when relaunching.
 */
public class RateBooksActivity extends RecommendationsBaseActivity {
	private static final String TRACKING_CATEGORY = "rate_books";
	/**
	 * Keys of the intent extras that onCreateGood reads and that launchActivity and
	 * launchActivityFromStart write.
	 */
	private static final String SELECTED_GENRE_EXTRA = "com.selvivo/recommendations/genre";
	private static final String START_INDEX_EXTRA = "com.selvivo/recommendations/start_index";
	private static final String FROM_RECOMMEDNATIONS_START_EXTRA = "com.selvivo/recommendations/is_start";
	
	/**
	 * Stays null when no genre extra was passed; it goes to the API unchanged.
	 */
	private String selectedGenreExtra;
	protected int userRatingsCount;
	/**
	 * Keeps -1 when the extra is absent, which is always the case for start index 1 or below,
	 * because launchActivity only stores indexes above 1.
	 */
	private int startIndexExtra = -1;
	private boolean fromStartExtra = false;
	private int minRatingsForRecommendations;
	private List<Genre> allGenres;
	/**
	 * Fixed on the first updateStatusText call, so the "already enough" wording appears only if
	 * the threshold was met when the page loaded.
	 */
	private boolean initiallyDone;
	/**
	 * Index of the shown genre in allGenres, or -1 when combineGenres could not find it.
	 */
	private int currentGenrePos;
	/**
	 * Snapshot of the count as loaded, while userRatingsCount then follows saves and removals.
	 */
	private int initialUserRatingsCount;
	/**
	 * Bound lazily by updateStatusText; null means the status views have not been looked up yet.
	 */
	private View statusContainer;
	private TextView statusTextView;
	private ProgressBar statusProgressBar;

	private String rateBookTrackingLabel;
	private String trackingCategory;

    public RateBooksActivity() {
        super(TRACKING_CATEGORY);
        trackingCategory = TRACKING_CATEGORY;
    }

    protected RateBooksActivity(String trackingCategory) {
        super(trackingCategory);
        this.trackingCategory = trackingCategory;
    }

	@Override
	protected void onCreateGood(Bundle savedInstanceState) {
		// getExtras returns null when the intent carries none, so the fields keep their defaults.
		final Bundle extras = getIntent().getExtras();
		if (extras != null) {
			selectedGenreExtra = extras.getString(SELECTED_GENRE_EXTRA);
			startIndexExtra = extras.getInt(START_INDEX_EXTRA, -1);
			fromStartExtra = extras.getBoolean(FROM_RECOMMEDNATIONS_START_EXTRA);
		}
	}

	@Override
	protected void onResumeNoChange() {
		reload(true);
	}

	@Override
	@SuppressWarnings("deprecation")
	protected List<GalleryItem> getAlreadyLoaded() throws Exception {
		// Reads only cached data, while loadInBackground below forces a network fetch with
		// NO_CACHE; both go through handleResponse.
		return handleResponse(GoodreadsApi.user_rateBooks(selectedGenreExtra, startIndexExtra, CachePolicy.CACHE_ONLY, getPageTracker()));
	}

	@Override
	@SuppressWarnings("deprecation")
	List<GalleryItem> loadInBackground() throws Exception {
		return handleResponse(GoodreadsApi.user_rateBooks(selectedGenreExtra, startIndexExtra, CachePolicy.NO_CACHE, getPageTracker()));
	}
	
	@SuppressWarnings("deprecation")
	private List<GalleryItem> handleResponse(final RateBooks rateBooks) throws Exception {
		List<Genre> favoriteGenres = rateBooks.getRateBooksFavoriteGenres();
		
		// A null result tells postLoad to send the user to pick favorite genres instead.
		if (favoriteGenres == null || favoriteGenres.isEmpty()) {
			return null;
		}
		
		initialUserRatingsCount = userRatingsCount = rateBooks.getUserRatingsCount();
		minRatingsForRecommendations = rateBooks.getMinRatingsForRecommendations();
		// Also fills allGenres, which makeGenresChooser reads later.
		currentGenrePos = combineGenres(rateBooks);
		rateBookTrackingLabel = rateBooks.getGenre().getId();
		final List<Book> books = rateBooks.getBooks();
		
		// Sized for the books plus room for the single navigation item that may follow.
		final List<GalleryItem> galleryItems =  new ArrayList<GalleryItem>(books.size() + 2);
		for (Book book : books) {
			galleryItems.add(new GalleryItem(book));
		}
        final Genre nextGenre = rateBooks.getNextGenre();
		
		// The navigation item is added only when there is another page in this genre or a next
		// genre.
		if (rateBooks.getMoreStartIndex() > 0 || nextGenre != null) {
			final View navContainer = getLayoutInflater().inflate(R.layout.recommendations_navigation_gallery_item, null);
			
			final Button paginatorButton;
			paginatorButton = UiUtils.findViewById(navContainer, R.id.more);
			if (rateBooks.getMoreStartIndex() > 0) {
				paginatorButton.setVisibility(View.VISIBLE);
				paginatorButton.setText(getString(R.string.recommendations_rating_genre_more, rateBooks.getGenre().getName()));
				paginatorButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The start index is sent as the event's value.
						Tracker.trackEvent(trackingCategory, "more", rateBooks.getGenre().getId(), rateBooks.getMoreStartIndex());
						launchActivityWithPreload(RateBooksActivity.this,
							rateBooks.getGenre().getId(),
							rateBooks.getMoreStartIndex(),
							null, ComponentTracker.create("more_in_genre_button", RateBooksActivity.this));
					}
				});
				// forcing disabled
				paginatorButton.setEnabled(false);
				paginatorButton.setClickable(false);
			}
			
			final Button nextGenreButton;
			nextGenreButton = UiUtils.findViewById(navContainer, R.id.next);
			if (nextGenre != null) {
				nextGenreButton.setVisibility(View.VISIBLE);
				nextGenreButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Tracker.trackEvent(trackingCategory, "next", rateBooks.getGenre().getId(), currentGenrePos);
						// Next genre opens at index 1, which launchActivity does not store, so the
						// new instance reads the default -1.
						launchActivityWithPreload(RateBooksActivity.this, nextGenre.getId(), 1, null, ComponentTracker.create("next_genre_button", RateBooksActivity.this));
					}
				});
				// forcing disabled
				nextGenreButton.setEnabled(false);
				nextGenreButton.setClickable(false);
			}
			
			
			// Both buttons stay disabled until this item becomes the selected gallery item, and
			// they are disabled again when it is deselected, so only the focused navigation item
			// reacts to clicks.
			GalleryItem galleryItem = new GalleryItem(navContainer) {
				@Override
				public void onItemDeselected() {
					if (paginatorButton != null) {
						paginatorButton.setEnabled(false);
						paginatorButton.setClickable(false);
					}
					if (nextGenreButton != null) {
						nextGenreButton.setEnabled(false);
						nextGenreButton.setClickable(false);
					}
				}

				@Override
				public void onItemSelected() {
					if (paginatorButton != null) {
						paginatorButton.setEnabled(true);
						paginatorButton.setClickable(true);
					}
					if (nextGenreButton != null) {
						nextGenreButton.setEnabled(true);
						nextGenreButton.setClickable(true);
					}
				}
			};
			galleryItems.add(galleryItem);
		}
		
		return galleryItems;
	}

	@Override
	protected void postLoad(List<GalleryItem> items) {
		// handleResponse returns null when the response has no favorite genres.
		if (items == null) {
			// no favorite genres?
			GR.startActivity(this, new Intent(this, UserFavoriteGenresActivity.class));
			finish();
			return;
		}
		
		final FrameLayout frame = (FrameLayout) findViewById(R.id.content_frame);
		final LayoutInflater inflater = LayoutInflater.from(this);
		// The rate_books layout must be inflated before updateStatusText and makeGenresChooser,
		// because they look up status_container and the genres spinner in it.
		inflater.inflate(R.layout.rate_books, frame);
		
		super.postLoad(items);
		
		// Uses the loaded count; later changes pass userRatingsCount.
		updateStatusText(initialUserRatingsCount);
		makeGenresChooser();
		
		// Shown only when opened from the recommendations start and still below the threshold. The
		// reset call runs only inside this branch, and a title id of 0 is passed when the
		// welcome-skipped flag was not set.
		if (fromStartExtra && userRatingsCount < minRatingsForRecommendations) {
			GR.dialogOk(this,
				WelcomeRateBooksActivity.getAndResetWelcomeRateBooksSkipped()
				? R.string.recommendations_rating_start_hint_welcomed_title
				: 0,
				R.string.recommendations_rating_start_hint);
		}
	}
	
	@Override
	protected void postSaveRating(ReviewRate reviewRate) {
		// Takes the server's count instead of counting locally, so repeat ratings of one book are
		// not double counted.
		userRatingsCount = reviewRate.getUserRatingsCount();
		updateStatusText(userRatingsCount);
	}
	
	@Override
	protected void postRatingDestroy(boolean hadRating) {
		// Removal is counted locally, and only while below the threshold, so a reached threshold
		// keeps the done state. Example: threshold 20, count 5, removing a rating shows 4; the
		// count is clamped at 0.
		if (hadRating && userRatingsCount < minRatingsForRecommendations) {
			--userRatingsCount;
			if (userRatingsCount < 0) {
				userRatingsCount = 0;
			}
			updateStatusText(userRatingsCount);
		}
	}

	@Override
	protected String getRateBookTrackingLabel() {
		return rateBookTrackingLabel;
	}

	@Override
	public String getPageName() {
		return "Ratings";
	}
	
	/**
	 * Collect {@link Genre}s across favorite genres and more genres.
	 * @param rateBooksExtra
	 * @return position of the current genre, or -1 if not found
	 */
	private int combineGenres(final RateBooks rateBooksExtra) {
		// The first match wins, so a genre in both lists gets its favorites position. Example:
		// favorites [a, b] and more [c], with current c, gives position 2.
		final String currentGenreId = rateBooksExtra.getGenre().getId();
		int currentGenrePos = -1;
		int pos = 0;
		allGenres = new ArrayList<Genre>();
		for (Genre favoriteGenre : rateBooksExtra.getRateBooksFavoriteGenres()) {
			allGenres.add(favoriteGenre);
			if (currentGenrePos == -1 && currentGenreId.equals(favoriteGenre.getId())) {
				currentGenrePos = pos;
			}
			pos++;
		}
		for (Genre moreGenre : rateBooksExtra.getMoreGenres()) {
			allGenres.add(moreGenre);
			if (currentGenrePos == -1 && currentGenreId.equals(moreGenre.getId())) {
				currentGenrePos = pos;
			}
			pos++;
		}
		if (currentGenrePos == -1) {
			// Logged as an error, and the spinner then keeps its default selection.
			Tracker.trackEventError(trackingCategory, "initialization", currentGenreId, "not found");
		}
		return currentGenrePos;
	}
	
	private void makeGenresChooser() {
		final List<String> genreStrings = new ArrayList<String>(allGenres.size());
		for(Genre genre: allGenres) {
			genreStrings.add(genre.getName());
		}
		final ArrayAdapter<String> genresAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, genreStrings);
		genresAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		final Spinner genresChooser = UiUtils.findViewById(this, R.id.genres);
		genresChooser.setAdapter(genresAdapter);
		// With -1 the spinner is left at its default position.
		if (currentGenrePos != -1) {
			genresChooser.setSelection(currentGenrePos);
		}
		genresChooser.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Picking the genre already shown does nothing. If the preload is cancelled, the
				// Runnable sets the spinner back so it matches the page on screen.
				if (position != currentGenrePos) {
					Tracker.trackEvent(trackingCategory, "genre", allGenres.get(position).getId(), userRatingsCount);
					launchActivityWithPreload(RateBooksActivity.this, allGenres.get(position).getId(), 1, new Runnable(){@Override
					public void run() {
						genresChooser.setSelection(currentGenrePos);
					}}, ComponentTracker.create("genre_chooser", RateBooksActivity.this));
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
	
	private void updateStatusText(final int ratingsCount) {
		// One-time binding. The progress maximum is the threshold, so the bar shows the count out
		// of the minimum.
		if (statusContainer == null) {
			initiallyDone = ratingsCount >= minRatingsForRecommendations;
			statusContainer = UiUtils.findViewById(this, R.id.status_container);
			statusTextView = UiUtils.findViewById(statusContainer, R.id.text1);
			statusProgressBar = UiUtils.findViewById(statusContainer, R.id.progress_bar);
			statusProgressBar.setMax(minRatingsForRecommendations);
		}
		
		final Resources res = getResources();
		
		// Once the threshold is met, the bar is hidden and the status area becomes a link that
		// starts recommendations.
		if (ratingsCount >= minRatingsForRecommendations) {
			// done!
			UiUtils.setBackgroundRetainPadding(statusContainer, R.drawable.rate_books_status_container_done);
			// bottom padding matches top padding
            statusContainer.setPadding(statusContainer.getPaddingLeft(),
                                       statusContainer.getPaddingTop(),
                                       statusContainer.getPaddingRight(),
                                       statusContainer.getPaddingTop());
			// hide progress bar
			statusProgressBar.setVisibility(View.GONE);
			// The link color string is inserted into the HTML text resource.
			final String linkColorString = res.getString(R.string.color_link);
			statusTextView.setText(UiUtils.getAndFormatHtmlString(res, initiallyDone
				? R.string.recommendations_rating_enough_already_html
				: R.string.recommendations_rating_enough_html, linkColorString));
			
			final OnClickListener proceedOnClick = new OnClickListener() {
				@Override
				public void onClick(View v) {
					ComponentTracker tracker = ComponentTracker.create("go_to_recommendations", RateBooksActivity.this);
					// On success, either recommendations open with the returned type and tag, or a
					// not-ready dialog is shown, depending on the start type.
					final RecommendationsStartTask recommendationsStartTask = new RecommendationsStartTask(RateBooksActivity.this, trackingCategory, tracker) {
						@Override
						public void onSuccess(ResultContainer result) {
							RecommendationsStart recommendationsStart = result.getRecommendationsStart();
							if (recommendationsStart.getStartType() == RecommendationsStart.StartType.RECOMMENDATIONS) {
								Tracker.trackEvent(trackingCategory, "recommendations_start", "recommendations", result.getDebugTryCount());
								RecommendationsActivity.launchActivity(RateBooksActivity.this, 
									recommendationsStart.getRecommendationsType(), recommendationsStart.getRecommendationsTag(), 1);
							} else {
								Tracker.trackEvent(trackingCategory, "recommendations_start", "not_ready", result.getDebugTryCount());
								GR.dialogOk(RateBooksActivity.this,
									R.string.recommendations_start_recommendationsNotReady_title,
									R.string.recommendations_start_rating_recommendationsNotReady_text);
							}
						}
					};
					
					final GoodRetryableAsyncTaskExecutor<RecommendationsStartTask.ResultContainer> executor =
							new GoodRetryableAsyncTaskExecutor<RecommendationsStartTask.ResultContainer>(RateBooksActivity.this, recommendationsStartTask);
					
					executor.setProgressDialogString("Getting Recommendations...");
					// Runs through the activity's task execution, with a progress dialog while
					// retrying.
					executeGoodTask(executor);
				}
			};
			// Both the text and its container get the listener, so a tap anywhere in the status
			// area proceeds.
			statusTextView.setOnClickListener(proceedOnClick);
			statusContainer.setOnClickListener(proceedOnClick);
		} else {
			// not done yet.
			statusProgressBar.setProgress(ratingsCount);
			// Below the threshold the bar shows the raw count, and the text names how many ratings
			// remain.
			updateStatusTextRateMore(res, statusTextView, minRatingsForRecommendations, ratingsCount);
		}
	}

    protected void updateStatusTextRateMore(Resources res, TextView statusTextView, int minRatingsForRecommendations, int ratingsCount) {
        // Always positive in this branch. Example: threshold 20 and count 7 give 13.
        final int ratingsNeeded = minRatingsForRecommendations - ratingsCount;
        statusTextView.setText(UiUtils.getAndFormatHtmlQuantityStringWithException(
                res, ratingsNeeded, minRatingsForRecommendations,
                R.string.recommendations_rating_rateCount_html,
                R.plurals.recommendations_rating_rateCount_more_html,
                ratingsNeeded));
    }

	/**
	 * Fetches the target page first. On success the task launches and finishes the calling
	 * activity; on cancel the current activity stays (setFinishOnCancel(false)) and onCancel, if
	 * given, runs to undo UI changes such as the spinner selection.
	 */
	public static void launchActivityWithPreload(final GoodActivity activity, final String genre, final int startIndex, final Runnable onCancel, final SurfaceTracker tracker) {
		final PreloadedLaunchTask task = new PreloadedLaunchTask(activity, genre, startIndex, tracker) {
			@Override
			public void onCancel() {
				if (onCancel != null) {
					onCancel.run();
				}
			}
		};
		final GoodRetryableAsyncTaskExecutor<Void> executor = new GoodRetryableAsyncTaskExecutor<Void>(activity, task);
		executor.setFinishOnCancel(false);
		activity.executeGoodTask(executor);
	}
	
	/**
	 * Retryable background fetch whose success swaps the current activity for the requested page.
	 */
	private static class PreloadedLaunchTask extends RetryableAsyncTask<Void> {
		private final GoodActivity activity;
		private final String genre;
		private final int startIndex;
		private final SurfaceTracker tracker;

		private PreloadedLaunchTask(GoodActivity activity, String genre, int startIndex, SurfaceTracker tracker) {
			this.activity = activity;
			this.genre = genre;
			this.startIndex = startIndex;
			this.tracker = tracker;
		}

		@SuppressWarnings("deprecation")
		@Override
		public Void doInBackground() throws Exception {
			// The response is discarded; success of the fetch is what triggers the launch in
			// onSuccess.
			GoodreadsApi.user_rateBooks(genre, startIndex, CachePolicy.NO_CACHE, tracker);
			return null;
		}

		@Override
		public void onSuccess(Void doInBackgroundReturnObject) {
			// The new instance is started before the old one finishes, and no transition animation
			// is requested around the finish.
			launchActivity(activity, genre, startIndex);
			AndroidCompatibility.Activity.setPendingTransitionNone(activity);
			activity.finish();
			AndroidCompatibility.Activity.setPendingTransitionNone(activity);
		}
	}

	public static void launchActivityFromStart(GoodActivity context) {
		final Intent intent = new Intent(context, RateBooksActivity.class);
		// Sets the from-start flag, which enables the hint dialog in postLoad when the user is
		// still below the threshold.
		intent.putExtra(FROM_RECOMMEDNATIONS_START_EXTRA, true);
		GR.startActivity(context, intent);
	}

	public static void launchActivity(GoodActivity context, String genre, int startIndex) {
		// keeps the same class if RateBooksActivity
		final Class<?> targetClass = context instanceof RateBooksActivity
			? context.getClass()
			: RateBooksActivity.class;
		final Intent intent = new Intent(context, targetClass);
		if (genre != null) {
			intent.putExtra(SELECTED_GENRE_EXTRA, genre);
		}
		// Index 1 or below is left out, so the target reads its default of -1.
		if (startIndex > 1) {
			intent.putExtra(START_INDEX_EXTRA, startIndex);
		}
		GR.startActivity(context, intent);
	}

}
