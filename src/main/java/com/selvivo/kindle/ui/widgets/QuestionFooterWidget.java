/*
 * Footer controls under a question: a like toggle with a formatted count, a link to answer the
 * question, and a delete link. init must run after construction; it fills the inherited fields,
 * wires the answer link and renders the state through updateUI. Delete goes through a confirmation
 * dialog and a task run on the action service. If the server answers the delete with HTTP 409
 * Conflict, a second dialog offers to unlink the asker's name instead and reports success to the
 * QuestionUnlinkedListener.
 */
package com.selvivo.kindle.ui.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.amazon.kindle.grok.ActivityStats;
import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.Question;
import com.amazon.kindle.restricted.webservices.grok.DeleteQuestionRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.UnlinkQuestionRequest;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.KcaException;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.SingleTask;
import com.selvivo.kindle.R;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.factories.GoodDialogBuilderFactory;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.ui.fragments.QuestionFragment;
import com.selvivo.kindle.ui.listeners.AnswerQuestionListener;
import com.selvivo.kindle.ui.viewstatemanagers.ProgressViewStateManager;
import com.selvivo.kindle.utils.AccessibilityUtils;

import java.net.HttpURLConnection;
import java.text.NumberFormat;

public class QuestionFooterWidget extends AbstractQuestionAndAnswerFooter {
    private Question question;
    private AnswerQuestionListener answerQuestionListener;
    private QuestionUnlinkedListener questionUnlinkedListener;
    /**
     * When true, updateUI hides the answer link and showControls never shows it again.
     */
    private boolean hideFirstToAnswerLink;

    public QuestionFooterWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * All fields must be assigned before updateUI runs, because updateUI reads question and
     * deleteEnabled through isDeleteAllowed. The answer-link listener reads question when clicked,
     * not here.
     */
    public void init(ActionTaskService taskService, Question question, ActivityStats activityStats,
                     Book book, ICurrentProfileProvider currentProfileProvider,
                     AnswerQuestionListener answerQuestionListener,
                     QuestionUnlinkedListener questionUnlinkedListener,
                     boolean isDeleteEnabled,
                     boolean hideFirstTo) {
        this.actionService = taskService;
        this.book = book;
        this.currentProfileProvider = currentProfileProvider;
        this.question = question;
        this.activityStatistics = activityStats;
        this.answerQuestionListener = answerQuestionListener;
        this.questionUnlinkedListener = questionUnlinkedListener;
        this.deleteEnabled = isDeleteEnabled;
        this.hideFirstToAnswerLink = hideFirstTo;
        this.firstToAnswerTextView.setOnClickListener(getFirstToAnswerOnClickListener());
        updateUI(activityStats);
    }

    @Override
    protected ProgressViewStateManager getProgressViewStateManager(int messageId) {
        // Each call builds a new manager whose progress dialog shows the string messageId while
        // the task runs.
        return new ProgressViewStateManager(new ProgressViewStateManager.ProgressDialogProgressCallback(
                getContext(),
                0,
                messageId));
    }

    @Override
    protected AlertDialog getDeleteDialog() {
        final Context context = getContext();
        return GoodDialogBuilderFactory.makeDialogBuilder(context)
                .setTitle(R.string.qna_dd_question_confirm_title)
                .setMessage(R.string.qna_dd_question_confirm_body)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.qna_dd_button_delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The request is built only when the user confirms, from the question's
                        // URIs at that moment.
                        final DeleteQuestionRequest request = new DeleteQuestionRequest(question.getQuestionURI(), question.getResourceURI());
                        final SingleTask<Void, Void> updateTask =
                                new SingleTask<Void, Void>(request) {
                                    @Override
                                    public BaseTask.TaskChainResult<Void, Void> onSuccess(KcaResponse kcaResponse) {
                                        // The toast is shown in onSuccess. The delete listener is
                                        // notified separately, in onChainSuccess, after the base
                                        // handling has run.
                                        final String successMsg = context.getString(R.string.qna_dd_removing_question_success);
                                        Toast.show(QuestionFooterWidget.this.getContext(), successMsg, Toast.LENGTH_LONG);
                                        return null;
                                    }

                                    @Override
                                    public void onChainSuccess(Void resultFromChain) {
                                        super.onChainSuccess(resultFromChain);
                                        getDeleteListener().onSuccessfulDelete();
                                    }

                                    @Override
                                    public boolean handleException(Exception e) {
                                        // A 409 Conflict does not produce a failure toast; it
                                        // opens the unlink dialog instead. Any other exception,
                                        // including one that is not a KcaException, gets the
                                        // generic failure toast. Both branches return true.
                                        if (e instanceof KcaException && ((KcaException) e).getHttpStatusCode() == HttpURLConnection.HTTP_CONFLICT) {
                                            displayUnlinkDialog();
                                        } else {
                                            String failMsg = context.getString(R.string.qna_dd_removing_question_failed);
                                            Toast.show(QuestionFooterWidget.this.getContext(), failMsg, Toast.LENGTH_LONG);
                                        }
                                        return true;
                                    }
                                };
                        // The progress dialog shows the deleting message while the task runs.
                        actionService.execute(updateTask, getProgressViewStateManager(R.string.qna_dd_deleting_question), null);
                    }
                })
                .create();
    }

    /**
     * Reached only from the delete task's 409 handling. It builds and shows the dialog at once,
     * whereas getDeleteDialog returns a dialog that is not yet shown.
     */
    private void displayUnlinkDialog() {
        final Context context = getContext();
        GoodDialogBuilderFactory.makeDialogBuilder(context)
                .setTitle(R.string.qna_dd_remove_name_title)
                .setMessage(R.string.qna_dd_remove_name_body)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.qna_dd_button_remove_your_name, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final GrokServiceRequest request = new UnlinkQuestionRequest(question.getQuestionURI(), question.getResourceURI());
                        request.setJsonRequestBody("");
                        final SingleTask<Void, Void> updateTask
                                = new SingleTask<Void, Void>(request) {

                            @Override
                            public BaseTask.TaskChainResult<Void, Void> onSuccess(KcaResponse kcaResponse) {
                                // The unlink listener is optional; a null one is skipped and only
                                // the toast is shown.
                                if (questionUnlinkedListener != null) {
                                    questionUnlinkedListener.onQuestionUnlinked();
                                }
                                final String message = context.getString(R.string.qna_dd_removing_name_from_question_success);
                                Toast.show(QuestionFooterWidget.this.getContext(), message, Toast.LENGTH_LONG);
                                return null;
                            }

                            @Override
                            public boolean handleException(Exception e) {
                                // Unlike delete, every failure here gets the same toast, whatever
                                // the status code.
                                final String message = context.getString(R.string.qna_dd_removing_name_from_question_failed);
                                Toast.show(QuestionFooterWidget.this.getContext(), message, Toast.LENGTH_LONG);
                                return true;
                            }
                        };
                        actionService.execute(updateTask, getProgressViewStateManager(R.string.qna_dd_removing_name_from_question), null);
                    }
                })
                .show();
    }

    @Override
    protected boolean doesActorOwnObject() {

        // Ownership needs a current user URI and a question, and that URI must equal the asker's
        // profile URI. With no current user, or before init supplies a question, the result is
        // false.
        final String actorUri = getCurrentUserUri();
        return actorUri != null &&
                question != null &&
                actorUri.equals(question.getAskerProfileURI());
    }

    @Override
    protected void updateUI(boolean liked, int likeCount){
        if(liked) {
            likeTextView.setText(unlikeText);
        } else {
            likeTextView.setText(likeText);
        }

        // Reset the content description whenever a new string is assigned to the like TextView
        likeTextView.setContentDescription(null);
        // The like text is exposed to accessibility services as a link, using the text just
        // assigned.
        AccessibilityUtils.setContentDescriptionAsLink(likeTextView, likeTextView.getText());

        // A count of zero or less hides the count view. A count of 1234 is formatted for the
        // default locale, for example "1,234" in US English. The plural resource is chosen by
        // likeCount and is also given likeCount as its format argument.
        if(likeCount > 0) {
            showLikeCount();
            likeCountView.setText(NumberFormat.getInstance().format(likeCount));

            String plural = getContext().getResources().getQuantityString(R.plurals.like_count_accessibility, likeCount, likeCount);
            likeCountView.setContentDescription(plural);

        } else {
            hideLikeCount();
        }

        // Only hides the link; showControls is where it is shown again.
        if (hideFirstToAnswerLink) {
            hideFirstToAnswerLink();
        }

        // Only hides the delete link; when deletion is allowed, it is left as it is until
        // showControls shows it.
        if(!isDeleteAllowed()) {
            hideDeleteLink();
        }
    }

    @Override
    protected String getActivityActorUri() {
        // Reads question without a null check, so init must have supplied one first.
        return question.getAskerProfileURI();
    }

    /**
     * Short-circuiting keeps this safe when question is null: doesActorOwnObject returns false for
     * a null question, so isAskerLinked is only reached with a non-null question. All three
     * conditions must hold.
     */
    private boolean isDeleteAllowed() {
        return doesActorOwnObject() &&
                deleteEnabled &&
                question.isAskerLinked();
    }

    @Override
    public void showControls() {
        // Shows again what updateUI may have hidden, under the same conditions. The like control
        // is shown in every case.
        if (getLikeCount() > 0){
            showLikeCount();
        }

        if (!hideFirstToAnswerLink) {
            showFirstToAnswerLink();
        }

        if (isDeleteAllowed()) {
            showDeleteLink();
        }

        showLikeControl();
    }

    private View.OnClickListener getFirstToAnswerOnClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Question URI, display text and book details are read at click time.
                // QuestionFragment is passed as the class argument to onAnswerQuestion.
                answerQuestionListener.onAnswerQuestion(
                        question.getQuestionURI(),
                        question.getText().getDisplay(),
                        getBookURI(),
                        getBookTitle(),
                        QuestionFragment.class);
            }
        };
    }

    /**
     * Called from the unlink task's onSuccess after the asker's name is removed, before the
     * success toast is shown.
     */
    public interface QuestionUnlinkedListener {
        void onQuestionUnlinked();
    }
}
