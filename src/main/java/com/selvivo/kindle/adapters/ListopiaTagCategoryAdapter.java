/*
 * Shows a list of category titles in a RecyclerView and opens a category's list screen when a
 * title is tapped. The item list is passed in at construction and can be replaced with setData.
 * Each element is treated as a ListopiaListsByTagCategoryItem when bound, and the tap is routed
 * through the NavigationListener implemented by the view's context.
 */
package com.selvivo.kindle.adapters;

import com.selvivo.kindle.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.kindle.ui.fragments.ListopiaListsByTagSectionListFragment;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.widgets.ListopiaListsByTagCategoryItem;

import java.util.List;

public class ListopiaTagCategoryAdapter extends RecyclerView.Adapter {
    private List items;

    public ListopiaTagCategoryAdapter(List itemsArg) {
        items = itemsArg;
    }

    /**
     * Swaps in the new list without notifying the RecyclerView, so the caller must trigger the
     * refresh.
     */
    public void setData(List itemsArg) {
        items = itemsArg;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindCategory(CategoryViewHolder holder, int position) {
        // The list is untyped, so an element of another class throws ClassCastException here.
        ListopiaListsByTagCategoryItem item = (ListopiaListsByTagCategoryItem) items.get(position);

        holder.titleView.setText(item.getCategory());
        holder.titleView.setOnClickListener(view -> openCategoryList(item, view));
    }

    private static void openCategoryList(ListopiaListsByTagCategoryItem item, View view) {
        // The view's context must implement NavigationListener; the new fragment is built from the
        // item's category ID.
        NavigationListener listener = ((NavigationListener) view.getContext());
        listener.navigateTo(ListopiaListsByTagSectionListFragment.newInstance(item.getCategoryID()));
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final View itemView = layoutInflater.inflate(R.layout.listopia_screen_popular_tag_category_item, parent, false);
        return new CategoryViewHolder(itemView);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_listopia_popular_tag_category_title);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCategory((CategoryViewHolder) holder, position);
    }
}
