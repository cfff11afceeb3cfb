/*
 * Fragment-style list section for choosing contacts to invite. The contacts come from the
 * "contact_list" argument. A merge adapter holds a header, whose buttons send, clear or reset the
 * selection, followed by the selectable contacts. Every selection change goes through
 * updateButtons, which keeps the header count and the view model's send-enabled flag in step.
 * Sending sets a flag that blocks repeat taps until the progress callback reports cancel, error or
 * success. On success the section navigates back. Invite errors open a dialog, and successful
 * invites show a plural snackbar.
 */
package com.selvivo.kindle.ui.sections;

import com.selvivo.kindle.viewmodel.SelectContactsViewModel;

import resources.ResourceStrings;

import com.selvivo.android.contacts.Contact;

import com.selvivo.android.recyclerview.MergeAdapter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.ViewModelProvider;

import com.selvivo.kindle.R;
import com.selvivo.kindle.adapters.EmailSelectionAdapter;
import com.selvivo.kindle.adapters.SelectionHeaderAdapter;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.SnackbarPresenter;
import com.selvivo.kindle.ui.fragments.sectionlist.ListSection;
import com.selvivo.kindle.ui.listeners.InviteListener;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.viewstatemanagers.ProgressViewStateManager;

import dialogs.AlertDialogFactory;

import com.selvivo.kindle.application.CurrentProfileProvider;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import ads.ContactAvatars;

/**
 * Shows the contacts passed in the arguments as a selectable list, with a header
 * to send invites to, clear or reset the selection.
 */
public class SelectContactsListSection extends ListSection<MergeAdapter> implements
        EmailSelectionAdapter.SelectionListener, InviteListener {

    private static final String COMPONENT_INVITE_CONTACTS = "invite_contacts";

    @VisibleForTesting
    protected EmailSelectionAdapter contactsAdapter;

    private SelectionHeaderAdapter headerAdapter;

    @Nullable
    @VisibleForTesting
    protected NavigationListener navigationListener;

    @Nullable
    @VisibleForTesting
    protected SnackbarPresenter snackbarPresenter;

    // This prevent multiple clicks of the Invite CTA to send multiple things at once.
    private boolean currentlySendingInviteRequest = false;

    /**
     * Holds whether the buttons are enabled.
     */
    protected SelectContactsViewModel viewModel;

    /**
     * Set by SelectContactsListSection_MembersInjector, together with currentProfileProvider
     * below.
     */
    AnalyticsReporter analyticsReporter;

    private MergeAdapter mergeAdapter;

    CurrentProfileProvider currentProfileProvider;

    /**
     * Returns the merge adapter built in the constructor. The header and contact adapters are only
     * added to it later, in loadPage.
     */
    @Override
    protected MergeAdapter createListAdapter() {
        return mergeAdapter;
    }

    /**
     * A null view model leaves the field unset, and onCreate then fills it from the
     * activity-scoped ViewModelProvider. newInstance always takes this route.
     */
    public SelectContactsListSection(@Nullable SelectContactsViewModel viewModel) {
        if (viewModel != null) {
            this.viewModel = viewModel;
        }

        MyApplication.getInstance().getComponent().inject(this);
        mergeAdapter = new MergeAdapter("SelectContactsMergeAdapter");
    }

    /**
     * Resets only the adapter and the header count. The clear action also calls updateButtons(0)
     * so the view model's send flag turns off.
     */
    private void clearSelections() {
        contactsAdapter.clearSelection();
        headerAdapter.setSelectedCount(0);
    }

    public static SelectContactsListSection newInstance(Contact[] contacts) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArray("contact_list", contacts);
        SelectContactsListSection localFriendsListSection = new SelectContactsListSection(null);
        localFriendsListSection.setArguments(bundle);
        return localFriendsListSection;
    }

    /**
     * Appends the contacts from the arguments again, then recomputes both the header count and the
     * send flag from the adapter's selected emails.
     */
    private void resetSelections(List<Contact> emailWrappers) {
        contactsAdapter.appendContacts(emailWrappers);
        updateButtons(contactsAdapter.getSelectedEmails().size());
    }

    /**
     * The send button is enabled only when at least one contact is selected, for example 2 gives
     * true and 0 gives false. The view model update is skipped while it is still null.
     */
    private void updateButtons(int selectedCount) {
        headerAdapter.setSelectedCount(selectedCount);
        if (viewModel != null) {
            viewModel.getSendButtonEnabledLiveData().setValue(selectedCount > 0);
        }
    }

    /**
     * Shows the progress of the invite request in a progress dialog.
     */
    protected final ProgressViewStateManager getViewStateManager() {
        ProgressViewStateManager.ProgressDialogProgressCallback progressCallback = new ProgressViewStateManager.ProgressDialogProgressCallback(
                getActivity(), 0, R.string.invite_slow_connection) {
            @Override
            public void onCancel() {
                super.onCancel();
                // Releasing the flag on cancel or error lets the Invite button work again. Without
                // this, a failed send would block every later tap.
                if (currentlySendingInviteRequest) {
                    currentlySendingInviteRequest = false;
                }
            }


            @Override
            public void onError() {
                super.onError();
                if (currentlySendingInviteRequest) {
                    currentlySendingInviteRequest = false;
                }
            }

            @Override
            public void onSuccess() {
                super.onSuccess();

                // When no activity implements NavigationListener, the section simply stays open.
                if (navigationListener != null) {
                    navigationListener.navigateToPreviousFragment();
                }

                currentlySendingInviteRequest = false;
            }
        };

        return new ProgressViewStateManager(progressCallback);
    }

    @Override
    protected void loadPage(LoadingTaskService firstPageTaskService) {
        // The arguments must hold "contact_list"; reading a missing array's length fails, and the
        // reset action reuses this same array.
        final Parcelable[] parcelables = getArguments().getParcelableArray("contact_list");
        // getParcelableArray returns a Parcelable[], so it is copied into a new Contact[]. Casting
        // the array directly would fail. Any element that is not a Contact throws during the copy.
        final Contact[] contacts = Arrays.copyOf(parcelables, parcelables.length, Contact[].class);

        // The three header callbacks, in order, are send, clear (which also disables send) and
        // reset back to the argument contacts.
        headerAdapter = new SelectionHeaderAdapter(
                v -> sendBatchInviteRequest(),
                v -> {
                    clearSelections();
                    updateButtons(0);
                },
                v -> resetSelections(Arrays.asList(contacts)));
        mergeAdapter.addAdapter(headerAdapter);

        contactsAdapter = new EmailSelectionAdapter(Arrays.asList(contacts));
        // Sets the initial button state from whatever the adapter reports as already selected.
        updateButtons(contactsAdapter.getSelectedEmails().size());
        contactsAdapter.addSelectionListener(this);
        mergeAdapter.addAdapter(contactsAdapter);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Adds the selection listener again if the adapter outlived an earlier detach, because
        // onDetach removes every listener.
        if (contactsAdapter != null) {
            contactsAdapter.addSelectionListener(this);
        }

        // Both interfaces are optional. When the activity implements neither, both fields stay
        // null and navigation and snackbars are skipped.
        if (activity instanceof  NavigationListener) {
            navigationListener = (NavigationListener) activity;
        }

        if (activity instanceof SnackbarPresenter) {
            snackbarPresenter = (SnackbarPresenter) activity;
        }
    }

    /**
     * initializes the ViewModel before the onViewCreated is called.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(viewModel == null) {
            viewModel = new ViewModelProvider(requireActivity()).get(SelectContactsViewModel.class);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (contactsAdapter != null) {
            contactsAdapter.clearSelectionListeners();
        }
    }

    @Override
    public void onInviteError(Collection<String> allEmails, Collection<String> failedEmails) {
        // Sizes alone pick the message. For example, 3 sent and 3 failed gives the generic dialog,
        // while 3 sent and 1 failed lists the failed address.
        if (allEmails.size() == failedEmails.size()) {
            AlertDialogFactory.create(getActivity())
                    .setTitle(R.string.invite_email_error_title)
                    .setMessage(R.string.invite_email_error_body)
                    .setPositiveButton(R.string.alert_ok, null)
                    .show();
        }
        else {
            final String BR = "<br/>";

            StringBuilder failedInvites = new StringBuilder();
            // Each failed address is HTML-escaped and followed by a line break. Two failures "a"
            // and "b" become "a<br/>b<br/>" before Html.fromHtml renders the message.
            for (String failed : failedEmails) {
                // escaped, as the list is shown as HTML
                failedInvites.append(TextUtils.htmlEncode(failed));
                failedInvites.append(BR);
            }

            AlertDialogFactory.create(getActivity())
                    .setTitle(R.string.invite_email_error_title)
                    .setMessage(Html.fromHtml(getString(R.string.invite_email_error_body_partial, failedInvites)))
                    .setPositiveButton(R.string.alert_ok, null)
                    .show();
        }
    }

    @Override
    public void onInviteSent(Collection<String> sentInviteEmails) {
    }

    @Override
    public void onInviteSuccess(Collection<String> sentEmails) {
        if (snackbarPresenter != null) {
            // The count is passed twice, once to choose the plural form and once as the format
            // argument.
            snackbarPresenter.showSnackbar(ResourceStrings.getQuantityString(
                    R.plurals.snackbar_invites_sent,
                    sentEmails.size(),
                    sentEmails.size()));
        }
    }

    @Override
    public void onItemSelectionChanged(int selectedCount) {
        updateButtons(selectedCount);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Refreshes the header and send flag when the view is created again while the adapter from
        // an earlier load still exists.
        if (contactsAdapter != null) {
            updateButtons(contactsAdapter.getSelectedCount());
        }
    }

    public void sendBatchInviteRequest() {
        // Returns early while a send is in flight. Only the progress callbacks clear the flag.
        if (currentlySendingInviteRequest) {
            return;
        }
        currentlySendingInviteRequest = true;

        // Each send builds a fresh view state manager, so its callbacks release the flag for this
        // request.
        ContactAvatars.sendInvites(
                getActionService(),
                getViewStateManager(),
                contactsAdapter.getSelectedEmails(),
                this,
                COMPONENT_INVITE_CONTACTS);
    }
}
