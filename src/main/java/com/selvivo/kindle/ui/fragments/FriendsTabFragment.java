/*
 * A friends tab built on FriendsTabBaseFragment. newInstance attaches page and sub-page
 * identifiers as arguments in PeopleTabbedFragment's argument format, and onCreate only defers to
 * the superclass.
 */
package com.selvivo.kindle.ui.fragments;

import android.os.Bundle;

import com.selvivo.kindle.ui.listeners.ActionButtonListener;

public class FriendsTabFragment extends FriendsTabBaseFragment implements ActionButtonListener {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static FriendsTabFragment newInstance(String pageId, String subPageId) {
        FriendsTabFragment fragment = new FriendsTabFragment();
        fragment.setArguments(PeopleTabbedFragment.getPeoplePageArgs(pageId, subPageId));
        return fragment;
    }
}
