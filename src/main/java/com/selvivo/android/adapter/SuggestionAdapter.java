/*
 * Shows suggested books as rows with a medium cover image, the title and a "by" credit line. Click
 * handling for each row is handed to the hosting activity, which must be a FlowActivity.
 */
package com.selvivo.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.selvivo.R;
import com.selvivo.android.activity.FlowActivity;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.UiUtils;
import com.selvivo.model.Book;
import com.selvivo.model.BookCoverSize;

import java.util.List;

public class  SuggestionAdapter extends ArrayAdapter<Book> {
    private FlowActivity mActivity;

    public SuggestionAdapter(GoodActivity context, List<Book> objects) {
        super(context, 0, objects);
        // The constructor accepts a GoodActivity, but this cast throws ClassCastException unless
        // the same object is also a FlowActivity.
        mActivity = (FlowActivity)context;
        
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        Book book = getItem(position);
        
        if (row == null){
            row = LayoutInflater.from(mActivity).inflate(R.layout.book_suggestion, null);
        }
        ImageView bookImage = UiUtils.findViewById(row, R.id.list_item_thumb_image);
        // The cover loads asynchronously into the row's image view, which on a recycled row is the
        // same view that showed an earlier book.
        GR.asyncLoadBookCover(book, BookCoverSize.MEDIUM, bookImage);
        UiUtils.setText(row, R.id.scanned_book_title, book.get_Title());
        // get_Author() must return a non-null author here, or this throws a NullPointerException.
        UiUtils.setText(row, R.id.scanned_book_credits, "by " + book.get_Author().get_Name());
        // This runs on every bind because a recycled row must be wired to its new book.
        mActivity.setupOnClickSuggestion(row,book);
        return row;
    }


}
