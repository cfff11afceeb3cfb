/*
 * Describes one tab of the app's tab bar: its label, icon, badge count and what tapping it opens.
 * TabType names each tab. The static lookups map a type to a string resource, a drawable id, or a
 * count from the shared notification counts, and the instance methods apply them to the tab's own
 * type. The click listener is built once per tab and launches the matching activity from the
 * owning activity. For some tabs it shows a landing screen instead when the user is not
 * authenticated.
 */
package com.selvivo.android.widget.tab;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selvivo.R;
import com.selvivo.android.activity.ChallengeActivity;
import com.selvivo.android.activity.FlowActivity;
import com.selvivo.android.activity.FriendRequestsActivity;
import com.selvivo.android.activity.FriendsChallengesActivity;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.LandingActivity;
import com.selvivo.android.activity.MessageFolderActivity;
import com.selvivo.android.activity.NewsfeedActivity;
import com.selvivo.android.activity.NotificationsActivity;
import com.selvivo.android.activity.ScanningHistoryActivity;
import com.selvivo.android.activity.UserShelvesActivity;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.util.GR;
import com.selvivo.model.Message;

public class GoodTab {
    /**
     * GoodTabGroup combines these types into the fixed tab sets used by each screen.
     */
    public static enum TabType {
        UPDATES,
        MY_BOOKS,
        SCAN,
        NOTIFICATIONS,
        MESSAGES,
        FRIEND_REQUESTS,
        MY_CHALLENGE,
        FRIEND_CHALLENGES,
        SCAN_HISTORY
    }

    private GoodActivity mActivity;
    private TabType mType;
    private View.OnClickListener mListener;

    /**
     * Every type has a case here, so any non-null type yields a localized string.
     */
    public static String getTabDisplay(Context context, TabType type) {
        String display = null;
        switch (type) {
            case UPDATES:
                display = context.getString(R.string.tab_updates);
                break;
            case MY_BOOKS:
                display = context.getString(R.string.tab_mybooks);
                break;
            case SCAN:
                display = context.getString(R.string.tab_scan);
                break;
            case NOTIFICATIONS:
                display = context.getString(R.string.tab_notifications);
                break;
            case MESSAGES:
                display = context.getString(R.string.tab_messages);
                break;
            case FRIEND_REQUESTS:
                display = context.getString(R.string.tab_friendRequests);
                break;
            case MY_CHALLENGE:
                display = context.getString(R.string.tab_myChallenge);
                break;
            case FRIEND_CHALLENGES:
                display = context.getString(R.string.tab_friendChallenges);
                break;
            case SCAN_HISTORY:
                display = context.getString(R.string.tab_history);
                break;
        }
        return display;
    }

    /**
     * Only UPDATES, MY_BOOKS, SCAN and SCAN_HISTORY have icons; every other type returns 0, which
     * GoodTabLayout treats as no icon and hides the image.
     */
    public static int getTabIcon(TabType type) {
            int drawable = 0;
            switch (type) {
                case UPDATES:
                    drawable = R.drawable.ic_tab_updates;
                    break;
                case MY_BOOKS:
                    drawable = R.drawable.ic_tab_mybooks;
                    break;
                case SCAN:
                    drawable = R.drawable.ic_tab_scan;
                    break;
                case SCAN_HISTORY:
                    drawable = R.drawable.ic_tab_history;
                    break;
            }
            return drawable;
        }

    /**
     * Counts are read from GR.getNotificationsCounts() on each call rather than stored; types
     * other than the three listed always return 0.
     */
    public static int getTabCount(GoodTab.TabType type) {
        int count = 0;
        switch (type) {
            case NOTIFICATIONS:
                count = GR.getNotificationsCounts().notificationsUnviewedCount;
                break;
            case MESSAGES:
                count = GR.getNotificationsCounts().messagesUnreadCount;
                break;
            case FRIEND_REQUESTS:
                count = GR.getNotificationsCounts().friendRequestCount;
                break;
        }
        return count;
    }

    /**
     * mActivity serves as the Context for strings and as the activity that starts others and, for
     * some tabs, finishes.
     */
    public GoodTab(GoodActivity activity, TabType type) {
        mActivity = activity;
        mType = type;
    }

    public String getDisplay() {
        return getTabDisplay(mActivity, mType);
    }

    public int getIcon() {
        return getTabIcon(mType);
    }

    public int getCount() {
        return getTabCount(mType);
    }

    /**
     * Creates the listener on first call and returns the same instance afterwards; synchronized so
     * that concurrent first calls share one instance.
     */
    public synchronized View.OnClickListener getOnClickListener() {
        if (mListener == null) {
            mListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (mType) {
                        case UPDATES:
                            // An unauthenticated user gets the landing screen in the style of the
                            // tapped tab instead.
                            if (GoodreadsApi.isAuthenticated()) {
                                NewsfeedActivity.startActivity(mActivity);
                            } else {
                                LandingActivity.startActivity(mActivity, LandingActivity.Style.UPDATES);
                            }
                            break;
                        case MY_BOOKS:
                            if (GoodreadsApi.isAuthenticated()) {
                                // Opens the shelves of the authenticated user's own id.
                                UserShelvesActivity.startActivity(mActivity, GoodreadsApi.getAuthenticatedUserId());
                            } else {
                                LandingActivity.startActivity(mActivity, LandingActivity.Style.MY_BOOKS);
                            }
                            break;
                        case SCAN:
                            FlowActivity.startActivity(mActivity);
                            break;
                        case NOTIFICATIONS:
                            Intent notifications = new Intent(mActivity, NotificationsActivity.class);
                            GR.startActivity(mActivity, notifications);
                            // NOTIFICATIONS, MESSAGES and FRIEND_REQUESTS finish the current
                            // activity after starting the next one, so switching among them leaves
                            // no earlier screen behind. The other tabs keep the current activity.
                            mActivity.finish();
                            break;
                        case MESSAGES:
                            MessageFolderActivity.launchActivity(mActivity, Message.Folder.INBOX);
                            mActivity.finish();
                            break;
                        case FRIEND_REQUESTS:
                            Intent friendRequests = new Intent(mActivity, FriendRequestsActivity.class);
                            GR.startActivity(mActivity, friendRequests);
                            mActivity.finish();
                            break;
                        case MY_CHALLENGE:
                            ChallengeActivity.startActivity(mActivity);
                            break;
                        case FRIEND_CHALLENGES:
                            FriendsChallengesActivity.startActivity(mActivity);
                            break;
                        case SCAN_HISTORY:
                            ScanningHistoryActivity.startActivity(mActivity);
                            break;
                    }
                }
            };
        }

        return mListener;
    }
}
