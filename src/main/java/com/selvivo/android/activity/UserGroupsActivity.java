/*
 * Lists a user's groups one page at a time. initializeInBackground loads the user from the intent
 * extra, and loadPageInBackground then pages through that user's groups by id. When no data comes
 * back, postInitialLoad adds a button that opens the groups page on the web, and signing out while
 * on the screen closes it.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import com.selvivo.R;
import com.selvivo.android.adapter.GroupArrayAdapter;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.GoodreadsApiBase;
import com.selvivo.android.schema.User;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.util.pagination.Paginated;
import com.selvivo.api.schema.Group;

import java.util.List;

/**
 * Lists the groups of the user named by the "com.selvivo.UserId" extra.
 */
public class UserGroupsActivity extends GoodListActivity<Group> {
    private User user;

    public UserGroupsActivity() {
        super("Getting groups...", false);

        setRefreshEnabled(true);
        setEmptyListString(R.string.groups_userGroups_noGroups);
    }

    @Override
    protected void authStateChanged() {
        if(!GoodreadsApi.isAuthenticated()) {
            finish();
        }
    }

    @Override
    public String getPageName() {
        return "GroupLists";
    }

    @Override
    protected void initializeInBackground() throws Exception {
        String userId = getIntent().getStringExtra("com.selvivo.UserId");
        user = GoodreadsApi.GetUserShow(userId, getPageTracker());
    }

    @Override
    public Paginated<Group> loadPageInBackground(final int page) throws Exception {
        return GoodreadsApi.getGroupListForUser(user.get_Id(), page, getPageTracker());
    }

    @Override
    protected void postInitialLoad(Paginated<Group> initialData, List<Group> backingList) {
        // Only a null result gets the web button; a non-null result with zero groups shows no
        // button.
        if (initialData == null) {
            // Offer a button that opens the groups page on the web
            Button button = new Button(this);
            button.setText(R.string.groups_userGroups_noGroups_gotoWebButton);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uri = GR.makeGoodreadsUriWithAal("/group");
                    GR.launchUrl(UserGroupsActivity.this, uri, "groups", "launch_url", "browse");
                }
            });
            LinearLayout emptyContainer = (LinearLayout)UiUtils.findViewById(this, R.id.after_empty);
            emptyContainer.setGravity(Gravity.CENTER);
            emptyContainer.addView(button);
            emptyContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected ArrayAdapter<Group> getAdapter(List<Group> items) {
        return new GroupArrayAdapter(this, items);
    }

    @Override
    protected boolean showDrawerIndicator() {
        Intent intent = getIntent();
        String userId = intent.getExtras().getString("com.selvivo.UserId");
        return userId.equals(GoodreadsApi.getAuthenticatedUserId());
    }

    /**
     * Both overloads pass this class to GR, so the returned listener opens this screen for the
     * given user.
     */
    public static View.OnClickListener createOnClickListenerForUser(GoodActivity parent, User user) {
        return GR.createOnClickListenerForUser(parent, user, UserGroupsActivity.class);
    }

    public static View.OnClickListener createOnClickListenerForUser(GoodActivity parent, String userId) {
        return GR.createOnClickListenerForUser(parent, userId, UserGroupsActivity.class);
    }

    /**
     * Opens the signed-in user's own groups.
     */
    public static void startActivity(GoodActivity parent) {
        Intent intent = new Intent(parent, UserGroupsActivity.class);
        intent.putExtra("com.selvivo.UserId", GoodreadsApiBase.getAuthenticatedUserId());
        GR.startActivity(parent, intent);
    }
}
