/*
 * Shows profile chips, each a profile image, a label and a checkbox, in an adapter view built on
 * BaseItemAdapter. Each row's ChipViewHolder is stored as the view's tag and reused. Before a
 * recycled row is rebound its checkbox listener is removed; bindChip then sets the label, image
 * and checked state from the item and installs a new listener. Checking or unchecking writes the
 * state back into the item, refreshes the row's accessibility description and tells the optional
 * ProfileCheckListener.
 */
package com.selvivo.kindle.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.kindle.ui.statecontainers.ProfileChipItem;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

import com.selvivo.kindle.imagehandler.ImageConfigFactory;
import com.selvivo.kindle.imagehandler.ImageDownloader;
import com.selvivo.kindle.utils.AccessibilityUtils;
import ads.ViewFinder;

public class ProfileChipAdapter extends BaseItemAdapter<ProfileChipItem> {
    public class ChipViewHolder {
        private CircularProfileProgressView progressView;
        private TextView labelView;
        private CheckBox checkBox;

        public ChipViewHolder(View root) {
            this.progressView = ViewFinder.findById(root, R.id.profileImage);
            this.labelView = ViewFinder.findById(root, R.id.profileName);
            this.checkBox = ViewFinder.findById(root, R.id.profileCheckBox);
        }

        /**
         * Clicks the checkbox when forceClick is set or it is already checked, which toggles it
         * and runs its checked-change listener; returns false without clicking when the checkbox
         * is absent, or unchecked without force.
         */
        public boolean performClickIfChecked(boolean forceClick) {
            boolean performed = checkBox != null && (forceClick || checkBox.isChecked());
            if (performed) {
                this.checkBox.performClick();
            }

            return performed;
        }
    }

    public static interface ProfileCheckListener {
        void onProfileCheckedChanged(ProfileChipItem profileChipItem, boolean isChecked);
    }

    private final ProfileCheckListener checkListener;
    private final ImageDownloader imageLoader;

    public ProfileChipAdapter(ImageDownloader imageLoader, ProfileCheckListener checkListener) {
        this.imageLoader = imageLoader;
        this.checkListener = checkListener;
    }

    private void bindChip(ChipViewHolder holder, final View v, final ProfileChipItem item) {
        String label = item.getLabel();
        holder.labelView.setText(label);

        Context context = holder.progressView.getContext();
        holder.progressView.loadImage(context, item.getIconUrl(), imageLoader, ImageConfigFactory.ACTORTHUMBNAIL.imageConfig);

        // The checked state lives in the item, not the view, so a recycled row shows the right
        // state for its new item.
        boolean checked = item.isCheckedInList();
        holder.checkBox.setChecked(checked);

        AccessibilityUtils.setCheckableDescription(v, holder.labelView.getText(), checked);
        // The listener is bound to this item, so a toggle updates whichever item the row shows at
        // that moment and passes it to the listener.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setCheckedInList(isChecked);
                AccessibilityUtils.setCheckableDescription(v, holder.labelView.getText(), isChecked);
                if (checkListener != null) {
                    checkListener.onProfileCheckedChanged(item, isChecked);
                }
            }
        });
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        final ProfileChipItem item = getItem(position);

        ChipViewHolder holder;
        if (v == null) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shelf_profile, parent, false);
            holder = new ChipViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ChipViewHolder) v.getTag();
            // Removing the old listener first stops the setChecked in bindChip, which is meant for
            // the new item, from firing the previous item's listener and changing that item's
            // state.
            holder.checkBox.setOnCheckedChangeListener(null);
        }

        bindChip(holder, v, item);

        return v;
    }
}
