/*
 * Shows rows that each stack two list icons, left and right, in one of twelve layouts picked by
 * the first item's layout type. Each row is a list of at least two GenericListItems: item 0 fills
 * the left icon and item 1 the right. The right icon is shown only when item 1 has a non-empty
 * book count; otherwise it is made invisible. Tapping either icon opens that list's book list on
 * the list-page ad unit.
 */
package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.kindle.R;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.ui.fragments.booklist.BookListFragment;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.widgets.GenericListItem;
import com.selvivo.kindle.ui.widgets.ListopiaStackedListsCommonIconView;
import com.selvivo.kindle.utils.ad.PageAdUnit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListopiaStackedListsAdapter extends RecyclerView.Adapter<ListopiaStackedListsAdapter.ViewHolder>{

    private ImageDownloader imageDownloader;
    /**
     * Each inner list describes one row. onBindViewHolder reads indexes 0 and 1, so a shorter
     * inner list throws IndexOutOfBoundsException.
     */
    private List<List<GenericListItem>> listsItems;
    /**
     * Each value is both a view type and an index into layoutIds, so the twelve values must stay
     * in the same order as that list.
     */
    private int diamondAcrossLayout = 0;
    private int diamondDiagonalLayout = 1;
    private int diamondRotatedLayout = 2;
    private int acrossDiamondLayout = 3;
    private int acrossDiagonalLayout = 4;
    private int acrossRotatedLayout = 5;
    private int diagonalDiamondLayout = 6;
    private int diagonalAcrossLayout = 7;
    private int diagonalRotatedLayout = 8;
    private int rotatedDiamondLayout = 9;
    private int rotatedAcrossLayout = 10;
    private int rotatedDiagonalLayout = 11;

    // Indexed by view type
    private List<Integer> layoutIds = new ArrayList<>(Arrays.asList(
            R.layout.listopia_stacked_lists_diamond_across_item_layout,
            R.layout.listopia_stacked_lists_diamond_diagonal_item_layout,
            R.layout.listopia_stacked_lists_diamond_rotated_item_layout,
            R.layout.listopia_stacked_lists_across_diamond_item_layout,
            R.layout.listopia_stacked_lists_across_diagonal_item_layout,
            R.layout.listopia_stacked_lists_across_rotated_item_layout,
            R.layout.listopia_stacked_lists_diagonal_diamond_item_layout,
            R.layout.listopia_stacked_lists_diagonal_across_item_layout,
            R.layout.listopia_stacked_lists_diagonal_rotated_item_layout,
            R.layout.listopia_stacked_lists_rotated_diamond_item_layout,
            R.layout.listopia_stacked_lists_rotated_across_item_layout,
            R.layout.listopia_stacked_lists_rotated_diagonal_item_layout
    ));

    public ListopiaStackedListsAdapter(List<List<GenericListItem>> data, ImageDownloader imageDownloader) {
        this.listsItems = data;
        this.imageDownloader = imageDownloader;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first item's type decides the layout; the second item's type is never read
        // here.
        GenericListItem leftIconItem = listsItems.get(position).get(0);
        // LAYOUT_1 to LAYOUT_11 map in order to indexes 0 to 10, and any other type falls through
        // to index 11. For example, LAYOUT_5 returns acrossDiagonalLayout, 4, which inflates the
        // across-diagonal layout.
        if (leftIconItem.getType() == GenericListItem.LayoutType.LAYOUT_1) {
            return diamondAcrossLayout;
        } else if (leftIconItem.getType() == GenericListItem.LayoutType.LAYOUT_2) {
            return diamondDiagonalLayout;
        } else if (leftIconItem.getType() == GenericListItem.LayoutType.LAYOUT_3) {
            return diamondRotatedLayout;
        } else if (leftIconItem.getType() == GenericListItem.LayoutType.LAYOUT_4) {
            return acrossDiamondLayout;
        } else if (leftIconItem.getType() == GenericListItem.LayoutType.LAYOUT_5) {
            return acrossDiagonalLayout;
        } else if (leftIconItem.getType() == GenericListItem.LayoutType.LAYOUT_6) {
            return acrossRotatedLayout;
        } else if (leftIconItem.getType() == GenericListItem.LayoutType.LAYOUT_7) {
            return diagonalDiamondLayout;
        } else if (leftIconItem.getType() == GenericListItem.LayoutType.LAYOUT_8) {
            return diagonalAcrossLayout;
        } else if (leftIconItem.getType() == GenericListItem.LayoutType.LAYOUT_9) {
            return diagonalRotatedLayout;
        } else if (leftIconItem.getType() == GenericListItem.LayoutType.LAYOUT_10) {
            return rotatedDiamondLayout;
        } else if (leftIconItem.getType() == GenericListItem.LayoutType.LAYOUT_11) {
            return rotatedAcrossLayout;
        } else {
            return rotatedDiagonalLayout;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which only returns 0 to 11, the valid indexes of
        // layoutIds.
        final View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(layoutIds.get(viewType), parent, false);
        return new ListopiaStackedListsAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        List<GenericListItem> items = listsItems.get(position);

        GenericListItem topItem = items.get(0); //get top item
        GenericListItem bottomItem = items.get(1); //get bottom item
        holder.bindLeftIconData(topItem.getListTitle(),
                                topItem.getListBooksCount(),
                                topItem.getImageURLs(),
                                topItem.getListId(),
                                imageDownloader);

        // An empty count on the bottom item marks a row with no right icon. Showing the icon
        // before binding undoes a hide left on a recycled holder by an earlier row.
        if (!bottomItem.getListBooksCount().equals("")) {
            holder.showRightIconData();
            holder.bindRightIconData(bottomItem.getListTitle(),
                                    bottomItem.getListBooksCount(),
                                    bottomItem.getImageURLs(),
                                    bottomItem.getListId(),
                                    imageDownloader);
        } else {
            // INVISIBLE keeps the right icon's space in the layout instead of collapsing it.
            holder.hideRightIconData();
        }
    }

    @Override
    public int getItemCount() {
        return listsItems.size();
    }

    /**
     * Only swaps the list reference; no notify method is called.
     */
    public void setData (List<List<GenericListItem>> newData) {
        this.listsItems = newData;
    }

    /**
     * Holds the views of both icons. Each field is looked up once, and the same ids are looked up
     * in whichever of the twelve layouts was inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        @Nullable TextView leftListTitle;
        @Nullable TextView leftListBookCount;
        @Nullable TextView rightListTitle;
        @Nullable TextView rightListBookCount;
        @Nullable ListopiaStackedListsCommonIconView leftListIconView;
        @Nullable ListopiaStackedListsCommonIconView rightListIconView;
        @Nullable ConstraintLayout leftIcon;
        @Nullable ConstraintLayout rightIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            leftListTitle = itemView.findViewById(R.id.left_icon_list_title);
            leftListBookCount = itemView.findViewById(R.id.left_icon_book_count);
            rightListTitle = itemView.findViewById(R.id.right_icon_list_title);
            rightListBookCount = itemView.findViewById(R.id.right_icon_book_count);
            leftListIconView = itemView.findViewById(R.id.left_icon_view);
            rightListIconView = itemView.findViewById(R.id.right_icon_view);
            leftIcon = itemView.findViewById(R.id.left_icon);
            rightIcon = itemView.findViewById(R.id.right_icon);
        }


        public void bindLeftIconData(String listTitle, String listBooksCount, List<String> leftIconUrls,
                                     String listId, ImageDownloader imageDownloader) {

            leftListTitle.setText(listTitle);

            // Skipping an empty count avoids a parse failure here; the text is cleared instead, so
            // a recycled holder does not keep its old count text.
            if (!"".equals(listBooksCount)) {
                // formatBookCount parses the count with Integer.parseInt, so a non-empty count
                // must be numeric. For example, "1500" becomes "1,500" where the locale groups
                // thousands with commas.
                leftListBookCount.setText(ListopiaAdapterUtils.formatBookCount(itemView, listBooksCount));
            } else {
                leftListBookCount.setText("");
            }

            // Like the text above, the description formats the count only when it is not empty.
            leftIcon.setContentDescription(
                    itemView.getContext()
                            .getString(R.string.stacked_custom_icon_image_description,
                                    listTitle, listTitle, "".equals(listBooksCount) ? listBooksCount
                                            : ListopiaAdapterUtils.formatBookCount(itemView, listBooksCount)));
            // Loads the left icon's images on every bind, replacing whatever a recycled holder
            // showed before.
            leftListIconView.loadImage (itemView.getContext(), leftIconUrls, imageDownloader);

            // Attached again on each bind, so the click opens the list of the current top item.
            leftIcon.setOnClickListener(view -> {
                ((NavigationListener) view.getContext()).
                        navigateTo(BookListFragment.newInstance(listId, PageAdUnit.LIST_PAGE));
            });

        }

        /**
         * Needed alongside hideRightIconData because holders are reused: a right icon hidden
         * earlier stays hidden until this runs.
         */
        public void showRightIconData() {
            rightIcon.setVisibility(View.VISIBLE);
        }

        public void hideRightIconData() {
            rightIcon.setVisibility(View.INVISIBLE);
        }

        public void bindRightIconData(String listTitle, String listBooksCount, List<String> rightIconUrls,
                                      String listId, ImageDownloader imageDownloader) {

            // When both title and count are empty, the right icon's image, title and count are
            // collapsed with GONE; otherwise all three are shown. onBindViewHolder calls this only
            // with a non-empty count, so from there it always yields VISIBLE.
            int visibility = ("".equals(listTitle) && "".equals(listBooksCount)) ? View.GONE : View.VISIBLE;
            rightListIconView.setVisibility(visibility);
            rightListTitle.setVisibility(visibility);
            rightListBookCount.setVisibility(visibility);

            rightListTitle.setText(listTitle);

            // The count text is set only when the count is non-empty; onBindViewHolder calls this
            // method only in that case.
            if (!"".equals(listBooksCount)) {
                rightListBookCount.setText(ListopiaAdapterUtils.formatBookCount(itemView, listBooksCount));
            }

            // The description formats the count directly and so depends on the caller passing a
            // numeric, non-empty count, which onBindViewHolder's check ensures.
            rightIcon.setContentDescription(
                    itemView.getContext()
                            .getString(R.string.stacked_custom_icon_image_description,
                                    listTitle, listTitle, ListopiaAdapterUtils.formatBookCount(itemView, listBooksCount)));
            rightListIconView.loadImage (itemView.getContext(), rightIconUrls, imageDownloader);

            // Attached again on each bind, so the click opens the list of the current bottom item.
            rightIcon.setOnClickListener(view -> {
                ((NavigationListener) view.getContext()).
                        navigateTo(BookListFragment.newInstance(listId, PageAdUnit.LIST_PAGE));
            });
        }
    }

}
