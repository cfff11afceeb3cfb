/*
 * Represents a profile as a selectable chip with an id, label, icon URL and checked flag, and lets
 * it travel in an Android Parcel. A profile's URI becomes the id and its display name becomes the
 * label. Equality and the hash code use the id alone, so two chips for the same profile match even
 * when their label, icon or checked state differ.
 */
package com.selvivo.kindle.ui.statecontainers;

import android.os.Parcel;
import android.os.Parcelable;

import com.amazon.ebook.util.text.LString;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.grok.Profile;
import com.selvivo.kindle.ui.widgets.chip.ChipItem;

public class ProfileChipItem implements ChipItem {
    /**
     * Android needs this public CREATOR to rebuild chips from a Parcel, and it calls the Parcel
     * constructor to do so.
     */
    public static final Parcelable.Creator<ProfileChipItem> CREATOR = new Parcelable.Creator<ProfileChipItem>() {
        @Override
        public ProfileChipItem createFromParcel(Parcel parcel) {
            return new ProfileChipItem(parcel);
        }

        @Override
        public ProfileChipItem[] newArray(int size) {
            return new ProfileChipItem[size];
        }
    };

    private final String id;
    private String label;
    private String iconUrl;
    private boolean checked;

    public ProfileChipItem(Profile profile, boolean checked) {
        this(profile.getURI(), LString.getSafeDisplay(profile.getDisplayName()), profile.getImageUrl(), checked);
    }

    public ProfileChipItem(String id, String label, String iconUrl, boolean checked) {
        this.id = id;
        this.label = label;
        this.iconUrl = iconUrl;
        this.checked = checked;
    }

    protected ProfileChipItem(Parcel in) {
        // Fields are read in the exact order writeToParcel writes them, and changing one side
        // without the other would shift every later value.
        id = in.readString();
        label = in.readString();
        iconUrl = in.readString();
        // The checked flag travels as an int, with 1 for true and 0 for false.
        checked = in.readInt() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ProfileChipItem)) {
            return false;
        }
        return StringUtil.equalsNullSafe(id, ((ProfileChipItem) obj).getId());
    }

    @Override
    public int hashCode() {
        // This matches equals, and a null id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public boolean isCheckedInList() {
        return checked;
    }

    @Override
    public void setCheckedInList(boolean checkedInList) {
        checked = checkedInList;
    }

    @Override
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(label);
        parcel.writeString(iconUrl);
        parcel.writeInt(checked ? 1 : 0);
    }
}
