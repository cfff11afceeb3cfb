/*
 * Binds a header whose LinearLayout root holds title and subtitle texts, nested rating and shelf
 * sections, and a tag FlexboxLayout. Its lookups use the same ID numbers that BookPageBinding uses
 * for title, author, rating section, shelf section and tags, so layouts bound by both classes
 * share those child IDs. bind resolves the texts, takes headerRow from the root, and then builds
 * the two nested bindings before checking the tags.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

public final class ReviewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * This field is found with the ID that BookPageBinding stores as authorText. The field name here
   * is the only difference.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout headerRow;

  /**
   * Both section fields hold bindings built from views found in this root, not the raw section
   * views.
   */
  @NonNull
  public final RatingSectionBinding ratingSection;

  @NonNull
  public final ShelfSectionBinding shelfSection;

  @NonNull
  public final FlexboxLayout tagsLayout;

  /**
   * The parameters follow lookup order, with headerRow placed where the root cast occurs in bind.
   * The call in bind must keep to this order.
   */
  private ReviewHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull LinearLayout headerRow,
      @NonNull RatingSectionBinding ratingSection, @NonNull ShelfSectionBinding shelfSection,
      @NonNull FlexboxLayout tagsLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerRow = headerRow;
    this.ratingSection = ratingSection;
    this.shelfSection = shelfSection;
    this.tagsLayout = tagsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131623996, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131427534;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131427535;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // headerRow is the root object, so it always equals getRoot(). A root that is not a
      // LinearLayout fails here, after the texts are found but before either section is bound.
      LinearLayout headerRow = (LinearLayout) rootView;

      id = 2131428317;
      View ratingSection = ViewBindings.findChildViewById(rootView, id);
      if (ratingSection == null) {
        break missingId;
      }
      // The nested binding is built immediately after its view is found and before the shelf
      // lookup. An exception from RatingSectionBinding.bind is not caught here, so it propagates
      // without this method's message.
      RatingSectionBinding binding_ratingSection = RatingSectionBinding.bind(ratingSection);

      id = 2131428478;
      View shelfSection = ViewBindings.findChildViewById(rootView, id);
      if (shelfSection == null) {
        break missingId;
      }
      ShelfSectionBinding binding_shelfSection = ShelfSectionBinding.bind(shelfSection);

      // The tags are checked last. A layout missing only the tags still pays for building both
      // nested bindings first.
      id = 2131428589;
      FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      return new ReviewHeaderBinding((LinearLayout) rootView, titleText, subtitleText, headerRow,
          binding_ratingSection, binding_shelfSection, tagsLayout);
    }
    // The message carries the resource name of the first null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
