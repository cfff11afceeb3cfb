/*
 * Lets the signed-in user recommend one book to several friends with an optional message. On each
 * resume the recipient ids and names are read from the launching Intent. If there are none, a
 * multi-pick friend picker is started, and its result is written back into the Intent along with a
 * dirty flag. The book is fetched once in the background and cached, then the view is filled and
 * the send button posts one request for all recipients. On partial failure the recipient lists
 * shrink to the users not reached, so sending again targets only them. Recipients and typed text
 * survive a configuration change through the retained non-configuration map.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.selvivo.R;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.tracking.ComponentTracker;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.BookUtils;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.Tracker;
import com.selvivo.android.util.UiUtils;
import com.selvivo.api.schema.RecommendCreateMultiple;
import com.selvivo.model.Book;
import com.selvivo.model.BookCoverSize;
import com.selvivo.util.CountMap;
import com.selvivo.util.language.EnglishUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookRecommendActivity extends GoodLoadActivity<Book> {
  private static final String ROTATION_USER_IDS_KEY = "ROTATION_USER_IDS";
  private static final String ROTATION_USER_NAMES_KEY = "ROTATION_USER_NAMES";
  private static final String ROTATION_MESSAGE_KEY = "ROTATED_DATA_MESSAGE";

  /**
   * Set when the picker returns a non-empty selection and consumed once by checkAndClearDirty.
   */
  private boolean needsReload;

  private ArrayList<String> userIdList;
  private List<String> userNamesList;
  private String rotateMessage;
  private Book book;
  private TextView messageField;

  public BookRecommendActivity() {
    super(R.layout.book_recommend, "Preparing...", false);
    setRefreshEnabled(false);
  }

  @Override
  public Object onRetainCustomNonConfigurationInstance() {
    // This map is read back in onCreateGood; the message is stored only once the field exists,
    // that is after postLoad has run.
    Map<String,Object> rotateData = new HashMap<String,Object>();

    rotateData.put(ROTATION_USER_IDS_KEY, userIdList);
    rotateData.put(ROTATION_USER_NAMES_KEY, userNamesList);

    if (messageField != null) {
      String message = messageField.getText().toString();
      rotateData.put(ROTATION_MESSAGE_KEY, message);
    }

    return rotateData;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent evt) {
    // Back is swallowed only when doCancelConfirmDialog returns true; otherwise default back
    // handling proceeds.
    if(keyCode == KeyEvent.KEYCODE_BACK && doCancelConfirmDialog()) {
      return true;
    } else {
      return super.onKeyDown(keyCode, evt);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    MenuItem item = menu.add(R.string.button_cancel);
    item.setIcon(android.R.drawable.ic_menu_delete);
    item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
      public boolean onMenuItemClick(MenuItem item) {
        // The activity finishes directly only when doCancelConfirmDialog returned false; otherwise
        // it stays open.
        if(!doCancelConfirmDialog()) {
          finish();
        }
        return true;
      }
    });
    return true;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A null result means the picker was left without choosing; the activity closes only if there
    // were no recipients yet, so backing out of an edit keeps the existing list.
    if (data == null) {
      if (userIdList == null) {
        finish();
      }
    } else {
      Bundle results = data.getExtras();
      userIdList =
          results.getStringArrayList("com.selvivo.friends.ids");
      // An empty selection also closes the activity, since a recommendation needs at least one
      // recipient.
      if (userIdList == null || userIdList.isEmpty()) {
        finish();
      } else {
        userNamesList =
            results.getStringArrayList("com.selvivo.friends.names");

        // onResumeBeforeLoad re-reads recipients from the Intent on every resume, so without this
        // write-back the picker would be started again.
        getIntent().putStringArrayListExtra(
            "com.selvivo.friends.ids", userIdList);
        getIntent().putStringArrayListExtra(
            "com.selvivo.friends.names", (ArrayList<String>) userNamesList);
        needsReload = true;

      }
    }
  }

  @Override
  protected void onCreateGood(Bundle savedInstanceState) {
    // This is the map built by onRetainCustomNonConfigurationInstance and is null on a fresh
    // start; the restored recipients are later replaced by the Intent values in
    // onResumeBeforeLoad, while the message waits for postLoad.
    Map<String,Object> rotatedData =
        (Map<String,Object>) getLastCustomNonConfigurationInstance();
    if (rotatedData != null) {
      rotateMessage = (String) rotatedData.get(ROTATION_MESSAGE_KEY);
      userIdList = (ArrayList<String>) rotatedData.get(ROTATION_USER_IDS_KEY);
      userNamesList = (List<String>) rotatedData.get(ROTATION_USER_NAMES_KEY);
    }
  }

  @Override
  protected boolean checkAndClearDirty() {
    // Returns true exactly once per accepted picker result, then clears the flag.
    if (needsReload) {
      needsReload = false;
      return true;
    }
    return false;
  }

  @Override
  public String getPageName() {
    return "Recommend";
  }

  @Override
  protected void onPrepareResume() {}

  @Override
  protected boolean onResumeBeforeLoad(OnResumeAuthState onResumeAuthState) {
    userIdList = getIntent().getStringArrayListExtra("com.selvivo.friends.ids");
    userNamesList = getIntent().getStringArrayListExtra("com.selvivo.friends.names");
    // With no recipients yet, the picker opens with nothing preselected and false is returned,
    // holding off the load until onActivityResult supplies ids.
    if (userIdList == null || userIdList.isEmpty()) {
      startFriendPicker(null);
      return false;
    }
    return true;
  }

  @Override
  protected Book loadInBackground() throws Exception {
    // The book is fetched only on the first load; reloads after a new recipient choice reuse it.
    if (book != null) {
      return book;
    }
    String bookId = getIntent().getStringExtra("com.selvivo.BookId");
    book = BookUtils.getBook(bookId, getPageTracker());
    return book;
  }

  @Override
  protected void postLoad(final Book book) {
    GR.asyncLoadBookCover(book, BookCoverSize.SMALL, this);
    UiUtils.setText(this, R.id.book_title, book.get_Title());

    // Tapping the recipient line reopens the picker with the current ids preselected.
    TextView toUsers = UiUtils.setText(this, R.id.toUsers, EnglishUtils.joinListSerialComma(userNamesList));
    toUsers.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        startFriendPicker(userIdList);
      }
    });

    messageField = (TextView) UiUtils.findViewById(this, R.id.message);

    // A message restored after rotation is applied once and cleared, so later postLoad calls do
    // not overwrite newer typing.
    if (rotateMessage != null) {
      messageField.setText(rotateMessage);
      rotateMessage = null;
    }

    View sendButton = UiUtils.findViewById(this, R.id.send);
    final ComponentTracker tracker = ComponentTracker.create(
        "send_button", this);
    sendButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        // The text is read at click time, so each send uses whatever is currently typed.
        String text = messageField.getText().toString();
        RecommendSendTask recommendSendTask = new RecommendSendTask(book, text, tracker);
        GoodRetryableAsyncTaskExecutor<RecommendCreateMultiple> exec =
            new GoodRetryableAsyncTaskExecutor<RecommendCreateMultiple>(
                BookRecommendActivity.this, recommendSendTask);
        exec.setProgressDialogString("Sending...");
        exec.setServerErrorMessageDialogTitle("Unable to send");
        exec.setServerErrorMessageDialogButton("OK");
        exec.setOtherFailureDialogTitle("Failed to Send");

        executeGoodTask(exec);
      }
    });
  }

  private void startFriendPicker(ArrayList<String> alreadySelected) {
    Intent intent = new Intent(this, UserFriendsActivity.class);
    intent.putExtra("com.selvivo.friends.mode", UserFriendsActivity.Mode.MULTI_PICK.name());
    intent.putExtra("com.selvivo.friends.multi_pick.button", "Done");
    if (alreadySelected != null) {
      intent.putStringArrayListExtra("com.selvivo.friends.multi_pick.selectedUserIds",
          alreadySelected);
    }
    GR.startActivityForResult(this, intent, 1);
  }

  private boolean doCancelConfirmDialog() {
    // The message field is passed in to check for unsaved text; before postLoad it is still null.
    return GR.alertUnsavedWillBeLost(this, R.string.recommendBook_leave_confirm_message, true,
        new TextView[]{messageField});
  }

  private class RecommendSendTask extends RetryableAsyncTask<RecommendCreateMultiple> {

    private final Book book;
    private final String message;
    private final SurfaceTracker tracker;

    private RecommendSendTask(Book book, String message, SurfaceTracker tracker) {
      this.book = book;
      this.message = message;
      this.tracker = tracker;
    }

    @Override
    public RecommendCreateMultiple doInBackground() throws Exception {
      // All recipients go in one request, and userIdList is read from the activity at the moment
      // the task runs.
      return GoodreadsApi.recommendations_createMultiple(
          book.get_BookId(), userIdList, message, tracker);
    }

    @Override
    public void onSuccess(RecommendCreateMultiple response) {
      List<RecommendCreateMultiple.Failure> failures = response.getFailures();
      // On full success a plural string for the recipient count is toasted, the screen closes, and
      // one event with that count is logged.
      if (failures.isEmpty()) {
        String message = getResources().getQuantityString(
            R.plurals.recommendBook_sent, userIdList.size());
        Toast.makeText(BookRecommendActivity.this, message, Toast.LENGTH_LONG).show();
        finish();

        // Tracking
        Tracker.trackEvent("book", "recommend", book.get_Id(),
            userIdList.size());
      } else { // partial failure
        // Captured before the lists are replaced, because the dialog wording and the tracked count
        // depend on the original size.
        int requestedCount = userIdList.size();

        // rebuild userIdList, userNamesList to keep only the users who didn't get it
        CountMap<String> debugFailureTypeCounts = new CountMap<String>();

        ArrayList<String> newUserIdList = new ArrayList<String>(failures.size());
        List<String> newUserNamesList = new ArrayList<String>(failures.size());

        for (RecommendCreateMultiple.Failure failure : failures) {
          // Each failed id is looked up in the current list to find its name at the same index, so
          // the two lists must stay parallel; for example, ids [a,b,c] with names [Ann,Ben,Cy] and
          // a failure for b give [b] and [Ben].
          int pos = userIdList.indexOf(failure.getUserId());
          newUserIdList.add(failure.getUserId());
          newUserNamesList.add(userNamesList.get(pos));
          debugFailureTypeCounts.increment(failure.getFailureName());
        }

        userIdList = newUserIdList;
        userNamesList = newUserNamesList;

        UiUtils.setText(BookRecommendActivity.this, R.id.toUsers,
            EnglishUtils.joinListSerialComma(userNamesList));

        String header;
        String body;

        // The single wording is used when exactly one recipient was requested, and the partial
        // wording otherwise, even when every recipient failed.
        if (requestedCount == 1) {
          header = getResources().getString(R.string.recommendBook_fail_single_title);
          body = getResources().getString(R.string.recommendBook_fail_single_body);
        } else {
          header = getResources().getString(R.string.recommendBook_fail_partial_title);
          body = getResources().getString(R.string.recommendBook_fail_partial_body);
        }

        GR.alert(BookRecommendActivity.this, header, body);


        // Tracking
        int failureCount = requestedCount - userIdList.size();
        // This value equals the number of users reached: 3 requested with 1 failure leaves 1 in
        // userIdList, giving 2, which is logged as the same event as a full success.
        if (failureCount > 0) {
          Tracker.trackEvent("book", "recommend", book.get_Id(),
              failureCount);
        }
        // One debug event is sent per distinct failure name, carrying how often that name
        // occurred.
        for (Map.Entry<String, Integer> entry : debugFailureTypeCounts.entrySet()) {
          Tracker.trackDebug("book_recommend_failures", entry.getKey(), entry.getValue(), null);
        }
      }
    }
  }

  /**
   * Start this activity for the given {@link Book}.
   */
  public static void startActivityForBook(GoodActivity activity, Book book) {
    // Users who are not authenticated get an alert instead of the screen.
    if (!GoodreadsApi.isAuthenticated()) {
      GR.alertMustBeUser(activity);
    } else {
      Intent intent = new Intent(activity, BookRecommendActivity.class);
      intent.putExtra("com.selvivo.BookId", book.get_Id());
      GR.startActivity(activity, intent);
    }
  }
}
