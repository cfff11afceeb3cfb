/*
 * Shows a list of contacts to invite and sends one batch invite for the chosen ones. newInstance
 * keeps only contacts that have e-mail addresses and stores them in the arguments. doAddSections
 * later reads them back to build a single list section. A view model scoped to the activity
 * switches the toolbar's send item on and off, and a tap on the menu calls the section's batch
 * send.
 */
package com.selvivo.kindle.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import app.reviews.SendInviteViewModel;

import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.PageMetric;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.fragments.sectionlist.SectionListFragment;
import com.selvivo.kindle.ui.sections.SelectContactsListSection;

import com.selvivo.android.contacts.Contact;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectContactsFragment extends SectionListFragment {
    private SelectContactsListSection selectContactsListSection;
    private Toolbar toolbar;
    SendInviteViewModel viewModel;

    public SelectContactsFragment() {
        super(new Builder().withLayout(2131624087));
    }

    public static SelectContactsFragment newInstance(Contact[] contactEntries) {
        // Only contacts with at least one e-mail address can be invited
        List<Contact> entries = new ArrayList();
        for (Contact entry : contactEntries) {
            if (entry.getEmails().length > 0) {
                entries.add(entry);
            }
        }
        Bundle bundle = new Bundle();
        // The filtered contacts are stored as an array under "contact_list", the key doAddSections
        // reads back.
        bundle.putParcelableArray("contact_list", (Parcelable[]) entries.toArray(new Contact[0]));
        SelectContactsFragment fragment = new SelectContactsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    protected void doAddSections(LoadingTaskService loadingTaskService) {
        // getParcelableArray gives a Parcelable[], so Arrays.copyOf with Contact[].class turns it
        // into a typed array. It throws NullPointerException if the fragment was built without
        // newInstance, since there are no arguments then.
        Parcelable[] contacts = getArguments().getParcelableArray("contact_list");
        this.selectContactsListSection =
                SelectContactsListSection.newInstance(Arrays.copyOf(contacts, contacts.length, Contact[].class));

        addSection(selectContactsListSection, true);
        // Called only after the single section is added, which signals that the list is complete.
        onSectionAddingFinished();
    }

    public PageMetric getAnalyticsPageMetric() {
        return new PageMetricBuilder(getAnalyticsPageName()).build();
    }

    public String getAnalyticsPageName() {
        // The page name is the import-contacts page name with "/InviteMultiple" appended.
        return AnalyticsPage.IMPORT_CONTACTS.getPageName() + "/InviteMultiple";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Scoped to the host activity, so every holder in that activity gets the same
        // SendInviteViewModel instance.
        viewModel = new ViewModelProvider(requireActivity()).get(SendInviteViewModel.class);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar = view.findViewById(R.id.fragment_toolbar);
        toolbar.setTitle(R.string.invite_friends_title);
        toolbar.inflateMenu(R.menu.menu_send_invite);
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow);
        toolbar.setNavigationContentDescription(R.string.back_button_content_description);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SelectContactsFragment.this.getActivity().onBackPressed();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                // The menu item is not checked, so any item in the inflated menu starts the batch
                // invite.
                SelectContactsFragment.this.selectContactsListSection.sendBatchInviteRequest();
                return true;
            }
        });
        // Bound to the view lifecycle, so updates stop when the view is destroyed; null values are
        // skipped and leave the button as it was.
        viewModel.getSendEnabled().observe(getViewLifecycleOwner(), (enabled) -> {
            if (enabled != null) {
                updateSendButton(enabled);
            }
        });
    }

    /**
     * Needs the toolbar from onViewCreated and a menu_send item in the inflated menu; before that,
     * toolbar is null and this throws.
     */
    public void updateSendButton(boolean state) {
        toolbar.getMenu().findItem(R.id.menu_send).setEnabled(state);
    }
}
