/*
 * Shows one profile's header as a single-row list. It loads the profile and its statistics in one
 * batch, and for someone else's profile it also loads a friend-edge query and messaging
 * availability, then binds the results into the row. Once the batch answers, a separate request
 * fills in the viewer's relationship and re-binds row 0, and the view model is asked to check
 * block status, which the bound row observes. Broadcast receivers registered between onStart and
 * onStop update the cached profile or block state, clear the SiriusApolloClient cache and refresh
 * the row. onCreate injects the dependencies that startDataLoad and the binding code read.
 */
package com.selvivo.kindle.ui.sections;

import com.selvivo.kindle.viewmodel.ProfileViewModel;

import kotlinx.coroutines.Dispatchers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.amazon.ebook.util.text.LString;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.grok.CanMessage;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.MutableProfile;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.ProfileStats;
import com.amazon.kindle.restricted.grok.Relationship;
import com.amazon.kindle.restricted.webservices.grok.GetMessageAvailabilityRequest;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.kindle.restricted.webservices.grok.GetProfileStatisticsRequest;
import com.amazon.kindle.restricted.webservices.grok.GetRelationshipRequest;
import com.amazon.kindle.restricted.webservices.grok.GetSocialRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.Html;
import com.selvivo.kindle.ui.fragments.SettingsAndSupportFragment;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.listeners.ExpandingReadMoreListener;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.statecontainers.GenericExpandingTextContainer;
import com.selvivo.kindle.ui.statecontainers.SocialStateContainer;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.ui.widgets.EllipsizingTextView;
import com.selvivo.kindle.ui.widgets.SocialButtonsWidget;
import com.selvivo.kindle.ui.widgets.SocialState;

import grok.tasks.BatchRequest;
import grok.tasks.GrokResponse;
import kca.KcaRequestTask;
import grok.tasks.ChainResponse;

import com.selvivo.kindle.apollo.SiriusApolloClient;

import com.selvivo.kindle.application.AppConfig;
import com.selvivo.kindle.application.CurrentProfileProvider;

import com.selvivo.kindle.imagehandler.ImageConfigFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import com.selvivo.kindle.utils.AccessibilityUtils;
import ads.BroadcastHelper;
import ads.BundleUtils;
import ads.ViewFinder;

import resources.ResourceStrings;

/**
 * Section subclass whose adapter is the inner single-row ProfileInfoAdapter; profile and
 * profileStats are shared between the load callback, the receivers and binding.
 */
public class ProfileInfoSection extends Section<ProfileInfoSection.ProfileInfoAdapter> {
    /**
     * Stores the URI under the "profile_uri" argument key, which startDataLoad and
     * onBindViewHolder both read back; fragment arguments are kept when the fragment is recreated,
     * so the URI survives configuration changes.
     */
    public static ProfileInfoSection newInstance(String profileUri) {
        ProfileInfoSection fragment = new ProfileInfoSection();
        fragment.setArguments(BundleUtils.createBundle("profile_uri", profileUri));
        return fragment;
    }

    /**
     * Set by ProfileInfoSection_MembersInjector; the field has package access so that class can
     * assign it directly, as are the three fields below.
     */
    CurrentProfileProvider currentProfileProvider;
    AnalyticsReporter analyticsReporter;
    AppConfig appConfig;
    SiriusApolloClient siriusApolloClient;

    /**
     * Scoped to this fragment by ViewModelProvider(this); it holds the observable blocked flag
     * that the bound row follows.
     */
    private ProfileViewModel profileViewModel;

    /**
     * Recomputed from the loaded profile on each bind; isPrivateAccount returns false until a
     * profile is loaded.
     */
    @VisibleForTesting
    protected boolean isPrivate = false;
    /**
     * Starts false and becomes true only when a YES message-availability answer arrives for
     * another user's profile; it is passed to the social widget on bind.
     */
    @VisibleForTesting
    protected boolean isMessagingAllowed;

    private final AtomicBoolean isBlocked = new AtomicBoolean(false);

    private TextView profileBlockedIndicator;

    /**
     * Null until the batch response arrives; onResponse returns before onSectionDataLoaded when it
     * is still null, and the receivers and binding code dereference it.
     */
    private Profile profile;
    /**
     * May be null if the statistics request returns no result, in which case binding shows zero
     * counts.
     */
    private ProfileStats profileStats;

    /**
     * Created with the fragment, so every notifyItemChanged(0) call from the callbacks targets the
     * same adapter.
     */
    private final ProfileInfoAdapter adapter = new ProfileInfoAdapter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because startDataLoad, the receivers and the adapter read
        // currentProfileProvider and siriusApolloClient.
        MyApplication.getInstance().getComponent().inject(this);
        // The binding code casts the activity to NavigationListener for the settings button, so a
        // wrong host fails here rather than during binding.
        if (!(getActivity() instanceof NavigationListener)) {
            throw new IllegalStateException("Activity must implement NavigationListener");
        }

        profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Receivers are registered only while the fragment is started and are removed in onStop,
        // so broadcasts sent while it is stopped do not update the row.
        BroadcastHelper.register(getActivity(), "com.selvivo.kindle.updated_profile_info", descriptionChangedListener);
        BroadcastHelper.register(getActivity(), "com.selvivo.kindle.social_state_changed", socialStateListener);
        BroadcastHelper.register(getActivity(), "update_user_block_status", blockUserListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        BroadcastHelper.unregister(getActivity(), descriptionChangedListener);
        BroadcastHelper.unregister(getActivity(), socialStateListener);
        BroadcastHelper.unregister(getActivity(), blockUserListener);
    }

    @Override
    protected void startDataLoad(final Section<ProfileInfoAdapter>.SectionTaskService service) {
        String uri = getArguments().getString("profile_uri");

        String primaryId = GrokResourceUtils.getPrimaryId(uri);
        // All requests go into one list so they run as a single batch; onResponse later looks up
        // each result by the same request object.
        List<GrokServiceRequest> requests = new ArrayList<>();
        String sectionName = getClass().getSimpleName();

        GetProfileRequest profileReq = (GetProfileRequest) GrokResourceUtils.createGetRequest(uri, null);
        profileReq.setViewerUri(currentProfileProvider.getCurrentProfileUri());
        // Each request is tagged with the section's simple class name, which is
        // "ProfileInfoSection" here.
        profileReq.setRequestSource(sectionName);
        requests.add(profileReq);

        GrokServiceRequest profileStatsRequest = new GetProfileStatisticsRequest("goodreads", primaryId);
        profileStatsRequest.setRequestSource(sectionName);
        requests.add(profileStatsRequest);

        GetMessageAvailabilityRequest messageAvailabilityRequest = null;
        GetSocialRequest privateCheckReq = null;
        // Only for someone else's profile: a friend-edge query limited to one item and a
        // message-availability check from the current profile to this URI; for the viewer's own
        // profile both requests stay null.
        if (!currentProfileProvider.isCurrentProfile(uri)) {
            privateCheckReq = new GetSocialRequest("goodreads", primaryId, "outEdges");
            privateCheckReq.setEdgeTypes(Collections.singletonList("friend"));
            privateCheckReq.setLimit(1);
            privateCheckReq.setRequestSource(sectionName);
            requests.add(privateCheckReq);

            messageAvailabilityRequest = new GetMessageAvailabilityRequest(currentProfileProvider.getCurrentProfileId(), uri);
            messageAvailabilityRequest.setRequestSource(sectionName);
            requests.add(messageAvailabilityRequest);
        }

        // These copies are needed because the anonymous BatchRequest can capture only effectively
        // final locals, and both originals are reassigned inside the if.
        final GetSocialRequest finalPrivateCheckReq = privateCheckReq;
        final GetMessageAvailabilityRequest finalMessageAvailabilityRequest = messageAvailabilityRequest;

        service.execute(new BatchRequest(requests) {
            @Override
            public ChainResponse.ChainResult onResponse(Map<GrokServiceRequest, GrokResponse> results, boolean wasCancelled) {
                profile = (Profile) results.get(profileReq).getResult();
                profileStats = (ProfileStats) results.get(profileStatsRequest).getResult();

                // A missing profile ends the callback before onSectionDataLoaded, so the section
                // is not reported as loaded.
                if (profile == null) {
                    return null;
                }

                // Must run after profile is assigned, because isPrivateAccount reads it.
                updateProfilePrivacyValues(uri, results, finalPrivateCheckReq, finalMessageAvailabilityRequest);

                // The relationship is fetched only for another user's profile; it runs as its own
                // request after this batch and re-binds row 0 when it answers.
                if (!currentProfileProvider.isCurrentProfile(uri)) {
                    updateProfileRelationship();
                }

                // Block status is checked on the IO dispatcher using the profile's web URL; the
                // result reaches the row through the isBlocked observer set in onBindViewHolder.
                profileViewModel.checkBlockedStatus(Dispatchers.getIO(), siriusApolloClient, profile.getWebUrl(), analyticsReporter);

                onSectionDataLoaded(true);
                return null;
            }
        });
    }

    protected void updateProfilePrivacyValues(final String profileUri, Map<GrokServiceRequest, GrokResponse> results, final GetSocialRequest checkPrivateAccount, final GetMessageAvailabilityRequest canMessageRequest) {
        // This guard makes the method do nothing for the viewer's own profile, which also means
        // canMessageRequest was created whenever the lookup below runs.
        if (currentProfileProvider.isCurrentProfile(profileUri)) {
            return;
        }
        // Privacy comes from the loaded profile's own flag.
        isPrivate = isPrivateAccount();

        // A missing response or result leaves isMessagingAllowed at its previous value; a YES
        // answer sets it true and any other availability sets it false.
        GrokResponse canMessageResponse = results.get(canMessageRequest);
        CanMessage canMessage = canMessageResponse != null ? (CanMessage) canMessageResponse.getResult() : null;
        if (canMessage != null) {
            isMessagingAllowed = canMessage.getMessageAvailability() == CanMessage.MessageAvailability.YES;
        }
    }

    /**
     * Fetches the relationship from the current profile to the loaded one and writes its value
     * into the profile through its mutable view, or null if none came back. It then re-binds the
     * only row so SocialState is rebuilt; profile must already be loaded.
     */
    private void updateProfileRelationship() {
        String currentUri = currentProfileProvider.getCurrentProfileUri();
        GrokServiceRequest profileRelationship = new GetRelationshipRequest(currentUri, profile.getUri());
        profileRelationship.setRequestSource(getClass().getSimpleName());
        getBaseKcaService().execute(new KcaRequestTask((profileRelationship)) {
            @Override
            public void onSuccess(GrokResponse response) {
                Relationship relationship = (Relationship) response.getResult();
                ((MutableProfile) profile.asMutable()).setRelationship(relationship != null ? relationship.getValue() : null);
                adapter.notifyItemChanged(0);
            }
        });
    }

    @Override
    public ProfileInfoAdapter getAdapter() {
        return adapter;
    }

    /**
     * Replaces the cached description with the LString extra "profile_description", clears the
     * SiriusApolloClient cache and re-binds the row to show the new text.
     */
    private final BroadcastReceiver descriptionChangedListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LString newDescription = (LString) intent.getSerializableExtra("profile_description");
            ((MutableProfile) profile.asMutable()).setDescription(newDescription);
            siriusApolloClient.clearCache();
            adapter.notifyItemChanged(0);
        }
    };

    /**
     * Only a successful result changes state: action "blocking" or "unblocking", compared without
     * regard to case, sets the view model's blocked flag true or false, and the client cache is
     * cleared. The row is re-bound in every case, even when the intent has no extras.
     */
    private final BroadcastReceiver blockUserListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle data = intent.getExtras();
            if (data != null) {
                boolean isSuccessful = data.getBoolean("isSuccessful", false);
                data.getString("profile_name", "");
                String lastAction = data.getString("action", "");
                if (isSuccessful) {
                    if ("blocking".equalsIgnoreCase(lastAction)) {
                        profileViewModel.setBlockedStatus(true);
                    }
                    if ("unblocking".equalsIgnoreCase(lastAction)) {
                        profileViewModel.setBlockedStatus(false);
                    }
                    siriusApolloClient.clearCache();
                }
            }
            adapter.notifyItemChanged(0);
        }
    };

    /**
     * The relationship is re-fetched only when the broadcast's "profile_uri" equals this profile's
     * URI, using a null-safe compare; a broadcast for a different URI only clears the cache.
     */
    private final BroadcastReceiver socialStateListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //if this is the profile that was changed
            if (StringUtil.equalsNullSafe(profile.getUri(), intent.getStringExtra("profile_uri"))) {
                updateProfileRelationship();
            }
            siriusApolloClient.clearCache();
        }
    };

    /**
     * Returns false while no profile is loaded, so the private placeholder texts are not shown
     * before the data arrives.
     */
    public boolean isPrivateAccount() {
        if (profile == null) {
            return false;
        }
        return profile.isPrivate();
    }

    /**
     * Looks up every view once when the holder is created, so binding does not search the layout
     * again.
     */
    private static class ProfileInfoViewHolder extends RecyclerView.ViewHolder {
        private final TextView profileName;
        private final CircularProfileProgressView profileImage;
        private final TextView books;
        private final TextView friends;
        private final SocialButtonsWidget socialWidget;
        private final View socialWidgetBotDivider;
        private final Button settings;
        private final EllipsizingTextView description;
        private final TextView readMore;
        private final TextView profileBlockedIndicator;

        private ProfileInfoViewHolder(View itemView) {
            super(itemView);
            profileName = (TextView) ViewFinder.findView(itemView, R.id.profileName);
            profileImage = (CircularProfileProgressView) ViewFinder.findView(itemView, R.id.profilePicture);
            books = (TextView) ViewFinder.findView(itemView, R.id.profileBooksText);
            friends = (TextView) ViewFinder.findView(itemView, R.id.profileFriendsText);
            socialWidget = (SocialButtonsWidget) ViewFinder.findView(itemView, R.id.socialButtonsWidget);
            socialWidgetBotDivider = ViewFinder.findView(itemView, R.id.socialButtonsWidgetBotDivider);
            settings = (Button) ViewFinder.findView(itemView, R.id.btn_settings);
            description = (EllipsizingTextView) ViewFinder.findView(itemView, R.id.profile_info_description);
            readMore = (TextView) ViewFinder.findView(itemView, R.id.tv_profile_read_more);
            profileBlockedIndicator = (TextView) ViewFinder.findView(itemView, R.id.profile_blocked_indicator);
        }
    }

    /**
     * Always holds exactly one row, so the position is ignored and row 0 is the target of every
     * notifyItemChanged call in the section.
     */
    class ProfileInfoAdapter extends RecyclerView.Adapter<ProfileInfoViewHolder> {
        @Override
        public ProfileInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.profile_info_section, parent, false);
            return new ProfileInfoViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final ProfileInfoViewHolder holder, int position) {
            holder.profileImage.loadImage(holder.itemView.getContext(), profile.getImageUrl(), getImageDownloader(), ImageConfigFactory.PROFILE.imageConfig);

            // The safe display string is reused for the name, the blocked indicator text and the
            // social widget's actor name.
            String displayName = LString.getSafeDisplay(profile.getDisplayName());
            holder.profileName.setText(displayName);

            holder.profileBlockedIndicator.setText(getString(R.string.friends, displayName));

            // Starts from the view model's current blocked value and uses false when there is no
            // LiveData.
            updateProfileBlockStatus((profileViewModel != null && profileViewModel.isBlocked() != null) ?
                    profileViewModel.isBlocked().getValue() : false, holder);
            // removeObservers drops this fragment's earlier observers on the flag, so re-binding
            // after each notifyItemChanged(0) does not pile up observers that hold old holders.
            profileViewModel.isBlocked().removeObservers(ProfileInfoSection.this);
            profileViewModel.isBlocked().observe(ProfileInfoSection.this, b -> updateProfileBlockStatus(b, holder));

            // Re-read on every bind so the row follows the currently loaded profile.
            isPrivate = isPrivateAccount();
            if (isPrivate) {
                String private_book_text = getResources().getString(R.string.private_books_text);
                String private_friends_text = getResources().getString(R.string.private_friends_text);

                holder.books.setText(private_book_text);
                holder.friends.setText(private_friends_text);
            } else {
                // With no statistics both counts fall back to 0. For example, a bookCount of 1
                // selects the plural form for one and also formats the number 1 into that text.
                int bookCount = profileStats != null ? profileStats.getPublicBookCount() : 0;
                int friendCount = profileStats != null ? profileStats.getFriendCount() : 0;
                String booksString = getResources().getQuantityString(R.plurals.profile_books, bookCount, bookCount);
                String friendsTextString = getResources().getQuantityString(R.plurals.profile_friends, friendCount, friendCount);

                holder.books.setText(booksString);
                holder.friends.setText(friendsTextString);
            }
            
            final Bundle args = getArguments();
            String profileUri = args.getString("profile_uri");

            // The viewer's own profile shows the settings button; any other profile hides it and
            // configures the social widget with the viewer, this profile, its state and the
            // messaging flag.
            if (currentProfileProvider.isCurrentProfile(profileUri)) {
                // This cast relies on the NavigationListener check in onCreate.
                final NavigationListener navigator = (NavigationListener) getActivity();
                holder.settings.setVisibility(View.VISIBLE);
                holder.settings.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigator.navigateTo(new SettingsAndSupportFragment());
                    }
                });
            } else {
                holder.settings.setVisibility(View.GONE);
                holder.socialWidget.setVisibility(View.VISIBLE);
                holder.socialWidget.setCurrentProfileUri(currentProfileProvider.getCurrentProfileUri());
                holder.socialWidget.setActionService(getActionService());
                holder.socialWidget.setAnalyticsReporter(analyticsReporter);
                // SocialState combines the relationship filled in by updateProfileRelationship
                // with the privacy flag.
                SocialState state = SocialState.fromRelationshipValues(profile.getRelationship(), isPrivate);
                holder.socialWidget.setSocialStateContainer(new SocialStateContainer(profile, profileStats, state));
                holder.socialWidget.setNavigationListenerFromActivity(getActivity());
                holder.socialWidget.setMoreButtonVisiblity(true);
                holder.socialWidget.setMessagingAllowed(isMessagingAllowed);
                holder.socialWidget.setUserType(false);
                holder.socialWidget.setActorName(displayName);
                holder.socialWidget.setActorUri(profile.getUri());
            }

            String description = LString.getSafeDisplay(profile.getDescription());

            // Hide all the profile details if we don't have permission to view them
            if (!isPrivate && description.length() > 0) {
                // Example: a public profile with a non-empty description shows the text, its
                // read-more link and the divider, and gets margin_half_standard bottom padding; a
                // private profile or an empty description hides all three and sets the padding to
                // 0.
                final ExpandingReadMoreListener readMoreListener = new ExpandingReadMoreListener(holder.readMore, holder.description);
                AccessibilityUtils.setAccessibilityText(holder.readMore, holder.readMore.getText());
                holder.description.setReadMoreListener(readMoreListener);
                holder.readMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        readMoreListener.onReadMoreClicked(null);
                    }
                });
                // The description is parsed as HTML before it is wrapped for the expanding text
                // view.
                holder.description.setText(new GenericExpandingTextContainer(Html.fromHtmlWithNullImageGetter(description)));

                holder.description.setVisibility(View.VISIBLE);
                holder.socialWidgetBotDivider.setVisibility(View.VISIBLE);
                holder.itemView.setPadding(0, 0, 0, ResourceStrings.getDimensionPixelSize(R.dimen.margin_half_standard));
            } else {
                holder.description.setVisibility(View.GONE);
                holder.readMore.setVisibility(View.GONE);
                holder.socialWidgetBotDivider.setVisibility(View.GONE);
                holder.itemView.setPadding(0, 0, 0, 0);
            }

            profileBlockedIndicator = holder.profileBlockedIndicator;
        }

        /**
         * Shows the blocked indicator and moves focus to it when blocked, hides it otherwise, and
         * passes the flag to the social widget in both cases.
         */
        private void updateProfileBlockStatus(boolean isBlocked, ProfileInfoViewHolder holder) {
            int visibility = isBlocked ? View.VISIBLE : View.GONE;
            holder.profileBlockedIndicator.setVisibility(visibility);
            if (isBlocked) {
                holder.profileBlockedIndicator.requestFocus();
            }
            holder.socialWidget.setBlockStatus(isBlocked);
        }

        @Override
        public int getItemCount() {
            return 1;
        }

    }
}
