/*
 * Shows the ISBNs kept in the "barcode.isbn_history" preference as a list, resolving them to books
 * in one background bulk lookup, and lets the user check found books to add them to a shelf or
 * drop them from the history. loadPageInBackground fills isbnsForPref and bookByIsbn, which the
 * row views, the checked-items dialog and the removal handlers then read. checkedIsbns is shared
 * by the row checkboxes, the select-all menu item and the checked-items button, and it survives
 * configuration changes through onRetainCustomNonConfigurationInstance and onCreateGood. Every
 * removal edits the displayed list and isbnsForPref together, then writes the set back to the
 * preference; when nothing is left, a toast is shown and the activity finishes.
 */
package com.selvivo.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selvivo.R;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.model.Book;
import com.selvivo.android.schema.BookInfo;
import com.selvivo.android.schema.Bulk;
import com.selvivo.android.schema.Review;
import com.selvivo.android.schema.UserShelf;
import com.selvivo.android.tracking.DialogTracker;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.AsyncImageLoader;
import com.selvivo.android.util.BookShelvingCache;
import com.selvivo.android.util.BookshelfUtils;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.GrandDialog;
import com.selvivo.android.util.ShelvingUtils;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.util.pagination.Paginated;
import com.selvivo.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * UI for showing past barcode scan history.
 */
public class BarcodeHistoryActivity extends GoodListActivity<BarcodeHistoryActivity.HistoryItem> {
    
    /**
     * Static holder for each ISBN we've scanned, and any book information
     * we may have gotten back.
     */
    public static class HistoryItem {
        /** The ISBN we scanned. */
        String isbn;
        /** The book we learned about from the ISBN. */
        Book book;
    }

    static final int MAX_SCAN_HISTORY_SIZE = 100;
    static final int SCAN_HISTORY_WARNING_SIZE = 90;

    /** The set of book ISBNs the user has checked... */
    private Set<String> checkedIsbns;
    /** The ISBNs in the order we're displaying 'em. */
    private LinkedHashSet<String> isbnsForPref;
    /** Our access to the book data for easy lookup. */
    private volatile HashMap<String, Book> bookByIsbn;
    /** The adapter we're using for the list of items. */
    private ArrayAdapter<HistoryItem> adapter;
    /** Button for acting on the checked items. */
    private Button checkedItemsButton;
    /** Animation to show checked items button. */
    private Animation slideInAnim;
    /** Animation to hide checked items button. */
    private Animation slideOutAnim;

    public BarcodeHistoryActivity() {
        // The whole history arrives as a single page, so the base class is told not to load it
        // synchronously and the paginator is suppressed.
        super("Finding books you scanned...", /* doFirstPageSynch */ false);
        setSuppressPaginator(true);
        super.setRefreshEnabled(true);
    }

    @Override
    protected void onCreateGood(Bundle icicle) {
        super.onCreateGood(icicle);
        // Restores the checked set retained across a configuration change. It is null on a fresh
        // start, or when the retained set was empty, and postInitialLoad then creates a new one.
        this.checkedIsbns = (Set<String>) getLastCustomNonConfigurationInstance();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Select-all and clear are only added when the list has rows; with no adapter or an empty
        // one, the menu keeps only what the base class added.
        if (adapter != null && !adapter.isEmpty()) {
            MenuItem item = menu.add(R.string.barcode_menu_select_all);
            item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem ignored) {
                    // Only rows whose ISBN resolved to a book are checked, matching the rows that
                    // get a checkbox in doRowForBook. Adding an ISBN that is already checked
                    // leaves the set unchanged.
                    for (int i = 0; i < adapter.getCount(); ++i) {
                        HistoryItem hi = adapter.getItem(i);
                        if (hi.book != null) {
                            checkedIsbns.add(hi.isbn);
                        }
                    }
                    adapter.notifyDataSetChanged(); // redraw everything.
                    // If no row has a book, the set stays empty and the button stays hidden.
                    if (!checkedIsbns.isEmpty()) {
                        showCheckedItemsButton();
                    }
                    return true;
                }
            });
            item.setIcon(android.R.drawable.ic_menu_add);

            item = menu.add(R.string.barcode_menu_clear);
            item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem ignored) {
                    GrandDialog.Builder dialogBuilder = new GrandDialog.Builder(BarcodeHistoryActivity.this);
                    dialogBuilder.setMessage(R.string.barcode_history_clear_confirm);
                    dialogBuilder.setPositiveText(R.string.button_yes);
                    dialogBuilder.setNegativeText(R.string.button_cancel);
                    dialogBuilder.setButtonCallback(new GrandDialog.ButtonCallback() {
                        @Override
                        public void onPositive(GrandDialog dialog) {
                            // Clears the stored history, shows the toast and finishes without
                            // relaunching, since a relaunch would only show an empty list.
                            clearHistoryToastAndFinish(BarcodeHistoryActivity.this, /* reload */ false);
                        }
                    });
                    dialogBuilder.show();
                    return true;
                }
            });
            item.setIcon(android.R.drawable.ic_menu_delete);
        }
        return true;
    }

    @Override
    public String getPageName() {
        return "BarcodeHistory";
    }

    @Override
    public Paginated<HistoryItem> loadPageInBackground(int page) throws Exception {
        // Stays null when no history is stored, and that null is handed back to the base class as
        // the load result.
        Paginated<HistoryItem> result = null;
        // We don't care about paging for this list.
        isbnsForPref = GR.prefGetStringsAsLinkedSet(this, "barcode.isbn_history");
        if (isbnsForPref != null) {

            // One bulk request covers every stored ISBN, so loading the history costs a single
            // call however long it is.
            Bulk bulk = GoodreadsApi.GetBulk(isbnsForPref, getPageTracker());

            HashMap<String, Book> byIsbn = new HashMap<String, Book>(isbnsForPref.size());
            // Each book is indexed under both its 10-digit and 13-digit ISBN, so a stored ISBN
            // finds its book whichever form was scanned.
            for (Book book : bulk.getBooks()) {
                byIsbn.put(book.get_Isbn(), book);
                byIsbn.put(book.get_Isbn13(), book);
            }
            // The map is filled locally and published to the volatile field in one assignment, so
            // the UI thread sees either the previous map or the complete new one.
            bookByIsbn = byIsbn;

            List<HistoryItem> items = new ArrayList<HistoryItem>(isbnsForPref.size());

            for (String isbn : isbnsForPref) {
                HistoryItem hi = new HistoryItem();
                hi.isbn = isbn;
                // An ISBN the bulk call did not return gets a null book here, and its row is drawn
                // as not found.
                hi.book = bookByIsbn.get(isbn);
                items.add(hi);
            }

            result = new Paginated<HistoryItem>(items, bulk.getEnd(), bulk.getTotal());
        }

        return result;
    }

    @Override
    protected void postInitialLoad(Paginated<HistoryItem> loaded_items, final List<HistoryItem> adapterBackingList) {
        GR.setTitle(this, "Scanned Books");
        if (adapterBackingList != null && !adapterBackingList.isEmpty()) {
            boolean checkedItemsStillExist = false;
            // A fresh start gets an empty set sized to the list.
            if (checkedIsbns == null) {
                checkedIsbns = new HashSet<String>(adapterBackingList.size());
            } else if (!checkedIsbns.isEmpty()) {
                // A non-empty restored set means rows were checked before the configuration
                // change, so the button is shown again right away.
                checkedItemsStillExist = true;
            }
            this.slideInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_up);
            this.slideOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_out_down);
            this.checkedItemsButton = (Button) UiUtils.findViewById(this, android.R.id.button1);
            checkedItemsButton.setText(R.string.barcode_checked);
            if (checkedItemsStillExist) {
                showCheckedItemsButton();
            }
            checkedItemsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View ignored) {
                    GrandDialog.Builder dialogBuilder = new GrandDialog.Builder(BarcodeHistoryActivity.this);
                    // For example, one checked ISBN reads "1 checked book" and three read "3
                    // checked books".
                    dialogBuilder.setMessage(checkedIsbns.size() + (checkedIsbns.size() == 1 ? " checked book" : " checked books"));
                    dialogBuilder.setPositiveText(R.string.barcode_add_to_shelf);
                    dialogBuilder.setNegativeText(R.string.barcode_remove_from_list);
                    dialogBuilder.setButtonCallback(new GrandDialog.ButtonCallback() {
                        @Override
                        public void onPositive(GrandDialog dialog) {
                            // Shelving needs an authenticated user; otherwise an alert is shown
                            // and nothing changes.
                            if (!GoodreadsApi.isAuthenticated()) {
                                GR.alertMustBeUser(BarcodeHistoryActivity.this);
                            } else {
                                // The same tracker goes to the shelf chooser and to
                                // addBooksToShelf, so both report under the "scan_dialog" name.
                                final DialogTracker tracker = new DialogTracker("scan_dialog",
                                                                                BarcodeHistoryActivity.this);
                                BookshelfUtils.doShelfChooserDialog(BarcodeHistoryActivity.this,
                                        getString(R.string.barcode_add_to_shelf),
                                        new BookshelfUtils.ShelfChooserListener() {

                                        @Override
                                        public void onShelfChosen(UserShelf s) {
                                            addBooksToShelf(s.get_Name(), tracker);
                                        }

                                        @Override
                                        public void onShelfCreate(String shelfName,
                                                                  boolean shelfIsExclusive) {
                                            // A newly created shelf leads to the same add as an
                                            // existing one; shelfIsExclusive is not passed on, and
                                            // the books are added non-exclusively.
                                            addBooksToShelf(shelfName, tracker);
                                        }

                                    }, null, null, tracker);
                            }
                        }

                        @Override
                        public void onNegative(GrandDialog dialog) {
                            // Walks the adapter's own backing list with an iterator so checked
                            // items can be dropped during the walk. Each removed ISBN leaves the
                            // displayed list, the preference set and the checked set together.
                            Iterator<HistoryItem> iter = adapterBackingList.iterator();
                            while (iter.hasNext()) {
                                HistoryItem hi = iter.next();
                                if (checkedIsbns.contains(hi.isbn)) {
                                    iter.remove();
                                    isbnsForPref.remove(hi.isbn);
                                    checkedIsbns.remove(hi.isbn);
                                }
                            }
                            // Saves the shortened set so the removed ISBNs stay gone on the next
                            // load.
                            GR.prefSaveStrings(BarcodeHistoryActivity.this,
                                               "barcode.isbn_history",
                                               isbnsForPref);
                            // If every row was checked, the list is now empty; the preference was
                            // already saved above, so only the toast and finish remain.
                            if (adapterBackingList.isEmpty()) {
                                clearedHistoryToastAndFinish(BarcodeHistoryActivity.this,
                                                             /* reload */ false);
                            } else {
                                adapter.notifyDataSetChanged();
                                // The checked rows this button acted on have just been removed, so
                                // the button slides away.
                                hideCheckedItemsButton();
                            }
                        }
                    });
                    dialogBuilder.show();
                }
            });
        } else {
            // With nothing to show, pull-to-refresh is turned off.
            super.setRefreshEnabled(false);
        }
    }

    /**
     * Add the selected books to the selected shelf, then restart the activity.
     */
    private void addBooksToShelf(final String shelfName, final SurfaceTracker tracker) {
        final List<String> shelves = Collections.singletonList(shelfName);
        // Checked ISBNs come from rows that had a book, and each one is looked up in bookByIsbn to
        // build the list sent for shelving.
        final List<BookInfo> books = new ArrayList<BookInfo>(checkedIsbns.size());
        for (String isbn : checkedIsbns) {
            Book book = bookByIsbn.get(isbn);
            books.add(book);
        }

        RetryableAsyncTask<Void> botImpl = new RetryableAsyncTask<Void>() {

            @Override
            public Void doInBackground() throws Exception {
                // The same single shelf is used for every book, added without making it exclusive.
                ShelvingUtils.addToShelves(books, shelves, /* makeExclusive */ false, tracker);
                return null;
            }

            @Override
            public void onSuccess(Void ignored) {
                // Relaunches with the same intent and finishes, so the history reloads and each
                // row's shelf list reflects the new shelf.
                startActivity(getIntent());
                finish();
            }

            @Override
            public void onNonSuccess(boolean isFinishing) {
                // Failure or cancellation only alerts; the checked set and the list are left as
                // they were.
                GR.alert(BarcodeHistoryActivity.this,
                         "Failed to add book(s) to " + shelfName + " shelf",
                         null);
            }
        };

        GoodRetryableAsyncTaskExecutor<Void> exec = new GoodRetryableAsyncTaskExecutor<Void>(
                BarcodeHistoryActivity.this, botImpl);
        exec.setProgressDialogString("Adding your books to " + shelfName + " shelf...");
        // The event carries the shelf name and the number of books sent.
        exec.addTrackingEvent("barcode_scan_history", "add_books_to_shelf", shelfName, books.size());
        executeGoodTask(exec);
    }

    /**
     * View holder class.
     */
    private static class Row {
        /** Our view. */
        final ViewGroup rowView;
        final ViewGroup contentView;
        /**
         * Holds the row's position, the same object that is set as the view's tag.
         */
        final Integer tag;
        final ImageView thumbView;
        final View progressView;
        final TextView titleView;
        final TextView authorView;
        final TextView infoView;
        final ViewGroup actionContainer;

        Row(ViewGroup rowView,
                        ViewGroup contentView,
                        Integer tag,
                        ImageView thumbView,
                        View progressView,
                        TextView titleView,
                        TextView authorView,
                        TextView infoView,
                        ViewGroup actionContainer) {
            this.rowView = rowView;
            this.contentView = contentView;
            this.tag = tag;
            this.thumbView = thumbView;
            this.progressView = progressView;
            this.titleView = titleView;
            this.authorView = authorView;
            this.infoView = infoView;
            this.actionContainer = actionContainer;
        }
    }

    @Override
    protected ArrayAdapter<HistoryItem> getAdapter(final List<HistoryItem> firstItems) {
        adapter = new ArrayAdapter<HistoryItem>(BarcodeHistoryActivity.this, 0 /* ignored */, firstItems) {

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                Row row;
                final HistoryItem hi = getItem(position);
                // The book is taken from bookByIsbn by ISBN, which gives the same result as the
                // load step set on the item.
                final Book book = bookByIsbn.get(hi.isbn);

                ViewGroup rowView;
                ViewGroup contentView;
                // A new row inflates the outer thumbnail/content/action layout, then inflates the
                // book content layout into its content container; a recycled row already has both.
                if (convertView == null) {
                    LayoutInflater inflater = LayoutInflater.from(BarcodeHistoryActivity.this);
                    rowView = (ViewGroup)inflater.inflate(R.layout.list_item_thumb_content_action,
                            parent, /* attachToRoot */ false);
                    contentView = (ViewGroup) UiUtils.findViewById(rowView, R.id.list_item_content_container);
                    inflater.inflate(R.layout.book_list_entry_content, contentView);
                } else {
                    rowView = (ViewGroup)convertView;
                    contentView = (ViewGroup) UiUtils.findViewById(rowView, R.id.list_item_content_container);
                    // A recycled view may have shown an unknown ISBN before, and its click handler
                    // would act on that earlier ISBN. Clearing the click and long-click handlers
                    // also leaves the other row type without them.
                    rowView.setOnClickListener(null);
                    rowView.setOnLongClickListener(null);
                }

                Integer tag = new Integer(position);
                // The tag is rewritten each time, so a recycled view carries the position it now
                // shows.
                rowView.setTag(tag);

                row = new Row(rowView,
                              contentView,
                              tag,
                              (ImageView)rowView.findViewById(R.id.list_item_thumb_image),
                              UiUtils.findViewById(rowView, R.id.list_item_thumb_progress),
                              (TextView)contentView.findViewById(R.id.book_list_item_title),
                              (TextView)contentView.findViewById(R.id.book_list_item_author),
                              (TextView)contentView.findViewById(R.id.book_list_item_info),
                              (ViewGroup)rowView.findViewById(R.id.list_item_action_container));

                if (book == null) {
                    doRowForNonBook(row, hi.isbn, firstItems);
                } else {
                    doRowForBook(row, hi.isbn, book);
                }

                return rowView;
            }

        };
        return adapter;
    }

    private void doRowForBook(Row row, final String isbn, final Book book) {
        row.actionContainer.setVisibility(View.VISIBLE);
        row.thumbView.setVisibility(View.VISIBLE);
        // Clears the old image before the async load, so a reused row does not show another book's
        // cover while the new one loads.
        row.thumbView.setImageDrawable(null);
        row.progressView.setVisibility(View.GONE);
        row.titleView.setVisibility(View.VISIBLE);
        row.authorView.setVisibility(View.VISIBLE);
        row.infoView.setVisibility(View.VISIBLE);

        // long press opens the book
        row.rowView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View anchor) {
                // same as clicking on the book
                View.OnClickListener clickFaker =
                    BookShowActivity.createOnClickListenerForBook(
                            BarcodeHistoryActivity.this, book.get_BookId(), null);
                clickFaker.onClick(anchor);
                return true;
            }
        });

        // The checkbox is created once per row view and found again by its id when the view is
        // reused.
        CheckBox cb = (CheckBox)UiUtils.findViewById(row.actionContainer, android.R.id.checkbox);
        if (cb == null) {
            cb = new CheckBox(BarcodeHistoryActivity.this);
            row.actionContainer.addView(cb);
            cb.setId(android.R.id.checkbox);
            cb.setContentDescription(getString(R.string.barcode_select));
        }
        else {
            // The old listener is detached before setChecked, so restoring the state of a reused
            // row does not run the previous row's handler and change checkedIsbns for the wrong
            // ISBN.
            cb.setOnCheckedChangeListener(null);
        }
        cb.setChecked(checkedIsbns.contains(isbn));
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton ignored, boolean checked) {
                // The button only moves when the set crosses between empty and non-empty. For
                // example, checking a first box (0→1) shows it, a second box (1→2) does nothing,
                // and unchecking the last one (1→0) hides it.
                boolean wasEmpty = checkedIsbns.isEmpty();
                if (checked) {
                    checkedIsbns.add(isbn);
                } else {
                    checkedIsbns.remove(isbn);
                }
                if (wasEmpty != checkedIsbns.isEmpty()) {
                    if (checkedIsbns.isEmpty()) {
                        hideCheckedItemsButton();
                    } else {
                        showCheckedItemsButton();
                    }
                }
            }
        });

        // Shows the no-cover drawable when no cover image can be loaded.
        AsyncImageLoader.asyncImageLoad(book.get_ImageUrl(),
                row.thumbView,
                R.drawable.book_nocover_111x148);

        row.titleView.setText(book.get_Title());
        row.authorView.setText(book.get_Author().get_Name());

        Review myReview = BookShelvingCache.getInstance().get(book);
        // Without a cached review, or with one on no shelves, the info line is just the ISBN.
        // Otherwise it is built as HTML so the shelf names can be bold and coloured.
        if (myReview == null || myReview.get_Shelves().isEmpty()) {
            row.infoView.setText("ISBN: " + isbn);
        }
        else {
            StringBuilder infoSpan = new StringBuilder();
            infoSpan.append("ISBN: ").append(isbn).append("<br/>");
            String standoutColor = getResources().getString(
                    R.string.color_standout);
            infoSpan.append("on shelves: <b><font color=\"").append(standoutColor).append("\">");
            // Appends the shelf names to the builder, separated by ", ", for example "to-read,
            // owned".
            StringUtils.join(myReview.get_Shelves(), ", ", infoSpan);
            infoSpan.append("</font></b>");

            row.infoView.setText(
                    Html.fromHtml(infoSpan.toString()),
                    TextView.BufferType.SPANNABLE);
        }
    }

    private void doRowForNonBook(Row row, final String isbn, final List<HistoryItem> listForView) {
        // INVISIBLE keeps the action area's space in the layout, while the GONE thumbnail and
        // title take none.
        row.actionContainer.setVisibility(View.INVISIBLE);
        row.thumbView.setVisibility(View.GONE);
        row.thumbView.setImageDrawable(null);
        row.progressView.setVisibility(View.GONE);
        row.titleView.setVisibility(View.GONE);
        row.authorView.setVisibility(View.VISIBLE);
        row.infoView.setVisibility(View.VISIBLE);
        // The author line is reused as the row heading, for example "ISBN 123" for a stored ISBN
        // "123".
        final String title = "ISBN " + isbn;
        row.authorView.setText(title);
        row.infoView.setText("Book not found for this ISBN");

        // clicking offers to remove the unknown ISBN from the history
        row.rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View ignored) {
                    GrandDialog.Builder dialogBuilder = new GrandDialog.Builder(BarcodeHistoryActivity.this);
                    dialogBuilder.setTitle(title);
                    dialogBuilder.setMessage("Book not found for this ISBN");
                    dialogBuilder.setPositiveText(R.string.barcode_remove);
                    dialogBuilder.setNegativeText(R.string.button_cancel);
                    dialogBuilder.setButtonCallback(new GrandDialog.ButtonCallback() {
                            @Override
                            public void onPositive(GrandDialog dialog) {
                                // Only the first matching list item is removed; the ISBNs come
                                // from a set, so there is at most one.
                                isbnsForPref.remove(isbn);
                                Iterator<HistoryItem> it = listForView.iterator();
                                while (it.hasNext()) {
                                    HistoryItem hi = it.next();
                                    if (hi.isbn.equals(isbn)) {
                                        it.remove();
                                        break;
                                    }
                                }
                                GR.prefSaveStrings(BarcodeHistoryActivity.this,
                                        "barcode.isbn_history",
                                        isbnsForPref);
                                // When the preference set is empty, the whole history is gone, so
                                // the activity toasts and closes instead of redrawing.
                                if (BarcodeHistoryActivity.this.isbnsForPref.isEmpty()) {
                                    clearedHistoryToastAndFinish(BarcodeHistoryActivity.this,
                                            /* reload */ false);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                    });
                    dialogBuilder.show();
                }
            });
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Only a non-empty set is retained; returning null means onCreateGood receives null and
        // postInitialLoad starts a fresh set.
        return checkedIsbns != null && !checkedIsbns.isEmpty() ? checkedIsbns : null;
    }

    public static void clearHistoryToastAndFinish(Activity activity) {
        // The public form relaunches the given activity with its own intent after clearing, so it
        // shows the emptied history.
        clearHistoryToastAndFinish(activity, /* reload */ true);
    }

    private static void clearHistoryToastAndFinish(Activity activity,
            boolean reload) {
        // Saving null for the key drops the stored ISBN list before the toast.
        GR.prefSaveStrings(activity, "barcode.isbn_history", null);
        clearedHistoryToastAndFinish(activity, reload);
    }

    private static void clearedHistoryToastAndFinish(Activity activity,
            boolean reload) {
        Toast.makeText(activity,
                R.string.barcode_history_clear_cleared,
                Toast.LENGTH_LONG).show();
        // With reload, the same intent is started before finish, so a fresh instance replaces the
        // current one.
        if (reload) {
            activity.startActivity(activity.getIntent());
        }
        activity.finish();
    }

    private void hideCheckedItemsButton() {
        // The slide-out animation is started before the view is set GONE, so it plays as the
        // button leaves.
        checkedItemsButton.startAnimation(slideOutAnim);
        checkedItemsButton.setVisibility(View.GONE);
    }

    private void showCheckedItemsButton() {
        // The slide-in animation plays as the button is made visible.
        checkedItemsButton.startAnimation(slideInAnim);
        checkedItemsButton.setVisibility(View.VISIBLE);
    }

}
