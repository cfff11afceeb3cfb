/*
 * A list footer that shows a loading spinner, a books view, or neither. The constructor finds both
 * child views once. update() shows the view matching the given style and sets the other to GONE,
 * so EMPTY hides both.
 */
package com.selvivo.android.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.selvivo.R;

public class ListViewFooter extends RelativeLayout {
    private View mSpinner;
    private View mBooks;

    public ListViewFooter(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.list_view_footer, this);
        mSpinner = findViewById(R.id.list_view_footer_spinner);
        mBooks = findViewById(R.id.list_view_footer_books);
    }

    public void update(Style style) {
        mSpinner.setVisibility(style == Style.SPINNER ? VISIBLE : GONE);
        mBooks.setVisibility(style == Style.BOOKS ? VISIBLE : GONE);
    }

    public static enum Style {SPINNER, BOOKS, EMPTY}
}
