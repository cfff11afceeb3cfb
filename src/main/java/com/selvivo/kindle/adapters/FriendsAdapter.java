/*
 * Lists friend profiles and hands row creation and binding to an internal ProfileListAdapter over
 * the same list. When the list is empty, a single find-friends row takes its place. Nothing is
 * shown until setQuery has been given a non-null value, because getItemCount returns 0 while query
 * is null. The empty row's message depends on whether the list is the user's own and whether the
 * query is blank, and is passed to BaseFriendsFragment to build the find-friends view.
 */
package com.selvivo.kindle.adapters;

import app.adapters.ItemViewHolder;
import app.adapters.ListAdapterBase;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.fragments.BaseFriendsFragment;

import java.util.List;

import com.selvivo.kindle.application.CurrentProfileProvider;
import ads.StringUtils;

/**
 * Adapter for list of friends. Supports showing currently authenticated user's own friends, and
 * also other user's friends.
 */
public class FriendsAdapter extends ListAdapterBase {

    /**
     * These three fields are package-visible so FriendsAdapterInjector can set them.
     */
    AnalyticsReporter analyticsReporter;

    CurrentProfileProvider currentUserSource;

    BaseFriendsFragment friendsFragment;

    private final ProfileListAdapter profileAdapter;
    private final String userName;
    private final boolean ownProfile;
    /**
     * Null hides every row; any non-null value, even empty, shows either the friends or the
     * placeholder row.
     */
    private String query;


    public FriendsAdapter(boolean ownProfile, String userName, List data) {
        super(data);
        MyApplication.getInstance().getComponent().inject(this);
        this.ownProfile = ownProfile;
        this.userName = userName;
        this.profileAdapter = new ProfileListAdapter(data, "Friends");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout id 2131624064 also serves as the placeholder row's view type; any other type
        // goes to the profile adapter.
        if (viewType != 2131624064) {
            return profileAdapter.onCreateViewHolder(parent, viewType);
        } else {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            final View rowView = inflater.inflate(2131624064, parent, false);
            return new ItemViewHolder(rowView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 2131624064:
                // The row's context is cast to Activity, so it must be hosted in one.
                Activity activity = (Activity) holder.itemView.getContext();
                showFindFriends(activity, holder.itemView, getEmptyMessage(holder.itemView.getResources(), hasQuery()));
                break;
            default:
                profileAdapter.bindProfile((ProfileListAdapter.ProfileViewHolder) holder, position);
        }
    }

    /**
     * True when no query is set, or when the list is empty and the query is the empty string; e.g.
     * an empty list with query "a" is not empty state.
     */
    public boolean isEmptyState() {
        return (query == null || (super.getItemCount() == 0 && query.isEmpty()) );
    }

    private void showFindFriends(Activity activity, View parent, String emptyMessage) {
        BaseFriendsFragment.initFindFriendsView(activity, parent, emptyMessage, ownProfile, analyticsReporter);
    }

    public void setQuery(final String query) {
        this.query = query;
    }

    @Override
    public int getItemCount() {
        if (query == null) {
            return 0;
        }
        // One placeholder row replaces an empty list: 0 items with a query gives a count of 1,
        // while 5 items give 5.
        return super.getItemCount() == 0 ? 1 : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list every position is the placeholder type; otherwise the profile adapter
        // decides.
        return super.getItemCount() == 0 ? 2131624064 : profileAdapter.getItemViewType(position);
    }

    /**
     * Own list: a message with the query, or a plain one. Another user's list: both variants
     * include userName, with the query variant passing the query first.
     */
    private String getEmptyMessage(Resources r, boolean hasQuery) {
        if (ownProfile) {
            return hasQuery ? r.getString(2132083217, query) : r.getString(2132083216);
        } else {
            return hasQuery ? r.getString(2132083211, query, userName) :
                    r.getString(2132083788, userName);
        }
    }

    /**
     * Blank counts as no query, so whitespace-only text gets the no-query message even though
     * isEmptyState treats it as a query.
     */
    private boolean hasQuery() {
        return !StringUtils.isBlank(query);
    }
}
