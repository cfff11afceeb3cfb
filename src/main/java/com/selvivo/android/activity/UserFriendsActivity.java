/*
 * Shows a user's friends list and, in multi-pick mode, lets the signed-in user check friends and
 * return their ids and names as an activity result. The base list activity drives the flow:
 * initializeInBackground resolves the user and whether it is the signed-in one, and
 * loadPageInBackground fetches either the whole own friend list at once or one page of another
 * user's friends. getAdapter then builds the row adapter, and postInitialLoad adds the search
 * filter, the pick button and the title. The checked-user map and the search text survive
 * configuration changes through the retained non-configuration instance and are read back in
 * onCreateGood. A static refresh flag lets other screens ask for a reload on the next resume, and
 * the header row starts a Facebook app invite.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.view.MenuItemCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import com.facebook.Session;
import com.facebook.Settings;
import com.facebook.UiLifecycleHelper;
import com.facebook.internal.FacebookWebFallbackDialog;
import com.facebook.internal.Utility;
import com.facebook.widget.FacebookDialog;
import com.selvivo.R;
import com.selvivo.android.activity.shared.FacebookAuthorizationListener;
import com.selvivo.android.activity.shared.ListFilterUtils;
import com.selvivo.android.adapter.UserArrayAdapter;
import com.selvivo.android.adapter.shared.GoodFilter;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.GoodreadsApiBase;
import com.selvivo.android.api.GoodreadsPrivateApi;
import com.selvivo.android.api.facebook.FacebookAuthorizer;
import com.selvivo.android.schema.User;
import com.selvivo.android.util.FriendUtils;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.util.pagination.Paginated;
import com.selvivo.api.UnauthenticatedException;
import com.selvivo.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UserFriendsActivity extends GoodListActivity<User> implements FacebookAuthorizationListener {
    /**
     * Keys of the two parallel string lists put in the result intent when the pick button is
     * pressed; entry i of the id list belongs to entry i of the name list.
     */
    public static final String MULTI_SELECT_RESULT_USER_IDS_EXTRA = "com.selvivo.friends.ids";
    public static final String MULTI_SELECT_RESULT_USER_NAMES_EXTRA = "com.selvivo.friends.names";

    /**
     * Extras read from the starting intent: the mode value must be a Mode constant name, since
     * Mode.valueOf throws on any other name. The button label is used only in MULTI_PICK, and the
     * selected ids pre-check matching friends on the first load.
     */
    public static final String MODE_EXTRA = "com.selvivo.friends.mode";
    public static final String MULTI_PICK_BUTTON_EXTRA = "com.selvivo.friends.multi_pick.button";
    public static final String MULTI_PICK_SELECTED_EXTRA = "com.selvivo.friends.multi_pick.selectedUserIds";

    /**
     * Keys of the map returned by onRetainCustomNonConfigurationInstance and read in onCreateGood.
     */
    private static final String PREVIOUS_SEARCH_KEY = "PREVIOUS_SEARCH";
    private static final String PREVIOUS_SELECTED_USERS_KEY = "PREVIOUS_SELECTED_USERS";

    public static enum Mode {
        NORMAL, MULTI_PICK
    }

    /**
     * At most one of these two is set at a time, because each setter clears the other;
     * onActivityResult forwards results to whichever one is set.
     */
    private FacebookAuthorizer facebookAuthorizer;
    private Session session;
    /**
     * Static, so it is shared by every instance; setRefreshNeeded sets it from outside,
     * onResumeNoChange reloads while it is true, and postInitialLoad clears it.
     */
    private static boolean refreshNeeded;

    private boolean isMe;
    private User user;
    private EditText searchBox;
    private String previousSearch;

    private ArrayAdapter<User> adapter;

    private String checkedItemsButtonLabel;
    /**
     * Checked friend id mapped to display name. In MULTI_PICK it is the adapter's selection state
     * and the source of the result lists, and the same map object is handed across configuration
     * changes.
     */
    private Map<String, String> checkedUsers;
    /**
     * Ids supplied by the caller, applied only on a fresh start, because a restored activity takes
     * checkedUsers from the retained map instead and leaves this null.
     */
    private ArrayList<String> preCheckedUsers;
    private Button checkedItemsButton;
    private Animation slideInAnim;
    private Animation slideOutAnim;
    private Mode mode;

    private static final String APP_INVITE_URL = "https://www.selvivo.com";
    private static final String APP_INVITE_PREVIEW_IMAGE_URL = "https://www.selvivo.com/assets/facebook/fb_app_invites.png";

    /**
     * Builds the lower-cased text the search box matches against: the name, then a space and the
     * username. For name "Ann Lee" and username "annl" it yields "ann lee annl"; with a null name
     * it yields " annl", and with both null an empty string.
     */
    private static final GoodFilter.FilterFieldAdapter<User> USER_NAMES_FILTER_ADAPTER = new GoodFilter.FilterFieldAdapter<User>() {
        @Override
        public String getFilterFieldLowered(User data) {
            final StringBuilder result = new StringBuilder();
            if (data.get_Name() != null) {
                result.append(data.get_Name().toLowerCase());
            }
            if (data.get_Username() != null) {
                result.append(" ").append(data.get_Username().toLowerCase());
            }
            return result.toString();
        }
    };

    /**
     * Other screens call this so the next plain resume of this activity reloads the list.
     */
    public static void setRefreshNeeded(boolean refreshNeeded) {
        UserFriendsActivity.refreshNeeded = refreshNeeded;
    }

    public UserFriendsActivity() {
        super("Getting friends...", false);

        setRefreshEnabled(true);
    }

    @Override
    public String getPageName() {
        return "FirstPersonFriendsList";
    }

    @Override
    public void setFacebookAuthorizer(FacebookAuthorizer facebookAuthorizer) {
        this.facebookAuthorizer = facebookAuthorizer;
        this.session = null;
    }

    @Override
    public void setFacebookSession(Session session) {
        this.session = session;
        this.facebookAuthorizer = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (facebookAuthorizer != null) {
            facebookAuthorizer.authorizeCallback(requestCode, resultCode, data);
        } else if (session != null) {
            session.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        Map<String, Object> result = new HashMap<String, Object>();

        if (searchBox != null) {
            String search = searchBox.getText().toString();
            if (search != null) {
                result.put(PREVIOUS_SEARCH_KEY, search);
            }
        }
        if (checkedUsers != null) {
            result.put(PREVIOUS_SELECTED_USERS_KEY, checkedUsers);
        }

        return result;
    }

    @SuppressWarnings({ "unchecked" })
    protected Mode getMode() {
        if (mode == null) {
            String modeStr = getIntent().getExtras().getString(MODE_EXTRA);
            mode = (modeStr == null) ? Mode.NORMAL : Mode.valueOf(modeStr);
        }
        return mode;
    }

    @SuppressWarnings({ "unchecked" })
    @Override
    protected void onCreateGood(Bundle savedInstanceState) {
        super.onCreateGood(savedInstanceState);

        Bundle intentExtras = getIntent().getExtras();
        // Refresh stays enabled, as set in the constructor, except in MULTI_PICK.
        if (getMode() == Mode.MULTI_PICK) {
            checkedItemsButtonLabel = intentExtras.getString(MULTI_PICK_BUTTON_EXTRA);
            setRefreshEnabled(false);
        }

        // A retained map from a configuration change takes precedence over the intent's
        // pre-selection, so choices made before rotation are kept and preCheckedUsers stays null.
        Object lastCustomNonConfigurationInstance = getLastCustomNonConfigurationInstance();
        if (lastCustomNonConfigurationInstance != null && lastCustomNonConfigurationInstance instanceof Map<?,?>) {
            Map<String, Object> previousValues = (Map<String, Object>) lastCustomNonConfigurationInstance;
            previousSearch = (String) previousValues.get(PREVIOUS_SEARCH_KEY);
            checkedUsers = (Map<String, String>) previousValues.get(PREVIOUS_SELECTED_USERS_KEY);
        } else if (getMode() == Mode.MULTI_PICK) {
            if (intentExtras.containsKey(MULTI_PICK_SELECTED_EXTRA)) {
                preCheckedUsers = intentExtras.getStringArrayList(MULTI_PICK_SELECTED_EXTRA);
            }

            // always start the user selection process with a new empty map, even if preCheckedUsers is not null
            checkedUsers = new HashMap<String, String>();
        }

        //for facebook invites
        Settings.sdkInitialize(this);
    }

    @Override
    protected boolean onResumeBeforeLoad(OnResumeAuthState onResumeAuthState) {
    	boolean shouldContinue = true;
    	if(!GoodreadsApi.isAuthenticated()) {
    		GR.alertMustBeUser(this,  GR.AlertMustBeUserFinish.CANCEL);
    		shouldContinue = false;
    	}
    	
    	return shouldContinue;
    }
    
    @Override
    protected void onResumeNoChange() {
        // Reloads on a plain resume only when setRefreshNeeded(true) has been called since the
        // last load.
        if (refreshNeeded) {
            reload(true);
        }
    }

    @Override
    protected void authStateChanged() {
        reload(true);
    }

    @Override
    protected void initializeInBackground() throws Exception {
        String userId;
        if (getMode() == Mode.MULTI_PICK) {
            userId = GoodreadsApi.getAuthenticatedUserId();
        } else {
            userId = getIntent().getStringExtra("com.selvivo.UserId");
        }
        isMe = userId.equals(GoodreadsApi.getAuthenticatedUserId());
        user = GoodreadsApi.GetUserShow(userId, getPageTracker());
        if (isMe) {
            this.setSuppressPaginator(true);
        }
    }

    @Override
    public Paginated<User> loadPageInBackground(final int page) throws Exception {
        try {
            return (isMe) ? GoodreadsPrivateApi.friend_listAll(getPageTracker()) : GoodreadsApi.friend_user(user.get_Id(), page, getPageTracker());
        } catch (UnauthenticatedException e) {
            e.setSuppressReporting(true);
            throw e;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected ArrayAdapter<User> getAdapter(List<User> items) {
        // The MULTI_PICK adapter shares checkedUsers and gets two callbacks that slide the pick
        // button in and out; those callbacks rely on checkedItemsButton and the two animations,
        // which postInitialLoad sets up.
        if (getMode() == Mode.MULTI_PICK) {
            UserArrayAdapter userArrayAdapter = new UserArrayAdapter(this, items, checkedUsers, new Runnable(){
                @Override
                public void run() {
                    checkedItemsButton.startAnimation(slideInAnim);
                    checkedItemsButton.setVisibility(View.VISIBLE);
                }}, new Runnable(){
                @Override
                public void run() {
                    checkedItemsButton.startAnimation(slideOutAnim);
                    checkedItemsButton.setVisibility(View.GONE);
                }}
            );
            // Kept in a field so postInitialLoad can give the same adapter to the search filter.
            adapter = userArrayAdapter;
            return userArrayAdapter;
        } else {
            UserArrayAdapter userArrayAdapter = new UserArrayAdapter(this, items, isMe);
            adapter = userArrayAdapter;
            return userArrayAdapter;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void postInitialLoad(Paginated<User> initialData, List<User> backingList) {
        // Clears the static flag so onResumeNoChange does not reload again until it is set anew.
        refreshNeeded = false;

        // A null result or a zero total shows the empty text and skips the search box and the pick
        // button entirely.
        if (initialData == null || initialData.getTotal() == 0) {
            UiUtils.setText(this, android.R.id.empty, "No friends, yet!");
        } else {
            // The search box and the pick button appear only on the signed-in user's own list, and
            // a MULTI_PICK list is always that list.
            if (isMe) {
                //Add custom search box filtering here
                ViewGroup parent = (ViewGroup) findViewById(R.id.header_cont);
                GoodFilter<User> filter = new GoodFilter<User>(backingList, adapter, USER_NAMES_FILTER_ADAPTER);
                // previousSearch, restored in onCreateGood, refills the box with the text typed
                // before a configuration change.
                searchBox = ListFilterUtils.addSearchFilterBox(this, parent, filter, previousSearch, getResources().getString(R.string.search_my_friends));

                if (getMode() == Mode.MULTI_PICK) {
                    if (preCheckedUsers != null) {
                        // Pre-selected ids are matched against the loaded friends, so each checked
                        // entry gets its name and an id with no loaded friend is dropped. For
                        // example, ids [7, 9] with friends 7 and 8 loaded leave only 7 checked.
                        Set<String> preSelectedUserIds = new HashSet<String>(preCheckedUsers);
                        for (User u: initialData.getItemsOnPage()) {
                            if (preSelectedUserIds.contains(u.get_Id())) {
                                checkedUsers.put(u.get_Id(), u.get_Name());
                            }
                        }
                    }

                    slideInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_up);
                    slideOutAnim= AnimationUtils.loadAnimation(this, R.anim.slide_out_down);

                    checkedItemsButton = (Button)UiUtils.findViewById(this, android.R.id.button1);
                    checkedItemsButton.setText(checkedItemsButtonLabel);

                    // Shows the button at once when friends are already checked, whether from the
                    // intent or from a retained map.
                    if (!checkedUsers.isEmpty()) {
                        checkedItemsButton.startAnimation(slideInAnim);
                        checkedItemsButton.setVisibility(View.VISIBLE);
                    }

                    checkedItemsButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Fills both lists in the same entry order so ids and names stay
                            // aligned; because the map is a HashMap, that order need not follow
                            // the order in which friends were checked.
                            ArrayList<String> userIds = new ArrayList<String>(checkedUsers.size());
                            ArrayList<String> userNames = new ArrayList<String>(checkedUsers.size());
                            for (Map.Entry<String, String> checkedUser: checkedUsers.entrySet()) {
                                userIds.add(checkedUser.getKey());
                                userNames.add(checkedUser.getValue());
                            }

                            Intent result = new Intent();
                            result.putStringArrayListExtra(MULTI_SELECT_RESULT_USER_IDS_EXTRA, userIds);
                            result.putStringArrayListExtra(MULTI_SELECT_RESULT_USER_NAMES_EXTRA, userNames);

                            setResult(RESULT_OK, result);
                            finish();
                        }
                    });
                }
            }
        }

        String title;
        if (getMode() == Mode.MULTI_PICK) {
            title = "Choose Friends";
        } else {
            // For another user the title is that user's name in possessive form followed by
            // "Friends".
            title = isMe ? "My Friends" : StringUtils.addPossesive(user.get_Name()) +  " Friends";
        }

        setTitle(title);
    }

    @Override
    protected boolean showDrawerIndicator() {
        String userId;
        if (getMode() == Mode.MULTI_PICK) {
            userId = GoodreadsApi.getAuthenticatedUserId();
        } else {
            userId = getIntent().getStringExtra("com.selvivo.UserId");
        }

        return userId.equals(GoodreadsApi.getAuthenticatedUserId());
    }

    /**
     * Opens the signed-in user's own list in NORMAL mode, because no mode extra is set.
     */
    public static void startActivity(GoodActivity parent) {
        Intent intent = new Intent(parent, UserFriendsActivity.class);
        intent.putExtra("com.selvivo.UserId", GoodreadsApiBase.getAuthenticatedUserId());
        GR.startActivity(parent, intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // On the own list, adds an always-shown add-friends action that opens the find-friends
        // dialog, and hides the search bar and notification items.
        if (isMe) {
            MenuItem friendsAdd = menu.add(Menu.NONE, R.id.back, Menu.NONE, R.string.friendAdd_master_button);
            friendsAdd.setIcon(R.drawable.ic_menu_addfriends);
            MenuItemCompat.setShowAsAction(friendsAdd, MenuItem.SHOW_AS_ACTION_ALWAYS);
            friendsAdd.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override public boolean onMenuItemClick(MenuItem item) {
                    FriendUtils.showFindFriendsDialog(UserFriendsActivity.this, getPageTracker());
                    return true;
                }
            });
            menu.findItem(R.id.action_searchbar).setVisible(false);
            menu.findItem(R.id.menuItem_notification).setVisible(false);
        }
        return true;
    }

    @Override
    protected Collection<View> getHeaderViews() {
        View inviteHeader = LayoutInflater.from(this).inflate(R.layout.cta_invite_fb_friends, null);
        inviteHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FacebookDialog.canPresentAppInvitesDialog(UserFriendsActivity.this, FacebookDialog.AppInvitesDialogFeature.APP_INVITES_DIALOG)) {
                    FacebookDialog appInvitesDialog = new FacebookDialog.AppInvitesDialogBuilder(UserFriendsActivity.this, APP_INVITE_URL)
                            .setPreviewImageUrl(APP_INVITE_PREVIEW_IMAGE_URL)
                            .build();
                    UiLifecycleHelper uiLifecycleHelper = new UiLifecycleHelper(UserFriendsActivity.this, null);
                    uiLifecycleHelper.trackPendingDialogCall(appInvitesDialog.present());
                } else {
                    FacebookDialog.AppInvitesDialogBuilder inviteBuilder = new FacebookDialog.AppInvitesDialogBuilder(UserFriendsActivity.this, APP_INVITE_URL);
                    inviteBuilder.setPreviewImageUrl(APP_INVITE_PREVIEW_IMAGE_URL);
                    String webFallbackUrl = inviteBuilder.getWebFallbackUrl();
                    if (!Utility.isNullOrEmpty(webFallbackUrl)) {
                        FacebookWebFallbackDialog.presentWebFallback(UserFriendsActivity.this, webFallbackUrl, inviteBuilder.getApplicationId(), inviteBuilder.getAppCall(), null);
                    }
                }
            }
        });

        List<View> headerViews = new ArrayList<View>();
        headerViews.add(inviteHeader);
        return headerViews;
    }
}
