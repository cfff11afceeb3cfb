/*
 * Displays one user's profile. The user id comes from the "com.selvivo.UserId" extra of the
 * launching intent, and the User is fetched in the background. The layout is then filled with
 * personal details, a friend-status row, friend and group counts, the read, currently-reading and
 * to-read shelves, status updates and recent updates. A private profile hides those sections and
 * shows a warning instead. Friend request and approve or ignore actions run as retryable tasks
 * through an executor, and on success they rewrite the same friend-status row, which they look up
 * by id in the activity.
 */
package com.selvivo.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TextView.BufferType;
import android.widget.Toast;

import com.selvivo.R;
import com.selvivo.android.adapter.FriendAddArrayAdapter;
import com.selvivo.android.adapter.GrandArrayAdapter;
import com.selvivo.android.adapter.UserUserStatusArrayAdapter;
import com.selvivo.android.api.GoodRetryableAsyncTaskExecutor;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.GoodreadsApiBase;
import com.selvivo.android.api.RetryableAsyncTask;
import com.selvivo.android.schema.Actor;
import com.selvivo.android.schema.ExclusiveShelf;
import com.selvivo.android.schema.Update;
import com.selvivo.android.schema.User;
import com.selvivo.android.schema.User.FriendStatus;
import com.selvivo.android.schema.UserShelf;
import com.selvivo.android.schema.UserStatus;
import com.selvivo.android.tracking.ComponentTracker;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.AdUtils;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.GrandDialog;
import com.selvivo.android.util.Tracker;
import com.selvivo.android.util.UiUtils;
import com.selvivo.android.view.UpdateViewBuilder;
import com.selvivo.api.schema.FriendRequest;
import com.selvivo.util.Gender;
import com.selvivo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The generic type is User, so postLoad receives the User type that loadInBackground returns.
 */
public class UserShowActivity extends GoodLoadActivity<User> {
    /**
     * Caps how many updates are rendered. A longer list is cut to its first ten with subList,
     * which is a view over the User's own list.
     */
    public static final int NUM_UPDATES_TO_SHOW = 10;

    /**
     * Origin tag passed to the status adapter for the status rows shown on this screen.
     */
    private static final String BOOK_ORIGIN = "gr_android.user_show";

    /**
     * Refresh is switched on after the base constructor has been given the layout and the loading
     * text.
     */
    public UserShowActivity() {
        super(R.layout.user_show, "Loading user...", true);
        setRefreshEnabled(true);
    }

    @Override
    public String getPageName() {
        return "Profile";
    }

    @Override
    protected User loadInBackground() throws Exception {
        Intent intent = getIntent();
        // The intent must carry the "com.selvivo.UserId" extra. getExtras() is null when no
        // extras were set.
        String userId = intent.getExtras().getString("com.selvivo.UserId");
        // Any exception from the API call is not caught here and leaves loadInBackground as
        // declared.
        return GoodreadsApi.GetUserShow(userId, getPageTracker());
    }

    @Override
    protected void postLoad(User user) {
        AdUtils.addAdViewForUser(this, R.id.user_show_ad_container);
        // The authenticated id is the argument to equals, so when it is null the result is false
        // and a signed-out viewer never counts as the owner. The user's own id must be non-null.
        boolean isMe = user.get_Id().equals(GoodreadsApi.getAuthenticatedUserId());
        // Used only to choose the pronoun in the friends count text.
        Gender gender = Gender.getInstance(user.get_Gender());

        GR.setTitle(this, StringUtils.addPossesive(user.get_Name()) + " Profile");
        TextView name = (TextView) findViewById(R.id.user_name);
        name.setText(user.get_Name());
        ImageView profilePhoto = (ImageView) findViewById(R.id.user_show_profile_photo);
        GR.lazyImageLoadPersonProfilePhoto(user, profilePhoto);

        // Everything up to the matching else renders a public profile. The else branch hides the
        // same sections for a private one.
        if (!user.getPrivateFlag()) {
            UiUtils.makeGone(this, R.id.private_profile_warning);
            UiUtils.makeVisible(this, R.id.shelves_header);

            // details
            ViewGroup primaryDetails = (ViewGroup) UiUtils.findViewById(this, R.id.user_show_details_primary);
            // Only non-empty fields are collected, and the list overload of addDetailsElement
            // joins them with ", ". For example, a gender and a location give "female, Paris". If
            // all three are empty, no details row is added.
            List<String> detailArray = new ArrayList<String>(4);
            if (!StringUtils.isNullOrEmpty(user.get_Age())) {
                detailArray.add(user.get_Age());
            }
            if (!StringUtils.isNullOrEmpty(user.get_Gender())) {
                detailArray.add(user.get_Gender());
            }
            if (!StringUtils.isNullOrEmpty(user.get_Location())) {
                detailArray.add(user.get_Location());
            }
            addDetailsElement(this, primaryDetails, "details: ", detailArray);
            // Trimming turns a blank website into null, so no row appears for it. Otherwise the
            // URL is wrapped in an anchor whose text and href are both the URL, for rendering
            // through GR.setTextGoodreadsHtml.
            String url = StringUtils.trimOrNullForBlank(user.get_Website());
            if (url != null) {
                url = String.format("<a href=\"%s\">%s</a>", url, url);
                addDetailsElement(this, primaryDetails, "website: ", url);
            }
            // Null or empty joined and last-active values are skipped inside addDetailsElement, so
            // these calls need no checks of their own.
            addDetailsElement(this, primaryDetails, "joined: ", user.get_Joined());
            addDetailsElement(this, primaryDetails, "last active: ", user.get_LastActive());

            // Interests, favorite books and about-me go into a second container and follow the
            // same skip-if-empty rule.
            ViewGroup secondaryDetails = (ViewGroup) UiUtils.findViewById(this, R.id.user_show_details_secondary);
            addDetailsElement(this, secondaryDetails, "interests: ", user.get_Interests());
            addDetailsElement(this, secondaryDetails, "favorite books: ", user.get_FavoriteBooks());
            addDetailsElement(this, secondaryDetails, "about me: ", user.get_About());

            // message user
            if (isMe) {
                UiUtils.makeGone(this, R.id.userShow_message_container);
            } else {
                // The whole message container acts as the click target. It is wired only when
                // viewing someone else.
                View sendMessageView = UiUtils.findViewById(this, R.id.userShow_message_container);
                sendMessageView.setOnClickListener(MessageCreateActivity.createOnClickListener(this, user));
            }

            // friend with user
            FriendStatus friendStatus = user.getFriendStatus();
            // Same test as isMe: on your own profile the friend row is hidden whatever
            // friendStatus holds.
            if (user.get_Id().equals(GoodreadsApi.getAuthenticatedUserId())) {
                UiUtils.makeGone(this, R.id.userShow_friendWith_container);
            } else if (friendStatus == FriendStatus.FRIEND) {
                // Already friends: the row shows the friend-status string with the user's name,
                // grayed, with no arrow and no click listener.
                View friendWithContainer = UiUtils.makeVisible(this, R.id.userShow_friendWith_container);
                // already friends
                TextView text = UiUtils.setText(friendWithContainer, R.id.userShow_friendWith,
                        R.string.friend_status_friend, user.get_Name());
                text.setTextColor(getResources().getColor(R.color.gray));

                // not clickable
                UiUtils.makeGone(friendWithContainer, R.id.userShow_friendWith_arrow);
            } else if (friendStatus == FriendStatus.REQUEST_PENDING_TO) {
                // already sent a friend request
                View friendWithContainer = UiUtils.makeVisible(this, R.id.userShow_friendWith_container);
                // A request from the viewer is still pending, so the row shows static text and
                // cannot be tapped.
                UiUtils.setText(friendWithContainer, R.id.userShow_friendWith,
                        "Friend request sent");

                // not clickable
                UiUtils.makeGone(friendWithContainer, R.id.userShow_friendWith_arrow);
            } else if (friendStatus == FriendStatus.REQUEST_PENDING_FROM) {
                // has sent a friend request, offer to approve/deny inline
                View friendWithContainer = UiUtils.makeVisible(this, R.id.userShow_friendWith_container);
                UiUtils.setText(friendWithContainer, R.id.userShow_friendWith,
                        "sent you a friend request");

                // The approve dialog and FriendConfirmTask both dereference getFriendRequest().
                // The click listener and the arrow are therefore added only when it is non-null.
                // Otherwise the row shows its text but does nothing when tapped.
                if (user.getFriendRequest() != null) {
                    friendWithContainer.setOnClickListener(makeFriendApproveOnClick(this, user,
                            ComponentTracker.create("approve_friend_button", this)));
                    UiUtils.makeVisible(friendWithContainer, R.id.userShow_friendWith_arrow);
                } else {
                    Log.w("GR.user", "friend request missing");
                    // this should not happen, but it does
                    Tracker.trackDebug("User Show", "Friend Request missing", null);
                    UiUtils.makeGone(friendWithContainer, R.id.userShow_friendWith_arrow);
                }
            } else {
                // not friends or requesting friends
                View friendWithContainer = UiUtils.makeVisible(this, R.id.userShow_friendWith_container);
                // Any other status, including null, offers the add-friend action. After a
                // successful send, FriendRequestTask switches this row to the pending-sent look.
                friendWithContainer.setOnClickListener(makeFriendRequestOnClick(this, user,
                        ComponentTracker.create("friend_request_button", this)));

                // not friends or requesting friends
                UiUtils.setText(friendWithContainer, R.id.userShow_friendWith,
                        "Add as a friend");

                // clickable
                UiUtils.makeVisible(friendWithContainer, R.id.userShow_friendWith_arrow);
            }

            // has friends?
            int friendCount = user.get_FriendsCount();
            // The pronoun is "my" on your own profile, then "his" or "her" by gender, otherwise
            // "their". For example, a female user with 1234 friends gives "View her 1,234
            // friends", and a count of 1 gives "... 1 friend". The %,d grouping separator follows
            // the default locale.
            if (friendCount > 0) {
                TextView friendsTextView = (TextView) findViewById(R.id.user_show_friends);
                String text = String.format("View %s %,d %s",
                        isMe ? "my" : gender == Gender.MALE ? "his" : gender == Gender.FEMALE ? "her" : "their",
                        friendCount, (friendCount > 1 ? "friends" : "friend"));
                friendsTextView.setText(text);
                UiUtils.makeVisible(this, R.id.user_show_friends_arrow);

                View container = UiUtils.findViewById(this, R.id.user_show_friends_container);
                container.setOnClickListener(GR.createOnClickListenerForUser(this, user, UserFriendsActivity.class));
                // Either a friends count or a groups count greater than zero makes the shared
                // friends and groups container visible. With neither, it keeps its layout default.
                UiUtils.makeVisible(this, R.id.friends_groups_container);
            }

            // is in a group?
            int groupCount = user.getGroupsCount();
            // For example, 1 gives "Member of 1 group" and 12 gives "Member of 12 groups". Nothing
            // is shown when the count is zero.
            if (groupCount > 0) {
                TextView groupsTextView = (TextView) findViewById(R.id.user_show_groups);
                String text = String.format("Member of %,d %s",
                        groupCount, (groupCount > 1 ? "groups" : "group"));
                groupsTextView.setText(text);
                UiUtils.makeVisible(this, R.id.user_show_groups_arrow);

                View container = UiUtils.findViewById(this, R.id.user_show_groups_container);
                container.setOnClickListener(UserGroupsActivity.createOnClickListenerForUser(this, user));
                UiUtils.makeVisible(this, R.id.friends_groups_container);
            }

            // has shelves?
            List<UserShelf> shelves = user.get_Shelves();
            // These hold the three exclusive shelves found by name. Any that stays null leaves its
            // row with its layout default, and only a warning is logged.
            UserShelf read = null;
            UserShelf currentlyReading = null;
            UserShelf toRead = null;

            // Each exclusive match adds one, and the loop breaks once three matches are counted,
            // so shelves after the third match are never examined.
            int extractCount = 0;
            for (UserShelf shelf : shelves) {
                // Names that map to none of the three exclusive shelves fall through every check
                // and are ignored.
                ExclusiveShelf exclusive = ExclusiveShelf.fromStringRepresentation(shelf.get_Name());
                if (exclusive == ExclusiveShelf.READ) {
                    ++extractCount;
                    read = shelf;
                } else if (exclusive == ExclusiveShelf.CURRENTLY_READING) {
                    ++extractCount;
                    currentlyReading = shelf;
                } else if (exclusive == ExclusiveShelf.TO_READ) {
                    ++extractCount;
                    toRead = shelf;
                }

                if (extractCount > 2) {
                    break;
                }
            }

            ViewGroup shelfGroup = (ViewGroup) UiUtils.findViewById(this, R.id.shelves_container);
            // The label is built as HTML, so a count of 42 shows a bold "read" followed by "(42)".
            // The row becomes clickable and shows its arrow only when the shelf holds at least one
            // book.
            if (read != null) {
                UiUtils.setText(shelfGroup, R.id.user_show_shelf_read,
                        Html.fromHtml("<b>read</b> (" + read.get_BookCount() + ")"),
                        BufferType.SPANNABLE);
                if (read.get_BookCount() > 0) {
                    ViewGroup row = (ViewGroup) UiUtils.findViewById(shelfGroup, R.id.user_show_shelf_read_container);
                    row.setOnClickListener(ShelfShowActivity.createOnClickListenerForUser(this, user, read.get_Name()));
                    UiUtils.makeVisible(row, R.id.user_show_shelf_read_arrow);
                }
            } else {
                Log.w("GR", "Failed to find read shelf!");
            }
            // Same handling as the read row: bold label with count, tappable only for a non-empty
            // shelf.
            if (currentlyReading != null) {
                UiUtils.setText(shelfGroup, R.id.user_show_shelf_currentlyReading,
                        Html.fromHtml("<b>currently-reading</b> (" + currentlyReading.get_BookCount() + ")"),
                        BufferType.SPANNABLE);
                if (currentlyReading.get_BookCount() > 0) {
                    ViewGroup row = (ViewGroup) UiUtils.findViewById(shelfGroup,
                            R.id.user_show_shelf_currentlyReading_container);
                    row.setOnClickListener(ShelfShowActivity.createOnClickListenerForUser(
                            this, user, currentlyReading.get_Name()));
                    UiUtils.makeVisible(row, R.id.user_show_shelf_currentlyReading_arrow);
                }
            } else {
                Log.w("GR", "Failed to find currentlyReading shelf!");
            }
            // Same handling as the read row, for the to-read shelf and its own row ids.
            if (toRead != null) {
                UiUtils.setText(shelfGroup, R.id.user_show_shelf_toRead,
                        Html.fromHtml("<b>to-read</b> (" + toRead.get_BookCount() + ")"),
                        BufferType.SPANNABLE);
                if (toRead.get_BookCount() > 0) {
                    ViewGroup row = (ViewGroup) UiUtils.findViewById(shelfGroup, R.id.user_show_shelf_toRead_container);
                    row.setOnClickListener(ShelfShowActivity.createOnClickListenerForUser(this, user, toRead.get_Name()));
                    UiUtils.makeVisible(row, R.id.user_show_shelf_toRead_arrow);
                }
            } else {
                Log.w("GR", "Failed to find toRead shelf!");
            }

            // create the see other shelves row
            if (shelves.size() > 3) {
                ViewGroup more = (ViewGroup) UiUtils.findViewById(shelfGroup, R.id.user_show_shelf_more_container);
                if (shelves.size() == 100) {
                    UiUtils.setText(more, R.id.user_show_shelf_more, "see all 100+ shelves");
                } else {
                    UiUtils.setText(more, R.id.user_show_shelf_more, "see all " + shelves.size() + " shelves");
                }
                more.setOnClickListener(UserShelvesActivity.createOnClickListenerForUser(this, user));
                more.setVisibility(View.VISIBLE);
            } else {
                // With at most three shelves the more row stays hidden, and the to-read row's
                // background drawable is cleared.
                UiUtils.findViewById(this, R.id.user_show_shelf_toRead_container).setBackgroundDrawable(null);
            }

            // has status updates?
            List<UserStatus> statuses = user.getUserStatuses();
            // Statuses are rendered into the view group through the adapter. The group and its
            // header are made visible only when there is at least one status.
            if (!statuses.isEmpty()) {
                UserUserStatusArrayAdapter adapter = new UserUserStatusArrayAdapter(this, statuses, user, BOOK_ORIGIN);
                ViewGroup statusesGroup = (ViewGroup) UiUtils.findViewById(this, R.id.user_show_currentStatus);
                GR.listAdapterToViewGroup(this, statusesGroup, adapter);
                statusesGroup.setVisibility(View.VISIBLE);
                UiUtils.makeVisible(this, R.id.currentStatus_header);
            }

            // any updates?
            List<Update> updates = user.get_Updates();
            if (!updates.isEmpty()) {
                // For example, 25 updates are cut to the first 10. A list of 10 or fewer is used
                // as it is.
                if (updates.size() > NUM_UPDATES_TO_SHOW) {
                    updates = updates.subList(0, NUM_UPDATES_TO_SHOW);
                }
                GrandArrayAdapter<Update> adapter = new GrandArrayAdapter<Update>(this, 0, updates,
                        UpdateViewBuilder.getInstance());
                ViewGroup updatesGroup = (ViewGroup) UiUtils.findViewById(this, R.id.user_show_updates);
                GR.listAdapterToViewGroup(this, updatesGroup, adapter);
            } else {
                // With no updates, both the header and the list are hidden.
                UiUtils.makeGone(this, R.id.updates_header);
                UiUtils.makeGone(this, R.id.user_show_updates);
            }
        } else {
            // For a private profile the warning is shown, and every section filled by the public
            // branch is hidden instead.
            UiUtils.makeVisible(this, R.id.private_profile_warning);
            UiUtils.makeGone(this, R.id.friends_groups_container);
            UiUtils.makeGone(this, R.id.shelves_header);
            UiUtils.makeGone(this, R.id.shelves_container);
            UiUtils.makeGone(this, R.id.currentStatus_header);
            UiUtils.makeGone(this, R.id.user_show_currentStatus);
            UiUtils.makeGone(this, R.id.updates_header);
            UiUtils.makeGone(this, R.id.user_show_updates);
        }
    }

    /**
     * A null or empty list adds nothing. One value is used as it is, and several are joined with
     * ", ", so ["a", "b"] gives "a, b". The string overload then does the inflating and the final
     * empty check.
     */
    public static void addDetailsElement(GoodActivity activity, ViewGroup parent, String label, List<String> values) {
        if (values != null && !values.isEmpty()) {
            String joinedValue;
            if (values.size() == 1) {
                joinedValue = values.get(0);
            } else {
                joinedValue = StringUtils.join(values, ", ");
            }
            addDetailsElement(activity, parent, label, joinedValue);
        }
    }

    /**
     * A null or empty value adds no row. Otherwise a label-and-value item is inflated and appended
     * to parent, so rows appear in call order.
     */
    public static void addDetailsElement(GoodActivity activity, ViewGroup parent, String label, String value) {
        if (!StringUtils.isNullOrEmpty(value)) {
            // Inflating with a null root means the item's root layout_ attributes are not applied.
            // addView then gives it the parent's default layout params.
            View view = LayoutInflater.from(activity).inflate(R.layout.user_show_details_item, null);

            UiUtils.setText(view, R.id.user_show_details_label, label);
            // The value goes through GR.setTextGoodreadsHtml rather than plain setText. This is
            // why callers such as the website row can pass anchor markup.
            GR.setTextGoodreadsHtml(activity, view, R.id.user_show_details_value, value, true);

            parent.addView(view);
        }
    }

    /**
     * Builds the add-friend listener. Signed-in state is checked when the row is tapped, not when
     * it is rendered. A signed-out viewer only gets an alert, and a signed-in one must confirm
     * before the task runs.
     */
    private static OnClickListener makeFriendRequestOnClick(final GoodActivity activity, final User user,
            final SurfaceTracker surfaceTracker) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!GoodreadsApi.isAuthenticated()) {
                    GR.alertMustBeUser(activity);
                } else {
                    GR.alertConfirm(activity, new Runnable() {
                        @Override
                        public void run() {
                            FriendRequestTask task = new FriendRequestTask(activity, user.get_Id(), surfaceTracker);
                            // The executor shows the progress text and records a "friend/request"
                            // tracking event. It is given the already-requested message pattern
                            // from FriendAddArrayAdapter as a no-report error pattern.
                            GoodRetryableAsyncTaskExecutor<Void> executor = new GoodRetryableAsyncTaskExecutor<Void>(
                                    activity, task);
                            executor.setProgressDialogString("Sending friend request...");
                            executor.setErrorMessageNoReportPatterns(FriendAddArrayAdapter.ALREADY_FRIEND_REQUESTED_MESSAGE_PATTERN);
                            executor.addTrackingEvent("friend", "request", "user_show");
                            executor.execute();
                        }
                    }, R.string.friend_request_send_confirm_message, user.get_Name());
                }
            }
        };
    }

    /**
     * Builds the approve-or-ignore dialog listener. Positive approves, negative ignores, and
     * neutral (cancel) has no callback here. Each action runs a FriendConfirmTask whose flag
     * selects approve or ignore.
     */
    private static OnClickListener makeFriendApproveOnClick(final GoodActivity activity, final User user,
            final SurfaceTracker surfaceTracker) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GrandDialog.Builder builder = new GrandDialog.Builder(activity);
                FriendRequest friendRequest = user.getFriendRequest();
                builder.setTitle(activity.getResources().getString(R.string.friend_request_ask, user.get_Name()));
                String message = friendRequest.getMessage();
                // If the request has no message, the dialog shows only "request sent: <time>".
                // Otherwise it shows "<name> said: <message>" with the time on a new line in
                // parentheses.
                String when = "request sent: " + GR.prettyTimeNowish(friendRequest.getCreatedAt());

                if (StringUtils.isBlank(message)) {
                    message = when;
                } else {
                    message = user.get_Name() + " said: " + message + "\n(" + when + ")";
                }
                builder.setMessage(message);
                builder.setPositiveText(R.string.friend_request_ask_approve_button);
                builder.setNeutralText(R.string.button_cancel);
                builder.setNegativeText(R.string.friend_request_ask_ignore_button);

                builder.setButtonCallback(new GrandDialog.ButtonCallback() {
                    @Override
                    public void onPositive(GrandDialog dialog) {
                        FriendConfirmTask task = new FriendConfirmTask(activity, user, true, surfaceTracker);
                        GoodRetryableAsyncTaskExecutor<Void> executor = new GoodRetryableAsyncTaskExecutor<Void>(
                                activity, task);
                        executor.setProgressDialogString("Approving...");
                        executor.setErrorMessageNoReportPatterns();
                        executor.addTrackingEvent("friend_requests", "approve", "user");
                        executor.execute();
                    }

                    @Override
                    public void onNegative(GrandDialog dialog) {
                        // Identical to onPositive except that approve is false, with its own
                        // progress text and an "ignore" tracking event.
                        FriendConfirmTask task = new FriendConfirmTask(activity, user, false, surfaceTracker);
                        GoodRetryableAsyncTaskExecutor<Void> executor = new GoodRetryableAsyncTaskExecutor<Void>(
                                activity, task);
                        executor.setProgressDialogString("Ignoring...");
                        executor.setErrorMessageNoReportPatterns();
                        executor.addTrackingEvent("friend_requests", "ignore", "user");
                        executor.execute();
                    }
                });

                GrandDialog dialog = builder.show();
                // allow dismissing the dialog by tapping outside of it
                dialog.setCanceledOnTouchOutside(true);
            }
        };
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    protected boolean showDrawerIndicator() {
        Intent intent = getIntent();
        // The drawer indicator is shown only on your own profile. This method reads the same
        // "com.selvivo.UserId" extra as loadInBackground and throws if the extras are missing.
        return intent.getExtras().getString("com.selvivo.UserId").equals(GoodreadsApi.getAuthenticatedUserId());
    }

    /**
     * Listener that opens this screen for the given Actor. GR.createOnClickListenerForUser builds
     * it.
     */
    public static View.OnClickListener createOnClickListenerForUser(GoodActivity context, Actor user) {
        return GR.createOnClickListenerForUser(context, user, UserShowActivity.class);
    }

    /**
     * Same as the Actor overload but takes a raw user id.
     */
    public static View.OnClickListener createOnClickListenerForUser(GoodActivity context, String userId) {
        return GR.createOnClickListenerForUser(context, userId, UserShowActivity.class);
    }

    /**
     * Opens the signed-in user's own profile. It uses the same extra key that loadInBackground and
     * showDrawerIndicator read, so the drawer indicator is shown for this launch.
     */
    public static void startActivity(GoodActivity context) {
        Intent intent = new Intent(context, UserShowActivity.class);
        intent.putExtra("com.selvivo.UserId", GoodreadsApiBase.getAuthenticatedUserId());
        GR.startActivity(context, intent);
    }

    /**
     * Sends a friend request off the UI thread. It keeps the activity so that, on success, it can
     * find the friend row by id. It then gives the row the same text, no arrow and no click
     * behaviour that postLoad uses for a pending sent request.
     */
    private static class FriendRequestTask extends RetryableAsyncTask<Void> {
        private final Activity activity;
        private final String userId;
        private final SurfaceTracker surfaceTracker;

        private FriendRequestTask(Activity activity, String userId, SurfaceTracker surfaceTracker) {
            this.activity = activity;
            this.userId = userId;
            this.surfaceTracker = surfaceTracker;
        }

        @Override
        public Void doInBackground() throws Exception {
            GoodreadsApi.SendFriendRequest(userId, surfaceTracker);
            return null;
        }

        @Override
        public void onSuccess(Void result) {
            View view = UiUtils.findViewById(activity, R.id.userShow_friendWith_container);
            // Removing the listener stops a second request from being sent from the same row.
            view.setOnClickListener(null);
            UiUtils.setText(view, R.id.userShow_friendWith,
                    "Friend request sent");
            UiUtils.makeGone(view, R.id.userShow_friendWith_arrow);

            GR.alert(activity, "Friend request sent!", null);
        }
    }

    /**
     * Approves or ignores an incoming friend request depending on approve. doInBackground needs
     * user.getFriendRequest() to be non-null, which postLoad ensures by attaching the approve
     * listener only in that case.
     */
    private static class FriendConfirmTask extends RetryableAsyncTask<Void> {
        private final Activity activity;
        private final User user;
        private final boolean approve;
        private final SurfaceTracker surfaceTracker;

        private FriendConfirmTask(Activity activity, User user, boolean approve, SurfaceTracker surfaceTracker) {
            this.activity = activity;
            this.user = user;
            this.approve = approve;
            this.surfaceTracker = surfaceTracker;
        }

        @Override
        public Void doInBackground() throws Exception {
            GoodreadsApi.friend_confirmRequest(user.getFriendRequest().getId(), approve, surfaceTracker);
            return null;
        }

        @Override
        public void onSuccess(Void result) {
            // On success the row loses its listener and arrow so the dialog cannot reopen.
            // Approving shows the same friend-status text used for existing friends, and ignoring
            // shows the ignored string. A long toast then confirms the action with the user's
            // name.
            View view = UiUtils.findViewById(activity, R.id.userShow_friendWith_container);
            view.setOnClickListener(null);
            UiUtils.setText(view, R.id.userShow_friendWith,
                    approve ? R.string.friend_status_friend : R.string.friend_request_ignored_stub, user.get_Name());
            UiUtils.makeGone(view, R.id.userShow_friendWith_arrow);

            Toast.makeText(activity, activity.getResources().getString(
                    approve ? R.string.friend_request_approved_toast : R.string.friend_request_ignored_toast,
                    user.get_Name()), Toast.LENGTH_LONG).show();
        }
    }
}
