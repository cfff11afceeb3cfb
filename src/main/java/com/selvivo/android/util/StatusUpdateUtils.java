/*
 * Lets a user pick a book to post reading progress for. The click listener runs a retryable
 * background task through the activity under a progress dialog. The task fetches the first page of
 * the user's currently-reading shelf, newest updates first. On success it shows either a chooser
 * of those books, which opens the status screen for the chosen review, or, when the shelf is
 * empty, a list of ways to find books. A separate helper works out a review's starting progress
 * value and whether that value is a percentage.
 */
package com.selvivo.android.util;

import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.selvivo.R;
import com.selvivo.android.activity.FlowActivity;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.SearchActivity;
import com.selvivo.android.activity.UserShelvesActivity;
import com.selvivo.android.activity.UserStatusActivity;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.schema.ExclusiveShelf;
import com.selvivo.android.schema.Review;
import com.selvivo.android.schema.Reviews;
import com.selvivo.android.schema.UserStatus;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.model.Book;
import com.selvivo.model.SortOption;
import com.selvivo.model.SortOrder;
import com.selvivo.util.StringUtils;

import java.util.Arrays;
import java.util.List;

public final class StatusUpdateUtils
{
	/**
	 * Each click builds a fresh task and executor, so every tap fetches the shelf again.
	 */
	public static View.OnClickListener makeStatusUpdateChooserOnClick(final GoodActivity activity,
																	  final String userId,
																	  final SurfaceTracker tracker)
	{
		return new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				StatusUpdateChooserTask task = new StatusUpdateChooserTask(activity, userId, tracker);
				GoodRetryableAsyncTaskExecutor<Reviews> executor = new GoodRetryableAsyncTaskExecutor<Reviews>(activity,
																											   task);
				executor.setProgressDialogString("Getting books you're reading...");
				executor.setInterruptOnCancel(true);
                // The event records which screen opened the chooser, by its activity's simple
                // class name.
                executor.addTrackingEvent("status_update", "open", "Activity: " + activity.getClass().getSimpleName());
				activity.executeGoodTask(executor);
			}
		};
	}

	private static class StatusUpdateChooserTask extends RetryableAsyncTask<Reviews>
	{

		private final GoodActivity activity;
		private final String       userId;
		private final SurfaceTracker tracker;

		private StatusUpdateChooserTask(GoodActivity activity, String userId, SurfaceTracker sponsorTracker)
		{
			this.activity = activity;
			this.userId = userId;
            this.tracker = sponsorTracker;
		}

		@Override
		public Reviews doInBackground() throws Exception
		{
			// Only page 1 is fetched, sorted by date updated in descending order, so the most
			// recently updated books come first.
			return GoodreadsApi.GetBooksOnShelf(
					ExclusiveShelf.CURRENTLY_READING.getStringRepresentation(),
					userId,
					1,
					SortOption.DATE_UPDATED,
					SortOrder.DESC,
                    tracker);
		}

		@Override
		public void onSuccess(final Reviews reviews)
		{
			// The choice rests on the total the server reports, not on the size of the returned
			// list.
			if( reviews.get_Total() == 0 ) {
				doNoBooksDialog();
			}
			else {
				doBookChooserDialog(reviews);
			}
		}

		private void doNoBooksDialog()
		{
			List<String> options;
			// The scan entry is offered only when the device has a camera, so it sits at index 2
			// only in that case.
			if( DeviceInfo.hasCamera(activity) ) {
				options = Arrays.asList(
						"Go to my shelves",
						"Go to Search",
						"Scan a book's barcode");
			}
			else {
				options = Arrays.asList(
						"Go to my shelves",
						"Go to Search");
			}

			GrandDialog.Builder builder = new GrandDialog.Builder(activity);
			builder.setTitle(R.string.status_update_no_books);
			builder.setNegativeText(R.string.button_cancel);
			builder.setListAdapter(new GrandDialog.ArrayAdapter<String>(activity,
					android.R.layout.simple_list_item_1,
					options));
			builder.setOnItemClickCallback(new GrandDialog.OnItemClickCallback()
			{
				// These indexes follow the order of the options list; SCAN can only be clicked
				// when the camera entry was added.
				private static final int MY_SHELVES = 0;
				private static final int SEARCH = 1;
				private static final int SCAN = 2;

				@Override
				public void onItemClick(GrandDialog dialog, int index)
				{
					// Any other index does nothing.
					switch( index ) {
						case MY_SHELVES:
							GR.startActivityForCurrentUser(activity, UserShelvesActivity.class);
							break;
						case SEARCH:
							GR.startActivity(activity, new Intent(activity, SearchActivity.class));
							break;
						case SCAN:
							FlowActivity.startActivity(activity);
							break;
					}
				}
			});
			builder.show();
		}

		private void doBookChooserDialog(final Reviews reviews)
		{
			GrandDialog.Builder builder = new GrandDialog.Builder(activity);
			builder.setTitle(R.string.userStatus_reading_progress);
			builder.setPositiveText(R.string.user_status_go_to_my_shelves);
			builder.setNegativeText(R.string.button_cancel);
			builder.setListAdapter(new GrandDialog.ArrayAdapter<Review>(activity,
                    R.layout.simple_book_list_entry,
                    reviews.get_Reviews(),
                    true)
			{
				@Override
				public View getView(int position, View convertView, ViewGroup parent)
				{
					// The base view is reused and then filled with the title and author name; each
					// review is expected to carry a book with an author.
					View result = super.getView(position, convertView, parent);
					Review review = getItem(position);
					UiUtils.setText(result, R.id.book_list_item_title, review.get_Book().get_Title());
					UiUtils.setText(result, R.id.book_list_item_author, review.get_Book().get_Author().get_Name());
					return result;
				}
			});
			builder.setOnItemClickCallback(new GrandDialog.OnItemClickCallback()
			{
				@Override
				public void onItemClick(GrandDialog dialog, int index)
				{
					// The index maps back into the same list the adapter was built from, so
					// positions line up.
					Review review = reviews.get_Reviews().get(index);
					GR.startActivityForReview(activity, review.get_Id(), UserStatusActivity.class);
				}
			});
			builder.setButtonCallback(new GrandDialog.ButtonCallback()
			{
				@Override
				public void onPositive(GrandDialog dialog)
				{
					// This opens the shelves of the userId passed in, whereas the "Go to my
					// shelves" entry in the empty-shelf dialog opens the current user's shelves.
					Intent intent = new Intent(activity, UserShelvesActivity.class);
					intent.putExtra("com.selvivo.UserId", userId);
					GR.startActivity(activity, intent);
				}
			});
			builder.show();
		}
	}

	/**
	 * Returns (isPercent, value). Statuses are scanned in order, and the first non-null one with a
	 * non-blank page wins as (false, page); if its page is blank but its percent is not, it gives
	 * (true, percent). Example: [null, {page "", percent "40"}] gives (true, "40"). With no usable
	 * status the result is (book.isEbook(), null).
	 */
	public static Pair<Boolean, String> getInitialProgressUpdateValues(final Book book, final Review review)
	{
		List<UserStatus> statuses = review.get_UserStatuses();
		if( statuses != null ) {
			for( UserStatus status : statuses ) {
				if( status != null ) {
					if( !StringUtils.isBlank(status.getPage()) ) {
						return new Pair<Boolean, String>(false, status.getPage());
					}
					else if( !StringUtils.isBlank(status.getPercent()) ) {
						return new Pair<Boolean, String>(true, status.getPercent());
					}
				}
			}
		}
		return new Pair<Boolean, String>(book.isEbook(), null);
	}

	private StatusUpdateUtils()
	{
	}
}
