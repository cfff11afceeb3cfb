/*
 * Displays a list of genre shelves in a RecyclerView, one row per model in the list given to the
 * constructor. Each holder looks up its title, row and arrow views once, and each bind writes the
 * shelf name, shows the arrow, sets an accessibility description and installs a click handler. A
 * click asks the hosting context to open a signed-in web view at the shelf's path. The context is
 * cast to NavigationListener without a check, so a host that does not implement it throws
 * ClassCastException on click.
 */
package com.selvivo.kindle.ui.fragments.explore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads.ViewFinder;

import com.selvivo.R;
import com.selvivo.kindle.ui.listeners.NavigationListener;

import java.util.List;

public class ExploreGenresAdapter extends RecyclerView.Adapter<ExploreGenresAdapter.GenreViewHolder> {
    /**
     * The list is kept by reference, and the row count is read from it, so later changes show only
     * once the RecyclerView is told to refresh.
     */
    private final List<ExploreGenresModel> data;

    public ExploreGenresAdapter(List<ExploreGenresModel> data) {
        this.data = data;
    }

    @Override
    public GenreViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new GenreViewHolder(inflater.inflate(R.layout.explore_genre_item, parent, false));
    }

    @Override
    public void onBindViewHolder(GenreViewHolder holder, final int position) {
        // Final so the click listener keeps the path of the shelf bound at this moment; the next
        // bind on this holder replaces the listener.
        final ExploreGenresModel shelf = data.get(position);

        holder.rightArrow.setVisibility(View.VISIBLE);
        holder.shelfTitle.setText(shelf.getName());

        // A null name skips the description so the format string never gets null; the row then
        // keeps whatever description the recycled view already had.
        if(shelf.getName() != null)
        {
            holder.shelfView.setContentDescription(holder.shelfView.getContext().getString(R.string.genre_shelf_content_description, shelf.getName()));
        }


        holder.shelfView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NavigationListener) v.getContext()).navigateToSignedInGoodreadsWebView(shelf.getPath());
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class GenreViewHolder extends RecyclerView.ViewHolder {
        private TextView shelfTitle;
        private View shelfView;
        private ImageView rightArrow;

        private GenreViewHolder(View view) {
            super(view);
            shelfTitle = (TextView) ViewFinder.findView(view, R.id.shelf_title);
            shelfView = ViewFinder.findView(view, R.id.shelf_view);
            rightArrow = (ImageView) ViewFinder.findView(view, R.id.shelf_arrow);
        }
    }
}
