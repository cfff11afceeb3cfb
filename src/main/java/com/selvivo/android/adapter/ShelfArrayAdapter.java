/*
 * Renders each shelf as a list row showing its name in bold followed by its book count in
 * parentheses. Text colors and the row's action indicator depend on whether the shelf holds any
 * books. A row handed back by the list for reuse is used as is, and a new one is inflated only
 * when none is given.
 */
package com.selvivo.android.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.schema.UserShelf;
import com.selvivo.android.util.UiUtils;

import java.util.List;

public class ShelfArrayAdapter extends ArrayAdapter<UserShelf> {

    public ShelfArrayAdapter(Context ctx, int textViewRsrcId,
            List<UserShelf> items) {
        super(ctx, textViewRsrcId, items);
    }



    @Override
    public View getView(int pos, View row, ViewGroup parent) {

        UserShelf shelf = getItem(pos);
        Context ctx     = getContext();
        LayoutInflater inflater = LayoutInflater.from(ctx);

        if (row == null)
        {
            // Inflated without a parent, so no parent layout params are applied. Only new rows are
            // inflated; a recycled row already has this layout.
            row = inflater.inflate(R.layout.shelf_list_entry, null);
        }

        // The name is wrapped in HTML bold tags. UiUtils.setText returns the TextView so the count
        // can be appended to it below, and the SPANNABLE buffer type is passed along with the
        // styled name.
        TextView textView = UiUtils.setText(row, R.id.shelf_list_item, Html.fromHtml("<b>" + shelf.get_Name() + "</b>"), TextView.BufferType.SPANNABLE);

        // Both branches set the color and the indicator visibility because a recycled row may
        // still show the other state.
        if (shelf.get_BookCount() > 0){
            textView.setTextColor(UiUtils.findColorById(ctx, R.color.link));
            UiUtils.makeVisible(row, R.id.list_item_action_indicator);
        }
        else{
            textView.setTextColor(UiUtils.findColorById(ctx, R.color.light_gray));
            UiUtils.makeGone(row, R.id.list_item_action_indicator);
        }

        // %,d groups digits, so 1234 books gives "(1,234)". The font color is read from string
        // resources: dark gray for non-empty shelves and gray for empty ones.
        textView.append(Html.fromHtml(String.format("&nbsp;&nbsp;<font color=\"%s\" face=\"sans-serif\">(%,d)</font>", shelf.get_BookCount() > 0 ?
              ctx.getResources().getString(R.string.color_dark_gray)
            : ctx.getResources().getString(R.string.color_gray),
            shelf.get_BookCount())));

        return row;
    }
}
