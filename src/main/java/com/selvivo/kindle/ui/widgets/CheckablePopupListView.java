package com.selvivo.kindle.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

/**
 * A ListView that creates a checkbox selector from the CheckablePopupItem adapter
 */
public class CheckablePopupListView extends ListView {
    private OnChangeListener changeListener;
    /**
     * Only one item stays checked. A click on a checked item does nothing, and a click on a
     * checkable item clears every other item before checking itself.
     */
    private final AdapterView.OnItemClickListener itemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            CheckablePopupItem selected = (CheckablePopupItem)parent.getItemAtPosition(position);

            if (selected.isChecked()) { // do nothing if the item is already checked
                return;
            }

            CheckablePopupItem prev = null;
            if (selected.getCheckable()) {
                // The whole adapter is scanned, so if several items were checked, prev ends up as
                // the last of them.
                for (int i = 0; i < parent.getCount(); i++) { // clear checked state
                    CheckablePopupItem item = (CheckablePopupItem) parent.getItemAtPosition(i);
                    if (item.isChecked()) {
                        item.setChecked(false);
                        prev = item;
                    }
                }

                selected.setChecked(true);
            }
            // A change listener must be set before the first click, or this call fails on null.
            // For items that are not checkable, prev is null.
            getOnChangeListener().onChange(selected, prev, position);
        }
    };

    /**
     * Defines callbacks related to the state of a checkable item list
     */
    public interface OnChangeListener {
        /**
         * This callback fires when the state of the list changes
         * @param selection The item we just clicked on
         * @param previous The item that was previously checked
         * @param selectionViewPos position of the selectionView in the list.
         */
        abstract void onChange(CheckablePopupItem selection,
                               @Nullable CheckablePopupItem previous,
                               int selectionViewPos);
    }

    /**
     * Constructs the view without attributes.
     *
     * @param context
     */
    public CheckablePopupListView(Context context) {
        this(context, null);
    }

    public CheckablePopupListView(Context context, AttributeSet attrs) {
        // The style is fixed here, so any defStyleAttr from XML inflation is not used.
        super(context, attrs, 2132148532);
        this.setOnItemClickListener(itemClick);
    }

    public OnChangeListener getOnChangeListener() {
        return changeListener;
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.changeListener = listener;
    }
}
