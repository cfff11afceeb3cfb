/*
 * Builds the screen frame shared by the app's screens around each subclass's own content: a
 * toolbar, a slide-out navigation drawer with a user header, an optional tab bar and a search bar
 * in the options menu. onCreate and onResume are final. onCreate shows a splash layout and stops
 * if the API is not initialized; otherwise it builds the frame and then calls onCreateGood.
 * onResume, once initialization is confirmed, calls onResume(OnResumeAuthState) saying whether the
 * signed-in user changed. The drawer rows, the header and the choice-awards row all follow the
 * authentication state, and one current task executor is kept and cancelled on pause.
 */
package com.selvivo.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.GoodreadsConfig;
import com.selvivo.android.GoodreadsInitializer;
import com.selvivo.android.activity.shared.RecommendationsStartTask;
import com.selvivo.android.adapter.SearchAutoCompleteAdapter;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.GoodreadsApiBase;
import com.selvivo.android.api.GoodreadsResponseCache;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.drawer.DrawerAdapter;
import com.selvivo.android.drawer.DrawerItem;
import com.selvivo.android.fragment.GrandListFragment;
import com.selvivo.android.schema.User;
import com.selvivo.android.schema.UserShelf;
import com.selvivo.android.tracking.ComponentTracker;
import com.selvivo.android.tracking.PageTracker;
import com.selvivo.android.util.BookShelvingCache;
import com.selvivo.android.util.ErrorReporter;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.GrandDialog;
import com.selvivo.android.util.PermissionedAction;
import com.selvivo.android.util.RobotoFontManager;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.widget.AsyncImageWidget;
import com.selvivo.android.widget.GoodTextView;
import com.selvivo.android.widget.SearchAutoCompleteTextView;
import com.selvivo.android.widget.tab.GoodListTabView;
import com.selvivo.android.widget.tab.GoodTabGroup;
import com.selvivo.android.widget.tab.GoodTabLayout;
import com.selvivo.android.widget.tab.NotifyingScrollView;
import com.selvivo.api.schema.response.GcaMetaData;
import com.selvivo.model.Book;
import com.selvivo.util.StringUtils;
import com.quantcast.measurement.service.QuantcastClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * base class for all activities; activities can extend this class to inherit menu handling and
 * the slide-out navigation drawer</p>
 */
public abstract class GoodActivity extends AppCompatActivity implements PageTracker.TrackablePage {
  /**
   * Bundle key under which onSaveInstanceState stores an expanded search bar's text; onCreate
   * reads it back into quickSearchQuery.
   */
  private static final String QUICK_SEARCH_BUNDLE_KEY = "com.selvivo.quick.search";

  // -1 once onCreate has completed successfully; otherwise counts the reload attempts
  // made from onResume
  private static int onCreateSkipCount = 0;
  
  // set through setMenuAboutEnabled
  private boolean isMenuAboutEnabled;
  // set through setRefreshEnabled
  private boolean isRefreshEnabled;

  /**
   * Authenticated user id seen at the previous initialized onResume, or "0" when nobody was signed
   * in; it stays null until the first such onResume, which is how FIRST_LOAD is detected.
   */
  private String lastAuthUserId = null;

  /**
   * Static, so one DialogData outlives activity re-creation and is shared by every subclass;
   * getDialogData(key) filters it by concrete activity class and key.
   */
  private static DialogData dialogData;

  /**
   * Drawer rows in display order, built by getLoggedInRowItems or getLoggedOutRowItems;
   * showGcaButtonMenuItem and the drawer click listener read and change this same list.
   */
  private List<DrawerItem> rowItems;
  private DrawerAdapter menuAdapter;
  private ListView drawerList;
  private DrawerLayout drawerLayout;
  protected ActionBarDrawerToggle drawerToggle;
  /**
   * Header inflated by addDrawerHeaderView, kept so the next call can remove it before adding a
   * fresh one.
   */
  private View drawerHeaderView;

  // content view used when no custom onCreate content view layout resource is given
  private static final int DEFAULT_ON_CREATE_CONTENT_VIEW = android.R.layout.expandable_list_content;
  /**
   * Layout resource inflated into content_frame by doInitLayout; fixed once in the constructor.
   */
  private final int onCreateContentView;

  /**
   * Tabs shown in the good_tabs layout; created only for an authenticated user and re-applied to
   * the layout on every onResume.
   */
  protected GoodTabGroup goodTabGroup;

  /**
   * Last executor passed to executeGoodTask; only this one is cancelled in onPause, so starting a
   * new task drops the reference to the previous one.
   */
  private GoodRetryableAsyncTaskExecutor currentGoodTaskExecutor = null;
  /**
   * Set in onCreateOptionsMenu and null until the menu exists, which onSaveInstanceState and
   * onKeyDown check before use.
   */
  protected Menu optionsMenu;

  private PageTracker tracker;

  /* The choice awards state for the given user */
  private GcaMetaData.State choiceAwardsState;
  /**
   * Year paired with choiceAwardsState; the drawer row is rebuilt only when the fetched state or
   * year differs from these stored values, the year starting at 0.
   */
  private int choiceAwardsYear;
  private String choiceAwardsLabel;
  private SearchAutoCompleteTextView searchAutoCompleteTextView;
  protected enum OnResumeAuthState { FIRST_LOAD, RELOAD_NO_CHANGE, RELOAD_AUTH_CHANGE };
  /**
   * Index at which the choice-awards row is inserted into rowItems; in the logged-in list it comes
   * after profile, feed, books, scan and recommendations, so just before friends.
   */
  private static int GCA_MENU_ITEM_POS = 5;
  /**
   * Search text restored from saved state; onCreateOptionsMenu re-expands the search bar with it
   * and then sets it to "" so later menu rebuilds do not expand the bar again.
   */
  private String quickSearchQuery;

  /**
   * Holder set and read by callers through setBookOrigin and getBookOrigin.
   */
  private String bookOrigin;

  /**
   * When true, onCreate skips the page-view tracking call; it must be set before that point, for
   * example in the constructor or in onCreateGood, which runs just before the check.
   */
  private boolean suppressTrackPageView;

  /**
   * Notification action item, present only for an authenticated user; null otherwise, which makes
   * updateNotificationCountView do nothing.
   */
  private MenuItem notificationMenuItem;

  /**
   * Only one pending permission request is remembered: a later executePermissionedAction replaces
   * it, and onRequestPermissionsResult acts only when the result's request code matches this one.
   */
  private PermissionedAction mPermissionedAction;

  /**
   * subclasses can pass in a custom OnCreate content view layout resource if they do not
   * use the default content view</p>
   *
   * passing 0 tells GoodActivity to use default content view</p>
   *
   * @param onCreateContentViewLayoutResourceView
   */
  protected GoodActivity(int onCreateContentViewLayoutResourceView) {
    // Any value of 0 or less selects the default layout, so 0 and negative numbers behave the
    // same; for example GoodActivity() passes 0 and gets expandable_list_content.
    this.onCreateContentView = (onCreateContentViewLayoutResourceView <= 0) ?
      DEFAULT_ON_CREATE_CONTENT_VIEW :
      onCreateContentViewLayoutResourceView;

    // Created with this activity before onCreate runs, so getPageTracker returns it as soon as the
    // object exists.
    tracker = new PageTracker(this);
  }

  /**
   * constructor defaults to usage of default content view</p>
   */
  protected GoodActivity() {
    this(0);
  }

  @Override public String getReferrerPage() {
    Intent i = getIntent();
    // The referrer comes from the launching intent's extra; the result is null when there is no
    // intent or no such extra.
    return (i == null) ? null : i.getStringExtra("com.selvivo.referrer");
  }

  @Override public PageTracker getPageTracker() {
    return tracker;
  }

  public String getBookOrigin() {
    return bookOrigin;
  }

  public void setBookOrigin(String intentOrigin) {
    this.bookOrigin = intentOrigin;
  }

  protected void setSuppressTrackPageView(boolean suppressTrackPageView) {
    this.suppressTrackPageView = suppressTrackPageView;
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    // Window features must be requested before any content is set, so this precedes super.onCreate
    // and every setContentView call that follows.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    // If the API is not initialized, ensureInitializationOnCreate has already shown the splash
    // layout and everything below is skipped, including onCreateGood; onResume then starts
    // initialization and the activity is restarted when it completes.
    if (ensureInitializationOnCreate()) {
      // The drawer frame is built first so subclasses can find both the shared views and their own
      // content views in onCreateGood.
      doInitLayout(R.layout.drawer, onCreateContentView);

      onCreateGood(savedInstanceState);

      // Static and shared by all subclasses: -1 tells ensureInitializationOnResume that a full
      // onCreate has run since the last failure.
      onCreateSkipCount = -1; // onCreate executed successfully, reset flag 

      if (!suppressTrackPageView) {
        com.selvivo.android.util.Tracker.trackPageView(this);
      }

      // Quantcast Stuff
      if (com.selvivo.android.util.Tracker.isDeviceQuantcastCompatible()) {
        // A failure in the analytics start call is reported and swallowed, so creation still
        // completes; activityStop in onStop is the matching call.
        try {
          QuantcastClient.activityStart(this,
                  GoodreadsConfig.QUANTCAST_API_KEY,
                  GoodreadsApi.getAuthenticatedUserId(),
                  null); // labels for a collection of activities
        } catch (Exception e) {
          ErrorReporter.reportException(e, QuantcastClient.class, null, null, null, null, 0);
        }
      }
      // Reset after doInitLayout has already queued the awards fetch; that fetch's onSuccess
      // compares its result against this state.
      choiceAwardsState = GcaMetaData.State.NONE;

      // The key is present only when onSaveInstanceState saved a non-empty expanded search; the
      // value is used up in onCreateOptionsMenu.
      if (null != savedInstanceState && savedInstanceState.containsKey(QUICK_SEARCH_BUNDLE_KEY)) {
        quickSearchQuery = savedInstanceState.getString(QUICK_SEARCH_BUNDLE_KEY);
      }
    }
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (null != optionsMenu) {
      MenuItem item = optionsMenu.findItem(R.id.action_searchbar);
      boolean isExpanded = MenuItemCompat.isActionViewExpanded(item);
      // The query is saved only when the search bar is expanded and holds text; a collapsed bar,
      // or an expanded one holding "", saves nothing.
      if ((isExpanded) && (null != searchAutoCompleteTextView) && (!StringUtils.isNullOrEmpty(searchAutoCompleteTextView.getText()))) {
        outState.putString(QUICK_SEARCH_BUNDLE_KEY, searchAutoCompleteTextView.getText().toString());
      }
    }
  }

  @Override public void onRequestPermissionsResult(int requestCode,
                                                   String[] permissions,
                                                   int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // Results for other request codes go only to super; just the first permission's result decides
    // between running the action and showing the denied dialog.
    if (null != mPermissionedAction) {
      if (requestCode == mPermissionedAction.getRequestCode()) {
        // See if the permission was granted.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          // Permission granted.  Run the pending task.
          mPermissionedAction.getRunnable().run();
        } else {
          // Denied. Show a dismissable alert dialog that links to the app's
          // settings if the user wanted to re-enable it.
          GrandDialog.Builder dialogBuilder = new GrandDialog.Builder(this);
          // The dialog's title and message come from the pending action; its positive button opens
          // the system app-details settings screen.
          dialogBuilder.setTitle(mPermissionedAction.getDeniedDialogTitle());
          dialogBuilder.setMessage(mPermissionedAction.getDeniedDialogMessage());
          dialogBuilder.setPositiveText(R.string.app_settings_button_text);
          dialogBuilder.setNeutralText(R.string.button_close);
          dialogBuilder.setButtonCallback(new GrandDialog.ButtonCallback() {
            @Override public void onPositive(GrandDialog dialog) {
              // The settings screen is opened for the fixed package name "com.selvivo" and not
              // for getPackageName(), so other package ids land on that package's page.
              final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                      Uri.parse("package:com.selvivo"));
              intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              GR.startActivity(GoodActivity.this, intent);
            }
          });
          GrandDialog dialog = dialogBuilder.build();
          dialog.show();
        }
      }
    }
  }

  public void executePermissionedAction(PermissionedAction permissionedAction) {
    // Stored before the check because a permission request is answered asynchronously through
    // onRequestPermissionsResult, which needs the runnable and the dialog text.
    mPermissionedAction = permissionedAction;

    // If the permission is already granted, the runnable runs at once on the calling thread;
    // otherwise the system prompt is shown and the runnable waits for the result callback.
    int permissionCheck = ContextCompat.checkSelfPermission(this, mPermissionedAction.getPermission());
    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
      // TODO: Provide rationale if shouldShowRequestPermissionRationale.
      ActivityCompat.requestPermissions(
              this,
              new String[] { mPermissionedAction.getPermission() },
              mPermissionedAction.getRequestCode());
    } else {
      // Permission is granted. Run the pending task.
      mPermissionedAction.getRunnable().run();
    }
  }

  public void setForegroundAlpha(int alpha) {
    // Needs a content_frame FrameLayout that has a foreground drawable; alpha uses the Drawable
    // scale from 0 (transparent) to 255 (opaque).
    FrameLayout fl = (FrameLayout) findViewById(R.id.content_frame);
    fl.getForeground().setAlpha(alpha);
  }

  protected void
  doInitLayout(int parentFrame, int contentFrame) {
    // setContentView is overridden to apply fonts, and initNavBar looks views up in this layout,
    // so it must run after the layout is set.
    setContentView(parentFrame);
    initNavBar();

    FrameLayout frame = (FrameLayout) findViewById(R.id.content_frame);
    // A value of 0 or less skips inflation and the foreground alpha reset; otherwise the content
    // is inflated and attached directly into content_frame.
    if (contentFrame > 0) {
      LayoutInflater inflater = LayoutInflater.from(this);
      inflater.inflate(contentFrame, frame, true);
      setForegroundAlpha(getResources().getInteger(R.integer.clean_foreground_alpha));
    }
  }

  /**
   * Empty hooks that the drawer toggle calls on state change, open and close; subclasses override
   * the ones they need.
   */
  protected void onDrawerChange() {}
  protected void onDrawerOpen() {}
  protected void onDrawerClose() {}

  protected void showProgressAnimation(boolean showHide) {
    // Does nothing on layouts without a toolbar_progress_bar view; true shows the bar, false
    // removes it from layout with GONE.
    View progressBar = findViewById(R.id.toolbar_progress_bar);
    if (null != progressBar) {
      progressBar.setVisibility(showHide ? View.VISIBLE: View.GONE);
    }
  }

  private boolean hasAppCompatIssue() {
    boolean issueFound = false;
    // Probes whether the AppCompat menu class can be loaded; any Throwable, including a linkage
    // error, is reported and counts as an issue.
    try {
      Class.forName("androidx.appcompat.view.menu.MenuBuilder");
    } catch (Throwable t) {
      ErrorReporter.reportException(t);
      issueFound = true;
    }

    return issueFound;
  }

  private void displayAppCompatIssueDialog() {
    GrandDialog.Builder dialogBuilder = new GrandDialog.Builder(this);
    dialogBuilder.setMessage(R.string.appcompat_dialog_message);
    dialogBuilder.setPositiveText(R.string.appcompat_dialog_positive_text);
    dialogBuilder.setNeutralText(R.string.button_close);
    // Both buttons finish the activity, and touching outside cannot dismiss the dialog, so the
    // user must choose one of them.
    dialogBuilder.setButtonCallback(new GrandDialog.ButtonCallback() {
      @Override public void onPositive(GrandDialog dialog) {
        Intent intent = new Intent(Settings.ACTION_DEVICE_INFO_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        GR.startActivity(GoodActivity.this, intent);
        finish();
      }

      @Override public void onNeutral(GrandDialog dialog) {
        finish();
      }
    });
    dialogBuilder.setCanceledOnTouchOutside(false);
    dialogBuilder.show();
  }

  private void initNavBar() {
    // Check for an issue with AppCompat that will cause the app to crash if a Material Theme is
    // used.
    if (hasAppCompatIssue()) {
      // With the issue present, no toolbar, drawer toggle or tabs are set up and drawerToggle
      // stays null; onPostCreate, onConfigurationChanged and onOptionsItemSelected check for that
      // null.
      displayAppCompatIssueDialog();
    } else {
      // Initialize Toolbar
      Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
      setSupportActionBar(toolbar);

      drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
      drawerList = (ListView) findViewById(R.id.left_drawer);

      // Layouts without a drawer stop here, leaving drawerToggle and menuAdapter null.
      if (drawerLayout == null || drawerList == null) {
        return;
      }
      drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
      // The builders also assign the rowItems field, which showGcaButtonMenuItem edits later.
      List<DrawerItem> rowItems = getRowItems();

      ActionBar actionBar = getSupportActionBar();

      // Logged-out users never get tabs; for logged-in users the tab group is fetched once and
      // reused if it is already set.
      if (!GoodreadsApi.isAuthenticated()) {
        findViewById(R.id.good_tabs).setVisibility(View.GONE);
      } else if (goodTabGroup == null) {
        goodTabGroup = GoodTabGroup.getTabGroup(this);
      }

      if (goodTabGroup != null) {
        GoodTabLayout tabLayout = (GoodTabLayout) findViewById(R.id.good_tabs);
        if (tabLayout != null) {
          tabLayout.setTabs(goodTabGroup);
          tabLayout.setVisibility(View.VISIBLE);
        }
      }
      // Opening the drawer hides the keyboard; both opening and closing invalidate the options
      // menu so it is rebuilt before the subclass hooks run.
      drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                                         R.string.drawer_open,
                                         R.string.drawer_close) {
        @Override public void onDrawerClosed(View view) {
          invalidateOptionsMenu();
          onDrawerClose();
        }

        @Override public void onDrawerOpened(View drawerView) {
          UiUtils.hideKeyboard(GoodActivity.this);
          invalidateOptionsMenu();
          onDrawerOpen();
        }

        @Override
        public void onDrawerStateChanged(int newState) {
          super.onDrawerStateChanged(newState);
            onDrawerChange();
        }
      };
      drawerLayout.setDrawerListener(drawerToggle);

      // Called each time the nav bar is built, so the header matches the current sign-in state.
      addDrawerHeaderView();

      // showDrawerIndicator defaults to false, so most screens show a back arrow instead of the
      // drawer icon; tapping it hides the soft keyboard for the focused view and finishes the
      // activity.
      if (!showDrawerIndicator()) {
        drawerToggle.setDrawerIndicatorEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    getSystemService(Activity.INPUT_METHOD_SERVICE);
            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
              inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
            finish();
          }
        });
      }
      // set up the drawer's list view with items and click listener
      menuAdapter = new DrawerAdapter(this, rowItems);
      drawerList.setAdapter(menuAdapter);
      drawerList.setOnItemClickListener(new DrawerItemClickListener());


      // Enables the toolbar's home button, whose taps reach onOptionsItemSelected and from there
      // the drawer toggle.
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeButtonEnabled(true);

      // If user is authenticated, check if they have received any Goodreads choice award
      if (GoodreadsApi.isAuthenticated()) {
        // Fetches award metadata in the background; onSuccess rebuilds the drawer row only on a
        // change, so a stored NONE/0 and a fetched NONE/0 leave the drawer untouched.
        RetryableAsyncTask<GcaMetaData> getGcaTask = new RetryableAsyncTask<GcaMetaData>() {
          @Override public GcaMetaData doInBackground()
                  throws Exception {
            return GoodreadsApi.GetGcaMetaData(getPageTracker());
          }

          @Override
          public void onSuccess(GcaMetaData gcaMetaData) {
            if ((choiceAwardsState != gcaMetaData.getState()) ||
                (choiceAwardsYear != gcaMetaData.getYear())) {
              // A change is detected in state
              choiceAwardsState = gcaMetaData.getState();
              choiceAwardsYear = gcaMetaData.getYear();
              choiceAwardsLabel = gcaMetaData.getLabel();

              showGcaButtonMenuItem(choiceAwardsState, choiceAwardsLabel);
            } /* Else, same state and year, don't rebuild */
          }
        };
        GoodRetryableAsyncTaskExecutor<GcaMetaData> executor = new GoodRetryableAsyncTaskExecutor<GcaMetaData>(this, getGcaTask);
        // Runs without a progress dialog; executeGoodTask makes it the current executor, so it is
        // cancelled if the activity pauses before it finishes.
        executor.setSuppressProgressDialag(true);
        executeGoodTask(executor);
      }
    }
  }

  /**
   * Shows the drawer's GCA item with the provided name if appropriate.  Should be run
   * on the main thread.
   */
  private void showGcaButtonMenuItem(GcaMetaData.State state, String label) {
    // only the first row item is checked for an existing GCA item
    Iterator<DrawerItem> iterator = rowItems.iterator();
    if (iterator.hasNext()) {
      DrawerItem item = iterator.next();
      if (item.getIcon() == R.drawable.ic_drawer_gca) {
        rowItems.remove(item);
      }
    }

    // A null or NONE state leaves the list without the row; any other state inserts it at
    // GCA_MENU_ITEM_POS with the fetched label, and its action launches the URL built from
    // "/choiceawards".
    if ((null != state) && (state != GcaMetaData.State.NONE)) {
      rowItems.add(GCA_MENU_ITEM_POS, new DrawerItem(label, R.drawable.ic_drawer_gca) {
        @Override
        public void doAction(GoodActivity context) {
          GR.launchUrl(GoodActivity.this, GR.makeGoodreadsUriWithAal("/choiceawards"), "main_menu", "launch_url", "grca");
        }
      });
    }

    // Asks the adapter to redraw after rowItems changed; it touches the list view, hence the
    // main-thread requirement.
    menuAdapter.notifyDataSetChanged();
  }

  private void addDrawerHeaderView() {
    // NOTE: we're calling removeHeaderView here in case someone has just logged in or out, and the Data refers to either invalid or unloaded data
    // TODO: possibly move drawer header information to a ViewModel type object so we can properly follow MVC and store the data separately from the view
    if (null != drawerHeaderView) {
      // Removing the old header first keeps repeated calls from stacking headers after a sign-in
      // or sign-out.
      drawerList.removeHeaderView(drawerHeaderView);
    }

    // A header tap closes the drawer; signed-in users go to their profile and others get the
    // must-be-user alert.
    final View.OnClickListener listener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        drawerLayout.closeDrawer(drawerList);
        if (GoodreadsApi.isAuthenticated()) {
          UserShowActivity.startActivity(GoodActivity.this);
        } else {
          GR.alertMustBeUser(GoodActivity.this);
        }
      }
    };

    User authenticatedUser = GoodreadsApiBase.getAuthenticatedUser();
    // The full header needs both an authenticated session and a loaded user object.
    if (GoodreadsApi.isAuthenticated() && null != authenticatedUser) {
      drawerHeaderView = this.getLayoutInflater().inflate(R.layout.drawer_header, null);
      drawerHeaderView.setOnClickListener(listener);
      drawerList.addHeaderView(drawerHeaderView);
      GoodTextView profileName = (GoodTextView) drawerHeaderView.findViewById(R.id.drawer_profile_name);
      profileName.setGoodActivity(this);
      profileName.setText(authenticatedUser.get_Name());

      GoodTextView numBooks = (GoodTextView) drawerHeaderView.findViewById(R.id.drawer_profile_num_books);
      numBooks.setGoodActivity(this);
      // Sums the book counts of exclusive shelves only; for example, exclusive shelves of 10, 5
      // and 3 books plus a non-exclusive shelf of 7 give 18.
      int numTotalBooks = 0;
      List<UserShelf> userShelfList = authenticatedUser.get_Shelves();
      for (UserShelf shelf : userShelfList) {
        if (shelf.isExclusive()) {
          numTotalBooks += shelf.get_BookCount();
        }
      }

      numBooks.setText(String.format(getString(R.string.profile_num_books_template), numTotalBooks));

      AsyncImageWidget dynamicIcon = (AsyncImageWidget) drawerHeaderView.findViewById(R.id.drawer_profile_img);
      dynamicIcon.setGoodActivity(this);
      dynamicIcon.setImage(authenticatedUser.get_ImageUrl());
    } else {
      drawerHeaderView = this.getLayoutInflater().inflate(R.layout.drawer_header_logged_out, null);
      // A session that is authenticated but has no user object gets the logged-out layout, keeps
      // the profile click listener and reports the mismatch.
      if (GoodreadsApi.isAuthenticated()) {
        drawerHeaderView.setOnClickListener(listener);
        ErrorReporter.reportException(new Exception("Authenticated but user is null, using default nav drawer header"));
      }
      drawerList.addHeaderView(drawerHeaderView);
    }
  }

  public void updateUnviewedNotifications() {
    // Rebuilding the menu re-runs updateNotificationCountView, so the badge shows the current
    // count.
    invalidateOptionsMenu();
  }

  /**
   * disables window animations and syncs the drawer toggle state.
   * @param savedInstanceState
   */
  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // 0 clears the window's animation style.
    getWindow().setWindowAnimations(0);
    // drawerToggle is null when the layout has no drawer or the AppCompat issue was found.
    if (drawerToggle != null) {
      drawerToggle.syncState();
    }
  }

  @Override
   public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);

    // Runs both when focus is gained and when it is lost; does nothing when the layout has no
    // good_tabs_list.
    updateTabView();
  }

  public void configureTabsForEmptyListView() {
    // Moves the tab bar from its current parent into the empty-view container; both views must
    // exist, and the removal comes first because a view can have only one parent.
    View tabView = findViewById(R.id.good_tabs);
    ViewGroup parent = (ViewGroup) tabView.getParent();
    parent.removeView(tabView);
    FrameLayout emptyViewTabContainer = (FrameLayout) findViewById(R.id.emtpy_view_tab_container);
    emptyViewTabContainer.addView(tabView);
  }

  public void initializeTabView() {
    GoodListTabView listTabView = (GoodListTabView) findViewById(R.id.good_tabs_list);
    // Each init overload does nothing when the layout has no good_tabs_list view.
    if (null != listTabView) {
      listTabView.init();
    }
  }

  public void initializeTabView(NotifyingScrollView scrollView) {
    GoodListTabView listTabView = (GoodListTabView) findViewById(R.id.good_tabs_list);
    if (null != listTabView) {
      listTabView.init(scrollView);
    }
  }

  public void initializeTabView(GrandListFragment fragment, ListView listView) {
    GoodListTabView listTabView = (GoodListTabView) findViewById(R.id.good_tabs_list);
    if (null != listTabView) {
      listTabView.init(fragment, listView);
    }
  }

  private void updateTabView() {
    GoodListTabView listTabView = (GoodListTabView) findViewById(R.id.good_tabs_list);
    if (null != listTabView) {
      listTabView.updateHeader();
    }
  }

  @Override public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Fonts are applied after every layout change, including the splash and drawer layouts.
    RobotoFontManager.robotocize(this);
  }

  @Override
  protected final void onResume() {
    super.onResume();

    // Tabs and toolbar fonts are refreshed on every resume, before the initialization check below
    // and whatever its result.
    GoodTabLayout tabLayout = (GoodTabLayout) findViewById(R.id.good_tabs);
    if (null != tabLayout && null != goodTabGroup) {
      tabLayout.setTabs(goodTabGroup);
      tabLayout.setVisibility(View.VISIBLE);
      tabLayout.invalidate();
    }

    // Parse XML for fonts.
    Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
    if (null != toolbar) {
      RobotoFontManager.robotocize(this);
      toolbar.invalidate();
    }

    // When this returns false the activity is restarting, reloading or finishing, so the subclass
    // hook is not called.
    if (ensureInitializationOnResume()) {
      // set auth user ID which will be the string value of userID
      // or "0" if nobody is logged in
      String authUserIdStr;
      // Example: the first initialized resume while signed out stores "0" and reports FIRST_LOAD;
      // after signing in as "42" the next resume compares "0" with "42" and reports
      // RELOAD_AUTH_CHANGE; a later resume as "42" reports RELOAD_NO_CHANGE.
      if (GoodreadsApi.getAuthenticatedUserId() == null) {
        authUserIdStr = "0";
      } else {
        authUserIdStr = GoodreadsApi.getAuthenticatedUserId();
      }

      // if the authenticated user has changed then we need to reload the landing page for this
      // activity, and fix up the auth state
      if (lastAuthUserId == null) {
        onResume(OnResumeAuthState.FIRST_LOAD);
      } else if (!lastAuthUserId.equals(authUserIdStr)) {
        onResume(OnResumeAuthState.RELOAD_AUTH_CHANGE);
      } else {
        onResume(OnResumeAuthState.RELOAD_NO_CHANGE);
      }

      // Stored after the hook runs, so the hook saw the comparison against the previous user.
      lastAuthUserId = authUserIdStr;

      updateUnviewedNotifications();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Only the most recent executor is cancelled; earlier ones were already replaced in
    // currentGoodTaskExecutor.
    if (null != currentGoodTaskExecutor) {
      currentGoodTaskExecutor.cancel();
    }
  }

  @Override
  protected void onStop() {
    super.onStop();

    if (com.selvivo.android.util.Tracker.isDeviceQuantcastCompatible()) {
      // Quantcast Stuff
      try {
        // Matches the activityStart call in onCreate; errors are reported rather than thrown.
        QuantcastClient.activityStop();
      } catch (Exception e) {
        ErrorReporter.reportException(e, QuantcastClient.class, null, null, null, null, 0);
      }
    }
  }

  /**
   * Hides every menu item except the search bar while search is expanded.
   */
  protected void onSearchExpanded(Menu menu, boolean expanded) {
    // The search bar item keeps its own visibility, and a null menu is ignored.
    if (null != menu) {
      for (int i = 0; i < menu.size(); ++i) {
        MenuItem item = menu.getItem(i);
        if ((null != item) && (item.getItemId() != R.id.action_searchbar)) {
          item.setVisible(!expanded);
        }
      }
    }
  }

  @Override
  public boolean onCreateOptionsMenu(final Menu menu) {
    // Kept so onSaveInstanceState and onKeyDown can find the search item later.
    optionsMenu = menu;
    getMenuInflater().inflate(R.menu.menu_main, menu);

    final MenuItem menuSearchItem = menu.findItem(R.id.action_searchbar);
    // The search item's action view is a RelativeLayout holding the autocomplete field, its
    // progress bar and its clear button; the layout must contain all three ids.
    RelativeLayout searchBarLayout = (RelativeLayout)MenuItemCompat.getActionView(menuSearchItem);
    SearchAutoCompleteAdapter searchAutoCompleteAdapter = new SearchAutoCompleteAdapter(this);
    searchAutoCompleteTextView = (SearchAutoCompleteTextView)searchBarLayout.findViewById(R.id.autocomplete_search_bar);

    searchAutoCompleteTextView.setProgressBar((ProgressBar) searchBarLayout.findViewById(R.id.autocomplete_search_progress));
    searchAutoCompleteTextView.setClearTextButton((Button) searchBarLayout.findViewById(R.id.autocomplete_search_clear));

    searchAutoCompleteTextView.setAdapter(searchAutoCompleteAdapter);

    // Disable keyboard suggestions in the search bar
    searchAutoCompleteTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

    // The autocomplete bar will only be visible when clicked. To do that, the user must
    // click on the search icon
    MenuItemCompat.setOnActionExpandListener(menuSearchItem, new MenuItemCompat.OnActionExpandListener() {
      @Override
      public boolean onMenuItemActionExpand(MenuItem item) {
        // Posted so focus, cursor placement and the keyboard come after the expanded view is
        // attached; the cursor goes to the end of any existing text.
        searchAutoCompleteTextView.post(new Runnable() {
          @Override
          public void run() {
            searchAutoCompleteTextView.requestFocus();
            searchAutoCompleteTextView.setSelection(searchAutoCompleteTextView.getText().length());

            UiUtils.showKeyboard(GoodActivity.this, searchAutoCompleteTextView);
          }
        });

        // Call hook so Activity specific code is executed
        onSearchExpanded(menu, true);
        return true;
      }

      @Override
      public boolean onMenuItemActionCollapse(MenuItem item) {
        // Collapsing clears the text, so a later expand starts empty.
        UiUtils.hideKeyboard(GoodActivity.this);
        onSearchExpanded(menu, false);
        searchAutoCompleteTextView.setText("");

        return true;
      }
    });

    // Restores a search saved before re-creation: it expands the bar, then after layout fills in
    // the text and opens the suggestions.
    if (!StringUtils.isNullOrEmpty(quickSearchQuery)) {
      MenuItemCompat.expandActionView(menuSearchItem);
      searchAutoCompleteTextView.post(new Runnable() {
        @Override
        public void run() {
          searchAutoCompleteTextView.setText(quickSearchQuery);
          searchAutoCompleteTextView.showDropDown();
          quickSearchQuery = "";
        }
      });
    }

    if (GoodreadsApi.isAuthenticated()) {
      notificationMenuItem = menu.findItem(R.id.menuItem_notification);
      // The badge action view gets its own click listener that opens the notifications screen.
      MenuItemCompat.getActionView(notificationMenuItem).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(GoodActivity.this, NotificationsActivity.class);
          GR.startActivity(GoodActivity.this, intent);
        }
      });
      updateNotificationCountView();
    } else {
      // Signed-out users get no notification item, and the null field makes the badge update skip.
      menu.removeItem(R.id.menuItem_notification);
      notificationMenuItem = null;
    }

    return super.onCreateOptionsMenu(menu);
  }

  private void updateNotificationCountView() {
    if (null != notificationMenuItem) {
      TextView tv = (TextView) MenuItemCompat.getActionView(notificationMenuItem).findViewById(R.id.new_notification_count);
      // Zero or negative counts hide the badge; a total of 3, for example, shows "3".
      int count = GR.getNotificationsCounts().getTotalCount();
      if (count <= 0) {
        tv.setVisibility(View.GONE);
      } else {
        tv.setVisibility(View.VISIBLE);
        tv.setText(Integer.toString(count));
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled = false;
    // The notification item is checked first; any other item goes to the drawer toggle when one
    // exists, and the toggle handles the home button.
    if (item.getItemId() == R.id.menuItem_notification) {
      GR.startActivity(this, new Intent(this, NotificationsActivity.class));
      handled = true;
    } else if (null != drawerToggle) {
      handled = drawerToggle.onOptionsItemSelected(item);
    } else {
      // without a drawer toggle, any other item closes the activity
      finish();
      handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }

  @Override
  public void onConfigurationChanged (Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Pass any configuration change to the drawer toggle
    if (drawerToggle != null) {
      // Keeps the toggle's indicator in step with the new configuration.
      drawerToggle.onConfigurationChanged(newConfig);
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean handled = false;
    // The hardware search key expands the search bar when the menu exists and contains it; all
    // other keys get the default handling.
    if (keyCode == KeyEvent.KEYCODE_SEARCH &&
        optionsMenu != null &&
        optionsMenu.findItem(R.id.action_searchbar) != null) {
      MenuItemCompat.expandActionView(optionsMenu.findItem(R.id.action_searchbar));
      handled = true;
    } else {
      handled = super.onKeyDown(keyCode, event);
    }
    return handled;
  }

  private List<DrawerItem> getRowItems() {
    // Chooses the row set from the current authentication state; both builders also replace the
    // rowItems field.
    return GoodreadsApi.isAuthenticated() ? getLoggedInRowItems() : getLoggedOutRowItems();
  }

  private List<DrawerItem> getLoggedOutRowItems() {
    // Logged-out rows are feed, books and scan; scan goes through startScanner's permission
    // request before launching.
    rowItems = new ArrayList<>();

    rowItems.add(new DrawerItem(getString(R.string.drawerItem_feed), R.drawable.ic_drawer_feed) {
      @Override
      public void doAction(GoodActivity context) {
        LandingActivity.startActivity(context, LandingActivity.Style.UPDATES);
      }});

    rowItems.add(new DrawerItem(getString(R.string.drawerItem_books), R.drawable.ic_drawer_mybooks) {
      @Override
      public void doAction(GoodActivity context) {
        LandingActivity.startActivity(context, LandingActivity.Style.MY_BOOKS);
      }});

    rowItems.add(new DrawerItem(getString(R.string.drawerItem_scan), R.drawable.ic_drawer_scan) {
      @Override
      public void doAction(GoodActivity context) {
        GoodActivity activity = GoodActivity.this;
        startScanner(activity);
      }

    });

    return rowItems;
  }

  private List<DrawerItem> getLoggedInRowItems() {
    // Nine rows in this order: profile, feed, books, scan, recommendations, friends, challenge,
    // groups and settings; a choice-awards row may be inserted later at index 5.
    rowItems = new ArrayList<>();

    rowItems.add(
        new DrawerItem(getString(R.string.drawerItem_profile), R.drawable.ic_drawer_profile) {
          @Override
          public void doAction(GoodActivity context) {
            UserShowActivity.startActivity(context);
          }
        });


    // activity captured by the drawer item actions below
    final GoodActivity activity = this;

    rowItems.add(
        new DrawerItem(getString(R.string.drawerItem_feed), R.drawable.ic_drawer_feed) {
          @Override
          public void doAction(GoodActivity context) {
            NewsfeedActivity.startActivity(activity);
          }
        });

    rowItems.add(
        new DrawerItem(getString(R.string.drawerItem_books), R.drawable.ic_drawer_mybooks) {
          @Override
          public void doAction(GoodActivity context) {
            UserShelvesActivity.startActivity(activity, GoodreadsApiBase.getAuthenticatedUserId());
          }
        });

    rowItems.add(
        new DrawerItem(getString(R.string.drawerItem_scan), R.drawable.ic_drawer_scan) {
          @Override
          public void doAction(GoodActivity context) {
            startScanner(activity);
          }
        }
    );

    rowItems.add(
        new DrawerItem(getString(R.string.drawerItem_recommendations), R.drawable.ic_drawer_recs) {
          @Override
          public void doAction(GoodActivity context) {
            // Recommendations start as a retryable task with a progress dialog whose cancellation
            // does not finish the activity; as the current executor it is cancelled on pause.
            RecommendationsStartTask recommendationsStartTask =
                new RecommendationsStartTask(context,
                  "main_menu",
                  ComponentTracker.create("recommendations", GoodActivity.this));
            GoodRetryableAsyncTaskExecutor<RecommendationsStartTask.ResultContainer> executor =
                new GoodRetryableAsyncTaskExecutor<RecommendationsStartTask.ResultContainer>(
                    context, recommendationsStartTask);
            executor.setProgressDialogString("Starting Recommendations...");
            executor.setFinishOnCancel(false);
            executeGoodTask(executor);
          }
        }
    );

    rowItems.add(
        new DrawerItem(getString(R.string.drawerItem_friends), R.drawable.ic_drawer_friends) {
          @Override
          public void doAction(GoodActivity context) {
            UserFriendsActivity.startActivity(activity);
          }
        }
    );


    rowItems.add(
        new DrawerItem(getString(R.string.drawerItem_challenge), R.drawable.ic_drawer_challenge) {
          @Override
          public void doAction(GoodActivity context) {
            ChallengeActivity.startActivity(activity);
          }
        }
    );

    rowItems.add(
        new DrawerItem(getString(R.string.drawerItem_groups), R.drawable.ic_drawer_groups) {
          @Override
          public void doAction(GoodActivity context) {
            UserGroupsActivity.startActivity(activity);
          }
        });

    rowItems.add(new DrawerItem(getString(R.string.drawerItem_settings),
        R.drawable.ic_drawer_settings) {
      @Override
      public void doAction(GoodActivity context) {
        SettingsActivity.startActivity(activity);
      }
    });

    return rowItems;
  }

  private class DrawerItemClickListener implements ListView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      selectItem(position);
    }

    // FIXME maybe move this over to DrawerItem class?
    private void selectItem(int position) {
        // Positions count the single header view added by addDrawerHeaderView, so row i of
        // rowItems sits at list position i + 1.
        drawerLayout.closeDrawer(drawerList);
        GoodActivity context = GoodActivity.this;
        // Signed out, position 0 is the header and starts MainActivity. Signed in, position 0
        // gives adjPos -1 and is ignored, while position 3 runs rowItems.get(2), the books row.
        if (position == 0 && !GoodreadsApi.isAuthenticated()) {
          // if the position selected is the User click to log in
          MainActivity.startActivity(GoodActivity.this);
        } else if (rowItems != null) {
			// Decrease position by the amount of header views in the list view to compensate for the head view issue
			int adjPos = position - 1;
			if( adjPos >= 0 && adjPos < rowItems.size() ) {
			  rowItems.get(adjPos).doAction(context);
			}
        }
    }
  }

  public void executeGoodTask(GoodRetryableAsyncTaskExecutor goodRetryableAsyncTaskExecutor) {
    // The new executor replaces any earlier reference before it starts, so onPause cancels only
    // this one.
    currentGoodTaskExecutor = goodRetryableAsyncTaskExecutor;
    currentGoodTaskExecutor.execute();
  }

  /**
   * Subclass hooks: onCreateGood runs only after the frame is built with the API initialized, and
   * onResume(state) only after ensureInitializationOnResume passes.
   */
  protected void onCreateGood(Bundle savedInstanceState) {}
  protected void onResume(OnResumeAuthState onResumeAuthState) {}

  public void setRefreshEnabled(boolean refreshEnabled) {
    this.isRefreshEnabled = refreshEnabled;
  }

  public void setMenuAboutEnabled(boolean menuAboutEnabled) {
    this.isMenuAboutEnabled = menuAboutEnabled;
  }

  public DialogData
  initializeDialogData(String key) {
    // Replaces any previous dialog data, even data that belongs to another activity class.
    dialogData = new DialogData(this.getClass(), key);
    return dialogData;
  }

  public DialogData
  getDialogData(String key) {
    // Returns the shared data only for the same concrete activity class and an equal key; a
    // different subclass asking with the same key gets null.
    return (null != dialogData && dialogData.activityClass == this.getClass() && dialogData.key.equals(key)) ? dialogData : null;
  }

  public void 
  clearDialogData() {
    dialogData = null;
  }

  public void
  setDialogData(DialogData dd) {
    dialogData = dd;
  }

  public DialogData
  getDialogData() {
    return dialogData;
  }

  public void reload(boolean clearCache) {
    // Restarts using the intent this activity was launched with.
    reload(clearCache, getIntent());
  }

  public void reload(boolean clearCache, Intent intent) {
    // true empties the response cache and the shelving cache first; then the activity finishes and
    // a new instance is started with the given intent.
    if (clearCache) {
      GoodreadsResponseCache.clear();
      BookShelvingCache.getInstance().clear();
    }
    finish();
    startActivity(intent);
  }

  private boolean ensureInitializationOnCreate() {

    boolean initialized = true;

    // When the API is uninitialized, this switches to the no-title theme and splash layout and
    // tells onCreate to skip its setup.
    if (false == GoodreadsApi.isInitialized()) {
      initialized = false;

      setTheme(R.style.GoodreadsTheme_NoTitleBar);
      setContentView(R.layout.splash);
    }

    return initialized;
  }

  private boolean
  ensureInitializationOnResume() {

    boolean proceed = true;

    // Not initialized yet: initialization is started, and onInitialized later restarts this
    // activity so onCreate runs again.
    if (false == GoodreadsApi.isInitialized()) {
      GoodreadsInitializer.OnInitialized onInitialized = new GoodreadsInitializer.OnInitialized() {
        @Override public void onInitialized() {
          GoodActivity.this.onInitialized();
        }
      };

      GoodreadsInitializer goodreadsInitializer = new GoodreadsInitializer(this, onInitialized);
      goodreadsInitializer.startInitialization();
      proceed = false;
    } else if (onCreateSkipCount != -1) { // initialized, but onCreate failed

      // Each failed attempt de-initializes the API and reloads with cleared caches. Counts 0
      // through 8 each retry, giving up to nine reloads; at a count of 9 the error is reported,
      // the API is de-initialized and the activity finishes instead.
      if (onCreateSkipCount > 8) {
        com.selvivo.android.util.Tracker.trackEventError("initialization", "failed", "onCreateSkip", (String) null);
        ErrorReporter.reportException(new Exception("API de-initialized - onCreateSkipCount > 8"));
        GoodreadsApi.deinitialize();
        finish();
        proceed = false;
      } else { // at most 8 attempts so far; try to reinitialize
        onCreateSkipCount++;
        ErrorReporter.reportException( new Exception("API de-initialized - onCreateSkipCount > -1"));
        GoodreadsApi.deinitialize();
        reload(true);
        proceed = false;
      }
    }

    return proceed;
  }

  protected void
  onInitialized() {
    // Finishes and then starts the same intent, giving a fresh onCreate now that the API is
    // initialized.
    finish();
    startActivity(getIntent());
  }

  /*
   * Should the app show the support drawer or a back button.
   *
   */
  protected boolean showDrawerIndicator() { return false; }

  private void startScanner(final GoodActivity activity) {
    // Wraps the scanner launch in a permissioned action with request code 0 and the camera dialog
    // texts; it runs at once if permission is already granted, otherwise after the user grants it.
    Runnable permissionGrantedRunnable = new Runnable() {
      @Override public void run() {
        FlowActivity.startActivity(activity);
      }
    };
    PermissionedAction permissionedAction =
            new PermissionedAction(0,
                    permissionGrantedRunnable,
                    activity.getString(R.string.camera_permission_dialog_title),
                    activity.getString(R.string.camera_permission_dialog_msg));

    activity.executePermissionedAction(permissionedAction);
  }

  /**
   * this class represents information about a dialog that is being created and pushed out. the key
   * is so that if we have multiple dialogs open at the same time, we might be able to track the correct dialog.</p>
   *
   * TODO: (it definitely would fail with multiple dialogs but at least it would be static, so that
   * if the device is rotated it should be retrievable)</p>
   *
   */
  public class DialogData {
    /**
     * Concrete activity class that created this data; getDialogData(key) compares it so one
     * subclass does not receive another's keyed dialog state.
     */
    private final Class activityClass;
    public final String key;

    public String progress;
    public String body;
    public Book book;

    public boolean defaultToPercent;

    /**
     * Private, so keyed data is created through initializeDialogData, which also stores it in the
     * static slot.
     */
    private DialogData(Class activityClass, String key) {
      this.activityClass = activityClass;
      this.key = key;
    }

    @Deprecated
    public DialogData() {
      // Ties the data to the enclosing activity's class under the key "none" and does not store it
      // in the static slot.
      this.activityClass = GoodActivity.this.getClass();
      this.key = "none";
    }
  }
}
