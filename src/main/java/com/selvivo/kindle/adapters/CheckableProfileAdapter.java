/*
 * Renders each ProfileChipItem as a row with a circular thumbnail, a name and a checkbox,
 * recycling rows through a holder kept in the view's tag. The checkbox state comes from the item's
 * isCheckedInList. Toggling the checkbox writes the new state back to the item, refreshes the
 * row's accessibility description and notifies the optional listener.
 */
package com.selvivo.kindle.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.selvivo.kindle.R;
import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.ui.statecontainers.ProfileChipItem;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.utils.AccessibilityUtils;
import com.selvivo.kindle.utils.UiUtils;

/**
 * Adapter that returns a checkable profile list item view for each ProfileChipItem.
 *
 */
public class CheckableProfileAdapter extends NoContextArrayAdapter<ProfileChipItem> {
    private final ImageDownloader imageDownloader;
    private final OnProfileCheckedChangeListener checkedChangeListener;

    /**
     * Called with the item and its new state after the item itself has already been updated.
     */
    public interface OnProfileCheckedChangeListener {
        void onProfileCheckedChanged(ProfileChipItem profile, boolean isChecked);
    }

    /**
     * checkedChangeListener may be null; in that case a toggle only updates the item and the
     * description.
     */
    public CheckableProfileAdapter(ImageDownloader imageDownloader, OnProfileCheckedChangeListener checkedChangeListener) {
        this.imageDownloader = imageDownloader;
        this.checkedChangeListener = checkedChangeListener;
    }

    /**
     * Returns the checkable profile list item view for the ProfileChipItem at the given position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ProfileChipItem profileContainer = getItem(position);

        CheckableProfileViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.list_item_checkable_profile, parent, false);

            viewHolder = new CheckableProfileViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CheckableProfileViewHolder) convertView.getTag();

            //the checkbox could have an OnCheckedChangeListener assigned from the last time it was
            //used, so set it to null before setting the View data.
            viewHolder.checkBox.setOnCheckedChangeListener(null);
        }

        setViewData(viewHolder, convertView, profileContainer);
        return convertView;
    }

    /**
     * Sets a single checkable profile list item from a ProfileChipItem
     *
     * @param convertView The view to be recycled and used
     * @param profileContainer The container to set the list item with
     *
     */
    private void setViewData(CheckableProfileViewHolder viewHolder, final View convertView, final ProfileChipItem profileContainer) {
        String label = profileContainer.getLabel();
        viewHolder.nameView.setText(label);

        Context context = viewHolder.profileThumb.getContext();

        viewHolder.profileThumb.loadImage(context,
                profileContainer.getIconUrl(),
                imageDownloader,
                ImageConfigFactory.ACTORTHUMBNAIL.imageConfig);

        // The checked state is applied before the new listener is attached, so this setChecked
        // does not fire a change callback for the row being bound.
        boolean isChecked = profileContainer.isCheckedInList();
        viewHolder.checkBox.setChecked(isChecked);
        // The description uses the name view's text, which was set from the label just above.
        AccessibilityUtils.setContentDescriptionAsCheckableItem(convertView, viewHolder.nameView.getText(), isChecked);

        // A new listener is created on each bind and captures this row's item, so a toggle always
        // updates the item currently shown.
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The item is updated before the external listener runs, so the listener sees the
                // new state on the item as well.
                profileContainer.setCheckedInList(isChecked);
                AccessibilityUtils.setContentDescriptionAsCheckableItem(convertView, viewHolder.nameView.getText(), isChecked);

                if (checkedChangeListener != null) {
                    checkedChangeListener.onProfileCheckedChanged(profileContainer, isChecked);
                }
            }
        });
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class CheckableProfileViewHolder {
        private CircularProfileProgressView profileThumb;
        private TextView nameView;
        private CheckBox checkBox;

        public CheckableProfileViewHolder(View rowView) {
            profileThumb = (CircularProfileProgressView) UiUtils.findViewById(rowView, R.id.profile_thumb);
            nameView = (TextView) UiUtils.findViewById(rowView, R.id.profile_name);
            checkBox = (CheckBox) UiUtils.findViewById(rowView, R.id.profile_checkbox);
        }

        /**
         * Clicks the checkbox when forced or when it is already checked, so an unforced call can
         * only uncheck it. For example, an unchecked box with forceClick false returns false and
         * nothing happens. Returns whether a click was performed.
         */
        public boolean performItemClick(boolean forceClick) {
            boolean clicked = (checkBox != null && (forceClick || checkBox.isChecked()));
            if (clicked) {
                checkBox.performClick();
            }

            return clicked;
        }
    }
}
