/*
 * Shows each SocialStateContainer in the list as a RecyclerView row with a profile image, a name,
 * a stats line and a set of social buttons. onCreateViewHolder inflates the profile_view layout
 * and finds the row's four child views once. onBindViewHolder hands every row to bindProfile,
 * which refills all of those views from the item at that position. The analytics reporter and
 * current-profile provider come from the application component at construction, while the action
 * service, image downloader and analytics component name are passed in and shared by every row.
 */
package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.ProfileStats;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.statecontainers.SocialStateContainer;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.ui.widgets.SocialButtonsWidget;

import app.common.AppResources;
import app.common2.ViewUtils;
import com.selvivo.kindle.application.CurrentProfileProvider;

import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;

import com.selvivo.android.recyclerview.RVArrayAdapter;

import java.util.List;

/**
 * Adapts a profile's data into a ProfileView
 */
public class ProfileAdapter extends RVArrayAdapter<SocialStateContainer, RecyclerView.ViewHolder> {
    /**
     * Package-private fields that are looked up once from the application component and then
     * handed to the buttons widget on every bind.
     */
    AnalyticsReporter analyticsReporter;
    CurrentProfileProvider currentUserProvider;
    private final ActionTaskService actionService;
    private final ImageDownloader imageLoader;
    private final String analyticsComponentName;

    public ProfileAdapter(List<SocialStateContainer> content, ImageDownloader imageLoader, ActionTaskService actionService, String analyticsComponentName) {
        super(content);
        analyticsReporter = MyApplication.getInstance().getAppComponent().getAnalyticsReporter();
        // The provider is cast, so the component must return a CurrentProfileProvider or
        // construction fails with ClassCastException.
        currentUserProvider = (CurrentProfileProvider) MyApplication.getInstance().getAppComponent().getCurrentProfileProvider();
        this.actionService = actionService;
        this.imageLoader = imageLoader;
        this.analyticsComponentName = analyticsComponentName;
    }

    public void bindProfile(final ProfileViewHolder holder, int position) {
        final SocialStateContainer container = get(position);
        // The listener captures this bind's container, so a reused row opens the profile it
        // currently shows. On click it casts the view's context to ResourceOnClickListener, so a
        // host context that does not implement it throws ClassCastException.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ResourceOnClickListener)view.getContext()).onResourceClicked(container.getProfile());
            }
        };
        // The image and the name share one listener, so both open the same profile.
        holder.getProfileProgress(holder).setOnClickListener(listener);
        holder.getNameView(holder).setOnClickListener(listener);
        String url = container.getProfile().getImageUrl();
        holder.getProfileProgress(holder).loadImage(holder.itemView.getContext(), url, imageLoader,
                ImageConfigFactory.PROFILE.imageConfig);
        holder.getNameView(holder).setText(LString.getSafeDisplay(container.getProfile().getDisplayName()));

        // Stats are optional. When they are null the stats text is cleared, so a reused
        // holder does not show the counts of the profile it was last bound to.
        ProfileStats profileStats = container.getProfileStats();
        if (profileStats != null) {
            // Each count is passed twice, once to pick the plural form and once as the format
            // argument. With 3 public books and 1 friend, that gives the "books" and "friend"
            // forms, which are then placed into the combined stats template.
            holder.getStatsView(holder).setText(
                        AppResources.getString2(R.string.social_profile_stats_public_books_and_friends,
                                AppResources.getQuantityString2(R.plurals.x_books, profileStats.getPublicBookCount(), profileStats.getPublicBookCount()),
                                AppResources.getQuantityString2(R.plurals.x_friends, profileStats.getFriendCount(), profileStats.getFriendCount())));
        } else {
            holder.getStatsView(holder).setText("");
        }

        // Every button setting is applied again on each bind, because the widget may still hold
        // the state of the row it was last bound to. The container is set both as the widget's
        // state container and as its tag, and the current profile URI is read fresh from the
        // provider each time.
        holder.getFriendButtons(holder).setMessagingAllowed(false);
        holder.getFriendButtons(holder).setSocialStateContainer(container);
        holder.getFriendButtons(holder).setButtonStates(container.getSocialState());
        holder.getFriendButtons(holder).setTag(container);
        holder.getFriendButtons(holder).setActionService(actionService);
        holder.getFriendButtons(holder).setAnalyticsReporter(analyticsReporter);
        holder.getFriendButtons(holder).setCurrentProfileUri(currentUserProvider.getCurrentProfileUri());
    }

    @Override
    public ProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.profile_view, parent, false);
        ProfileViewHolder holder = new ProfileViewHolder(v);
        // The component name is the same for every row, so it is set once when the holder is
        // created rather than on each bind.
        holder.getFriendButtons(holder).setAnalyticsComponentName(analyticsComponentName);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // viewType is ignored, so every row is a profile row and this cast always matches what
        // onCreateViewHolder returns.
        bindProfile((ProfileViewHolder) holder, position);
    }

    /**
     * Finds the row's child views once per inflated layout, so that binding does not search the
     * view tree again.
     */
    class ProfileViewHolder extends RecyclerView.ViewHolder {

        private CircularProfileProgressView profileProgress;
        private TextView nameView;
        private TextView statsView;
        private SocialButtonsWidget friendButtons;

        ProfileViewHolder(View itemView) {
            super(itemView);
            profileProgress = (CircularProfileProgressView) ViewUtils.findView(itemView, R.id.profile_progress);
            nameView = (TextView) ViewUtils.findView(itemView, R.id.profile_name);
            statsView = (TextView) ViewUtils.findView(itemView, R.id.profile_stats);
            friendButtons = (SocialButtonsWidget) ViewUtils.findView(itemView, R.id.friend_state_buttons);
        }

        /**
         * These getters read the field of the holder they are given rather than their own. Every
         * caller passes the same holder the getter is called on.
         */
        private SocialButtonsWidget getFriendButtons(ProfileViewHolder holder) {
            return holder.friendButtons;
        }
        private CircularProfileProgressView getProfileProgress(ProfileViewHolder holder) {
            return holder.profileProgress;
        }
        private TextView getNameView(ProfileViewHolder holder) {
            return holder.nameView;
        }
        private TextView getStatsView(ProfileViewHolder holder) {
            return holder.statsView;
        }
    }
}
