/*
 * Loads one author's details in the background from the id in the launching intent. postLoad then
 * inflates the author_show layout into the content frame and fills in the photo, title, ad and
 * text fields. Each optional field's container is hidden when its value is null or empty. The
 * author's books are rendered inline through a BookArrayAdapter. The count of books returned is
 * compared with the works count to choose between a "more" button and a "showing all" label, and
 * both open AuthorListActivity for the same id. Static helpers open this screen or build click
 * listeners that do.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.adapter.BookArrayAdapter;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.schema.Author;
import com.selvivo.android.util.AdUtils;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.UiUtils;
import com.selvivo.util.DateUtils;
import com.selvivo.util.StringUtils;

import java.util.ArrayList;

public final class AuthorShowActivity extends GoodLoadActivity<Author> {
	/**
	 * Intent extra key for the author id, shared with AuthorListActivity.
	 */
	public static final String AUTHOR_ID_INTENT_EXTRA = "com.selvivo.authorId";

	public AuthorShowActivity() {
		super(0, null, false);
		setRefreshEnabled(true);
	}

	@Override
	public String getPageName() {
		return "Author";
	}

	@Override
	protected Author loadInBackground() throws Exception {
		Intent intent = getIntent();
		String author_id = intent.getExtras().getString(AUTHOR_ID_INTENT_EXTRA);

		return GoodreadsApi.GetAuthorShow(author_id, getPageTracker());
	}

	@Override
	protected void postLoad(final Author author) {
		// Inflation must come first, because every findViewById below looks up views from this
		// layout.
		LayoutInflater.from(this).inflate(R.layout.author_show, (FrameLayout) findViewById(R.id.content_frame));

		ImageView imgview = (ImageView) UiUtils.findViewById(this, R.id.authorshow_profile_photo);
		GR.lazyImageLoadPersonProfilePhoto(author, imgview);
		GR.setTitle(this, author.get_Name());
		AdUtils.addAdViewForAuthor(this, (ViewGroup) findViewById(R.id.author_show_ad_container));

		TextView name = (TextView) findViewById(R.id.author_name);
		name.setText(author.get_Name());

		// The hometown is appended only when it is non-empty, giving text like "<born date> in
		// <hometown>".
		String s = DateUtils.formatDate(author.get_BornAt());

		String hometown = author.get_Hometown();
		if (!StringUtils.isNullOrEmpty(hometown))
			s += " in " + hometown;

		setTextViewValue(R.id.authorshow_born_cont, R.id.authorshow_born, s);

		s = DateUtils.formatDate(author.get_DiedAt());
		setTextViewValue(R.id.authorshow_died_cont, R.id.authorshow_died, s);

		s = author.get_Gender();
		setTextViewValue(R.id.authorshow_gender_cont, R.id.authorshow_gender, s);

		s = author.get_Influences();
		setTextViewValue(R.id.authorshow_influences_cont, R.id.authorshow_influences, s);

		s = author.get_About();
		setTextViewValue(R.id.authorshow_about_cont, R.id.authorshow_about, s);

		TextView tv = (TextView) findViewById(R.id.author_books_header);
		tv.setText("Books by " + author.get_Name());

		// The author's books are copied into a new list before the adapter gets them.
		BookArrayAdapter adapter = new BookArrayAdapter(this, android.R.layout.simple_list_item_1, new ArrayList<>(
				author.get_Books()), true);

		ViewGroup books_view = (ViewGroup) findViewById(R.id.authorshow_books);
		GR.listAdapterToViewGroup(this, books_view, adapter);

		Button more_btn = (Button) UiUtils.findViewById(this, R.id.author_show_more_button);
		TextView showing_all_label = (TextView) UiUtils.findViewById(this, R.id.author_showing_all);

		// For example, if 10 books came back and the works count is 45, the more button is shown.
		// If all 45 came back, the "showing all" label is shown instead.
		if (author.get_Books().size() < author.get_WorksCount()) {
			more_btn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(AuthorShowActivity.this, AuthorListActivity.class);
					intent.putExtra(AuthorShowActivity.AUTHOR_ID_INTENT_EXTRA, String.valueOf(author.get_Id()));
					GR.startActivity(AuthorShowActivity.this, intent);
				}
			});
			more_btn.setVisibility(View.VISIBLE);
			showing_all_label.setVisibility(View.GONE);
		} else {
			more_btn.setVisibility(View.GONE);
			showing_all_label.setVisibility(View.VISIBLE);
			showing_all_label.setText("Showing all books by " + author.get_Name());
			// The label is clickable too and opens the same full list as the more button.
			showing_all_label.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(AuthorShowActivity.this, AuthorListActivity.class);
					intent.putExtra(AuthorShowActivity.AUTHOR_ID_INTENT_EXTRA, String.valueOf(author.get_Id()));
					GR.startActivity(AuthorShowActivity.this, intent);
				}
			});
		}
	}

	/**
	 * Hides the container when the value is null or empty. Otherwise it passes the container, view
	 * id and value to GR.setTextGoodreadsHtml. It never makes a container visible again.
	 */
	private void setTextViewValue(int textViewContainerId, int textViewId, String value) {
		View container = findViewById(textViewContainerId);

		if (StringUtils.isNullOrEmpty(value)) {
			container.setVisibility(View.GONE);
		} else {
			GR.setTextGoodreadsHtml(this, container, textViewId, value);
		}
	}

	public static void startActivityForAuthor(final GoodActivity context, String authorId) {
		Intent intent = new Intent(context, AuthorShowActivity.class);
		intent.putExtra(AUTHOR_ID_INTENT_EXTRA, authorId);
		GR.startActivity(context, intent);
	}

	/**
	 * Turns the numeric id into a string and reuses createOnClickListenerForBook, which opens this
	 * author screen and not a book.
	 */
	public static View.OnClickListener createOnClickListenerForAuthor(final GoodActivity ctx, final Author author) {
		return createOnClickListenerForBook(ctx, Integer.toString(author.get_Id()));
	}

	/**
	 * The returned listener captures ctx and authorId and opens the author screen on every click.
	 */
	public static View.OnClickListener createOnClickListenerForBook(final GoodActivity ctx, final String authorId) {
		return new View.OnClickListener() {
			public void onClick(View v) {
				startActivityForAuthor(ctx, authorId);
			}
		};
	}

}
