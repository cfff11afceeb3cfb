/*
 * Builds the app's main menu: onCreateGood wires each entry to the activity it opens, and onResume
 * then shows or hides entries by sign-in state. While the user is signed in, a background request
 * for choice-awards metadata updates the awards button. The last state, label and year are kept in
 * fields, so the button reappears at once on the next resume and is refreshed only when the server
 * reports a different state or year. The options menu offers sign-out and an about page, and the
 * search key is routed to the menu's search field.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.selvivo.R;
import com.selvivo.android.activity.shared.RecommendationsStartTask;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.util.Cache;
import com.selvivo.android.util.DeviceInfo;
import com.selvivo.android.util.ErrorReporter;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.UiUtils;
import com.selvivo.api.schema.response.GcaMetaData;

public class MainMenuActivity extends GoodActivity {
  private EditText searchField;
  /**
   * Last known awards metadata; the state starts as NONE in onCreateGood, so the button stays
   * hidden until a fetch succeeds.
   */
  private GcaMetaData.State choiceAwardsState;
  private String choiceAwardsLabel;
  private int choiceAwardsYear;

  /**
   * Visibility of the friends entry as laid out, read once on FIRST_LOAD before onResume changes
   * it.
   */
  private boolean friendsVisible;

  public MainMenuActivity() {
    super(R.layout.main_menu);
  }

  @Override
  public String getPageName() {
    return "MainMenu";
  }

  @Override
  public void onCreateGood(Bundle savedInstanceState) {
    // Updates
    View updatesView = findViewById(R.id.main_menu_updates);
    updatesView.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        // An unexpired cached newsfeed opens UpdatesActivity directly. Otherwise
        // QuoteOfTheDayActivity is shown; it fetches the feed, caches it under this same key and
        // then moves on to UpdatesActivity.
        Class targetClass = (Cache.getInstance().
            containsUnexpiredItem(UpdatesActivity.getCacheKey())) ?
            UpdatesActivity.class : QuoteOfTheDayActivity.class;
        Intent intent = new Intent(MainMenuActivity.this, targetClass);
        // REORDER_TO_FRONT brings an already running instance of the target forward instead of
        // stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        MainMenuActivity.this.startActivity(intent);
      }
    });

    // My Profile
    View myProfileView = findViewById(R.id.main_menu_my_profile);
    myProfileView.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        // Profile and books both require a signed-in user and pass that user's id as an extra;
        // signed-out users get an alert instead.
        if (GoodreadsApi.isAuthenticated()) {
          Intent intent = new Intent(MainMenuActivity.this, UserShowActivity.class);
          intent.putExtra("com.selvivo.UserId", GoodreadsApi.getAuthenticatedUserId());
          MainMenuActivity.this.startActivity(intent);
        } else {
          GR.alertMustBeUser(MainMenuActivity.this);
        }
      }
    });

    // My Books
    View myBooksView = findViewById(R.id.main_menu_my_books);
    myBooksView.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        if (GoodreadsApi.isAuthenticated()) {
          Intent intent = new Intent(MainMenuActivity.this, UserShelvesActivity.class);
          intent.putExtra("com.selvivo.UserId", GoodreadsApi.getAuthenticatedUserId());
          MainMenuActivity.this.startActivity(intent);
        } else {
          GR.alertMustBeUser(MainMenuActivity.this);
        }
      }
    });

    // My Groups
    View myGroupsView = findViewById(R.id.main_menu_my_groups);
    myGroupsView.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        if (GoodreadsApi.isAuthenticated()) {
          GR.startActivityForUser(MainMenuActivity.this, GoodreadsApi.getAuthenticatedUserId(), UserGroupsActivity.class);
        } else {
          GR.alertMustBeUser(MainMenuActivity.this);
        }
      }
    });

    // My Friends
    View myFriendsView = findViewById(R.id.main_menu_my_friends);
    myFriendsView.setOnClickListener(GR.createOnClickListenerForCurrentUser(this, UserFriendsActivity.class));

    // Stored so onKeyDown can hand the search key to this field.
    searchField = SearchActivity.activateSearchField(this);

    // Recommendations
    View recommendationsView = findViewById(R.id.recommendations_button);
    recommendationsView.setOnClickListener(GR.wrapOnClickListenerForMustBeUser(this, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The task runs through a retryable executor, with its progress dialog labelled and
        // finish-on-cancel turned off.
        RecommendationsStartTask recommendationsStartTask = new RecommendationsStartTask(MainMenuActivity.this, "main_menu", getPageTracker());

        GoodRetryableAsyncTaskExecutor<RecommendationsStartTask.ResultContainer> executor =
            new GoodRetryableAsyncTaskExecutor<RecommendationsStartTask.ResultContainer>(MainMenuActivity.this, recommendationsStartTask);
        executor.setProgressDialogString("Starting Recommendations...");
        executor.setFinishOnCancel(false);
        MainMenuActivity.this.executeGoodTask(executor);
      }
    }));
        
    // The barcode entry is made visible only on devices with a camera; onResume later reads its
    // visibility when the user is signed out.
    if (DeviceInfo.hasCamera(this)) {
      View barcodeView = UiUtils.makeVisible(this, R.id.main_menu_barcode);
      barcodeView.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {
          Intent intent = new Intent(MainMenuActivity.this, BarcodeScannerMenuActivity.class);
          MainMenuActivity.this.startActivity(intent);
        }
      });
    }

    View choiceAwardView = findViewById(R.id.main_menu_choice_awards_button);
    choiceAwardView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        GR.launchUrl(MainMenuActivity.this, GR.makeGoodreadsUriWithAal("/choiceawards"), "main_menu", "launch_url", "grca");
      }
    });
    // Set after the listeners are wired, so the first onResume calls showGcaButton with NONE and
    // the button stays hidden until metadata arrives.
    choiceAwardsState = GcaMetaData.State.NONE;
  }

  @Override
  protected void onResume(OnResumeAuthState onResumeAuthState) {
    // RELOAD_NO_CHANGE leaves the menu as it was; every other state re-applies the signed-in or
    // signed-out layout.
    if (onResumeAuthState != OnResumeAuthState.RELOAD_NO_CHANGE) {

      // This is read before the branches below can set the entry to GONE; read later, a signed-out
      // first load would record it as hidden.
      if (onResumeAuthState == OnResumeAuthState.FIRST_LOAD) {
        // remember whether the friends item was visible in the initial layout
        friendsVisible = findViewById(R.id.main_menu_my_friends).getVisibility() != View.GONE;
      }

      // For a signed-in user the sign-in block is hidden and friends and groups are shown, which
      // undoes any hiding from an earlier signed-out resume.
      if (GoodreadsApi.isAuthenticated()) {
        UiUtils.makeGone(this, R.id.main_menu_sign_in_or_up);
        UiUtils.makeVisible(this, R.id.main_menu_my_friends);
        UiUtils.makeVisible(this, R.id.main_menu_my_groups);

        // showing the button now with existing label and then confirm state after
        showGcaButton(choiceAwardsState, choiceAwardsLabel);
        RetryableAsyncTask<GcaMetaData> getGcaTask = new RetryableAsyncTask<GcaMetaData>() {
          @Override
          public GcaMetaData doInBackground() throws Exception {
            return GoodreadsApi.GetGcaMetaData(getPageTracker());
          }

          @Override
          public void onSuccess(GcaMetaData result) {
            // Only a change of state or year refreshes the fields and the button; a new label that
            // comes with the same state and year is not applied. For example, a cached NONE/0
            // against a result with a non-NONE state stores all three values and shows the label.
            if (choiceAwardsState != result.getState() ||
                choiceAwardsYear != result.getYear()) {
              choiceAwardsState = result.getState();
              choiceAwardsYear = result.getYear();
              choiceAwardsLabel = result.getLabel();
              showGcaButton(choiceAwardsState, choiceAwardsLabel);
            }
          }

          @Override
          public boolean exceptionHandler(Exception ex) {
            // Failures are only reported, so the button keeps what the cached state showed.
            ErrorReporter.reportException(ex, MainMenuActivity.this, null, false, "main_menu", "query", "gca_metadata");
            return true;
          }
        };
        GoodRetryableAsyncTaskExecutor<GcaMetaData> executor =
            new GoodRetryableAsyncTaskExecutor<GcaMetaData>(this, getGcaTask);
        executor.setSuppressProgressDialag(true);
        executeGoodTask(executor);

      } else {
        // For a signed-out user, the sign-in and sign-up listeners are attached on each such
        // resume and then their block is shown.
        View signInView = findViewById(R.id.main_menu_sign_in);
        signInView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            Intent intent = new Intent(MainMenuActivity.this, SignInActivity.class);
            MainMenuActivity.this.startActivity(intent);
          }
        });

        View signUpView = findViewById(R.id.main_menu_sign_up);
        signUpView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            Intent intent = new Intent(MainMenuActivity.this, SignUpActivity.class);
            MainMenuActivity.this.startActivity(intent);
          }
        });

        UiUtils.makeVisible(this, R.id.main_menu_sign_in_or_up);
        // Friends is hidden if it was not in the initial layout or if the barcode entry is
        // showing; for example, a signed-out user on a camera device loses the friends entry even
        // when the layout showed it.
        if (!friendsVisible || findViewById(R.id.main_menu_barcode).getVisibility() == View.VISIBLE) {
          UiUtils.makeGone(this, R.id.main_menu_my_friends);
        }
        // The awards button is hidden but the cached state is kept, so signing back in shows the
        // button again from the fields.
        UiUtils.makeGone(this, R.id.main_menu_choice_awards_button);
      }
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.main_menu_menu, menu);
    return true;
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // Sign-out is offered only while the user is signed in; this runs each time the options menu
    // is about to be shown.
    boolean isAuth = GoodreadsApi.isAuthenticated();
    MenuItem item = menu.findItem(R.id.sign_out);
    item.setVisible(isAuth);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled = true;

    switch (item.getItemId()) {
      case R.id.sign_out:
        // After logout a new main menu is started and this one is finished, so the menu is rebuilt
        // from onCreateGood for the signed-out state.
        if (GoodreadsApi.isAuthenticated()) {
          GR.logout(MainMenuActivity.this);
          startActivity(new Intent(this,MainMenuActivity.class));
          finish();
        } else {
          Log.w("GR", "Sign out but user is not authenticated");
          handled = false;
        }
        break;

      case R.id.goodreads_about:
        LocalHtmlViewerActivity.startActivity(this, "about/about.html");
        break;

      default:
        handled = false;
        break;
    }

    return handled;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean handled = false;

    // The search key goes to the menu's field only once onCreateGood has stored that field; any
    // other key, or a missing field, goes to the superclass.
    if (keyCode == KeyEvent.KEYCODE_SEARCH && searchField != null) {
      SearchActivity.handleSearchForForeignActivity(this, searchField);
      handled = true;
    } else {
      handled = super.onKeyDown(keyCode, event);
    }

    return handled;
  }

  /**
   * A null or NONE state hides the button; any other state shows it with the given label as its
   * text.
   */
  private void showGcaButton(GcaMetaData.State state, String label) {
    if (state != null && state != GcaMetaData.State.NONE) {
      UiUtils.setTextAndVisible(this, R.id.main_menu_choice_awards_button, label);
    } else {
      UiUtils.makeGone(this, R.id.main_menu_choice_awards_button);
    }
  }
}
