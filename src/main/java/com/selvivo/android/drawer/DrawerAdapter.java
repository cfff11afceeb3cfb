/*
 * Adapts a list of drawer items to rows that show each item's title, with its icon at the start
 * edge.
 */
package com.selvivo.android.drawer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows the drawer rows, each as its label with its icon before it.
 */
public class DrawerAdapter extends ArrayAdapter<DrawerItem> {

    public DrawerAdapter(Context context, List<DrawerItem> items) {
        super(context, android.R.layout.simple_list_item_1, android.R.id.text1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass inflates simple_list_item_1 or reuses convertView, and fills text1 from
        // toString; the title set below replaces that text.
        View row = super.getView(position, convertView, parent);
        DrawerItem item = getItem(position);
        TextView text = (TextView) row.findViewById(android.R.id.text1);
        text.setText(item.getTitle());
        text.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
        // Converts 16 dp to pixels, e.g. 32 px at density 2.0.
        text.setCompoundDrawablePadding((int) (16 * getContext().getResources().getDisplayMetrics().density));
        return row;
    }
}
