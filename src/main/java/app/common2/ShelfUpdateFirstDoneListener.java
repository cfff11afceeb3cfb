/*
 * Done listener for the success toast in ShelfUpdateCallback; it requests delayed focus on the
 * widget's wtrWidget only while the widget still holds the same Book instance, compared by
 * reference.
 */
package app.common2;

import com.selvivo.kindle.utils.AccessibilityUtils;

class ShelfUpdateFirstDoneListener implements AccessibilityUtils.Callback {
    final ShelfUpdateCallback callback;

    ShelfUpdateFirstDoneListener(ShelfUpdateCallback shelfUpdateCallback) {
        this.callback = shelfUpdateCallback;
    }

    @Override
    public void onDone() {
        if (this.callback.widget.getBook() == this.callback.book) {
            ViewUtils.requestFocusDelayed(this.callback.widget.wtrWidget);
        }
    }
}
