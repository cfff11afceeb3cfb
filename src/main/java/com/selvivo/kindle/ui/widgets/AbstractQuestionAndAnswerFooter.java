/*
 * An abstract footer view for a question-and-answer row, with like, delete, first-to-answer and
 * like-count controls. The constructor inflates a shared layout, looks up its child views and
 * calls setEnabled(true) to attach the click listeners. A like click flips the current liked state
 * and sends a like or unlike request through the action service. While the request runs, a
 * progress manager shows the expected state. On success it stores the new state in the activity
 * stats, redraws, and broadcasts the change. Subclasses supply the actor URI, the delete dialog,
 * the drawing in updateUI(boolean, int) and showControls.
 */
package com.selvivo.kindle.ui.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.amazon.kindle.grok.ActivityStats;
import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.MutableActivityStats;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.PostLikeRequest;
import com.amazon.kindle.restricted.webservices.grok.PostUnlikeRequest;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.SingleTask;
import com.selvivo.kindle.R;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.ui.viewstatemanagers.ProgressViewStateManager;
import com.selvivo.kindle.utils.AccessibilityUtils;
import com.selvivo.kindle.utils.BroadcastUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Callers must assign currentProfileProvider, activityStatistics and actionService before any like
 * click or hideControls call, because those paths dereference them without null checks.
 */
public abstract class AbstractQuestionAndAnswerFooter extends LinearLayout {
  /**
   * This class only stores this listener and returns it from getDeleteListener; calling it is left
   * to subclasses.
   */
  public interface DeleteListener {
    public void onSuccessfulDelete();
  }

  public TextView likeTextView;
  protected View likeDotSeparator;
  public ImageView likeCountIcon;
  public TextView likeCountView;
  public TextView firstToAnswerTextView;
  protected View firstToAnswerDotSeparator;
  /**
   * Can user delete?
   */
  protected boolean deleteEnabled = false;
  public TextView deleteTextView;
  protected View deleteDotSeparator;

  /**
   * The listener computes the target state from the stored stats, not from the view. For example,
   * if isLiked() is false, then liked is true, a PostLikeRequest is built and the success text is
   * the like announcement.
   */
  private final View.OnClickListener likeOnClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      final String userURI = currentProfileProvider.getGoodreadsUserUri();
      final boolean liked = !activityStatistics.isLiked();
      final int resId = liked ?
          R.string.like_accessibility :
          R.string.unlike_accessibility;
      GrokServiceRequest request = liked ?
          new PostLikeRequest(activityStatistics.getActivityURI(),
              getActivityActorUri(), userURI, null) :
          new PostUnlikeRequest(activityStatistics.getActivityURI(),
              getActivityActorUri(), userURI);
      SingleTask<Void, Void> task = new SingleTask<Void, Void>(request) {
        @Override
        public BaseTask.TaskChainResult<Void, Void> onSuccess(KcaResponse response) {
          // The count is adjusted from the stats' own value, not from the view. For example, 4
          // likes plus a new like gives 5, and an unlike from 4 gives 3.
          MutableActivityStats stats = (MutableActivityStats) activityStatistics.getMutable();
          stats.setIsLiked(liked);
          stats.setLikeCount((stats.getLikeCount() + (liked ? 1 : -1)));
          updateUI(stats);
          // Focus goes back to the like link after the announcement so accessibility users stay on
          // the control they used.
          likeTextView.announceForAccessibility(getContext().getString(resId));
          likeTextView.requestFocus();
          // Other screens can update the same activity from this broadcast without a reload, using
          // the URI, the new state and the new count.
          Map<String, Serializable> dataMap = new HashMap<>();
          dataMap.put("activityUri", stats.getActivityURI());
          dataMap.put("liked", liked);
          dataMap.put("likeCount", stats.getLikeCount());
          BroadcastUtils.sendBroadcast(getContext(), "com.selvivo.kindle.update_activity_stats", dataMap);
          return null;
        }

        @Override
        public boolean handleException(Exception e) {
          // The error text depends on whether a like or an unlike was being attempted, using the
          // liked value captured by this click.
          int resId = liked ? R.string.error_like_failure : R.string.error_unlike_failure;
          Toast.show(getContext(), getContext().getString(resId), Toast.LENGTH_LONG);
          // Returning true marks the exception as handled here, after the toast.
          return true;
        }
      };
      // The progress manager is built for each click so its callbacks use this click's target
      // state.
      actionService.execute(task, createLikeProgressViewStateManager(liked), null);
    }
  };
  private final View.OnClickListener deleteOnClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      getDeleteDialog().show();
    }
  };
  private DeleteListener deleteListener;
  /**
   * These strings are loaded by setLikeUnlikeText for subclasses to use when drawing; this class
   * never reads them.
   */
  protected String likeText;
  protected String unlikeText;
  protected ICurrentProfileProvider currentProfileProvider;
  protected Book book;
  protected ActionTaskService actionService;
  protected ActivityStats activityStatistics;

  public AbstractQuestionAndAnswerFooter(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The layout is inflated into this view itself, so the findViewById calls below find its
    // children.
    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.question_and_answer_footer, this);
    deleteTextView = (TextView) findViewById(R.id.delete_link);
    deleteDotSeparator = findViewById(R.id.delete_link_separator);
    likeTextView = (TextView) findViewById(R.id.like_link);
    likeDotSeparator = findViewById(R.id.like_link_separator);
    firstToAnswerTextView = (TextView) findViewById(R.id.first_to_answer_link);
    firstToAnswerDotSeparator = findViewById(R.id.first_to_answer_separator);
    likeCountIcon = (ImageView) findViewById(R.id.like_count_icon);
    likeCountView = (TextView) findViewById(R.id.like_count);
    setLikeUnlikeText(R.string.like, R.string.unlike);
    AccessibilityUtils.setContentDescriptionAsLink(deleteTextView, deleteTextView.getText());
    AccessibilityUtils.setContentDescriptionAsLink(firstToAnswerTextView,
            firstToAnswerTextView.getText());
    // setEnabled is called last because it needs the views found above to attach the listeners.
    setEnabled(true);
  }

  /**
   * Change both the "Like" and "Unlike" text.
   */
  public void setLikeUnlikeText(int likeResId, int unlikeResId) {
    Resources res = getResources();
    likeText = res.getString(likeResId);
    unlikeText = res.getString(unlikeResId);
  }

  public void hideDeleteLink() {
    deleteDotSeparator.setVisibility(View.GONE);
    deleteTextView.setVisibility(View.GONE);
  }

  public void showDeleteLink() {
    deleteDotSeparator.setVisibility(View.VISIBLE);
    deleteTextView.setVisibility(View.VISIBLE);
  }

  public void hideLikeControl() {
    likeTextView.setVisibility(View.GONE);
  }

  public void showLikeControl() {
    likeTextView.setVisibility(View.VISIBLE);
  }

  /**
   * Hiding the count also hides the separator before it, so no separator is left without a
   * neighbour.
   */
  public void hideLikeCount() {
    firstToAnswerDotSeparator.setVisibility(View.GONE);
    likeCountIcon.setVisibility(View.GONE);
    likeCountView.setVisibility(View.GONE);
  }

  public void showLikeCount() {
    firstToAnswerDotSeparator.setVisibility(View.VISIBLE);
    likeCountIcon.setVisibility(View.VISIBLE);
    likeCountView.setVisibility(View.VISIBLE);
  }

  public void hideFirstToAnswerLink() {
    // The first-to-answer link is paired with the separator after the like link, so both are
    // hidden together.
    likeDotSeparator.setVisibility(View.GONE);
    firstToAnswerTextView.setVisibility(View.GONE);
  }

  public void showFirstToAnswerLink() {
    likeDotSeparator.setVisibility(View.VISIBLE);
    firstToAnswerTextView.setVisibility(View.VISIBLE);
  }

  public void hideFirstToAnswerSeperator() {
    firstToAnswerDotSeparator.setVisibility(View.GONE);
  }

  /**
   * Hides all controls (likes, deletes, firstToAnswers)
   */
  public void hideControls() {
    // Every link is hidden, but the like count stays visible when it is nonzero, so existing likes
    // are still shown.
    hideDeleteLink();
    hideFirstToAnswerLink();
    hideLikeControl();
    hideFirstToAnswerSeperator();
    if (getLikeCount() == 0) {
      hideLikeCount();
    }
  }

  /**
   * Shows all controls (likes, deletes, firstToAnswers)
   */
  public abstract void showControls();

  /**
   * This gives an optimistic update: onLoading draws the expected result at once, and onError or
   * onCancel redraw from activityStatistics, which a failed request leaves unchanged. For example,
   * with 3 likes and liked true, onLoading shows liked with 4.
   */
  private ProgressViewStateManager createLikeProgressViewStateManager(final boolean liked) {
    return new ProgressViewStateManager(new ProgressViewStateManager.DisablingProgressCallback(this) {
      @Override
      public void onLoading() {
        super.onLoading();
        // getLikeCount reads the stored stats, so the delta is applied once to the last confirmed
        // count.
        int numberOfLikes = getLikeCount() + (liked ? 1 : -1);
        updateUI(liked, numberOfLikes);
      }

      @Override
      public void onError() {
        super.onError();
        updateUI(activityStatistics);
      }

      @Override
      public void onCancel() {
        super.onCancel();
        updateUI(activityStatistics);
      }

    });
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    likeTextView.setEnabled(enabled);
    deleteTextView.setEnabled(enabled);
    firstToAnswerTextView.setEnabled(enabled);
    likeTextView.setOnClickListener(enabled ? likeOnClickListener : null);
    deleteTextView.setOnClickListener(enabled ? deleteOnClickListener : null);
  }

  protected String getBookURI() {
    // Returns null when no book has been set.
    if (book != null) {
      return book.getURI();
    }
    return null;
  }
  protected String getBookTitle() {
    // Returns null when either the book or its title object is missing.
    if (book != null && book.getTitle() != null) {
      return book.getTitle().getDisplay();
    }
    return null;
  }

  protected String getCurrentUserUri() {
    return currentProfileProvider.getGoodreadsUserUri();
  }

  public void setDeleteListener(DeleteListener deleteListener) {
    this.deleteListener = deleteListener;
  }

  protected DeleteListener getDeleteListener() {
    return deleteListener;
  }

  /**
   * Get the URI of the actor of the activity.
   */
  protected abstract String getActivityActorUri();

  /**
   * Get the progress view state manager.
   */
  protected abstract ProgressViewStateManager getProgressViewStateManager(int viewStateMode);

  /**
   * Get the delete dialog. Called lazily when the user interacts with the
   * delete link control.
   */
  protected abstract AlertDialog getDeleteDialog();

  /**
   * @return true if the current user is the owner of this row.
   */
  protected abstract boolean doesActorOwnObject();

  /**
   * @return like count.
   */
  protected int getLikeCount() {
    // This throws if activityStatistics has not been set yet.
    return this.activityStatistics.getLikeCount();
  }

  /**
   * Update footer with information in the grok object and
   * convenience parameters.
   */
  protected abstract void updateUI(boolean liked, int count);

  /**
   * Update footer with information in the status object.
   */
  protected void updateUI(ActivityStats stats) {
    // This unpacks the stats into the subclass's two-argument form, which the success, error and
    // cancel paths all use to redraw.
    updateUI(stats.isLiked(), stats.getLikeCount());
  }
}
