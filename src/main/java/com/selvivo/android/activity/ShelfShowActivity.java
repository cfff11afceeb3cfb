/*
 * An activity that shows the books on one user's shelf as a paged, sortable list. The start
 * helpers and click listeners put the user id, an optional user name and the shelf name into
 * intent extras. onResumeBeforeLoad reads them back and picks a default sort. Each page is read
 * from the shared Cache, or fetched through GoodreadsApi and then cached, under a key made of
 * user, shelf, sort field, sort order and page. After the first page a sort bar is built, and each
 * sort click reloads page one through doSort. A static dirty-shelf list lets other screens mark a
 * shelf stale so it is reloaded.
 */
package com.selvivo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.adapter.BookOnShelfArrayAdapter;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.schema.Review;
import com.selvivo.android.schema.Reviews;
import com.selvivo.android.schema.User;
import com.selvivo.android.util.Cache;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.GrandDialog;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.util.pagination.Paginated;
import com.selvivo.model.SortOption;
import com.selvivo.model.SortOrder;
import com.selvivo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ShelfShowActivity extends GoodListActivity<Review> {
	/**
	 * Intent extra keys, written by the start helpers and listener factories and read in
	 * onResumeBeforeLoad and checkAndClearDirty.
	 */
	private static final String NAME_INTENT_EXTRA = "com.selvivo.shelfName";
	private static final String USERNAME_INTENT_EXTRA = "com.selvivo.userName";
	private static final String USERID_INTENT_EXTRA = "com.selvivo.userId";
	private static final int PAGE_ONE = 1;
	/**
	 * getShelfPrefix fills this with user id and shelf name, so user "42" and shelf "read" give
	 * "shelf_42_read". Every key from shelf_key_template starts with that same prefix, e.g.
	 * "shelf_42_read_DATE_READ_DESC_1" for DATE_READ, DESC, page 1.
	 */
	private static final String shelf_prefix_template = "shelf_%s_%s";
	private static final String shelf_key_template = "shelf_%s_%s_%s_%s_%d";
	private String userId, userName, shelfName;
	/**
	 * Candidate bar options in the order buildSortBar tries them; those that do not fit end up in
	 * moreSortOptions. Eleven are added, and 15 is only the initial capacity.
	 */
	private static final List<SortOption> EXTRA_SORT_OPTIONS = new ArrayList<SortOption>(
			15);
	/**
	 * currentLastSortField is the option on the last extra button placed in the bar;
	 * updateMoreSortOptions swaps it out.
	 */
	private SortOption sortField, currentLastSortField;
	private SortOrder sortOrder;
	private BookOnShelfArrayAdapter adapter;
	/**
	 * The first entry is the date-read/ordered button, followed by each extra button that fit in
	 * the bar. The "more..." button is not included.
	 */
	private List<Button> sortButtons;
	private List<SortOption> moreSortOptions;
	/**
	 * Shelf names only, with no user id, and static so all instances share it; every access
	 * synchronizes on the list itself.
	 */
	private static final List<String> dirtyShelves;
	/**
	 * Density-independent units; the code multiplies this by DisplayMetrics.density before use.
	 */
	private static final int SORT_BUTTON_HEIGHT = 40;
	/**
	 * Stays null until buildSortBar runs; updateSortButtons dereferences it.
	 */
	private Button selectedButton;
	public static final String TO_READ_SHELF_NAME = "to-read";

	static {
		EXTRA_SORT_OPTIONS.add(SortOption.TITLE);
		EXTRA_SORT_OPTIONS.add(SortOption.DATE_ADDED);
		EXTRA_SORT_OPTIONS.add(SortOption.AUTHOR);
		EXTRA_SORT_OPTIONS.add(SortOption.AVG_RATING);
		EXTRA_SORT_OPTIONS.add(SortOption.DATE_PUB);
		EXTRA_SORT_OPTIONS.add(SortOption.NUM_PAGES);
		EXTRA_SORT_OPTIONS.add(SortOption.DATE_STARTED);
		EXTRA_SORT_OPTIONS.add(SortOption.DATE_UPDATED);
		EXTRA_SORT_OPTIONS.add(SortOption.RATING);
		EXTRA_SORT_OPTIONS.add(SortOption.NUM_RATINGS);
		EXTRA_SORT_OPTIONS.add(SortOption.REVIEW);
		dirtyShelves = new ArrayList<String>();
	}

	public static String getShelfPrefix(String userId, String shelfName) {
		return String.format(shelf_prefix_template, userId, shelfName);
	}

	private static String getCacheKey(String userId, String shelfName,
			String sort_field_name, String sort_order_name, int pageNumber) {
		return String.format(shelf_key_template, userId, shelfName,
				sort_field_name, sort_order_name, pageNumber);
	}

	/**
	 * The lists are created here so buildSortBar can append to them later.
	 */
	public ShelfShowActivity() {
		super("Loading shelf ...", false);
		setRefreshEnabled(true);
		super.setEmptyListString("There are no books on this shelf");
		super.setLoadingPageString("Getting more books...");
		sortButtons = new ArrayList<Button>();
		moreSortOptions = new ArrayList<SortOption>();
		selectedButton = null;
	}

	/**
	 * Adding is idempotent: a shelf already marked is not added twice.
	 */
	public static void setDirty(String shelfName) {
		synchronized (dirtyShelves) {
			if (!dirtyShelves.contains(shelfName)) {
				dirtyShelves.add(shelfName);
			}
		}
	}

	@Override
	protected boolean checkAndClearDirty() {
		boolean ret = false;
		String authUserId = GoodreadsApi.getAuthenticatedUserId();
		if ((!StringUtils.isNullOrEmpty(authUserId))
				&& (authUserId.equals(getIntent().getStringExtra(
						USERID_INTENT_EXTRA)))) {
			String intentRequestedShelf = getIntent().getStringExtra(
					NAME_INTENT_EXTRA);
			synchronized (dirtyShelves) {
				if (dirtyShelves.contains(intentRequestedShelf)) {
					dirtyShelves.remove(intentRequestedShelf);
					invalidateData();
					ret = true;
				}
			}
		}
		return ret;
	}

	@Override
	protected boolean onResumeBeforeLoad(GoodActivity.OnResumeAuthState authState) {
		Intent intent = getIntent();
		// Extras are re-read on every resume, and getExtras() must be non-null. The sort is also
		// reset to the default each time.
		userId = intent.getExtras().getString(USERID_INTENT_EXTRA);
		userName = intent.getExtras().getString(USERNAME_INTENT_EXTRA);
		shelfName = intent.getExtras().getString(NAME_INTENT_EXTRA);
		// "to-read" and "currently-reading" default to ORDERED; every other shelf defaults to
		// DATE_READ, each in that option's own default order.
		if (isToReadOrCurrentlyReading(shelfName)) {
			sortField = SortOption.ORDERED;
		} else {
			sortField = SortOption.DATE_READ;
		}
		sortOrder = sortField.getDefaultSortOrder();
		// No progress dialog is shown when page one for the default sort is already cached and
		// unexpired.
		setSuppressProgressDialog(Cache.getInstance().containsUnexpiredItem(
				getCacheKey(userId, shelfName, sortField.name(), sortOrder
						.name(), PAGE_ONE)));
		return true;
	}

	public String getPageName() {
		return "FirstPersonShelvedBookList";
	}

	@Override
	protected void initializeInBackground() throws Exception {
		// The name is fetched only when the intent carried none and the shelf is not the signed-in
		// user's. The three-argument startActivity leaves the name null.
		if (userName == null && !userId.equals(GoodreadsApi.getAuthenticatedUserId())) {
			User user = GoodreadsApi.GetUserShow(userId, getPageTracker());
			userName = user.get_Name();
		}
	}

	@Override
	public Paginated<Review> loadPageInBackground(int pageNumToRequest)
			throws Exception {
		// Passes the current sortField and sortOrder fields, so later pages follow whatever sort
		// is active.
		return loadPage(pageNumToRequest, sortField, sortOrder);
	}

	@Override
	protected ArrayAdapter<Review> getAdapter(List<Review> startData) {
		// The adapter is kept so doSort can change its sort option. The boolean argument says
		// whether the shelf belongs to the signed-in user.
		adapter = new BookOnShelfArrayAdapter(this,
				android.R.layout.simple_list_item_1, startData,
				userId.equals(GoodreadsApi.getAuthenticatedUserId()), sortField);
		return adapter;
	}

	@Override
	protected void postInitialLoad(Paginated<Review> firstPage,
			List<Review> backingList) {
		String title;
		// Own shelf: the title is just the shelf name. Otherwise it is the possessive of userName
		// plus " books: " plus the shelf.
		if (userId.equals(GoodreadsApi.getAuthenticatedUserId())) {
			title = shelfName;
		} else {
			title = StringUtils.addPossesive(userName) + " books: " + shelfName;
		}
		setTitle(title);
		ListView lv = (ListView) UiUtils.findViewById(this, android.R.id.list);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Review r = (Review) parent.getItemAtPosition(position);
				// Rows whose item is null are ignored. The owner goes to the book page, and anyone
				// else goes to that user's review.
				if (r != null) {
					if (userId.equals(GoodreadsApi.getAuthenticatedUserId())) {
						BookShowActivity.startActivityForBook(
								ShelfShowActivity.this, r.get_Book().get_BookId());
					} else {
						ReviewShowActivity.startActivityForReview(ShelfShowActivity.this,
								r.get_Id());
					}
				}
			}
		});
		// The bar must be built first, because that is where selectedButton is set before
		// updateSortButtons uses it.
		buildSortBar();
		updateSortButtons();
	}

	private Paginated<Review> loadPage(int pageNum,
			SortOption sort_field, SortOrder order) throws Exception {
		Cache cache = Cache.getInstance();
		Reviews result;
		// The key comes from the sortField and sortOrder fields, while the API call uses the
		// arguments. A miss stores the fresh result with a null third argument.
		String key = getCacheKey(userId, shelfName, sortField.name(), sortOrder
				.name(), pageNum);
		if (cache.containsUnexpiredItem(key)) {
			result = (Reviews) cache.getItem(key).getItem();
		} else {
			result = GoodreadsApi.GetBooksOnShelf(shelfName, userId,
					pageNum, sort_field, order, getPageTracker());
			cache.put(key, result, null);
		}
		return new Paginated<Review>(result.get_Reviews(), result.get_End(),
				result.get_Total());
	}

	private void buildSortBar() {
		// Whatever header was there before is replaced by a freshly inflated sort bar.
		ViewGroup cont = (ViewGroup) findViewById(R.id.header_cont);
		cont.removeAllViews();
		ViewGroup bar = (ViewGroup) getLayoutInflater().inflate(R.layout.shelf_sortbar, null);
		cont.addView(bar);

		// w accumulates the measured widths of the order toggle, the first button and each extra
		// button that fits.
		int w = 0;
		ImageButton order_btn = (ImageButton) bar
				.findViewById(R.id.sort_up_down);
		order_btn.setOnClickListener(createSortOrderListener());
		order_btn.measure(0, 0);
		w += order_btn.getMeasuredWidth();

		Button b = (Button) bar
				.findViewById(R.id.sort_date_read_or_ordered);
		if (isToReadOrCurrentlyReading(shelfName)) {
			b.setText(SortOption.ORDERED.getUserValueShort());
			b.setOnClickListener(createSortFieldListener(SortOption.ORDERED,
				b));
		} else {
			b.setText(SortOption.DATE_READ.getUserValueShort());
			b.setOnClickListener(createSortFieldListener(SortOption.DATE_READ,
				b));
		}
		// The first button starts selected, matching the default sort picked in
		// onResumeBeforeLoad.
		b.measure(0, 0);
		this.sortButtons.add(b);
		this.selectedButton = b;
		w += b.getMeasuredWidth();

		Button more = (Button) getLayoutInflater().inflate(R.layout.sort_button,
				null);
		more.setText("more...");
		more.setTypeface(Typeface.SERIF);
		more.setOnClickListener(createMoreButtonListener());
		more.measure(0, 0);

		Display display = getWindowManager().getDefaultDisplay();
		// Width left for extra buttons once the "more..." button and the bar padding are reserved.
		// The reservation applies even if "more..." is never shown.
		int available_space = display.getWidth() - more.getMeasuredWidth()
				- bar.getPaddingLeft() - bar.getPaddingRight();

		// The overflow list is refilled from scratch on each build.
		moreSortOptions.clear();
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Options that don't fit in the bar go behind the "more..." button
		for (final SortOption so : EXTRA_SORT_OPTIONS) {
			b = (Button) getLayoutInflater().inflate(R.layout.sort_button, null);
			b.setText(so.getUserValueShort());
			b.setOnClickListener(createSortFieldListener(so, b));
			b.measure(0, View.MeasureSpec.EXACTLY);
			// Strict test. With available_space 380, w 130 and options 100, 120, 100 wide: 230
			// fits, 350 fits, and 450 overflows. The loop continues, so a later narrower option
			// can still fit.
			if (b.getMeasuredWidth() + w < available_space) {
				w += b.getMeasuredWidth();
				bar.addView(b);
				// Layout params are read after addView because a view inflated with a null parent
				// has none until it is added.
				ViewGroup.LayoutParams lp = b.getLayoutParams();
				lp.height = (int) (SORT_BUTTON_HEIGHT * metrics.density);
				currentLastSortField = so;
				this.sortButtons.add(b);
			} else {
				this.moreSortOptions.add(so);
			}
		}
		// "more..." appears only when at least one option overflowed.
		if (!this.moreSortOptions.isEmpty()) {
			bar.addView(more);
			ViewGroup.LayoutParams lp = more.getLayoutParams();
			lp.height = (int) (SORT_BUTTON_HEIGHT * metrics.density);
		}
	}

	private void doSort(final SortOption sortfield,
			final SortOrder sortorder) {
		// Updates the adapter's sort option, then loads page one in the background. On success the
		// list is replaced, the highlight is refreshed, and an option chosen from "more..." is
		// swapped into the bar.
		adapter.setSortOption(sortField);
		GoodRetryableAsyncTaskExecutor<Paginated<Review>> exec = new GoodRetryableAsyncTaskExecutor<Paginated<Review>>(
				ShelfShowActivity.this,
				new RetryableAsyncTask<Paginated<Review>>() {
					public Paginated<Review> doInBackground() throws Exception {
						return loadPage(PAGE_ONE, sortfield, sortorder);
					}

					public void onSuccess(Paginated<Review> page1) {
						doFirstPage(page1);
						updateSortButtons();
						updateMoreSortOptions(sortfield);
					}
				});
		// A cached page one for this field and order loads without a progress dialog; otherwise
		// "Sorting..." is shown.
		if (Cache.getInstance().containsUnexpiredItem(
				getCacheKey(userId, shelfName, sortfield.name(), sortorder
						.name(), PAGE_ONE))) {
			exec.setSuppressProgressDialag(true);
		} else {
			exec.setProgressDialogString("Sorting...");
		}
		exec.setInterruptOnCancel(true);
		exec.addTrackingEvent("shelf_show", "sort", sortfield + " (" + sortorder
				+ ")");
		executeGoodTask(exec);
	}

	private void updateSortButtons() {
		// Exactly one bar button ends up selected. The arrow shows up for ASC and down for
		// anything else.
		for (Button b : sortButtons) {
			b.setSelected(false);
		}
		selectedButton.setSelected(true);
		ImageButton order_btn = (ImageButton) UiUtils.findViewById(this, R.id.sort_up_down);
		if (sortOrder == SortOrder.ASC) {
			order_btn.setImageResource(R.drawable.arrow_up_small);
		} else {
			order_btn.setImageResource(R.drawable.arrow_down_small);
		}
	}

	private View.OnClickListener createSortFieldListener(final SortOption so,
			final Button b) {
		return new View.OnClickListener() {
			public void onClick(View view) {
				// Clicking the active option flips the order. Clicking another option switches to
				// it with its default order. The clicked button becomes selectedButton before
				// sorting.
				if (so == sortField) {
					sortOrder = (sortOrder == SortOrder.ASC) ? SortOrder.DESC
							: SortOrder.ASC;
				} else {
					sortField = so;
					sortOrder = sortField.getDefaultSortOrder();
				}
				selectedButton = b;
				doSort(sortField, sortOrder);
			}
		};
	}

	private View.OnClickListener createSortOrderListener() {
		return new View.OnClickListener() {
			public void onClick(View view) {
				// Flips only the order; the field stays the same.
				sortOrder = (sortOrder == SortOrder.ASC) ? SortOrder.DESC
						: SortOrder.ASC;
				doSort(sortField, sortOrder);
			}
		};
	}

	private boolean isToReadOrCurrentlyReading(String shelf) {
		// Exact, case-sensitive name comparison.
		return (shelf.equals(TO_READ_SHELF_NAME) || shelf.equals("currently-reading"));
	}

	private View.OnClickListener createMoreButtonListener() {
		final ShelfShowActivity activity = this;
		return new View.OnClickListener() {
			public void onClick(View view) {
				// Lists the overflowed options in a dialog. Picking one sets it with its default
				// order and sorts. selectedButton is left unchanged here; updateMoreSortOptions
				// moves the selection after the load succeeds.
				GrandDialog.Builder builder = new GrandDialog.Builder(activity);
				builder.setTitle(R.string.shelving_choose_sort);
				builder.setNegativeText(R.string.button_cancel);
				builder.setListAdapter(new GrandDialog.ArrayAdapter<SortOption>(activity,
						android.R.layout.simple_list_item_1, moreSortOptions) {
					public View getView(int pos, View row, ViewGroup parent) {
						Context ctx = this.getContext();
						SortOption opt = this.getItem(pos);
						// A new row is inflated for every position; the recycled row argument is
						// not reused.
						View view = LayoutInflater.from(ctx).inflate(
								android.R.layout.simple_list_item_1, null);
						TextView label = (TextView) UiUtils.findViewById(view,
								android.R.id.text1);
						String text = opt.getUserValue();
						// On another user's shelf, RATING is labelled "Rating" instead of its
						// usual text.
						if (opt == SortOption.RATING
								&& (!userId.equals(GoodreadsApi.getAuthenticatedUserId()))) {
							text = "Rating";
						}
						label.setText(text);
						label.setTextSize(16f);
						label.setTypeface(Typeface.SERIF);
						return view;
					}
				});
				builder.setOnItemClickCallback(new GrandDialog.OnItemClickCallback() {
                    @Override
                    public void onItemClick(GrandDialog dialog, int index) {
                        sortField = moreSortOptions.get(index);
                        dialog.dismiss();
                        sortOrder = sortField.getDefaultSortOrder();
                        doSort(sortField, sortOrder);
                    }
                });
				builder.show();
			}
		};
	}

	// Swaps an option picked from "more..." into the last bar button
	private void updateMoreSortOptions(SortOption chosen) {
		// Example: if the last bar button shows NUM_PAGES and RATING is picked, that button
		// switches to RATING. RATING leaves the overflow list and NUM_PAGES is appended to its
		// end. Options already in the bar change nothing.
		if (moreSortOptions.contains(chosen)) {
			int count = sortButtons.size();
			Button last = sortButtons.get(count - 1);
			last.setOnClickListener(createSortFieldListener(chosen, last));
			last.setText(chosen.getUserValueShort());

			for (Button b : sortButtons) {
				b.setSelected(false);
			}
			last.setSelected(true);
			selectedButton = last;
			moreSortOptions.remove(chosen);
			moreSortOptions.add(currentLastSortField);
			currentLastSortField = chosen;
		}
	}

	/**
	 * Convenience overload that takes the id and name from a User.
	 */
	public static View.OnClickListener createOnClickListenerForUser(final GoodActivity context,
			final User user, final String shelfName) {
		return createOnClickListenerForUser(context, user.get_Id(), user.get_Name(), shelfName);
	}

	public static View.OnClickListener createOnClickListenerForUser(final GoodActivity context,
			final String userId, final String userName, final String shelfName) {
		// The intent is built only when the view is clicked, from the captured id, name and shelf.
		return new View.OnClickListener() {
			public void onClick(View v) {
				final Intent intent = new Intent(context, ShelfShowActivity.class);
				intent.putExtra(USERID_INTENT_EXTRA, userId);
				intent.putExtra(USERNAME_INTENT_EXTRA, userName);
				intent.putExtra(NAME_INTENT_EXTRA, shelfName);
				GR.startActivity(context, intent);
			};
		};
	}

	public static void startActivity(final GoodActivity context, final String userId,
			final String shelfName) {
		final Intent intent = new Intent(context, ShelfShowActivity.class);
		intent.putExtra(USERID_INTENT_EXTRA, userId);
		intent.putExtra(NAME_INTENT_EXTRA, shelfName);
		GR.startActivity(context, intent);
	}

    public static void startActivity(final GoodActivity context, final String userId,
                                     final String userName, final String shelfName) {
        final Intent intent = new Intent(context, ShelfShowActivity.class);
        intent.putExtra(USERID_INTENT_EXTRA, userId);
        intent.putExtra(USERNAME_INTENT_EXTRA, userName);
        intent.putExtra(NAME_INTENT_EXTRA, shelfName);
        GR.startActivity(context, intent);
    }
}
