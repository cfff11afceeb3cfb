/*
 * Loads notifications page by page from an XML endpoint and shows them through a MergeAdapter. Its
 * first child is a NotificationAdapter over the same notifications list that loadPage appends to.
 * After each page it refreshes the parent tab's badge and, if nothing has loaded, appends an
 * empty-state view. On stop, the leading run of unread items is marked read and the badge is
 * recomputed.
 */
package com.selvivo.kindle.ui.fragments.notifications;

import com.selvivo.android.recyclerview.MergeAdapter;
import com.selvivo.android.recyclerview.SingleViewAdapter;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.amazon.kindle.restricted.webservices.grok.GetWebViewRequest;
import com.amazon.security.DataClassification;
import com.selvivo.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.fragments.NotificationCenterFragment;
import com.selvivo.kindle.ui.fragments.WebViewFragment;
import com.selvivo.kindle.ui.fragments.sectionlist.AutoPaginatingSection;

import logging.Logger;
import grok.tasks.BookRequestTask;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class NotificationsSection extends AutoPaginatingSection<MergeAdapter> {
    public static final String NOTIFICATIONS_PATH = "/notifications.xml";
    private static final Logger LOG = new Logger(NotificationsSection.class.getSimpleName());
    /**
     * Shared by reference with notificationAdapter, so items added here become its rows.
     */
    private List<NotificationContainer> notifications = new ArrayList<>();
    private NotificationAdapter notificationAdapter;
    /**
     * Set by injection in onCreate before the adapter that uses it is built.
     */
    AnalyticsReporter analyticsReporter;
    private MergeAdapter mergeAdapter = new MergeAdapter("NotificationsAdapter");

    private static class EmptyNotificationsAdapter extends SingleViewAdapter {
        @Override
        protected View createView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.fragment_notifications_empty, parent, false);
        }
    }

    @Override
    protected MergeAdapter createListAdapter() {
        return mergeAdapter;
    }

    @Override
    protected void loadPage(String pageToken, int pageNum, final LoadingTaskService loadingTaskService) {
        // Example: token "abc" gives "/notifications.xml?next_page_token=abc"; an empty or null
        // token (first page) gives the bare path.
        StringBuilder url = new StringBuilder();
        url.append(NOTIFICATIONS_PATH);
        if (!TextUtils.isEmpty(pageToken)) {
            url.append("?next_page_token=").append(pageToken);
        }
        Uri uri = Uri.parse(url.toString());
        GetWebViewRequest getWebViewRequest = new GetWebViewRequest(WebViewFragment.getPathWithQueryParams(uri));
        loadingTaskService.execute(new BookRequestTask(getWebViewRequest) {

            @Override
            public ChainResponse.ChainResult onSuccess(GrokResponse grokResponse) {
                NotificationsXmlParser.NotificationsResponse response = null;
                String xmlString = grokResponse.getBody();
                NotificationsXmlParser parser = new NotificationsXmlParser();
                try {
                    response = parser.parse(xmlString);
                } catch (XmlPullParserException | IOException exception) {
                    // A parse failure is only logged: response stays null, nothing is added and
                    // onPageLoaded is not called for this page.
                    LOG.error(DataClassification.NONE, false, exception, "Failed to parse Notifications XML");
                }
                if (response != null) {
                    notifications.addAll(response.notifications);
                    onPageLoaded(response.nextPageToken);
                }
                // Runs after every response, even a failed parse, so the badge matches the current
                // list.
                updateTabBadgeState();
                // An empty list after this page adds the empty-state view after the notification
                // rows.
                if (notifications.isEmpty()) {
                    mergeAdapter.addAdapter(new EmptyNotificationsAdapter());
                }
                return null;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first because the adapter constructor receives analyticsReporter.
        MyApplication.getInstance().getComponent().inject(this);
        notificationAdapter = new NotificationAdapter(notifications, getImageDownloader(),
                getBaseKcaService(), analyticsReporter, getSectionListFragment().getAnalyticsPageName());
        // Added first so notification rows appear before any later adapters, such as the empty
        // state.
        mergeAdapter.addAdapter(notificationAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds rows on return so read/unread styling matches flags changed in onStop.
        notificationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStop() {
        super.onStop();
        boolean shouldNotify = false;
        // Clears only the leading unread run and stops at the first read item. Example: [new, new,
        // read, new] clears the first two and leaves the last one unread.
        for (NotificationContainer notification : notifications) {
            if(!notification.isNew()) {
                break;
            }
            shouldNotify = true;
            notification.setIsNew(false);
        }
        if (shouldNotify) {
            notificationAdapter.notifyDataSetChanged();
            updateTabBadgeState();
        }
    }

    private void updateTabBadgeState() {
        Fragment parent = getParentFragment();
        if (parent == null) {
            return;
        }
        Fragment grandParent = parent.getParentFragment();

        if (grandParent instanceof NotificationCenterFragment) {
            NotificationCenterFragment notificationCenterFragment = (NotificationCenterFragment) grandParent;
            // Badge shows only when the first item is unread, which matches onStop clearing unread
            // items from the front.
            boolean showNotificationBadge = !notifications.isEmpty() && notifications.get(0).isNew();
            notificationCenterFragment.updateNotificationsTabBadge(showNotificationBadge);
        }
    }
}
