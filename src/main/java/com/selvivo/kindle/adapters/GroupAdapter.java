/*
 * Shows community groups held by ListAdapterBase, one item_group row each. The holder caches five
 * child views when it is created. Binding fills them from the Group at that position: image,
 * member count, relative last-activity time, title and description. It also wires the image's
 * parent view so that a tap opens the group's section list through the hosting context's
 * NavigationListener.
 */
package com.selvivo.kindle.adapters;

import app.adapters.ListAdapterBase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazon.kindle.grok.Group;
import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.fragments.GroupSectionListFragment;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.widgets.GroupProgressView;

import app.common2.DateFormatter;
import ads.ViewFinder;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import resources.ResourceStrings;

public class GroupAdapter extends ListAdapterBase<Group, GroupAdapter.GroupViewHolder> {
    /**
     * Shared by every row's image load.
     */
    private final ImageDownloader imageDownloader;

    public GroupAdapter(ImageDownloader imageDownloader) {
        this.imageDownloader = imageDownloader;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_group, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        bindGroupViewHolder(holder, position);
    }

    /**
     * get(position) reads from the list kept by ListAdapterBase.
     */
    public void bindGroupViewHolder(GroupViewHolder holder, int position) {
        final Group group = (get(position));
        GroupProgressView progressView = GroupViewHolder.getProgressView(holder);
        // The group image loads with the standard image config.
        progressView.loadImage(holder.itemView.getContext(), group.getImageUrl(), imageDownloader, ImageConfigFactory.STANDARD.imageConfig);
        // The member count is cast to int for both plural selection and the displayed number, e.g.
        // 1 picks the singular form and 5 the plural one.
        GroupViewHolder.getCountView(holder).setText(
            ResourceStrings.getQuantityString(R.plurals.communities_count, (int) group.getMemberCount(), (int) group.getMemberCount()));
        // Only the primary part of the formatted relative time is used, inserted into the prefixed
        // "active" string.
        DateFormatter.FormattedDate formattedDate = DateFormatter.formatRelativeTime(holder.itemView.getContext(), group.getLastActivityTime());
        GroupViewHolder.getDateView(holder).setText(ResourceStrings.getFormattedString(R.string.active_amount_format_with_prefix, formattedDate.getPrimary()));
        GroupViewHolder.getTitleView(holder).setText(group.getTitle());
        GroupViewHolder.getDescriptionView(holder).setText(group.getDescription());

        // Resolved at bind time. The hosting context must implement NavigationListener or the cast
        // throws.
        final NavigationListener navigationListener = (NavigationListener) holder.itemView.getContext();
        ((View) progressView.getParent()).setOnClickListener(
            new View.OnClickListener() {
                // The tap target is the image's parent container, not the image itself. group is
                // final, so the listener opens the group from this bind.
                public void onClick(View v) {
                    navigationListener.navigateTo(
                        GroupSectionListFragment.newInstance(group.getGroupId()));
                }
            });
    }

    /**
     * Static nested holder. The static getters let the adapter read its private view fields.
     */
    static class GroupViewHolder extends RecyclerView.ViewHolder {
        private TextView descriptionView;
        private GroupProgressView progressView;
        private TextView dateView;
        private TextView countView;
        private TextView titleView;

        /**
         * Private constructor, so only the enclosing adapter creates holders. All lookups happen
         * here, so binding does none.
         */
        private GroupViewHolder(View itemView) {
            super(itemView);
            progressView = ViewFinder.findView(itemView, R.id.icon_view);
            titleView = ViewFinder.findView(itemView, R.id.title_view);
            countView = ViewFinder.findView(itemView, R.id.count_view);
            dateView = ViewFinder.findView(itemView, R.id.date_view);
            descriptionView = ViewFinder.findView(itemView, R.id.description_view);
        }

        static TextView getDescriptionView(GroupViewHolder viewHolder) {
            return viewHolder.descriptionView;
        }

        static GroupProgressView getProgressView(GroupViewHolder viewHolder) {
            return viewHolder.progressView;
        }

        static TextView getDateView(GroupViewHolder viewHolder) {
            return viewHolder.dateView;
        }

        static TextView getCountView(GroupViewHolder viewHolder) {
            return viewHolder.countView;
        }

        static TextView getTitleView(GroupViewHolder viewHolder) {
            return viewHolder.titleView;
        }
    }
}
