/*
 * Shows a book search screen with a text box, radio buttons choosing title, author or both, and a
 * paged result list. Typing schedules a search 500 ms after the last edit once the text has at
 * least MIN_SEARCH_LENGTH characters. The IME search action, the hardware search key and a radio
 * change (when the box has text) start a search at once through doNewSearch. doNewSearch runs
 * SearchFirstPageTask through a retrying executor; its first page fills the shared resultList
 * through PaginationUtils, and SearchPageLoader fetches later pages. All query state lives in one
 * CurrentSearch object, handed back across configuration changes so the query, search type and
 * loaded pages survive recreation.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.view.MenuItemCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.adapter.BookArrayAdapter;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.schema.BookInfo;
import com.selvivo.android.schema.Search;
import com.selvivo.android.schema.Work;
import com.selvivo.android.util.AndroidCompatibility;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.util.pagination.LoadPageInBackground;
import com.selvivo.android.util.pagination.Paginated;
import com.selvivo.android.util.pagination.PaginationUtils;
import com.selvivo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends GoodActivity {
    private static final String BOOK_ORIGIN = "gr_android.search";
    /**
     * Key under which startActivityWithSearch stores the query; onCreateGood reads it back when no
     * retained state exists.
     */
    private static final String SEARCH_STRING_INTENT_EXTRA = "com.selvivo.search.string";
    /**
     * Minimum query length, counting every character including spaces, before typing schedules a
     * search.
     */
    private static final int MIN_SEARCH_LENGTH = 3;

    /**
     * Single holder of the query, search type and results; it is replaced by the retained instance
     * when the activity is recreated.
     */
    private CurrentSearch currentSearch = new CurrentSearch();
    private BookArrayAdapter adapter;
    private ViewGroup paginatorView;
    private RadioGroup searchRadios;
    private ProgressBar mProgressBar;
    private Button mClearTextButton;
    /**
     * Main-thread handler that holds the delayed search posted while typing, so pending searches
     * can be dropped on each edit and on destroy.
     */
    private final Handler searchHandler = new Handler();

    public SearchActivity() {
        super(R.layout.search);
    }

    @Override
    protected void onCreateGood(Bundle savedInstanceState) {

        final EditText searchBox = UiUtils.findViewById(this, R.id.searchbox);
        searchBox.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        searchBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only a non-null trimmed input starts a search; otherwise returning false lets
                // the IME handle the action itself.
                String input = StringUtils.trimOrNullForBlank(v.getText().toString());
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH && input != null) {
                    currentSearch.searchString = input;
                    doNewSearch();
                    handled = true;
                }
                return handled;
            }
        });

        searchBox.addTextChangedListener(new TextWatcher() {
            Handler handler = searchHandler;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(final Editable searchQuery) {
                final boolean isQueryEmpty = StringUtils.isNullOrEmpty(searchQuery);
                showClearTextButton(!isQueryEmpty);
                // The progress bar appears as soon as a search will be scheduled, before the
                // request actually starts.
                showProgressBar(!StringUtils.isBlank(searchQuery.toString()) && searchQuery.length() >= MIN_SEARCH_LENGTH);
                // Drops any search still waiting from an earlier keystroke, so typing "dun" then
                // "dune" within 500 ms runs only the "dune" search.
                handler.removeCallbacksAndMessages(null);
                // Updated even when empty, so SearchFirstPageTask.onSuccess can see that the box
                // was cleared and ignore a late result.
                currentSearch.searchString = searchQuery.toString();
                if(!isQueryEmpty && searchQuery.length() >= MIN_SEARCH_LENGTH) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            doNewSearch();
                        }
                    }, 500l);
                }
            }
        });

        // set up the radio buttons for search type
        searchRadios = UiUtils.findViewById(this, R.id.search_field);
        searchRadios.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // doNewSearch reads the newly checked radio, so changing the type re-runs the
                // current query under the new type.
                if(!StringUtils.isNullOrEmpty(searchBox.getText())) {
                    doNewSearch();
                }
            }
        });

        mProgressBar = UiUtils.findViewById(this, R.id.search_progress);
        mClearTextButton = UiUtils.findViewById(this, R.id.clear_search_button);
        mClearTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchBox.setText("");
                UiUtils.showKeyboard(SearchActivity.this, searchBox);
            }
        });

        // Holds whatever onRetainCustomNonConfigurationInstance returned before a configuration
        // change, or null on a fresh start.
        CurrentSearch prev = (CurrentSearch) getLastCustomNonConfigurationInstance();
        if ( prev != null ) {
            currentSearch = prev;
            // setText fires the TextWatcher, which schedules a search for text of
            // MIN_SEARCH_LENGTH or more characters.
            searchBox.setText(currentSearch.searchString);

            RadioGroup group = UiUtils.findViewById(this, R.id.search_field);
            group.check(currentSearch.searchBy.viewId);

            // No first page had arrived before recreation, so there are no results to restore.
            if (currentSearch.paginated == null) {
                currentSearch.resultList = new ArrayList<>();
                adapter = new BookArrayAdapter(this, 0, currentSearch.resultList, false);

                // Shorter text is not scheduled by the watcher, so it is searched here directly;
                // for example "ab" runs immediately while "dune" waits the watcher's 500 ms.
                if( currentSearch.searchString.length() < MIN_SEARCH_LENGTH ) {
                    doNewSearch();
                }
            } else {
                // The adapter is rebuilt over the retained resultList, so the already loaded books
                // show without a new request.
                adapter = new BookArrayAdapter(this, 0, currentSearch.resultList, false);
                paginatorView = PaginationUtils.handleFirstPage(this, currentSearch.paginated, currentSearch.resultList, adapter,
                        new SearchPageLoader(), "No Results", "Loading more results...", false, false, paginatorView);
                Log.v("GR", "Restored previous search '" + currentSearch.searchString + "' (" + currentSearch.searchBy.name() + ")");
            }
        } else {
            /*
              Two ways we can get searches as well:
              1) Through an Intent extra under the key SearchActivity.SEARCH_STRING_INTENT_EXTRA
              2) Through an Intent data Uri
             */
            String searchFromIntent = null;
            Intent intent = getIntent();
            Bundle extras = intent.getExtras();
            if(extras != null) {
                searchFromIntent = extras.getString(SEARCH_STRING_INTENT_EXTRA);
            }

            if(searchFromIntent == null) {
                Uri uri = intent.getData();
                if(uri != null) {
                    searchFromIntent = uri.getQueryParameter("q");

                    if(searchFromIntent == null) {
                        searchFromIntent = uri.getQueryParameter("query");
                    }

                    // Replace any "+" with a space on older platforms.
                    if(searchFromIntent != null && AndroidCompatibility.Build.getVersionSdkInt() < 14 ) {
                        searchFromIntent = searchFromIntent.replace("+", " ");
                    }
                }
            }

            // As on restore, setText lets the watcher search text of three or more characters, and
            // shorter text is searched directly below.
            if (!StringUtils.isBlank(searchFromIntent)) {
                currentSearch.searchString = searchFromIntent;
                searchBox.setText(currentSearch.searchString);

                currentSearch.resultList = new ArrayList<>();
                adapter = new BookArrayAdapter(this, 0, currentSearch.resultList, false);
                if(currentSearch.searchString.length() < MIN_SEARCH_LENGTH) {
                    doNewSearch();
                }
            } else {
                currentSearch.resultList = new ArrayList<>();
                adapter = new BookArrayAdapter(this, 0, currentSearch.resultList, false);
                searchBox.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This forces the keyboard to pop up
                        UiUtils.showKeyboard(SearchActivity.this, searchBox);
                    }
                }, 100);
            }
        }

        // Move the cursor to the end of the string.
        searchBox.setSelection(searchBox.getText().length());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // Hides the shared action-bar search item on this screen.
        menu.findItem(R.id.action_searchbar).setVisible(false);
        final MenuItem menuItem = menu.findItem(R.id.menuItem_notification);
        if (menuItem != null) {
            // The notification item's action view is cast to RelativeLayout; its icon then gets a
            // right padding taken from the notification_padding_right dimension.
            final RelativeLayout actionView = (RelativeLayout) MenuItemCompat.getActionView(menuItem);
            final ImageView icon = (ImageView) actionView.findViewById(R.id.notitication_icon);
            icon.setPadding(icon.getPaddingLeft(), icon.getPaddingTop(), (int) getResources().getDimension(R.dimen.notification_padding_right), icon.getPaddingBottom());
        }
        return true;
    }

    @Override
    public String getPageName() {
        return "Search";
    }

    @Override
    protected void onDestroy() {
        // Cancels a delayed search still pending so it cannot run after the activity is gone.
        searchHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void showClearTextButton(final boolean showButton) {
        // Posted to the UI thread because showProgressBar is also called from doInBackground,
        // which runs off the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mClearTextButton.setVisibility(showButton ? View.VISIBLE : View.INVISIBLE);
            }
        });

    }

    private void showProgressBar(final boolean showProgressBar) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProgressBar.setVisibility(showProgressBar ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // The search key is consumed even when the box is blank; it then simply does nothing.
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            EditText searchBox = UiUtils.findViewById(this, R.id.searchbox);
            String input = StringUtils.trimOrNullForBlank(searchBox.getText().toString());
            if (input != null) {
                currentSearch.searchString = input;
                doNewSearch();
            }
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Returning null when no query was ever set makes the recreated activity take the
        // fresh-start path.
        return  currentSearch.searchString == null ? null : currentSearch;
    }

    private void doNewSearch() {
        // A blank or null query does nothing, leaving the previous results on screen.
        if (!StringUtils.isBlank(currentSearch.searchString)) {
            int checkedId = searchRadios.getCheckedRadioButtonId();
            // getCheckedRadioButtonId returns -1 when nothing is checked, which fromViewId maps to
            // ALL.
            currentSearch.searchBy = SearchBy.fromViewId(checkedId);

            SearchFirstPageTask task = new SearchFirstPageTask();
            GoodRetryableAsyncTaskExecutor<Paginated<BookInfo>> executor = new GoodRetryableAsyncTaskExecutor<Paginated<BookInfo>>(
                    this, task, "Searching...", "Unable to do this search", "Cancel",
                    "A problem occurred while trying this search", "Goodreads may be temporarily unavailable."
            );
            executor.setInterruptOnCancel(true);
            // The executor's own progress dialog is suppressed; the inline progress bar toggled by
            // SearchFirstPageTask is used instead.
            executor.setSuppressProgressDialag(true);

            // TODO: Change the "all" to more appropriate phrasing
            executor.addTrackingEvent("search", currentSearch.searchBy.apiValue, currentSearch.searchString);

            executeGoodTask(executor);
        }
    }

    /**
     * Copies the response's works into a BookInfo list and pairs it with the index of the last
     * result returned and the total count, which the pagination code uses to decide whether more
     * pages exist.
     */
    private static Paginated<BookInfo> paginatedResults(final Search result) {
        List<Work> w = result.get_Results();
        List<BookInfo> books = new ArrayList<BookInfo>(w.size());
        for (Work work : w) {
            books.add(work);
        }
        return new Paginated<BookInfo>(books, result.get_ResultsEnd(), result.get_TotalResults());
    }

    /**
     * Loads page 1 of the current query and search type; later pages are left to SearchPageLoader.
     */
    private class SearchFirstPageTask extends RetryableAsyncTask<Paginated<BookInfo>> {
        @Override
        public Paginated<BookInfo> doInBackground() throws Exception {
            showProgressBar(true);
            Search result = GoodreadsApi.Search(currentSearch.searchString, currentSearch.searchBy.apiValue, 1, getPageTracker());
            return paginatedResults(result);
        }

        @Override
        public void onSuccess(Paginated<BookInfo> paginated) {
            showProgressBar(false);
            // If the box was cleared while the request ran, the result is dropped and the list is
            // left untouched.
            if(!StringUtils.isNullOrEmpty(currentSearch.searchString)) {
                currentSearch.paginated = paginated;
                // handleFirstPage returns the footer view it uses, which is kept and passed back
                // on the next search so it can be reused.
                paginatorView = PaginationUtils.handleFirstPage(SearchActivity.this, paginated, currentSearch.resultList,
                        adapter, new SearchPageLoader(), "No Results", "Loading more results...", false, false, paginatorView);

                final ListView list = UiUtils.findViewById(SearchActivity.this, android.R.id.list);
                // The item click listener is installed once; later searches reuse it on the same
                // list.
                if (list.getOnItemClickListener() == null) {
                    BookArrayAdapter.setupBookListOnItemClickListener(SearchActivity.this, list, BOOK_ORIGIN);
                }
            }
        }
    }

    private class SearchPageLoader implements LoadPageInBackground<BookInfo> {
        /**
         * Captures the query at creation, so later pages follow the query that produced page 1
         * even if the box text changes; the search type is read at each load.
         */
        private final String searchString = currentSearch.searchString;

        @Override
        public Paginated<BookInfo> loadPageInBackground(int page) throws Exception {
            Search result = GoodreadsApi.Search(searchString, currentSearch.searchBy.apiValue, page, getPageTracker());
            // Stores the latest page so a retained CurrentSearch carries it across recreation.
            currentSearch.paginated = paginatedResults(result);
            return currentSearch.paginated;
        }

    }

    /**
     * Ties each radio button id to the value sent to the search API as the search field.
     */
    private enum SearchBy {
        TITLE(R.id.by_title, "title"),
        AUTHOR(R.id.by_author, "author"),
        ALL(R.id.by_both, "all");

        private final int viewId;
        private final String apiValue;

        SearchBy(int viewId, String apiValue) {
            this.viewId = viewId;
            this.apiValue = apiValue;
        }

        static SearchBy fromViewId(int viewId) {
            SearchBy searchBy;
            switch(viewId) {
                case R.id.by_title: searchBy = TITLE; break;
                case R.id.by_author: searchBy = AUTHOR; break;
                // Any other id, including -1 for no selection, falls back to searching all fields.
                default: searchBy = ALL;
            }
            return searchBy;
        }
    }

    /**
     * Retained across configuration changes; resultList is the very list the adapter displays, so
     * the pagination code adds pages to it in place.
     */
    private static class CurrentSearch {
        private SearchBy searchBy = SearchBy.ALL;
        private String searchString;
        private Paginated<BookInfo> paginated;
        private List<BookInfo> resultList;
    }

    /**
     * Makes the activity's own search box (R.id.searchbox), where its layout has one, start a
     * search on the IME search action. Null when the layout has no search box.
     */
    public static EditText activateSearchField(final GoodActivity activity) {
        // The instanceof check also covers a null view when the layout has no such id.
        final View view = activity.findViewById(R.id.searchbox);
        if (!(view instanceof EditText)) {
            return null;
        }
        final EditText searchField = (EditText) view;
        searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    handleSearchForForeignActivity(activity, searchField);
                    return true;
                }
                return false;
            }
        });
        return searchField;
    }

    /** Opens the search screen for the field's text; with no text, moves the focus to the field. */
    public static void handleSearchForForeignActivity(GoodActivity activity, EditText searchField) {
        final String input = StringUtils.trimOrNullForBlank(searchField.getText().toString());
        if (input == null) {
            searchField.requestFocus();
        } else {
            startActivityWithSearch(activity, input);
        }
    }

    public static void startActivityWithSearch(GoodActivity context, String search) {
        final Intent i = new Intent(context, SearchActivity.class);
        // The query travels under SEARCH_STRING_INTENT_EXTRA, which onCreateGood reads first,
        // before any data Uri.
        i.putExtra(SearchActivity.SEARCH_STRING_INTENT_EXTRA, search);
        GR.startActivity(context, i);
    }
}
