/*
 * Adapts a list of BookInfo entries to list rows by handing each row to the shared book-item
 * builder. It also offers a static helper that makes tapping a row in any ListView open that
 * book's detail screen.
 */
package com.selvivo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.selvivo.android.activity.BookShowActivity;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.adapter.shared.BookAdapterUtils;
import com.selvivo.android.schema.BookInfo;

import java.util.List;

public class BookArrayAdapter extends ArrayAdapter<BookInfo> {
  private final GoodActivity activity;
  /**
   * Passed unchanged to the shared builder on every getView call, so all rows of one adapter share
   * the same click setup.
   */
  private final boolean setupBookOnClick;

  public BookArrayAdapter(GoodActivity ctx, int textViewResourceId, List<BookInfo> books, boolean setupBookOnClick) {
    super(ctx, textViewResourceId, books);
    this.activity = ctx;

    this.setupBookOnClick = setupBookOnClick;
  }

  @Override
  public View getView(int pos, View row, ViewGroup parent) {
    final BookInfo book = getItem(pos);

    // Passes null for the review and sort option and false for ownership, since these rows carry
    // only book data; the recycled row goes along so the builder can reuse it.
    return BookAdapterUtils.makeBaseBookListItem(activity, pos, book, row, null, false, setupBookOnClick, null);
  }

  public static void setupBookListOnItemClickListener(final GoodActivity context, ListView listView, final String bookOrigin) {
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The item is read through the adapter view, not this adapter, so the helper works for
        // whatever adapter the list holds; null items start nothing, and any non-null item must be
        // a BookInfo or the cast throws.
        final Object book = adapterView.getItemAtPosition(position);
        if (book != null) {
          BookShowActivity.startActivityForBook(context, ((BookInfo) book).get_BookId(), bookOrigin);
        }
      }
    });
  }
}
