/*
 * Binds a list of social profile rows, each with a name, a profile image, shelf and follower
 * counts, an optional description with a read-more control, and a SocialButtonsWidget for friend,
 * follow and message actions. getView inflates a row only when none is recycled, and then applies
 * the settings shared by all rows once to the holder and buttons widget. Every call passes the
 * row's SocialStateContainer to the widget and runs bindProfile. The constructor flags limit which
 * actions the widget offers, and the current user's URI turns off friending and following on the
 * user's own row.
 */
package com.selvivo.kindle.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.ProfileStats;
import com.selvivo.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.ui.listeners.ExpandingReadMoreListener;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.statecontainers.SocialStateContainer;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.ui.widgets.EllipsizingTextView;
import com.selvivo.kindle.ui.widgets.SocialButtonsWidget;

import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.utils.AccessibilityUtils;

public class SocialProfileAdapter extends BaseItemAdapter<SocialStateContainer> {
    private ImageDownloader imageLoader;
    /**
     * Whether messaging is offered; unlike friending and following, it applies even on the current
     * user's own row.
     */
    private final boolean messagingAllowed;
    private final boolean friendingAllowed;
    private final boolean followingAllowed;
    /**
     * When false, descriptions stay hidden and their content description is cleared.
     */
    private final boolean showDescription;
    /**
     * Compared with each profile's URI to find the current user's own row.
     */
    private final String currentProfileUri;
    /**
     * Set to true in the constructor, so rows keep the layout's background.
     */
    private final boolean showBackground;
    private final String analyticsComponentName;
    private final NavigationListener navigationListener;
    private ActionTaskService actionService;
    private AnalyticsReporter analyticsReporter;

    public SocialProfileAdapter(ImageDownloader imageLoader, ActionTaskService actionService, AnalyticsReporter analyticsReporter,
                                String currentProfileUri,
                                boolean friendingAllowed, boolean messagingAllowed, boolean followingAllowed, boolean showDescription,
                                String analyticsComponentName,
                                NavigationListener navigationListener) {
        this.actionService = actionService;
        this.imageLoader = imageLoader;
        this.friendingAllowed = friendingAllowed;
        this.messagingAllowed = messagingAllowed;
        this.followingAllowed = followingAllowed;
        this.showDescription = showDescription;
        this.currentProfileUri = currentProfileUri;
        this.showBackground = true;
        this.analyticsComponentName = analyticsComponentName;
        this.analyticsReporter = analyticsReporter;
        this.navigationListener = navigationListener;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        SocialStateContainer profileState = getItem(position);

        SocialViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_social_profile_state, viewGroup, false);
            // The holder and these widget settings do not vary by item, so they are applied once
            // per inflated row and kept as the row is recycled.
            holder = new SocialViewHolder(view, analyticsComponentName);
            holder.buttonsWidget.setCurrentProfileUri(currentProfileUri);
            holder.buttonsWidget.setActionService(actionService);
            holder.buttonsWidget.setAnalyticsReporter(analyticsReporter);
            if (!showBackground) {
                holder.rootView.setBackground(null);
            }
            view.setTag(holder);
        } else {
            holder = (SocialViewHolder)view.getTag();
        }

        // Per-item state is set on every call, for new and recycled rows alike, so a reused row
        // does not keep the previous profile's data.
        holder.buttonsWidget.setSocialStateContainer(profileState);
        bindProfile(holder, profileState);


        // Tags the widget with the item it now shows, replacing the tag from any earlier binding.
        holder.buttonsWidget.setTag(profileState);

        return view;
    }

    private void bindProfile(SocialViewHolder holder, SocialStateContainer profileStateContainer) {
        final Profile profile = profileStateContainer.getProfile();

        String profileName = LString.getStrippedSafeDisplay(profile.getDisplayName());
        holder.nameView.setText(profileName);
        // We are setting a contentDescription rather than directly setting text on
        // the ImageView
        holder.imageView.setContentDescription(profileName);

        Context context = holder.nameView.getContext();

        // The name and image become clickable only when the row's context implements
        // ResourceOnClickListener; otherwise the name is disabled.
        if (context instanceof ResourceOnClickListener) {
            holder.nameView.setEnabled(true);
            // One listener serves both the name and the image; at click time it takes the listener
            // from the clicked view's context and passes this row's profile.
            View.OnClickListener resourceOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ResourceOnClickListener) v.getContext()).onResourceClicked(profile);
                }
            };
            holder.nameView.setOnClickListener(resourceOnClickListener);
            holder.imageView.setOnClickListener(resourceOnClickListener);
            AccessibilityUtils.setActionLabel(holder.nameView, profileName);
            AccessibilityUtils.setActionLabel(holder.imageView, profileName);
        } else {
            holder.nameView.setEnabled(false);
        }

        holder.imageView.loadImage(holder.rootView.getContext(), profile.getImageUrl(), imageLoader, ImageConfigFactory.PROFILE.imageConfig);

        // disable friending if the profile corresponds to the current user
        boolean currentProfile = profile.getURI().equals(currentProfileUri);
        // The same own-profile check turns off following, while messaging keeps its configured
        // value.
        holder.buttonsWidget.setFriendingAllowed(!currentProfile && friendingAllowed);
        holder.buttonsWidget.setFollowingAllowed(currentProfile ? false : followingAllowed);
        holder.buttonsWidget.setMessagingAllowed(messagingAllowed);
        holder.buttonsWidget.setNavigationListener(navigationListener);
        holder.buttonsWidget.setButtonStates(profileStateContainer.getSocialState());

        final Resources res = context.getResources();

        ProfileStats profileStats = profileStateContainer.getProfileStats();

        // When stats are null, statsView is cleared.
        if (profileStats != null) {
            int shelfCount = profileStats.getPublicBookCount();
            int followers = profileStats.getFollowerCount();
            // Each count picks its own plural form before both fill the stats template; for
            // example 1 shelf book and 12 followers give the singular shelf string and the plural
            // follower string as the two arguments.
            Object[] args = {res.getQuantityString(R.plurals.shelf_stat, shelfCount, shelfCount), res.getQuantityString(R.plurals.follower_stat, followers, followers)};

            holder.statsView.setText(res.getString(R.string.profile_stats_body, args));
        } else {
            holder.statsView.setText(null);
        }

        // With showDescription false, description is null, so the view is hidden and its content
        // description cleared whatever the container holds; when descriptions are enabled, an
        // empty one also hides the view.
        Spanned description = showDescription ? profileStateContainer.getProfileDescription() : null;
        holder.descriptionView.setVisibility(
                showDescription && !TextUtils.isEmpty(description)
                        ? View.VISIBLE
                        : View.GONE
        );
        // For accessibility we set the content description of the description to be the full TextView's text.
        holder.descriptionView.setContentDescription(description);

        // The text comes from an EllipsizingTextView overload that takes the whole container, and
        // it is set even when the view is hidden.
        holder.descriptionView.setText(profileStateContainer);
    }

    /**
     * Holds the looked-up row views and a read-more listener tied to this row's read-more and
     * description views, made once per inflated row.
     */
    private static class SocialViewHolder {
        private final View rootView;
        private TextView nameView;
        private CircularProfileProgressView imageView;
        private TextView statsView;
        private SocialButtonsWidget buttonsWidget;
        private EllipsizingTextView descriptionView;
        private TextView readMoreView;
        private final ExpandingReadMoreListener readMoreListener;

        private SocialViewHolder(View itemView, String analyticsComponentName) {
            // rootView is the rootContainer child rather than itemView itself, and it supplies the
            // context used for image loading.
            rootView = itemView.findViewById(R.id.rootContainer);
            this.nameView = itemView.findViewById(R.id.profileName);
            this.imageView = itemView.findViewById(R.id.profileImage);
            this.statsView = itemView.findViewById(R.id.shelfFollowerStats);
            this.buttonsWidget = itemView.findViewById(R.id.socialButtons);
            // The analytics name is the same for every row of the adapter, so it is set once here
            // rather than on each bind.
            this.buttonsWidget.setAnalyticsComponentName(analyticsComponentName);
            this.descriptionView = itemView.findViewById(R.id.descriptionTextView);
            this.readMoreView = itemView.findViewById(R.id.readMore);
            // The read-more view's accessibility label is taken from its text as it stands at
            // construction.
            AccessibilityUtils.setActionLabel(readMoreView, readMoreView.getText());
            // The listener links the read-more view and the description view; the description view
            // and taps on read-more both report to it.
            this.readMoreListener = new ExpandingReadMoreListener(this.readMoreView, this.descriptionView);
            this.descriptionView.setReadMoreListener(this.readMoreListener);
            readMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap passes null to onReadMoreClicked instead of the clicked view.
                    readMoreListener.onReadMoreClicked(null);
                }
            });
        }
    }
}
