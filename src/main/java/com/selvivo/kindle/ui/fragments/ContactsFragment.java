/*
 * Shows the device's contacts as sections, with an invite-friends empty state when there are none
 * and a permission section when READ_CONTACTS is not granted. doAddSections is the entry point:
 * after the permission check it runs an AsyncTask that fetches contacts off the main thread. The
 * task adds the sections in onPostExecute and then calls onSectionAddingFinished. The task object
 * is created in onAttach and cancelled on pause and on refresh. It is replaced only after it has
 * been cancelled or has finished, because an AsyncTask can execute just once.
 */
package com.selvivo.kindle.ui.fragments;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import ads.ContactAvatars;
import ads.PermissionUtils;

import com.selvivo.kindle.analytics.AnalyticsSubPage;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.activity.MainActivity;
import com.selvivo.kindle.ui.activity.ToolbarController;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.permissions.NoPermissionSection;
import com.selvivo.kindle.ui.sections.ContactsListSection;
import com.selvivo.kindle.ui.sections.InviteFriendsEmptyStateSection;
import com.selvivo.kindle.ui.sections.InviteFriendsSection;

import com.selvivo.android.contacts.Contact;

import java.util.ArrayList;

public class ContactsFragment extends SectionListFragment {
    /**
     * This is a single-use task. It must be non-null before doAddSections, onPause or onRefresh
     * run, which onAttach ensures.
     */
    private AsyncTask<Void, Void, ArrayList<Contact>> addContactsSectionsTask;
    public static final boolean ENABLED = true;

    private AsyncTask<Void, Void, ArrayList<Contact>> getAddContactsSectionsTask() {
        return new AsyncTask<Void, Void, ArrayList<Contact>>() {
            protected ArrayList<Contact> doInBackground(Void... params) {
                return ContactAvatars.fetchContacts(ContactsFragment.this.getActivity());
            }

            protected void onPostExecute(ArrayList<Contact> contacts) {
                // A null result and an empty list both lead to the empty-state section alone.
                // Otherwise the contacts list section comes first, followed by the invite section.
                if (contacts == null || contacts.isEmpty()) {
                    ContactsFragment.this.addSection(InviteFriendsEmptyStateSection.newInstance(), true);
                } else {
                    ContactsFragment.this.addSection(ContactsListSection.newInstance(contacts), true);
                    ContactsFragment.this.addSection(InviteFriendsSection.newInstance(), true);
                }
                ContactsFragment.this.onSectionAddingFinished();
            }
        };
    }

    public static ContactsFragment newInstance() {
        return new ContactsFragment();
    }

    protected void doAddSections(LoadingTaskService taskService) {
        if (!PermissionUtils.isPermissionGranted(getActivity(), "android.permission.READ_CONTACTS")) {
            addSection(NoPermissionSection.newInstance("android.permission.READ_CONTACTS"), true);
            // The permission branch still reports that adding has finished, so the list completes
            // without starting the contacts task.
            onSectionAddingFinished();
            return;
        }
        // A cancelled or finished task is swapped for a fresh one. A PENDING task, such as the one
        // made in onAttach, is executed as it is.
        if (this.addContactsSectionsTask.isCancelled() || this.addContactsSectionsTask.getStatus() == AsyncTask.Status.FINISHED) {
            this.addContactsSectionsTask = getAddContactsSectionsTask();
        }
        this.addContactsSectionsTask.execute(new Void[0]);
    }

    public PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(AnalyticsPage.FRIEND).setSubPage(AnalyticsSubPage.INVITE).build();
    }

    public String getAnalyticsPageName() {
        return AnalyticsPage.FRIEND.getPageName();
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.addContactsSectionsTask = getAddContactsSectionsTask();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    public void onDestroyView() {
        ((ToolbarController) getActivity()).clearToolbarTitle();
        super.onDestroyView();
    }

    public void onPause() {
        // Passing false lets a running fetch keep going in the background. AsyncTask then calls
        // onCancelled instead of onPostExecute, so no sections get added from that fetch.
        this.addContactsSectionsTask.cancel(false);
        super.onPause();
    }

    public void onRefresh() {
        this.addContactsSectionsTask.cancel(false);
        super.onRefresh();
    }

    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setToolbarTitle(2132084257, new String[0]);
    }

    public void onStart() {
        super.onStart();
        // Without the permission, every start calls onRefresh. That cancels the current task
        // before the superclass refresh runs.
        if (!PermissionUtils.isPermissionGranted(getActivity(), "android.permission.READ_CONTACTS")) {
            onRefresh();
        }
    }
}
