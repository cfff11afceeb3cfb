/*
 * Gives typed access to the views of a layout rooted at a ConstraintLayout that holds two buttons,
 * three text views, an edit text and an image. inflate builds the view tree and hands its root to
 * bind. bind fetches the required children by id in a fixed order and throws, naming the first
 * absent id, when one is missing. Otherwise it exposes the root a second time as contentLayout and
 * stores all references through the private constructor.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageCardBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final TextView firstText;

    /**
     * Holds the same object as rootView, so any change made through this field, such as padding or
     * visibility, also shows through getRoot().
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final ImageView iconImage;

    /**
     * Private, so the only way to get an instance is through bind, which has already confirmed
     * that every argument is non-null.
     */
    private ImageCardBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull Button firstButton,
            @NonNull TextView firstText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView secondText,
            @NonNull Button secondButton,
            @NonNull EditText inputText,
            @NonNull TextView thirdText,
            @NonNull ImageView iconImage) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.firstText = firstText;
        this.contentLayout = contentLayout;
        this.secondText = secondText;
        this.secondButton = secondButton;
        this.inputText = inputText;
        this.thirdText = thirdText;
        this.iconImage = iconImage;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageCardBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent only supplies layout parameters; the root
        // is added below only when attachToParent is true, and then a null parent throws
        // NullPointerException.
        View root = inflater.inflate(2131624045, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageCardBinding2 bind(@NonNull View rootView) {
        int id;
        // Each null result breaks out of this labelled block with id left at the id just tried, so
        // the lines after the block can report which view is absent.
        missingId: {
            id = 2131427626;
            // findChildViewById is generic, so the result is cast to Button at this assignment; a
            // view of another type under this id throws ClassCastException rather than the
            // missing-view error.
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }
            id = 2131427839;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }
            // The root view doubles as the content layout
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            // The cast above has already run, so a root that is not a ConstraintLayout fails with
            // ClassCastException before the remaining ids are checked, even if some of those views
            // are missing.
            id = 2131428204;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }
            id = 2131428514;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }
            id = 2131428730;
            EditText inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }
            id = 2131428772;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }
            // Last lookup. Reaching the return below means all seven children were found, so no
            // field of the new instance is null.
            id = 2131428861;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // rootView goes in twice, once as the root and once as contentLayout, so the two
            // fields are the same reference.
            return new ImageCardBinding2((ConstraintLayout) rootView, firstButton, firstText,
                    contentLayout, secondText, secondButton, inputText, thirdText, iconImage);
        }
        // Example: if firstText is absent, id is 2131427839 here and the message carries that id's
        // full resource name; an id unknown to the resources would instead raise
        // Resources.NotFoundException from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown explicitly, so the stack trace points into bind and the message names the absent
        // view rather than showing a bare null dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
