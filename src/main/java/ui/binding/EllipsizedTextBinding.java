/*
 * Binds a row layout whose root is a RelativeLayout holding an EllipsizingTextView, a label and an
 * included sub-layout. inflate builds the layout and passes its root to bind. bind finds each
 * child by id, wraps the included one in its own SimpleTextBinding, and throws on the first
 * missing id.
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

public final class EllipsizedTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root and passes it for both.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final EllipsizingTextView ellipsizedText;

  /**
   * A nested binding created from the included view, so its children are reached through this
   * field's own fields.
   */
  @NonNull
  public final SimpleTextBinding includedRow;

  @NonNull
  public final TextView labelText;

  private EllipsizedTextBinding(@NonNull RelativeLayout rootView,
      @NonNull EllipsizingTextView ellipsizedText, @NonNull RelativeLayout contentLayout,
      @NonNull SimpleTextBinding includedRow, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ellipsizedText = ellipsizedText;
    this.includedRow = includedRow;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EllipsizedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind always receives this layout's root. A true
    // flag needs a non-null parent for addView.
    View root = inflater.inflate(2131623992, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EllipsizedTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131427566;
      EllipsizingTextView ellipsizedText = ViewBindings.findChildViewById(rootView, id);
      if (ellipsizedText == null) {
        break missingId;
      }

      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = 2131427568;
      // Looked up as a plain View because it is only handed to SimpleTextBinding.bind. Whatever
      // that call checks happens before labelText is searched.
      View includedRow = ViewBindings.findChildViewById(rootView, id);
      if (includedRow == null) {
        break missingId;
      }
      SimpleTextBinding binding_includedRow = SimpleTextBinding.bind(includedRow);

      id = 2131427569;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new EllipsizedTextBinding(contentLayout, ellipsizedText, contentLayout,
          binding_includedRow, labelText);
    }
    // Reached only by a break, with id holding the first id not found. For example, it holds
    // 2131427569 when only labelText is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
