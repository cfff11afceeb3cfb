/*
 * Shows one clickable title for each tag category in the given list. Tapping a title casts the
 * hosting context to NavigationListener and asks it to open the section list fragment for that
 * category's ID.
 */
package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.fragments.ListopiaListsByTagSectionListFragment;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.widgets.ListopiaListsByTagCategoryItem;

import java.util.List;

public class ListopiaListsByTagEntryPointSectionAdapter extends RecyclerView.Adapter<ListopiaListsByTagEntryPointSectionAdapter.ViewHolder> {
    private List<ListopiaListsByTagCategoryItem> categoryItems;

    public ListopiaListsByTagEntryPointSectionAdapter(List<ListopiaListsByTagCategoryItem> data) {
        categoryItems = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.listopia_lists_category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ListopiaListsByTagCategoryItem item = categoryItems.get(position);
        holder.categoryTitle.setText(item.getCategory());

        // Set on each bind, so a recycled holder navigates with the category of its current item
        // rather than the one it was first bound to.
        holder.categoryTitle.setOnClickListener(view -> {
            ((NavigationListener) view.getContext())
                    .navigateTo(ListopiaListsByTagSectionListFragment.newInstance(item.getCategoryID()));
        });
    }

    @Override
    public int getItemCount() {
        return categoryItems.size();
    }

    /**
     * Only swaps the list reference and calls no notify method, so the RecyclerView shows the new
     * list only after a notify call runs.
     */
    public void setData(List<ListopiaListsByTagCategoryItem> newData) {
        this.categoryItems = newData;
    }

    /**
     * Each holder looks up its title view once, at creation, so binding only sets the text and the
     * listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView categoryTitle;
        public ViewHolder(View itemView) {
            super(itemView);
            this.categoryTitle = itemView.findViewById(R.id.top_list_by_tag_category);
        }
    }
}
