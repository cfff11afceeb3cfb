/*
 * Renders each CheckablePopupItem as a row with a title and a checkmark that shows only for
 * checked items. Rows are recycled through a ViewHolder stored in the view's tag. The item's
 * title, test id and accessibility description are reapplied on every bind.
 */
package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.CheckablePopupItem;
import com.selvivo.kindle.utils.UiUtils;

public class CheckablePopupAdapter extends NoContextArrayAdapter<CheckablePopupItem> {
    public CheckablePopupAdapter(CheckablePopupItem[] checkablePopupItems) {
        super(checkablePopupItems);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckablePopupItem item = getItem(position);
        ViewHolder holder;

        // A new row is inflated and its child views are looked up once; a recycled row reuses the
        // holder from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.popup_list,
                    parent,
                    false);

            holder = new ViewHolder();
            holder.checkmark = (ImageView) UiUtils.findViewById(convertView, R.id.itemCheckmark);
            holder.title = (TextView) UiUtils.findViewById(convertView, R.id.itemText);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String itemTitle = item.getTitle(parent.getContext());
        holder.title.setText(itemTitle);
        holder.title.setId(item.getIdForTest());
        // Both branches set the content description and the checkmark visibility, so a recycled
        // row never keeps the previous item's checked look or spoken state.
        if (item.isChecked()) {
            holder.title.setContentDescription(parent.getContext().getString(R.string.checkable_list_item_selected_accessibility, itemTitle));
            holder.checkmark.setVisibility(View.VISIBLE);
        } else {
            holder.title.setContentDescription(parent.getContext().getString(R.string.checkable_list_item_unselected_accessibility, itemTitle));
            holder.checkmark.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        ImageView checkmark;
        TextView title;
    }
}
