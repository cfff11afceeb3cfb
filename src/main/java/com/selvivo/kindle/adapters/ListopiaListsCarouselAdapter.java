/*
 * Shows one card per list item, each in one of four layouts picked from the item's layout type.
 * getItemViewType maps the type to an index, onCreateViewHolder inflates the layout at that index
 * in layoutIds, and onBindViewHolder fills in the card's title, formatted book count, cover images
 * and click target. Tapping a card opens the book list for its list ID on the list-page ad unit.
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
import com.selvivo.kindle.ui.widgets.ListopiaCarouselListCommonIconView;
import com.selvivo.kindle.utils.ad.PageAdUnit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListopiaListsCarouselAdapter extends RecyclerView.Adapter<ListopiaListsCarouselAdapter.ViewHolder>{

    private ImageDownloader imageDownloader;
    private List<GenericListItem> listItems;
    /**
     * These four values are both view types and indexes into layoutIds, so their order must match
     * that list.
     */
    private int diamondLayout = 0;
    private int acrossLayout = 1;
    private int diagonalLayout = 2;
    private int rotatedLayout = 3;

    // Indexed by view type
    private List<Integer> layoutIds = new ArrayList<>(Arrays.asList(
            R.layout.listopia_carousel_list_item_diamond_layout,
            R.layout.listopia_carousel_list_item_across_layout,
            R.layout.listopia_carousel_list_item_diagonal_layout,
            R.layout.listopia_carousel_list_item_rotated_layout
    ));

    public ListopiaListsCarouselAdapter(List<GenericListItem> data,ImageDownloader imageDownloader) {
        this.listItems = data;
        this.imageDownloader = imageDownloader;
    }

    @Override
    public int getItemViewType(int position) {
        GenericListItem item = listItems.get(position);
        // LAYOUT_1 to LAYOUT_3 map to indexes 0 to 2, and every other type falls through to the
        // rotated layout at index 3. For example, LAYOUT_2 returns 1, which inflates the across
        // layout.
        if (item.getType() == GenericListItem.LayoutType.LAYOUT_1) {
            return diamondLayout;
        } else if (item.getType() == GenericListItem.LayoutType.LAYOUT_2) {
            return acrossLayout;
        } else if (item.getType() == GenericListItem.LayoutType.LAYOUT_3) {
            return diagonalLayout;
        } else {
            return rotatedLayout;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the value returned by getItemViewType, which only returns 0 to 3, the valid
        // indexes of layoutIds.
        final View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(layoutIds.get(viewType), parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GenericListItem item = listItems.get(position);
        holder.bindIconData(item.getListTitle(),
                            item.getListBooksCount(),
                            item.getImageURLs(),
                            item.getListId(),
                            imageDownloader);
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    /**
     * Only replaces the list reference; no notify method is called here.
     */
    public void setData (List<GenericListItem> newData) {
        this.listItems = newData;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        @Nullable TextView listTitle;
        @Nullable TextView bookCount;
        @Nullable ListopiaCarouselListCommonIconView listIconView;
        ConstraintLayout rootContainer;

        /**
         * Views are found once per holder, and the same ids are looked up in whichever of the four
         * layouts was inflated.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            listTitle = itemView.findViewById(R.id.featured_list_icon_title);
            rootContainer = itemView.findViewById(R.id.featured_list_root);
            bookCount = itemView.findViewById(R.id.featured_list_book_count);
            listIconView = itemView.findViewById(R.id.featured_list_icon_view);
        }

        public void bindIconData(String listTitle, String listBooksCount, List<String> urls, String listId,
                                 ImageDownloader imageDownloader) {
            this.listTitle.setText(listTitle);
            rootContainer.setContentDescription(listTitle);
            // An empty count clears the text, so a recycled holder does not keep a previous count.
            if (!"".equals(listBooksCount)) {
                // formatBookCount parses the count as an int, so a non-empty count must be
                // numeric. For example, "1234" becomes "1,234" under a locale that groups
                // thousands with commas and is then placed into the book_count_tail string.
                bookCount.setText(ListopiaAdapterUtils.formatBookCount(itemView, listBooksCount));
            } else {
                bookCount.setText("");
            }
            // Images are loaded on every bind, so a recycled card gets the URLs of the item it now
            // shows.
            listIconView.loadImage (itemView.getContext(), urls, imageDownloader);

            listIconView.setContentDescription(itemView.getContext()
                    .getString(R.string.custom_icon_image_description, listTitle));

            // Replaced on every bind, so the click opens the list of the item currently shown.
            itemView.setOnClickListener(view -> {
                ((NavigationListener) view.getContext()).
                        navigateTo(BookListFragment.newInstance(listId, PageAdUnit.LIST_PAGE));
            });
        }
    }

}
