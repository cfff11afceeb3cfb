/*
 * Shows a profile's friends as one FriendsTabSection and adds an optional toolbar action that
 * opens FindFriendsFragment. The action's visibility lives in actionButtonShown. showActionButton
 * and hideActionButton flip it and invalidate the options menu, and onCreateOptionsMenu then adds
 * the item only while the flag is set. onOptionsItemSelected routes that item's id to
 * onActionButtonClicked.
 */
package com.selvivo.kindle.ui.fragments;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.DrawableRes;

import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.sections.FriendsTabSection;

/**
 * The Friends page of PeopleTabbedFragment: the friends of the profile in the arguments
 * (PeopleTabbedFragment.getPeoplePageArgs), with an action to find more friends that the section
 * shows once the list has loaded (ActionButtonListener).
 */
public class FriendsTabBaseFragment extends SectionListFragment {
    /**
     * Whether the find-friends item belongs in the menu. It starts false, so no item appears until
     * showActionButton runs.
     */
    private boolean actionButtonShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called for this fragment and the action item
        // cannot appear.
        setHasOptionsMenu(true);
    }

    @Override
    protected void doAddSections(LoadingTaskService loadingTaskService) {
        Bundle args = getArguments();
        // FriendsTabSection.newInstance names its parameters (displayName, profileUri) but hands
        // them to getPeoplePageArgs in that order, which takes (profileUri, displayName).
        addSection(FriendsTabSection.newInstance(args.getString(PeopleTabbedFragment.KEY_PROFILE_URI),
                args.getString(PeopleTabbedFragment.KEY_DISPLAY_NAME)), true);
        onSectionAddingFinished();
    }

    public void showActionButton() {
        // The menu is invalidated only when the flag actually changes, so repeated calls with the
        // same state do nothing.
        if (!actionButtonShown) {
            actionButtonShown = true;
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // both toggles must run while attached.
            requireActivity().invalidateOptionsMenu();
        }
    }

    public void hideActionButton() {
        if (actionButtonShown) {
            actionButtonShown = false;
            requireActivity().invalidateOptionsMenu();
        }
    }

    /**
     * The host activity must implement NavigationListener, otherwise the cast throws
     * ClassCastException.
     */
    public void onActionButtonClicked() {
        ((NavigationListener) getActivity()).navigateTo(FindFriendsFragment.newInstance());
    }

    @DrawableRes
    public int getActionIcon() {
        return R.drawable.icon_person_add;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (actionButtonShown) {
            // The item uses no group or order and is always shown as an icon in the bar, with the
            // find-friends string as its title.
            menu.add(Menu.NONE, R.id.people_tab_action, Menu.NONE, R.string.find_friends_action)
                    .setIcon(getActionIcon())
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the item added in onCreateOptionsMenu is handled here; every other id falls through
        // to the superclass.
        if (item.getItemId() == R.id.people_tab_action) {
            onActionButtonClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(getAnalyticsPageName()).build();
    }

    @Override
    public String getAnalyticsPageName() {
        return "Friends";
    }
}
