/*
 * Handles item clicks in an AdapterView. When the clicked position is the currently selected one,
 * the item view goes through AccessibleClickListener's description dialog; otherwise the click is
 * forwarded at once. Both paths end in forwardItemClick, which passes the click to the stored
 * listener.
 */
package app.common;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

public class ItemClickDelegate implements OnItemClickListener {
    private final OnItemClickListener listener = null;
    private static final String TAG = "D1.g";
    private String defaultDescription;

    private void forwardItemClick(final AdapterView parent,
                                  final View view, final int position, final long id) {

        final OnItemClickListener current = listener;

        // With no listener, the event is logged with its position, id and view, and then dropped.
        if (current == null) {
            Log.e(TAG, "No click listener to handle event position: "
                    + position + ", id: " + id + ", view: " + view);
            return;
        }

        current.onItemClick(parent, view, position, id);
    }

    @Override
    public void onItemClick(final AdapterView parent, final View view,
                            final int position, final long id) {
        // The dialog gets an empty title. If the item view holds at most one clickable target,
        // showDescriptionDialog calls the handler directly and shows no dialog.
        if (parent.getSelectedItemPosition() == position) {
            AccessibleClickListener.showDescriptionDialog(view, defaultDescription, "",
                    new AccessibleClickListener.ClickHandler() {
                        @Override
                        public void handle(View view) {
                            forwardItemClick(parent, view, position, id);
                        }
                    });
        } else {
            forwardItemClick(parent, view, position, id);
        }
    }

    /**
     * Static access to the private forwarding step for other classes in the package.
     */
    static void dispatchItemClick(ItemClickDelegate that, AdapterView parent, View view, int position, long id) {
        that.forwardItemClick(parent, view, position, id);
    }
}
