/*
 * Renders each contact destination as one label row that shows its address, with a leading icon
 * for email destinations and a different one for every other type. Rows are inflated once and then
 * reused through convertView.
 */
package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvivo.android.contacts.Destination;
import com.selvivo.kindle.R;
import com.selvivo.kindle.utils.UiUtils;

public class ContactDestinationsAdapter extends NoContextArrayAdapter<Destination> {
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final Destination destination = getItem(position);

        // A recycled row already has the layout inflated, so inflation only happens when the list
        // passes in no view.
        View result = convertView;
        if (result == null) {
            result = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_contact_destination, parent, false);
        }

        TextView label = (TextView) UiUtils.findViewById(result, R.id.label);
        label.setText(destination.getAddress());
        label.setCompoundDrawablesWithIntrinsicBounds(
                (destination.getType() == Destination.Type.EMAIL ?
                        R.drawable.ic_mail : R.drawable.ic_message),
                0,
                0,
                0);

        return result;
    }
}
