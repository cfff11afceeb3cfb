/*
 * Binds a list of SocialStateContainer items to rows that show a profile's name, thumbnail, stats,
 * optional description and social action buttons. getView inflates a row only when it is not
 * handed a recycled view, builds a SocialViewHolder for it, and applies the per-row settings that
 * never change. setViewData then refills every field from the current item on each call. The
 * constructor flags decide which buttons and whether the description may appear. The current
 * profile URI keeps friend and follow actions off the viewer's own row.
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
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.ui.listeners.ExpandingReadMoreListener;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.statecontainers.SocialStateContainer;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.ui.widgets.EllipsizingTextView;
import com.selvivo.kindle.ui.widgets.SocialButtonsWidget;
import com.selvivo.kindle.utils.AccessibilityUtils;

public class ProfileToFollowAdapter extends NoContextArrayAdapter<SocialStateContainer> {
    private ActionTaskService actionService;
    private ImageDownloader imageDownloader;
    private final boolean displayFriendButton;
    private final boolean displayMessageButton;
    private final boolean displayFollowButton;
    private final boolean displayText;
    /**
     * URI of the viewing profile; it is handed to each row's button widget, and rows whose profile
     * URI equals it get no friend or follow action.
     */
    private final String currentProfileUri;
    private final boolean displayDivider;
    /**
     * Passed to each holder's button widget when the row is inflated, so the widget's analytics
     * carry this component name.
     */
    private final String analyticsComponentName;
    private AnalyticsReporter analyticsReporter;
    private final NavigationListener listener;

    public ProfileToFollowAdapter(ImageDownloader imageDownloader, ActionTaskService actionService,
            AnalyticsReporter analyticsReporter,
            String currentProfileUri, boolean displayFriendButton, boolean displayMessageButton,
            boolean displayFollowButton, boolean displayText,
            String analyticsComponentName, NavigationListener listener) {
        this.actionService = actionService;
        this.imageDownloader = imageDownloader;
        this.displayFriendButton = displayFriendButton;
        this.displayMessageButton = displayMessageButton;
        this.displayFollowButton = displayFollowButton;
        this.displayText = displayText;
        this.currentProfileUri = currentProfileUri;
        this.displayDivider = true;
        this.analyticsComponentName = analyticsComponentName;
        this.analyticsReporter = analyticsReporter;
        this.listener = listener;
    }

    @Override
    public View getView(int position, View inView, ViewGroup parent) {
        SocialStateContainer socialStateContainer = getItem(position);
        SocialViewHolder holder;
        // This setup runs once per inflated row. The holder stored as the view's tag lets a
        // recycled row skip both the findViewById lookups and this wiring.
        if (inView == null) {
            inView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.list_item_tofollow_content, parent, false);
            holder = new SocialViewHolder(inView, analyticsComponentName);
            holder.socialButtonsWidget.setCurrentProfileUri(currentProfileUri);
            holder.socialButtonsWidget.setActionService(actionService);
            holder.socialButtonsWidget.setAnalyticsReporter(analyticsReporter);
            if (!displayDivider) {
                holder.contentContainer.setBackground(null);
            }
            inView.setTag(holder);
        } else {
            holder = (SocialViewHolder) inView.getTag();
        }
        // Item-specific state is rebound on every call, because a recycled row still holds the
        // previous item's data.
        holder.socialButtonsWidget.setSocialStateContainer(socialStateContainer);
        setViewData(holder, socialStateContainer);
        // Points the widget's tag at the container now shown, not at the one from the row's
        // earlier use.
        holder.socialButtonsWidget.setTag(socialStateContainer);
        return inView;
    }

    private void setViewData(SocialViewHolder holder, SocialStateContainer socialStateContainer) {
        final Profile profile = socialStateContainer.getProfile();

        String strippedSafeDisplay = LString.getStrippedSafeDisplay(profile.getDisplayName());
        holder.nameView.setText(strippedSafeDisplay);
        holder.profileThumb.setContentDescription(strippedSafeDisplay);

        Context ctx = holder.nameView.getContext();
        // The name and thumbnail become clickable only when the hosting Context implements
        // ResourceOnClickListener. The click reports the profile captured for this bind, so a
        // recycled row reports its new profile once rebound.
        if (ctx instanceof ResourceOnClickListener) {
            holder.nameView.setEnabled(true);
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View inView) {
                    Context ctx = inView.getContext();
                    ((ResourceOnClickListener) ctx).onResourceClicked(profile);
                }
            };
            holder.nameView.setOnClickListener(clickListener);
            holder.profileThumb.setOnClickListener(clickListener);
            AccessibilityUtils.setContentDescriptionAsLink(holder.nameView, strippedSafeDisplay);
            AccessibilityUtils.setContentDescriptionAsLink(holder.profileThumb, strippedSafeDisplay);
        } else {
            holder.nameView.setEnabled(false);
        }

        holder.profileThumb.loadImage(
                holder.contentContainer.getContext(),
                profile.getImageURL(),
                imageDownloader,
                ImageConfigFactory.PROFILE.imageConfig);

        // If currentProfileUri is null, equals returns false and every row counts as another
        // profile. Messaging is gated only by displayMessageButton, not by this check.
        boolean isNotCurrentProfile = !profile.getURI().equals(currentProfileUri);
        holder.socialButtonsWidget.setFriendingAllowed(isNotCurrentProfile && displayFriendButton);
        holder.socialButtonsWidget.setFollowingAllowed(isNotCurrentProfile && displayFollowButton);
        holder.socialButtonsWidget.setMessagingAllowed(displayMessageButton);
        holder.socialButtonsWidget.setNavigationListener(listener);

        holder.socialButtonsWidget.setButtonStates(socialStateContainer.getSocialState());

        Resources res = ctx.getResources();
        ProfileStats profileStats = socialStateContainer.getProfileStats();

        // When stats are null, statsView is cleared, so a recycled row does not keep the previous
        // profile's stats text.
        if (profileStats != null) {
            // Each count is passed twice: first to pick the plural form, then as the format
            // argument. For example, 1 shared book selects the singular form and 3 selects the
            // plural.
            String[] profileStatStrings = {
                    res.getQuantityString(R.plurals.shared_books_stat_format,
                            profileStats.getPublicBookCount(),
                            profileStats.getPublicBookCount()),
                    res.getQuantityString(R.plurals.followers_stat_format,
                            profileStats.getFollowerCount(), profileStats.getFollowerCount())
            };
            // The cast spreads the two strings as separate format arguments instead of passing
            // them as one array argument.
            String stats = res.getString(R.string.suggested_readers_stats_template,
                    (Object[]) profileStatStrings);
            holder.statsView.setText(stats);
        } else {
            holder.statsView.setText(null);
        }

        // With displayText false the description is null, so the view is hidden and its content
        // description is cleared. Otherwise the view shows only when the description is non-empty.
        Spanned profileDescription = displayText ? socialStateContainer.getProfileDescription() : null;
        holder.descriptionView.setVisibility(displayText && !TextUtils.isEmpty(profileDescription) ? View.VISIBLE : View.GONE);
        holder.descriptionView.setContentDescription(profileDescription);
        holder.descriptionView.setText(socialStateContainer);
    }

    /**
     * Caches a row's child views. It is created once per inflated row in getView and kept as that
     * row's tag, so the lookups here are not repeated on rebind.
     */
    private static class SocialViewHolder {
        private final View contentContainer;
        private TextView nameView;
        private CircularProfileProgressView profileThumb;
        private TextView statsView;
        private SocialButtonsWidget socialButtonsWidget;
        private EllipsizingTextView descriptionView;
        private TextView readMoreButton;
        private final ExpandingReadMoreListener readMoreListener;

        private SocialViewHolder(View view, String analyticsComponentName) {
            contentContainer = view.findViewById(R.id.social_content_container);
            nameView = (TextView) view.findViewById(R.id.profile_name);
            profileThumb = (CircularProfileProgressView) view.findViewById(R.id.profile_thumb);
            statsView = (TextView) view.findViewById(R.id.profile_stats);
            socialButtonsWidget = (SocialButtonsWidget) view.findViewById(R.id.social_widget);
            // The component name is set here because the holder is built once per row; getView
            // sets the widget's other fixed settings right after construction.
            socialButtonsWidget.setAnalyticsComponentName(analyticsComponentName);

            descriptionView = view.findViewById(R.id.profile_description);
            readMoreButton = view.findViewById(R.id.read_more_btn);
            AccessibilityUtils.setContentDescriptionAsLink(readMoreButton, readMoreButton.getText());
            // One ExpandingReadMoreListener ties this row's button and description view together
            // and stays with the holder across rebinds to other profiles.
            readMoreListener = new ExpandingReadMoreListener(readMoreButton, descriptionView);
            descriptionView.setReadMoreListener(readMoreListener);
            readMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    readMoreListener.onReadMoreClicked(null);
                }
            });
        }
    }
}
