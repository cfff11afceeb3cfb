/*
 * Shows a user's bookshelves in a RecyclerView, one row per MyBooksShelfModel. Each bind fills the
 * shelf title, a pluralized book count clamped at zero, and a cover preview loaded through the
 * shared ImageDownloader with the standard image config. Tapping a row asks the hosting
 * NavigationListener to open a fragment listing that shelf's books. The fragment gets the profile
 * id and first-person flag stored at construction, plus the shelf's name, id, exclusivity and raw
 * book count. setData swaps the list without notifying, so the caller must trigger a refresh.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import resources.ResourceStrings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads.ViewFinder;

import com.selvivo.R;
import com.selvivo.kindle.ui.listeners.NavigationListener;
import com.selvivo.kindle.ui.widgets.PreviewImageView;

import java.util.List;

import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;

public class BookShelvesAdapter extends RecyclerView.Adapter<BookShelvesAdapter.ShelfViewHolder> {
    private final boolean isFirstPerson;
    private String profileId;
    private List<MyBooksShelfModel> data;
    private ImageDownloader imageDownloader;

    public BookShelvesAdapter(String profileId, boolean isFirstPerson,
                              List<MyBooksShelfModel> data, ImageDownloader imageDownloader) {
        this.profileId = profileId;
        this.isFirstPerson = isFirstPerson;
        this.data = data;
        this.imageDownloader = imageDownloader;
    }

    @Override
    public ShelfViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ShelfViewHolder(inflater.inflate(R.layout.shelf_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ShelfViewHolder holder, final int position) {
        final MyBooksShelfModel shelf = data.get(position);
        holder.shelfTitle.setText(shelf.getName().getFrontEndShelfName());
        // The clamped value feeds both the plural choice and the number shown; a count of -1 is
        // shown as 0.
        int shelfBookCount = getShelfBookCount(shelf.getBookCount());
        holder.shelfCount.setText(ResourceStrings.getQuantityString(R.plurals.shelves_count, shelfBookCount, shelfBookCount));

        holder.shelfPreview.setBookTitle(shelf.getBookTitles());
        holder.shelfPreview.loadImage(holder.itemView.getContext(), shelf.getBookImages(),
                imageDownloader, ImageConfigFactory.STANDARD.imageConfig);

        // The raw getBookCount, not the clamped one, is passed on, so a negative count reaches the
        // next fragment unchanged.
        holder.shelfView.setOnClickListener(view -> ((NavigationListener) view.getContext())
                .navigateTo(BooksOnShelfSectionListFragment.Companion.newInstance(profileId,
                        shelf.getName(),
                        shelf.getShelfId(),
                        shelf.isExclusive(),
                        shelf.getBookCount(),
                        isFirstPerson)));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Returns the count unchanged when it is zero or more, and 0 for any negative value; for
     * example 5 gives 5 and -3 gives 0.
     */
    int getShelfBookCount(int bookCount) {
        return bookCount < 0 ? 0 : bookCount;
    }

    /**
     * Replaces only the list reference; no notify call is made here, so rows keep their old
     * content until the caller notifies the adapter.
     */
    public void setData(List<MyBooksShelfModel> data) {
        this.data = data;
    }

    static class ShelfViewHolder extends RecyclerView.ViewHolder {
        private TextView shelfTitle;
        private TextView shelfCount;
        private View shelfView;
        private PreviewImageView shelfPreview;

        private ShelfViewHolder(View view) {
            super(view);
            shelfTitle = (TextView) ViewFinder.findView(view, R.id.shelf_title);
            shelfCount = (TextView) ViewFinder.findView(view, R.id.shelf_count);
            shelfView = ViewFinder.findView(view, R.id.shelf_view);
            shelfPreview = (PreviewImageView) ViewFinder.findView(view, R.id.shelf_preview);
        }


    }
}
