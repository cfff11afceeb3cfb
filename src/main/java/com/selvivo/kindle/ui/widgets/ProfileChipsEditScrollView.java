/*
 * Keeps the chip list in step with profile checkboxes: as the adapter's checked-change listener,
 * it adds a chip for each newly checked profile and removes it when unchecked, using the inherited
 * chip methods.
 */
package com.selvivo.kindle.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.selvivo.kindle.adapters.CheckableProfileAdapter;
import com.selvivo.kindle.ui.statecontainers.ProfileChipItem;
import com.selvivo.kindle.ui.widgets.chip.ChipsEditScrollView;

public class ProfileChipsEditScrollView extends ChipsEditScrollView
        implements CheckableProfileAdapter.OnProfileCheckedChangeListener {

    /**
     * Android calls this two-argument constructor when inflating the view from a layout XML file.
     */
    public ProfileChipsEditScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onProfileCheckedChanged(ProfileChipItem profileChipItem,
                                        boolean isChecked) {
        if (isChecked) {
         addChipItem(profileChipItem);
        } else {
         removeChipItem(profileChipItem);
        }
    }

}
