/*
 * Describes a parcelable chip entry identified by an id, with a changeable label, icon URL and
 * checked flag.
 */
package com.selvivo.kindle.ui.widgets.chip;

import android.os.Parcelable;

public interface ChipItem extends Parcelable {

    String getId();

    String getIconUrl();

    void setIconUrl(String iconUrl);

    String getLabel();

    void setLabel(String label);

    boolean isCheckedInList();

    void setCheckedInList(boolean isCheckedInList);
}
