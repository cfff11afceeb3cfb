/*
 * Shows a list of profiles, each with stats and social action buttons, in a RecyclerView. Each
 * bind takes the SocialStateContainer at the position, loads the avatar, sets the name and a stats
 * line, and configures the SocialButtonsWidget with the container, its social state, the
 * ActionService, the analytics reporter and the current profile URI. The analytics component name
 * is set once per created holder, while everything else is reset on every bind so recycled rows
 * match their profile. currentProfileSource and analyticsReporter are package-visible fields set
 * through ProfileAdapterInjector.
 */
package com.selvivo.kindle.adapters;

import com.selvivo.kindle.R;

import app.adapters.ListAdapterBase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.ProfileStats;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.statecontainers.SocialStateContainer;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.ui.widgets.SocialButtonsWidget;

import java.util.List;

public class ProfileSocialAdapter extends ListAdapterBase {

    com.selvivo.kindle.application.CurrentProfileProvider currentProfileSource;

    AnalyticsReporter analyticsReporter;

    private final com.selvivo.kindle.platform.ActionService actionService;
    private final com.selvivo.kindle.imagehandler.ImageDownloader imageLoader;
    /**
     * Given to each new row's buttons once, in onCreateViewHolder.
     */
    private final String analyticsComponentName;

    public ProfileSocialAdapter(final List data,
                                final com.selvivo.kindle.imagehandler.ImageDownloader imageLoader,
                                final com.selvivo.kindle.platform.ActionService actionService,
                                final String analyticsComponentName) {
        super(data);
        MyApplication.getInstance().getComponent().inject(this);
        this.actionService = actionService;
        this.imageLoader = imageLoader;
        this.analyticsComponentName = analyticsComponentName;
    }

    /**
     * Listeners are recreated on each bind to capture this position's container.
     */
    public void bindProfile(final ProfileViewHolder profileViewHolder, int position) {
        final SocialStateContainer container = (SocialStateContainer) get(position);
        // The row's context must implement ResourceOnClickListener, or the cast throws.
        final View.OnClickListener navToProfileClickListner = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ResourceOnClickListener) v.getContext()).onResourceClicked(container.getProfile());
            }
        };

        profileViewHolder.profileImage.setOnClickListener(navToProfileClickListner);
        profileViewHolder.nameView.setOnClickListener(navToProfileClickListner);
        final String profileImageUrl = container.getProfile().getImageUrl();
        profileViewHolder.profileImage.loadImage(profileViewHolder.itemView.getContext(), profileImageUrl, imageLoader, com.selvivo.kindle.imagehandler.ImageConfigFactory.PROFILE.imageConfig);
        profileViewHolder.nameView.setText(LString.getSafeDisplay(container.getProfile().getDisplayName()));
        final ProfileStats profileStats = container.getProfileStats();
        // Null stats clear statsView.
        if (profileStats != null) {
            // The format gets two quantity strings, book count then friend count, each chosen by
            // its count and also passed as the value; e.g. 1 book and 12 friends pick the singular
            // and plural forms in English.
            profileViewHolder.statsView.setText(resources.ResourceStrings.getString(2132083001, new Object[]{
                            resources.ResourceStrings.getQuantityString(2131951651, profileStats.getPublicBookCount(), profileStats.getPublicBookCount()),
                            resources.ResourceStrings.getQuantityString(2131951627, profileStats.getFriendCount(), profileStats.getFriendCount())}
                    )
            );
        } else {
            profileViewHolder.statsView.setText("");
        }
        // Messaging is turned off for every row this adapter binds.
        profileViewHolder.socialButtons.setMessagingAllowed(false);
        profileViewHolder.socialButtons.setSocialStateContainer(container);
        profileViewHolder.socialButtons.setButtonStates(container.getSocialState());
        // The container is also stored as the widget's tag and replaced on every bind.
        profileViewHolder.socialButtons.setTag(container);
        profileViewHolder.socialButtons.setActionService(actionService);
        profileViewHolder.socialButtons.setAnalyticsReporter(analyticsReporter);
        // Reads the current profile URI at bind time, so currentProfileSource must already be set.
        profileViewHolder.socialButtons.setCurrentProfileUri(currentProfileSource.getProfileUri());
    }

    @Override
    public ProfileViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View profileView = inflater.inflate(2131624152, parent, false);
        final ProfileViewHolder profileViewHolder = new ProfileViewHolder(profileView);
        profileViewHolder.socialButtons.setAnalyticsComponentName(analyticsComponentName);
        return profileViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindProfile((ProfileViewHolder) holder, position);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the adapter; it caches four
     * views per row.
     */
    class ProfileViewHolder extends RecyclerView.ViewHolder {
        private CircularProfileProgressView profileImage;
        private TextView nameView;
        private TextView statsView;
        private SocialButtonsWidget socialButtons;

        ProfileViewHolder(final View itemView) {
            super(itemView);
            profileImage = ads.ViewFinder.find(itemView, R.id.profile_image);
            nameView = ads.ViewFinder.find(itemView, R.id.name);
            statsView = ads.ViewFinder.find(itemView, R.id.stats);
            socialButtons = ads.ViewFinder.find(itemView, R.id.social_buttons);
        }
    }
}
