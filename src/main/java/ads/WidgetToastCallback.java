/*
 * When the success toast is done, moves focus back to the shelving widget, but only if the widget
 * still shows the same book object.
 */
package ads;

import com.amazon.kindle.grok.Book;
import com.selvivo.kindle.utils.AccessibilityUtils;

class WidgetToastCallback implements AccessibilityUtils.Callback
{
    final ShelfUpdateRequest outer;
    
    WidgetToastCallback(ShelfUpdateRequest outer) {
        this.outer = outer;
    }
    
    public void onDone() {
        final Book wtrBook = this.outer.wtrWidget.getBook();
        if (wtrBook != this.outer.book) {
            return;
        }
        ViewFinder.focus(this.outer.wtrWidget.wtrWidget);
    }
}
