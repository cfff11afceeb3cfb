/*
 * Shows one fixed row that asks the hosting Activity to open an author's books page when its
 * author-name text is tapped. The author name is captured at construction and never changes. The
 * click listener is wired when the view holder is created, so binding has nothing to do.
 */
package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.listeners.BooksPageListener;

import app.adapters.ItemViewHolder;

public class AuthorBooksAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    private String authorName;

    public AuthorBooksAdapter(String authorName){
        this.authorName = authorName;
    }

    @Override
    public int getItemCount() {
        // A single row, so position is never consulted anywhere in the adapter.
        return 1;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
            //no-op.  data is set in onCreate
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.author_book_list_layout, parent, false);
        TextView firstBookNamesAuthorView = view.findViewById(R.id.snippet_show_other_author_name_text_view);
        firstBookNamesAuthorView.setOnClickListener(new View.OnClickListener() {
            // The view's context must implement BooksPageListener, or this cast throws
            // ClassCastException on click.
            public void onClick(View view) {
                ((BooksPageListener) view.getContext())
                        .onGotoBooksPage(getAuthorName(AuthorBooksAdapter.this),  BookshelfAdapter.ShelfType.AUTHOR_BOOKS);
            }
        });
        return new ItemViewHolder(view);
    }

    /**
     * Static accessor the anonymous listener uses to read authorName at click time.
     */
    private static String getAuthorName(AuthorBooksAdapter adapter){
        return adapter.authorName;
    }
}
