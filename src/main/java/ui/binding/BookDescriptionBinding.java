/*
 * Binds a description layout whose RelativeLayout root holds an EllipsizingTextView, a caption
 * TextView and a footer that is itself bound through SingleTextBinding. bind checks the children
 * in a fixed order: description, then footer, then caption. It stops at the first gap, so only one
 * missing ID is reported even when several are absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.ui.widgets.EllipsizingTextView;

public final class BookDescriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EllipsizingTextView descriptionText;

  /**
   * This is the same RelativeLayout object as rootView; bind fills both fields from the one root.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * This field holds the nested binding rather than the footer's raw view, so callers reach the
   * footer's children through it.
   */
  @NonNull
  public final SingleTextBinding footerSection;

  @NonNull
  public final TextView captionText;

  private BookDescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull EllipsizingTextView descriptionText, @NonNull RelativeLayout contentLayout,
      @NonNull SingleTextBinding footerSection, @NonNull TextView captionText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.contentLayout = contentLayout;
    this.footerSection = footerSection;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131623993, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131427565;
      EllipsizingTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, because findChildViewById searches only
      // among the root's descendants. A root of another class throws ClassCastException here,
      // before the footer and caption are checked.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = 2131427567;
      View footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }
      // SingleTextBinding.bind runs only after the footer view is found, so an absent footer is
      // reported by this method under its own ID.
      SingleTextBinding binding_footerSection = SingleTextBinding.bind(footerSection);

      id = 2131427568;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      return new BookDescriptionBinding((RelativeLayout) rootView, descriptionText, contentLayout,
          binding_footerSection, captionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
