package com.selvivo.util;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

/**
 * This class inspects the layout underneath the clicked view and prompts the user with a dialog
 * to select which of the clickable items to click. This will show up for users that
 * use talk back/explore by touch, but is invisible to everyone else.
 */
public class MultipleFocusableOnItemClickListener implements AdapterView.OnItemClickListener {

	private final AdapterView.OnItemClickListener mWrappedItemClickListener;
	private static final String LOG_TAG = MultipleFocusableOnItemClickListener.class.getName();

    /**
     * This is the description of the row that includes the clicked on view.
     * Each row may include individual spans, star widget.  This is used if the content description for the
     * entire row is helpful for screen reader users.
     */
    private String mRowDescription;

    /**
     * Without a wrapped listener, every click ends in an error log and nothing else.
     */
    public MultipleFocusableOnItemClickListener() {
        mWrappedItemClickListener = null;
    }

    public MultipleFocusableOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this(itemClickListener, null);
    }

    public MultipleFocusableOnItemClickListener(AdapterView.OnItemClickListener itemClickListener, String rowDescription) {
        mWrappedItemClickListener = itemClickListener;
        mRowDescription = rowDescription;
    }

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position,
			final long id) {
        // Only the selected row opens the chooser; clicks on any other row go straight to the
        // listener.
        if (parent.getSelectedItemPosition() == position) {
            // An empty title is passed here, so the chooser dialog for list rows has no meaningful
            // heading.
            MultipleFocusableOnClickListener.handleClick(view, mRowDescription, "",
                    new MultipleFocusableOnClickListener.ClickCallback() {
                        @Override
                        public void performClickOnOriginalView(View view) {
                            // The view passed to this callback is the same row view, so doClick
                            // gets the original arguments.
                            doClick(parent, view, position, id);
                        }
                    });
        } else {
            doClick(parent, view, position, id);
        }
	}
    
    private void doClick(AdapterView<?> parent, View view, int position, long id) {
        if (mWrappedItemClickListener == null) {
            Log.e(LOG_TAG, "No click listener to handle event position: " + position + ", id: " + id + ", view: " + view);
            return;
        }

        mWrappedItemClickListener.onItemClick(parent, view, position, id);
    }

    /**
     * Retrieves the row description, for cases where the content description of the row is helpful.
     */
    public String getRowDescription() {
        return mRowDescription;
    }

    /**
     * Sets the row description.  This will only be used when the selected item is clicked and
     * {@link MultipleFocusableOnClickListener} handles the click.
     */
    public void setRowDescription(String rowDescription) {
        this.mRowDescription = rowDescription;
    }
}
