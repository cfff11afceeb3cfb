/*
 * Shows imported contacts in two groups: contacts whose email resolves to someone else's visible
 * profile, who can be sent friend requests, and contacts without a profile, who can be invited by
 * email or SMS. newInstance puts the contacts in the arguments bundle. loadPage looks up every
 * email in one batch, then chains a second batch that fetches each found profile and its
 * relationship to the current user. When that finishes, it builds headers and lists inside the
 * single MergeAdapter, below a search field. The search adapter made in onCreate and the injected
 * fields must already exist by then. Friend-request steps, invite callbacks and state updates each
 * re-check whether the friend-request header stays enabled.
 */
package com.selvivo.kindle.ui.sections;

import resources.ResourceStrings;

import com.selvivo.android.recyclerview.MergeAdapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import ads.ContactAvatars;

import com.amazon.kindle.grok.MutableProfile;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.restricted.grok.Relationship;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.kindle.restricted.webservices.grok.GetRelationshipRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.PostAccountLookupEmail;
import com.amazon.kindle.restricted.webservices.grok.PostSocialRequest;
import com.amazon.kindle.restricted.webservices.grok.SocialActionInput;
import com.selvivo.R;
import com.selvivo.kindle.adapters.ActionButtonAdapter;
import com.selvivo.kindle.adapters.ContactInviteAdapter;
import com.selvivo.kindle.adapters.ContactsAdapter;
import com.selvivo.kindle.adapters.FilterableSearchAdapter;
import com.selvivo.kindle.analytics.AnalyticsPage;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.LoadingTaskService;
import com.selvivo.kindle.ui.SnackbarPresenter;
import com.selvivo.kindle.ui.fragments.SelectContactsFragment;
import com.selvivo.kindle.ui.fragments.sectionlist.ListSection;
import com.selvivo.kindle.ui.listeners.BatchFriendRequestListener;
import com.selvivo.kindle.ui.listeners.ContactInviter;
import com.selvivo.kindle.ui.listeners.ContactsStateListener;
import com.selvivo.kindle.ui.listeners.InviteListener;
import com.selvivo.kindle.ui.listeners.NavigationListener;

import com.selvivo.android.contacts.Contact;
import com.selvivo.android.contacts.Destination;

import dialogs.AlertDialogFactory;

import com.selvivo.android.util.BundleSizeReporter;

import grok.tasks.BatchRequest;
import grok.tasks.ChainResponse.ChainResult;
import grok.tasks.GrokResponse;

import com.selvivo.kindle.application.CurrentProfileProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A section that displays the contacts the user has chosen to import into Goodreads
 */
public class ContactsListSection
        extends ListSection<MergeAdapter>
        implements ContactsStateListener, ContactInviter, InviteListener {

    /** Tag used for recording bundle size */
    private static final String CONTACT_LIST_SECTION = "ContactsListSection";
    /** Key for finding list of contacts in the arguments bundle */
    private static final String KEY_CONTACTS_LIST = "contacts";
    /** Search Query key for saving the search field */
    private static final String KEY_SEARCH_QUERY = "key_search_query";

    /**
     * Assigned by the static inject methods of ContactsListSection_MembersInjector, and
     * package-private so that class can reach them. Each stays null until onCreate runs the
     * component's inject call.
     */
    AnalyticsReporter analyticsReporter;
    BundleSizeReporter bundleSizeReporter;
    CurrentProfileProvider currentProfileProvider;

    /** The UI list adapter */
    private MergeAdapter mergeAdapter = new MergeAdapter("ContactsAdapter");

    /** List of contacts in the Goodreads Community */
    private ContactsAdapter grContactsAdapter;
    /** List of contacts outside the Goodreads Community available for invitations */
    private ContactInviteAdapter nonGrContactsAdapter;

    /** Header for the list of contacts in the Goodreads Community */
    private ActionButtonAdapter grContactsHeaderAdapter;
    /** Header for the list of contacts available for invitation */
    private ActionButtonAdapter nonGrContactsHeaderAdapter;

    /** The search field adapter */
    private FilterableSearchAdapter searchAdapter;

    /**
     * Create new section
     */
    public ContactsListSection() {
    }

    /**
     * Returns the one MergeAdapter built when the field is initialised. It starts empty, and
     * loadPage adds the search, header and list adapters only after both lookup batches answer, so
     * it stays empty when no contacts were passed.
     */
    @Override
    protected MergeAdapter createListAdapter() {
        return mergeAdapter;
    }

    /**
     * Create a section populated with the imported contacts.
     * 
     * @param contacts The imported contacts.
     * @return The created section.
     */
    public static ContactsListSection newInstance(
            ArrayList<Contact> contacts) {
        // Stored under KEY_CONTACTS_LIST, the key loadPage reads back. A null or empty list makes
        // loadPage do nothing.
        Bundle parameters = new Bundle();
        parameters.putParcelableArrayList(KEY_CONTACTS_LIST, contacts);
        ContactsListSection section = new ContactsListSection();
        section.setArguments(parameters);
        return section;
    }

    @Override
    protected void loadPage(final LoadingTaskService service) {
        // With a missing or empty list the method returns without adding anything, so not even the
        // search field appears.
        final ArrayList<Contact> contacts =
                getArguments().getParcelableArrayList(KEY_CONTACTS_LIST);
        if ((contacts != null) && !contacts.isEmpty()) {
            final Map<String, Contact> emailContactMap =
                    new HashMap<String, Contact>();
            final List<GrokServiceRequest> emailRequests =
                    new ArrayList<GrokServiceRequest>();

            // Builds one lookup request per email, not per contact: a contact with two emails
            // yields two requests that both map back to it. If two contacts share an email, the
            // later contact replaces the earlier in the map, so a hit on that email is attached to
            // the later one.
            for (Contact contact : contacts) {
                for (String e : contact.getEmails()) {
                    emailContactMap.put(e, contact);
                    emailRequests.add(new PostAccountLookupEmail(e));
                }
            }

            // The lookups are nested. This first batch resolves emails to profile URIs, and its
            // onResponse returns the second batch wrapped in a ChainResult.
            service.execute(new BatchRequest(emailRequests) {

                @Override
                public ChainResult onResponse(
                        Map<GrokServiceRequest, GrokResponse> responses, boolean fromCache) {

                    List<GrokServiceRequest> requests = new ArrayList<GrokServiceRequest>();
                    final List<GetProfileRequest> profileRequests =
                            new ArrayList<GetProfileRequest>();
                    final List<GetRelationshipRequest> relationshipRequests =
                            new ArrayList<GetRelationshipRequest>();
                    final Map<String, Contact> profileContactMap =
                            new HashMap<String, Contact>();

                    // Every key is cast to PostAccountLookupEmail because this batch holds only
                    // those requests. Only 200 responses are read. Any other status leaves that
                    // email unmatched, so its contact lands in the invite list unless another of
                    // its emails matches.
                    for (Map.Entry<GrokServiceRequest, GrokResponse> response : responses.entrySet()) {
                        PostAccountLookupEmail request = (PostAccountLookupEmail) response.getKey();
                        GrokResponse resp = response.getValue();
                        if (resp.getHttpStatusCode() == 200) {
                            // The body is parsed as a JSON object. A 200 response without
                            // profile_uri yields null, and that email is then treated like one
                            // with no account.
                            org.json.simple.JSONObject json = (org.json.simple.JSONObject) org.json.simple.JSONValue.parse(resp.getBody());
                            String profileUri = (String) json.get("profile_uri");
                            Contact entry =
                                    emailContactMap.get(request.getEmail());
                            if (profileUri != null) {
                                GetProfileRequest profileRequest =
                                        new GetProfileRequest(profileUri);
                                profileRequests.add(profileRequest);
                                // Keyed by profile URI so the second batch can find the contact
                                // again. Two emails that resolve to the same URI produce two
                                // profile requests and two relationship requests for the same key.
                                profileContactMap.put(profileUri, entry);

                                // The relationship runs from the current user's profile ID to the
                                // found URI. Its target URI is later the key back into
                                // profileContactMap.
                                GetRelationshipRequest relRequest =
                                        new GetRelationshipRequest(
                                                currentProfileProvider.getProfileId(),
                                                profileUri);

                                relationshipRequests.add(relRequest);

                            }
                        }
                        request.getEmail();
                    }

                    // Profile and relationship requests share one batch. The handler looks up each
                    // result by its own request object, so the order here does not affect
                    // matching.
                    requests.addAll(profileRequests);
                    requests.addAll(relationshipRequests);

                    // The follow-up batch's handler fills in profiles, applies relationship
                    // statuses, splits the contacts and then builds the adapters.
                    final ChainResult finished =
                            new ChainResult(new BatchRequest(requests) {
                                @Override
                                public ChainResult onResponse(
                                        Map<GrokServiceRequest, GrokResponse> responses,
                                        boolean fromCache) {

                                    // Profiles must be attached first, because the relationship
                                    // loop below skips any contact whose profile is still null. A
                                    // missing response, or one whose data is not a Profile, leaves
                                    // the contact without a profile.
                                    for (GetProfileRequest request : profileRequests) {

                                        GrokResponse response = responses.get(request);

                                        if ((response != null)
                                                && (response.getData() instanceof Profile)) {
                                            // The contact is found by the URI the returned profile
                                            // reports, not by the request's URI, so the two must
                                            // match for the profile to be attached.
                                            Profile profile = (Profile) response.getData();
                                            Contact entry =
                                                    profileContactMap.get(profile.getUri());
                                            if (entry != null) {
                                                entry.setProfile(profile);
                                            }
                                        }
                                    }

                                    // The status is written through asMutable on the attached
                                    // profile. Contacts whose profile lookup failed get no status.
                                    for (GetRelationshipRequest request : relationshipRequests) {

                                        GrokResponse response = responses.get(request);

                                        if ((response != null)
                                                && (response.getData() instanceof Relationship)) {
                                            Relationship relationship =
                                                    (Relationship) response.getData();
                                            Contact entry =
                                                    profileContactMap
                                                            .get(request.getTargetUri());
                                            if ((entry != null) && (entry.getProfile() != null)) {
                                                MutableProfile profile =
                                                        (MutableProfile) entry.getProfile()
                                                                .asMutable();
                                                profile.setRelationshipStatus(relationship.getStatus());
                                            }
                                        }
                                    }

                                    // Split imported contacts into the GR community (they have an
                                    // email with a Goodreads account) and contacts not in the GR
                                    // community (not active on Goodreads)
                                    final List<Contact> grContacts =
                                            new ArrayList<Contact>();
                                    final List<Contact> nonGrContacts =
                                            new ArrayList<Contact>();
                                    // For example, a visible profile belonging to someone else
                                    // goes to grContacts. A hidden profile, or one whose ID equals
                                    // the current user ID ignoring case, is dropped from both
                                    // lists. No profile but an email or phone goes to
                                    // nonGrContacts, and no profile with neither is dropped.
                                    for (Contact contact : contacts) {
                                        Profile profile = contact.getProfile();
                                        if (profile != null) {
                                            if (!profile.isHidden() && !profile.getId().equalsIgnoreCase(currentProfileProvider.getUserId())) {
                                                grContacts.add(contact);
                                            }
                                        }
                                        // Without a profile the contact has no Goodreads account;
                                        // it can be invited only if it has an email or a phone
                                        else if ((contact.getEmails().length > 0)
                                                || (contact.getPhoneNumbers().length > 0)) {
                                            nonGrContacts.add(contact);
                                        }
                                    }

                                    // Create individual adapters for the GR and non-GR contacts
                                    grContactsAdapter =
                                            new ContactsAdapter(grContacts,
                                                    getImageDownloader(),
                                                    getActionService(),
                                                    ContactsListSection.this);

                                    // Create non-GR adapters
                                    nonGrContactsAdapter =
                                            new ContactInviteAdapter(nonGrContacts,
                                                    ContactsListSection.this);

                                    // The first section when there are contacts from the GR
                                    // community
                                    int numRequestable = grContacts.size();
                                    // The count line uses the quantity string for numRequestable,
                                    // so 3 contacts picks the plural form with 3 filled in. The
                                    // button records an analytics event and then sends friend
                                    // requests to all requestable contacts.
                                    grContactsHeaderAdapter =
                                            new ActionButtonAdapter(
                                                    getString(R.string.import_contacts_header),
                                                    ResourceStrings.getQuantityString(
                                                            R.plurals.import_contacts_of_count,
                                                            numRequestable,
                                                            new Object[]{numRequestable}),
                                                    getString(R.string.import_contacts_hint),
                                                    getString(R.string.import_contacts_button),
                                                    new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            analyticsReporter.recordEvent(
                                                                    new PageMetricBuilder(
                                                                            AnalyticsPage.IMPORT_CONTACTS)
                                                                            .build(),
                                                                    "friend_request_all_address_book");
                                                            sendBatchFriendRequest();
                                                        }
                                                    },
                                                    false, (numRequestable > 1));
                                    // Enabled only while the list adapter reports requestable
                                    // contacts, which can be fewer than numRequestable. The same
                                    // check is repeated after each friend-request step and each
                                    // state update.
                                    grContactsHeaderAdapter
                                            .setEnabled(grContactsAdapter
                                                    .hasRequestableContacts());

                                    // The second section is for the contacts not yet in the
                                    // Goodreads community
                                    int numInvitable = nonGrContacts.size();
                                    nonGrContactsHeaderAdapter =
                                            new ActionButtonAdapter(
                                                    getString(R.string.invite_contacts_header),
                                                    getString(R.string.invite_contacts_hint),
                                                    getString(R.string.invite_contacts_button),
                                                    getString(R.string.invite_contacts_button),
                                                    new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            // Requires the host activity of the section list
                                                            // fragment to implement NavigationListener. The
                                                            // whole invite list is handed to
                                                            // SelectContactsFragment as an array.
                                                            NavigationListener listener =
                                                                    (NavigationListener) getSectionListFragment()
                                                                            .getActivity();
                                                            listener.navigateToOverlayWithAnimation(SelectContactsFragment
                                                                    .newInstance(nonGrContacts
                                                                            .toArray(new Contact[0])));
                                                        }
                                                    }, true, (numInvitable > 1));
                                    // Unlike the friend-request header, this header is always
                                    // enabled.
                                    nonGrContactsHeaderAdapter.setEnabled(true);

                                    // Add the search adapter
                                    mergeAdapter.addAdapter(searchAdapter);

                                    // The search field is always added first. Each group adds its
                                    // header and then its list, and registers both with the search
                                    // adapter, but only when the group has members. The final
                                    // order is search, community header, community list, invite
                                    // header, invite list.
                                    if (grContacts.size() > 0) {
                                        searchAdapter.addFilterable(grContactsAdapter);
                                        searchAdapter.addFilterable(grContactsHeaderAdapter);
                                        mergeAdapter.addAdapter(grContactsHeaderAdapter);
                                        mergeAdapter.addAdapter(grContactsAdapter);
                                    }
                                    if (nonGrContacts.size() > 0) {
                                        searchAdapter.addFilterable(nonGrContactsAdapter);
                                        searchAdapter
                                                .addFilterable(nonGrContactsHeaderAdapter);
                                        mergeAdapter
                                                .addAdapter(nonGrContactsHeaderAdapter);
                                        mergeAdapter.addAdapter(nonGrContactsAdapter);
                                    }

                                    return null;
                                }
                            });

                    return finished;
                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedState) {
        super.onCreate(savedState);
        MyApplication.getInstance().getComponent().inject(this);
        // Restores the query written by onSaveInstanceState, or uses an empty string on a fresh
        // start. Saved state without the key (the query was empty when saved) makes
        // Bundle.getString return null.
        String searchQuery = savedState != null ? savedState.getString(KEY_SEARCH_QUERY) : "";
        // Create the search adapter
        searchAdapter =
                new FilterableSearchAdapter(
                        searchQuery,
                        R.string.search_filter,
                        R.string.search_filter_hint);
    }

    @Override
    public void onInviteError(Collection<String> sent, Collection<String> failed) {
        // The invite list is redrawn only when some addresses failed, but the error snackbar is
        // shown on every call, even when nothing failed.
        if (failed != null) {
            if (failed.size() > 0) {
                nonGrContactsAdapter.notifyDataSetChanged();
            }
        }
        showSnackMessage(getString(R.string.invite_sent_error));
    }

    @Override
    public void onInviteSent(Collection<String> addresses) {
        // A non-empty collection redraws the invite list; null or empty input does nothing.
        if (addresses != null) {
            int size = addresses.size();
            if (size > 0) {
                nonGrContactsAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onInviteSuccess(Collection<String> addresses) {
        if (addresses != null) {
            int size = addresses.size();
            if (!addresses.isEmpty()) {
                // One address records invite_address_book and two or more record
                // invite_multiple_address_book. Null or empty input records nothing.
                if (size == 1) {
                    analyticsReporter.recordEvent(
                            new PageMetricBuilder(AnalyticsPage.IMPORT_CONTACTS).build(),
                            "invite_address_book");
                } else {
                    analyticsReporter.recordEvent(
                            new PageMetricBuilder(AnalyticsPage.IMPORT_CONTACTS).build(),
                            "invite_multiple_address_book");
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Record the search string
        if ((searchAdapter != null) && !TextUtils.isEmpty(searchAdapter.getText())) {
            // An empty query is not written, which is why onCreate may read null back. The bundle
            // size is reported only when the query was saved.
            outState.putString(KEY_SEARCH_QUERY, searchAdapter.getText());
            bundleSizeReporter.report(
                    new PageMetricBuilder(CONTACT_LIST_SECTION)
                            .build(),
                    outState);
        }
    }

    /**
     * Create a batch friend request with all the requestable contacts in the GR community.
     */
    @SuppressLint("StringFormatMatches")
    private void sendBatchFriendRequest() {
        // The community list adapter also acts as the batch listener. onStartBatchFriendRequest
        // hands back the profile IDs to request, and onCompleteBatchFriendRequest later receives
        // the IDs that were not requested.
        final BatchFriendRequestListener batchFriendRequestListener = grContactsAdapter;
        List<GrokServiceRequest> requests = new ArrayList<>();

        final List<String> profileIds = batchFriendRequestListener.onStartBatchFriendRequest();

        // Makes one request_friend post per ID, from the current user's profile ID to the target.
        // An empty ID list still shows the sending message, with a count of 0.
        for (String profileId : profileIds) {
            SocialActionInput act =
                    new SocialActionInput(currentProfileProvider.getProfileId(), profileId);
            PostSocialRequest req = new PostSocialRequest("request_friend", act);
            requests.add(req);
        }
        // Re-checked right after onStartBatchFriendRequest, so the header reflects whatever that
        // call changed in the adapter before any response arrives.
        grContactsHeaderAdapter.setEnabled(grContactsAdapter.hasRequestableContacts());

        // Show the sending message now
        showSnackMessage(getString(R.string.import_contacts_sending, requests.size()));

        BatchRequest request = new BatchRequest(requests) {
            @Override
            public ChainResult onResponse(Map<GrokServiceRequest, GrokResponse> responses,
                    boolean fromCache) {
                // Collects the target ID of every post whose response is null or not 200. With 5
                // posts and 2 failures, the failed message shows 2 and those 2 IDs go to the
                // listener. With no failures no message is shown, and the listener gets an empty
                // list.
                List<String> notRequested = new ArrayList<>();
                // Check if all of the requests were successful
                for (Map.Entry<GrokServiceRequest, GrokResponse> response : responses.entrySet()) {
                    GrokResponse resp = response.getValue();
                    if ((resp == null) || resp.getHttpStatusCode() != 200) {
                        PostSocialRequest postRequest = (PostSocialRequest) response.getKey();
                        notRequested.add(postRequest.getTargetProfileId());
                    }
                }
                grContactsHeaderAdapter.setEnabled(grContactsAdapter.hasRequestableContacts());
                if (notRequested.size() > 0) {
                    showSnackMessage(getString(R.string.import_contacts_failed, notRequested
                            .size()));
                }
                // Inform the listener we completed the batch friend requests
                batchFriendRequestListener.onCompleteBatchFriendRequest(notRequested);
                return null;
            }

            // On an exception, every requested ID is reported back as not requested and the header
            // is re-checked. A snackbar and an alert dialog are both shown before returning true.
            @Override
            public boolean handleException(Exception exception) {
                // Inform the listener we failed in the batch friend requests
                batchFriendRequestListener.onCompleteBatchFriendRequest(profileIds);
                grContactsHeaderAdapter.setEnabled(grContactsAdapter.hasRequestableContacts());

                showSnackMessage(getString(R.string.import_contacts_failed2));
                AlertDialogFactory.create(getActivity())
                        .setTitle(R.string.import_contacts_sendfailed)
                        .setMessage(R.string.import_contacts_sendfailed_detail)
                        .setPositiveButton(R.string.ok, null).show();
                return true;
            }
        };

        // Sent through the section's action service and tagged with the section list fragment's
        // analytics page name.
        getActionService().execute(request, null, getSectionListFragment().getAnalyticsPageName());
    }

    @Override
    public void sendBatchEmailInvite(List<String> addresses) {
        // Hands the addresses to ContactAvatars.sendBatchInvites along with the action service,
        // this section (which implements InviteListener) and the fragment's analytics page name.
        ContactAvatars.sendBatchInvites(
                getActionService(),
                null,
                addresses,
                ContactsListSection.this,
                getSectionListFragment().getAnalyticsPageName());
    }

    /**
     * Send a single phone invitation using a phone's SMS application.
     * 
     * @param phoneAddress phone number
     */
    private void sendPhoneInvite(String phoneAddress) {
        // The invite text embeds the current user's display name after getSafeDisplay. The intent
        // opens "sms:" followed by the number and carries the text in the sms_body extra.
        String message =
                getString(R.string.invite_contact_message, com.amazon.ebook.util.text.LString.getSafeDisplay(currentProfileProvider.getUserProfile()
                        .getDisplayName()));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("sms:" + phoneAddress));
        intent.putExtra("sms_body", message);
        // The analytics event is recorded before startActivity, so it is logged even when no app
        // handles the intent. An exception from either call ends in the no-SMS-app snackbar.
        try {
            analyticsReporter.recordEvent(
                    new PageMetricBuilder(AnalyticsPage.IMPORT_CONTACTS).build(),
                    "invite_sms_address_book");
            startActivity(intent);
        } catch (Exception e) {
            showSnackMessage(getString(R.string.import_contacts_nosmsapp));
        }
    }

    @Override
    public void sendInvite(Destination contactInvite) {
        // An EMAIL destination goes through the batch email path as a one-element list, and PHONE
        // opens an SMS app. Any other type does nothing.
        switch (contactInvite.getType()) {
            case EMAIL:
                sendBatchEmailInvite(Collections.singletonList(contactInvite.getAddress()));
                break;
            case PHONE:
                sendPhoneInvite(contactInvite.getAddress());
                break;
        }
    }

    @Override
    public void onStateUpdated(String stateName) {
        // Each reported state change re-checks whether the friend-request header should be
        // enabled. This needs loadPage to have built both the header and the list adapter.
        grContactsHeaderAdapter.setEnabled(grContactsAdapter.hasRequestableContacts());
    }

    /**
     * Shows a snackbar notification message
     *
     * @param message The message
     */
    private void showSnackMessage(String message) {
        ((SnackbarPresenter) getActivity()).showSnackbar(message);
    }
}
