/*
 * Shows one update together with its comment thread and lets the user post a new comment. A caller
 * passes the update through the static current_update field in startActivityForUpdate, with intent
 * extras for focusing the comment box and for an optional experiment. loadInBackground takes the
 * resource id and type from that update and fetches its comments. postLoad then inflates the
 * layout, renders the update and the comments, and wires the post button and the enter key to
 * CommentUtils.submitComment using the cached resourceId. A successful result for request code 1
 * triggers a reload, and checkAndClearDirty reports and resets a static dirty flag for the base
 * class.
 */
package com.selvivo.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.selvivo.R;
import com.selvivo.android.adapter.CommentArrayAdapter;
import com.selvivo.android.api.GoodreadsPrivateApi;
import com.selvivo.android.schema.Comment;
import com.selvivo.android.schema.CommentType;
import com.selvivo.android.schema.Comments;
import com.selvivo.android.schema.Update;
import com.selvivo.android.tracking.ComponentTracker;
import com.selvivo.android.util.CommentUtils;
import com.selvivo.android.util.ExperimentTracker;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.view.UpdateViewBuilder;
import com.selvivo.util.StringUtils;
import com.selvivo.util.UpdateUtils;
import com.selvivo.util.debug.HttpCallDebug;

import java.util.Collections;
import java.util.List;

/**
 * GoodActivity that displays an update with its comments
 */
public class CommentsActivity extends GoodLoadActivity<Update> {

  private Update update;
  private Comments comments;
  /**
   * Static, so it is shared by every instance; checkAndClearDirty resets it, so each setting is
   * reported once.
   */
  private static boolean dirty;
  private String resourceId;
  private String resourceType;
  private static final int PROGRESS_UPDATE_REQUEST_CODE = 1;
  /**
   * Static hand-off of the update to show, written by startActivityForUpdate just before launch;
   * the Update itself is never put into the intent.
   */
  public static Update current_update;

  public CommentsActivity() {
    super(0, null, false);
    setRefreshEnabled(true);
  }

  @Override
  protected boolean checkAndClearDirty() {
    // Returns true at most once per setting of dirty, because the flag is cleared in the same
    // call.
    boolean result = false;
    if (dirty) {
      dirty = false;
      result = true;
    }
    return result;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only RESULT_OK for request code 1 reloads (forced with true); any other request code goes to
    // the superclass.
    switch (requestCode) {
      case PROGRESS_UPDATE_REQUEST_CODE:

        if (resultCode == Activity.RESULT_OK) {
          reload(true);
        }

        break;

      default:
        super.onActivityResult(requestCode, resultCode, data);
        break;
    }
  }

  @Override
  public String getPageName() {
    return "Comments";
  }

  @Override
  protected Update loadInBackground() throws Exception {
    Update result;

    // Prefers the instance field, so a reload reuses the update already loaded even if another
    // launch has since replaced current_update.
    Object objUpdate = update != null ? update : CommentsActivity.current_update;
    // instanceof is false for null, so with no update available the load yields a null result and
    // fetches no comments.
    if (objUpdate instanceof Update) {
      update = (Update) objUpdate;
      resourceId = UpdateUtils.getResourceId(update);
      resourceType = UpdateUtils.getResourceType(update);
      // resourceId and resourceType are stored in fields because the post button and key listeners
      // created in postLoad read them later.
      comments = GoodreadsPrivateApi.getComments(resourceId, resourceType, getPageTracker());
      result = update;
    } else {
      result = (Update) null;
    }
    return result;
  }

  @Override
  public boolean exceptionHandler(Exception ex) {
    if (ex instanceof HttpCallDebug) {
      HttpCallDebug httpCallDebug = (HttpCallDebug) ex;
      // A 404 while loading closes the screen and returns true to mark it handled; every other
      // failure returns false and is left to the base class.
      if (httpCallDebug.getHttpResponseCode() == 404) {
        finish();
        return true;
      }
    }
    return false;
  }

  @Override
  protected void postLoad(Update update) {
    // The comments layout is inflated into content_frame on each postLoad call.
    LayoutInflater.from(this).inflate(R.layout.comments, (FrameLayout) this.findViewById(R.id.content_frame));
    ViewGroup viewContainer = (ViewGroup) UiUtils.findViewById(this, R.id.new_comments_container);

    {
      // Show the update
      ViewGroup feedItemContainer = (ViewGroup) UiUtils.findViewById(viewContainer, R.id.feed_item_view);
      UpdateViewBuilder.getInstance().update(this, feedItemContainer, update, false);
    }

    // set comments
    List<Comment> reviewComments;
    if (comments != null) {
      reviewComments = comments.get_Comments();
    } else {
      // With no fetched comments an empty list is used, so the empty view is shown below.
      reviewComments = Collections.EMPTY_LIST;
    }
    // Reverses in place, changing the order of the list held by comments rather than a copy.
    Collections.reverse(reviewComments);

    // Empty list: show android.R.id.empty and hide the comments container; otherwise render
    // through CommentArrayAdapter and hide the empty view.
    if (reviewComments.isEmpty()) {
      UiUtils.makeVisible(viewContainer, android.R.id.empty);
      UiUtils.makeGone(viewContainer, R.id.comments_container);
    } else {
      ViewGroup commentsContainer = (ViewGroup) UiUtils.findViewById(viewContainer, R.id.comments_container);
      GR.listAdapterToViewGroup(this, commentsContainer, new CommentArrayAdapter(this, reviewComments));
      commentsContainer.setVisibility(View.VISIBLE);
      UiUtils.makeGone(viewContainer, android.R.id.empty);
    }

    // Add comment
    final Bundle extras = getIntent().getExtras();
    ViewGroup postButton = (ViewGroup) UiUtils.findViewById(this, R.id.PostButton);

    // Derived once from the update object and captured by both submit listeners.
    final CommentType commentType = UpdateUtils.getCommentType(update.get_UpdateObject());

    postButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        EditText commentText = (EditText) UiUtils.findViewById(CommentsActivity.this, R.id.EditText);
        if (commentText != null) {
          String text = commentText.getText().toString();
          // Empty text is ignored; the experiment tracker is built only when the intent carries a
          // non-blank experiment extra, and its origin extra is read alongside it.
          if (!StringUtils.isNullOrEmpty(text)) {
            ExperimentTracker experimentTracker = null;
            if (extras != null) {
              String experiment = extras.getString("com.selvivo.Experiment");
              if (!StringUtils.isBlank(experiment)) {
                experimentTracker =
                    new ExperimentTracker(experiment, extras.getString("com.selvivo.ExperimentOrigin"));
              }
            }
            CommentUtils.submitComment(CommentsActivity.this, resourceId, text, commentType,
                ComponentTracker.create("comment_post_button", CommentsActivity.this), experimentTracker);
          }
        }
      }
    });

    final EditText commentText = (EditText) UiUtils.findViewById(this, R.id.EditText);
    // Enter submits without an experiment tracker and returns true for every enter key-down, even
    // when the text is empty, so the event goes no further; all other keys return false.
    commentText.setOnKeyListener(new View.OnKeyListener() {
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        // If the event is a key-down event on the "enter" button
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
          String text = commentText.getText().toString();
          if (!StringUtils.isNullOrEmpty(text)) {
            CommentUtils.submitComment(CommentsActivity.this, resourceId, text, commentType,
                ComponentTracker.create("comment_edittext", CommentsActivity.this), null);
          }
          return true;
        }
        return false;
      }
    });

    // Start in the comment box when asked to go to the comment
    if (extras != null && extras.getBoolean("gotoComment")) {
      commentText.requestFocus();
    }
  }

  @Override
  protected void authStateChanged() {
    // Restarts with the same intent; current_update is still set, so the new instance loads the
    // same update.
    finish();
    startActivity(getIntent());
  }

  public static void startActivityForUpdate(GoodActivity context, Update update, boolean gotoComment) {
    startActivityForUpdate(context, update, gotoComment, null);
  }

  public static void startActivityForUpdate(GoodActivity context, Update update, boolean gotoComment,
                                            ExperimentTracker experimentTracker) {
    // The static must be set before the activity starts, and the latest call overwrites any
    // earlier update.
    CommentsActivity.current_update = update;
    Intent startActivityIntent;
    startActivityIntent = new Intent(context, CommentsActivity.class);
    startActivityIntent.putExtra("gotoComment", gotoComment);

    if (experimentTracker != null) {
      startActivityIntent.putExtra("com.selvivo.Experiment", experimentTracker.getExperiment());
      startActivityIntent.putExtra("com.selvivo.ExperimentOrigin", experimentTracker.getOrigin());
    }

    GR.startActivity(context, startActivityIntent);
  }

}
