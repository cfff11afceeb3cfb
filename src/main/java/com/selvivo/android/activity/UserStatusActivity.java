/*
 * Loads the signed-in user's data and a review in the background, then builds a two-tab form. The
 * progress tab posts a page or percent update with an optional note, and the finished tab saves a
 * star rating. All form values live in one InstanceState object, which
 * onRetainCustomNonConfigurationInstance hands across configuration changes and onCreateGood picks
 * up before postLoad reads it. The submit button checks instanceState.tabId and passes either a
 * SaveProgressTask or a SaveFinishedTask to a retrying executor. On success, those tasks move the
 * user to the review screen or the review editor.
 */
package com.selvivo.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.selvivo.R;
import com.selvivo.android.activity.shared.RatingUtils;
import com.selvivo.android.adapter.UserStatusArrayAdapter;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.GoodreadsPrivateApi;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.schema.BookInfo;
import com.selvivo.android.schema.Review;
import com.selvivo.android.schema.UserStatus;
import com.selvivo.android.tracking.ComponentTracker;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.BookShelvingCache;
import com.selvivo.android.util.BookUtils;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.ReviewUtils;
import com.selvivo.android.util.StatusUpdateUtils;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.widget.RatingWidget;
import com.selvivo.android.widget.ShelfWidget;
import com.selvivo.api.schema.response.CurrentUserData;
import com.selvivo.model.Book;
import com.selvivo.model.BookCoverSize;
import com.selvivo.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for posting a reading-progress update or marking a book finished with a rating, for the
 * review whose id arrives in the "com.selvivo.ReviewId" extra.
 */
public class UserStatusActivity extends GoodLoadActivity<Review> {
  /**
   * Map key for the InstanceState in the object kept across configuration changes. The lookup
   * works because the same object is used to store and to fetch.
   */
  private static final Object ROTATED_DATA = new Object();

  /**
   * Form state that survives rotation. tabId starts on the progress tab, so a fresh screen opens
   * there. finishedRating holds whole stars because the rating bar's float value is cast to int.
   */
  private static class InstanceState {
    int tabId = R.id.progress_tab;
    boolean progressIsPercent;
    String progressAmount;
    String progressBody;
    boolean facebookShare;
    int finishedRating;
  }

  /**
   * Origin tag handed to the adapter that lists past statuses.
   */
  private static final String BOOK_ORIGIN = "gr_android.user_status";
  /**
   * Boolean intent extra. When it is true, a saved progress update only sets RESULT_OK and
   * finishes; it does not also open the review screen.
   */
  public static final String FOR_RESULT_INTENT_EXTRA = "com.selvivo.UserStatusActivity.forResult";

  @Override
  public String getPageName() {
    return "UserStatus";
  }

  private EditText progressAmountField;

  private EditText progressBodyField;

  private RatingBar ratingBar;

  private InstanceState instanceState;

  private CurrentUserData currentUserData;

  private CompoundButton facebookShareToggle;

  private boolean forResult;

  /**
   * Copies the live field values into instanceState only after postLoad has set up the views,
   * which is when progressAmountField is non-null. Otherwise instanceState is stored as it stands,
   * and it is null if the review never loaded. The share flag reads the toggle only when the cog
   * is enabled, because the toggle is assigned only in that case.
   */
  @Override
  public Object onRetainCustomNonConfigurationInstance() {
    if (progressAmountField != null) {
      instanceState.progressAmount = progressAmountField.getText().toString();
      instanceState.progressBody = progressBodyField.getText().toString();
      instanceState.finishedRating = (int) ratingBar.getRating();
      instanceState.facebookShare =
          currentUserData.isFbCogEnabled() && facebookShareToggle.isChecked();
    }
    Map<Object, Object> rotateData = new HashMap<Object, Object>();
    rotateData.put(ROTATED_DATA, instanceState);
    return rotateData;
  }

  /**
   * When doCancelConfirmDialog returns true, the back key is consumed and the screen stays open.
   * When it returns false, default back handling runs.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK && doCancelConfirmDialog()) {
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }

  /**
   * Adds a Cancel item. It finishes the screen only when doCancelConfirmDialog returns false.
   * Returning true marks the click handled in both cases.
   */
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    MenuItem menuItem = menu.add(R.string.button_cancel);
    menuItem.setIcon(android.R.drawable.ic_menu_delete);
    menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
        if (!doCancelConfirmDialog()) {
          finish();
        }
        return true;
      }
    });
    return true;
  }

  /**
   * Picks up the state saved by the retain hook. On a first launch it stays null, and postLoad
   * then fills in defaults.
   */
  @Override
  protected void onCreateGood(Bundle savedInstanceState) {
    Map<?, ?> rotatedData = (Map<?, ?>) getLastCustomNonConfigurationInstance();
    if (rotatedData != null) {
      instanceState = (InstanceState) rotatedData.get(ROTATED_DATA);
    }

    forResult = getIntent().getBooleanExtra(UserStatusActivity.FOR_RESULT_INTENT_EXTRA, false);
  }

  /**
   * Runs off the UI thread. It sets currentUserData as a side effect before fetching the review,
   * and postLoad depends on that field being set.
   */
  @Override
  Review loadInBackground() throws Exception {
    Intent intent = getIntent();
    String reviewId = intent.getStringExtra("com.selvivo.ReviewId");

    currentUserData = GoodreadsPrivateApi.api_currentUserData(getPageTracker());

    return GoodreadsApi.GetReview(reviewId, getPageTracker());
  }

  @Override
  protected void postLoad(final Review review) {
    // Stores the loaded review in the shared shelving cache, keyed by the book's id.
    BookShelvingCache.getInstance().put(review.get_Book().get_BookId(), review);

    LayoutInflater.from(this).inflate(R.layout.user_status, (FrameLayout) findViewById(R.id.content_frame));

    final Book book = review.get_Book();

    // Runs only when there is no restored state, so a rotation keeps the user's tab, text, rating
    // and share choice. The starting page-or-percent mode and amount come from StatusUpdateUtils,
    // based on the book and review.
    if (instanceState == null) {
      instanceState = new InstanceState();
      // Default to on if the cog is enabled and we're a cog user.
      instanceState.facebookShare =
          currentUserData.isFbCogEnabled() && currentUserData.isFbCogStatus();
      Pair<Boolean, String> initialValues =
          StatusUpdateUtils.getInitialProgressUpdateValues(book, review);
      instanceState.progressIsPercent = initialValues.first;
      instanceState.progressAmount = initialValues.second;
    }

    final Button submitButton = (Button) UiUtils.findViewById(this, R.id.submit_button);

    // Hook up tab switching.
    final View progressTab = findViewById(R.id.progress_tab);
    final View finishedTab = findViewById(R.id.finished_tab);
    final ViewGroup progressContainer =
        (ViewGroup) UiUtils.findViewById(this, R.id.progress_container);
    final ViewGroup finishedContainer =
        (ViewGroup) UiUtils.findViewById(this, R.id.finished_container);

    // Each tab listener records tabId before switching. The submit handler and the retain hook
    // then see which tab is active.
    OnClickListener progressTabOnClick = new OnClickListener() {
      @Override
      public void onClick(View v) {
        instanceState.tabId = R.id.progress_tab;
        switchTab(progressTab, progressContainer, finishedTab, finishedContainer, submitButton,
            R.string.button_save);
      }
    };
    progressTab.setOnClickListener(progressTabOnClick);

    OnClickListener finishedTabOnClick = new OnClickListener() {
      @Override
      public void onClick(View v) {
        instanceState.tabId = R.id.finished_tab;
        switchTab(finishedTab, finishedContainer, progressTab, progressContainer, submitButton,
            R.string.button_continue);
      }
    };
    finishedTab.setOnClickListener(finishedTabOnClick);

    // Initialize the correct active tab.
    if (instanceState.tabId == R.id.progress_tab) {
      // Calling the listener directly with a null view works because onClick never reads its
      // argument.
      progressTabOnClick.onClick(null);
    } else {
      finishedTabOnClick.onClick(null);
    }

    // Hook up the book module.
    final ViewGroup bookModule =
        (ViewGroup) UiUtils.findViewById(this, R.id.book_container);
    BookUtils.populateBookBasics(this, book, bookModule, R.id.book_cover_image,
        android.R.id.empty, R.id.book_list_item_title, R.id.book_list_item_author,
        R.id.book_list_item_info,
        BookCoverSize.SMALL, true, false);
    
    // The shelf and rating widgets are wired only for an authenticated session. A rating change
    // makes the shelf widget re-read the book.
    if(GoodreadsApi.isAuthenticated()){  
		    //For update shelving UI to match WTR UI
		    final ShelfWidget shelfWidget = (ShelfWidget) UiUtils.findViewById(this, R.id.wtr_widget);
		    shelfWidget.setGoodActivity(this);
		    shelfWidget.update(book);
		    
		    final RatingWidget ratingWidget = (RatingWidget) UiUtils.findViewById(this, R.id.rating_widget);
		    ratingWidget.setGoodActivity(this);
		    ratingWidget.setRatingChangedListener(new RatingUtils.OnRatingChangedListener() {
				public void onRatingChanged(int rating) {
					shelfWidget.update(book);
				}
			});
		    ratingWidget.update(book);
    }

    TextView bookTitle = (TextView) UiUtils.findViewById(bookModule, R.id.book_list_item_title);
    bookTitle.setMaxLines(2);
    bookTitle.setEllipsize(TextUtils.TruncateAt.END);

    UiUtils.makeVisible(bookModule, R.id.list_item_action_indicator);
    bookModule.setOnClickListener(
        BookShowActivity.createOnClickListenerForBook(this, book));

    // Initialize the progress tab.
    progressAmountField =
        (EditText) UiUtils.findViewById(progressContainer, R.id.progress_amount_field);
    // Restored text replaces the layout's default. On a fresh start progressBody is null, so the
    // note field is left as laid out.
    if (instanceState.progressAmount != null) {
      progressAmountField.setText(instanceState.progressAmount);
    }

    progressBodyField =
        (EditText) UiUtils.findViewById(progressContainer, R.id.progress_body);
    if (instanceState.progressBody != null) {
      progressBodyField.setText(instanceState.progressBody);
    }

    // Sets the labels around the amount field for the current mode and wires the toggle that
    // switches modes.
    setProgressAmountText(this, progressContainer, instanceState, book);

    // Initialize the finished tab.
    ratingBar = (RatingBar) UiUtils.findViewById(finishedContainer, R.id.rating_bar);
    // On a fresh start finishedRating is 0, so the bar starts empty.
    ratingBar.setRating(instanceState.finishedRating);

    // Initialize fb-cog elements on the finished tab.
    if (currentUserData.isFbCogEnabled()) {
      facebookShareToggle = (CompoundButton) UiUtils.makeVisible(this, R.id.facebook_share);
      facebookShareToggle.setChecked(instanceState.facebookShare);
    }

    // One tracker is shared by both save tasks.
    final ComponentTracker tracker = ComponentTracker.create("submit_button", this);
    submitButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Progress branch. The update is refused when both the amount and the note are blank. In
        // percent mode, a non-blank amount must parse to a value from 0 to 100: "120" and "-5" are
        // refused, "100" passes. Page mode has no range check here.
        if (instanceState.tabId == R.id.progress_tab) {
          String progressAmount = progressAmountField.getText().toString();
          String progressBody = progressBodyField.getText().toString();

          if (StringUtils.isBlank(progressAmount) && StringUtils.isBlank(progressBody)) {
            GR.alert(UserStatusActivity.this, "Unable to save your update",
                "Please enter a page number, percent, or description.");
          } 
          else if (instanceState.progressIsPercent &&
              !StringUtils.isBlank(progressAmount) && (Integer.parseInt(progressAmount) > 100
                  || Integer.parseInt(progressAmount) < 0)) {
            GR.alert(UserStatusActivity.this, "Unable to save your update",
            "Percent must be less than or equal to 100");
          } else {
            // The share flag is forced to false when the cog is disabled, so the null toggle is
            // never read.
            RetryableAsyncTask<Void> saveTask = new SaveProgressTask(UserStatusActivity.this, book,
                review, progressAmount, instanceState.progressIsPercent, progressBody,
                currentUserData.isFbCogEnabled() ? facebookShareToggle.isChecked() : false,
                forResult, tracker); 
            GoodRetryableAsyncTaskExecutor<Void> executor =
                new GoodRetryableAsyncTaskExecutor<Void>(UserStatusActivity.this, saveTask);
            executor.setProgressDialogString("Saving...");
            executor.setServerErrorMessageDialogTitle("Unable to save your update");
            executor.setServerErrorMessageDialogButton("OK");
            executor.setOtherFailureDialogTitle("Progress Update Failed");
            // The tracking label records whether the update was given as a percent or a page.
            executor.addTrackingEvent("status_update",
                "save",
                instanceState.progressIsPercent ?
                "percent" : "page");
            executeGoodTask(executor);
          }
        } else {
          // Finished branch. The rating is truncated to an int, and 0 means no stars, which
          // selects the "not rated" progress text.
          int rating = (int) ratingBar.getRating();
          RetryableAsyncTask<Void> saveTask = new SaveFinishedTask(UserStatusActivity.this, book,
              review, rating, currentUserData.isFbCogEnabled() ? facebookShareToggle.isChecked() :
                false, tracker);
          GoodRetryableAsyncTaskExecutor<Void> executor =
              new GoodRetryableAsyncTaskExecutor<Void>(UserStatusActivity.this, saveTask);
          executor.setProgressDialogString(rating > 0 ?
              getString(R.string.userStatus_progress_finished_rated) : 
                getString(R.string.userStatus_progress_finished_notRated));
          executor.addTrackingEvent("status_update", "finished", null);
          executeGoodTask(executor);
        }
      }
    });
    
    // Hook up the past statuses
    List<UserStatus> previousStatuses = review.get_UserStatuses();

    // The past-status title and list become visible only when the review has earlier statuses. The
    // adapter's rows are rendered into the container through GR.listAdapterToViewGroup.
    if (!previousStatuses.isEmpty()) {
      UiUtils.makeVisible(progressContainer, R.id.previous_statuses_title);
      ViewGroup progressListGroup = (ViewGroup) UiUtils.makeVisible(progressContainer,
          R.id.previous_statuses_container);
      GR.listAdapterToViewGroup(this, progressListGroup,
          new UserStatusArrayAdapter(this, previousStatuses, BOOK_ORIGIN));
    }
  }

  /**
   * Both callers treat true as "a warning was shown, stay on this screen". Only progressBodyField
   * is passed in, so only the note's text is weighed.
   */
  private boolean doCancelConfirmDialog() {
    // Warn the user if they leave the page ever with unsent data.
    return GR.alertUnsavedWillBeLost(this, R.string.userStatus_progress_leave_confirmMessage, true,
        progressBodyField);
  }

  /**
   * The active tab is disabled and made non-focusable so it reads as selected, and the other tab
   * is re-enabled. The two contents swap visibility, and the submit label changes: Save for
   * progress, Continue for finished.
   */
  private static void switchTab(View activeTab, ViewGroup activeContent,
      View inactiveTab, ViewGroup inactiveContent, TextView submitButton, int buttonStringResId) {
    activeTab.setEnabled(false);
    activeTab.setFocusable(false);
    activeTab.postInvalidate();
    inactiveTab.setEnabled(true);
    inactiveTab.setFocusable(true);
    inactiveTab.postInvalidate();
    activeContent.setVisibility(View.VISIBLE);
    inactiveContent.setVisibility(View.GONE);
    submitButton.setText(buttonStringResId);
  }

  /**
   * Redraws the labels for the current mode. Each toggle click flips progressIsPercent and calls
   * this method again, so repeated taps alternate modes on the same views. In page mode, the
   * "after" label is shown only when the book's page count is above zero; for example, 320 pages
   * is formatted into the string.
   */
  private static void setProgressAmountText(final Activity activity, final View parent,
      final InstanceState instanceState, final Book book) {
    TextView progressFieldBefore =
        (TextView) UiUtils.findViewById(parent, R.id.progress_field_before);
    TextView progressFieldAfter =
        (TextView) UiUtils.findViewById(parent, R.id.progress_field_after);
    TextView toggle =
        (TextView) UiUtils.findViewById(parent, R.id.progress_field_toggle);
    Resources resources = activity.getResources();

    if (instanceState.progressIsPercent) {
      progressFieldBefore.setText(R.string.userStatus_progress_byPercent_before);
      progressFieldAfter.setText(R.string.userStatus_progress_byPercent_after);
      progressFieldAfter.setVisibility(View.VISIBLE);
      toggle.setText(R.string.userStatus_progress_byPercent_switch);
      toggle.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          instanceState.progressIsPercent = false;
          setProgressAmountText(activity, parent, instanceState, book);
        }
      });
    } else {
      progressFieldBefore.setText(R.string.userStatus_progress_byPage_before);
      if (book.get_Pages() > 0) {
        String s = resources.getString(R.string.userStatus_progress_byPage_after,
            book.get_Pages());
        progressFieldAfter.setText(s);
        progressFieldAfter.setVisibility(View.VISIBLE);
      } else {
        progressFieldAfter.setVisibility(View.GONE);
      }
      toggle.setText(R.string.userStatus_progress_byPage_switch);
      toggle.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          instanceState.progressIsPercent = true;
          setProgressAmountText(activity, parent, instanceState, book);
        }
      });
    }
  }

  /**
   * Posts the amount exactly as typed, along with the note, the mode and the share flag. On
   * success it sets RESULT_OK and finishes, opens the review screen unless forResult is set, and
   * then shows a toast.
   */
  private static class SaveProgressTask extends RetryableAsyncTask<Void> {
    private final GoodActivity activity;
    private final Book book;
    private final String progressAmount;
    private final String progressBody;
    private final boolean progressAmountIsPercent;
    private final Review review;
    private final Boolean facebookShare;
    private final boolean forResult;
    private final SurfaceTracker tracker;

    public SaveProgressTask(GoodActivity activity, Book book, Review review,
        String progressAmount, boolean progressAmountIsPercent, String progressBody,
        Boolean facebookShare, boolean forResult, SurfaceTracker tracker) {
      this.activity = activity;
      this.book = book;
      this.progressAmount = progressAmount;
      this.progressAmountIsPercent = progressAmountIsPercent;
      this.progressBody = progressBody;
      this.review = review;
      this.facebookShare = facebookShare;
      this.forResult = forResult;
      this.tracker = tracker;
    }

    @Override
    public Void doInBackground() throws Exception {
      GoodreadsApi.PostStatusUpdate(book.get_Id(), progressAmount, progressBody,
          progressAmountIsPercent, facebookShare, tracker);
      return null;
    }

    @Override
    public void onSuccess(Void doInBackgroundReturnObject) {
      // The result is set before finish, so the caller receives RESULT_OK.
      activity.setResult(RESULT_OK);
      activity.finish();
      if (!forResult) {
        GR.startActivityForReview(activity, review.get_Id(), ReviewShowActivity.class);
      }
      Toast.makeText(activity,
          "Your progress update has been saved.", Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Saves the rating through ReviewUtils.updateReview, with four other arguments left null. On
   * success it opens the review editor for the book and calls BookShowActivity.setDirty. The
   * activity receives a Book here, passed in as the BookInfo parameter.
   */
  private static class SaveFinishedTask extends RetryableAsyncTask<Void> {
    private final GoodActivity context;
    private final BookInfo bookInfo;
    private final Review review;
    private final int rating;
    private final SurfaceTracker tracker;
    private final Boolean facebookShare;

    private SaveFinishedTask(GoodActivity context, BookInfo bookInfo,
        Review review, int rating, Boolean facebookShare, SurfaceTracker tracker) {
      this.context = context;
      this.bookInfo = bookInfo;
      this.review = review;
      this.rating = rating;
      this.facebookShare = facebookShare;
      this.tracker = tracker;
    }

    @Override
    public Void doInBackground() throws Exception {
      ReviewUtils.updateReview(bookInfo, review, rating, null, null, null, null, true,
          facebookShare, tracker);
      return null;
    }

    @Override
    public void onSuccess(Void doInBackgroundReturnObject) {
      // On success, take the user to the review editor, a.k.a. the review flow.
      GR.startActivityForBook(context, bookInfo.get_BookId(), ReviewEditorActivity.class);
      BookShowActivity.setDirty();
    }
  }
}
