/*
 * Composes a new message to a user, or a reply when the intent carries a parent message id and
 * subject. loadInBackground fetches the compose data, building a "re: " subject for replies, and
 * postLoad fills the recipient header, the editable subject and body, and any earlier messages of
 * the thread. Typed subject and body survive rotation: onRetainCustomNonConfigurationInstance
 * saves them, onCreateGood reads them back, and loadInBackground only takes the intent's subject
 * when none was restored. Sending checks both fields, runs a retryable task, and on success opens
 * the new message and closes this screen.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import com.selvivo.android.util.UiUtils;
import com.selvivo.api.schema.MessageNew;
import com.selvivo.api.schema.MessageShow;
import com.selvivo.model.Message;
import com.selvivo.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Create a new message or reply to an existing message.
 */
public class MessageCreateActivity extends GoodLoadActivity<MessageNew> {

    /**
     * Intent extra keys written by launchActivity and read back in loadInBackground.
     */
    private static final String SUBJECT_INTENT_EXTRA = "com.selvivo.message.subject";
    private static final String MESSAGE_ID_INTENT_EXTRA = "com.selvivo.message.id";

    private String toUserId;
    /**
     * Zero marks a new message; any positive id makes the send tracked as a reply.
     */
    private int parentMessageId;
    /**
     * Restored or intent-supplied text; subjectField and bodyField hold the views only after
     * postLoad has run.
     */
    private String subject;
    private TextView subjectField;
    private String body;
    private TextView bodyField;

    /**
     * Distinct object instances used as map keys, so the two entries compare by identity and
     * cannot collide.
     */
    private static final Object ROTATED_DATA_SUBJECT = new Object();
    private static final Object ROTATED_DATA_BODY = new Object();

    public MessageCreateActivity() {
        super(R.layout.message_new, "Preparing...", false);
        setRefreshEnabled(false);
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        Map<Object, Object> rotateData = new HashMap<Object, Object>();
        // Before postLoad has built the views the fields are null, so the text restored from an
        // earlier rotation is passed on instead, keeping it across repeated rotations while
        // loading.
        rotateData.put(ROTATED_DATA_SUBJECT,
                subjectField != null ? subjectField.getText().toString() : subject);
        rotateData.put(ROTATED_DATA_BODY,
                bodyField != null ? bodyField.getText().toString() : body);

        return rotateData;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed (true) only when doCancelConfirmDialog returns true; any other key, or
        // Back when no prompt is raised, goes to the default handling.
        return ((!(keyCode == KeyEvent.KEYCODE_BACK)) || (!doCancelConfirmDialog())) ? super
                .onKeyDown(keyCode, event) : true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        MenuItem cancel = menu.add(R.string.button_cancel);
        cancel.setIcon(android.R.drawable.ic_menu_delete);
        cancel.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Finishes directly only when no confirmation prompt was raised; otherwise leaving
                // is left to that prompt.
                if (!doCancelConfirmDialog()) {
                    finish();
                }
                return true;
            }
        });

        return true;
    }

    @Override
    protected void onCreateGood(Bundle savedInstanceState) {
        // The cast matches the map built in onRetainCustomNonConfigurationInstance; on a first
        // launch there is no retained object and the fields stay null.
        Map<Object, Object> rotatedData = (Map<Object, Object>) getLastCustomNonConfigurationInstance();
        if (rotatedData != null) {
            subject = (String) rotatedData.get(ROTATED_DATA_SUBJECT);
            body = (String) rotatedData.get(ROTATED_DATA_BODY);
        }
    }

    @Override
    public String getPageName() {
        return "CreateMessage";
    }

    @Override
    protected void authStateChanged() {
        finish();
    }

    @Override
    protected MessageNew loadInBackground() throws Exception {
        Bundle extras = getIntent().getExtras();

        toUserId = extras.getString("com.selvivo.UserId");
        // Bundle.getInt gives 0 when the message id extra is absent, which treats the message as
        // new rather than a reply.
        parentMessageId = extras.getInt(MESSAGE_ID_INTENT_EXTRA);

        // A subject restored after rotation takes priority over the intent's; for example a parent
        // subject "hi" becomes "re: hi".
        if (subject == null) {
            subject = extras.getString(SUBJECT_INTENT_EXTRA);
            // The check ignores case, so "Re: hi" is kept as it is.
            if (subject != null && !subject.regionMatches(true, 0, "re:", 0, 3)) {
                // Prefix replies with "re: " unless already there.
                subject = "re: " + subject;
            }
        }
        // For a new message without a parent subject, subject stays null and is passed as is.
        return GoodreadsApi.message_new(toUserId, parentMessageId, subject, getPageTracker());
    }

    @Override
    protected void postLoad(MessageNew messageNew) {
        ListView listView = (ListView) UiUtils.findViewById(this, android.R.id.list);
        LayoutInflater inflater = getLayoutInflater();

        // User being sent a message.
        Actor toUser = messageNew.getToUser();
        // The recipient's photo and name share one listener, so both open the same profile.
        View.OnClickListener toOnClick = UserShowActivity.createOnClickListenerForUser(this,
                toUser);

        ImageView thumbView = (ImageView) UiUtils.findViewById(this, R.id.thumb_image);
        thumbView.setOnClickListener(toOnClick);
        GR.lazyImageLoadPersonProfilePhoto(toUser, thumbView);
        TextView toName = UiUtils.setText(this, R.id.toUser_name, toUser.get_Name());
        toName.setOnClickListener(toOnClick);

        // An editable message where someone can compose a message.
        View view = inflater.inflate(R.layout.message_new_message, null);
        // The compose area is a list header, so it scrolls above the message history instead of
        // sitting apart from it.
        listView.addHeaderView(view);
        subjectField = UiUtils.setText(view, R.id.subject, subject);
        bodyField = (TextView) UiUtils.findViewById(view, R.id.body);
        // Only restored body text is written; with none the field keeps whatever the layout
        // defines.
        if (body != null) {
            bodyField.setText(body);
        }

        // History of messages, if any, that this message is threaded on.
        List<Message> messageHistory = messageNew.getMessageHistory();
        // The "older" section title is added only when there is history; the adapter is still set
        // for an empty list.
        if (!messageHistory.isEmpty()) {
            TextView sectionTitle = (TextView) inflater.inflate(R.layout.section_title, null);
            sectionTitle.setText(R.string.message_history_title_older);
            listView.addHeaderView(sectionTitle);
        }
        listView.setAdapter(new MessageArrayAdapter(this, messageHistory, true));

        View sendButton = UiUtils.findViewById(this, R.id.send);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These locals shadow the fields and hold trimmed text, so a subject of only
                // spaces becomes null and shows a toast instead of sending.
                String subject = StringUtils.trimOrNullForBlank(subjectField.getText().toString());
                if (subject == null) {
                    Toast.makeText(MessageCreateActivity.this, R.string.message_new_blankSubject,
                            Toast.LENGTH_SHORT).show();
                    // give the user a chance to fix the problem before dismissing
                    return;
                }

                String body = StringUtils.trimOrNullForBlank(bodyField.getText().toString());
                if (body == null) {
                    Toast.makeText(MessageCreateActivity.this, R.string.message_new_blankBody,
                            Toast.LENGTH_SHORT).show();
                    // give the user a chance to fix the problem before dismissing
                    return;
                }

                MessageCreateTask messageCreateTask = new MessageCreateTask(subject, body,
                    ComponentTracker.create("send_button", MessageCreateActivity.this));

                GoodRetryableAsyncTaskExecutor<MessageShow> exec =
                    new GoodRetryableAsyncTaskExecutor<MessageShow>(MessageCreateActivity.this,
                        messageCreateTask);

                exec.setProgressDialogString("Sending...");
                exec.setServerErrorMessageDialogTitle("Unable to send");
                exec.setServerErrorMessageDialogButton("OK");
                exec.setOtherFailureDialogTitle("Failed to Send");

                // The tracking label is "reply" when parentMessageId is positive, otherwise "new".
                exec.addTrackingEvent("message", "send",
                    (parentMessageId > 0) ? "reply" : "new");

                executeGoodTask(exec);
            }
        });
    }

    private boolean doCancelConfirmDialog() {
        // Callers treat true as a prompt having taken over leaving and false as free to leave;
        // only the body field is handed over as unsaved input.
        return GR.alertUnsavedWillBeLost(this, R.string.message_new_leave_confirm_message, true,
                new TextView[] { bodyField });
    }

    public static View.OnClickListener createOnClickListener(final GoodActivity activity,
            final Actor user) {
        // The actor's id is read when the click happens, not when the listener is built.
        return GR.wrapOnClickListenerForMustBeUser(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(activity, user.get_Id());
            }
        });
    }

    private static void launchActivity(GoodActivity context, String userId) {
        GR.startActivityForUser(context, userId, MessageCreateActivity.class);
    }

    /**
     * Reply entry point: stores recipient, parent id and parent subject in the extras that
     * loadInBackground reads.
     */
    public static void launchActivity(GoodActivity context, String userId, int parentMessageId,
            String parentSubject) {
        Intent intent = new Intent(context, MessageCreateActivity.class);
        intent.putExtra("com.selvivo.UserId", userId);
        intent.putExtra(MESSAGE_ID_INTENT_EXTRA, parentMessageId);
        intent.putExtra(SUBJECT_INTENT_EXTRA, parentSubject);
        GR.startActivity(context, intent);
    }

    /**
     * Holds the trimmed subject and body captured at click time, while recipient and parent id
     * come from the activity fields set during loading.
     */
    private class MessageCreateTask extends RetryableAsyncTask<MessageShow> {

        private final String subject;
        private final String body;
        private final SurfaceTracker tracker;

        private MessageCreateTask(String subject, String body, SurfaceTracker tracker) {
            this.subject = subject;
            this.body = body;
            this.tracker = tracker;
        }

        @Override
        public MessageShow doInBackground() throws Exception {
            return GoodreadsApi.message_create(toUserId, parentMessageId, subject, body, tracker);
        }

        @Override
        public void onSuccess(MessageShow newMessage) {
            // Go to the message view that was just created.
            MessageShowActivity.launchActivity(MessageCreateActivity.this, newMessage.getMessage()
                    .getId());
            // The message view is launched before this screen finishes, so the sent draft is not
            // left open behind it.
            MessageCreateActivity.this.finish();
        }

    }

}
