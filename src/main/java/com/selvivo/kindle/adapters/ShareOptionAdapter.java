/*
 * List adapter rendering each Destination as one row with its address and a leading icon chosen by
 * its type.
 */
package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ads.ViewFinder;

import com.selvivo.android.contacts.Destination;

public class ShareOptionAdapter extends BaseItemAdapter {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Destination contact = (Destination) getItem(position);

        View v = convertView;
        // A recycled row is reused as is; the name view is looked up on every call.
        if (v == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            v = inflater.inflate(2131624138, parent, false);
        }

        TextView nameView = (TextView) ViewFinder.findView(v, 2131428049);
        nameView.setText(contact.getAddress());
        // Email destinations get one icon and every other type gets the other.
        nameView.setCompoundDrawablesWithIntrinsicBounds(
                contact.getType() == Destination.Type.EMAIL ? 2131231053
                        : 2131231054, 0, 0, 0);

        return v;
    }

}
