/*
 * Binds a LinearLayout section with title and subtitle texts, a FlexboxLayout of tags and a nested
 * RatingTagsBinding for one child view. inflate creates the section and passes it to bind, which
 * looks up the children in order, binds the nested view through RatingTagsBinding.bind, and throws
 * naming the first id it cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

public final class SectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sectionLayout;

  /**
   * A nested binding rather than a single view; bind builds it from the child found under its id.
   */
  @NonNull
  public final RatingTagsBinding sectionInfo;

  @NonNull
  public final FlexboxLayout sectionTagsLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private SectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout sectionLayout,
      @NonNull RatingTagsBinding sectionInfo, @NonNull FlexboxLayout sectionTagsLayout,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.sectionLayout = sectionLayout;
    this.sectionInfo = sectionInfo;
    this.sectionTagsLayout = sectionTagsLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only, and the view is attached afterwards when asked,
    // so a null parent is allowed only with attachToParent false.
    View root = inflater.inflate(2131623994, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionBinding bind(@NonNull View rootView) {
    // On a missing view, id is the one that could not be found.
    int id;
    missingId: {
      id = 2131427535;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131427536;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      LinearLayout sectionLayout = (LinearLayout) rootView;

      id = 2131428467;
      // Only the child's presence is checked here, as a plain View; checking its own children is
      // left to RatingTagsBinding.bind.
      View sectionInfo = ViewBindings.findChildViewById(rootView, id);
      if (sectionInfo == null) {
        break missingId;
      }
      // If RatingTagsBinding.bind throws, the exception passes straight out of this method and the
      // tags layout lookup after it never runs.
      RatingTagsBinding binding_sectionInfo = RatingTagsBinding.bind(sectionInfo);

      id = 2131428579;
      FlexboxLayout sectionTagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionTagsLayout == null) {
        break missingId;
      }

      return new SectionBinding((LinearLayout) rootView, sectionLayout, binding_sectionInfo,
          sectionTagsLayout, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
