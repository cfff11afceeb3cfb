/*
 * Shows pairs of reading lists as stacked rows, one row for each inner list of GenericListItem,
 * where items 0 and 1 describe the upper and lower list. getItemViewType maps the first item's
 * LayoutType to an index. onCreateViewHolder uses that index to pick one of twelve layouts.
 * bindStackedLists fills the holder's first list and then either fills or hides the second.
 * Tapping either list's container asks the hosting context, which must implement
 * NavigationListener, to open a BookListFragment for that list's id.
 */
package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.R;
import com.selvivo.kindle.ui.fragments.booklist.BookListFragment;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.widgets.GenericListItem;
import com.selvivo.kindle.ui.widgets.GenericListItem.LayoutType;
import com.selvivo.kindle.ui.widgets.ListopiaStackedListsCommonIconView;
import com.selvivo.kindle.utils.ad.PageAdUnit;

import com.selvivo.kindle.imagehandler.ImageDownloader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StackedListsAdapter extends RecyclerView.Adapter {
    private ImageDownloader imageLoader;
    /**
     * Each inner list must hold at least two items, because bindStackedLists reads indices 0 and 1
     * and getItemViewType reads index 0.
     */
    private List<List<GenericListItem>> lists;
    /**
     * Indexed by view type: entry n is the layout for type n, so this order must match the
     * viewType values below.
     */
    private List<Integer> layoutIds = new ArrayList<>(Arrays.asList(
            R.layout.listopia_stacked_lists_layout1,
            R.layout.listopia_stacked_lists_layout2,
            R.layout.listopia_stacked_lists_layout3,
            R.layout.listopia_stacked_lists_layout4,
            R.layout.listopia_stacked_lists_layout5,
            R.layout.listopia_stacked_lists_layout6,
            R.layout.listopia_stacked_lists_layout7,
            R.layout.listopia_stacked_lists_layout8,
            R.layout.listopia_stacked_lists_layout9,
            R.layout.listopia_stacked_lists_layout10,
            R.layout.listopia_stacked_lists_layout11,
            R.layout.listopia_stacked_lists_layout12));

    /**
     * View type values 0 to 11, each an index into layoutIds; viewTypeDefault selects the twelfth
     * layout.
     */
    private int viewType1 = 0;
    private int viewType2 = 1;
    private int viewType3 = 2;
    private int viewType4 = 3;
    private int viewType5 = 4;
    private int viewType6 = 5;
    private int viewType7 = 6;
    private int viewType8 = 7;
    private int viewType9 = 8;
    private int viewType10 = 9;
    private int viewType11 = 10;
    private int viewTypeDefault = 11;

    public StackedListsAdapter(List<List<GenericListItem>> lists, ImageDownloader loader) {
        this.lists = lists;
        this.imageLoader = loader;
    }

    /**
     * The second list is shown only when the second item's book count is non-empty. An empty count
     * hides its container with INVISIBLE, which keeps its space. showSecondList runs before
     * binding because a recycled holder may still be INVISIBLE from an earlier row.
     */
    public void bindStackedLists(StackedListsViewHolder holder, int position) {
        List<GenericListItem> list = lists.get(position);
        GenericListItem firstItem = list.get(0);
        GenericListItem secondItem = list.get(1);

        holder.bindFirstList(firstItem.getListTitle(), firstItem.getListBooksCount(), firstItem.getImageURLs(), firstItem.getListId(), imageLoader);

        if(!secondItem.getListBooksCount().equals("")) {
            holder.showSecondList();
            holder.bindSecondList(secondItem.getListTitle(), secondItem.getListBooksCount(), secondItem.getImageURLs(), secondItem.getListId(), imageLoader);
        } else {
            holder.hideSecondList();
        }
    }

    @Override
    public StackedListsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes straight from getItemViewType, so it is always an index from 0 to 11
        // within layoutIds.
        View v = LayoutInflater.from(parent.getContext())
                                        .inflate(layoutIds.get(viewType),parent,false);
        return new StackedListsViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first item's type decides the layout. For example, LAYOUT_3 returns 2, so
        // onCreateViewHolder inflates listopia_stacked_lists_layout3. Any type not matched here
        // returns 11 and gets the last layout.
        if(lists.get(position).get(0).getType() == LayoutType.LAYOUT_1) {
            return viewType1;
        } else if(lists.get(position).get(0).getType() == LayoutType.LAYOUT_2) {
            return viewType2;
        } else if(lists.get(position).get(0).getType() == LayoutType.LAYOUT_3) {
            return viewType3;
        } else if(lists.get(position).get(0).getType() == LayoutType.LAYOUT_4) {
            return viewType4;
        } else if(lists.get(position).get(0).getType() == LayoutType.LAYOUT_5) {
            return viewType5;
        } else if(lists.get(position).get(0).getType() == LayoutType.LAYOUT_6) {
            return viewType6;
        } else if(lists.get(position).get(0).getType() == LayoutType.LAYOUT_7) {
            return viewType7;
        } else if(lists.get(position).get(0).getType() == LayoutType.LAYOUT_8) {
            return viewType8;
        } else if(lists.get(position).get(0).getType() == LayoutType.LAYOUT_9) {
            return viewType9;
        } else if(lists.get(position).get(0).getType() == LayoutType.LAYOUT_10) {
            return viewType10;
        } else if(lists.get(position).get(0).getType() == LayoutType.LAYOUT_11) {
            return viewType11;
        } else {
            return viewTypeDefault;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindStackedLists((StackedListsViewHolder) holder, position);
    }

    /**
     * Holds the views for both lists of one row. Every one of the twelve layouts must provide
     * these ids, because the same lookups run whatever layout was inflated and the bind methods
     * use each view.
     */
    public class StackedListsViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView firstTitleView;
        TextView firstCountView;
        TextView secondTitleView;
        TextView secondCountView;
        ListopiaStackedListsCommonIconView firstIconView;
        ListopiaStackedListsCommonIconView secondIconView;
        ConstraintLayout firstContainer;
        ConstraintLayout secondContainer;

        public StackedListsViewHolder(View view) {
            super(view);
            rootView = view;
            firstTitleView = view.findViewById(R.id.stackedListsItemFirstList_title);
            firstCountView = view.findViewById(R.id.stackedListsItemFirstList_bookCount);
            secondTitleView = view.findViewById(R.id.stackedListsItemSecondList_title);
            secondCountView = view.findViewById(R.id.stackedListsItemSecondList_bookCount);
            firstIconView = view.findViewById(R.id.stackedListsItemFirstList_icon);
            secondIconView = view.findViewById(R.id.stackedListsItemSecondList_icon);
            firstContainer = view.findViewById(R.id.stackedListsItemFirstList_container);
            secondContainer = view.findViewById(R.id.stackedListsItemSecondList_container);
        }

        /**
         * Both navigation helpers open the list page for the given id through the view's context,
         * which must implement NavigationListener.
         */
        private static void navigateToFirstList(String listId, View view) {
            NavigationListener listener = (NavigationListener) view.getContext();
            listener.navigateTo(BookListFragment.newInstance(listId, PageAdUnit.LIST_PAGE));
        }

        private static void navigateToSecondList(String listId, View view) {
            NavigationListener listener = (NavigationListener) view.getContext();
            listener.navigateTo(BookListFragment.newInstance(listId, PageAdUnit.LIST_PAGE));
        }

        /**
         * Sets the title, count text, accessibility description, cover images and click target for
         * the upper list. An empty count leaves the count view blank instead of formatting it.
         */
        public void bindFirstList(String title, String bookCount, List<String> imageURLs, String listId, ImageDownloader loader) {
            firstTitleView.setText(title);
            if(!"".equals(bookCount)) {
                firstCountView.setText(CountTextFormatter.format(rootView, bookCount));
            } else {
                firstCountView.setText("");
            }
            // The description string takes the title twice, then the formatted count. Like the text
            // above, an empty count is not formatted.
            firstContainer.setContentDescription(rootView.getContext().getString(R.string.stacked_list_item_content_description, title, title,
                    "".equals(bookCount) ? bookCount : CountTextFormatter.format(rootView, bookCount)));
            firstIconView.loadImage(rootView.getContext(), imageURLs, loader);
            firstContainer.setOnClickListener((view) -> navigateToFirstList(listId, view));
        }

        /**
         * Binds the lower list the same way bindFirstList binds the upper one, plus a visibility
         * rule. The icon, title and count views become GONE when both title and count are empty
         * and VISIBLE otherwise, which also restores them on a recycled holder.
         */
        public void bindSecondList(String title, String bookCount, List<String> imageURLs, String listId, ImageDownloader loader) {
            int viewState = View.VISIBLE;
            if("".equals(title) && "".equals(bookCount)) {
                viewState = View.GONE;
            }
            secondIconView.setVisibility(viewState);
            secondTitleView.setVisibility(viewState);
            secondCountView.setVisibility(viewState);
            secondTitleView.setText(title);
            if(!"".equals(bookCount)) {
                secondCountView.setText(CountTextFormatter.format(rootView, bookCount));
            } else {
                secondCountView.setText("");
            }
            secondContainer.setContentDescription(rootView.getContext().getString(R.string.stacked_list_item_content_description, title, title, "".equals(bookCount) ? bookCount : CountTextFormatter.format(rootView, bookCount)));
            secondIconView.loadImage(rootView.getContext(), imageURLs, loader);
            // listId is captured on each bind, so a recycled holder navigates to the list it was
            // last bound to.
            secondContainer.setOnClickListener((view) -> navigateToSecondList(listId, view));
        }

        /**
         * INVISIBLE keeps the second container's space in the layout, unlike GONE.
         */
        public void hideSecondList() {
            secondContainer.setVisibility(View.INVISIBLE);
        }

        public void showSecondList() {
            secondContainer.setVisibility(View.VISIBLE);
        }
    }
}
