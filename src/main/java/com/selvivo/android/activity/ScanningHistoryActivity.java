/*
 * Shows the stored history of scanned ISBNs as a list, fetches the books for all of them in one
 * bulk request, and lets the user check found books to add them to a shelf or remove them from the
 * history. loadPageInBackground reads the ISBN set from preferences and builds both bookByIsbn and
 * the item list. postInitialLoad sets up the checked-items button and its dialog, and getAdapter
 * draws each row through doRowForBook or doRowForNonBook. checkedIsbns, isbnsForPref and
 * bookByIsbn are shared by all of these, and every removal writes isbnsForPref back to the same
 * preference key. Clearing or emptying the history shows a toast and finishes the activity,
 * sometimes relaunching it.
 */
package com.selvivo.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.selvivo.android.activity.shared.RatingUtils;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.schema.BookInfo;
import com.selvivo.android.schema.Bulk;
import com.selvivo.android.schema.UserShelf;
import com.selvivo.android.tracking.DialogTracker;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.AsyncImageLoader;
import com.selvivo.android.util.BookUtils;
import com.selvivo.android.util.BookshelfUtils;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.GrandDialog;
import com.selvivo.android.util.ShelvingUtils;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.util.pagination.Paginated;
import com.selvivo.android.widget.RatingWidget;
import com.selvivo.android.widget.ShelfWidget;
import com.selvivo.model.Book;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ScanningHistoryActivity extends GoodListActivity<ScanningHistoryActivity.HistoryItem> {

  private static final String COMPONENT_NAME = "scanner_history";
  static final String ADD_BOOKS_TO_SHELF = "add_books_to_shelf";

  /**
   * A scanned ISBN together with the book found for it, or null if no book was found.
   */
  public static class HistoryItem {
    Book book;
    String isbn;

    public HistoryItem(String isbn, Book book) {
      this.book = book;
      this.isbn = isbn;
    }
  }

  static final int SCAN_HISTORY_WARNING_SIZE = 95;
  static final int MAX_SCAN_HISTORY_SIZE = 100;

  ///////////////////////////////

  public static void startActivity(GoodActivity context) {
    // The intent carries no extras; the list content comes from the stored preference alone.
    Intent intent = new Intent(context, ScanningHistoryActivity.class);
    GR.startActivity(context, intent);
  }

  ///////////////////////////////

  // isbns that have been checked by the user
  private Set<String> checkedIsbns;
  private Animation slideInAnim;
  private Animation slideOutAnim;
  private Button checkedItemsButton;
  /**
   * Ordered set read from the "barcode.isbn_history" preference. Its order is the display order,
   * and removals edit it in place before it is saved back.
   */
  private LinkedHashSet<String> isbnsForPref;
  /**
   * Assigned in loadPageInBackground and read from UI callbacks (getView, addBooksToShelf), so
   * volatile makes the new map reference visible across threads.
   */
  private volatile HashMap<String, Book> bookByIsbn;
  private ArrayAdapter<HistoryItem> adapter;

  public ScanningHistoryActivity() {
    super("Finding books you scanned...", false);
    // Paging is suppressed because the whole history is loaded by a single bulk call.
    setSuppressPaginator(true);
    super.setRefreshEnabled(true);
  }

  protected void onCreateGood(Bundle savedInstanceState) {
    super.onCreateGood(savedInstanceState);
    // Restores the checked set kept across a configuration change. It is null on a fresh start,
    // and postInitialLoad then creates an empty one.
    checkedIsbns = (Set<String>) getLastCustomNonConfigurationInstance();
  }

  @Override
  public Object onRetainCustomNonConfigurationInstance() {
    // Returning the live set keeps the user's checkbox selections through a rotation.
    return checkedIsbns;
  }
  
  @Override
  protected boolean showDrawerIndicator() {
      return true;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    MenuItem m = menu.add(R.string.barcode_menu_select_all);
    m.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
      public boolean onMenuItemClick(MenuItem menuItem) {
        // Only items whose book was found are added, because not-found rows have no checkbox and
        // no Book to shelve. For example, three items with one missing book add two ISBNs.
        // notifyDataSetChanged redraws each checkbox from checkedIsbns.
        boolean hasItems = adapter.getCount() > 0;
        if (hasItems) {
          for (int i = 0; i < adapter.getCount(); i++) {
            HistoryItem hi = adapter.getItem(i);
            if (hi.book != null) {
              checkedIsbns.add(hi.isbn);
            }
          }
          adapter.notifyDataSetChanged();
          if (!checkedIsbns.isEmpty()) {
            showCheckedItemsButton();
          }
        } else {
          String errorMessage = getResources().getString(R.string.no_books_to_select);
          GR.alert(ScanningHistoryActivity.this, errorMessage, null);
        }
        return hasItems;
      }
    });
    m.setIcon(android.R.drawable.ic_menu_add);

    m = menu.add(R.string.barcode_menu_clear);
    m.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
      public boolean onMenuItemClick(MenuItem item) {
        GrandDialog.Builder builder = new GrandDialog.Builder(ScanningHistoryActivity.this);
        builder.setMessage(R.string.barcode_history_clear_confirm);
        builder.setPositiveText(R.string.button_yes);
        builder.setNegativeText(R.string.button_cancel);
        builder.setButtonCallback(new GrandDialog.ButtonCallback() {
          @Override
          public void onPositive(GrandDialog dialog) {
            // Wipes the stored history, shows the toast and relaunches with the same intent, so
            // the new instance loads an empty history.
            clearHistoryToastAndFinish(ScanningHistoryActivity.this, true);
          }
        });
        builder.show();
        return true;
      }
    });
    m.setIcon(android.R.drawable.ic_menu_delete);
    return true;
  }

  @Override
  public String getPageName() {
    return "BarcodeHistory";
  }

  @Override
  public Paginated<HistoryItem> loadPageInBackground(int page) throws Exception {
    // Re-read on every load, including refreshes. A null result means no history was ever saved,
    // and loading then returns null.
    isbnsForPref = GR.prefGetStringsAsLinkedSet(this, "barcode.isbn_history");
    if (isbnsForPref != null) {
      Bulk bulk = GoodreadsApi.GetBulk(isbnsForPref, getPageTracker());

      // book list matches requestedIsbn list, and can be looked up by either isbn10 or isbn13
      HashMap<String, Book> byIsbn = new HashMap<String, Book>(isbnsForPref.size());
      for (Book b : bulk.getBooks()) {
        byIsbn.put(b.get_Isbn(), b);
        byIsbn.put(b.get_Isbn13(), b);
      }
      bookByIsbn = byIsbn;
      List<HistoryItem> items = new ArrayList<HistoryItem>(isbnsForPref.size());
      // A scanned ISBN with no matching book gets null from the map and becomes a not-found row.
      for (String isbn : isbnsForPref) {
        HistoryItem hi = new HistoryItem(isbn, byIsbn.get(isbn));
        items.add(hi);
      }

      // PAGING This does not implement paging
      return new Paginated<HistoryItem>(items, bulk.getEnd(), bulk.getTotal());
    } else {
      return null;
    }
  }

  @Override
  protected void postInitialLoad(Paginated<HistoryItem> loaded_items,
                                 final List<HistoryItem> adapterBackingList) {
    GR.setTitle(this, getResources().getString(R.string.scanning_history));
    // With no items, refresh is turned off and the button is never wired. checkedIsbns stays as
    // restored and may be null.
    if (adapterBackingList == null || adapterBackingList.isEmpty()) {
      super.setRefreshEnabled(false);
    } else {
      // Becomes true only when a restored set is non-empty, so the button reappears after a
      // rotation with books still checked.
      boolean couldBeAnyChecked = false;
      if (checkedIsbns == null) {
        checkedIsbns = new HashSet<String>(adapterBackingList.size());
      } else {
        couldBeAnyChecked = !checkedIsbns.isEmpty();
      }
      slideInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_up);
      slideOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_out_down);
      checkedItemsButton = (Button) UiUtils.findViewById(this, android.R.id.button1);
      checkedItemsButton.setText(R.string.barcode_checked);
      if (couldBeAnyChecked) {
        showCheckedItemsButton();
      }
      checkedItemsButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          GrandDialog.Builder builder = new GrandDialog.Builder(ScanningHistoryActivity.this);
          // The message is formatted with the number of checked ISBNs. For example, two checked
          // books put 2 into the checked_book string.
          builder.setMessage(MessageFormat.format(getString(R.string.checked_book), checkedIsbns.size()));
          builder.setPositiveText(R.string.barcode_add_to_shelf);
          builder.setNegativeText(R.string.barcode_remove_from_list);
          builder.setButtonCallback(new GrandDialog.ButtonCallback() {
            @Override
            public void onPositive(GrandDialog dialog) {
              // Shelving needs a signed-in user; otherwise only an alert is shown.
              if (!GoodreadsApi.isAuthenticated()) {
                GR.alertMustBeUser(ScanningHistoryActivity.this);
              } else {
                final DialogTracker tracker = new DialogTracker("scan_dialog", ScanningHistoryActivity.this);
                BookshelfUtils.doShelfChooserDialog(ScanningHistoryActivity.this,
                  getString(R.string.barcode_add_to_shelf),
                  new BookshelfUtils.ShelfChooserListener() {
                    @Override
                    public void onShelfChosen(UserShelf shelf) {
                      // Whether an existing shelf is picked or a new one is created, only its name
                      // is passed on to addBooksToShelf.
                      addBooksToShelf(shelf.get_Name(), tracker);
                    }

                    @Override
                    public void onShelfCreate(String label, boolean isExclusive) {
                      addBooksToShelf(label, tracker);
                    }
                  }, null, null, tracker);
              }
            }

            @Override
            public void onNegative(GrandDialog dialog) {
              // remove checked items and save updated prefs
              for (Iterator<HistoryItem> iter = adapterBackingList.iterator(); iter.hasNext(); ) {
                HistoryItem hi = iter.next();
                if (checkedIsbns.contains(hi.isbn)) {
                  iter.remove();
                  isbnsForPref.remove(hi.isbn);
                  checkedIsbns.remove(hi.isbn);
                }
              }
              GR.prefSaveStrings(ScanningHistoryActivity.this, "barcode.isbn_history", isbnsForPref);
              // If every item was removed, the now-empty set has already been saved; a toast
              // follows and the activity relaunches. Otherwise the button is hidden, since the
              // removed ISBNs were the checked ones.
              if (adapterBackingList.isEmpty()) {
                clearedHistoryToastAndFinish(ScanningHistoryActivity.this, true);
              } else {
                adapter.notifyDataSetChanged();
                hideCheckedItemsButton();
              }
            }
          });
          builder.show();
        }
      });
    }
  }

  private void addBooksToShelf(final String shelfName, final SurfaceTracker tracker) {
    // Every checked book goes to this one shelf.
    final List<String> shelves = Collections.singletonList(shelfName);
    final List<BookInfo> books = new ArrayList<BookInfo>(checkedIsbns.size());
    // Checked ISBNs come only from rows that showed a found book, so each lookup here returns the
    // Book shown in that row.
    for (String isbn : checkedIsbns) {
      final Book b = bookByIsbn.get(isbn);
      books.add(b);
    }
    RetryableAsyncTask<Void> task = new RetryableAsyncTask<Void>() {
      @Override
      public Void doInBackground() throws Exception {
        ShelvingUtils.addToShelves(books, shelves, false, tracker);

        return null;
      }

      @Override
      public void onSuccess(Void doInBackgroundReturnObject) {
        // reload the activity
        startActivity(getIntent());
        // Starting the same intent and finishing replaces this instance, so the list and its shelf
        // widgets reload from the server. The new instance has no retained checked set.
        finish();
      }

      @Override
      public void onNonSuccess(boolean isStatusFailure) {
        // On failure the checked set is left as it was, so the user can try again.
        GR.alert(ScanningHistoryActivity.this,
            MessageFormat.format(getString(R.string.failed_to_add_books), shelfName), null);
      }
    };
    GoodRetryableAsyncTaskExecutor<Void> exec = new GoodRetryableAsyncTaskExecutor<Void>(this, task);
    exec.setProgressDialogString(MessageFormat.format(getString(R.string.adding_your_books_to), shelfName));
    // The tracking event records the component, the action, the shelf name and how many books were
    // sent.
    exec.addTrackingEvent(COMPONENT_NAME, ADD_BOOKS_TO_SHELF, shelfName, books.size());
    executeGoodTask(exec);
  }

  ////////////////////////////////////////////

  @Override
  protected ArrayAdapter<HistoryItem> getAdapter(final List<HistoryItem> firstItems) {
    // Passes 0 as the layout resource because getView inflates every row itself.
    adapter = new ArrayAdapter<HistoryItem>(ScanningHistoryActivity.this, 0, firstItems) {

      @Override
      public View getView(final int i, View convertView, ViewGroup parent) {
        final HistoryItem hi = getItem(i);
        // A null result means no book was found for this ISBN and selects the not-found row
        // layout.
        final Book book = bookByIsbn.get(hi.isbn);
        Row row;
        ViewGroup rowView;
        // The position goes in the view's plain tag, while the Row holder lives under the
        // R.string.row_view_tag key, so the two tags don't overwrite each other.
        Integer tag = Integer.valueOf(i);
        
        if (convertView == null) {
          LayoutInflater inflater = LayoutInflater.from(ScanningHistoryActivity.this);
          rowView = (ViewGroup) inflater.inflate(R.layout.list_item_thumb_content_action, parent, false);
          ViewGroup contentView = (ViewGroup) UiUtils.findViewById(rowView, R.id.list_item_content_container);
          inflater.inflate(R.layout.scan_history_entry, contentView);
          ImageView thumbView = (ImageView) rowView.findViewById(R.id.list_item_thumb_image);
          TextView titleView = (TextView) contentView.findViewById(R.id.book_list_item_title);
          TextView authorView = (TextView) contentView.findViewById(R.id.book_list_item_author);
          TextView averageRating = (TextView) contentView.findViewById(R.id.book_widget_average_rating);
          ShelfWidget shelfWidget = (ShelfWidget) contentView.findViewById(R.id.shelf_widget);
          RatingWidget ratingWidget = (RatingWidget) contentView.findViewById(R.id.book_widget_rating);
          ViewGroup actionContainer = (ViewGroup) rowView.findViewById(R.id.list_item_action_container);
          row = new Row(rowView, contentView, tag, thumbView, titleView, authorView, averageRating, shelfWidget, ratingWidget, actionContainer);
          rowView.setTag(R.string.row_view_tag, row);
        } else {
          rowView = (ViewGroup) convertView;
          // Drops the click listener left by the row's previous use; doRowForBook and
          // doRowForNonBook each set a new one.
          rowView.setOnClickListener(null);
        }
        // re-set the index, can be different because of delete
        rowView.setTag(tag);
        row = (Row) rowView.getTag(R.string.row_view_tag);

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

  /**
   * Holds the looked-up child views of one row so a recycled row doesn't search the view tree
   * again. Its tag keeps the index the row had when it was first created.
   */
  private static class Row {
    final ViewGroup rowView;
    final ViewGroup contentView;
    final Integer tag;
    final ImageView thumbView;
    final TextView titleView;
    final TextView authorView;
    final TextView averageRating;
    final ShelfWidget shelfWidget;
    final RatingWidget ratingWidget;
    final ViewGroup actionContainer;

    Row( ViewGroup rowView,
               ViewGroup contentView,
               Integer tag,
               ImageView thumbView,
               TextView titleView,
               TextView authorView,
               TextView avgRating,
               ShelfWidget shelf,
               RatingWidget rating,
               // action
               ViewGroup actCont ) {
      this.rowView = rowView;
      this.contentView = contentView;
      this.tag = tag;
      this.thumbView = thumbView;
      this.titleView = titleView;
      this.authorView = authorView;
      this.averageRating = avgRating;
      this.shelfWidget = shelf;
      this.ratingWidget = rating;
      this.actionContainer = actCont;
    }
  }

  private void doRowForBook(final Row row, final String isbn, final Book book) {
    // Unset behaviour when row could be doRowForNonBook
    row.actionContainer.setVisibility(View.VISIBLE);
    row.thumbView.setVisibility(View.VISIBLE);
    // Clears the old cover before the async load so a recycled row doesn't briefly show the
    // previous book's image.
    row.thumbView.setImageDrawable(null);
    row.titleView.setVisibility(View.VISIBLE);
    row.authorView.setVisibility(View.VISIBLE);
    row.averageRating.setVisibility(View.VISIBLE);
    row.shelfWidget.setVisibility(View.VISIBLE);
    row.ratingWidget.setVisibility(View.VISIBLE);

    row.rowView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The book's id is captured from this binding, so a recycled row opens the book it
        // currently shows.
        View.OnClickListener listener = BookShowActivity
                .createOnClickListenerForBook(ScanningHistoryActivity.this, book.get_BookId(), COMPONENT_NAME);
        listener.onClick(v);
      }
    });

    // Here rows can be reused.
    // Checkbox was maybe previously set.
    CheckBox checkBox = (CheckBox) UiUtils.findViewById(row.actionContainer, android.R.id.checkbox);
    // The checkbox is created the first time this row view shows a book and is found again by its
    // id on later reuse.
    if (checkBox == null) {
      checkBox = new CheckBox(ScanningHistoryActivity.this);
      row.actionContainer.addView(checkBox);
      checkBox.setId(android.R.id.checkbox);
    } else {
      // Detaches the old listener before setChecked below. Otherwise setChecked would fire the
      // previous binding's listener and add or remove that row's ISBN instead.
      checkBox.setOnCheckedChangeListener(null);
    }

    // Then reset checkbox based on our data
    checkBox.setChecked(checkedIsbns.contains(isbn));
    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button changes only when the set crosses between empty and non-empty. For example,
        // checking a second book leaves it visible without replaying the slide-in.
        boolean previouslyEmpty = checkedIsbns.isEmpty();
        if (isChecked) {
          checkedIsbns.add(isbn);
        } else {
          checkedIsbns.remove(isbn);
        }
        if (previouslyEmpty != checkedIsbns.isEmpty()) {
          if (checkedIsbns.isEmpty()) {
            hideCheckedItemsButton();
          } else {
            showCheckedItemsButton();
          }
        }
      }
    });

    // The no-cover drawable is shown while the image loads or if none is available.
    AsyncImageLoader.asyncImageLoad(book.get_ImageUrl(), row.thumbView, R.drawable.book_nocover_111x148);
    row.titleView.setText(book.get_Title());
    row.authorView.setText(book.get_Author().get_Name());
    row.averageRating.setText(BookUtils.generateAverageRatingSpan(this, book), TextView.BufferType.SPANNABLE);

    row.shelfWidget.setGoodActivity(this);
    row.shelfWidget.setBookOrigin(COMPONENT_NAME);
    row.shelfWidget.update(book);

    row.ratingWidget.setGoodActivity(this);
    row.ratingWidget.setRatingChangedListener(new RatingUtils.OnRatingChangedListener() {
      @Override
      public void onRatingChanged(int newRating) {
        // Notify the shelf widget to update in case the book was added to Read
        row.shelfWidget.update(book);
      }
    });
    // The listener is set before update so rating changes made from this row reach the shelf
    // widget.
    row.ratingWidget.update(book);
  }

  private void hideCheckedItemsButton() {
    // Both helpers rely on postInitialLoad having created the button and animations, which happens
    // only when the history is not empty.
    checkedItemsButton.startAnimation(slideOutAnim);
    checkedItemsButton.setVisibility(View.GONE);
  }

  private void showCheckedItemsButton() {
    checkedItemsButton.startAnimation(slideInAnim);
    checkedItemsButton.setVisibility(View.VISIBLE);
  }

  private void doRowForNonBook(Row row, final String isbn, final List<HistoryItem> listForView) {
    // INVISIBLE rather than GONE keeps the action area's space, so the row lines up with book rows
    // and any checkbox left from reuse is hidden.
    row.actionContainer.setVisibility(View.INVISIBLE);
    row.thumbView.setVisibility(View.GONE);
    row.thumbView.setImageDrawable(null);
    row.titleView.setVisibility(View.GONE);
    row.authorView.setVisibility(View.VISIBLE);
    row.averageRating.setVisibility(View.GONE);
    row.shelfWidget.setVisibility(View.GONE);
    row.ratingWidget.setVisibility(View.GONE);
    // The ISBN text goes into authorView, because titleView is hidden for not-found rows.
    final String title = getString(R.string.isbn, isbn);
    final String content = getResources().getString(R.string.book_not_found_for_isbn);
    row.authorView.setText(title);

    row.rowView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        GrandDialog.Builder builder = new GrandDialog.Builder(ScanningHistoryActivity.this);
        builder.setTitle(title);
        builder.setMessage(content);
        builder.setPositiveText(R.string.barcode_remove);
        builder.setNegativeText(R.string.button_cancel);
        builder.setButtonCallback(new GrandDialog.ButtonCallback() {
          @Override
          public void onPositive(GrandDialog dialog) {
            // The preference set holds each ISBN at most once, so the loop stops at the first
            // matching list item.
            isbnsForPref.remove(isbn);

            for (Iterator<HistoryItem> iterator = listForView.iterator(); iterator.hasNext(); ) {
              HistoryItem each = iterator.next();
              if (each.isbn.equals(isbn)) {
                iterator.remove();
                break;
              }
            }
            GR.prefSaveStrings(ScanningHistoryActivity.this,
                "barcode.isbn_history", isbnsForPref);

            // The emptiness test uses the preference set. Passing false closes the activity
            // without relaunching it.
            if (isbnsForPref.isEmpty()) {
              clearedHistoryToastAndFinish(ScanningHistoryActivity.this, false);
            } else {
              adapter.notifyDataSetChanged();
            }
          }
        });
        builder.show();
      }
    });
  }

  private static void clearHistoryToastAndFinish(Activity activity, boolean restart) {
    // Saving null as the value clears the history before the toast is shown.
    GR.prefSaveStrings(activity, "barcode.isbn_history", null);
    clearedHistoryToastAndFinish(activity, restart);
  }

  private static void clearedHistoryToastAndFinish(Activity activity, boolean restart) {
    Toast.makeText(activity, R.string.barcode_history_clear_cleared, Toast.LENGTH_LONG).show();
    if (restart) {
      // Relaunching with the activity's own intent before finish makes a new instance that loads
      // the history again.
      activity.startActivity(activity.getIntent());
    }
    activity.finish();
  }
}
