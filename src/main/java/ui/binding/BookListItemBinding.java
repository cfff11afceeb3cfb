/*
 * Holds typed references to the views of one book list row so callers can fill them without
 * repeated lookups. A row comes either from inflate, which builds the layout from its resource and
 * then hands the new root to bind, or from bind alone on a view that already exists, such as a
 * reused row. bind looks up each required child by id and fails on the first one absent. A
 * returned instance therefore has every field set. The class itself only stores the references and
 * never changes the views.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.ui.widgets.BookProgressView;

public final class BookListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final FrameLayout badgeFrame;

  @NonNull
  public final TextView captionText;

  /**
   * Not a child lookup: it is the root cast to RelativeLayout, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final TextView footerSubtext;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final BookProgressView progressView;

  @NonNull
  public final LinearLayout ratingsLayout;

  @NonNull
  public final AppCompatRatingBar smallRatingBar;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView pagesText;

  @NonNull
  public final AppCompatRatingBar ratingBar2;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final View divider;

  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private BookListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView authorText,
      @NonNull FrameLayout badgeFrame, @NonNull TextView captionText,
      @NonNull RelativeLayout contentRoot, @NonNull TextView footerSubtext,
      @NonNull TextView footerText, @NonNull LinearLayout footerLayout,
      @NonNull BookProgressView progressView, @NonNull LinearLayout ratingsLayout,
      @NonNull AppCompatRatingBar smallRatingBar, @NonNull AppCompatRatingBar ratingBar,
      @NonNull TextView statusText, @NonNull TextView subtitleText, @NonNull TextView pagesText,
      @NonNull AppCompatRatingBar ratingBar2, @NonNull TextView noteText,
      @NonNull TextView sizeText, @NonNull View divider, @NonNull View separator,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
      @NonNull TextView titleText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.authorText = authorText;
    this.badgeFrame = badgeFrame;
    this.captionText = captionText;
    this.contentRoot = contentRoot;
    this.footerSubtext = footerSubtext;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.progressView = progressView;
    this.ratingsLayout = ratingsLayout;
    this.smallRatingBar = smallRatingBar;
    this.ratingBar = ratingBar;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.pagesText = pagesText;
    this.ratingBar2 = ratingBar2;
    this.noteText = noteText;
    this.sizeText = sizeText;
    this.divider = divider;
    this.separator = separator;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.titleText = titleText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given. The parent still supplies
    // layout params for the row's root, and attaching is done by hand below. That way bind always
    // receives the row's own root rather than the parent, which LayoutInflater returns when it
    // attaches.
    View root = inflater.inflate(2131624348, parent, false);
    // A true flag needs a non-null parent, since addView is called on it. With a null parent and
    // false, the row is neither attached nor given parent layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose descendants carry the ids below, including a row inflated elsewhere.
   * The root must itself be a RelativeLayout, or the cast further down throws ClassCastException.
   */
  @NonNull
  public static BookListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so on break the variable still names the view
    // that was not found. Lookups run in ascending id order. If authorText and divider are found
    // but captionText is not, id is left at 2131427521 and that resource's name goes into the
    // exception.
    missingId: {
      id = 2131427439;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when no view has the id. Its generic result is cast on assignment, so a view
      // of another class with this id fails with ClassCastException rather than null.
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = 2131427499;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131427521;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131427527;
      BookProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = 2131427547;
      TextView footerSubtext = ViewBindings.findChildViewById(rootView, id);
      if (footerSubtext == null) {
        break missingId;
      }

      id = 2131427549;
      AppCompatRatingBar smallRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (smallRatingBar == null) {
        break missingId;
      }

      id = 2131427551;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131427552;
      LinearLayout ratingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingsLayout == null) {
        break missingId;
      }

      id = 2131427553;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131427554;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131427562;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131427713;
      TextView pagesText = ViewBindings.findChildViewById(rootView, id);
      if (pagesText == null) {
        break missingId;
      }

      id = 2131427776;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = 2131427851;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = 2131428195;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = 2131428196;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = 2131428198;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = 2131428361;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = 2131428599;
      FrameLayout badgeFrame = ViewBindings.findChildViewById(rootView, id);
      if (badgeFrame == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of the wrong type is detected only after
      // badgeFrame has been found.
      RelativeLayout contentRoot = (RelativeLayout) rootView;

      id = 2131428648;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131428766;
      AppCompatRatingBar ratingBar2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar2 == null) {
        break missingId;
      }

      id = 2131428841;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // contentRoot is passed twice: once as the binding root and once for the contentRoot field.
      return new BookListItemBinding(contentRoot, authorText, badgeFrame, captionText,
          contentRoot, footerSubtext, footerText, footerLayout, progressView, ratingsLayout,
          smallRatingBar, ratingBar, statusText, subtitleText, pagesText, ratingBar2, noteText,
          sizeText, divider, separator, leftLayout, rightLayout, titleText, timeText);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers guarding against it must catch
    // that type. No instance is partly built, since the constructor is never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
