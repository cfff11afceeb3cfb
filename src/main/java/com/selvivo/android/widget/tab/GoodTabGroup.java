/*
 * Picks the tabs to show for a given screen and which one is selected. getTabGroup matches the
 * activity's exact class against a fixed table. Each family of screens shares one ordered list of
 * tab types, and the selected index is the position of that screen's own tab. The constructor
 * wraps each type in a GoodTab bound to the activity, and the group holds the tabs and the
 * selected position for GoodTabLayout to render.
 */
package com.selvivo.android.widget.tab;

import com.selvivo.android.activity.ChallengeActivity;
import com.selvivo.android.activity.FlowActivity;
import com.selvivo.android.activity.FriendRequestsActivity;
import com.selvivo.android.activity.FriendsChallengesActivity;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.MainActivity;
import com.selvivo.android.activity.MessageFolderActivity;
import com.selvivo.android.activity.NewsfeedActivity;
import com.selvivo.android.activity.NotificationsActivity;
import com.selvivo.android.activity.ScanningHistoryActivity;
import com.selvivo.android.activity.UserShelvesActivity;

import java.util.ArrayList;
import java.util.List;

public class GoodTabGroup {
    private List<GoodTab> mTabs = new ArrayList<GoodTab>();
    private int mSelectedPosition;

    /**
     * Matching uses equals on classes, so a subclass of a listed activity, like any unlisted
     * activity, gets null. Example: UserShelvesActivity yields UPDATES and MY_BOOKS with index 1,
     * selecting MY_BOOKS. Each call builds a new group.
     */
    public static synchronized GoodTabGroup getTabGroup(GoodActivity activity) {
        Class klass = MainActivity.class;
        Class activityClass = activity.getClass();
        GoodTabGroup tabGroup = null;

        /* An activity can be only one type*/
        if (klass.equals(activityClass)) {
            // MainActivity and NewsfeedActivity get the same group, both with UPDATES selected.
            tabGroup = new GoodTabGroup(activity,
                    new GoodTab.TabType[] { GoodTab.TabType.UPDATES, GoodTab.TabType.MY_BOOKS }, 0);

        } else if (NewsfeedActivity.class.equals(activityClass)) {
            tabGroup = new GoodTabGroup(activity,
                    new GoodTab.TabType[] { GoodTab.TabType.UPDATES, GoodTab.TabType.MY_BOOKS }, 0);
        } else if (UserShelvesActivity.class.equals(activityClass)) {
            tabGroup = new GoodTabGroup(activity,
                    new GoodTab.TabType[] { GoodTab.TabType.UPDATES, GoodTab.TabType.MY_BOOKS }, 1);
        } else if (NotificationsActivity.class.equals(activityClass)) {
            // The three notification-area screens share one tab set and differ only in the
            // selected index: 0, 1 and 2.
            tabGroup = new GoodTabGroup(activity,
                    new GoodTab.TabType[] { GoodTab.TabType.NOTIFICATIONS, GoodTab.TabType.MESSAGES,
                                        GoodTab.TabType.FRIEND_REQUESTS }, 0);
        } else if (MessageFolderActivity.class.equals(activityClass)) {
            tabGroup = new GoodTabGroup(activity,
                    new GoodTab.TabType[] { GoodTab.TabType.NOTIFICATIONS, GoodTab.TabType.MESSAGES,
                                        GoodTab.TabType.FRIEND_REQUESTS }, 1);
        } else if (FriendRequestsActivity.class.equals(activityClass)) {
            tabGroup = new GoodTabGroup(activity,
                    new GoodTab.TabType[] { GoodTab.TabType.NOTIFICATIONS, GoodTab.TabType.MESSAGES,
                                        GoodTab.TabType.FRIEND_REQUESTS }, 2);
        } else if (ChallengeActivity.class.equals(activityClass)) {
            tabGroup = new GoodTabGroup(activity,
                    new GoodTab.TabType[] { GoodTab.TabType.MY_CHALLENGE, GoodTab.TabType.FRIEND_CHALLENGES }, 0);
        } else if (FriendsChallengesActivity.class.equals(activityClass)) {
            tabGroup = new GoodTabGroup(activity,
                    new GoodTab.TabType[] { GoodTab.TabType.MY_CHALLENGE, GoodTab.TabType.FRIEND_CHALLENGES }, 1);
        } else if (FlowActivity.class.equals(activityClass)) {
            tabGroup = new GoodTabGroup(activity,
                    new GoodTab.TabType[] { GoodTab.TabType.SCAN, GoodTab.TabType.SCAN_HISTORY }, 0);
        } else if (ScanningHistoryActivity.class.equals(activityClass)) {
            tabGroup = new GoodTabGroup(activity,
                    new GoodTab.TabType[] { GoodTab.TabType.SCAN, GoodTab.TabType.SCAN_HISTORY }, 1);
        }
        return tabGroup;
    }

    /**
     * A null tabs array gives an empty group. selectedIndex is stored as given with no range
     * check; an index outside the list leaves every tab view unselected in GoodTabLayout.
     */
    public GoodTabGroup(GoodActivity activity, GoodTab.TabType[] tabs, int selectedIndex) {
        if (tabs != null) {
            for (GoodTab.TabType tabType : tabs) {
                mTabs.add(new GoodTab(activity, tabType));
            }
        }

        mSelectedPosition = selectedIndex;
    }

    public List<GoodTab> getTabs() {
        // Returns the group's own list rather than a copy, so changes made by callers alter the
        // group.
        return mTabs;
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public int getCount() {
        return mTabs == null ? 0 : mTabs.size();
    }
}
