/*
 * Binds a layout whose LinearLayout root holds a label, an EditText, a TextInputLayout and a
 * submit Button. inflate creates the tree from a layout resource and passes the root to bind. bind
 * finds all four children by ID, stops at the first one that is missing, and builds the holder
 * only when all of them exist.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

public final class InputFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final Button submitButton;

  private InputFieldBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull EditText input, @NonNull TextInputLayout inputLayout,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.label = label;
    this.input = input;
    this.inputLayout = inputLayout;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root for bind, while the parent still
    // shapes its layout parameters. The root is added to parent by hand only when attachToParent
    // is true, so parent must then be non-null.
    View root = inflater.inflate(2131624011, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFieldBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = 2131427644;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131428423;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // findChildViewById returns the view with this ID found below the root, cast to the declared
      // type. That view must therefore be a TextInputLayout, or the assignment throws
      // ClassCastException.
      id = 2131428425;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = 2131428692;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The holder is constructed only after all four lookups succeed. The LinearLayout cast here
      // throws ClassCastException for a root of another class.
      return new InputFieldBinding((LinearLayout) rootView, label, input, inputLayout,
          submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
