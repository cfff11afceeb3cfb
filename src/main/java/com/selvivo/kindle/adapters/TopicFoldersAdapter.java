/*
 * Lists the topic folders of one group, showing each folder's name, its thread count and, when
 * known, its unread count with a badge. Folders are read by position from the base list adapter.
 * Tapping a row opens the topic list for that folder. The call passes the group name and URI given
 * to the constructor, together with the folder's URI and name.
 */
package com.selvivo.kindle.adapters;

import app.adapters.ListAdapterBase;

import ads.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazon.kindle.grok.TopicFolder;
import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.fragments.GroupTopicsSectionListFragment;
import com.selvivo.kindle.ui.listeners.NavigationListener;

import app.common.AppResources;

public class TopicFoldersAdapter extends ListAdapterBase<TopicFolder, TopicFoldersAdapter.TopicViewHolder> {
  static class TopicViewHolder extends RecyclerView.ViewHolder {
    private TextView nameView;
    private TextView countView;
    private TextView unreadView;
    private View badgeView;

    private TopicViewHolder(View v) {
      super(v);
      nameView = (TextView)ViewFinder.find(v, R.id.folders_list_name);
      countView = (TextView)ViewFinder.find(v, R.id.folders_list_thread_count);
      unreadView = (TextView)ViewFinder.find(v, R.id.folders_list_unread_count);
      badgeView = ViewFinder.find(v, R.id.folders_list_badge_icon);
    }
  }

  /**
   * Not shown in rows; kept only to pass on when a folder is opened.
   */
  private final String groupName;
  private final String groupUri;

  public TopicFoldersAdapter(String groupUri, String groupName) {
    this.groupUri = groupUri;
    this.groupName = groupName;
  }

  @Override
  public void onBindViewHolder(TopicViewHolder holder, int position) {
    bindTopicFolder(holder, position);
  }

  public void bindTopicFolder(TopicViewHolder holder, int position) {
    final TopicFolder folder = get(position);
    holder.nameView.setText(folder.getName());
    // Narrowed to int for the plural lookup, where the count is both the quantity and the format
    // argument.
    final int totalTopics = (int)folder.getThreadCount();
    holder.countView.setText(AppResources.getQuantityString2(R.plurals.folders_list_thread_count, totalTopics, totalTopics));
    final int unreadCount = (int)folder.getUnreadCount();
    // -1 hides the unread text and the badge as INVISIBLE, which keeps their space in the layout;
    // any other value, zero included, is shown with the badge.
    if (unreadCount == -1) {
      holder.unreadView.setVisibility(View.INVISIBLE);
      holder.badgeView.setVisibility(View.INVISIBLE);
    } else {
      holder.unreadView.setText(AppResources.getQuantityString2(R.plurals.topics_list_unread_count_accessibility, unreadCount, unreadCount));
      holder.unreadView.setVisibility(View.VISIBLE);
      holder.badgeView.setVisibility(View.VISIBLE);
    }
    // The listener goes on the name's parent, so the container around the name takes the tap; each
    // bind replaces the previous listener.
    View parentView = (View)holder.nameView.getParent();
    parentView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ((NavigationListener)v.getContext())
          .navigateTo(GroupTopicsSectionListFragment.newInstance(groupName,
                                                                 groupUri,
                                                                 folder.getUri(),
                                                                 folder.getName()));
      }
    });
  }

  @Override
  public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.folders_list_item, parent, false);
    return new TopicViewHolder(view);
  }
}
