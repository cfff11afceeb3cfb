/*
 * Notifications screen built on the section list framework, holding a single full-width
 * NotificationsSection. It supplies its page metric and page name for analytics, and the section
 * passes that name to its adapter for click events. On attach it may ask the host MainActivity to
 * request notification permission.
 */
package com.selvivo.kindle.ui.fragments.notifications;

import android.app.Activity;

import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.permissions.PermissionType;

import ads.PermissionUtils;

public class NotificationsFragment extends SectionListFragment {
    /**
     * Notifications page, list sub-page; getAnalyticsPageName derives its name from this metric.
     */
    final PageMetric pageMetric = new PageMetricBuilder(AnalyticsPage.NOTIFICATIONS).setSubPage(AnalyticsSubPage.LIST).build();

    public static NotificationsFragment newInstance() {
        return new NotificationsFragment();
    }

    public NotificationsFragment() {
        // constrainWidth(false) lets the list use the full width.
        super(new SectionListFragment.Builder()
                .constrainWidth(false));
    }

    @Override
    protected void doAddSections(LoadingTaskService loadingTaskService) {
        addSection(new NotificationsSection(), true);
        // Signals completion only after the single section is added.
        onSectionAddingFinished();
    }

    @Override
    protected boolean shouldReportPageView() {
        // Returns false to opt out of the base page-view report.
        return false;
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        return pageMetric;
    }

    @Override
    public String getAnalyticsPageName() {
        return pageMetric.getFullPageName();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        MyApplication app = MyApplication.getInstance();
        // When the application reports ready, no permission prompt is considered.
        if (app.isReady()) {
            return;
        }

        // Prompts only if PermissionUtils decides a request is due, given the saved preferences
        // and current grant state, and the host is MainActivity, which owns the prompt.
        if(PermissionUtils.shouldRequestPermission(
                activity,
                preferenceManager,
                PermissionUtils.isPermissionGranted(activity, PermissionType.NOTIFICATIONS.permission()),
                PermissionType.NOTIFICATIONS) && activity instanceof MainActivity) {
            ((MainActivity) activity).askForNotificationPermission(activity);
        }
    }
}
