/*
 * Lets a signed-in user write a comment on an entity named by a CommentType and an id, in a dialog
 * whose draft text survives recreation of the activity. Both public open methods reach the private
 * four-argument openCommentDialog with a GoodActivity.DialogData whose key is built from the user,
 * the type and the id. openCommentDialog starts new data, while resumePreviousDialog reopens the
 * dialog only if the activity still holds data under that key. The text watcher copies each edit
 * into that data, and dismissing the dialog clears it. Submitting trims the text and passes it to
 * submitComment, which posts it on a background task run by the activity and restarts the activity
 * on success.
 */
package com.selvivo.android.util;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.schema.CommentType;
import com.selvivo.android.tracking.DialogTracker;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.util.StringUtils;

/**
 * Utilities for working with the comment entity.
 */
public class CommentUtils {

    /**
     * The returned listener does no work until a click, so the authentication check in
     * openCommentDialog runs again on every click rather than once when the listener is made.
     */
    public static View.OnClickListener makeAddCommentDialogListener(final GoodActivity activity, final CommentType type, final String id) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCommentDialog(activity, type, id);
            }
        };
    }

    /**
     * Make a dialog to allow user to add a comment.
     * @param activity Non-null context, so the dialog can be built.
     */
    public static void openCommentDialog(final GoodActivity activity, final CommentType type, final String id) {
        // A user who is not signed in gets an alert and no dialog, so makeDialogDataKey never
        // builds a key without an authenticated user id on this path.
        if (!GoodreadsApi.isAuthenticated()) {
            GR.alertMustBeUser(activity);
            return;
        }

        // The key has the form "Comment.<user id>.<type xml>.<id>"; for example, user 42, type xml
        // "review" and id "7" give "Comment.42.review.7".
        final GoodActivity.DialogData dialogData = activity.initializeDialogData(makeDialogDataKey(type, id));

        openCommentDialog(activity, type, id, dialogData);
    }

    /**
     * Used to resume dialogs that were open in the last instance of the activity.
     * @param activity Non-null Activity context (used to create the dialog).
     */
    public static void resumePreviousDialog(final GoodActivity activity, final CommentType type, final String id) {
        final GoodActivity.DialogData dialogData = activity.getDialogData(makeDialogDataKey(type, id));
        // No data under the key means the previous activity had no comment dialog open, or its
        // data was cleared on dismiss, so nothing is reopened.
        if (dialogData != null) {
            openCommentDialog(activity, type, id, dialogData);
        }
    }

    private static void openCommentDialog(final GoodActivity activity, final CommentType type, final String id, 
            final GoodActivity.DialogData dialogData) {
        // The layout is inflated with no parent because the dialog builder supplies the container
        // through setView.
        final ViewGroup commentDialogLayout = (ViewGroup) LayoutInflater.from(activity)
        .inflate(R.layout.comment_dialog, null);
        final EditText textField = (EditText) UiUtils.findViewById(commentDialogLayout, R.id.update_field);

        // A non-empty stored body is a draft from before the activity was recreated, and it is put
        // back into the field.
        if (!StringUtils.isNullOrEmpty(dialogData.body)) {
            textField.setText(dialogData.body);
        }

        // When the text field changes, save the changes
        textField.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int cnt) { }
            public void beforeTextChanged(CharSequence s, int start, int cnt, int after) { }
            // Only afterTextChanged records text, and it overwrites body with the whole current
            // text after each edit, so the stored draft tracks the field.
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    dialogData.body = s.toString();
                }
            }
        });

        GrandDialog.Builder builder = new GrandDialog.Builder(activity);
        builder.setTitle("Comment");
        builder.setView(commentDialogLayout);
        builder.setPositiveText(R.string.button_submit);
        builder.setNegativeText(R.string.button_cancel);
        builder.setButtonCallback(new GrandDialog.ButtonCallback() {
            @Override
            public void onPositive(GrandDialog dialog) {
                // Blank or whitespace-only text becomes null and nothing is sent; otherwise the
                // trimmed text is posted with a DialogTracker that names this dialog, and with no
                // experiment tracker.
                final String comment = StringUtils.trimOrNullForBlank(textField.getText().toString());
                if (comment != null) {
                    CommentUtils.submitComment(activity, id, comment, type, 
                            new DialogTracker("comment_dialog", activity), null);
                }
            }
        });
        builder.setOnDismissListener(new GrandDialog.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs whenever the dialog is dismissed, whether by submit or by cancel, so a
                // later resumePreviousDialog call does not bring back a finished or abandoned
                // draft.
                activity.clearDialogData();
            }
        });
        GrandDialog grandDialog = builder.build();
        // The dim amount can only be lowered to 0.2 after build creates the window, and it must be
        // set before show.
        WindowManager.LayoutParams params = grandDialog.getWindow().getAttributes();
        params.dimAmount = 0.2f;
        grandDialog.getWindow().setAttributes(params);
        grandDialog.show();
    }

    /**
     * Submit the comment to the API
     * @param activity Activity context.
     * @param id ID of the resource being commented on.
     * @param comment Comment text. A {@code null} string is a no-op.
     * @param type Entity being commented on.
     * @param tracker An object used to track the completion of the comment operation.
     * @param experiemementTracker An optional experiment tracker
     */
    public static void submitComment(final GoodActivity activity, 
            final String id, final String comment, 
            final CommentType type, final SurfaceTracker tracker,
            final ExperimentTracker experiemementTracker) {
        // A null comment returns before any task is created, so there is no request, no progress
        // dialog and no tracking event.
        if (comment == null) {
            return;
        }
        RetryableAsyncTask<Void> asyncTask = new RetryableAsyncTask<Void>() {
            @Override
            public Void doInBackground() throws Exception {
                // The experiment conversion is recorded only after PostComment returns without
                // throwing; a failed post propagates its exception and counts no conversion.
                GoodreadsApi.PostComment(id, type.getXmlRepresentation(), comment, tracker);
                Tracker.trackExperimentConversion(experiemementTracker, "commented");
                return null;
            }

            @Override
            public void onSuccess(Void doInBackgroundReturnObject) {
                // The confirmation cannot be cancelled, so the user must press OK, which
                // relaunches the activity with its own intent and finishes this instance,
                // rebuilding the screen.
                final GrandDialog.Builder b = new GrandDialog.Builder(activity);
                b.setMessage(R.string.comment_added);
                b.setPositiveText(R.string.button_ok);
                b.setButtonCallback(new GrandDialog.ButtonCallback() {
                    @Override
                    public void onPositive(GrandDialog dialog) {
                        activity.startActivity(activity.getIntent());
                        activity.finish();
                    }
                });
                b.setCancelable(false);
                b.show();
            }
        };
        // The executor supplies the progress text, the error dialog titles and a tracking event
        // labelled with the type and resource id; activity.executeGoodTask runs it.
        GoodRetryableAsyncTaskExecutor<Void> executor = new GoodRetryableAsyncTaskExecutor<Void>(activity, asyncTask);
        executor.setProgressDialogString("Adding comment...");
        executor.setServerErrorMessageDialogTitle("Unable to add your comment");
        executor.setServerErrorMessageDialogButton("OK");
        executor.setOtherFailureDialogTitle("Failed to add comment");
        executor.addTrackingEvent("comment", type.getXmlRepresentation(), "resource ID: " + id);
        activity.executeGoodTask(executor);
    }

    /**
     * The user id is part of the key, so drafts for different users, entity types or ids never
     * share dialog data.
     */
    private static String makeDialogDataKey(final CommentType type, final String id) {
        return "Comment." + GoodreadsApi.getAuthenticatedUserId() + "." + type.getXmlRepresentation() 
                + "." + id;
    }

    // Prevents instantiation and subclassing
    private CommentUtils() { }

}
