/*
 * Hosts a three-tab pager of notifications, messages and friend requests, with a badge icon on
 * each tab that has pending updates. Counts come from the fragment arguments on first creation and
 * from saved state after that. A broadcast receiver, registered in onCreate and unregistered in
 * onDetach, updates the counts while the fragment is attached. The pager adapter builds each child
 * page, and the page-change listener keeps currentTab in step with the visible tab. Refresh,
 * activity results and analytics are all routed to the page at currentTab. Page views are reported
 * per tab rather than by the base class, using the focused child's metric when there is one.
 */
package com.selvivo.kindle.ui.fragments;

import logging.Logger;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.selvivo.android.util.BundleSizeReporter;

import com.amazon.security.DataClassification;
import com.selvivo.R;
import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.LoadingGktService;
import com.selvivo.kindle.ui.DropShadowController;
import com.selvivo.kindle.ui.NotificationCounts;
import com.selvivo.kindle.ui.activity.ToolbarController;
import com.selvivo.kindle.ui.fragments.notifications.NotificationsFragment;
import com.google.android.material.tabs.TabLayout;

import ads.BroadcastHelper;
import ads.ViewFinder;

import resources.ResourceStrings;

public class NotificationCenterFragment extends GoodFragment {

  private static final Logger LOG = new Logger("GR.NotificationCenter");

  /**
   * Analytics.
   */
  private final PageMetric metric =
      new PageMetricBuilder(AnalyticsPage.NOTIFICATIONS)
          .setSubPage(AnalyticsSubPage.HOME)
          .build();

  /**
   * Bundle key for the selected tab index, written in onSaveInstanceState and read back in
   * onCreate.
   */
  private final String POSITION_KEY = "position";
  /**
   * Index of the visible page: 0 until restored or changed by the page-change listener, and used
   * to pick which child gets refresh and activity results.
   */
  private int currentTab;
  private ViewPager viewPager;
  private TabLayout tabLayout;
  private TabPagerAdapter tabPagerAdapter;
  private Drawable badgeDrawable;
  /**
   * Per-type counts that drive the tab badges; never null after onCreate, and changed in place by
   * the broadcast receiver.
   */
  private NotificationCounts notificationCounts;
  /**
   * Package-private so the members injector can assign it; it must be set before
   * onSaveInstanceState runs.
   */
  BundleSizeReporter bundleSizeReporter;
  /**
   * Action the notification receiver listens for; senders put the count under
   * INTENT_EXTRA_KEY_NUM_NOTIFICATIONS and a NotificationType under
   * INTENT_EXTRA_NOTIFICATION_TYPE.
   */
  public static String INTENT_ACTION_NOTIFICATION_UPDATE = "notification_intent";
  public static String INTENT_EXTRA_KEY_NUM_NOTIFICATIONS = "number_of_new_notifications";
  public static String INTENT_EXTRA_NOTIFICATION_TYPE = "notification_type";

  public NotificationCenterFragment() {
    super(false, true);
    currentTab = 0;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The instance is not retained across configuration changes, so the tab and counts come back
    // through the saved-state bundle instead.
    setRetainInstance(false);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills injected fields such as bundleSizeReporter before anything uses them.
    MyApplication.getInstance().getComponent().inject(this);
    setHasOptionsMenu(true);
    // On first creation the counts come from the arguments and fall back to all zeros, so the
    // badge loop never reads null; on re-creation both the tab and the counts come from saved
    // state.
    if (savedInstanceState == null) {
      if (null != this.getArguments()) {
        notificationCounts = getArguments().getParcelable(NotificationCounts.INTENT_EXTRA_NOTIFICATIONS_COUNT);
      }
      if (null == notificationCounts) {
        notificationCounts = new NotificationCounts(0, 0, 0);
      }
    } else {
      currentTab = savedInstanceState.getInt(POSITION_KEY, 0);
      // onSaveInstanceState always writes this entry next to the position, so it is present
      // whenever the bundle came from there.
      notificationCounts = savedInstanceState.getParcelable(NotificationCounts.INTENT_EXTRA_NOTIFICATIONS_COUNT);
    }
    badgeDrawable = ResourceStrings.getDrawable(R.drawable.notification_badge);
    // Built here, before onCreateView, because the view setup and the receiver both read its
    // position fields; the child fragment manager ties the pages to this fragment's lifecycle.
    tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), this);
    // Setup listener for notification counts
    BroadcastHelper.registerReceiver(
            getActivity(),
            INTENT_ACTION_NOTIFICATION_UPDATE,
            notificationsListener);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Not attached to the container here, because the fragment manager adds the returned view
    // itself.
    View view = inflater.inflate(R.layout.notification_center, container, false);
    viewPager = (ViewPager) ViewFinder.findView(view, R.id.pager);
    tabLayout = (TabLayout) ViewFinder.findView(view, R.id.tab_layout);
    // Needs viewPager and tabLayout to be assigned first.
    createNotificationCenterViews();
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after onCreateView, so the tab layout already exists.
    tabPagerAdapter.enableSwipeToRefreshUpdates(tabLayout, swipeToRefreshListener);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Requires the host activity to implement ToolbarController; otherwise the cast throws
    // ClassCastException.
    ToolbarController toolbarController = (ToolbarController) getActivity();
    toolbarController.clearToolbarTitle();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Ensure to remove observer to notification counts
    BroadcastHelper.unregisterReceiver(getActivity(), notificationsListener);
  }

  @Override
  protected void doDisplayData(Object data) {
    // no-op
  }

  @Override
  public void onRefresh() {
    super.onRefresh();
    // Forwards the refresh only to the visible tab's page, and only when it is a GoodFragment; a
    // null result fails the instanceof check.
    Fragment currentFragment = tabPagerAdapter.getFragment(currentTab);
    if (currentFragment instanceof GoodFragment) {
      ((GoodFragment) currentFragment).onRefresh();
    }
  }

  private void createNotificationCenterViews() {
    viewPager.setAdapter(tabPagerAdapter);
    // With the limit equal to the page count, none of the three pages is torn down when the user
    // switches tabs.
    viewPager.setOffscreenPageLimit(tabPagerAdapter.getCount());
    // Creates one tab per adapter page; the loop below then customizes those tabs.
    tabLayout.setupWithViewPager(viewPager);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        // Keeps currentTab matched to the pager, so refresh, activity results and analytics target
        // the page the user sees.
        currentTab = position;
        recordCurrentTabPageView();
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        // no-op
      }

      @Override
      public void onPageScrolled(
          int position,
          float positionOffset,
          int positionOffsetPixels) {
        // no-op
      }
    });
    // Update tabLayout to show if we have messages or notifications.
    for (int i = 0; i < tabLayout.getTabCount(); i++) {
      // Tab order follows the adapter: 0 notifications, 1 messages, 2 friend requests. A tab gets
      // the badge only when its count is above zero; for example, messages = 2 with other counts 0
      // badges tab 1 only.
      TabLayout.Tab tab = tabLayout.getTabAt(i);
      tab.setCustomView(R.layout.notifications_tab_title_view);
      tab.setText(tabPagerAdapter.getPageTitle(i));
      if (i == tabPagerAdapter.messagesPos && notificationCounts.messages > 0) {
        tab.setIcon(badgeDrawable);
      } else if (i == tabPagerAdapter.friendRequestPos && notificationCounts.friendRequests > 0) {
        tab.setIcon(badgeDrawable);
      } else if (i == tabPagerAdapter.notificationPos && notificationCounts.notifications > 0) {
        tab.setIcon(badgeDrawable);
      }
    }
    // Restores the saved tab once the tabs exist; on first creation this is 0.
    viewPager.setCurrentItem(currentTab);
  }

  @Override
  public void onResume() {
    // Requires the activity to implement DropShadowController and ToolbarController; the shadow
    // hidden here is shown again in onStop.
    DropShadowController dropShadowController = (DropShadowController) getActivity();
    dropShadowController.hideDropShadow();
    // set the toolbar title
    ToolbarController toolbarController = (ToolbarController) getActivity();
    toolbarController.setToolbarTitle(R.string.notifications_tab_title);
    super.onResume();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Passes the result only to the page of the current tab.
    tabPagerAdapter.getFragment(currentTab).onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Saves both keys that onCreate reads back when savedInstanceState is non-null.
    outState.putInt(POSITION_KEY, currentTab);
    outState.putParcelable(NotificationCounts.INTENT_EXTRA_NOTIFICATIONS_COUNT, notificationCounts);
    super.onSaveInstanceState(outState);
    // Measures the bundle after the superclass has added its entries, tagged with the current
    // tab's metric.
    bundleSizeReporter.reportBundleSize(getAnalyticsPageMetric(), outState);
  }

  @Override
  public void onStop() {
    super.onStop();
    DropShadowController dropShadowController = (DropShadowController) getActivity();
    dropShadowController.showDropShadow();
  }

  @Override
  protected void startDataLoad(LoadingGktService kcaService) {

  }

  /**
   * Fixed three-page adapter; the position fields must match the order in which the constructor
   * fills items.
   */
  private class TabPagerAdapter extends GoodFragmentPagerAdapter {
    private final int notificationPos = 0;
    private final int messagesPos = 1;
    private final int friendRequestPos = 2;
    private final NotificationCenterFragment notificationCenterFragment;


    private TabPagerAdapter(FragmentManager fragmentManager, NotificationCenterFragment notificationCenterFragment) {
      super(fragmentManager, new PagerItem[3]);
      this.notificationCenterFragment = notificationCenterFragment;
      items[0] = new PagerItem(
          ResourceStrings.getString(R.string.notifications_title), NotificationsFragment.class);
      items[1] = new PagerItem(
          ResourceStrings.getString(R.string.messages_title), ThreadsFragment.class);
      items[2] = new PagerItem(
          ResourceStrings.getString(R.string.friend_requests_title), FriendRequestsFragment.class);
    }

    @Override
    public Fragment getItem(int position) {
      // Any position past the three items returns null.
      if (position < items.length) {
        Fragment fragment = null;
        try {
          // Each page is made by reflection from its class, so every page class needs an
          // accessible no-argument constructor. On failure the error is logged and null is
          // returned.
          fragment = (Fragment) items[position].getFragmentKlass().newInstance();
          Bundle arguments = notificationCenterFragment.getArguments();
          // Reads the key_new_updates flag from the host's arguments, defaulting to false when
          // there are none.
          boolean hasUpdates = arguments != null && arguments.getBoolean("key_new_updates", false);
          Bundle argumentsBundle;
          // The messages page gets ThreadsFragment's bundle; every other position gets
          // FriendRequestsFragment's bundle, built from the same flag.
          if (position == messagesPos) {
            argumentsBundle = ThreadsFragment.getArgumentsBundle(hasUpdates);
          } else {
            argumentsBundle = FriendRequestsFragment.getArgumentsBundle(hasUpdates);
          }
          fragment.setArguments(argumentsBundle);
        } catch (IllegalAccessException | java.lang.InstantiationException exception) {
          LOG.error(DataClassification.NONE, false, "Error instantiating fragment", exception);
        }
        return fragment;
      }
      return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      // Reports a page view when the page being created belongs to the selected tab, so a tab that
      // is shown without a page change is still counted.
      Object instantiatedItem = super.instantiateItem(container, position);
      if (tabLayout.getSelectedTabPosition() == position) {
        notificationCenterFragment.recordCurrentTabPageView();
      }
      return instantiatedItem;
    }
  }

  //
  // Analytics
  //
  private PageMetric getCurrentPageMetric() {
    // Prefers the focused child's metric and falls back to this fragment's own metric when the
    // adapter, the child or the child's metric is null.
    PageMetric currentPageMetric = getCurrentFocusedTabMetric();
    if (currentPageMetric == null) {
      currentPageMetric = metric;
    }
    return currentPageMetric;
  }

  @Nullable
  private PageMetric getCurrentFocusedTabMetric() {
    if (tabPagerAdapter == null) {
      return null;
    }
    // The cast assumes every page is a GoodFragment.
    GoodFragment currentFragment = (GoodFragment) tabPagerAdapter.getFragment(currentTab);
    if (currentFragment == null) {
      return null;
    }
    return currentFragment.getAnalyticsPageMetric();
  }

  /*
   * Update notifications tab badge
   */
  public void updateNotificationsTabBadge(boolean isUpdated) {
    // Maps true to 1 and false to 0, so true shows the notifications badge and false clears it.
    updateTabBadge(tabPagerAdapter.notificationPos, isUpdated ? 1 : 0);
  }

  private void recordCurrentTabPageView() {
    // Called from onPageSelected and from instantiateItem for the selected tab.
    analyticsReporter.report(getCurrentPageMetric());
  }

  @Override
  protected boolean shouldReportPageView() {
    // Turns off page-view reporting in the base class, because recordCurrentTabPageView reports
    // per tab instead.
    return false;
  }

  @Override
  public PageMetric getAnalyticsPageMetric() {
    return getCurrentPageMetric();
  }

  @Override
  public String getAnalyticsPageName() {
    final PageMetric currentFocusedTabMetric = getCurrentPageMetric();
    return currentFocusedTabMetric.getFullPageName();
  }

  /**
   * Sent as a Serializable extra in update broadcasts to say which count changed.
   */
  public enum NotificationType {
    NOTIFICATIONS,
    MESSAGES,
    FRIEND_REQUESTS,
  }

  /**
   * Notifications BroadcastReceiver
   */
  private final BroadcastReceiver notificationsListener = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // A missing count extra reads as 0, which clears the matching badge.
      int numberOfUpdates = intent.getIntExtra(INTENT_EXTRA_KEY_NUM_NOTIFICATIONS, 0);
      NotificationType type = (NotificationType) intent.getSerializableExtra(INTENT_EXTRA_NOTIFICATION_TYPE);
      // Every case stores the new count; the messages and friend-request cases also refresh their
      // tab's badge.
      switch(type) {
        case NOTIFICATIONS:
          notificationCounts.notifications = numberOfUpdates;
          break;
        case MESSAGES:
          notificationCounts.messages = numberOfUpdates;
          updateTabBadge(tabPagerAdapter.messagesPos, notificationCounts.messages);
          break;
        case FRIEND_REQUESTS:
          notificationCounts.friendRequests = numberOfUpdates;
          updateTabBadge(tabPagerAdapter.friendRequestPos, notificationCounts.friendRequests);
          break;
      }
    }
  };

  private void updateTabBadge(int tabLocation, int updates) {
    // Does nothing before the view exists or for an out-of-range position. A count of zero removes
    // the icon, and any other value sets the badge.
    if (tabLayout != null && tabLayout.getTabAt(tabLocation) != null) {
      TabLayout.Tab tab = tabLayout.getTabAt(tabLocation);
      if(tab != null) tab.setIcon(updates == 0 ? null : badgeDrawable);

    }
  }



}
