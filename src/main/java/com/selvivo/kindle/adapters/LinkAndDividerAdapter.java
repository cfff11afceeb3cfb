/*
 * Shows a single fixed row with a link that opens the books page for the author URI given at
 * construction. Binding does nothing because the row never changes.
 */
package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.android.recyclerview.ConcreteViewHolder;
import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.listeners.BooksPageListener;

/* A simplified Adapter with no actual data for items to create a single item with a link and divider.
*/

public class LinkAndDividerAdapter extends RecyclerView.Adapter<ConcreteViewHolder> {

    private String authorUri;

    public LinkAndDividerAdapter(String authorUri){
        this.authorUri = authorUri;
    }

    @Override
    public ConcreteViewHolder onCreateViewHolder(ViewGroup parent, int viewType){

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.link_and_divider, parent, false);
        TextView seeAllBooks = view.findViewById(R.id.see_all_books);
        // Setting the listener once at creation is enough, since there is only one row and
        // authorUri never changes. The view's context must implement BooksPageListener, or the
        // cast throws ClassCastException.
        seeAllBooks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BooksPageListener)view.getContext()).onGotoBooksPage(authorUri,
                        BookshelfAdapter.ShelfType.AUTHOR_BOOKS);
            }
        });
        return new ConcreteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ConcreteViewHolder holder, int position){ /*do nothing */ }

    @Override
    public int getItemCount() { return 1; }

}
