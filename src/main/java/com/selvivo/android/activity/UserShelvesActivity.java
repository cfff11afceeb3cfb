/*
 * Shows one user's bookshelves as a paged list, where the user's id comes from a string extra on
 * the launching intent. initializeInBackground stores the fetched user, and loadPageInBackground,
 * postInitialLoad and the header and footer builders all read that user, so they depend on it
 * having run first. Each page load also records whether that page holds any books, and the footer
 * reads this flag. A static dirty flag lets other code mark the list stale. Adding a shelf or a
 * change in sign-in state restarts the activity with its own intent.
 */
package com.selvivo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.selvivo.R;
import com.selvivo.android.adapter.ShelfArrayAdapter;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.schema.Shelves;
import com.selvivo.android.schema.User;
import com.selvivo.android.schema.UserShelf;
import com.selvivo.android.tracking.ComponentTracker;
import com.selvivo.android.util.BookshelfUtils;
import com.selvivo.android.util.DeviceInfo;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.StatusUpdateUtils;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.util.pagination.Paginated;
import com.selvivo.util.StringUtils;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class UserShelvesActivity extends GoodListActivity<UserShelf> {
  public static final String USER_ID_INTENT_EXTRA = "com.selvivo.UserId";
  private User user;
  private boolean shelfPageHasBooks;
  /**
   * Static, so one flag is shared by every instance; setDirty raises it and checkAndClearDirty
   * consumes it.
   */
  private static boolean dirty;

  public static void setDirty() {
    dirty = true;
  }

  @Override
  protected boolean checkAndClearDirty() {
    // Reading and resetting together means one setDirty call is reported once; a second call
    // returns false until setDirty runs again.
    boolean wasDirty = dirty;
    dirty = false;
    return wasDirty;
  }

  public UserShelvesActivity() {
    super("Loading shelves...", false);
    setRefreshEnabled(true);
  }

  @Override
  protected boolean onResumeBeforeLoad(OnResumeAuthState authState) {
    // Only want progress dialogs when we know we haven't cached the initial
    // list of shelves
    setSuppressProgressDialog(BookshelfUtils.hasCachedShelvesList(
        getIntent().getStringExtra(USER_ID_INTENT_EXTRA)));
    return true;
  }

  @Override
  public String getPageName() {
    return "ShelfList";
  }

  @Override
  protected void initializeInBackground() throws Exception {
    String userId = getIntent().getStringExtra(USER_ID_INTENT_EXTRA);

    // Blocking network fetch, run off the UI thread; every later hook dereferences this field.
    user = GoodreadsApi.GetUserShow(userId, getPageTracker());
  }

  @Override
  public Paginated<UserShelf> loadPageInBackground(int pageNumber) throws Exception {
    Shelves shelves = BookshelfUtils.getUserShelves(user.get_Id(), pageNumber, getPageTracker());
    // Wraps the shelves on this page with the end and total counts the pager uses to decide
    // whether more pages remain.
    Paginated<UserShelf> retval = new Paginated<UserShelf>(shelves.get_UserShelves(),
        shelves.get_End(), shelves.get_Total());
    // Overwritten on every page load, so it describes only the most recently loaded page.
    shelfPageHasBooks = hasBooks(retval);
    return retval;
  }

  @Override
  protected void postInitialLoad(Paginated<UserShelf> loadedItems,
      List<UserShelf> adapterBackingList) {
    String title;
    // Own shelves get the fixed "my books" title; anyone else's get the format string filled with
    // the possessive form of their name.
    if (user.get_Id().equals(GoodreadsApi.getAuthenticatedUserId())) {
      title = getResources().getString(R.string.my_books_title);
    } else {
      title = MessageFormat.format(getResources().getString(R.string.user_books_title),
          StringUtils.addPossesive(user.get_Name()));
    }
    setTitle(title);

    ListView listView = (ListView) UiUtils.findViewById(this, android.R.id.list);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UserShelf shelf = (UserShelf) parent.getItemAtPosition(position);
        // Taps that yield no shelf item are ignored.
        if (shelf != null) {
          // A count below 1 shows a toast instead of opening an empty shelf.
          if (1 > shelf.get_BookCount()) {
            Toast.makeText(UserShelvesActivity.this, "There are no books on that shelf",
                Toast.LENGTH_SHORT).show();
          } else {
            ShelfShowActivity.startActivity(UserShelvesActivity.this, user.get_Id(), user.get_Name(),
                shelf.get_Name());
          }
        }
      }
    });

    // Dialog data saved under "addShelf" by the footer button means the dialog was open before, so
    // it is reopened from that data; the key must match the one used in getFooterViews.
    DialogData previousDialog = getDialogData("addShelf");
    if (previousDialog != null) {
      BookshelfUtils.openAddShelfDialog(this, previousDialog, new BookshelfUtils.SuccessCallback() {
        public void onSuccess(String shelfName, boolean isExclusive) {
          Toast.makeText(UserShelvesActivity.this, "Your new shelf has been built", Toast.LENGTH_LONG)
              .show();
          // Finishing and relaunching the same intent reloads the list so the new shelf appears.
          UserShelvesActivity.this.finish();
          UserShelvesActivity.this.startActivity(getIntent());
        }
      }, ComponentTracker.create("add_shelf_button", this));
    }
  }

  @Override
  protected ArrayAdapter<UserShelf> getAdapter(List<UserShelf> firstItems) {
    return new ShelfArrayAdapter(UserShelvesActivity.this, android.R.layout.simple_list_item_1,
        firstItems);
  }

  @Override
  protected Collection<View> getHeaderViews() {
    Collection<View> headerViews = null;
    // isAuthenticated is checked first, so the id comparison runs only for a signed-in user; the
    // header appears only on the signed-in user's own shelves.
    if (GoodreadsApi.isAuthenticated()
        && GoodreadsApi.getAuthenticatedUserId().equals(user.get_Id())) {
      LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // Inflated with no parent because the list attaches it as a header.
      View view = layoutInflater.inflate(R.layout.update_reading_progress, null);
      Button updateReadingProgressButton = (Button) view.findViewById(R.id.update_progress_button);
      updateReadingProgressButton.setOnClickListener(StatusUpdateUtils
          .makeStatusUpdateChooserOnClick(this, GoodreadsApi.getAuthenticatedUserId(),
              ComponentTracker.create("update_progress_button", this)));

      headerViews = Collections.singleton(view);
    }
    return headerViews;
  }

  @Override
  protected Collection<View> getFooterViews() {
    Collection<View> footerViews = null;
    if (GoodreadsApi.isAuthenticated()
        && GoodreadsApi.getAuthenticatedUserId().equals(user.get_Id())) {
      LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View view = layoutInflater.inflate(R.layout.shelves_list_footer, null);
      Button addShelfButton = (Button) view.findViewById(R.id.add_shelf_button);
      addShelfButton.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          // Creates the dialog data under "addShelf", the key postInitialLoad looks for to restore
          // an open dialog.
          DialogData previousDialog = initializeDialogData("addShelf");
          BookshelfUtils.openAddShelfDialog(UserShelvesActivity.this, previousDialog,
              new BookshelfUtils.SuccessCallback() {
                public void onSuccess(String shelfName, boolean isExclusive) {
                  Toast.makeText(UserShelvesActivity.this, "Your new shelf has been built",
                      Toast.LENGTH_LONG).show();
                  UserShelvesActivity.this.finish();
                  UserShelvesActivity.this.startActivity(getIntent());
                }
              }, ComponentTracker.create("add_shelf_button", UserShelvesActivity.this));
        }
      });

      // The scanner button shows only when the last loaded page has no shelf with books and the
      // device has a camera; for example, a page whose shelves all have zero books on a phone with
      // a camera shows it.
      if (!shelfPageHasBooks && DeviceInfo.hasCamera(this)) {
        Button flowButton = (Button) view.findViewById(R.id.barcode_scanner_button);
        flowButton.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
            Intent intent = new Intent(UserShelvesActivity.this, FlowActivity.class);
            GR.startActivity(UserShelvesActivity.this, intent);
          }
        });
        UiUtils.makeVisible(view, R.id.barcode_scanner_button);
      } else {
        UiUtils.makeGone(view, R.id.barcode_scanner_button);
      }

      footerViews = Collections.singleton(view);
    }
    return footerViews;
  }

  @Override
  protected void authStateChanged() {
    // Title, header and footer all depend on who is signed in, so the screen is rebuilt from its
    // own intent.
    finish();
    startActivity(getIntent());
  }

  public static View.OnClickListener createOnClickListenerForUser(final GoodActivity context, final User user) {
    // Delegates to the id overload, so only the user's id is captured.
    return createOnClickListenerForUser(context, user.get_Id());
  }

  /**
   * Unlike startActivity, this listener opens the screen without checking sign-in state.
   */
  public static View.OnClickListener createOnClickListenerForUser(final GoodActivity context, final String userId) {
    return new View.OnClickListener() {
      public void onClick(View v) {
        Intent intent = new Intent(context, UserShelvesActivity.class);
        intent.putExtra(USER_ID_INTENT_EXTRA, userId);
        GR.startActivity(context, intent);
      }
    };
  }

  private boolean hasBooks(Paginated<UserShelf> shelfList) {
    // Returns at the first shelf with a positive count; an empty page yields false.
    for (UserShelf shelf : shelfList.getItemsOnPage()) {
      if (shelf.get_BookCount() > 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    return true;
  }

  @Override
  protected boolean showDrawerIndicator() {
    // Throws if the intent lacks the user id extra; the drawer indicator shows only on the
    // signed-in user's own shelves.
    return getIntent().getStringExtra(USER_ID_INTENT_EXTRA).equals(GoodreadsApi.getAuthenticatedUserId());
  }

  public static void startActivity(GoodActivity goodActivity, String user_id) {
    // Signed-out callers get an alert instead of the screen.
    if (!GoodreadsApi.isAuthenticated()) {
      GR.alertMustBeUser(goodActivity);
    } else {
      Intent intent = new Intent(goodActivity, UserShelvesActivity.class);
      intent.putExtra(USER_ID_INTENT_EXTRA, user_id);
      GR.startActivity(goodActivity, intent);
    }
  }
}
