/*
 * Shows one suggested reader to follow as a single-row section. It has a profile image, name, book
 * and follower counts, a follow-only social widget and a see-all button that opens
 * ReadersToFollowFragment. startDataLoad asks for one suggestion, and with auto_hide set it also
 * asks for the current user's profile stats. handleSuggestionsLoaded stores the suggestion
 * container and whether the user follows more than 5 readers, then reports success only when a
 * container arrived. Adapter builds and fills the whole row in onCreateViewHolder from that stored
 * container, and getItemCount hides the row only when auto_hide is set and the user already
 * follows enough readers.
 */
package com.selvivo.kindle.ui.sections;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemViewHolder;

import com.selvivo.android.util.PreferenceManager;

import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.ProfileStats;
import com.amazon.kindle.restricted.webservices.grok.GetProfileStatisticsRequest;
import com.amazon.kindle.restricted.webservices.grok.GetSuggestionsRequest;
import com.selvivo.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.requests.SuggestionsProfileTask;
import com.selvivo.kindle.ui.fragments.ReadersToFollowFragment;
import com.selvivo.kindle.ui.fragments.sectionlist.Section;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.statecontainers.SocialStateContainer;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.ui.widgets.SocialButtonsWidget;

import com.selvivo.kindle.application.CurrentProfileProvider;

import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;

import com.selvivo.kindle.utils.AccessibilityUtils;
import ads.BroadcastHelper;
import ads.BundleUtils;
import ads.ViewFinder;

public class ReadersToFollowSection extends Section<ReadersToFollowSection.Adapter> {
    private static final String KEY_AUTO_HIDE = "auto_hide";
    /**
     * The followee count the user must exceed for auto-hide; handleSuggestionsLoaded compares
     * against the same value, 5.
     */
    private static final int SPARSE_FEED_FOLLOWEE_THRESHOLD = 5;
    /**
     * A single adapter instance returned by every getAdapter call.
     */
    private final Adapter adapter = new Adapter();
    AnalyticsReporter analyticsReporter;
    CurrentProfileProvider currentProfileProvider;
    /**
     * Read by getItemCount; it stays false unless stats arrived with more than 5 followees.
     */
    private boolean followingEnoughUsers;
    ImageDownloader imageDownloader;
    PreferenceManager preferenceManager;
    /**
     * Unregistered and cleared in onDetach when non-null.
     */
    private BroadcastReceiver profileStatsReceiver;
    /**
     * The suggested profile, its stats and its social state, set by handleSuggestionsLoaded;
     * Adapter reads it when creating the row.
     */
    private SocialStateContainer socialStateContainer;

    /**
     * Binds nothing in onBindViewHolder: the single row is filled completely when its view holder
     * is created.
     */
    class Adapter extends RecyclerView.Adapter<ItemViewHolder> {
        Adapter() {
        }

        /**
         * Expects socialStateContainer to be set already, since profile, stats and social state
         * are all read from it here.
         */
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Holds the two formatted count phrases in format order: public books first, then
            // followers.
            Object[] statsArgs = new Object[2];
            Context context = parent.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.people_also_like_item, parent, false);
            final Profile profile = ReadersToFollowSection.this.socialStateContainer.getProfile();
            Resources resources = context.getResources();
            ProfileStats userStats = ReadersToFollowSection.this.socialStateContainer.getProfileStats();
            String name = profile.getDisplayName().toString();
            CircularProfileProgressView imageView = (CircularProfileProgressView) ViewFinder.findView(view, R.id.people_also_liked_item_profile_image);
            TextView nameView = (TextView) ViewFinder.findView(view, R.id.people_also_liked_item_name);
            TextView statsView = (TextView) ViewFinder.findView(view, R.id.people_also_liked_item_stats);
            String imageUrl = profile.getImageUrl();
            ImageDownloader imageDownloader = ReadersToFollowSection.this.imageDownloader;
            ImageConfigFactory imageConfigType = ImageConfigFactory.STANDARD;
            imageView.loadImage(parent.getContext(), imageUrl, imageDownloader, imageConfigType.imageConfig);
            nameView.setText(name);
            View.OnClickListener onProfileClickListener = new View.OnClickListener() {
                public void onClick(View v) {
                    ((ResourceOnClickListener)v.getContext()).onResourceClicked(profile);
                }
            };
            imageView.setOnClickListener(onProfileClickListener);
            // Both the image and the name get the display name as their accessibility description,
            // and both open the profile on click.
            AccessibilityUtils.setContentDescription(imageView, name);
            AccessibilityUtils.setContentDescription(nameView, name);
            nameView.setOnClickListener(onProfileClickListener);
            int follows = userStats.getFollowerCount();
            int publicShelf = userStats.getPublicBookCount();
            Object[] countArgs = new Object[1];
            countArgs[0] = publicShelf;
            // Each count picks its plural form and is also the format argument. For example, 3
            // public books and 12 followers give the first plural resource with 3 and the second
            // with 12, and the two phrases are joined by the outer format string.
            statsArgs[0] = resources.getQuantityString(2131951651, publicShelf, countArgs);
            countArgs = new Object[1];
            countArgs[0] = follows;
            statsArgs[1] = resources.getQuantityString(2131951626, follows, countArgs);
            statsView.setText(resources.getString(2132083001, statsArgs));
            SocialButtonsWidget socialButtonsWidget = (SocialButtonsWidget) ViewFinder.findView(view, R.id.people_also_liked_item_social_widget);
            socialButtonsWidget.setSocialStateContainer(ReadersToFollowSection.this.socialStateContainer);
            socialButtonsWidget.setNavigationListenerFromActivity(ReadersToFollowSection.this.getActivity());
            socialButtonsWidget.setTag(ReadersToFollowSection.this.socialStateContainer);
            socialButtonsWidget.setActionService(ReadersToFollowSection.this.getActionService());
            socialButtonsWidget.setAnalyticsReporter(ReadersToFollowSection.this.analyticsReporter);
            socialButtonsWidget.setCurrentProfileUri(ReadersToFollowSection.this.currentProfileProvider.getProfileUri());
            // Only following is enabled on this widget; messaging and friending are turned off.
            socialButtonsWidget.setMessagingAllowed(false);
            socialButtonsWidget.setFriendingAllowed(false);
            socialButtonsWidget.setFollowingAllowed(true);
            socialButtonsWidget.setButtonStates(ReadersToFollowSection.this.socialStateContainer.getSocialState());
            Button seeAllButton = (Button) ViewFinder.findView(view, R.id.people_also_liked_see_all_button);
            // The parent context must implement NavigationListener; it is captured once for the
            // see-all click.
            final NavigationListener navigationListener = (NavigationListener) parent.getContext();
            seeAllButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    navigationListener.navigateTo(ReadersToFollowFragment.newInstance());
                }
            });
            return new ItemViewHolder(view);
        }

        public void onBindViewHolder(ItemViewHolder holder, int position) {
        }

        /**
         * With auto_hide false the row always shows. With auto_hide true it shows unless
         * followingEnoughUsers is set, and then the count is 0.
         */
        public int getItemCount() {
            if (!ReadersToFollowSection.this.getArguments().getBoolean(ReadersToFollowSection.KEY_AUTO_HIDE, false)) {
                return 1;
            }
            if (!ReadersToFollowSection.this.followingEnoughUsers) {
                return 1;
            }
            return 0;
        }
    }

    public Adapter getAdapter() {
        return this.adapter;
    }

    /**
     * Stores only the auto_hide flag as an argument; getItemCount and startDataLoad both read it.
     */
    public static ReadersToFollowSection newInstance(boolean autoHide) {
        ReadersToFollowSection section = new ReadersToFollowSection();
        section.setArguments(BundleUtils.ofBoolean(KEY_AUTO_HIDE, autoHide));
        return section;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().getComponent().inject(this);
    }

    public void onDestroy() {
        super.onDestroy();
        // Cancels outstanding section tasks after the base class has torn down.
        cancelAllTasks();
    }

    public void onDetach() {
        super.onDetach();
        // Nulling the field after unregistering makes a repeated detach a no-op.
        if (this.profileStatsReceiver != null) {
            BroadcastHelper.unregisterReceiver(getActivity(), this.profileStatsReceiver);
            this.profileStatsReceiver = null;
        }
    }

    /**
     * Requests a single suggestion, matching the single row. With auto_hide set, the same task
     * also fetches the current profile's statistics, which handleSuggestionsLoaded needs to decide
     * hiding. Without it, the stats passed back may be null, so followingEnoughUsers ends up
     * false.
     */
    protected void startDataLoad(SectionTaskService sectionTaskService) {
        String currentProfileId = this.currentProfileProvider.getProfileId();
        String currentProfileUri = this.currentProfileProvider.getProfileUri();
        GetSuggestionsRequest request = new GetSuggestionsRequest("goodreads", currentProfileId);
        request.setLimit(1);
        if (getArguments().getBoolean(KEY_AUTO_HIDE, false)) {
            sectionTaskService.execute(new SuggestionsProfileTask(request, currentProfileUri, new GetProfileStatisticsRequest("goodreads", currentProfileId)) {
                public void onSuggestionsLoaded(@Nullable SocialStateContainer socialStateContainer, @Nullable ProfileStats profileStats) {
                    ReadersToFollowSection.this.handleSuggestionsLoaded(socialStateContainer, profileStats);
                }
            });
        } else {
            sectionTaskService.execute(new SuggestionsProfileTask(request, currentProfileUri) {
                public void onSuggestionsLoaded(@Nullable SocialStateContainer socialStateContainer, @Nullable ProfileStats profileStats) {
                    ReadersToFollowSection.this.handleSuggestionsLoaded(socialStateContainer, profileStats);
                }
            });
        }
    }

    private void handleSuggestionsLoaded(SocialStateContainer socialStateContainer, ProfileStats profileStats) {
        // Strictly greater than 5, so 5 followees gives false and the row shows, while 6 gives
        // true and auto-hide removes it. Null stats also give false.
        boolean enoughFollowees = profileStats != null && profileStats.getFolloweeCount() > 5;
        this.followingEnoughUsers = enoughFollowees;
        this.socialStateContainer = socialStateContainer;
        // The load counts as successful only when a suggestion container arrived.
        onSectionDataLoaded(socialStateContainer != null);
    }
}
