/*
 * Gives typed access to a details layout: a RelativeLayout root with a FlexboxLayout of tags, a
 * divider and three TextViews. Five children are resolved by ID in this order: tags, divider, then
 * first, second and third text. container is the root itself. An absent child aborts binding with
 * a NullPointerException that names the child's resource, and a root of another class fails on the
 * cast.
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

import com.google.android.flexbox.FlexboxLayout;

public final class BookDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final View dividerView;

  /**
   * This is the same object as rootView under a second name; nothing is looked up for it.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * container and dividerView are adjacent parameters, and a RelativeLayout also fits the View
   * parameter. If the two were swapped in the call in bind, the code would still compile and the
   * fields would silently cross, so change the parameter order and the call together.
   */
  private BookDetailsBinding(@NonNull RelativeLayout rootView, @NonNull FlexboxLayout tagsLayout,
      @NonNull RelativeLayout container, @NonNull View dividerView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.tagsLayout = tagsLayout;
    this.dividerView = dividerView;
    this.container = container;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131623994, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131427531;
      FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      RelativeLayout container = (RelativeLayout) rootView;

      id = 2131427533;
      // The divider is bound as a plain View, so a view of any class with this ID passes the
      // check.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131428035;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131428276;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131428369;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      return new BookDetailsBinding((RelativeLayout) rootView, tagsLayout, container, dividerView,
          firstText, secondText, thirdText);
    }
    // getResourceName runs only on the failure path. It turns the numeric ID left in id into its
    // readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
