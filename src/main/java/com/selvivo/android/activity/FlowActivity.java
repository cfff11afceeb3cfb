/*
 * Lets the user find a book to add, either by launching the barcode capture activity or by typing
 * an ISBN or title. onCreateGood builds a vertical column holding a scan button, a search box, a
 * status line and a suggestion list, and places it in content_frame below the tab strip. Any
 * editor action in the box calls search. search runs the quick search off the main thread, then in
 * onPostExecute refills the suggestions list that the adapter also holds and tells the adapter.
 * setupOnClickSuggestion makes each row open its book with this page's book origin.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.adapter.SuggestionAdapter;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.schema.BestBook;
import com.selvivo.android.schema.Search;
import com.selvivo.android.schema.Work;
import com.selvivo.android.util.GR;
import com.selvivo.model.Book;

import java.util.ArrayList;
import java.util.List;

/**
 * The way into adding books by what the user has in hand: the barcode scanner, or an ISBN or
 * title typed in. Either way the matching books are listed as suggestions, and choosing one opens
 * its page.
 */
public class FlowActivity extends GoodActivity {

    private static final String BOOK_ORIGIN = "gr_android.flow";
    private static final String CAPTURE_ACTIVITY = "com.selvivo.android.activity.CaptureActivity";
    private static final String SCAN_MODE_INTENT_EXTRA = "com.selvivo.barcode.scanMode";

    /**
     * The same list object is handed to the adapter in onCreateGood. It is therefore changed only
     * in place (clear, addAll), and each change is followed by notifyDataSetChanged.
     */
    private final List<Book> suggestions = new ArrayList<Book>();
    private SuggestionAdapter adapter;
    private TextView status;

    public FlowActivity() {
        super(0);
    }

    public static void startActivity(GoodActivity activity) {
        GR.startActivity(activity, new Intent(activity, FlowActivity.class));
    }

    @Override
    public String getPageName() {
        return "Flow";
    }

    @Override
    protected void onCreateGood(Bundle savedInstanceState) {
        setBookOrigin(BOOK_ORIGIN);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);

        Button scan = new Button(this);
        scan.setText("Scan a barcode");
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The capture activity is named by a class string and given the scan-mode extra
                // "SINGLE"; no result is read back here.
                Intent intent = new Intent().setClassName(FlowActivity.this, CAPTURE_ACTIVITY)
                        .putExtra(SCAN_MODE_INTENT_EXTRA, "SINGLE");
                GR.startActivity(FlowActivity.this, intent);
            }
        });
        column.addView(scan);

        final EditText query = new EditText(this);
        query.setSingleLine(true);
        query.setHint("ISBN or title");
        query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search(query.getText().toString());
                // Returning true for every action id consumes any editor action, not only
                // IME_ACTION_SEARCH, after running the search.
                return true;
            }
        });
        column.addView(query);

        status = new TextView(this);
        column.addView(status);

        ListView list = new ListView(this);
        adapter = new SuggestionAdapter(this, suggestions);
        list.setAdapter(adapter);
        // A height of 0 with weight 1 gives the list whatever height is left after the button, the
        // box and the status line.
        column.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        // The Scan | History tab strip lies over the top of content_frame: the column starts below it.
        View tabs = findViewById(R.id.good_tabs_anim_container);
        // The tab strip is measured with no size limits only to learn its natural height, which
        // becomes the column's top padding.
        tabs.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        column.setPadding(0, tabs.getMeasuredHeight(), 0, 0);
        ViewGroup frame = (ViewGroup) findViewById(R.id.content_frame);
        frame.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Makes row open the book it shows. */
    public void setupOnClickSuggestion(View row, Book book) {
        row.setOnClickListener(BookShowActivity.createOnClickListenerForBook(this, book.get_BookId(), BOOK_ORIGIN));
    }

    /** Looks the text up and lists the books found. */
    void search(final String text) {
        // Blank or whitespace-only input starts no request and leaves the current suggestions and
        // status as they are.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        status.setText("Searching...");
        GR.execute(new AsyncTask<Void, Void, List<Book>>() {
            @Override
            protected List<Book> doInBackground(Void... params) {
                try {
                    Search search = GoodreadsApi.QuickSearch(text.trim(), getPageTracker());
                    List<Book> books = new ArrayList<Book>();
                    for (Work work : search.get_Results()) {
                        BestBook bestBook = work.get_BestBook();
                        // Works without a best book, or whose best book has an empty id, are
                        // dropped, so every listed book has an id.
                        if (bestBook != null && !TextUtils.isEmpty(bestBook.get_Id())) {
                            books.add(bestBook);
                        }
                    }
                    return books;
                } catch (Exception e) {
                    // Any exception, whether from the request or from reading its results, becomes
                    // null. onPostExecute reports null as a failed search rather than as no books
                    // found.
                    return null;
                }
            }

            @Override
            protected void onPostExecute(List<Book> books) {
                // A result that arrives after the activity began finishing is discarded, leaving
                // its views untouched.
                if (isFinishing()) {
                    return;
                }
                // Clearing before either branch means a failed search also removes the previous
                // suggestions.
                suggestions.clear();
                if (books == null) {
                    status.setText("The search failed. Please try again.");
                } else {
                    suggestions.addAll(books);
                    // An empty status is set when books were found, which hides the earlier
                    // "Searching..." text.
                    status.setText(books.isEmpty() ? "No books found." : "");
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
