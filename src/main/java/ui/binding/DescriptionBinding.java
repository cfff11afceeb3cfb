/*
 * Binds one layout whose root is a RelativeLayout to typed fields, so callers skip repeated view
 * lookups. bind finds description, author and more under the root by id, uses the root itself as
 * footer, and throws NullPointerException naming the first id not found; inflate creates the
 * layout from its resource and passes the result to bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.ui.widgets.EllipsizingTextView;

public final class DescriptionBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final EllipsizingTextView description;

    @NonNull
    public final TextView author;

    @NonNull
    public final RelativeLayout footer;

    @NonNull
    public final TextView more;

    private DescriptionBinding(@NonNull RelativeLayout rootView,
            @NonNull EllipsizingTextView description, @NonNull TextView author,
            @NonNull RelativeLayout footer, @NonNull TextView more) {
        this.root = rootView;
        this.description = description;
        this.author = author;
        this.footer = footer;
        this.more = more;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static DescriptionBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // Lookups run in field order and stop at the first null; if description is found but
        // author is not, id is 2131428077 at the break, and that resource's name goes into the
        // message.
        missingId: {
            id = 2131428076;
            EllipsizingTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = 2131428077;
            TextView author = ViewBindings.findChildViewById(rootView, id);
            if (author == null) {
                break missingId;
            }

            // footer needs no lookup because it is the root itself, so it can never be missing;
            // this cast throws ClassCastException for a non-RelativeLayout root before more is
            // looked up.
            RelativeLayout footer = (RelativeLayout) rootView;

            id = 2131428082;
            TextView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            return new DescriptionBinding((RelativeLayout) rootView, description, author, footer,
                    more);
        }
        // getResourceName throws Resources.NotFoundException instead if the id has no resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the new root rather than the parent, while parent
        // still supplies its layout params; attaching is then done by hand, so true with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(2131624131, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
