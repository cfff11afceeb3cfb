/*
 * A footer widget for a single answer that manages the like toggle, the like count and an
 * owner-only delete link. init stores the action service, stats, profile provider, answer, book
 * and delete flag, then hands the stats to updateUI. Delete runs through a confirmation dialog
 * whose positive button sends a DeleteAnswerRequest via the action service under a progress
 * dialog. On success it notifies the delete listener and shows a toast; on failure it only shows a
 * toast.
 */
package com.selvivo.kindle.ui.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;

import androidx.appcompat.app.AlertDialog;

import com.amazon.kindle.grok.ActivityStats;
import com.amazon.kindle.grok.Answer;
import com.amazon.kindle.grok.Book;
import com.amazon.kindle.restricted.webservices.grok.DeleteAnswerRequest;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.SingleTask;
import com.selvivo.kindle.R;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.factories.GoodDialogBuilderFactory;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.ui.viewstatemanagers.ProgressViewStateManager;
import com.selvivo.kindle.utils.AccessibilityUtils;

import java.text.NumberFormat;

public class AnswerFooterWidget extends AbstractQuestionAndAnswerFooter {
    /**
     * Set only by init. getActivityActorUri and the delete dialog dereference it without a null
     * check, so init must run before either is used.
     */
    private Answer answer;

    public AnswerFooterWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(ActionTaskService actionService,
                     Answer answer,
                     ActivityStats stats,
                     Book book,
                     ICurrentProfileProvider currentProfileProvider,
                     boolean isDeleteActive) {
        this.actionService = actionService;
        this.activityStatistics = stats;
        this.currentProfileProvider = currentProfileProvider;
        this.answer = answer;
        this.book = book;
        this.deleteEnabled = isDeleteActive;
        // The fields are assigned first, so whatever refresh updateUI triggers reads this answer
        // and delete flag.
        updateUI(stats);
    }

    @Override
    protected ProgressViewStateManager getProgressViewStateManager(int messageId) {
        // A new manager is built on each call, so each delete gets its own progress dialog showing
        // the given message resource.
        return new ProgressViewStateManager(new ProgressViewStateManager.ProgressDialogProgressCallback(
                getContext(), 0, messageId));
    }

    @Override
    protected AlertDialog getDeleteDialog() {
        final Context context = getContext();
        return GoodDialogBuilderFactory.makeDialogBuilder(context)
                .setTitle(R.string.qna_dd_answer_confirm_title)
                .setMessage(R.string.qna_dd_answer_confirm_body)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.qna_dd_button_delete, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The question, book and answer URIs are read when the button is clicked,
                        // so the request targets the answer and book current at that moment.
                        DeleteAnswerRequest deleteRequest = new DeleteAnswerRequest(
                                answer.getQuestionURI(), book.getURI(), answer.getAnswerURI());
                        SingleTask task = new SingleTask<Void, Void>(deleteRequest) {
                            @Override
                            public BaseTask.TaskChainResult<Void, Void> onSuccess(KcaResponse questionResponse) {
                                // The listener is notified before the toast. Returning null adds
                                // no further step to the task chain.
                                AnswerFooterWidget.this.getDeleteListener().onSuccessfulDelete();
                                String message = context.getString(R.string.qna_dd_removing_answer_success);
                                Toast.show(AnswerFooterWidget.this.getContext(), message, Toast.LENGTH_LONG);
                                return null;
                            }

                            @Override
                            public boolean handleException(Exception e) {
                                // On failure only a toast is shown and the delete listener is not
                                // called.
                                String message = context.getString(R.string.qna_dd_removing_answer_failed);
                                Toast.show(AnswerFooterWidget.this.getContext(), message, Toast.LENGTH_LONG);
                                return true;
                            }
                        };
                        // The progress manager is created with the removing-answer message and
                        // shows while the request runs.
                        actionService.execute(task,
                                getProgressViewStateManager(R.string.qna_dd_removing_answer), null);
                    }
                })
                .create();
    }

    @Override
    public void showControls() {
        // only show # of likes if > 0
        if (getLikeCount() > 0) {
            showLikeCount();
        }

        // The delete link appears only when the current user wrote this answer and deleting was
        // enabled in init.
        if (isDeleteAllowed()) {
            showDeleteLink();
        }

        showLikeControl();
    }

    @Override
    protected boolean doesActorOwnObject() {
        // Returns false when the user URI or the answer is null, so a signed-out user or an
        // uninitialised widget is never treated as the owner.
        return getCurrentUserUri() != null && answer != null && getCurrentUserUri().equals(answer.getAnswererProfileURI());
    }

    private boolean isDeleteAllowed() {
        return doesActorOwnObject() && deleteEnabled;
    }

    @Override
    protected void updateUI(boolean liked, int likes) {
        if (liked) {
            likeTextView.setText(unlikeText);
        } else {
            likeTextView.setText(likeText);
        }
        // The old description is cleared so that the link description is built from the new like
        // or unlike text.
        likeTextView.setContentDescription(null);
        AccessibilityUtils.setContentDescriptionAsLink(likeTextView, likeTextView.getText());

        // only show # of likes if > 0
        if (likes > 0) {
            showLikeCount();
            // Uses the default locale's grouping, so 1234 likes shows as "1,234" in an English
            // locale.
            likeCountView.setText(NumberFormat.getInstance().format(likes));
            // The plural form is chosen by likes, and likes is also the format argument, e.g. 1
            // picks the singular string.
            String accessibilityText = getContext().getResources().getQuantityString(R.plurals.like_count_accessibility, likes, likes);
            likeCountView.setContentDescription(accessibilityText);
        } else {
            hideLikeCount();
        }
        hideFirstToAnswerLink();
        // This method only hides the delete link; showing it happens in showControls.
        if (!isDeleteAllowed()) {
            hideDeleteLink();
        }
    }

    @Override
    protected String getActivityActorUri() {
        // The answerer is the actor for activity attribution.
        return answer.getAnswererProfileURI();
    }
}
