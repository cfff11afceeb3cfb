/*
 * Paged list of a group's topics in one of two modes chosen by the launch intent: one folder, or
 * the user's unread topics across the group. initializeInBackground fetches the group once, then
 * loadPageInBackground fetches each page and keeps the latest GroupFolder response for the title
 * and the create button. Folder mode puts a create-topic button in the list header, and either
 * mode adds one below an empty list. A static dirty flag, set by TopicCreateActivity after a topic
 * is created, is read and cleared through checkAndClearDirty. Unread mode requires login, and a
 * 403 from the server closes the screen with a message.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.selvivo.R;
import com.selvivo.android.adapter.TopicArrayAdapter;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.ServerErrorMessageException;
import com.selvivo.android.schema.Topic;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.util.pagination.Paginated;
import com.selvivo.api.schema.Group;
import com.selvivo.api.schema.response.GroupFolder;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class TopicListActivity extends GoodListActivity<Topic> {

    /**
     * Holds the Mode name as a string; onCreateGood turns it back with Mode.valueOf.
     */
    private static final String MODE_INTENT_EXTRA = "com.selvivo.TopicList.mode";

    /**
     * Response from the most recent page load; the title and the create button read its name.
     */
    private GroupFolder folder;

    private int groupId;

    private String folderId;

    private Group group;

    private Mode mode;

    public TopicListActivity() {
        super("Loading topics...", true);
        setRefreshEnabled(true);
        setEmptyListString("There are no topics in this folder");
    }

    private enum Mode {
        GROUP_FOLDER, GROUP_UNREAD
    }

    /**
     * Static, so one flag is shared by every instance; TopicCreateActivity.setDirty sets it
     * without holding a list instance.
     */
    private static boolean dirty = false;

    public static void setDirty() {
        dirty = true;
    }

    @Override
    protected boolean checkAndClearDirty() {
        // Read and clear in one step, so one setDirty call makes this return true once; later
        // calls return false until the next setDirty.
        boolean wasDirty = dirty;
        dirty = false;
        return wasDirty;
    }

    @Override
    protected void onCreateGood(Bundle savedInstanceState) {
        super.onCreateGood(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // A missing or unknown mode string makes valueOf throw, so every launch must go through
        // the two start methods below.
        mode = Mode.valueOf(bundle.getString(MODE_INTENT_EXTRA));
        groupId = bundle.getInt(TopicCreateActivity.GROUP_ID_INTENT_EXTRA);
        // Stays null in unread mode, because startActivityForGroupUnread puts no folder id.
        folderId = bundle.getString(TopicCreateActivity.FOLDER_ID_INTENT_EXTRA);
    }

    @Override
    public String getPageName() {
        return "TopicList";
    }

    @Override
    protected boolean onResumeBeforeLoad(OnResumeAuthState resumeAuthState) {
        // Returning false stops the load and shows the must-be-user alert instead; folder mode
        // loads with or without login.
        if (mode == Mode.GROUP_UNREAD && !GoodreadsApi.isAuthenticated()) {
            GR.alertMustBeUser(this, GR.AlertMustBeUserFinish.CANCEL);
            return false;
        }
        return true;
    }

    @Override
    protected void initializeInBackground() throws Exception {
        group = GoodreadsApi.getGroup(groupId, getPageTracker());
    }

    @Override
    public Paginated<Topic> loadPageInBackground(int pageNumber) throws Exception {
        GroupFolder folder;
        // Folder mode needs folderId; unread mode uses only the group id and the page number.
        if (mode == Mode.GROUP_FOLDER) {
            folder = GoodreadsApi.getGroupFolderTopics(group.getId(), folderId, pageNumber, getPageTracker());
        } else {
            folder = GoodreadsApi.getGroupUnreadTopics(group.getId(), pageNumber, getPageTracker());
        }
        // Overwritten on every page, so it always holds the last page fetched.
        this.folder = folder;
        return folder.getTopics();
    }

    @Override
    public boolean exceptionHandler(Exception e) {
        if (e instanceof ServerErrorMessageException) {
            ServerErrorMessageException semEx = (ServerErrorMessageException) e;
            // Only a 403 is handled here (toast, then finish); returning false leaves every other
            // exception to the caller.
            if (semEx.getHttpResponseCode() == 403) {
                Toast.makeText(TopicListActivity.this, "Sorry, you must be a member of the group to see that list of topics.", Toast.LENGTH_LONG).show();
                finish();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void postInitialLoad(Paginated<Topic> result, List<Topic> topicList) {
        if (mode == Mode.GROUP_FOLDER) {
            // In folder mode the title comes from the folder response; unread mode builds it from
            // the group, e.g. "unread in Classics".
            setTitle(folder.getName());
        } else {
            setTitle("unread in " + group.getTitle());
        }

        // A null result or a total of 0 counts as empty; the create button then goes in the
        // after_empty area, which is shown and centred.
        if (result == null || result.getTotal() == 0) {
            LinearLayout afterList = UiUtils.findViewById(this, R.id.after_empty);
            afterList.setGravity(Gravity.CENTER);

            Button create = makeCreateTopicButton();
            afterList.addView(create);
            afterList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected Collection<View> getHeaderViews() {
        // Unread mode returns null, so it gets no header button.
        if (mode != Mode.GROUP_FOLDER) {
            return null;
        }
        RelativeLayout rl = new RelativeLayout(this);
        // setPadding takes pixels, so this spacing does not scale with screen density.
        rl.setPadding(0, 8, 0, 18);
        rl.setGravity(Gravity.CENTER);

        Button create = makeCreateTopicButton();
        rl.addView(create);

        return Collections.singleton((View) rl);
    }

    @Override
    protected ArrayAdapter<Topic> getAdapter(List<Topic> topicList) {
        return new TopicArrayAdapter(this, topicList);
    }

    /**
     * Builds a button that asks a logged-out user to log in, or otherwise opens the create form
     * for this group and folder.
     */
    private Button makeCreateTopicButton() {
        Button create = new Button(this);
        create.setText("Create a New Topic");
        create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!GoodreadsApi.isAuthenticated()) {
                    GR.alertMustBeUser(TopicListActivity.this);
                } else {
                    // Passes the folder name from the latest page response and the folderId extra,
                    // which is null in unread mode.
                    TopicCreateActivity.startActivity(TopicListActivity.this, group.getId(), folderId, folder.getName());
                }
            }
        });
        return create;
    }

    /**
     * Sets the folder mode and the ids under TopicCreateActivity's keys, which onCreateGood reads
     * back.
     */
    public static void startActivityForGroupFolder(GoodActivity goodActivity, int groupId, String groupFolderId) {
        Intent goTo = new Intent(goodActivity, TopicListActivity.class);
        goTo.putExtra(MODE_INTENT_EXTRA, Mode.GROUP_FOLDER.name());
        goTo.putExtra(TopicCreateActivity.GROUP_ID_INTENT_EXTRA, groupId);
        goTo.putExtra(TopicCreateActivity.FOLDER_ID_INTENT_EXTRA, groupFolderId);
        GR.startActivity(goodActivity, goTo);
    }

    /**
     * No folder id is put here; unread mode never reads one to load.
     */
    public static void startActivityForGroupUnread(GoodActivity goodActivity, int groupId) {
        Intent goTo = new Intent(goodActivity, TopicListActivity.class);
        goTo.putExtra(MODE_INTENT_EXTRA, Mode.GROUP_UNREAD.name());
        goTo.putExtra(TopicCreateActivity.GROUP_ID_INTENT_EXTRA, groupId);
        GR.startActivity(goodActivity, goTo);
    }

    /**
     * This folder is the schema GroupFolder, not the response type held in the folder field; only
     * its id is used.
     */
    public static View.OnClickListener createOnClickListenerForGroupFolder(final GoodActivity context, final Group group, final com.selvivo.api.schema.GroupFolder folder) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TopicListActivity.startActivityForGroupFolder(context, group.getId(), folder.getId());
            }
        };
    }

    /**
     * The group is captured now, and its id is read when the click happens.
     */
    public static View.OnClickListener createOnClickListenerForGroupUnread(final GoodActivity context, final Group group) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TopicListActivity.startActivityForGroupUnread(context, group.getId());
            }
        };
    }
}
