/*
 * Holds one popup entry's title string resource, a view id, a checkable flag and a checked flag.
 * The constructors chain, so items default to unchecked and checkable. Only the checked flag has a
 * setter.
 */
package com.selvivo.kindle.ui.widgets;

import android.content.Context;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

/**
 * Base class for checkable popup items.
 */
public abstract class CheckablePopupItem {
    @StringRes private final int titleId;
    private boolean checkable;
    private boolean isChecked;
    @IdRes private final int idForTest;

    /**
     * Starts unchecked and checkable by passing false to the three-argument constructor.
     */
    public CheckablePopupItem(@StringRes int titleId, @IdRes int idForTest) {
        this(titleId, idForTest, false);
    }

    public CheckablePopupItem(@StringRes int titleId, @IdRes int idForTest, boolean isChecked) {
        this(titleId, idForTest, isChecked, true);
    }

    /**
     * With checkable false, a list click on this item reports the change but never marks it
     * checked.
     */
    public CheckablePopupItem(@StringRes int titleId, @IdRes int idForTest, boolean isChecked, boolean checkable) {
        this.titleId = titleId;
        this.idForTest = idForTest;
        this.isChecked = isChecked;
        this.checkable = checkable;
    }

    @StringRes
    public int getTitleId() {
        return titleId;
    }

    /**
     * Looks up the title through the given context on every call rather than caching it.
     */
    public String getTitle(Context context) {
        return context.getString(getTitleId());
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean getCheckable() {
        return checkable;
    }

    /**
     * Other items are not unchecked here, so callers must clear them to keep a single checked
     * entry.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @IdRes
    public int getIdForTest() {
        return idForTest;
    }
}
