/*
 * Binds the views of a layout whose RelativeLayout root holds a book card, a toolbar, a rating
 * widget, text and input fields, a scroll view, a footer with a switch, and two nested
 * sub-layouts. inflate creates the tree from a layout resource and passes its root to bind. bind
 * finds each child by ID in a fixed order and stops at the first one that is missing. It also
 * wraps the header and info views in their own binding classes, so callers reach the children of
 * those views through header and infoBinding. All fields are final and non-null once construction
 * succeeds.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.ui.widgets.BookCardView;
import com.selvivo.kindle.ui.widgets.WtrAndRatingWidget;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class BookDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BookCardView bookCard;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View separator;

  /**
   * Built from the view found under the header ID, not from this layout's root.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final WtrAndRatingWidget ratingWidget;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final Space spacer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final SwitchMaterial toggle;

  /**
   * Wraps the view found under the info ID, so its two text views are children of that view rather
   * than lookups made here.
   */
  @NonNull
  public final TwoTextBinding infoBinding;

  private BookDetailBinding(@NonNull RelativeLayout rootView, @NonNull BookCardView bookCard,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout contentLayout, @NonNull View divider,
      @NonNull View separator, @NonNull HeaderBinding header, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull WtrAndRatingWidget ratingWidget,
      @NonNull TextView titleText, @NonNull EditText searchInput, @NonNull Space spacer,
      @NonNull ScrollView scrollView, @NonNull ConstraintLayout footer,
      @NonNull TextView footerText, @NonNull SwitchMaterial toggle,
      @NonNull TwoTextBinding infoBinding) {
    this.rootView = rootView;
    this.bookCard = bookCard;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.separator = separator;
    this.header = header;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.ratingWidget = ratingWidget;
    this.titleText = titleText;
    this.searchInput = searchInput;
    this.spacer = spacer;
    this.scrollView = scrollView;
    this.footer = footer;
    this.footerText = footerText;
    this.toggle = toggle;
    this.infoBinding = infoBinding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns this layout's root for bind, while parent still
    // supplies layout parameters. Attaching is done by hand below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(2131624387, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    // Example: if the book card and the toolbar are found but the content layout is not, id still
    // holds the third ID when control reaches the error below.
    missingId: {
      id = 2131427522;
      BookCardView bookCard = ViewBindings.findChildViewById(rootView, id);
      if (bookCard == null) {
        break missingId;
      }

      id = 2131427673;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131427693;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131427776;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131427797;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = 2131427849;
      View header_detail = ViewBindings.findChildViewById(rootView, id);
      if (header_detail == null) {
        break missingId;
      }
      // Only the found view is passed on, so the header binding works within that subtree.
      HeaderBinding header = HeaderBinding.bind(header_detail);

      id = 2131427982;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = 2131427983;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = 2131428412;
      WtrAndRatingWidget ratingWidget = ViewBindings.findChildViewById(rootView, id);
      if (ratingWidget == null) {
        break missingId;
      }

      id = 2131428477;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131428479;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131428482;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131428539;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131428671;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = 2131428673;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131428674;
      SwitchMaterial toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = 2131428853;
      View info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }
      // TwoTextBinding.bind casts info to RelativeLayout and throws its own NullPointerException
      // naming whichever of its two text IDs is absent. That exception leaves this method directly
      // and never reaches the error below.
      TwoTextBinding infoBinding = TwoTextBinding.bind(info);

      // The root cast happens only after every lookup succeeds, so a missing view is reported
      // before a root of the wrong class causes ClassCastException.
      return new BookDetailBinding((RelativeLayout) rootView, bookCard, toolbar, contentLayout,
          divider, separator, header, startGuideline, endGuideline, ratingWidget, titleText,
          searchInput, spacer, scrollView, footer, footerText, toggle, infoBinding);
    }
    // getResourceName turns the numeric ID into its resource name for the message. It throws
    // Resources.NotFoundException itself if the resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
