/*
 * Binds SocialStateContainer items into RecyclerView rows, each showing a profile's avatar, name,
 * optional book and friend stats, and a social buttons widget. The reporter and profile provider
 * are filled by field injection from the application component during construction. The image
 * downloader, action service and page name come from the caller. Each new holder looks up its four
 * views once, and each bind resets all four so a recycled row keeps nothing from its last item.
 */
package com.selvivo.kindle.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.ProfileStats;
import com.selvivo.android.recyclerview.RVArrayAdapter;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.platform.ActionTaskService;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.statecontainers.SocialStateContainer;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.ui.widgets.SocialButtonsWidget;
import com.selvivo.kindle.utils.UiUtils;
import com.selvivo.util.ResUtils;

import java.util.List;

import javax.inject.Inject;

public class FollowerAdapter extends RVArrayAdapter<SocialStateContainer, FollowerAdapter.FollowerViewHolder> {

    private final ImageDownloader imageDownloader;
    private final ActionTaskService actionService;
    private final String analyticsPageName;

    /**
     * Set by the injector rather than the constructor; it holds a value once the inject call in
     * the constructor has run.
     */
    @Inject
    ICurrentProfileProvider currentProfileProvider;
    @Inject
    AnalyticsReporter analyticsReporter;


    /**
     * The list goes to RVArrayAdapter as given. Injection happens inside the constructor, so both
     * injected fields are set before any row can be bound.
     */
    public FollowerAdapter(final List<SocialStateContainer> containers, final ImageDownloader imageDownloader,
            final ActionTaskService actionService, final String analyticsPageName) {
        super(containers);

        // Inject the analytics reporter and the current profile provider.
        MyApplication.getInstance().getGoodreadsAppComponent().inject(this);

        this.actionService = actionService;
        this.imageDownloader = imageDownloader;
        this.analyticsPageName = analyticsPageName;
    }

    @Override
    public FollowerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        final LayoutInflater layoutInflater = LayoutInflater.from(context);

        final View view = layoutInflater.inflate(R.layout.list_item_tofollow_content, parent, false);
        final FollowerViewHolder holder = new FollowerViewHolder(view);
        // Set once per holder because the page name is the same for every row.
        holder.btnsSocial.setAnalyticsComponentName(analyticsPageName);
        return holder;
    }

    @Override
    public void onBindViewHolder(FollowerViewHolder holder, int position) {
        final SocialStateContainer follower = get(position);
        // Avatar and name share one listener that hands the profile to the hosting context. That
        // context must implement ResourceOnClickListener, or the cast throws ClassCastException.
        final View.OnClickListener resourceClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ResourceOnClickListener)v.getContext()).onResourceClicked(follower.getProfile());
            }
        };
        holder.imgAvatar.setOnClickListener(resourceClickListener);
        holder.tvName.setOnClickListener(resourceClickListener);

        final String imageUrl = follower.getProfile().getImageURL();
        holder.imgAvatar.loadImage(holder.itemView.getContext(), imageUrl, imageDownloader,
                ImageConfigFactory.PROFILE.imageConfig);

        holder.tvName.setText(LString.getSafeDisplay(follower.getProfile().getDisplayName()));

        // Stats are optional; with none, tvStats is cleared so a recycled row shows no stale
        // stats.
        ProfileStats stats = follower.getProfileStats();
        String booksTextVal = "";
        String friendsTextVal = "";
        if (stats != null) {
            // Each count is passed twice: once to choose the plural form and once as the format
            // argument. A count of 1 picks the singular form with 1 filled in, and 3 picks the
            // plural form with 3.
            booksTextVal = ResUtils.getQuantityString(R.plurals.shared_books_stat_format,
                stats.getPublicBookCount(), stats.getPublicBookCount());
            friendsTextVal = ResUtils.getQuantityString(R.plurals.friends_stat_format,
                stats.getFriendCount(), stats.getFriendCount());

            // Both phrases are joined into the single stats line by the books_and_social_stats
            // format.
            String stringToSet = ResUtils.getStringByResId(R.string.books_and_social_stats, booksTextVal, friendsTextVal);
            holder.tvStats.setText(stringToSet);
        } else {
            holder.tvStats.setText("");
        }

        // Messaging is turned off for every follower row. The remaining setters give the widget
        // its container, current state, tag, services and the current user's URI, all refreshed on
        // each bind.
        holder.btnsSocial.setMessagingAllowed(false);
        holder.btnsSocial.setSocialStateContainer(follower);
        holder.btnsSocial.setButtonStates(follower.getSocialState());
        holder.btnsSocial.setTag(follower);
        holder.btnsSocial.setActionService(actionService);
        holder.btnsSocial.setAnalyticsReporter(analyticsReporter);
        holder.btnsSocial.setCurrentProfileUri(currentProfileProvider.getGoodreadsUserUri());
    }

    /**
     * Caches the four child views found by id once per inflated row. The enclosing adapter reads
     * these private fields directly, which Java allows for an inner class.
     */
    class FollowerViewHolder extends RecyclerView.ViewHolder {

        private CircularProfileProgressView imgAvatar;
        private TextView tvName;
        private TextView tvStats;
        private SocialButtonsWidget btnsSocial;


        FollowerViewHolder(final View itemView) {
            super(itemView);
            imgAvatar = (CircularProfileProgressView) UiUtils.findViewById(itemView, R.id.profile_thumb);
            tvName = (TextView) UiUtils.findViewById(itemView, R.id.profile_name);
            tvStats = (TextView) UiUtils.findViewById(itemView, R.id.profile_stats);
            btnsSocial = (SocialButtonsWidget) UiUtils.findViewById(itemView, R.id.social_widget);
        }
    }
}
