/*
 * Shows a paged, refreshable list of one author's books. The author id comes in as an intent extra
 * under AuthorShowActivity's key. initializeInBackground stores it in authorId, which each page
 * fetch then needs. Each fetch calls GoodreadsApi for one page, converts the books to BookInfo and
 * wraps them with the end index and total in a Paginated. After the first load, postInitialLoad
 * sets the title from the author stored by the latest fetch and wires item clicks on the list.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.selvivo.R;
import com.selvivo.android.adapter.BookArrayAdapter;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.schema.Author;
import com.selvivo.android.schema.BookInfo;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.util.pagination.Paginated;

import java.text.MessageFormat;
import java.util.List;

public class AuthorListActivity extends GoodListActivity<BookInfo> {
	/**
	 * Number of books asked for in each page request.
	 */
	private static final int PER_PAGE = 20;

	private String authorId;
	/**
	 * Replaced on every page load; postInitialLoad reads the name from whichever page loaded last.
	 */
	private Author author;

	public AuthorListActivity() {
		super("Loading books...", false);
		super.setEmptyListString("There are no books for that author");
		super.setLoadingPageString("Getting more books...");
		super.setRefreshEnabled(true);
	}

	@Override
	protected void initializeInBackground() {
		Intent intent = getIntent();
		// getExtras() returns null when the intent has no extras, so this line relies on the
		// caller having set the id, as startActivityForAuthor does.
		this.authorId = intent.getExtras().getString(AuthorShowActivity.AUTHOR_ID_INTENT_EXTRA);
	}

	@Override
	public Paginated<BookInfo> loadPageInBackground(int page) throws Exception {
		this.author = GoodreadsApi.GetBooksByAuthor(this.authorId, page, PER_PAGE, getPageTracker());
		List<BookInfo> booksByAuthor = GR.booksAsBookInfos(this.author.get_Books());
		// Returns the books together with the response's end index and total.
		return new Paginated<BookInfo>(booksByAuthor, author.get_BooksEnd(), author.get_BooksTotal());
	}

	@Override
	protected ArrayAdapter<BookInfo> getAdapter(final List<BookInfo> booksByAuthor) {
		return new BookArrayAdapter(this, android.R.layout.simple_list_item_1, booksByAuthor, false);
	}

	@Override
	protected void postInitialLoad(final Paginated<BookInfo> booksByAuthor, final List<BookInfo> adapterBackingList) {
		GR.setTitle(this, MessageFormat.format(getString(R.string.author_book_list), this.author.get_Name()));

		ListView listView = (ListView) UiUtils.findViewById(this, android.R.id.list);
		BookArrayAdapter.setupBookListOnItemClickListener(this, listView, null);
	}

	@Override
	public String getPageName() {
		return "AuthorList";
	}

	/**
	 * Builds the intent with the author id under the shared extra key and opens this list.
	 */
	public static void startActivityForAuthor(final GoodActivity context, String authorId) {
		Intent intent = new Intent(context, AuthorListActivity.class);
		intent.putExtra(AuthorShowActivity.AUTHOR_ID_INTENT_EXTRA, authorId);
		GR.startActivity(context, intent);
	}
}
