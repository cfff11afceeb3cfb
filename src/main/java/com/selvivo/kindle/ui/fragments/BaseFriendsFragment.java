package com.selvivo.kindle.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.ui.listeners.NavigationListener;

import com.selvivo.kindle.weblab.WeblabManager;

/**
 * The "find friends" view (layout find_friends): a message and, on the reader's own pages, the
 * ways to find friends: the phone's contacts on the app, and inviting the others. It is the page of FindFriendsFragment and the
 * empty state of the friends lists (FriendAdapter, FriendsAdapter).
 */
public class BaseFriendsFragment extends GoodFragment<Object> {
    WeblabManager injectedWeblabManager;

    public BaseFriendsFragment() {
        super(false, false);
    }

    /**
     * Fills a find_friends view: the message, and the find-friends actions when the list is the
     * reader's own.
     */
    public static void initFindFriendsView(final Activity activity, View layout, String message,
                                           boolean isFirstPerson, final AnalyticsReporter analyticsReporter) {
        TextView messageView = layout.findViewById(R.id.find_friends_message);
        messageView.setText(message);
        // Both actions open the contacts page, which lists the contacts on the app and invites
        // the others.
        for (int buttonId : new int[] {R.id.find_contacts_button, R.id.invite_friends_button}) {
            View button = layout.findViewById(buttonId);
            button.setVisibility(isFirstPerson ? View.VISIBLE : View.GONE);
            button.setOnClickListener(v -> {
                analyticsReporter.reportEvent(new PageMetricBuilder(AnalyticsPage.FIND_FRIENDS).build(),
                        "find_friends", "contacts", "none", 1);
                ((NavigationListener) activity).navigateTo(ContactsFragment.newInstance());
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.find_friends, container, false);
        initFindFriendsView(getActivity(), view, getString(R.string.empty_friends_message), true, analyticsReporter);
        return view;
    }

    @Override
    protected void doDisplayData(Object data) {
        // Nothing is loaded.
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(AnalyticsPage.FIND_FRIENDS).build();
    }

    @Override
    public String getAnalyticsPageName() {
        return AnalyticsPage.FIND_FRIENDS.pageName();
    }
}
