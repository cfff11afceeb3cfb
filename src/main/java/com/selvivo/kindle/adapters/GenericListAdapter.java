/*
 * Renders GenericListItem entries as clickable cards and picks one of four layouts for each item
 * from its LayoutType. getItemViewType maps LAYOUT_1 to LAYOUT_3 onto 0 to 2 and anything else
 * onto 3. onCreateViewHolder uses that number as an index into layoutIds, so the two must stay
 * aligned. Binding copies the title, book count, thumbnails and list id into a GenericViewHolder.
 * Its click handler asks the hosting context, as a NavigationListener, to open a BookListFragment
 * for that list.
 */
package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.fragments.booklist.BookListFragment;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.widgets.GenericListItem;
import com.selvivo.kindle.ui.widgets.ListopiaCarouselListCommonIconView;
import com.selvivo.kindle.utils.ad.PageAdUnit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.selvivo.kindle.imagehandler.ImageDownloader;

public class GenericListAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes double as indices into layoutIds, so the values 0 to 3 must match that
     * list's order.
     */
    private int layout1ViewType = 0;
    private int layout2ViewType = 1;
    private int layout3ViewType = 2;
    private int defaultViewType = 3;

    private List<GenericListItem> items;
    /**
     * Order matters: entry i is the layout inflated for view type i.
     */
    private List<Integer> layoutIds = new ArrayList<>(Arrays.asList(
            R.layout.generic_list_layout_1, R.layout.generic_list_layout_2,
            R.layout.generic_list_layout_3, R.layout.generic_list_layout_default));
    private ImageDownloader imageDownloader;

    public GenericListAdapter(List<GenericListItem> items, ImageDownloader imageDownloader) {
        this.items = items;
        this.imageDownloader = imageDownloader;
    }

    @Override
    public GenericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // viewType comes from getItemViewType, e.g. LAYOUT_2 gives 1, which inflates
        // generic_list_layout_2.
        View view = layoutInflater.inflate(layoutIds.get(viewType), parent, false);
        return new GenericViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates GenericViewHolder instances.
        bindGenericViewHolder((GenericViewHolder) holder, position);
    }

    /**
     * Reads the item at position and passes its fields, plus the adapter's shared downloader, to
     * the holder.
     */
    public void bindGenericViewHolder(GenericViewHolder holder, int position) {
        GenericListItem item = items.get(position);

        holder.bind(
                item.getListTitle(), item.getListBooksCount(),
                item.getImageURLs(), item.getListId(),
                imageDownloader);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        GenericListItem object = items.get(position);
        // Types are compared by reference. Any value other than the three named layouts, including
        // null, falls through to the default layout.
        if(object.getType() == GenericListItem.LayoutType.LAYOUT_1) {
            return layout1ViewType;
        }
        else if(object.getType() == GenericListItem.LayoutType.LAYOUT_2) {
            return layout2ViewType;
        }
        else if(object.getType() == GenericListItem.LayoutType.LAYOUT_3) {
            return layout3ViewType;
        }

        return defaultViewType;
    }

    /**
     * Only swaps the list reference. Callers must notify the adapter themselves for the
     * RecyclerView to show the new data.
     */
    public void setData(List<GenericListItem> items) {
        this.items = items;
    }

    /**
     * Inner class, so each holder keeps a reference to the enclosing adapter. Child views are
     * looked up once, here, rather than on every bind.
     */
    public class GenericViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView titleView;
        ConstraintLayout containerLayout;
        TextView booksCountView;
        ListopiaCarouselListCommonIconView iconView;

        public GenericViewHolder(View view) {
            super(view);
            this.view = view;
            titleView = (TextView)view.findViewById(R.id.generic_list_title);
            containerLayout = view.findViewById(R.id.generic_list_container);
            booksCountView = (TextView)view.findViewById(R.id.generic_list_book_count);
            iconView = (ListopiaCarouselListCommonIconView) view.findViewById(R.id.generic_list_image_view);
        }

        public void bind(String title, String booksCount, List<String> imageUrls, String
            listId, ImageDownloader imageDownloader) {
            titleView.setText(title);
            containerLayout.setContentDescription(title);
            // An empty count leaves the label blank instead of reaching Integer.parseInt, which
            // would throw on "".
            if(!"".equals(booksCount)) {
                booksCountView.setText(
                    CountTextFormatter.format(view, booksCount)
                );
            } else {
                booksCountView.setText("");
            }
            // Thumbnail loading is delegated to the icon view and uses the shared downloader.
            iconView.loadImage(view.getContext(), imageUrls, imageDownloader);
            iconView.setContentDescription(
                view.getContext().getString(R.string.list_thumbnails_content_description, title)
            );
            // The lambda captures listId, and a new listener is set on every bind, so a recycled
            // holder opens its current list rather than an earlier one.
            view.setOnClickListener(
                view1 -> navigateToList(listId, view1)
            );
        }

        /**
         * The view's context must implement NavigationListener. The list page is opened with the
         * LIST_PAGE ad unit.
         */
        private static void navigateToList(String id, View view) {
            ((NavigationListener) view.getContext())
                .navigateTo(BookListFragment.newInstance(id, PageAdUnit.LIST_PAGE));
        }
    }
}
