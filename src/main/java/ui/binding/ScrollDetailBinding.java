/*
 * Binds the scroll_detail layout, whose root is a ScrollView, and exposes each required child as a
 * public final field. inflate builds the tree and passes it to bind; bind then resolves
 * twenty-three children by ID in a fixed order and calls the private constructor only after all
 * are found, so every field is non-null. The first absent ID stops the checks and is reported by
 * name in a NullPointerException, so later views are never looked up in that call.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ScrollDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final ImageView coverImage;

  /**
   * Typed as plain View, so any widget under this ID is accepted; no cast narrows it, and the same
   * holds for the other separators.
   */
  @NonNull
  public final View separatorOne;

  @NonNull
  public final View separatorTwo;

  @NonNull
  public final TextView pagesText;

  @NonNull
  public final ImageView pagesIcon;

  @NonNull
  public final View separatorThree;

  @NonNull
  public final View separatorFour;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final ImageView yearIcon;

  /**
   * The four genre fields are separate required views, each looked up by its own ID; a layout with
   * fewer than four genre views fails bind.
   */
  @NonNull
  public final TextView genreOneText;

  @NonNull
  public final TextView genreTwoText;

  @NonNull
  public final TextView genreThreeText;

  @NonNull
  public final TextView genreFourText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final ImageView shelfIcon;

  @NonNull
  public final View separatorFive;

  @NonNull
  public final View separatorSix;

  @NonNull
  public final Button shelfButton;

  @NonNull
  public final TextView shelfText;

  /**
   * Found under the tags_flexbox ID, not tags_layout, so searches for the layout element should
   * use that name.
   */
  @NonNull
  public final FlexboxLayout tagsLayout;

  /**
   * Stores the views exactly as bind passes them; argument order must match the parameters here,
   * and since many share a type, a swap between two TextViews or two Views would compile and bind
   * the wrong widget.
   */
  private ScrollDetailBinding(@NonNull ScrollView rootView, @NonNull TextView titleText,
      @NonNull TextView authorText, @NonNull TextView ratingText, @NonNull ImageView coverImage,
      @NonNull View separatorOne, @NonNull View separatorTwo, @NonNull TextView pagesText,
      @NonNull ImageView pagesIcon, @NonNull View separatorThree, @NonNull View separatorFour,
      @NonNull TextView yearText, @NonNull ImageView yearIcon, @NonNull TextView genreOneText,
      @NonNull TextView genreTwoText, @NonNull TextView genreThreeText,
      @NonNull TextView genreFourText, @NonNull TextView summaryText,
      @NonNull ImageView shelfIcon, @NonNull View separatorFive, @NonNull View separatorSix,
      @NonNull Button shelfButton, @NonNull TextView shelfText,
      @NonNull FlexboxLayout tagsLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.authorText = authorText;
    this.ratingText = ratingText;
    this.coverImage = coverImage;
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
    this.pagesText = pagesText;
    this.pagesIcon = pagesIcon;
    this.separatorThree = separatorThree;
    this.separatorFour = separatorFour;
    this.yearText = yearText;
    this.yearIcon = yearIcon;
    this.genreOneText = genreOneText;
    this.genreTwoText = genreTwoText;
    this.genreThreeText = genreThreeText;
    this.genreFourText = genreFourText;
    this.summaryText = summaryText;
    this.shelfIcon = shelfIcon;
    this.separatorFive = separatorFive;
    this.separatorSix = separatorSix;
    this.shelfButton = shelfButton;
    this.shelfText = shelfText;
    this.tagsLayout = tagsLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater give the root layout params from it;
    // attachment, when asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.scroll_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child throws after the view is
    // already in the parent when attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static ScrollDetailBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block through break skips the return, so the code below runs only with
    // id holding the ID whose lookup came back null.
    missingId: {
      id = R.id.detail_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.author_text;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.rating_text;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      // Lookups follow a fixed order; with cover_image and year_text both missing, id is
      // cover_image when the block is left, so only that ID is named and year_text is never
      // searched.
      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.separator_one;
      View separatorOne = ViewBindings.findChildViewById(rootView, id);
      if (separatorOne == null) {
        break missingId;
      }

      id = R.id.separator_two;
      View separatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (separatorTwo == null) {
        break missingId;
      }

      id = R.id.pages_text;
      TextView pagesText = ViewBindings.findChildViewById(rootView, id);
      if (pagesText == null) {
        break missingId;
      }

      id = R.id.pages_icon;
      ImageView pagesIcon = ViewBindings.findChildViewById(rootView, id);
      if (pagesIcon == null) {
        break missingId;
      }

      id = R.id.separator_three;
      View separatorThree = ViewBindings.findChildViewById(rootView, id);
      if (separatorThree == null) {
        break missingId;
      }

      id = R.id.separator_four;
      View separatorFour = ViewBindings.findChildViewById(rootView, id);
      if (separatorFour == null) {
        break missingId;
      }

      id = R.id.year_text;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      id = R.id.year_icon;
      ImageView yearIcon = ViewBindings.findChildViewById(rootView, id);
      if (yearIcon == null) {
        break missingId;
      }

      id = R.id.genre_one_text;
      TextView genreOneText = ViewBindings.findChildViewById(rootView, id);
      if (genreOneText == null) {
        break missingId;
      }

      id = R.id.genre_two_text;
      TextView genreTwoText = ViewBindings.findChildViewById(rootView, id);
      if (genreTwoText == null) {
        break missingId;
      }

      id = R.id.genre_three_text;
      TextView genreThreeText = ViewBindings.findChildViewById(rootView, id);
      if (genreThreeText == null) {
        break missingId;
      }

      id = R.id.genre_four_text;
      TextView genreFourText = ViewBindings.findChildViewById(rootView, id);
      if (genreFourText == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.shelf_icon;
      ImageView shelfIcon = ViewBindings.findChildViewById(rootView, id);
      if (shelfIcon == null) {
        break missingId;
      }

      id = R.id.separator_five;
      View separatorFive = ViewBindings.findChildViewById(rootView, id);
      if (separatorFive == null) {
        break missingId;
      }

      id = R.id.separator_six;
      View separatorSix = ViewBindings.findChildViewById(rootView, id);
      if (separatorSix == null) {
        break missingId;
      }

      // A view found under shelf_button that is not a Button fails this typed assignment with
      // ClassCastException rather than the missing-view error.
      id = R.id.shelf_button;
      Button shelfButton = ViewBindings.findChildViewById(rootView, id);
      if (shelfButton == null) {
        break missingId;
      }

      id = R.id.shelf_text;
      TextView shelfText = ViewBindings.findChildViewById(rootView, id);
      if (shelfText == null) {
        break missingId;
      }

      id = R.id.tags_flexbox;
      FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after every child is found, so a root of another
      // type fails with ClassCastException only when no child is missing.
      return new ScrollDetailBinding((ScrollView) rootView, titleText, authorText, ratingText,
          coverImage, separatorOne, separatorTwo, pagesText, pagesIcon, separatorThree, separatorFour,
          yearText, yearIcon, genreOneText, genreTwoText, genreThreeText, genreFourText, summaryText,
          shelfIcon, separatorFive, separatorSix, shelfButton, shelfText, tagsLayout);
    }
    // getResourceName gives the full name, such as package:id/summary_text, so the message tells
    // which layout element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
