/*
 * Binds a selectable option row: a ConstraintLayout root holding a divider, a RadioButton and two
 * TextViews, with optionLayout naming the root itself. bind resolves the divider and the radio,
 * takes the root by cast, then resolves the two texts. The first view that cannot be found ends
 * binding with a NullPointerException carrying its resource name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The divider is held as a plain View, so any view class with its ID satisfies bind.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final RadioButton optionRadio;

  /**
   * This is the same instance as rootView; writing through either field changes one view.
   */
  @NonNull
  public final ConstraintLayout optionLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  /**
   * The parameters arrive in lookup order. labelText and valueText share a type, so swapping them
   * in the call in bind would compile and silently exchange the two fields.
   */
  private RadioOptionBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull RadioButton optionRadio, @NonNull ConstraintLayout optionLayout,
      @NonNull TextView labelText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.optionRadio = optionRadio;
    this.optionLayout = optionLayout;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131624352, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The divider is checked first. If both it and the radio are absent, only the divider's ID
      // appears in the message.
      id = 2131427498;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131428377;
      RadioButton optionRadio = ViewBindings.findChildViewById(rootView, id);
      if (optionRadio == null) {
        break missingId;
      }

      // The cast sits between lookups. A ConstraintLayout root is required before the label and
      // value are examined, while a missing divider or radio is still reported first as a
      // NullPointerException.
      ConstraintLayout optionLayout = (ConstraintLayout) rootView;

      id = 2131428607;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131428611;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new RadioOptionBinding((ConstraintLayout) rootView, dividerView, optionRadio,
          optionLayout, labelText, valueText);
    }
    // getResourceName converts the ID left in id into its readable name. It is reached only
    // through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
