/*
 * Renders one book's page. Callers open it through the static starters, which all funnel into
 * makeIntent, carrying the book id and an optional origin tag as extras. GoodLoadActivity then
 * calls loadInBackground to fetch the book and postLoad to rebuild the views from it. The static
 * dirtySince is shared by every instance and compared with each instance's loadedAt, so one
 * setDirty call makes every already-loaded page report stale.
 */
package com.selvivo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.schema.BestBook;
import com.selvivo.android.schema.BookInfo;
import com.selvivo.android.util.BookUtils;
import com.selvivo.android.util.ExperimentTracker;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.Tracker;
import com.selvivo.model.Book;

/**
 * A book's page: cover, title, authors, ratings and details, its description, and the ways on
 * from it (shelving, similar books). The book comes from the id in the intent; a page whose book
 * was shelved elsewhere (setDirty) loads again when it comes back.
 */
public class BookShowActivity extends GoodLoadActivity<Book> {

    public static final String BOOK_ID_INTENT_EXTRA = "com.selvivo.BookId";
    public static final String BOOK_ORIGIN_INTENT_EXTRA = "com.selvivo.BookOrigin";

    private static final String BOOK_SHELVER_ACTIVITY = "com.selvivo.android.activity.BookShelverActivity";
    private static final String BOOK_SIMILAR_ACTIVITY = "com.selvivo.android.activity.BookSimilarActivity";

    /** Raised when any book was shelved; each page reloads once after it. */
    private static volatile long dirtySince;

    /**
     * Time of this instance's last finished fetch; 0 until the first load completes.
     */
    private long loadedAt;

    public BookShowActivity() {
        super(0, "Loading book...", true);
    }

    public static void startActivityForBook(GoodActivity activity, String bookId) {
        startActivityForBook(activity, bookId, null);
    }

    public static void startActivityForBook(GoodActivity activity, String bookId, String bookOrigin) {
        GR.startActivity(activity, makeIntent(activity, bookId, bookOrigin));
    }

    /** The same, noting the visit with the experiment the opening view was part of. */
    public static void startActivityForBook(GoodActivity activity, String bookId, String bookOrigin,
            ExperimentTracker experimentTracker) {
        // A null tracker just skips the conversion event; the page still opens.
        if (experimentTracker != null) {
            Tracker.trackExperimentConversion(experimentTracker, "book_show");
        }
        startActivityForBook(activity, bookId, bookOrigin);
    }

    /** Opens the page of the work's best edition, looked up in the background. */
    public static void startActivityForWork(final GoodActivity activity, final String workId) {
        // The best-edition lookup is a network call, so it runs off the UI thread; the result
        // comes back on onPostExecute.
        GR.execute(new AsyncTask<Void, Void, BestBook>() {
            @Override
            protected BestBook doInBackground(Void... params) {
                try {
                    return GoodreadsApi.getBestBook(workId, activity.getPageTracker());
                } catch (Exception e) {
                    // Any failure is folded into null, so the user gets the same "not found" alert
                    // as for a missing book.
                    return null;
                }
            }

            @Override
            protected void onPostExecute(BestBook bestBook) {
                // The launching screen may have closed while the lookup ran; showing an alert or
                // starting a page from it is skipped then.
                if (activity.isFinishing()) {
                    return;
                }
                if (bestBook == null || TextUtils.isEmpty(bestBook.get_Id())) {
                    GR.alert(activity, null, "This book could not be found.");
                } else {
                    // The work page's own origin is carried over to the book page it opens.
                    startActivityForBook(activity, bestBook.get_Id(), activity.getBookOrigin());
                }
            }
        });
    }

    public static View.OnClickListener createOnClickListenerForBook(GoodActivity activity, BookInfo book) {
        return createOnClickListenerForBook(activity, book, null);
    }

    public static View.OnClickListener createOnClickListenerForBook(GoodActivity activity, BookInfo book,
            String bookOrigin) {
        // Only the book id is taken from the BookInfo; a null book throws here, when the listener
        // is created rather than when it is clicked.
        return createOnClickListenerForBook(activity, book.get_BookId(), bookOrigin);
    }

    public static View.OnClickListener createOnClickListenerForBook(final GoodActivity activity, final String bookId,
            final String bookOrigin) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForBook(activity, bookId, bookOrigin);
            }
        };
    }

    /** The same; the visit counts as a conversion of the experiment the view was part of. */
    public static View.OnClickListener createOnClickListenerForBook(final GoodActivity activity, final String bookId,
            final String bookOrigin, final ExperimentTracker experimentTracker) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForBook(activity, bookId, bookOrigin, experimentTracker);
            }
        };
    }

    /** Book pages open now were made stale, e.g. by shelving a book; they load again on return. */
    public static void setDirty() {
        // A wall-clock stamp, not a flag, so each page decides on its own by comparing it with the
        // time it loaded.
        dirtySince = System.currentTimeMillis();
    }

    private static Intent makeIntent(Context context, String bookId, String bookOrigin) {
        Intent intent = new Intent(context, BookShowActivity.class);
        intent.putExtra(BOOK_ID_INTENT_EXTRA, bookId);
        // With no origin the extra is left out, and loadInBackground then reads null for it.
        if (bookOrigin != null) {
            intent.putExtra(BOOK_ORIGIN_INTENT_EXTRA, bookOrigin);
        }
        return intent;
    }

    @Override
    public String getPageName() {
        return "BookShow";
    }

    @Override
    protected boolean checkAndClearDirty() {
        // Reload only pages that had loaded before the latest setDirty. Example: loadedAt 1000 and
        // dirtySince 1500 gives true; the reload sets loadedAt to a later time, say 2000, so the
        // next check gives false. Nothing is reset here; the new loadedAt is what clears the
        // state. A page that has never loaded (0) never reports stale.
        return dirtySince > loadedAt && loadedAt != 0;
    }

    @Override
    Book loadInBackground() throws Exception {
        String bookId = getIntent().getStringExtra(BOOK_ID_INTENT_EXTRA);
        setBookOrigin(getIntent().getStringExtra(BOOK_ORIGIN_INTENT_EXTRA));
        Book book = BookUtils.getBook(bookId, getPageTracker());
        // Stamped after the fetch returns, so only setDirty calls made after this point mark the
        // page stale.
        loadedAt = System.currentTimeMillis();
        return book;
    }

    @Override
    protected void postLoad(final Book book) {
        super.postLoad(book);
        ViewGroup frame = (ViewGroup) findViewById(R.id.content_frame);
        // A reload runs postLoad again, so the old views are removed first; otherwise the page
        // would show two copies.
        frame.removeAllViews();

        ScrollView scrollView = new ScrollView(this);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(column);

        column.addView(BookUtils.makeBookDetailsView(this, book, true, true, true));

        // Books without a description get no empty text block.
        if (!TextUtils.isEmpty(book.getDescription())) {
            TextView description = new TextView(this);
            GR.setTextGoodreadsHtml(this, description, book.getDescription());
            column.addView(description);
        }

        Button shelve = new Button(this);
        shelve.setText("Add to shelf");
        shelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shelver is named by a class string and receives the book id under the same
                // extra key this page reads.
                Intent intent = new Intent().setClassName(BookShowActivity.this, BOOK_SHELVER_ACTIVITY)
                        .putExtra(BOOK_ID_INTENT_EXTRA, book.get_BookId());
                GR.startActivity(BookShowActivity.this, intent);
            }
        });
        column.addView(shelve);

        Button similar = new Button(this);
        similar.setText("Similar books");
        similar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent().setClassName(BookShowActivity.this, BOOK_SIMILAR_ACTIVITY)
                        .putExtra(BOOK_ID_INTENT_EXTRA, book.get_BookId());
                GR.startActivity(BookShowActivity.this, intent);
            }
        });
        column.addView(similar);

        // The scroll view fills the frame, so long descriptions scroll instead of being cut off.
        frame.addView(scrollView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        GR.setTitle(this, book.get_Title());
    }
}
