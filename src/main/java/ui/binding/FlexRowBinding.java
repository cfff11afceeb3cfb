/*
 * Binds a layout rooted at a RelativeLayout that holds a FlexboxLayout of tags, a divider, and
 * header, subtitle and title texts. inflate creates the tree and delegates to bind, which resolves
 * each child by id in a fixed order and stops at the first one that is absent.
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

import com.google.android.flexbox.FlexboxLayout;

public final class FlexRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final TextView titleText;

  private FlexRowBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull View divider, @NonNull TextView headerText, @NonNull TextView subtitleText,
      @NonNull FlexboxLayout tagsLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.tagsLayout = tagsLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards means the binding always wraps the
    // inflated root itself, whether or not it is attached; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(2131623993, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexRowBinding bind(@NonNull View rootView) {
    // On a missing view, id is the one that could not be found.
    int id;
    // The labeled block turns each null lookup into a jump to the throw below, with id naming the
    // view that failed; the tags layout is checked first, so if it and the title are both absent,
    // only the tags id is reported.
    missingId: {
      id = 2131427532;
      FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      RelativeLayout container = (RelativeLayout) rootView;

      id = 2131427534;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131428029;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131428273;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131428361;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // container and the stored root are the same RelativeLayout, so getRoot() and container both
      // give the row's outer view.
      return new FlexRowBinding((RelativeLayout) rootView, container, divider, headerText,
          subtitleText, tagsLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
