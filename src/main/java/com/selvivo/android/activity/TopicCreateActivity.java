/*
 * Form for starting a new discussion topic in a group folder. loadInBackground fetches the group
 * using the id from the launch intent, then postLoad inflates the form, fills the header and wires
 * the buttons, so no form view exists before postLoad runs. Typed title and comment outlive a
 * configuration change through onRetainCustomNonConfigurationInstance and onCreateGood, and
 * postLoad writes them back. Submit runs CreateTopicTask through a retrying executor with progress
 * and error dialogs; on success it marks the topic list dirty, opens the new topic and closes.
 * Back and the Cancel menu item go through the unsaved-text check, and losing login closes the
 * screen.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.selvivo.R;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.schema.Topic;
import com.selvivo.android.tracking.ComponentTracker;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.AsyncImageLoader;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.GrandDialog;
import com.selvivo.android.util.UiUtils;
import com.selvivo.api.schema.Group;
import com.selvivo.util.StringUtils;

public class TopicCreateActivity extends GoodLoadActivity<Void> {

    static final String GROUP_ID_INTENT_EXTRA = "com.selvivo.GroupId";

    static final String FOLDER_ID_INTENT_EXTRA = "com.selvivo.GroupFolderId";

    static final String FOLDER_NAME_INTENT_EXTRA = "com.selvivo.GroupFolderName";

    private Group group;

    private String folderId;

    private String folderName;

    /**
     * Text carried over from the previous instance; null on a first launch. postLoad copies it
     * into the new fields.
     */
    TopicCreateFields retainNonConfiguration = null;

    public TopicCreateActivity() {
        super(0, null, false);
    }
    @Override
    public String getPageName() {
        return "CreateTopic";
    }

    @Override
    protected void onCreateGood(Bundle savedInstanceState) {
        // Only stored here, because the fields it fills do not exist until postLoad inflates the
        // form.
        retainNonConfiguration = (TopicCreateFields) getLastCustomNonConfigurationInstance();
    }

    @Override
    protected Void loadInBackground() throws Exception {
    Bundle extras = getIntent().getExtras();
    // The group id is read with getInt, which gives 0 when the extra is missing.
    group = GoodreadsApi.getGroup(extras.getInt(GROUP_ID_INTENT_EXTRA), getPageTracker());
    folderId = extras.getString(FOLDER_ID_INTENT_EXTRA);
    folderName = extras.getString(FOLDER_NAME_INTENT_EXTRA);

        return null;
    }

    @Override
    protected void postLoad(Void data) {
    // The form goes into content_frame here; every findViewById below and in
    // onRetainCustomNonConfigurationInstance relies on this having run.
    LayoutInflater.from(this).inflate(R.layout.topic_create, (FrameLayout)findViewById(R.id.content_frame));

    final ImageView groupImageView = UiUtils.findViewById(this, R.id.list_item_thumb_image);
    AsyncImageLoader.asyncImageLoad(group.getImageUrl(), groupImageView, android.R.id.empty);

    UiUtils.setText(this, R.id.group_title, Html.fromHtml(group.getTitle()));
    // Folder id "0" is shown as the general folder and its name is ignored; any other id shows the
    // folder name, e.g. "Folder: Fiction".
    if ("0".equals(folderId)) {
        UiUtils.setText(this, R.id.group_folder, "(general folder)");
    } else {
        UiUtils.setText(this, R.id.group_folder, "Folder: " + folderName);
    }

    final EditText titleField = UiUtils.findViewById(this, R.id.title_field);
    final EditText commentField = UiUtils.findViewById(this, R.id.comment_field);

        // Restores text saved before a rotation; without this the user's typing would be lost.
        if (retainNonConfiguration != null) {
            titleField.setText(retainNonConfiguration.title);
            commentField.setText(retainNonConfiguration.comment);
        }

    View digestHelp = UiUtils.findViewById(this, R.id.digest_help);
    digestHelp.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            GrandDialog.Builder builder = new GrandDialog.Builder(TopicCreateActivity.this);
            builder.setTitle(R.string.topics_create_digest_label);
            builder.setMessage(R.string.topics_create_digest_help);
            builder.setPositiveText(R.string.button_ok);
            builder.show();
        }
    });

    Button submitButton = UiUtils.findViewById(this, R.id.submit_button);
    submitButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Both fields are trimmed, so whitespace-only input counts as blank and stored text
            // has no outer spaces.
            String title = titleField.getText().toString().trim(),
                    comment = commentField.getText().toString().trim();
            // The title is checked first and only one alert shows; with both fields blank the user
            // sees the title message, and the comment message comes on the next submit.
            if (StringUtils.isBlank(title)) {
                GR.alert(TopicCreateActivity.this, null, "The title is required.");
            } else {
                if (StringUtils.isBlank(comment)) {
                    GR.alert(TopicCreateActivity.this, null, "The comment is required.");
                } else {
                    // A new task is made per click with the trimmed text captured now; the
                    // checkboxes are read later, in doInBackground.
                    CreateTopicTask inner = new CreateTopicTask(title, comment,
                            ComponentTracker.create("create_button", TopicCreateActivity.this));
                    GoodRetryableAsyncTaskExecutor<Topic> goodTask = new GoodRetryableAsyncTaskExecutor<Topic>(TopicCreateActivity.this, inner);
                    goodTask.setProgressDialogString("Saving...");
                    goodTask.setServerErrorMessageDialogTitle("Unable to save");
                    goodTask.setServerErrorMessageDialogButton("OK");
                    goodTask.setOtherFailureDialogTitle("Topic Creation Failed");
                    goodTask.addTrackingEvent("topic", "create", "save");
                    // executeGoodTask runs the task with the dialogs and tracking event set above.
                    executeGoodTask(goodTask);
                }
            }
        }
    });
    }

    @Override
    protected void authStateChanged() {
        // Topic creation needs a logged-in user, so the form cannot stay usable without one.
        if (!GoodreadsApi.isAuthenticated()) {
            // Lost my login status, bail.
            finish();
        }
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        EditText titleField = UiUtils.findViewById(TopicCreateActivity.this, R.id.title_field);
        EditText commentField = UiUtils.findViewById(TopicCreateActivity.this, R.id.comment_field);
        // The fields are null when the activity is recreated before postLoad has run, e.g.
        // rotating while the group is still loading; returning what was carried in keeps text
        // saved by an earlier rotation.
        if (titleField == null || commentField == null) {
            return retainNonConfiguration;
        }

        // Keeps plain copies of the text, so no view state is carried across rotation. postLoad
        // puts them into the new fields.
        return new TopicCreateFields(titleField.getText().toString(), commentField.getText().toString());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // When doCancelConfirmDialog returns true, Back is consumed and leaving is left to that
        // dialog; otherwise normal Back handling runs.
        if (KeyEvent.KEYCODE_BACK == keyCode && doCancelConfirmDialog()) {
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
     public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        MenuItem cancelMenuItem = menu.add(R.string.button_cancel);
        cancelMenuItem.setIcon(android.R.drawable.ic_menu_delete);
        cancelMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // The same check as Back: finish only when doCancelConfirmDialog returns false.
                if (!doCancelConfirmDialog()) {
                    finish();
                }
                return true;
            }
        });

        return true;
    }

    /**
     * Checks the title and comment fields for unsaved input before the screen is left.
     */
    private boolean doCancelConfirmDialog() {
        return GR.alertUnsavedWillBeLost(this, R.string.topics_create_leave_confirmMessage, true,
          new int[]{R.id.title_field, R.id.comment_field});
    }

    /**
     * Sends the new topic to the server off the UI thread and, on success, replaces this screen
     * with the created topic.
     */
    private class CreateTopicTask extends RetryableAsyncTask<Topic> {

        private final String title;

        private final String comment;

        private final SurfaceTracker surfaceTracker;

        private CreateTopicTask(String title, String comment, SurfaceTracker surfaceTracker) {
            this.title = title;
            this.comment = comment;
            this.surfaceTracker = surfaceTracker;
        }

        @Override
        public Topic doInBackground() throws Exception {
            // Both checkbox states are read when doInBackground runs, not when submit was clicked.
            CheckBox addToFeedCheckBox = UiUtils.findViewById(TopicCreateActivity.this, R.id.add_to_feed_checkbox);
            boolean addToFeed = addToFeedCheckBox.isChecked();
            boolean digest = ((CheckBox)UiUtils.findViewById(TopicCreateActivity.this, R.id.digest_checkbox)).isChecked();
            return GoodreadsApi.createTopic(group.getId(), folderId, title, comment, digest, addToFeed, null, surfaceTracker);
        }

        @Override
        public void onSuccess(Topic result) {
            // Flags TopicListActivity so its next checkAndClearDirty returns true and the new
            // topic can appear in the list.
            TopicListActivity.setDirty();
            TopicShowActivity.startActivity(TopicCreateActivity.this, result.getId());
            TopicCreateActivity.this.finish();
        }
    }

    /**
     * Group id, folder id and folder name travel as extras; loadInBackground reads the first two,
     * and postLoad shows the name unless the folder id is "0".
     */
    public static void startActivity(GoodActivity ctx, int groupId, String folderId, String folderName) {
        Intent goTo = new Intent(ctx, TopicCreateActivity.class);
        goTo.putExtra(GROUP_ID_INTENT_EXTRA, groupId);
        goTo.putExtra(FOLDER_ID_INTENT_EXTRA, folderId);
        goTo.putExtra(FOLDER_NAME_INTENT_EXTRA, folderName);
        GR.startActivity(ctx, goTo);
    }

    /**
     * Plain strings carried across a configuration change, so the new instance keeps no reference
     * to the old views.
     */
    private static class TopicCreateFields {
        private final String title;
        private final String comment;

        private TopicCreateFields(String title, String comment) {
            this.title = title;
            this.comment = comment;
        }
    }
}
