/*
 * Shows the what's-new items from the shared WhatsNewUtil instance as list rows. Each row is an
 * image and a line of text, taken from the item's drawable and string resource ids. The
 * constructor hands the item list to ArrayAdapter, which supplies getItem, and getView fills one
 * row for each position.
 */
package com.selvivo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.selvivo.R;
import com.selvivo.android.util.WhatsNewUtil;
import com.selvivo.android.widget.GoodTextView;

public class WhatsNewArrayAdapter extends ArrayAdapter<WhatsNewUtil.WhatsNewItem> {
    
    public WhatsNewArrayAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1, WhatsNewUtil.getInstance().getItems());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        int layoutId = R.layout.whats_new_item;
        ViewGroup parent;
        // A recycled row is reused as it is, because both of its child views are overwritten
        // below. Only when no row is given is one inflated, with attachToRoot false so the list
        // can add it itself.
        if (convertView != null) {
            parent = (ViewGroup) convertView;
        }
        else {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            parent = (ViewGroup) inflater.inflate(layoutId, container, false);
        }
        
        WhatsNewUtil.WhatsNewItem item = getItem(position);
        ImageView image = (ImageView) parent.findViewById(R.id.whats_new_item_image);
        image.setImageDrawable(getContext().getResources().getDrawable(item.imageResourceId));
        
        GoodTextView text = (GoodTextView) parent.findViewById(R.id.whats_new_item_text);
        text.setText(getContext().getString(item.textResourceId));
        
        return parent;
    }

}
