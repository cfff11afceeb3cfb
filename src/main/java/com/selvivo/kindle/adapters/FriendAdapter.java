/*
 * Lists a profile's friends in a RecyclerView and hands row creation, binding and view types to a
 * FriendsFollowingAdapter built on the same list. When the list is empty, a single find-friends
 * row stands in for it. The search query set from outside drives the count: null gives no rows,
 * and otherwise an empty list gives the one placeholder row. The placeholder's message depends on
 * whether the profile is first person and whether a search is active, and the row is set up by
 * BaseFriendsFragment.initFindFriendsView.
 */
package com.selvivo.kindle.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.android.recyclerview.ConcreteViewHolder;
import com.selvivo.android.recyclerview.RVArrayAdapter;
import com.selvivo.kindle.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.fragments.BaseFriendsFragment;
import com.selvivo.kindle.ui.statecontainers.ProfileContainer;
import com.selvivo.kindle.utils.StringUtils;

import java.util.List;

import javax.inject.Inject;

public class FriendAdapter extends RVArrayAdapter<ProfileContainer, RecyclerView.ViewHolder> {

    /**
     * The layout id doubles as the placeholder's view type, so no type from the delegate may equal
     * it; every other type is created by the delegate.
     */
    private static final int VIEW_TYPE_EMPTY = R.layout.find_friends;

    private final FriendsFollowingAdapter friendsFollowingAdapter;

    @Inject
    AnalyticsReporter analyticsReporter;
    @Inject
    BaseFriendsFragment baseFriendsFragment;
    @Inject
    ICurrentProfileProvider currentProfileProvider;

    private final boolean isFirstPerson;
    private final String profileName;
    private String searchQuery;

    public FriendAdapter(final boolean isFirstPerson, final String profileName,
            final List<ProfileContainer> containers) {
        super(containers);

        MyApplication.getInstance().getGoodreadsAppComponent().inject(this);

        this.isFirstPerson = isFirstPerson;
        this.profileName = profileName;

        // Shares this adapter's list, so a position means the same item in both adapters.
        this.friendsFollowingAdapter = new FriendsFollowingAdapter(containers, "Friends");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != VIEW_TYPE_EMPTY) {
            return friendsFollowingAdapter.onCreateViewHolder(parent, viewType);
        }
        final Context context = parent.getContext();
        final LayoutInflater layoutInflater = LayoutInflater.from(context);

        final View view = layoutInflater.inflate(VIEW_TYPE_EMPTY, parent, false);
        return new ConcreteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row's context must be an Activity for this cast to succeed.
        if(getItemViewType(position) == VIEW_TYPE_EMPTY) {
            setupFindFriendsView((Activity)holder.itemView.getContext(), holder.itemView,
                    getEmptyMessage(holder.itemView.getResources(), isSearching()));
        } else {
            friendsFollowingAdapter.onBindViewHolder((FriendsFollowingAdapter.FriendFollowingViewHolder)holder, position);
        }
    }

    private boolean isSearching() {
        return !StringUtils.isBlank(searchQuery);
    }

    /**
     * Four cases. A first-person search for ann uses empty_friends_search with ann, and first
     * person without a search uses empty_friends_message. Third person adds profileName to both
     * forms: empty_3p_friends_search with the query and the name, or
     * profile_friends_empty_third_person with the name.
     */
    private String getEmptyMessage(final Resources resources, final boolean isSearching) {
        final String message;
        if (isFirstPerson) {
            message = isSearching ?
                    resources.getString(R.string.empty_friends_search, this.searchQuery) :
                    resources.getString(R.string.empty_friends_message);
        } else {
            message = isSearching ?
                    resources.getString(R.string.empty_3p_friends_search, this.searchQuery, profileName) :
                    resources.getString(R.string.profile_friends_empty_third_person, profileName);
        }
        return message;
    }

    private void setupFindFriendsView(Activity activity, View layout, String message) {
        AnalyticsReporter analyticsReporter = this.analyticsReporter;
        BaseFriendsFragment.initFindFriendsView(activity, layout, message, isFirstPerson, analyticsReporter);
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list, every position reports the placeholder type; otherwise the delegate
        // decides.
        return super.getItemCount() == 0 ? VIEW_TYPE_EMPTY : friendsFollowingAdapter.getItemViewType(position);
    }

    public boolean hasNoFriends() {
        // True when no query has been set yet, or when the list is empty and the query is exactly
        // empty. A whitespace-only query with an empty list gives false.
        return this.searchQuery == null || (super.getItemCount() == 0 && searchQuery.isEmpty());
    }

    @Override
    public int getItemCount() {
        // For example: a null query gives 0 rows, an empty list with a query set gives 1
        // placeholder row, and 12 items give 12.
        return searchQuery == null ? 0 : super.getItemCount() == 0 ? 1 : super.getItemCount();
    }

    /**
     * Only stores the query; the count and the empty message use it the next time the view asks
     * for them.
     */
    public void setCurrentFriendSearchQuery(String query) {
        this.searchQuery = query;
    }
}
