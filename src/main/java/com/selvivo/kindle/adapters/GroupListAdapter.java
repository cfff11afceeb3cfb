/*
 * Binds Group rows for a RecyclerView. onCreateViewHolder inflates a row layout and caches its
 * child views in a GroupViewHolder. onBindViewHolder casts to that holder and fills it from the
 * Group at the position, loading the image through the downloader given to the constructor. Each
 * bind writes the member count, the relative update date, the title and the description. It also
 * sets a click on the image's parent view that asks the hosting context, which must implement
 * NavigationListener, to open a GroupSectionListFragment for that group's URL.
 */
package com.selvivo.kindle.adapters;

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

import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.android.recyclerview.RVArrayAdapter;
import app.common.AppResources;
import app.common2.DateFormatter;
import app.common2.DateFormatUtils;
import app.common2.ViewUtils;

/**
 * Lists Group items from the RVArrayAdapter backing list; clicking a row opens that group's
 * section list.
 */
public class GroupListAdapter extends RVArrayAdapter {

    /**
     * Keeps the one downloader that every bound row uses for its image load.
     */
    public GroupListAdapter(ImageDownloader imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(2131624105, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder here returns a GroupViewHolder.
        bindGroupRow((GroupViewHolder) viewHolder, position);
    }

    public void bindGroupRow(GroupViewHolder groupViewHolder, int position) {
        final Group row = (Group) get(position);

        groupViewHolder.getImageView().loadImage(
            groupViewHolder.itemView.getContext(),
            row.getImageUrl(),
            imageLoader,
            ImageConfigFactory.STANDARD.imageConfig);

        // The member count is narrowed from long to int and passed twice, once to pick the plural
        // form and once as the format argument. For example, 1 picks the singular text and 12 the
        // plural.
        groupViewHolder.getCountText().setText(
            AppResources.getQuantityString2(
                2131951628,
                (int)row.getMemberCount(),
                (int)row.getMemberCount()));


        // Only the primary part of the formatted relative date is shown in the author line.
        DateFormatter.FormattedDate relativeDate =
            DateFormatUtils.getRelativeDate(groupViewHolder.itemView.getContext(), row.getUpdatedAt());
        groupViewHolder
            .getAuthorText()
            .setText(AppResources.getString2(2132083377, relativeDate.getPrimary()));

        groupViewHolder.getTitleText().setText(row.getTitle());
        groupViewHolder.getDescriptionText().setText(row.getDescription());

        // The context is cast at bind time, so a host that doesn't implement NavigationListener
        // throws ClassCastException during binding, not on click.
        final NavigationListener listener = (NavigationListener) groupViewHolder.itemView.getContext();
        ((View) groupViewHolder.getImageView().getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read on click from the row captured at bind. Because holders are
                // recycled, each bind replaces the previous click listener.
                String groupUrl = row.getUrl();
                listener.navigateTo(
                        GroupSectionListFragment.newInstance(groupUrl));
            }
        });
    }



    // --- private ---

    private final ImageDownloader imageLoader;

    static class GroupViewHolder extends RecyclerView.ViewHolder {
        private GroupProgressView  imageView;
        private TextView         titleText;
        private TextView         countText;
        private TextView         authorText;
        private TextView         descriptionText;

        private GroupViewHolder(View itemView) {
            super(itemView);

            // Each child view is looked up once here, so binds reuse the cached references.
            imageView       = ViewUtils.findView(itemView, R.id.group_image);
            titleText       = ViewUtils.findView(itemView, R.id.group_title);
            countText       = ViewUtils.findView(itemView, R.id.group_count_text);
            authorText      = ViewUtils.findView(itemView, R.id.group_last_updated_text);
            descriptionText = ViewUtils.findView(itemView, R.id.group_description_text);
        }

        private TextView getDescriptionText() {
            return descriptionText;
        }

        private GroupProgressView getImageView() {
            return imageView;
        }

        private TextView getAuthorText() {
            return authorText;
        }

        private TextView getCountText() {
            return countText;
        }

        private TextView getTitleText() {
            return titleText;
        }
    }

}
