/*
 * Shows one message and its conversation history, loaded by the message id in the launching
 * intent. loadInBackground fetches the MessageShow, keeps its message in a field and picks the
 * history title, and postLoad then builds the screen from that result. The screen has the message
 * header, an optional history title, the history list, folder-dependent save/trash buttons and
 * previous/next links. A move task reloads the page and a destroy task finishes the activity. The
 * message field is written during loading and read by postLoad, makeMessageView and both tasks, so
 * none of them can run before a load has finished.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selvivo.R;
import com.selvivo.android.adapter.MessageArrayAdapter;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.schema.Actor;
import com.selvivo.android.tracking.ComponentTracker;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.RobotoFontManager;
import com.selvivo.android.util.UiUtils;
import com.selvivo.api.schema.MessageShow;
import com.selvivo.model.Message;

import java.util.List;

public class MessageShowActivity extends GoodLoadActivity<MessageShow> {

    /**
     * Key that launchActivity writes the id under and loadInBackground reads it back from with
     * getInt; a Bundle with no such key yields 0.
     */
    private static final String MESSAGE_ID_INTENT_EXTRA = "com.selvivo.message.id";
    /**
     * String resource chosen in loadInBackground and applied in postLoad as the history section
     * title.
     */
    private int historyTitleId;
    /**
     * Message being shown; null until loadInBackground has run.
     */
    private Message message;

    public MessageShowActivity() {
        super(0, "Getting message...", false);
        setRefreshEnabled(true);
    }

    @Override
    public String getPageName() {
        return "Message";
    }

    @Override
    protected void authStateChanged() {
        // Signing out closes the screen; any other auth change reloads with true, while a plain
        // resume reloads with false.
        if (!GoodreadsApi.isAuthenticated()) {
            finish();
        } else {
            reload(true);
        }
    }

    @Override
    protected void onResumeNoChange() {
        reload(false);
    }

    @Override
    protected MessageShow loadInBackground() throws Exception {
        int messageId = getIntent().getExtras().getInt(MESSAGE_ID_INTENT_EXTRA);

        final MessageShow messageShow = GoodreadsApi.message_show(messageId, getPageTracker());
        // Kept in a field because postLoad, makeMessageView and both tasks read it instead of the
        // returned MessageShow.
        message = messageShow.getMessage();

        List<Message> messageHistory = messageShow.getMessageHistory();
        // The history may start with the shown message itself; for message 42 with history [42,
        // 37, 30], entry 42 is removed so the header is not repeated, leaving [37, 30] under the
        // "older" title. If the first id differs, nothing is removed and the "other" title is
        // used.
        if (!messageHistory.isEmpty() && messageHistory.get(0).getId() == message.getId()) {
            // Remove message from list.
            messageHistory.remove(0);
            historyTitleId = R.string.message_history_title_older;
        } else {
            historyTitleId = R.string.message_history_title_other;
        }

        return messageShow;
    }

    @Override
    protected void postLoad(final MessageShow messageShow) {
        LayoutInflater.from(this).inflate(R.layout.message_show, (FrameLayout) findViewById(R.id.content_frame));
        ListView lv = (ListView) UiUtils.findViewById(this, R.id.message_list);
        LayoutInflater inflater = getLayoutInflater();
        // Header views are added before setAdapter below; older Android ListView versions reject
        // addHeaderView once an adapter is set.
        lv.addHeaderView(makeMessageView(inflater));    // Add the "current" message at the top

        // Add the history to the list view.
        List<Message> messageHistory = messageShow.getMessageHistory();
        // With empty history no title header is added, and the adapter is still set with an empty
        // list.
        if (!messageHistory.isEmpty()) {
            TextView headerTitle = (TextView) inflater.inflate(R.layout.section_title, null);
            headerTitle.setText(historyTitleId);
            lv.addHeaderView(headerTitle);
        }
        lv.setAdapter(new MessageArrayAdapter(this, messageHistory, true));

        // Set buttons according to current message folder (menu options are different in different folders).
        TextView saveButton = (TextView) UiUtils.findViewById(this, R.id.save);
        TextView trashButton = (TextView) UiUtils.findViewById(this, R.id.trash);
        // SENT hides save and TRASH turns save into a move back to INBOX; in both, trash becomes a
        // confirmed permanent delete. Other folders toggle between SAVED and INBOX and move to
        // TRASH.
        if (message.getFolder() == Message.Folder.SENT || message.getFolder() == Message.Folder.TRASH) {
            // If in the sent or trash boxes, saving is impossible.
            if (message.getFolder() == Message.Folder.SENT) {
                // INVISIBLE rather than GONE, so the button keeps its place in the layout.
                UiUtils.findViewById(this, R.id.save).setVisibility(View.INVISIBLE);
            } else {
                saveButton.setText(R.string.message_action_unTrash);
                addMessageMoveOnClick(saveButton, Message.Folder.INBOX, ComponentTracker.create("untrash_button", this));
            }

            trashButton.setText(R.string.message_action_delete);
            addMessageDestroyOnClick(trashButton, ComponentTracker.create("delete_button", this));
        } else {
            if (message.getFolder() == Message.Folder.SAVED) {
                saveButton.setText(R.string.message_action_unSave);
                addMessageMoveOnClick(saveButton, Message.Folder.INBOX, ComponentTracker.create("unsave_button", this));
            } else {
                saveButton.setText(R.string.message_action_save);
                addMessageMoveOnClick(saveButton, Message.Folder.SAVED, ComponentTracker.create("save_button", this));
            }

            trashButton.setText(R.string.message_action_trash);
            addMessageMoveOnClick(trashButton, Message.Folder.TRASH, ComponentTracker.create("trash_button", this));
        }

        // Set click behavior for previous and next buttons.
        View previousButton = UiUtils.findViewById(this, R.id.previous);
        // An id of 1 or less disables the button, so it has no click listener at all.
        if (messageShow.getPreviousMessageId() > 1) {
            previousButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a new instance of this activity for the neighbouring id taken from the
                    // loaded MessageShow.
                    MessageShowActivity.launchActivity(MessageShowActivity.this, messageShow.getPreviousMessageId());
                }
            });
        } else {
            previousButton.setEnabled(false);
        }

        View nextButton = UiUtils.findViewById(this, R.id.next);
        if (messageShow.getNextMessageId() > 1) {
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MessageShowActivity.launchActivity(MessageShowActivity.this, messageShow.getNextMessageId());
                }
            });
        } else {
            nextButton.setEnabled(false);
        }
    }

    /**
     * Builds the header view for the current message field. The sender's thumbnail and name both
     * open the sender's profile, and the recipient's name opens the recipient's profile.
     */
    private View makeMessageView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.message_show_message, null);

        // Setup the click behavior on the author.
        final Actor fromUser = message.getFromUser();
        final View.OnClickListener fromOnClick = UserShowActivity.createOnClickListenerForUser(this, fromUser);

        ImageView thumb = (ImageView) UiUtils.findViewById(view, R.id.thumb_image);
        thumb.setOnClickListener(fromOnClick);
        GR.lazyImageLoadPersonProfilePhoto(fromUser, thumb);

        TextView from = UiUtils.setText(view, R.id.fromUser_name, fromUser.get_Name());
        from.setOnClickListener(fromOnClick);

        final Actor toUser = message.getToUser();
        final View.OnClickListener toOnClick = UserShowActivity.createOnClickListenerForUser(this, toUser);
        TextView to = UiUtils.setText(view, R.id.toUser_name, toUser.get_Name());
        to.setOnClickListener(toOnClick);

        UiUtils.setText(view, R.id.time, GR.prettyTimeNowish(message.getCreatedAt()));
        UiUtils.setText(view, R.id.subject, message.getSubject());

        // The body is rendered as HTML; LinkMovementMethod is needed for links inside it to
        // respond to taps.
        TextView text = GR.setTextGoodreadsHtml(this, view, R.id.text, message.getBody());
        text.setMovementMethod(LinkMovementMethod.getInstance()); // Enable link clicks.

        View reply = UiUtils.findViewById(view, R.id.reply_button);
        reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replying to the "other" user in the message, so write messages to them.
                String otherUserId = GoodreadsApi.getAuthenticatedUserId().equals(fromUser.get_Id()) ? toUser.get_Id() :
                        fromUser.get_Id();
                MessageCreateActivity.launchActivity(MessageShowActivity.this, otherUserId, message.getId(),
                        message.getSubject());
            }
        });

        // Applied last, over the whole view, after every text field has been filled.
        RobotoFontManager.robotocize(this, view);
        return view;
    }

    /**
     * Deletes the current message in the background. On success it shows a toast and finishes,
     * because there is nothing left to display.
     */
    private class MessageDestroyTask extends RetryableAsyncTask<Void> {

        private final SurfaceTracker tracker;

        public MessageDestroyTask(SurfaceTracker tracker) {
            this.tracker = tracker;
        }

        @Override
        public Void doInBackground() throws Exception {
            GoodreadsApi.message_destroy(message.getId(), tracker);
            return null;
        }

        @Override
        public void onSuccess(Void doInBackgroundReturnObject) {
            Toast.makeText(MessageShowActivity.this, getResources().getString(R.string.message_deleted),
                    Toast.LENGTH_LONG).show();
            finish();
        }
    }

    private void addMessageDestroyOnClick(View view, final SurfaceTracker tracker) {
        // The click goes through GR.alertConfirmWrapperDialog with the delete-confirm string; the
        // runnable builds the task and its executor.
        view.setOnClickListener(GR.alertConfirmWrapperDialog(this, new Runnable() {

            @Override
            public void run() {
                MessageDestroyTask task = new MessageDestroyTask(tracker);
                // The executor gets the progress text, server-error and other-failure dialog texts
                // and a tracking event before executeGoodTask starts it.
                GoodRetryableAsyncTaskExecutor<Void> exec = new GoodRetryableAsyncTaskExecutor<Void>(MessageShowActivity.this, task);
                exec.setProgressDialogString("Deleting...");
                exec.setServerErrorMessageDialogTitle("Unable to delete");
                exec.setServerErrorMessageDialogButton("OK");
                exec.setOtherFailureDialogTitle("Failed to delete");
                exec.addTrackingEvent("message", "delete", null);
                executeGoodTask(exec);
            }
        }, R.string.message_action_delete_confirm));
    }

    /**
     * Moves the current message to the given folder. On success it reloads with true, so the
     * screen is fetched again for the new folder.
     */
    private class MessageMoveTask extends RetryableAsyncTask<Void> {
        private final Message.Folder folder;
        private final SurfaceTracker tracker;

        private MessageMoveTask(Message.Folder member, SurfaceTracker tracker) {
            this.folder = member;
            this.tracker = tracker;
        }

        @Override
        public Void doInBackground() throws Exception {
            GoodreadsApi.message_move(message.getId(), folder, tracker);
            return null;
        }

        @Override
        public void onSuccess(Void doInBackgroundReturnObject) {
            Toast.makeText(
                    MessageShowActivity.this,
                    getResources().getString(R.string.message_moved, folder.getXmlRepresentation()),
                    Toast.LENGTH_LONG).show();
            reload(true);
        }
    }

    private void addMessageMoveOnClick(View view, final Message.Folder folder, final SurfaceTracker tracker) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageMoveTask task = new MessageMoveTask(folder, tracker);
                GoodRetryableAsyncTaskExecutor<Void> exec = new GoodRetryableAsyncTaskExecutor<Void>(MessageShowActivity.this, task);
                exec.setProgressDialogString("Moving...");
                exec.setServerErrorMessageDialogTitle("Unable to move");
                exec.setServerErrorMessageDialogButton("OK");
                exec.setOtherFailureDialogTitle("Failed to move");
                // The folder's XML representation serves as both the tracking label and the toast
                // argument.
                exec.addTrackingEvent("message", "move", folder.getXmlRepresentation());
                executeGoodTask(exec);
            }
        });
    }

    /**
     * Puts the message id under the extra key that loadInBackground reads; the message itself is
     * fetched by the new activity.
     */
    public static void launchActivity(GoodActivity from, int messageId) {
        final Intent intent = new Intent(from, MessageShowActivity.class);
        intent.putExtra(MESSAGE_ID_INTENT_EXTRA, messageId);
        GR.startActivity(from, intent);
    }

}
