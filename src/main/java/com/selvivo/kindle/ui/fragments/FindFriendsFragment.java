/*
 * A friends screen that adds its own analyticsReporter and profileProvider fields on top of
 * BaseFriendsFragment. It fills them by calling the application component's inject during
 * onCreate, after the superclass onCreate has run.
 */
package com.selvivo.kindle.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;

import com.selvivo.kindle.application.CurrentProfileProvider;

public class FindFriendsFragment extends BaseFriendsFragment {
    AnalyticsReporter analyticsReporter;
    CurrentProfileProvider profileProvider;

    public static FindFriendsFragment newInstance() {
        return new FindFriendsFragment();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These fields stay null until this line, so nothing may read them before onCreate.
        MyApplication.getInstance().getComponent().inject(this);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
