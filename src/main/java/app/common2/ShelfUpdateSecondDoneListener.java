/*
 * Done listener for the error toast in ShelfUpdateCallback; like the success listener, it
 * refocuses wtrWidget only while the widget still holds the same Book instance, compared by
 * reference.
 */
package app.common2;

import com.selvivo.kindle.utils.AccessibilityUtils;

class ShelfUpdateSecondDoneListener implements AccessibilityUtils.Callback {
    final ShelfUpdateCallback callback;

    ShelfUpdateSecondDoneListener(ShelfUpdateCallback shelfUpdateCallback) {
        this.callback = shelfUpdateCallback;
    }

    @Override
    public void onDone() {
        if (this.callback.widget.getBook() == this.callback.book) {
            ViewUtils.requestFocusDelayed(this.callback.widget.wtrWidget);
        }
    }
}
