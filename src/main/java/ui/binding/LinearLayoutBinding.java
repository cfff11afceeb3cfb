/*
 * Binds a layout rooted in a LinearLayout to a nested SimpleTextBinding header and a content view
 * of any class. bind throws NullPointerException naming the first of the two ids it cannot find,
 * and inflate creates the layout and passes it to bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final SimpleTextBinding header;

    @NonNull
    public final View content;

    private LinearLayoutBinding(@NonNull LinearLayout rootView, @NonNull SimpleTextBinding header,
            @NonNull View content) {
        this.root = rootView;
        this.header = header;
        this.content = content;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LinearLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = 2131427574;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The header's own views are bound by SimpleTextBinding.bind; anything it throws
            // leaves here before content is looked up.
            SimpleTextBinding binding_header = SimpleTextBinding.bind(header);

            id = 2131427989;
            // Typed as plain View, so any view class under this id is accepted.
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            return new LinearLayoutBinding((LinearLayout) rootView, binding_header, content);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the new view is returned; a true attach flag needs a non-null
        // parent for addView.
        View root = inflater.inflate(2131624109, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
