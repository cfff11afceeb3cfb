/*
 * Collects the views of a book page under a ConstraintLayout root: images, several text fields,
 * three rows, a blurred background, a progress bar, a tag flexbox, a rating widget, an action
 * button and two nested section bindings. inflate produces the tree. bind then resolves eighteen
 * children one at a time in ascending ID order and builds the nested bindings as their roots are
 * found. If a layout change drops any child, binding fails at once with that child's resource
 * name, instead of leaving a null field to fail later.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.ui.widgets.BlurredBookBackgroundView;
import com.selvivo.kindle.ui.widgets.WtrAndRatingWidget;
import com.google.android.flexbox.FlexboxLayout;

public final class BookPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurredBookBackgroundView blurredBackground;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView titleText;

  /**
   * This is the same instance as rootView, from the cast in bind. headerLayout, by contrast, is a
   * separate ConstraintLayout found by its own ID.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LinearLayout ratingRow;

  @NonNull
  public final LinearLayout reviewRow;

  @NonNull
  public final LinearLayout shelfRow;

  /**
   * ratingSection and shelfSection hold bindings built from the located section roots, not the raw
   * section views.
   */
  @NonNull
  public final RatingSectionBinding ratingSection;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final TextView subtitleText;

  /**
   * WtrAndRatingWidget is a custom class. The lookup in bind assigns straight to this type, so a
   * view with the matching ID but another class fails with ClassCastException, not with the
   * missing-view error.
   */
  @NonNull
  public final WtrAndRatingWidget wtrRating;

  @NonNull
  public final ShelfSectionBinding shelfSection;

  @NonNull
  public final ImageView menuIcon;

  /**
   * The constructor takes twenty arguments by position, and several share a type: three
   * ImageViews, four TextViews, three LinearLayouts and two ConstraintLayouts. Swapping two
   * same-typed arguments in the call in bind would compile unnoticed and cross the fields, so
   * reorder the parameters and that call together.
   */
  private BookPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverImage, @NonNull ImageView badgeImage, @NonNull TextView titleText,
      @NonNull TextView authorText, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout ratingRow, @NonNull LinearLayout reviewRow,
      @NonNull ConstraintLayout headerLayout, @NonNull BlurredBookBackgroundView blurredBackground,
      @NonNull TextView subtitleText, @NonNull RatingSectionBinding ratingSection,
      @NonNull ProgressBar loadingBar, @NonNull LinearLayout shelfRow,
      @NonNull TextView summaryText, @NonNull WtrAndRatingWidget wtrRating,
      @NonNull ShelfSectionBinding shelfSection, @NonNull FlexboxLayout tagsLayout,
      @NonNull ImageView menuIcon, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.badgeImage = badgeImage;
    this.titleText = titleText;
    this.authorText = authorText;
    this.contentLayout = contentLayout;
    this.ratingRow = ratingRow;
    this.reviewRow = reviewRow;
    this.headerLayout = headerLayout;
    this.blurredBackground = blurredBackground;
    this.subtitleText = subtitleText;
    this.ratingSection = ratingSection;
    this.loadingBar = loadingBar;
    this.shelfRow = shelfRow;
    this.summaryText = summaryText;
    this.wtrRating = wtrRating;
    this.shelfSection = shelfSection;
    this.tagsLayout = tagsLayout;
    this.menuIcon = menuIcon;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookPageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131623995, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in ascending ID order, and the first absent view ends the search. With
      // both the cover and the action button missing, only the cover's ID is reported.
      id = 2131427506;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131427507;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131427534;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131427535;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      // contentLayout needs no null check because it is the root. The cast throws
      // ClassCastException if the root is another class, and that happens before the rows and
      // sections are examined.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131427570;
      LinearLayout ratingRow = ViewBindings.findChildViewById(rootView, id);
      if (ratingRow == null) {
        break missingId;
      }

      id = 2131427577;
      LinearLayout reviewRow = ViewBindings.findChildViewById(rootView, id);
      if (reviewRow == null) {
        break missingId;
      }

      id = 2131427578;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131427579;
      // The generic lookup is assigned straight to BlurredBookBackgroundView, so a view of another
      // class with this ID fails here with ClassCastException.
      BlurredBookBackgroundView blurredBackground = ViewBindings.findChildViewById(rootView, id);
      if (blurredBackground == null) {
        break missingId;
      }

      id = 2131428265;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131428317;
      View ratingSection = ViewBindings.findChildViewById(rootView, id);
      if (ratingSection == null) {
        break missingId;
      }
      // The nested binding is built in the middle of the sequence. If RatingSectionBinding.bind
      // throws, the loading bar and every later view are never looked up.
      RatingSectionBinding binding_ratingSection = RatingSectionBinding.bind(ratingSection);

      id = 2131428354;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = 2131428356;
      LinearLayout shelfRow = ViewBindings.findChildViewById(rootView, id);
      if (shelfRow == null) {
        break missingId;
      }

      id = 2131428366;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = 2131428412;
      WtrAndRatingWidget wtrRating = ViewBindings.findChildViewById(rootView, id);
      if (wtrRating == null) {
        break missingId;
      }

      id = 2131428478;
      View shelfSection = ViewBindings.findChildViewById(rootView, id);
      if (shelfSection == null) {
        break missingId;
      }
      // The shelf section's binding is created as soon as its view is found. Its fields therefore
      // refer to views inside this same root.
      ShelfSectionBinding binding_shelfSection = ShelfSectionBinding.bind(shelfSection);

      id = 2131428589;
      FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = 2131428601;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = 2131428839;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, not the field declaration order
      // above. The order shown in the constructor is the one that matters.
      return new BookPageBinding((ConstraintLayout) rootView, coverImage, badgeImage, titleText,
          authorText, contentLayout, ratingRow, reviewRow, headerLayout, blurredBackground,
          subtitleText, binding_ratingSection, loadingBar, shelfRow, summaryText, wtrRating,
          binding_shelfSection, tagsLayout, menuIcon, actionButton);
    }
    // The message names the first ID, in lookup order, that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
