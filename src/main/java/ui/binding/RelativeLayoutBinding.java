/*
 * Binding for a layout whose only bound view is its RelativeLayout root; bind checks for null and
 * casts, with no child lookups.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RelativeLayoutBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    private RelativeLayoutBinding(@NonNull RelativeLayout rootView) {
        this.root = rootView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RelativeLayoutBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast and yield a binding whose getRoot
        // returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new RelativeLayoutBinding((RelativeLayout) rootView);
    }
}
