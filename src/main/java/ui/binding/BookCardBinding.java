/*
 * Wraps a card layout whose LinearLayout root holds a BookCardView and a title TextView, so
 * callers get typed fields instead of repeated lookups. inflate builds the view tree and always
 * ends in bind. bind finds both children by ID and throws if either one is absent.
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

import com.selvivo.kindle.ui.widgets.BookCardView;

public final class BookCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BookCardView bookCard;

  @NonNull
  public final TextView titleText;

  private BookCardBinding(@NonNull LinearLayout rootView, @NonNull BookCardView bookCard,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bookCard = bookCard;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type.
    // attachToRoot stays false, so the attachToParent flag alone decides whether addView runs
    // below.
    View root = inflater.inflate(2131624350, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookCardBinding bind(@NonNull View rootView) {
    int id;
    // The label and the String further down share the name missingId. Java keeps labels and local
    // variables in separate namespaces, so the two do not clash.
    missingId: {
      // Each lookup stores its ID in id first. A break out of the block therefore leaves id naming
      // the view that was not found; for example, a missing title TextView reports the second ID,
      // not the first.
      id = 2131427522;
      BookCardView bookCard = ViewBindings.findChildViewById(rootView, id);
      if (bookCard == null) {
        break missingId;
      }

      id = 2131428618;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here, after both children were found.
      return new BookCardBinding((LinearLayout) rootView, bookCard, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
