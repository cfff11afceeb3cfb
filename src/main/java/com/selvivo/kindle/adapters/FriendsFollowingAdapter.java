/*
 * Lists profiles as rows showing an avatar, a display name and a line of book and friend counts,
 * built on RVArrayAdapter, which holds the ProfileContainer list read through get(position). The
 * constructor injects the reporter, the current profile provider and the image downloader from the
 * application component. Tapping the avatar or the name passes the row's profile to the hosting
 * context as a ResourceOnClickListener. When a row has no stats, the stats line is hidden but
 * keeps its space.
 */
package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazon.kindle.grok.ProfileStats;
import com.selvivo.android.recyclerview.RVArrayAdapter;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.ui.listeners.ResourceOnClickListener;
import com.selvivo.kindle.ui.statecontainers.ProfileContainer;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.utils.UiUtils;
import com.selvivo.util.ResUtils;

import java.util.List;

import javax.inject.Inject;

public class FriendsFollowingAdapter extends RVArrayAdapter<ProfileContainer, FriendsFollowingAdapter.FriendFollowingViewHolder> {
    @Inject
    AnalyticsReporter analyticsReporter;
    @Inject
    ICurrentProfileProvider currentProfileProvider;
    @Inject
    ImageDownloader imageDownloader;

    private final String analyticsPage;

    public FriendsFollowingAdapter(List<ProfileContainer> data, final String analyticsPage) {
        super(data);
        // Injection runs in the constructor, so imageDownloader is set before any row is bound.
        MyApplication.getInstance().getGoodreadsAppComponent().inject(this);
        this.analyticsPage = analyticsPage;
    }

    @Override
    public FriendFollowingViewHolder onCreateViewHolder(ViewGroup parent,
                                                        int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_friendsfollowing, parent, false);
        return new FriendFollowingViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FriendFollowingViewHolder holder, int position) {
        final ProfileContainer profileContainer = get(position);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to ResourceOnClickListener, so the hosting context must
                // implement it or the click throws ClassCastException.
                ResourceOnClickListener listener = (ResourceOnClickListener) v.getContext();
                listener.onResourceClicked(profileContainer.getProfile());
            }
        };
        holder.imgAvatar.setOnClickListener(onClickListener);
        holder.imgAvatar.loadImage(holder.itemView.getContext(), profileContainer.getProfile().getImageURL(),
                imageDownloader, ImageConfigFactory.PROFILE.imageConfig);
        // Converted to a String once and reused as both the avatar's content description and the
        // name text.
        String displayName = profileContainer.getProfile().getDisplayName().toString();
        holder.imgAvatar.setContentDescription(displayName);

        holder.tvName.setOnClickListener(onClickListener);
        holder.tvName.setText(displayName);
        ProfileStats stats = profileContainer.getProfileStats();
        // Stats can be null for a profile; the row then shows no count line.
        if (stats != null) {
            int friendCount = stats.getFriendCount();
            int bookCount = stats.getPublicBookCount();
            // Each quantity string chooses its plural form by count and also formats the count in,
            // so a bookCount of 1 and a bookCount of 5 can take different forms;
            // books_and_social_stats then joins the two parts into one line.
            String bookCountString = ResUtils.getQuantityString(R.plurals.shared_books_stat_format, bookCount, bookCount);
            String friendCountString = ResUtils.getQuantityString(R.plurals.friends_stat_format, friendCount, friendCount);
            String countsString = ResUtils.getStringByResId(R.string.books_and_social_stats, bookCountString, friendCountString);
            holder.tvStats.setText(countsString);
            holder.tvStats.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row the same height with or without stats, and
            // it also hides text left by a recycled holder.
            holder.tvStats.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Every row returns the same layout id as its view type, so all rows share one holder type
        // and one recycling pool.
        return R.layout.list_item_friendsfollowing;
    }

    /**
     * Caches the three views of an inflated row; the fields are final because they are set only
     * here.
     */
    static class FriendFollowingViewHolder extends RecyclerView.ViewHolder {
        private final CircularProfileProgressView imgAvatar;
        private final TextView tvName;
        private final TextView tvStats;

        FriendFollowingViewHolder(View v) {
            super(v);
            imgAvatar = (CircularProfileProgressView) UiUtils.findViewById(v, R.id.profile_thumb);
            tvName = (TextView) UiUtils.findViewById(v, R.id.profile_name);
            tvStats = (TextView) UiUtils.findViewById(v, R.id.profile_stats_friends_and_books);
        }
    }
}
